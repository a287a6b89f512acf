/*
 * Checks, for each of the eight plugins, that what the designer shows agrees with the plugin's
 * dependencies. Every parent of the format dependency must be a declared input format, and each of
 * its children a declared output format. Every parent of the fileset dependency must be a declared
 * output format, and each child a declared fileset. names reduces the declared triples to names,
 * and assertDeclared walks one dependency.
 */
package com.lanrenor.sayitsmart.plugins;

import static org.junit.Assert.assertTrue;

import com.lanrenor.server.sayitsmart.ConvertedLanrenorSayItSmartPlugin;
import com.lanrenor.server.sayitsmart.SayItSmartDependency;
import com.lanrenor.server.sayitsmart.SayItSmartDisplay;
import com.lanrenor.server.sayitsmart.SayItSmartPlugin;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The designer's dropdowns: every name a dependency or convertFileset gives must be declared.
 */
public class DesignerViewTest
{
	/**
	 * Keeps element 0 of each {name, display name, description} triple, since dependencies refer
	 * to formats and filesets by name.
	 */
	private static List<String> names(List<String[]> declared)
	{
		List<String> names = new ArrayList<String>();
		for(String[] name : declared)
			names.add(name[0]);
		return names;
	}

	/**
	 * A failure message names the plugin and parent, plus the child when a child is missing, so
	 * the first undeclared pair is identifiable.
	 */
	private static void assertDeclared(String plugin, SayItSmartDependency dependency, List<String> parents, List<String> children)
	{
		for(String parent : dependency.getParents())
		{
			assertTrue(plugin + ": " + parent, parents.contains(parent));
			for(String child : dependency.getChildren(parent))
				assertTrue(plugin + ": " + parent + " -> " + child, children.contains(child));
		}
	}

	@Test
	public void everyDependencyAndConvertedFilesetIsDeclared() throws Exception
	{
		SayItSmartPlugin[] plugins = {new LanrenorSayItSmartCreditCard(), new LanrenorSayItSmartDigit(), new LanrenorSayItSmartFile(),
									  new LanrenorSayItSmartLiteral(), new LanrenorSayItSmartPhone(), new LanrenorSayItSmartSocialSecurity(),
									  new LanrenorSayItSmartState(), new LanrenorSayItSmartString()};

		for(SayItSmartPlugin plugin : plugins)
		{
			SayItSmartDisplay display = plugin.getDisplayInformation();
			List<String> outputs = names(display.getOutputFormats());
			List<String> filesets = names(display.getFilesets());

			assertDeclared(display.getName(), plugin.getFormatDependencies(), names(display.getInputFormats()), outputs);
			assertDeclared(display.getName(), plugin.getFilesetDependencies(), outputs, filesets);
			// Old fileset 1 is converted with the first output format and must land on a declared
			// fileset; outputs.get(0) needs at least one output format.
			if(plugin instanceof ConvertedLanrenorSayItSmartPlugin)
				assertTrue(display.getName(), filesets.contains(((ConvertedLanrenorSayItSmartPlugin)plugin).convertFileset(1, outputs.get(0))));
		}
	}
}
