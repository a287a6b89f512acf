/*
 * Runs the literal plugin over each input format and checks how the output format filters the
 * result. standard keeps files and transcripts, tts merges transcripts into items with no file,
 * and files keeps only filenames. The _no_ssml variants leave the SSML flag off. play renders
 * through ContentText, so a missing file or transcript shows as null and SSML shows as *.
 */
package com.lanrenor.sayitsmart.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.lanrenor.server.action.database.ResultSetList;
import com.lanrenor.server.sayitsmart.SayItSmartContent;
import com.lanrenor.server.sayitsmart.SayItSmartException;

import org.junit.Test;

/**
 * Custom content: each input format, and the output formats that filter it.
 */
public class LiteralTest
{
	private final LanrenorSayItSmartLiteral literal = new LanrenorSayItSmartLiteral();

	private String play(Object data, String inputFormat, String outputFormat) throws SayItSmartException
	{
		return ContentText.of(literal.convertToFiles(data, inputFormat, outputFormat, "none"));
	}

	private void assertError(String message, Object data, String inputFormat, String outputFormat)
	{
		assertEquals(message, assertThrows(SayItSmartException.class, () -> play(data, inputFormat, outputFormat)).getMessage());
	}

	@Test
	public void simpleStringIsTheTranscriptOrTheFilename() throws SayItSmartException
	{
		// In tts the simple string stays untrimmed and is flagged as SSML, while tts_no_ssml
		// leaves the flag off. In files the string is trimmed and used as the filename.
		assertEquals("null= Hello *", play(" Hello ", "simple", "tts"));
		assertEquals("null=Hello", play("Hello", "simple", "tts_no_ssml"));
		assertEquals("greeting.wav=null", play(" greeting.wav ", "simple", "files"));
		assertError("SayItSmart Error - CustomContent: The filename cannot be an empty string or contain only whitespace. The filename entered was \"  \".",
					 "  ", "simple", "files");
	}

	@Test
	public void complexStringPairsFilesWithTranscripts() throws SayItSmartException
	{
		// Three pairs, split on ||| and then on ::: are a.wav with Hello, an empty file with
		// World, and a space-padded b.wav with an empty transcript. The expected output shows
		// empty parts become null and the filename trimmed.
		String data = "a.wav:::Hello|||:::World|||  b.wav  :::";

		assertEquals("a.wav=Hello* null=World* b.wav=null*", play(data, "complex", "standard"));
		assertEquals("a.wav=Hello null=World b.wav=null", play(data, "complex", "standard_no_ssml"));
		// tts joins the two non-null transcripts with a space into one item, and files drops the
		// pair that has no file.
		assertEquals("null=Hello World*", play(data, "complex", "tts"));
		assertEquals("a.wav=null b.wav=null", play(data, "complex", "files"));
	}

	@Test
	public void malformedComplexStringThrows()
	{
		// The second pair, b.wav, has no ::: separator, so the whole string is rejected.
		assertError("SayItSmart Error - CustomContent: The complex string data passed as input, \"a.wav:::Hi|||b.wav\", must conform to the following format: " +
					 "\"FILE:::TTS|||...|||FILE:::TTS\" where FILE is a filename (or empty string) and TTS is a TTS phrase (or empty string). ",
					 "a.wav:::Hi|||b.wav", "complex", "standard");
	}

	@Test
	public void resultSetRowsAreFileThenTranscript() throws SayItSmartException
	{
		// Column 0 of a row is the file and column 1 the transcript. A blank file reads as null,
		// and the all-null row yields no item in any output.
		ResultSetList rows = new ResultSetList(new String[][] {{"a.wav", "Hello"}, {" ", "World"}, {"b.wav", null}, {null, null}});

		assertEquals("a.wav=Hello* null=World* b.wav=null*", play(rows, "resultset", "standard"));
		assertEquals("null=Hello World*", play(rows, "resultset", "tts"));
		assertEquals("a.wav=null b.wav=null", play(rows, "resultset", "files"));
	}

	@Test
	public void contentIsPlayedAsIsMergedAtPausesOrStrippedOfTranscripts() throws SayItSmartException
	{
		SayItSmartContent content = new SayItSmartContent("a.wav", "Hi", false);
		content.add(500);
		content.add("b.wav", "there", true);
		content.add(null, "now", false);
		content.add(250);
		content.add("c.wav", "bye", false);

		// With standard output the very same object comes back, not a copy.
		assertSame(content, literal.convertToFiles(content, "siscontent", "standard", "none"));
		// tts keeps the pauses and merges the items between two pauses into one transcript, each
		// piece preceded by a space. The middle group carries the SSML flag of b.wav's item.
		assertEquals("null= Hi ~500 null= there now* ~250 null= bye", play(content, "siscontent", "tts"));
		// files keeps every audio item and pause, even the one with no file, and clears all
		// transcripts.
		assertEquals("a.wav=null ~500 b.wav=null null=null ~250 c.wav=null", play(content, "siscontent", "files"));
		// The original content is unchanged after the tts and files calls.
		assertEquals("a.wav=Hi ~500 b.wav=there* null=now ~250 c.wav=bye", ContentText.of(content));
	}

	@Test
	public void arrayIsJoinedTranscriptsOrFilenames() throws SayItSmartException
	{
		// In tts, null and empty entries are skipped and the rest are joined with spaces. In files
		// each entry is trimmed and null is skipped, but a blank entry throws.
		assertEquals("null= a b*", play(new String[] {"a", null, "", "b"}, "array", "tts"));
		assertEquals("x.wav=null y.wav=null", play(new String[] {"x.wav", null, " y.wav "}, "array", "files"));
		assertError("SayItSmart Error - CustomContent: The filename cannot be an empty string or contain only whitespace. The filename entered was \" \".",
					 new String[] {"x.wav", " "}, "array", "files");
	}

	@Test
	public void wrongObjectOrUnknownInputFormatThrows()
	{
		// The array format needs a String[], and the message names the runtime class of what was
		// passed.
		assertError("SayItSmart Error - CustomContent: The object passed as input to the Literal Say It Smart plugin was not a String[] object, " +
					 "it was an instance of the class java.lang.String.", "x.wav", "array", "files");
		assertError("SayItSmart Error - CustomContent: The input format for the Literal Say It Smart plugin, xml was not recognized.", "x", "xml", "tts");
	}
}
