/*
 * Turns developer-supplied playback data (a plain string, a FILE:::TTS|||... string, a
 * ResultSetList, a SayItSmartContent or a String[]) into SayItSmartContent items of audio
 * filenames, TTS transcripts and pauses. getDisplayInformation advertises the input formats, the
 * output formats and one fileset. getFormatDependencies limits which outputs each input may use,
 * and getFilesetDependencies ties every output to that single fileset. convertToFiles validates
 * its arguments, folds each no-SSML output into its base format plus an SSML flag, and then
 * dispatches on the input format to one converter. convertToTTS rewrites the standard outputs to
 * their TTS-only forms and hands off to the base class.
 */
package com.lanrenor.sayitsmart.plugins;

import com.lanrenor.server.action.database.ResultSetList;
import com.lanrenor.server.sayitsmart.SayItSmartBase;
import com.lanrenor.server.sayitsmart.SayItSmartContent;
import com.lanrenor.server.sayitsmart.SayItSmartDependency;
import com.lanrenor.server.sayitsmart.SayItSmartDisplay;
import com.lanrenor.server.sayitsmart.SayItSmartException;
import com.lanrenor.server.sayitsmart.SayItSmartPlugin;

/**
 * The LanrenorSayItSmartLiteral class provides the capability of creating dynamic content
 * where the developer writes code to control what is played back. This plugin supports
 * many input formats including Strings, specially defined strings, ResultSetLists,
 * SayItSmartContent objects and String[].
 * 
 */
public class LanrenorSayItSmartLiteral extends SayItSmartBase implements SayItSmartPlugin {

	/**
	 * Input format keys; convertToFiles compares the incoming inputFormat to these with compareTo,
	 * so a match must be exact and case-sensitive.
	 */
	public String SIMPLE_STRING_INPUT_FORMAT = "simple";
	public String COMPLEX_STRING_INPUT_FORMAT = "complex";
	public String RESULTSET_INPUT_FORMAT = "resultset";
	public String SISCONTENT_INPUT_FORMAT = "siscontent";
	public String ARRAY_INPUT_FORMAT = "array";
	
	/**
	 * Output format keys; the conversion methods compare the outputFormat argument against these
	 * by exact string equality.
	 */
	public String STANDARD_OUTPUT_FORMAT = "standard";
	public String STANDARD_NO_SSML_OUTPUT_FORMAT = "standard_no_ssml";
	public String TTS_ONLY_OUTPUT_FORMAT = "tts";
	public String TTS_ONLY_NO_SSML_OUTPUT_FORMAT = "tts_no_ssml";
	public String FILES_ONLY_OUTPUT_FORMAT = "files";
	
	/**
	 * The only fileset key; getFilesetDependencies maps every output format to it.
	 */
	public String NO_FILESET = "none";

	/**
	 * GUI labels, passed alongside the matching key in getDisplayInformation.
	 */
	public String SIMPLE_STRING_INPUT_FORMAT_DISPLAY = "String (No Delimiters)";
	public String COMPLEX_STRING_INPUT_FORMAT_DISPLAY = "FILE:::TTS|||...|||FILE:::TTS";
	public String RESULTSET_INPUT_FORMAT_DISPLAY = "ResultSetList Object";
	public String SISCONTENT_INPUT_FORMAT_DISPLAY = "SayItSmartContent Object";
	public String ARRAY_INPUT_FORMAT_DISPLAY = "String[] Object";

	public String STANDARD_OUTPUT_FORMAT_DISPLAY = "Filename w/ TTS Backup";
	public String STANDARD_NO_SSML_OUTPUT_FORMAT_DISPLAY = "Filename w/ TTS Backup (no SSML)";
	public String TTS_ONLY_OUTPUT_FORMAT_DISPLAY = "TTS Only";
	public String TTS_ONLY_NO_SSML_OUTPUT_FORMAT_DISPLAY = "TTS Only (no SSML)";
	public String FILES_ONLY_OUTPUT_FORMAT_DISPLAY = "Filename(s) Only";
	
	public String NO_FILESET_DISPLAY = "No Fileset";
	
