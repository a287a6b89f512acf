package com.lanrenor.server.sayitsmart;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's API (the voice application server's Say It Smart package), written from
 * what the plugins call: what the designer shows of a plugin. Each format and fileset is kept, in
 * the order added, as {name, display name, description}.
 */
public class SayItSmartDisplay
{
	private String name;
	private String displayName;
	private String description;

	private List<String[]> inputFormats = new ArrayList<String[]>();
	private List<String[]> outputFormats = new ArrayList<String[]>();
	private List<String[]> filesets = new ArrayList<String[]>();

	public SayItSmartDisplay(String name, String displayName, String description)
	{
		this.name = name;
		this.displayName = displayName;
		this.description = description;
	}

	public void addInputFormat(String name, String displayName, String description)
	{
		inputFormats.add(new String[] {name, displayName, description});
	}

	public void addOutputFormat(String name, String displayName, String description)
	{
		outputFormats.add(new String[] {name, displayName, description});
	}

	public void addFileset(String name, String displayName, String description)
	{
		filesets.add(new String[] {name, displayName, description});
	}

	public String getName()
	{
		return name;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public String getDescription()
	{
		return description;
	}

	public List<String[]> getInputFormats()
	{
		return inputFormats;
	}

	public List<String[]> getOutputFormats()
	{
		return outputFormats;
	}

	public List<String[]> getFilesets()
	{
		return filesets;
	}
}
