/*
 * Drives the credit card, phone and social security plugins through convertToFiles with the
 * digits_with_pauses output, and compares the ContentText line, where each digit is file=word and
 * ~150 is a pause. Valid inputs pin where the pauses fall for each layout. Invalid inputs pin the
 * error text, which lists each accepted style in quotes, with 'd' for a digit and 'w' for
 * whitespace.
 */
package com.lanrenor.sayitsmart.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lanrenor.server.sayitsmart.SayItSmartException;

import org.junit.Test;

/**
 * Credit card, phone and social security numbers: a layout stripped, then digits with pauses.
 */
public class DigitByDigitPluginsTest
{
	private final LanrenorSayItSmartCreditCard creditCard = new LanrenorSayItSmartCreditCard();

	private String card(String number) throws SayItSmartException
	{
		return ContentText.of(creditCard.convertToFiles(number, "cc_number", "digits_with_pauses", "standard"));
	}

	@Test
	public void creditCardPausesFollowTheGroupingOfEachLength() throws SayItSmartException
	{
		// The spaces around the number are accepted, and the dashed 16-digit layout pauses after
		// every fourth digit, grouping 4-4-4-4.
		assertEquals("1=one 2=two 3=three 4=four ~150 5=five 6=six 7=seven 8=eight ~150 9=nine 0=zero 1=one 2=two ~150 3=three 4=four 5=five 6=six",
					 card(" 1234-5678-9012-3456 "));
		// Fifteen bare digits group 4-6-5, with pauses after the fourth and tenth digits.
		assertEquals("3=three 7=seven 1=one 2=two ~150 3=three 4=four 5=five 6=six 7=seven 8=eight ~150 9=nine 0=zero 1=one 2=two 3=three",
					 card("371234567890123"));
		// Thirteen digits in the 4-3-3-3 dashed layout give pauses after the fourth, seventh and
		// tenth digits.
		assertEquals("4=four 1=one 2=two 3=three ~150 4=four 5=five 6=six ~150 7=seven 8=eight 9=nine ~150 0=zero 1=one 2=two",
					 card("4123-456-789-012"));
	}

	@Test
	public void creditCardFittingNoStyleListsTheStyles()
	{
		// Twelve digits match none of the styles, so the message lists all eight, from 13 to 16
		// digits, each bare style followed by its dashed form.
		assertEquals("The data passed as input: \"1234-5678-9012\", must conform to one of the following formats: " +
					 "\"ddddddddddddd\", \"dddd-ddd-ddd-ddd\", \"dddddddddddddd\", \"dddd-dddddd-dddd\", \"ddddddddddddddd\", " +
					 "\"dddd-dddddd-ddddd\", \"dddddddddddddddd\", \"dddd-dddd-dddd-dddd\" For reference, 'd' represents a numeric digit.",
					 assertThrows(SayItSmartException.class, () -> card("1234-5678-9012")).getMessage());
	}

	@Test
	public void phoneIsReadInGroupsOfThreeThreeAndFour() throws SayItSmartException
	{
		LanrenorSayItSmartPhone phone = new LanrenorSayItSmartPhone();

		// The tab after the parenthesis is accepted as whitespace, and the ten digits group 3-3-4.
		assertEquals("5=five 5=five 5=five ~150 1=one 2=two 3=three ~150 4=four 5=five 6=six 7=seven",
					 ContentText.of(phone.convertToFiles("(555)\t123-4567", "10_digit_whole_number", "digits_with_pauses", "standard")));
		// Too few digits, and a style's own letters standing where a digit or whitespace belongs.
		for(String bad : new String[] {"123-4567", "555-123-456d", "(555)w123-4567"})
		{
			// Only the start and end of the message are pinned, so the full list of phone styles
			// may change without breaking this test.
			String error = assertThrows(SayItSmartException.class,
										() -> phone.convertToFiles(bad, "10_digit_whole_number", "digits_with_pauses", "standard")).getMessage();
			assertTrue(error, error.startsWith("The data passed as input: \"" + bad + "\", must conform to one of the following formats: \"dddddddddd\", "));
			assertTrue(error, error.endsWith(" For reference, 'd' represents a numeric digit, 'w' represents any whitespace character such as a space or tab."));
		}
	}

	@Test
	public void socialSecurityPausesAfterTheThirdAndFifthDigits() throws SayItSmartException
	{
		// The dashed 3-2-4 layout gives pauses after the third and fifth digits.
		assertEquals("1=one 2=two 3=three ~150 4=four 5=five ~150 6=six 7=seven 8=eight 9=nine",
					 ContentText.of(new LanrenorSayItSmartSocialSecurity().convertToFiles("123-45-6789", "9_digit_whole_number", "digits_with_pauses", "standard")));
	}
}
