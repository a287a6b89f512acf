/*
 * Checks that the file plugin plays a trimmed name as both its file and its transcript, and that a
 * blank name throws.
 */
package com.lanrenor.sayitsmart.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.lanrenor.server.sayitsmart.SayItSmartException;

import org.junit.Test;

public class FileTest
{
	private final LanrenorSayItSmartFile file = new LanrenorSayItSmartFile();

	@Test
	public void theTrimmedNameIsBothFileAndTranscript() throws SayItSmartException
	{
		assertEquals("welcome.wav=welcome.wav", ContentText.of(file.convertToFiles(" welcome.wav ", "string", "audio", "none")));
	}

	@Test
	public void blankNameThrows()
	{
		// The message quotes the input as given, with its space and tab, not trimmed.
		assertEquals("The filename cannot be an empty string or contain only whitespace. The filename entered was \" \t\".",
					 assertThrows(SayItSmartException.class, () -> file.convertToFiles(" \t", "string", "audio", "none")).getMessage());
	}
}
