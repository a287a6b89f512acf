/*
 * Turns a two-letter U.S. or Canadian state, province or territory abbreviation into the name of
 * one prerecorded audio file plus matching readable text. getDisplayInformation advertises one
 * input format, one output format and one fileset, and the two dependency methods chain them as
 * input to output and output to fileset, using the same constant fields. convertToFiles
 * upper-cases the trimmed input and looks it up in the shared static STATEMAP, which is filled
 * once when the class loads and only read afterwards. getFilesetContents lists the same file names
 * as the map values, so the map and that array have to be edited together.
 */
package com.lanrenor.sayitsmart.plugins;

import com.lanrenor.server.sayitsmart.ConvertedLanrenorSayItSmartPlugin;
import com.lanrenor.server.sayitsmart.SayItSmartBase;
import com.lanrenor.server.sayitsmart.SayItSmartContent;
import com.lanrenor.server.sayitsmart.SayItSmartDependency;
import com.lanrenor.server.sayitsmart.SayItSmartDisplay;
import com.lanrenor.server.sayitsmart.SayItSmartException;
import com.lanrenor.server.sayitsmart.SayItSmartPlugin;

import java.util.HashMap;
import java.util.Locale;

/**
 * An implementation of a U.S. State format. Supports the fileset containing sound files for each
 * state, and allows the following formatted states as input:
 * 
 * xx
 * 
 * where "xx" represents a state's two letter abreviation
 */


public class LanrenorSayItSmartState extends SayItSmartBase implements SayItSmartPlugin, ConvertedLanrenorSayItSmartPlugin{
  // Extract commonly used constants
  public String STANDARD_INPUT_FORMAT   = "state_abbreviation";
  /**
   * Both dependency methods use this id: it is the target of the format link and the source of the
   * fileset link, so this one value joins input format to fileset.
   */
  public String STANDARD_OUTPUT_FORMAT  = "state_name";
  /**
   * convertFileset returns this id for any old fileset number, and getFilesetDependencies pairs it
   * with the output format.
   */
  public String STANDARD_FILESET        = "standard";
  
  // Some text for the display information
  public String STANDARD_INPUT_FORMAT_DISPLAY   = "2-Character Abbreviation";
  public String STANDARD_OUTPUT_FORMAT_DISPLAY  = "Full State Name";
  public String STANDARD_FILESET_DISPLAY        = "Standard";
  
  public String STANDARD_INPUT_FORMAT_DESCRIPTION   = "The standard input format for state - a two-character" +
                                                      " abreviation of the U.S. or Canadian state or " + 
                                                      "territory, case insensitive.";
  public String STANDARD_OUTPUT_FORMAT_DESCRIPTION  = "The standard input format for state - the full name " +
                                                      "of the U.S. or Canadian state or territory.";
  public String STANDARD_FILESET_DESCRIPTION        = "The standard input format for state - This fileset " +
                                                      "contains an audio file for each U.S. or Canadian state " +
                                                      "or territory.";
  

  // Error strings if the user does not specify data in the correct format
  protected String UNRECOGNIZED_STATE_ERROR_PART1         = "SayItSmart Error - State: The data passed as input: \"";
  /**
   * The error text is built as PART1, then the trimmed input as typed, then PART2. PART1 ends with
   * an opening quote and PART2 starts with the closing one, so an input of "xx" reads as: input:
   * "xx", must conform...
   */
  protected String UNRECOGNIZED_STATE_ERROR_PART2         = "\", must conform to the following format: " +
                                                            "  A two letter abbreviation of the state (case " +
                                                            "insensitive).  e.g. ny, Ny, nY, or NY";


