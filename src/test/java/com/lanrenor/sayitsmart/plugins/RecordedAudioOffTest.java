/*
 * Checks convertToTTS, which the host calls when recorded audio is off. For the phone plugin the
 * result is convertToFiles with filenames set to null and the pauses kept. The literal plugin
 * merges transcripts into one item, and it rejects an output of files only.
 */
package com.lanrenor.sayitsmart.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.lanrenor.server.sayitsmart.SayItSmartException;

import org.junit.Test;

/**
 * convertToTTS, which the host calls when recorded audio is off.
 */
public class RecordedAudioOffTest
{
	private final LanrenorSayItSmartLiteral literal = new LanrenorSayItSmartLiteral();

	@Test
	public void digitsKeepTheirTranscriptsAndPausesButNoFiles() throws SayItSmartException
	{
		// Each digit keeps its word as its transcript, and the 150 ms pauses stay.
		assertEquals("null=five null=five null=five ~150 null=one null=two null=three ~150 null=four null=five null=six null=seven",
					 ContentText.of(new LanrenorSayItSmartPhone().convertToTTS("(555) 123-4567", "10_digit_whole_number", "digits_with_pauses", "standard")));
	}

	@Test
	public void literalStandardOutputBecomesTTSOnly() throws SayItSmartException
	{
		// The two transcripts merge into one SSML item, rather than one item for each pair;
		// standard_no_ssml gives the same text without the flag.
		assertEquals("null=Hello World*", ContentText.of(literal.convertToTTS("a.wav:::Hello|||b.wav:::World", "complex", "standard", "none")));
		assertEquals("null=Hello World", ContentText.of(literal.convertToTTS("a.wav:::Hello|||b.wav:::World", "complex", "standard_no_ssml", "none")));
	}

	@Test
	public void literalFilesOnlyConflictsWithTTS()
	{
		// The files output leaves nothing to speak, so with recorded audio off the plugin throws.
		assertEquals("SayItSmart Error - CustomContent: The output format has been set to refer to filenames only, however the " +
					 "\"Use Recorded Audio\" checkbox was not checked for this Say It Smart audio item.",
					 assertThrows(SayItSmartException.class, () -> literal.convertToTTS("a.wav", "simple", "files", "none")).getMessage());
	}
}
