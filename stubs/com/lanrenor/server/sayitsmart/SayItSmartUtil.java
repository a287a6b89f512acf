package com.lanrenor.server.sayitsmart;

import java.util.HashMap;

/**
 * Stand-in for the host's API (the voice application server's Say It Smart package), written from
 * what the plugins call: helpers for plugins that read digits.
 */
public class SayItSmartUtil
{
	/**
	 * Returns the digits of data at the 'd' places of the first style it matches, or null when it
	 * matches none. A style matches data of its own length where each 'd' is a digit, each 'w' a
	 * whitespace character and every other character itself. The first argument is not used.
	 */
	public static String extractFormattedData(Object unused, String[] styles, String data)
	{
		for(int s = 0; s < styles.length; s++)
		{
			String style = styles[s];

			if(style.length() != data.length())
				continue;

			StringBuilder digits = new StringBuilder();
			int i = 0;

			for(; i < style.length(); i++)
			{
				char expected = style.charAt(i);
				char actual = data.charAt(i);

				boolean matches;

				if(expected == 'd')
					matches = Character.isDigit(actual);
				else if(expected == 'w')
					matches = Character.isWhitespace(actual);
				else
					matches = expected == actual;

				if(!matches)
					break;
				if(expected == 'd')
					digits.append(actual);
			}
			if(i == style.length())
				return digits.toString();
		}
		return null;
	}

	/**
	 * One audio item a digit (the digit as the file, its word as the transcript), with a pause of
	 * pauses.get(i) ms after the digit at index i wherever the map holds i.
	 */
	public static SayItSmartContent convertToDigits(String digits, HashMap pauses)
	{
		SayItSmartContent toReturn = new SayItSmartContent();

		for(int i = 0; i < digits.length(); i++)
		{
			char digit = digits.charAt(i);
			toReturn.add(digit + "", SayItSmartBase.DIGITS[Character.digit(digit, 10)], false);

			Object pause = pauses.get(Integer.valueOf(i));
			if(pause != null)
				toReturn.add(((Integer)pause).intValue());
		}
		return toReturn;
	}
}
