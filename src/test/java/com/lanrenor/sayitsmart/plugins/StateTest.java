/*
 * Checks that the state plugin maps a two-letter abbreviation, in any case and with spaces around
 * it, to a file named for the state and its spoken name. It also checks that unknown abbreviations
 * throw and that every file it can return is listed in the standard fileset.
 */
package com.lanrenor.sayitsmart.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lanrenor.server.sayitsmart.SayItSmartException;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class StateTest
{
	private final LanrenorSayItSmartState state = new LanrenorSayItSmartState();

	private String play(String abbreviation) throws SayItSmartException
	{
		return ContentText.of(state.convertToFiles(abbreviation, "state_abbreviation", "state_name", "standard"));
	}

	@Test
	public void abbreviationInAnyCaseGivesTheStateFileAndSpokenName() throws SayItSmartException
	{
		assertEquals("new_york=new york", play(" ny "));
		assertEquals("quebec=quebec", play("Qc"));

		// Under the Turkish locale, case conversion maps 'i' to a dotted capital I, so this checks
		// the lookup does not rely on the default locale. The finally block restores the default
		// for other tests.
		Locale locale = Locale.getDefault();
		Locale.setDefault(new Locale("tr", "TR"));
		try
		{
			assertEquals("illinois=illinois", play("il"));
		}
		finally
		{
			Locale.setDefault(locale);
		}
	}

	@Test
	public void unknownAbbreviationThrows()
	{
		assertEquals("SayItSmart Error - State: The data passed as input: \"XX\", must conform to the following format: " +
					 "  A two letter abbreviation of the state (case insensitive).  e.g. ny, Ny, nY, or NY",
					 assertThrows(SayItSmartException.class, () -> play("XX")).getMessage());
	}

	@Test
	public void everyStateFileIsInTheFileset() throws SayItSmartException
	{
		List contents = Arrays.asList(state.getFilesetContents("standard"));
		int states = 0;

		// Tries all 676 upper-case letter pairs. The empty catch skips the rejected ones, and each
		// accepted pair must name a file in the fileset.
		for(char first = 'A'; first <= 'Z'; first++)
		{
			for(char second = 'A'; second <= 'Z'; second++)
			{
				try
				{
					String file = state.convertToFiles("" + first + second, "state_abbreviation", "state_name", "standard").getFilename(0);
					assertTrue(file, contents.contains(file));
					states++;
				}
				catch(SayItSmartException unknown)
				{
				}
			}
		}
		// The count pins how many abbreviations are recognised, so adding or removing a state
		// requires changing it.
		assertEquals(75, states);
	}
}