	/**
	 * GUI help text, passed as the third argument for each format in getDisplayInformation.
	 */
	public String SIMPLE_STRING_INPUT_FORMAT_DESCRIPTION = "This input format defines input data that is a simple string.";
	public String COMPLEX_STRING_INPUT_FORMAT_DESCRIPTION = "This input format defines input data that is a string that is formatted with special " +
			"delimiters to denote the separation of multiple TTS and audio files. This provides the capability of defining multiple values to play back " +
			"in a single, simple text string. The format looks like this: \"FILE:::TTS|||...|||FILE:::TTS\" where 'FILE' is the name of an audio file to play, " +
			"with 'TTS' as the TTS backup. The '|||' delimiter is used to separate multiple audio file/TTS combinations with no upper limit. Both 'FILE' and " +
			"'TTS' can be empty, indicating that one or the other will not be played.";
	public String RESULTSET_INPUT_FORMAT_DESCRIPTION = "This input format defines input data in the form of a ResultSetList Java object. A ResultSetList object " +
			"is created by the Database action element when a query is to return multiple rows. The contents of the object are expected to have two columns, the first " +
			"being the name of an audio file to play (or null or empty string if there is none), and the second column is the TTS transcript (or null or empty string if " +
			"there is none). Each row defines a new audio file/TTS combination to play, where they are played in the order from the first row to the last. A developer can " +
			"also create an instance of ResultSetList themselves without having to use the Database element.";
	public String SISCONTENT_INPUT_FORMAT_DESCRIPTION = "This input format defines input data in the form of a SayItSmartContent Java object. Since Say It Smart plugins " +
			"use this class to define how the information is to be played, including pauses, the audio information stored in this object will be played exactly as listed.";
	public String ARRAY_INPUT_FORMAT_DESCRIPTION = "This input format defines input data in the form of a Java String array. This array can contain either an array of audio " +
			"filenames or an array of TTS transcripts (the output format will define which) to be played one after the other.";
	
	public String STANDARD_OUTPUT_FORMAT_DESCRIPTION = "This output format is used to specify that both audio files and TTS transcripts (that may contain SSML) be included " +
	"in the resulting output from the plugin.";
	public String STANDARD_NO_SSML_OUTPUT_FORMAT_DESCRIPTION = "This output format is used to specify that both audio files and TTS transcripts (that do not contain SSML) be included " +
	"in the resulting output from the plugin.";
	public String TTS_ONLY_OUTPUT_FORMAT_DESCRIPTION = "This output format is used to specify that only TTS content (that may contain SSML markup) be included in the resulting output from " +
			"the plugin. Note that this means that even if the data passed as input to the plugin contains audio file names, only the TTS content will be played. This is a good way to use a " +
			"consistent set of input data and \"filter\" out the audio file content in the final result.";
	public String TTS_ONLY_NO_SSML_OUTPUT_FORMAT_DESCRIPTION = "This output format is used to specify that only TTS content (that does not contain SSML markup) be included in the resulting output from " +
			"the plugin. Note that this means that even if the data passed as input to the plugin contains audio file names, only the TTS content will be played. This is a good way to use a " +
			"consistent set of input data and \"filter\" out the audio file content in the final result.";
	public String FILES_ONLY_OUTPUT_FORMAT_DESCRIPTION = "This output format is used to specify that only audio file content be included in the resulting output from " +
			"the plugin. Note that this means that even if the data passed as input to the plugin contains TTS content, only the audio file content will be played. This is a good way to use a " +
			"consistent set of input data and \"filter\" out the TTS content in the final result.";
	
	public String NO_FILESET_DESCRIPTION = "This fileset is used when the output format contains only audio files. Since the audio " +
			"file names are specified in the input data, there is no predetermined fileset to use.";
	
	/**
	 * Message prefix; callers append the offending untrimmed value followed by a closing quote and
	 * period.
	 */
	private static final String EMPTY_FILENAME_ERROR = "SayItSmart Error - CustomContent: The filename cannot be an empty string or " +
			"contain only whitespace. The filename entered was \"";
	/**
	 * Thrown by convertToTTS when the output format is files-only, because no transcript can be
	 * produced from that format.
	 */
	private static final String FILES_ONLY_CONVERT_TO_TTS_CONFLICT_ERROR = "SayItSmart Error - CustomContent: The output format has " +
			"been set to refer to filenames only, however the \"Use Recorded Audio\" checkbox was not checked " +
			"for this Say It Smart audio item.";

