/*
 * Shared base for plugins that speak a formatted number digit by digit with pauses. removeStyles
 * turns styled input into plain data, or throws a SayItSmartException built from a header, the
 * allowed styles and a per-type footer. createContent passes that data plus a map of pause
 * positions to SayItSmartUtil.convertToDigits.
 */
package com.lanrenor.sayitsmart.plugins;

import com.lanrenor.server.sayitsmart.SayItSmartBase;
import com.lanrenor.server.sayitsmart.SayItSmartContent;
import com.lanrenor.server.sayitsmart.SayItSmartException;
import com.lanrenor.server.sayitsmart.SayItSmartUtil;

import java.util.HashMap;

abstract public class LanrenorSayItSmartDigitByDigit extends SayItSmartBase
{
	/**
	 * Every pause position passed to createContent gets this same length.
	 */
	public int PAUSE_LENGTH = 150;

	protected String BAD_FORMAT_ERROR_HEADER_PART1 = "The data passed as input: \"";
	protected String BAD_FORMAT_ERROR_HEADER_PART2 = "\", must conform to one of the following formats: ";
	protected String BAD_FORMAT_ERROR_FOOTER_CC    = " For reference, 'd' represents a numeric digit.";
	protected String BAD_FORMAT_ERROR_FOOTER_PHONE = " For reference, 'd' represents a numeric digit, 'w' represents any whitespace character such as a space or tab.";
	protected String BAD_FORMAT_ERROR_FOOTER_SSN   = " For reference, 'd' represents a numeric digit.";

	public String[] getFilesetContents(String fileset) throws SayItSmartException
	{
		return new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
	}

	public String removeStyles(String data, String[] allowedStyles, String errorFooter) throws SayItSmartException
	{
		String convertedData = SayItSmartUtil.extractFormattedData(null, allowedStyles, data);

		// A null result means the data fit none of allowedStyles.
		if(convertedData == null)
		{
			throw new SayItSmartException(createError(BAD_FORMAT_ERROR_HEADER_PART1 +
													  data +
													  BAD_FORMAT_ERROR_HEADER_PART2,
													  allowedStyles,
													  errorFooter));
		}

		return convertedData;
	}

	public SayItSmartContent createContent(String data, int[] pauses) throws SayItSmartException
	{
		HashMap actualPauses = new HashMap();

		// A null array gives an empty map and so no pauses. A repeated position is stored once:
		// {3, 3, 7} gives two entries.
		if (pauses != null)
			for (int i = 0; i < pauses.length; i++)
				actualPauses.put(new Integer(pauses[i]), new Integer(PAUSE_LENGTH));
		return SayItSmartUtil.convertToDigits(data, actualPauses);
	}
}
