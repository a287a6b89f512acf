/*
 * Reads a credit card number aloud digit by digit, pausing between digit groups. It advertises one
 * input format, one output format and one fileset, and links them in a chain through the two
 * dependency methods. In convertToFiles it validates the arguments and reduces the input to digits
 * with the inherited removeStyles against CC_DATA_STYLES. It then picks pause positions from the
 * resulting length and hands them to the inherited createContent.
 */
package com.lanrenor.sayitsmart.plugins;

import com.lanrenor.server.sayitsmart.ConvertedLanrenorSayItSmartPlugin;
import com.lanrenor.server.sayitsmart.SayItSmartContent;
import com.lanrenor.server.sayitsmart.SayItSmartDependency;
import com.lanrenor.server.sayitsmart.SayItSmartDisplay;
import com.lanrenor.server.sayitsmart.SayItSmartException;
import com.lanrenor.server.sayitsmart.SayItSmartPlugin;

public class LanrenorSayItSmartCreditCard extends LanrenorSayItSmartDigitByDigit implements SayItSmartPlugin, ConvertedLanrenorSayItSmartPlugin
{
	public String STANDARD_INPUT_FORMAT   = "cc_number";
	public String STANDARD_OUTPUT_FORMAT  = "digits_with_pauses";
	public String STANDARD_FILESET        = "standard";

	public String STANDARD_INPUT_FORMAT_DISPLAY  = "13/14/15/16 Digit Number";
	public String STANDARD_OUTPUT_FORMAT_DISPLAY = "As Digits w/ Pauses";
	public String STANDARD_FILESET_DISPLAY       = "Standard (0-9)";

	public String STANDARD_INPUT_FORMAT_DESCRIPTION  = "The standard input format for credit card playback - a 13, 14, 15, or 16 digit number, optionally separated by dashes ('-').";
	public String STANDARD_OUTPUT_FORMAT_DESCRIPTION = "The standard output format for credit card playback - the reading of each digit separately with pauses inserted at certain points depending on the credit card number length.";
	public String STANDARD_FILESET_DESCRIPTION       = "The standard fileset for credit card playback - the numbers 0 through 9.";

	/**
	 * Accepted input layouts, two per card length: plain digits and the dashed grouping, where 'd'
	 * stands for a digit. The dash positions here are what the pause indexes in convertToFiles
	 * follow.
	 */
	protected String[] CC_DATA_STYLES = {"ddddddddddddd", "dddd-ddd-ddd-ddd",
		      	                         "dddddddddddddd", "dddd-dddddd-dddd",
		      	                         "ddddddddddddddd",  "dddd-dddddd-ddddd",
		      	                         "dddddddddddddddd",  "dddd-dddd-dddd-dddd"};
	protected String BAD_FORMAT_ERROR_FOOTER = "\", must conform to one of the following formats (depending on credit card type): ";

	public SayItSmartDisplay getDisplayInformation() throws SayItSmartException
	{
		String description = "Implementation of credit card number playback. The data can be handled in the following formats:" +
		     		         " For 16-digit cards (Visa, Mastercard, etc.): \"xxxxxxxxxxxxxxxx\", \"xxxx-xxxx-xxxx-xxxx\"." +
		     		         " For 15-digit cards (American Express): \"xxxxxxxxxxxxxxx\", \"xxxx-xxxxxx-xxxxx\"." +
		     		         " For 14-digit cards (Diner's Club): \"xxxxxxxxxxxxxx\", \"xxxx-xxxxxx-xxxx\"." +
		                     " For 13-digit cards (Visa): \"xxxxxxxxxxxxx\", \"xxxx-xxx-xxx-xxx\".";

		SayItSmartDisplay toReturn = new SayItSmartDisplay("creditCard", "Credit Card", description);

		// Registers one input format, one output format and one fileset, using the same keys that
		// the two dependency methods below link together.
		toReturn.addInputFormat(STANDARD_INPUT_FORMAT,
								STANDARD_INPUT_FORMAT_DISPLAY,
								STANDARD_INPUT_FORMAT_DESCRIPTION);

		toReturn.addOutputFormat(STANDARD_OUTPUT_FORMAT,
								 STANDARD_OUTPUT_FORMAT_DISPLAY,
								 STANDARD_OUTPUT_FORMAT_DESCRIPTION);

		toReturn.addFileset(STANDARD_FILESET,
					    	STANDARD_FILESET_DISPLAY,
					    	STANDARD_FILESET_DESCRIPTION);
		return toReturn;
	}

	public SayItSmartDependency getFormatDependencies() throws SayItSmartException
	{
		// The single input format leads to the single output format, which getFilesetDependencies
		// then ties to the standard fileset.
		return new SayItSmartDependency(STANDARD_INPUT_FORMAT, STANDARD_OUTPUT_FORMAT);
	}

	public SayItSmartDependency getFilesetDependencies() throws SayItSmartException
	{
		return new SayItSmartDependency(STANDARD_OUTPUT_FORMAT, STANDARD_FILESET);
	}

	public String convertFileset(int oldFileset, String outputFormat)
	{
		// Both arguments are ignored, so every older fileset number maps to the one standard
		// fileset.
		return STANDARD_FILESET;
	}

	/**
	 * Validates the arguments, strips the accepted dashes, then reads the digits with
	 * pauses of PAUSE_LENGTH at group boundaries.
	 */
	public SayItSmartContent convertToFiles(Object dataAsObject, String inputFormat, String outputFormat, String fileset) throws SayItSmartException
	{
		validateArguments(dataAsObject, inputFormat, outputFormat, fileset);

		// Trimming first means surrounding whitespace does not count against the styles.
		String data = dataAsObject.toString().trim();

		// Throws SayItSmartException listing the styles if the text fits none; otherwise the
		// length of the returned digit string selects the pauses. Each pause index is the
		// zero-based position of the last digit of a group other than the final one. For 16
		// digits, dddd-dddd-dddd-dddd gives 3, 7 and 11. The 15- and 14-digit layouts,
		// dddd-dddddd-ddddd and dddd-dddddd-dddd, give 3 and 9. The remaining 13-digit case,
		// dddd-ddd-ddd-ddd, gives 3, 6 and 9.
		String result = removeStyles(data, CC_DATA_STYLES, BAD_FORMAT_ERROR_FOOTER_CC);

		// Pause positions follow the digit grouping for each card number length
		if(result.length() == 16)
			return createContent(result, new int[] {3, 7, 11});
		else if(result.length() == 15 || result.length() == 14)
			return createContent(result, new int[] {3, 9});
		else
			return createContent(result, new int[] {3, 6, 9});
	}
}