	/**
	 * This method returns a SayItSmartDisplay object used to describe how the information in the
	 * "Say It Smart" Activities is to be described in the GUI.
	 * 
	 * @return A SayItSmartDisplay object
	 */
	public SayItSmartDisplay getDisplayInformation() throws SayItSmartException {

		String description = "This Say It Smart option is used to play back one or more audio file " +
				"names and/or TTS phrases passes as input. The data can be input in a variety of formats, " +
				"from simple strings, to specialized Java objects.";
		// Builds the GUI descriptor under the id "literal"; the formats and the fileset are added
		// to it below.
		SayItSmartDisplay toReturn = new SayItSmartDisplay(
				"literal","Custom Content", description);
		
		toReturn.addInputFormat(this.SIMPLE_STRING_INPUT_FORMAT,
								this.SIMPLE_STRING_INPUT_FORMAT_DISPLAY,
								this.SIMPLE_STRING_INPUT_FORMAT_DESCRIPTION);
		toReturn.addInputFormat(this.COMPLEX_STRING_INPUT_FORMAT,
								this.COMPLEX_STRING_INPUT_FORMAT_DISPLAY,
								this.COMPLEX_STRING_INPUT_FORMAT_DESCRIPTION);
		toReturn.addInputFormat(this.RESULTSET_INPUT_FORMAT,
								this.RESULTSET_INPUT_FORMAT_DISPLAY,
								this.RESULTSET_INPUT_FORMAT_DESCRIPTION);
		toReturn.addInputFormat(this.SISCONTENT_INPUT_FORMAT,
								this.SISCONTENT_INPUT_FORMAT_DISPLAY,
								this.SISCONTENT_INPUT_FORMAT_DESCRIPTION);
		toReturn.addInputFormat(this.ARRAY_INPUT_FORMAT,
								this.ARRAY_INPUT_FORMAT_DISPLAY,
								this.ARRAY_INPUT_FORMAT_DESCRIPTION);
		
		toReturn.addOutputFormat(this.STANDARD_OUTPUT_FORMAT,
																this.STANDARD_OUTPUT_FORMAT_DISPLAY,
																this.STANDARD_OUTPUT_FORMAT_DESCRIPTION);
		toReturn.addOutputFormat(this.STANDARD_NO_SSML_OUTPUT_FORMAT,
				this.STANDARD_NO_SSML_OUTPUT_FORMAT_DISPLAY,
				this.STANDARD_NO_SSML_OUTPUT_FORMAT_DESCRIPTION);
		toReturn.addOutputFormat(this.TTS_ONLY_OUTPUT_FORMAT,
				this.TTS_ONLY_OUTPUT_FORMAT_DISPLAY,
				this.TTS_ONLY_OUTPUT_FORMAT_DESCRIPTION);
		toReturn.addOutputFormat(this.TTS_ONLY_NO_SSML_OUTPUT_FORMAT,
				this.TTS_ONLY_NO_SSML_OUTPUT_FORMAT_DISPLAY,
				this.TTS_ONLY_NO_SSML_OUTPUT_FORMAT_DESCRIPTION);
		toReturn.addOutputFormat(this.FILES_ONLY_OUTPUT_FORMAT,
				this.FILES_ONLY_OUTPUT_FORMAT_DISPLAY,
				this.FILES_ONLY_OUTPUT_FORMAT_DESCRIPTION);

		// A single fileset is declared because the filenames come from the input data, not from a
		// fixed list.
		toReturn.addFileset(this.NO_FILESET,
							this.NO_FILESET_DISPLAY,
							this.NO_FILESET_DESCRIPTION);
		
		return toReturn;
	}

