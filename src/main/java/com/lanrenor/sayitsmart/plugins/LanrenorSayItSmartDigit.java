/*
 * Reads any whole or decimal number, optionally negative, one character at a time as separate
 * audio items. convertToFiles validates the arguments, trims the text and walks it left to right.
 * It adds a "negative" item for a leading minus, a "point" item for a single decimal point and one
 * item per digit. Any broken rule throws SayItSmartException with the same two-part message.
 * getFilesetContents lists the names that ASCII input produces.
 */
package com.lanrenor.sayitsmart.plugins;

import com.lanrenor.server.sayitsmart.ConvertedLanrenorSayItSmartPlugin;
import com.lanrenor.server.sayitsmart.SayItSmartBase;
import com.lanrenor.server.sayitsmart.SayItSmartContent;
import com.lanrenor.server.sayitsmart.SayItSmartDependency;
import com.lanrenor.server.sayitsmart.SayItSmartDisplay;
import com.lanrenor.server.sayitsmart.SayItSmartException;
import com.lanrenor.server.sayitsmart.SayItSmartPlugin;

public class LanrenorSayItSmartDigit extends SayItSmartBase implements SayItSmartPlugin, ConvertedLanrenorSayItSmartPlugin
{
	public String STANDARD_INPUT_FORMAT         = "number";
	public String STANDARD_OUTPUT_FORMAT        = "digits";
	public String STANDARD_FILESET              = "standard";

	public String STANDARD_INPUT_FORMAT_DISPLAY  = "Any Length Number";
	public String STANDARD_OUTPUT_FORMAT_DISPLAY = "Digit-By-Digit";
	public String STANDARD_FILESET_DISPLAY       = "Standard";

	public String STANDARD_INPUT_FORMAT_DESCRIPTION  = "The standard input format for digit number - any whole number without any punctuation.";
	public String STANDARD_OUTPUT_FORMAT_DESCRIPTION = "The standard input format for digit number - digit-by-digit playback of the whole number.";
	public String STANDARD_FILESET_DESCRIPTION       = "The standard input format for digit number - the numbers 0 through 9.";

	/**
	 * The offending input is placed between PART1 and PART2 to form every error this class throws.
	 */
	protected String NON_NUMERIC_ERROR_PART1 = "SayItSmart Error - Digit: The data passed as input: \"";
	protected String NON_NUMERIC_ERROR_PART2 = "\", must conform to a legitimate numerical value.  The data can be any length whole or decimal number. " +
											   "If the number is negative, the minus sign must be the first character (e.g. 96.89, -10). ";

	public SayItSmartDisplay getDisplayInformation() throws SayItSmartException
	{
		String description = "Implementation of a number read back digit-by-digit. Any whole or decimal digit can be read, including negative numbers.";

		SayItSmartDisplay toReturn = new SayItSmartDisplay("digits", "Digit-By-Digit", description);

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
		// ties to the standard fileset.
		return new SayItSmartDependency(STANDARD_INPUT_FORMAT, STANDARD_OUTPUT_FORMAT);
	}

	public SayItSmartDependency getFilesetDependencies() throws SayItSmartException
	{
		return new SayItSmartDependency(STANDARD_OUTPUT_FORMAT, STANDARD_FILESET);
	}

	public String convertFileset(int oldFileset, String outputFormat)
	{
		// Both arguments are ignored, so every older fileset maps to the standard one.
		return STANDARD_FILESET;
	}

	public SayItSmartContent convertToFiles(Object dataAsObject, String inputFormat, String outputFormat, String fileset) throws SayItSmartException
	{
		validateArguments(dataAsObject, inputFormat, outputFormat, fileset);

		String data = dataAsObject.toString().trim();

		int length = data.length();
		char digit;

		// Items are added in input order, so playback order matches the text.
		SayItSmartContent toReturn = new SayItSmartContent();

		boolean hasDecimal = false;
		boolean hasNegative = false;
		boolean hasDigit = false;

		// Example: "-3.5" yields negative, 3, point, 5. Both "5." and ".5" are accepted, since the
		// point may sit anywhere.
		for(int i = 0; i < length; i++)
		{
			if((digit = data.charAt(i)) == '.')
			{
				// A second point, as in "1.2.3", is rejected.
				if(hasDecimal)
					throw new SayItSmartException(NON_NUMERIC_ERROR_PART1 +
												  data +
												  NON_NUMERIC_ERROR_PART2);
				else
				{
				    toReturn.add("point", "point", false);
					hasDecimal = true;
				}
			}
			else if(digit == '-')
			{
				if(hasNegative)
					throw new SayItSmartException(NON_NUMERIC_ERROR_PART1 +
												  data +
												  NON_NUMERIC_ERROR_PART2);
				// A minus anywhere but the first character, as in "3-4", is rejected.
				if(i != 0)
					throw new SayItSmartException(NON_NUMERIC_ERROR_PART1 +
												  data +
												  NON_NUMERIC_ERROR_PART2);
				else
				{
					hasNegative = true;
					toReturn.add("negative", "negative", false);
				}
			}
			else if(Character.isDigit(digit))
			{
				// Character.isDigit also accepts non-ASCII Unicode digits. Character.digit maps
				// each one to its value 0 to 9, which indexes the inherited DIGITS array for the
				// second argument. The first argument is the character itself.
				toReturn.add(digit + "", DIGITS[Character.digit(digit, 10)], false);
				hasDigit = true;
			}
			else
			{
				throw new SayItSmartException(NON_NUMERIC_ERROR_PART1 +
											  data +
											  NON_NUMERIC_ERROR_PART2);
			}
		}
		// Catches input with no digit at all. An empty or all-whitespace string skips the loop,
		// while "-", "." or "-." pass every per-character check.
		if(!hasDigit)
			throw new SayItSmartException(NON_NUMERIC_ERROR_PART1 +
										  data +
										  NON_NUMERIC_ERROR_PART2);
		return toReturn;
	}

	public String[] getFilesetContents(String fileset) throws SayItSmartException
	{
		// The two symbol names plus the ten digit names that convertToFiles adds for ASCII input;
		// the fileset argument is ignored.
		return new String[] {"negative", "point", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
	}
}
