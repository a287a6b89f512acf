/*
 * Checks that the digit plugin reads a number character by character, with the minus and the point
 * as items of their own. It also checks that anything other than one optional leading minus,
 * digits and at most one point is rejected.
 */
package com.lanrenor.sayitsmart.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.lanrenor.server.sayitsmart.SayItSmartException;

import org.junit.Test;

public class DigitTest
{
	private final LanrenorSayItSmartDigit digit = new LanrenorSayItSmartDigit();

	@Test
	public void negativeDecimalIsReadCharacterByCharacter() throws SayItSmartException
	{
		// The spaces around the number are dropped before it is read.
		assertEquals("negative=negative 1=one 2=two point=point 5=five",
					 ContentText.of(digit.convertToFiles(" -12.5 ", "number", "digits", "standard")));
	}

	@Test
	public void anythingButOneLeadingMinusDigitsAndOnePointThrows()
	{
		// Each case breaks a rule: a second point, an inner minus, a doubled minus, a letter,
		// inner whitespace, and a sign and point with no digit.
		String[] bad = {"1.2.3", "1-2", "--1", "12a", "1 2", "-."};

		for(String data : bad)
			assertEquals("SayItSmart Error - Digit: The data passed as input: \"" + data + "\", must conform to a legitimate numerical value." +
						 "  The data can be any length whole or decimal number. If the number is negative, the minus sign must be the first character (e.g. 96.89, -10). ",
						 assertThrows(SayItSmartException.class, () -> digit.convertToFiles(data, "number", "digits", "standard")).getMessage());
	}
}
