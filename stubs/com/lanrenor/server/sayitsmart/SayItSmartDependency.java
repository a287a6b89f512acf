package com.lanrenor.server.sayitsmart;

import java.util.LinkedHashMap;

/**
 * Stand-in for the host's API (the voice application server's Say It Smart package), written from
 * what the plugins call: which children (output formats, or filesets) each parent (an input format,
 * or an output format) allows, parents and children in the order given.
 */
public class SayItSmartDependency
{
	private LinkedHashMap<String, String[]> dependencies = new LinkedHashMap<String, String[]>();

	public SayItSmartDependency(String parent, String child)
	{
		addParent(parent, child);
	}

	public SayItSmartDependency(String parent, String[] children)
	{
		addParent(parent, children);
	}

	public void addParent(String parent, String child)
	{
		addParent(parent, new String[] {child});
	}

	public void addParent(String parent, String[] children)
	{
		dependencies.put(parent, children);
	}

	public String[] getParents()
	{
		return dependencies.keySet().toArray(new String[0]);
	}

	public String[] getChildren(String parent)
	{
		return dependencies.get(parent);
	}
}
