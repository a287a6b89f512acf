/*
 * Plays back one audio file whose name is the input text itself. It advertises a string input, an
 * audio output and a "none" fileset, chained through the dependency methods. convertToFiles
 * validates the arguments, trims the text, rejects an empty result and returns a single content
 * item built from the trimmed name. getFilesetContents returns null, since this plugin has no
 * fixed set of files.
 */
package com.lanrenor.sayitsmart.plugins;

import com.lanrenor.server.sayitsmart.ConvertedLanrenorSayItSmartPlugin;
import com.lanrenor.server.sayitsmart.SayItSmartBase;
import com.lanrenor.server.sayitsmart.SayItSmartContent;
import com.lanrenor.server.sayitsmart.SayItSmartDependency;
import com.lanrenor.server.sayitsmart.SayItSmartDisplay;
import com.lanrenor.server.sayitsmart.SayItSmartException;
import com.lanrenor.server.sayitsmart.SayItSmartPlugin;

public class LanrenorSayItSmartFile extends SayItSmartBase implements SayItSmartPlugin, ConvertedLanrenorSayItSmartPlugin
{
	public String STANDARD_INPUT_FORMAT  = "string";
	public String STANDARD_OUTPUT_FORMAT = "audio";
	public String NO_FILESET             = "none";

	public String STANDARD_INPUT_FORMAT_DISPLAY  = "A Filename";
	public String STANDARD_OUTPUT_FORMAT_DISPLAY = "Audio File";
	public String NO_FILESET_DISPLAY = "No Fileset";

	public String STANDARD_INPUT_FORMAT_DESCRIPTION  = "The standard input format for file playback - the filename of an audio file to play.";
	public String STANDARD_OUTPUT_FORMAT_DESCRIPTION = "The standard output format for file playback - playing the audio file whose filename is passed to the plugin without modification.";
	public String NO_FILESET_DESCRIPTION             = "The standard fileset for file playback - The fileset has only one audio file, the file whose name is passed as input. ";

	public SayItSmartDisplay getDisplayInformation() throws SayItSmartException
	{
		String description = "This Say It Smart option is a way to play back an audio file whose filename is passed as input. " +
							 "The filename should not have a path. If the filename has an extension, the filetype dropdown " +
							 "should be blank. Otherwise the chosen extension will be appended to the filename. " +
							 "This is a way to play audio whose name you do not know until runtime. " +
							 "The TTS transcript will be the same as the filename. Be warned: since the data passed will " +
							 "be considered a filename and used in the TTS transcript, any filesystem or XML illegal characters " +
							 "will cause the voice browser to encounter an error with the VoiceXML page produced.";

		SayItSmartDisplay toReturn = new SayItSmartDisplay("file", "Filename", description);

		// Registers one input format, one output format and the single "none" fileset, the same
		// keys the dependency methods link.
		toReturn.addInputFormat(STANDARD_INPUT_FORMAT,
								STANDARD_INPUT_FORMAT_DISPLAY,
								STANDARD_INPUT_FORMAT_DESCRIPTION);

		toReturn.addOutputFormat(STANDARD_OUTPUT_FORMAT,
								 STANDARD_OUTPUT_FORMAT_DISPLAY,
								 STANDARD_OUTPUT_FORMAT_DESCRIPTION);

		toReturn.addFileset(NO_FILESET,
					    	NO_FILESET_DISPLAY,
					    	NO_FILESET_DESCRIPTION);
		return toReturn;
	}

	public SayItSmartDependency getFormatDependencies() throws SayItSmartException
	{
		return new SayItSmartDependency(STANDARD_INPUT_FORMAT, STANDARD_OUTPUT_FORMAT);
	}

	public SayItSmartDependency getFilesetDependencies() throws SayItSmartException
	{
		// The audio output depends on the "none" fileset rather than on a set of named files.
		return new SayItSmartDependency(STANDARD_OUTPUT_FORMAT, NO_FILESET);
	}

	public String convertFileset(int oldFileset, String outputFormat)
	{
		// Both arguments are ignored, so every older fileset maps to "none".
		return NO_FILESET;
	}

	public SayItSmartContent convertToFiles(Object dataAsObject, String inputFormat, String outputFormat, String fileset) throws SayItSmartException
	{
		validateArguments(dataAsObject, inputFormat, outputFormat, fileset);

		// The name is trimmed before use, so " greeting " plays "greeting".
		String data = dataAsObject.toString().trim();

		// Same test as data.isEmpty(): input such as "   " trims to "" and is rejected here.
		if("".compareTo(data) == 0)
		{
			// The message quotes the untrimmed dataAsObject, so whitespace-only input shows its
			// spaces between the quotes.
			throw new SayItSmartException("The filename cannot be an empty string or contain only whitespace. The filename entered was \"" +
										  dataAsObject +
										  "\".");
		}

		// The same trimmed string fills both of the first two arguments, so they can never differ.
		return new SayItSmartContent(data, data, false);
	}

	public String[] getFilesetContents(String fileset) throws SayItSmartException
	{
		// Callers get null here, not an empty array, for the "none" fileset.
		return null;
	}
}
