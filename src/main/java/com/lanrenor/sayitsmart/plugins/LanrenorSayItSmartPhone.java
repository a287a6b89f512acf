package com.lanrenor.sayitsmart.plugins;

import com.lanrenor.server.sayitsmart.ConvertedLanrenorSayItSmartPlugin;
import com.lanrenor.server.sayitsmart.SayItSmartContent;
import com.lanrenor.server.sayitsmart.SayItSmartDependency;
import com.lanrenor.server.sayitsmart.SayItSmartDisplay;
import com.lanrenor.server.sayitsmart.SayItSmartException;
import com.lanrenor.server.sayitsmart.SayItSmartPlugin;

/*
 * An implementation of the Phone format.
 * Currently supports the fileset containing files for the numbers 0-9, and allows
 * the following formatted phone numbers as input:
 * 
 * xxxxxxxxxx
 * xxx-xxx-xxxx
 * (xxx) xxx-xxxx
 * (xxx)xxx-xxxx
 * xxx.xxx.xxxx
 * (xxx)xxxxxxx
 */


public class LanrenorSayItSmartPhone extends LanrenorSayItSmartDigitByDigit implements SayItSmartPlugin, ConvertedLanrenorSayItSmartPlugin {
  // Extract commonly used constants
  public String STANDARD_INPUT_FORMAT   = "10_digit_whole_number";
  public String STANDARD_OUTPUT_FORMAT  = "digits_with_pauses";
  public String STANDARD_FILESET        = "standard";
  
  // Some text for the display information
  public String STANDARD_INPUT_FORMAT_DISPLAY   = "10 Digit Number";
  public String STANDARD_OUTPUT_FORMAT_DISPLAY  = "As Digits w/ Pauses";
  public String STANDARD_FILESET_DISPLAY        = "Standard (0-9)";

  public String STANDARD_INPUT_FORMAT_DESCRIPTION   = "The standard input format for phone number - a 10-digit number with optional dashes after the third and sixth digits.";
  public String STANDARD_OUTPUT_FORMAT_DESCRIPTION  = "The standard output format for phone number - digit-by-digit playback with pauses after the third and sixth digits.";
  public String STANDARD_FILESET_DESCRIPTION        = "The standard fileset for social phone playback - the numbers 0 through 9.";
  
  
  // Supported phone number styles.
  protected String PHONE_DATA_STYLES[] = {
    "dddddddddd", 
    "ddd-ddd-dddd", 
    "(ddd)wddd-dddd", 
    "(ddd)ddd-dddd", 
    "ddd.ddd.dddd",
    "(ddd)ddddddd"
  };



  public SayItSmartDisplay getDisplayInformation() throws SayItSmartException {
    // This text is shown as the list of accepted formats, so keep it in step with
    // PHONE_DATA_STYLES.
    String description = "Implementation of phone number playback. The data can be handled in the " +
                         "following formats: \"xxxxxxxxxx\", \"xxx-xxx-xxxx\", \"(xxx) xxx-xxxx\", " +
                         "\"(xxx)xxx-xxxx\", \"xxx.xxx.xxxx\", \"(xxx)xxxxxxx\".";

    SayItSmartDisplay toReturn = new SayItSmartDisplay("phone", "Phone Number", description);
    toReturn.addInputFormat(STANDARD_INPUT_FORMAT, STANDARD_INPUT_FORMAT_DISPLAY, STANDARD_INPUT_FORMAT_DESCRIPTION);
    toReturn.addOutputFormat(STANDARD_OUTPUT_FORMAT, STANDARD_OUTPUT_FORMAT_DISPLAY, STANDARD_OUTPUT_FORMAT_DESCRIPTION);
    toReturn.addFileset(STANDARD_FILESET, STANDARD_FILESET_DISPLAY, STANDARD_FILESET_DESCRIPTION);

    
    return toReturn;
  }


  public SayItSmartDependency getFormatDependencies() throws SayItSmartException {
    // Links the input format to the output format. Both names must stay equal to those registered
    // in getDisplayInformation.
    return new SayItSmartDependency(STANDARD_INPUT_FORMAT, STANDARD_OUTPUT_FORMAT);
  }


  public SayItSmartDependency getFilesetDependencies() throws SayItSmartException {
    // Links the output format to the fileset, using the same names registered in
    // getDisplayInformation.
    return new SayItSmartDependency(STANDARD_OUTPUT_FORMAT, STANDARD_FILESET);
  }
  

  public String convertFileset(int oldFileset, String outputFormat) {
    // Both arguments are ignored. Every old fileset maps to "standard", the only fileset this
    // plugin declares.
    return STANDARD_FILESET;
  }
  

  /**
   * Trims the input, then strips the punctuation of whichever style in PHONE_DATA_STYLES it
   * matches, using the phone error footer when none matches. The pause positions are zero-based
   * digit indices: 2 and 5 are the third and sixth digits, so "555-123-4567" plays as 555, pause,
   * 123, pause, 4567.
   */
  public SayItSmartContent convertToFiles(Object dataAsObject, String inputFormat, String outputFormat, String fileset) throws SayItSmartException {
    // Do some basic validation first
    validateArguments(dataAsObject, inputFormat, outputFormat, fileset);

    // Get the data as a string, trimming off any extra whitespace
    String data = dataAsObject.toString().trim();

 
    // Remove unneeded (and potentially nonnumeric) characters
    data = removeStyles(data, PHONE_DATA_STYLES, BAD_FORMAT_ERROR_FOOTER_PHONE);

    // Place pauses after the third and sixth digits, as this is standard phone
    // number formatting.
    return createContent(data, new int[]{2, 5});
  }
}