	/**
	 * This method returns all of the dependencies between the "input formats"
	 * and the "output formats".
	 * 
	 * @return A SayItSmartDependency object
	 */
	public SayItSmartDependency getFormatDependencies()
			throws SayItSmartException {
		
		// Simple strings and arrays are offered no standard output: convertToFiles reads such
		// input either as one transcript (TTS) or as filenames, never as file/TTS pairs.
		SayItSmartDependency toReturn = new SayItSmartDependency(this.SIMPLE_STRING_INPUT_FORMAT,
																 new String[]{this.TTS_ONLY_OUTPUT_FORMAT,
																			  this.TTS_ONLY_NO_SSML_OUTPUT_FORMAT,
																			  this.FILES_ONLY_OUTPUT_FORMAT});
		
		// The three structured inputs can carry filename and transcript together, so they accept
		// all five output formats.
		toReturn.addParent(this.COMPLEX_STRING_INPUT_FORMAT, 
				           new String[]{this.STANDARD_OUTPUT_FORMAT,
										this.STANDARD_NO_SSML_OUTPUT_FORMAT,
										this.TTS_ONLY_OUTPUT_FORMAT,
										this.TTS_ONLY_NO_SSML_OUTPUT_FORMAT,
										this.FILES_ONLY_OUTPUT_FORMAT});
		toReturn.addParent(this.RESULTSET_INPUT_FORMAT, 
				           new String[]{this.STANDARD_OUTPUT_FORMAT,
										this.STANDARD_NO_SSML_OUTPUT_FORMAT,
										this.TTS_ONLY_OUTPUT_FORMAT,
										this.TTS_ONLY_NO_SSML_OUTPUT_FORMAT,
										this.FILES_ONLY_OUTPUT_FORMAT});
		toReturn.addParent(this.SISCONTENT_INPUT_FORMAT, 
				           new String[]{this.STANDARD_OUTPUT_FORMAT,
										this.STANDARD_NO_SSML_OUTPUT_FORMAT,
										this.TTS_ONLY_OUTPUT_FORMAT,
										this.TTS_ONLY_NO_SSML_OUTPUT_FORMAT,
										this.FILES_ONLY_OUTPUT_FORMAT});
		toReturn.addParent(this.ARRAY_INPUT_FORMAT, 
				           new String[]{this.TTS_ONLY_OUTPUT_FORMAT,
										this.TTS_ONLY_NO_SSML_OUTPUT_FORMAT,
										this.FILES_ONLY_OUTPUT_FORMAT});
				
		return toReturn;
	}

	/**
	 * This method returns the dependencies between "output formats" and
	 * "filesets".
	 * 
	 * @return A SayItSmartDependency object
	 */
	public SayItSmartDependency getFilesetDependencies()
			throws SayItSmartException {

		// Every output format depends on NO_FILESET alone, since no output needs a predefined file
		// list.
		SayItSmartDependency toReturn = new SayItSmartDependency(this.STANDARD_OUTPUT_FORMAT, 
																  this.NO_FILESET);
		
		toReturn.addParent(this.STANDARD_NO_SSML_OUTPUT_FORMAT,
						   this.NO_FILESET);
		toReturn.addParent(this.TTS_ONLY_OUTPUT_FORMAT,
				   		   this.NO_FILESET);
		toReturn.addParent(this.TTS_ONLY_NO_SSML_OUTPUT_FORMAT,
				   		   this.NO_FILESET);
		toReturn.addParent(this.FILES_ONLY_OUTPUT_FORMAT,
				   		   this.NO_FILESET);
		
		return toReturn;
	}

