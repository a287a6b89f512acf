/*
 * Passes input text through for speech synthesis without any audio file. getDisplayInformation
 * registers the "string" input, the "tts" output and the "none" fileset, and the two dependency
 * methods link them in that order. convertToFiles builds content that holds a null file name and
 * the untrimmed text. convertFileset and getFilesetContents report that this plugin has no fileset
 * files.
 */
package com.lanrenor.sayitsmart.plugins;

import com.lanrenor.server.sayitsmart.ConvertedLanrenorSayItSmartPlugin;
import com.lanrenor.server.sayitsmart.SayItSmartBase;
import com.lanrenor.server.sayitsmart.SayItSmartContent;
import com.lanrenor.server.sayitsmart.SayItSmartDependency;
import com.lanrenor.server.sayitsmart.SayItSmartDisplay;
import com.lanrenor.server.sayitsmart.SayItSmartException;
import com.lanrenor.server.sayitsmart.SayItSmartPlugin;

/**
 * An implementation of a TTS String format. This plugin is used to read back TTS content.
 * 
 * The input format is almost anything, and the data will be read back via TTS.
 */


public class LanrenorSayItSmartString extends SayItSmartBase implements SayItSmartPlugin, ConvertedLanrenorSayItSmartPlugin {
  // Extract commonly used constants
  public String STANDARD_INPUT_FORMAT   = "string";
  public String STANDARD_OUTPUT_FORMAT  = "tts";
  /**
   * The same field feeds addFileset, getFilesetDependencies and convertFileset, so all three
   * always agree on the "none" id.
   */
  public String NO_FILESET              = "none";
  
  // Some text for the display information
  public String STANDARD_INPUT_FORMAT_DISPLAY   = "A String";
  public String STANDARD_OUTPUT_FORMAT_DISPLAY  = "The String in TTS";
  public String NO_FILESET_DISPLAY              = "No Fileset";
  
  public String STANDARD_INPUT_FORMAT_DESCRIPTION   = "The standard input format for String TTS playback " +
                                                      "- any string to read back.";
  public String STANDARD_OUTPUT_FORMAT_DESCRIPTION  = "The standard output format for String TTS " +
                                                      "playback - the string will be read back by the " +
                                                      "TTS engine, the only modifications being escaping " +
                                                      "out characters illegal in XML.";
  public String NO_FILESET_DESCRIPTION              = "The standard fileset for String TTS playback - no " +
                                                      "audio files since this plugin is used for TTS " +
                                                      "playback only.";


  public SayItSmartDisplay getDisplayInformation() throws SayItSmartException {
    // The description says pre-recorded audio makes no difference. This matches convertToFiles,
    // which never supplies a file name for audio to replace the text.
    String description = "This Say It Smart option is a way to play back dynamic TTS content. The data passed " +
                         "as input is read back as TTS without modification. Turning on pre-recorded audio " +
                         "will make no difference, the content will still be read back as TTS.";

    // "string" is the plugin id, and "TTS String" is its display label.
    SayItSmartDisplay toReturn = new SayItSmartDisplay("string", "TTS String", description);
    toReturn.addInputFormat(STANDARD_INPUT_FORMAT, STANDARD_INPUT_FORMAT_DISPLAY, STANDARD_INPUT_FORMAT_DESCRIPTION);
    toReturn.addOutputFormat(STANDARD_OUTPUT_FORMAT, STANDARD_OUTPUT_FORMAT_DISPLAY, STANDARD_OUTPUT_FORMAT_DESCRIPTION);
    toReturn.addFileset(NO_FILESET, NO_FILESET_DISPLAY, NO_FILESET_DESCRIPTION);

    
    return toReturn;
  }

  
  public SayItSmartDependency getFormatDependencies() throws SayItSmartException {
    // Links the "string" input format to the "tts" output format.
    return new SayItSmartDependency(STANDARD_INPUT_FORMAT, STANDARD_OUTPUT_FORMAT);
  }


  public SayItSmartDependency getFilesetDependencies() throws SayItSmartException {
    // Links the "tts" output format to the "none" fileset.
    return new SayItSmartDependency(STANDARD_OUTPUT_FORMAT, NO_FILESET);
  }

  
  /**
   * validateArguments runs before toString is called on the data. Unlike the other plugins, the
   * text is kept exactly as given, so "  hello " reaches speech synthesis with its spaces intact.
   */
  public SayItSmartContent convertToFiles(Object dataAsObject, String inputFormat, String outputFormat, String fileset) throws SayItSmartException {
    // Do some basic validation first
    validateArguments(dataAsObject, inputFormat, outputFormat, fileset);

    // Get the data as a string.  DO NOT TRIM WHITE SPACE in this case.
    String data = dataAsObject.toString();


    // No audio file, just the string to read back with TTS.
    return new SayItSmartContent(null, data, false);
  }
  
  /**
   * Both arguments are ignored, and every old fileset number maps to "none".
   */
  public String convertFileset(int oldFileset, String outputFormat){
    return NO_FILESET;
  }
  
  /**
   * Returns null rather than an empty array for any fileset name, so callers must check for null
   * before they iterate.
   */
  public String[] getFilesetContents(String fileset) throws SayItSmartException {
    return null;
  }
}