  // A map to easily convert the 2 letter state abbreviation into the appropriate file. These are
  // all lower case and contain underscores for multi word names.
  private final static HashMap STATEMAP = new HashMap();
  static {
    // Keys must be upper case because convertToFiles upper-cases the input before the lookup, so a
    // lower-case key could never match. Each value is a file name that must also appear in
    // getFilesetContents.
    STATEMAP.put("AL", "alabama");
    STATEMAP.put("AK", "alaska");
    STATEMAP.put("AZ", "arizona");
    STATEMAP.put("AR", "arkansas");
    STATEMAP.put("AS", "american_samoa");
    STATEMAP.put("AB", "alberta");
    STATEMAP.put("BC", "british_columbia");
    STATEMAP.put("CA", "california");
    STATEMAP.put("CO", "colorado");
    STATEMAP.put("CT", "connecticut");
    STATEMAP.put("DE", "delaware");
    STATEMAP.put("DC", "district_of_columbia");
    STATEMAP.put("FL", "florida");
    STATEMAP.put("FM", "federated_states_of_micronesia");
    STATEMAP.put("GA", "georgia");
    STATEMAP.put("GU", "guam");
    STATEMAP.put("HI", "hawaii");
    STATEMAP.put("ID", "idaho");
    STATEMAP.put("IL", "illinois");
    STATEMAP.put("IN", "indiana");
    STATEMAP.put("IA", "iowa");
    STATEMAP.put("KS", "kansas");
    STATEMAP.put("KY", "kentucky");
    STATEMAP.put("LA", "louisiana");
    STATEMAP.put("ME", "maine");
    STATEMAP.put("MD", "maryland");
    STATEMAP.put("MA", "massachusetts");
    STATEMAP.put("MB", "manitoba");
    STATEMAP.put("MH", "marshall_islands");
    STATEMAP.put("MI", "michigan");
    STATEMAP.put("MN", "minnesota");
    STATEMAP.put("MS", "mississippi");
    STATEMAP.put("MO", "missouri");
    STATEMAP.put("MP", "northern_mariana_islands");
    STATEMAP.put("MT", "montana");
    STATEMAP.put("NE", "nebraska");
    STATEMAP.put("NB", "new_brunswick");
    // NF and NL both map to newfoundland. QB and QC share quebec, and YK and YT share yukon. So 75
    // keys lead to 72 distinct files, and the fileset array lists each file only once.
    STATEMAP.put("NF", "newfoundland");
    STATEMAP.put("NL", "newfoundland");
    STATEMAP.put("NS", "nova_scotia");
    STATEMAP.put("NT", "northwest_territories");
    STATEMAP.put("NU", "nunavut");
    STATEMAP.put("NV", "nevada");
    STATEMAP.put("NH", "new_hampshire");
    STATEMAP.put("NJ", "new_jersey");
    STATEMAP.put("NM", "new_mexico");
    STATEMAP.put("NY", "new_york");
    STATEMAP.put("NC", "north_carolina");
    STATEMAP.put("ND", "north_dakota");
    STATEMAP.put("OH", "ohio");
    STATEMAP.put("ON", "ontario");
    STATEMAP.put("OK", "oklahoma");
    STATEMAP.put("OR", "oregon");
    STATEMAP.put("PW", "palau");
    STATEMAP.put("PA", "pennsylvania");
    STATEMAP.put("PE", "prince_edward");
    STATEMAP.put("PR", "puerto_rico");
    STATEMAP.put("QB", "quebec");
    STATEMAP.put("QC", "quebec");
    STATEMAP.put("RI", "rhode_island");
    STATEMAP.put("SC", "south_carolina");
    STATEMAP.put("SD", "south_dakota");
    STATEMAP.put("SK", "sasketchewan");
    STATEMAP.put("TN", "tennessee");
    STATEMAP.put("TX", "texas");
    STATEMAP.put("UT", "utah");
    STATEMAP.put("VT", "vermont");
    STATEMAP.put("VA", "virginia");
    STATEMAP.put("VI", "us_virgin_islands");
    STATEMAP.put("WA", "washington");
    STATEMAP.put("WV", "west_virginia");
    STATEMAP.put("WI", "wisconsin");
    STATEMAP.put("WY", "wyoming");
    STATEMAP.put("YK", "yukon");
    STATEMAP.put("YT", "yukon");
  }
  


  /**
   * Builds the metadata with the plugin id "state". It registers exactly one input format, one
   * output format and one fileset, taken from the constant fields above.
   */
  public SayItSmartDisplay getDisplayInformation() throws SayItSmartException {
    String description = "Implementation of a state playback from the two character abreviation. Supported " +
                         "states are the 50 U.S. states, U.S. territories (such as Puerto Rico), and " +
                         "Canadian provinces and territories (such as Sasketchewan). E.g. \"NY\" is read " +
                         "as \"new york\". Note the abreviation can be upper or lower case.";

    SayItSmartDisplay toReturn = new SayItSmartDisplay("state", "U.S./Canada State", description);
    toReturn.addInputFormat(STANDARD_INPUT_FORMAT, STANDARD_INPUT_FORMAT_DISPLAY, STANDARD_INPUT_FORMAT_DESCRIPTION);
    toReturn.addOutputFormat(STANDARD_OUTPUT_FORMAT, STANDARD_OUTPUT_FORMAT_DISPLAY, STANDARD_OUTPUT_FORMAT_DESCRIPTION);
    toReturn.addFileset(STANDARD_FILESET, STANDARD_FILESET_DISPLAY, STANDARD_FILESET_DESCRIPTION);

    
    return toReturn;
  }

  
  /**
   * Declares that the abbreviation input format may only be paired with the state-name output
   * format.
   */
  public SayItSmartDependency getFormatDependencies() throws SayItSmartException {
    return new SayItSmartDependency(STANDARD_INPUT_FORMAT, STANDARD_OUTPUT_FORMAT);
  }

  
  /**
   * Declares that the state-name output format is played from the "standard" fileset.
   */
  public SayItSmartDependency getFilesetDependencies() throws SayItSmartException {
    return new SayItSmartDependency(STANDARD_OUTPUT_FORMAT, STANDARD_FILESET);
  }
  