	/**
	 * This method converts the input data into SayItSmartContent according to
	 * the given input and output formats. The filenames, if any, are taken
	 * from the input data itself.
	 * 
	 * @return SayItSmartContent object that represents the converted data
	 */
	public SayItSmartContent convertToFiles(Object dataAsObject,
											String inputFormat,
											String outputFormat,
											String fileset)
			throws SayItSmartException {
		
		// Argument checks run in the base class before any format comparison below.
		super.validateArguments(dataAsObject, inputFormat, outputFormat, fileset);
		
		// Stays null only if a branch below neither assigns it nor throws.
		SayItSmartContent toReturn = null;
		
		// For debugging purposes, what object are we expecting to see as input?
		String objectType = null;
		
		// Should we indicate that this data contains SSML?
		boolean hasSSML = true;
		
		// Do something appropriate based on what the output format is
		if(outputFormat.compareTo(this.STANDARD_NO_SSML_OUTPUT_FORMAT) == 0)
		{
			// No-SSML variants are folded into their base format, so the converters only check
			// standard, TTS-only and files-only; hasSSML carries the difference. For example,
			// "tts_no_ssml" becomes "tts" with hasSSML false.
			outputFormat = this.STANDARD_OUTPUT_FORMAT;
			hasSSML = false;
		}
		else if(outputFormat.compareTo(this.TTS_ONLY_NO_SSML_OUTPUT_FORMAT) == 0)
		{
			outputFormat = this.TTS_ONLY_OUTPUT_FORMAT;
			hasSSML = false;
		}
		else if(outputFormat.compareTo(this.FILES_ONLY_OUTPUT_FORMAT) == 0)
		{
			// Files-only keeps its name, and hasSSML is set false because no transcript is kept.
			hasSSML = false;
		}
		
		// The casts below can throw ClassCastException; objectType is set before each cast so the
		// catch can name the expected type.
		try {		
			if(inputFormat.compareTo(this.SIMPLE_STRING_INPUT_FORMAT) == 0)
			{
				if(outputFormat.compareTo(this.TTS_ONLY_OUTPUT_FORMAT) == 0)
				{
					// In TTS mode the whole untrimmed string becomes one transcript, and an empty
					// string is accepted.
					toReturn = new SayItSmartContent(null,dataAsObject.toString(),hasSSML);
				}
				else
				{
					// Any other output treats the string as one filename, trimmed. Input "  "
					// trims to "" and throws, with the original spaces shown in the message.
					String data = dataAsObject.toString().trim();
					if("".compareTo(data) == 0)
					{
						throw new SayItSmartException(EMPTY_FILENAME_ERROR + dataAsObject+ "\".");
					}
					
					// A filename-only item, so its SSML flag is always false.
					toReturn = new SayItSmartContent(data,null,false);
				}
			}
			else if(inputFormat.compareTo(this.COMPLEX_STRING_INPUT_FORMAT) == 0)
			{
				// Parsing and every format error for delimited strings are handled in
				// convertComplexStringToSISContent.
				toReturn = convertComplexStringToSISContent(dataAsObject.toString(),
															 outputFormat,
															 hasSSML);
			}
			else if(inputFormat.compareTo(this.ARRAY_INPUT_FORMAT) == 0)
			{
				objectType = "String[]";
				if(outputFormat.compareTo(this.TTS_ONLY_OUTPUT_FORMAT) == 0)
				{
					// All array elements are joined into a single transcript.
					toReturn = convertTTSArrayToSISContent((String[])dataAsObject, hasSSML);
				}
				else
				{
					// Any non-TTS output, files-only included, reads each element as a filename.
					toReturn = convertFilenameArrayToSISContent((String[])dataAsObject);
				}
				
			}
			else if(inputFormat.compareTo(this.SISCONTENT_INPUT_FORMAT) == 0)
			{
				objectType = "SayItSmartContent";
				toReturn = convertSISContentToSISContent((SayItSmartContent)dataAsObject,
														  outputFormat);
			}
			else if(inputFormat.compareTo(this.RESULTSET_INPUT_FORMAT) == 0)
			{
				objectType = "ResultSetList";
				toReturn = convertResultSetToSISContent((ResultSetList)dataAsObject,
														 outputFormat,
														 hasSSML);
			}
			else
			{
				// Reached when inputFormat matches none of the five keys.
				throw new SayItSmartException("SayItSmart Error - CustomContent: The input format for the Literal Say It Smart plugin, " + 
						inputFormat + " was not recognized.");
			}
		} catch(ClassCastException cc) {
			// Reports the expected type recorded in objectType and the class that was actually
			// passed.
			throw new SayItSmartException("SayItSmart Error - CustomContent: The object passed as input to the Literal Say It Smart plugin was " +
					"not a " + objectType + " object, it was an instance of the class " + dataAsObject.getClass().getName() + ".");
		}
		
		return toReturn;
	}

