package com.lanrenor.sayitsmart.plugins;

import com.lanrenor.server.sayitsmart.ConvertedLanrenorSayItSmartPlugin;
import com.lanrenor.server.sayitsmart.SayItSmartContent;
import com.lanrenor.server.sayitsmart.SayItSmartDependency;
import com.lanrenor.server.sayitsmart.SayItSmartDisplay;
import com.lanrenor.server.sayitsmart.SayItSmartException;
import com.lanrenor.server.sayitsmart.SayItSmartPlugin;

/*
 * An implementation of the SocialSecurity format. Currently
 * supports the fileset containing files for the numbers 0-9, and allows the following formatted
 * social security numbers as input:
 * 
 * xxxxxxxxx
 * xxx-xx-xxxx
 */


public class LanrenorSayItSmartSocialSecurity extends LanrenorSayItSmartDigitByDigit implements SayItSmartPlugin, ConvertedLanrenorSayItSmartPlugin {
  // Extract commonly used constants
  public String STANDARD_INPUT_FORMAT   = "9_digit_whole_number";
  /**
   * The phone plugin uses the same output format name.
   */
  public String STANDARD_OUTPUT_FORMAT  = "digits_with_pauses";
  public String STANDARD_FILESET       = "standard";
  
  // Some text for the display information
  public String STANDARD_INPUT_FORMAT_DISPLAY   = "9 Digit Number";
  public String STANDARD_OUTPUT_FORMAT_DISPLAY  = "As Digits w/ Pauses";
  public String STANDARD_FILESET_DISPLAY        = "Standard (0-9)";
  
  public String STANDARD_INPUT_FORMAT_DESCRIPTION   = "The standard input format for social security " +
                                                        "number - a 9-digit number with optional dashes after the " +
                                                        "third and fifth digits.";
  public String STANDARD_OUTPUT_FORMAT_DESCRIPTION  = "The standard output format for social security " +
                                                        "number - digit-by-digit playback with pauses after the " +
                                                        "third and fifth digits.";
  public String STANDARD_FILESET_DESCRIPTION        = "The standard fileset for social security number playback " +
                                                        "- the numbers 0 through 9.";
  
  
  
  // Supported social security number styles
  protected String SSN_DATA_STYLES[] = {
    "ddddddddd", 
    "ddd-dd-dddd"
  };



  public SayItSmartDisplay getDisplayInformation() throws SayItSmartException {
    // This text is shown as the list of accepted formats, so keep it in step with SSN_DATA_STYLES.
    String description = "Implementation of social security number playback. The data can be handled in the " +
                         "following formats: \"xxxxxxxxx\" and \"xxx-xx-xxxx\"";

    SayItSmartDisplay toReturn = new SayItSmartDisplay("ssn", "Social Security Number", description);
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
  

  /**
   * Both arguments are ignored. Every old fileset maps to "standard", the only fileset this plugin
   * declares.
   */
  public String convertFileset(int oldFileset, String outputFormat) {
    return STANDARD_FILESET;
  }
  

  /**
   * Trims the input, then strips the dashes of whichever style in SSN_DATA_STYLES it matches,
   * using the SSN error footer when none matches. The pause positions are zero-based digit
   * indices: 2 and 4 are the third and fifth digits, so "123-45-6789" plays as 123, pause, 45,
   * pause, 6789.
   */
  public SayItSmartContent convertToFiles(Object dataAsObject, String inputFormat, String outputFormat, String fileset) throws SayItSmartException {
    // Do some basic validation first
    validateArguments(dataAsObject, inputFormat, outputFormat, fileset);

    // Get the data as a string, trimming off any extra whitespace
    String data = dataAsObject.toString().trim();
    
    
    // Remove unneeded (and potentially nonnumeric) characters
    data = removeStyles(data, SSN_DATA_STYLES, BAD_FORMAT_ERROR_FOOTER_SSN);

    
    // Place pauses after the third and fifth digits, as this is standard social security
    // number formatting.
    return createContent(data, new int[]{2, 4});
  }
}