  /**
   * Both arguments are ignored, and every old fileset number maps to the single "standard"
   * fileset.
   */
  public String convertFileset(int oldFileset, String outputFormat) {
    return STANDARD_FILESET;
  }
  

  /**
   * Example trace: " ny " is trimmed to "ny", upper-cased to "NY", and found as "new_york". The
   * content then gets file "new_york" with the text "new york". Lookup is an exact key match, so
   * "N.Y.", "New York" or an empty string all miss and throw.
   */
  public SayItSmartContent convertToFiles(Object dataAsObject, String inputFormat, String outputFormat, String fileset) throws SayItSmartException {
    // Do some basic validation first
    validateArguments(dataAsObject, inputFormat, outputFormat, fileset);

    // Get the data as a string, trimming off any extra whitespace
    String data = dataAsObject.toString().trim();

    
    // Upper-case the abbreviation so the lookup is case insensitive
    String upperData = data.toUpperCase(Locale.ENGLISH);
    // The content object is created before the lookup but is returned only on success. An unknown
    // code throws, so no partial content ever leaves this method.
    SayItSmartContent toReturn = new SayItSmartContent();


    // Look up the filename for this state
    Object stateFilename = STATEMAP.get(upperData);
    // A null here means the exact upper-cased string is not a key. That covers empty input, wrong
    // length and inner spaces such as "N Y".
    if (stateFilename == null) {
      // The message uses data rather than upperData, so it echoes the caller's original casing,
      // for example "nx" and not "NX".
      throw new SayItSmartException(UNRECOGNIZED_STATE_ERROR_PART1 + data + UNRECOGNIZED_STATE_ERROR_PART2);
    }

    // Every value put into STATEMAP is a String, so this cast holds for any key that was found.
    String theName = (String)stateFilename;


    // Return the single filename, with the readable state name as its TTS text.
    toReturn.add(theName, theName.replace('_', ' '), false);
    
    
    
    // Return this content
    return toReturn;
  }
  
  
  /**
   * The fileset argument is ignored. Each call returns a newly built array of the 72 distinct file
   * names, in the same order as the map insertions.
   */
  public String[] getFilesetContents(String fileset) throws SayItSmartException {
    String[] toReturn = {    
      "alabama",                    "alaska",                     "arizona",                  "arkansas",
      "american_samoa",             "alberta",                    "british_columbia",         "california",
      "colorado",                   "connecticut",                "delaware",                 "district_of_columbia",
      "florida",                    "federated_states_of_micronesia", "georgia",              "guam",
      "hawaii",                     "idaho",                      "illinois",                 "indiana",
      "iowa",                       "kansas",                     "kentucky",                 "louisiana",
      "maine",                      "maryland",                   "massachusetts",            "manitoba",
      "marshall_islands",           "michigan",                   "minnesota",                "mississippi",
      "missouri",                   "northern_mariana_islands",   "montana",                  "nebraska",
      "new_brunswick",              "newfoundland",               "nova_scotia",              "northwest_territories",
      "nunavut",                    "nevada",                     "new_hampshire",            "new_jersey",
      "new_mexico",                 "new_york",                   "north_carolina",           "north_dakota",
      "ohio",                       "ontario",                    "oklahoma",                 "oregon",
      "palau",                      "pennsylvania",               "prince_edward",            "puerto_rico",
      "quebec",                     "rhode_island",               "south_carolina",           "south_dakota",
      "sasketchewan",               "tennessee",                  "texas",                    "utah",
      "vermont",                    "virginia",                   "us_virgin_islands",        "washington",
      "west_virginia",              "wisconsin",                  "wyoming",                  "yukon"
    };

    return toReturn;
  }
}