	/**
	 * Copies or filters an existing content list. The SSML flags of the output items come from the
	 * input items, because hasSSML from convertToFiles is not passed in.
	 */
	protected SayItSmartContent convertSISContentToSISContent(SayItSmartContent content,
															   String outputFormat)
	{
		if(outputFormat.compareTo(this.STANDARD_OUTPUT_FORMAT) == 0)
		{
			// Standard output returns the same object that was passed in, not a new one.
			return content;
		}
		else if(outputFormat.compareTo(this.TTS_ONLY_OUTPUT_FORMAT) == 0)
		{
			String ttsStringContent = "";
			boolean hasSSML = false;
			
			SayItSmartContent toReturn = new SayItSmartContent();
			
			int size = content.size();
			for(int i = 0; i < size; i++)
			{
				// Consecutive transcripts are merged into one TTS item, split at each pause, and
				// the pause itself is kept. [T "Hi", pause 500, T "there", T "now"] becomes
				// [" Hi"], pause 500, [" there now"]. A merged item holds SSML when any transcript
				// merged into it does.
				if(content.isPause(i))
				{
					// This is the tricky part. We have to create a new SSML string to
					// simulate multiple sections being played out. We do that by creating
					// a new transcript everytime that we encounter a pause. This emulates
					// the behavior as if the pause did not exist.
					if(ttsStringContent.compareTo("") != 0)
					{
					    // The pending text is flushed before the pause only when it is non-empty,
					    // so consecutive pauses never produce empty TTS items.
					    toReturn.add(null,ttsStringContent,hasSSML);
					}
					toReturn.add(content.getPauseLength(i));
					ttsStringContent = "";
					// The SSML flag restarts with each new merged segment.
					hasSSML = false;
				}
				else
				{
					String tts = content.getTranscript(i);
					if(null != tts && tts.compareTo("") != 0)
					{
						// Each piece is prefixed with a space, so merged text starts with a space,
						// as in " Hi" above.
						ttsStringContent+= (" " + tts);
						if(!hasSSML && content.containsSSML(i))
						{
							hasSSML = true;
						}
					}
				}
			}
			
			if(ttsStringContent.compareTo("") != 0)
			{
			    // Flushes the text gathered after the last pause.
			    toReturn.add(null,ttsStringContent,hasSSML);
			}
			
			return toReturn;
		}
		else // Audio Files Only
		{
			// Files-only branch: filenames and pauses keep their order, and transcripts are
			// dropped.
			SayItSmartContent toReturn = new SayItSmartContent();
			int size = content.size();
			
			for(int i = 0; i < size; i++)
			{
				if(!content.isPause(i))
				{
					// A new object gets the filenames, so the passed object keeps its transcripts.
					toReturn.add(content.getFilename(i), null, false);
				}
				else
				{
					// Pauses are copied with their original length.
					toReturn.add(content.getPauseLength(i));
				}
			}
			
			return toReturn;
		}
	}
	
	/**
	 * Null and empty elements are skipped, and each kept element is prefixed with a space: {"a",
	 * null, "b"} gives " a b". An empty array still yields one item with transcript "".
	 */
	protected SayItSmartContent convertTTSArrayToSISContent(String[] ttsContent, boolean hasSSML)
	{
		String ttsStringContent = "";
		for(int i = 0; i < ttsContent.length; i++)
		{
			if(null != ttsContent[i] && ttsContent[i].compareTo("") != 0)
			{
				ttsStringContent+= (" " + ttsContent[i]);
			}
		}
		
		return new SayItSmartContent(null,ttsStringContent,hasSSML);
	}
	
	/**
	 * Null elements are skipped silently, but a blank element throws. Names are trimmed: {" a.wav
	 * ", null} gives one item, "a.wav".
	 */
	protected SayItSmartContent convertFilenameArrayToSISContent(String[] filenames) throws SayItSmartException
	{
		SayItSmartContent toReturn = new SayItSmartContent();
		
		for(int i = 0; i < filenames.length; i++)
		{
			String aFilename = filenames[i];
			if(null != aFilename)
			{
				aFilename = aFilename.trim();
				if(aFilename.compareTo("") == 0)
				{
					// The message shows the element before trimming.
					throw new SayItSmartException(EMPTY_FILENAME_ERROR+ filenames[i] + "\".");
				}
				
				toReturn.add(aFilename, null, false);
			}
		}
		return toReturn;
	}
	
