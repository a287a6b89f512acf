package com.lanrenor.server.sayitsmart;

import java.util.ArrayList;

/**
 * Stand-in for the host's API (the voice application server's Say It Smart package), written from
 * what the plugins call: the ordered list of what is played, each item either a pause or an audio
 * file with its TTS transcript.
 */
public class SayItSmartContent
{
	private ArrayList<Item> items = new ArrayList<Item>();

	private static class Item
	{
		String filename;
		String transcript;
		boolean ssml;
		int pauseLength = -1;
	}

	public SayItSmartContent()
	{
	}

	public SayItSmartContent(String filename, String transcript, boolean containsSSML)
	{
		add(filename, transcript, containsSSML);
	}

	public void add(String filename, String transcript, boolean containsSSML)
	{
		Item item = new Item();
		item.filename = filename;
		item.transcript = transcript;
		item.ssml = containsSSML;
		items.add(item);
	}

	public void add(int pauseLength)
	{
		Item item = new Item();
		item.pauseLength = pauseLength;
		items.add(item);
	}

	public int size()
	{
		return items.size();
	}

	public boolean isPause(int i)
	{
		return item(i).pauseLength >= 0;
	}

	public int getPauseLength(int i)
	{
		return item(i).pauseLength;
	}

	public String getFilename(int i)
	{
		return item(i).filename;
	}

	public String getTranscript(int i)
	{
		return item(i).transcript;
	}

	public boolean containsSSML(int i)
	{
		return item(i).ssml;
	}

	private Item item(int i)
	{
		return items.get(i);
	}
}
