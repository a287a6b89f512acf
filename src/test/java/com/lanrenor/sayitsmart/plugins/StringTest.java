/*
 * Checks that the string plugin speaks text untrimmed, as a transcript with no file and no SSML
 * flag.
 */
package com.lanrenor.sayitsmart.plugins;

import static org.junit.Assert.assertEquals;

import com.lanrenor.server.sayitsmart.SayItSmartException;

import org.junit.Test;

public class StringTest
{
	@Test
	public void theTextIsReadUntrimmedWithNoFile() throws SayItSmartException
	{
		assertEquals("null= Your balance is low. ",
					 ContentText.of(new LanrenorSayItSmartString().convertToFiles(" Your balance is low. ", "string", "tts", "none")));
	}
}