	/**
	 * Column 0 of each row is read as the filename and column 1 as the transcript, with rows taken
	 * in order. TTS-only output collapses all transcripts into one item; other outputs give one
	 * item per row.
	 */
	protected SayItSmartContent convertResultSetToSISContent(ResultSetList resultSet, String outputFormat, boolean hasSSML)
	{
		SayItSmartContent toReturn = new SayItSmartContent();
		String ttsContent = "";
		boolean ttsOnly = false;
		boolean includeTTS = true;
		
		// Determine some variables up front to make later code more efficient
		if(outputFormat.compareTo(this.TTS_ONLY_OUTPUT_FORMAT) == 0)
		{
			ttsOnly = true;
		}
		else if(outputFormat.compareTo(this.FILES_ONLY_OUTPUT_FORMAT) == 0)
		{
			includeTTS = false;
		}
		
		int nrows = resultSet.getNumRows();

		// Loop through all of the rows and combine into a SayItSmartContent
		for(int i = 0; i < nrows; i++)
		{
			String tts=null;
			if(includeTTS)
			{
			    // In files-only mode the transcript column is never read, so tts stays null for
			    // every row.
			    tts = resultSet.getValue(1,i);
			}
			String filename=null;
			
			if(ttsOnly)
			{
				if(tts != null && tts.compareTo("") != 0)
				{
				    // A trailing space separates transcripts; the final one is removed after the
				    // loop.
				    ttsContent+= (tts + " ");
				}
			}
			else
			{
				// A blank filename becomes null, so a TTS-only row carries no file.
				filename = resultSet.getValue(0,i);
				if(filename != null) 
				{
					filename = filename.trim();
					if(filename.compareTo("") == 0)
					{
						filename = null;
					}
				}
				
				// A row is kept when either value is non-null; an empty-string transcript counts
				// as present here, unlike in the TTS-only branch.
				if(filename != null || tts != null)
				{
				    // Every row is given the same SSML flag, the one from the output format.
				    toReturn.add(filename,tts,hasSSML);
				}
			}
		}

		if(ttsOnly)
		{
			// Clean up the final TTS Content String....
			if(ttsContent.compareTo("") == 0)
			{
				// TTS-only output discards the list built above; with no transcripts the result is
				// one item with an empty transcript.
				toReturn = new SayItSmartContent(null, ttsContent, hasSSML);
			}
			else
			{
				// Drops the trailing space: rows "Hi" and "there" build "Hi there " and yield "Hi
				// there".
				toReturn = new SayItSmartContent(null, ttsContent.substring(0,ttsContent.length()-1), hasSSML);
			}
		}
		
		return toReturn;
	}
	
	// If ':::' or '|||' are contained in either the filename or
	// display string they will not be represented correctly.
	protected SayItSmartContent convertComplexStringToSISContent(String content,
																 String outputFormat,
																 boolean hasSSML) throws SayItSmartException
	{
		// Walks the string one FILE:::TTS segment at a time. For "a.wav:::Hello|||:::World" the
		// first pass finds ":::" at 5 and "|||" at 13, giving ("a.wav", "Hello"). The second finds
		// ":::" at 16 and no "|||", giving ("", "World"), and that empty filename becomes null.
		SayItSmartContent toReturn = new SayItSmartContent();
		String ttsContent = "";
		boolean ttsOnly = false;
		boolean includeTTS = true;
		
		// Determine some variables up front to make later code more efficient
		if(outputFormat.compareTo(this.TTS_ONLY_OUTPUT_FORMAT) == 0)
		{
			ttsOnly = true;
		}
		else if(outputFormat.compareTo(this.FILES_ONLY_OUTPUT_FORMAT) == 0)
		{
			includeTTS = false;
		}
		
		int tokenBeginIndex = 0;
		int tokenEndIndex = 0;
		boolean finished = false;

		try {
			while(!finished)
			{
				// ":::" is searched for from the start of the current segment. If it is missing,
				// indexOf returns -1 and the substring below throws, which the catch turns into a
				// format error, so "a.wav" alone is rejected.
				tokenBeginIndex = content.indexOf(":::",tokenBeginIndex);
				// The filename runs from just after the previous "|||" (or from 0) up to ":::",
				// and is trimmed; the TTS is not.
				String filename = content.substring(tokenEndIndex,tokenBeginIndex).trim();
				
				String tts;
				// The "|||" search begins at the ":::" just found, so the TTS can end at the first
				// "|||" after it.
				tokenEndIndex = content.indexOf("|||",tokenBeginIndex);
				if(tokenEndIndex == -1)
				{
					finished = true;
					// No '|||' was found, so this is the last segment and
					// the TTS runs to the end of the string.
					tts = content.substring(tokenBeginIndex+3);
				}
				else
				{
					// The TTS sits between the three-character ":::" and the next "|||".
					tts = content.substring(tokenBeginIndex + 3, tokenEndIndex);
				}
				
				// If we are only using TTS then add the TTS to the string
				// and add a space between this and the next TTS segment
				if(ttsOnly)
				{
					if(tts.compareTo("") != 0)
					{
					    // Empty TTS segments are skipped so the joined text has no doubled spaces.
					    ttsContent+= (tts + " ");
					}
				}
				else
				{
					if(filename.compareTo("") == 0)
					{
						// An empty filename becomes null, so a segment such as ":::Hello" yields a
						// TTS-only item.
						filename = null;
					}
					if(includeTTS && tts.compareTo("") != 0){
					    // Do nothing because we have a TTS to add to the list
					}
					else
					{
						// Files-only output, or an empty TTS, leaves only the filename; a segment
						// with neither value is not added.
						tts = null;
					}
					
					if(filename != null || tts != null)
					{
					    toReturn.add(filename,tts,hasSSML);
					}
				}
				
				// Both indexes move past the three-character "|||", so the next filename substring
				// starts right after the delimiter. After the last segment these values are not
				// used.
				tokenBeginIndex = tokenEndIndex +3;
				tokenEndIndex+=3;
			}
		}
		catch(Throwable t) {
			// Any exception raised while parsing, including index errors, is reported as a format
			// error that quotes the whole input.
			throw new SayItSmartException("SayItSmart Error - CustomContent: The complex string data passed as input, \"" + content +
					"\", must conform to the following format: \"FILE:::TTS|||...|||FILE:::TTS\" where FILE is a filename (or empty string) and " +
					"TTS is a TTS phrase (or empty string). ");			
		}

		if(ttsOnly)
		{
			// Clean up the final TTS Content String....
			if(ttsContent.compareTo("") == 0)
			{
				// As in the ResultSetList case, TTS-only output becomes one item, with the
				// trailing space removed when text exists.
				toReturn = new SayItSmartContent(null, ttsContent, hasSSML);
			}
			else
			{
				toReturn = new SayItSmartContent(null, ttsContent.substring(0,ttsContent.length()-1), hasSSML);
			}
		}

		return toReturn;
	}
	
	/**
	 * Returns null for any fileset name, since this plugin declares no fixed file list.
	 */
	public String[] getFilesetContents(String fileset) throws SayItSmartException {
		return null;
	}
	
	/**
	 * Maps standard outputs to their TTS-only forms before delegating, so the base class sees only
	 * TTS output formats; files-only is rejected.
	 */
	@Override
	public SayItSmartContent convertToTTS(Object dataAsObject,
                                          String inputFormat,
                                          String outputFormat,
                                          String fileset) throws SayItSmartException {
		super.validateArguments(dataAsObject, inputFormat, outputFormat, fileset);
		
		// Change to tts only output format as necessary
		if(outputFormat.compareTo(this.STANDARD_OUTPUT_FORMAT) == 0)	
		{
			// Standard (with SSML) becomes TTS-only, which keeps SSML allowed.
			outputFormat = this.TTS_ONLY_OUTPUT_FORMAT;
		}
		else if(outputFormat.compareTo(this.STANDARD_NO_SSML_OUTPUT_FORMAT) == 0)
		{
			// The no-SSML standard output maps to the no-SSML TTS output, so the SSML setting is
			// kept.
			outputFormat = this.TTS_ONLY_NO_SSML_OUTPUT_FORMAT;
		} 
		else if(outputFormat.compareTo(this.FILES_ONLY_OUTPUT_FORMAT) == 0)
		{
			// Files-only output has no TTS form, so the call fails here instead of being
			// delegated.
			throw new SayItSmartException(FILES_ONLY_CONVERT_TO_TTS_CONFLICT_ERROR);
		}
		
		// The base implementation receives the rewritten output format, not the one the caller
		// passed.
		return super.convertToTTS(dataAsObject,inputFormat,outputFormat,fileset);
	}
}
