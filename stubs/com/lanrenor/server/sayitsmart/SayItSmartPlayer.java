package com.lanrenor.server.sayitsmart;

import java.util.List;

/**
 * Stand-in for the host (the voice application server), which is not rebuilt here: it loads a
 * plugin by its class name and, from the command line, prints what the designer shows of it, or
 * the content that the server would play for one piece of data.
 *
 *   SayItSmartPlayer <plugin class>
 *   SayItSmartPlayer <plugin class> <input format> <output format> <fileset> <data> [--tts]
 */
public class SayItSmartPlayer
{
	public static void main(String[] args) throws Exception
	{
		if(args.length != 1 && args.length != 5 && !(args.length == 6 && "--tts".compareTo(args[5]) == 0))
		{
			System.err.println("Usage: SayItSmartPlayer <plugin class> [<input format> <output format> <fileset> <data> [--tts]]");
			System.exit(2);
		}

		SayItSmartPlugin plugin = (SayItSmartPlugin)Class.forName(args[0]).getDeclaredConstructor().newInstance();

		try
		{
			if(args.length == 1)
				printDesignerView(plugin);
			else if(args.length == 6)
				printContent(plugin.convertToTTS(args[4], args[1], args[2], args[3]));
			else
				printContent(plugin.convertToFiles(args[4], args[1], args[2], args[3]));
		}
		catch(SayItSmartException e)
		{
			System.err.println(e.getMessage());
			System.exit(1);
		}
	}

	private static void printDesignerView(SayItSmartPlugin plugin) throws SayItSmartException
	{
		SayItSmartDisplay display = plugin.getDisplayInformation();

		System.out.println(display.getName() + " - " + display.getDisplayName());
		System.out.println("  " + display.getDescription());
		printNames("Input formats:", display.getInputFormats());
		printNames("Output formats:", display.getOutputFormats());
		printNames("Filesets:", display.getFilesets());
		printDependency("Format dependencies (input format -> output formats):", plugin.getFormatDependencies());
		printDependency("Fileset dependencies (output format -> filesets):", plugin.getFilesetDependencies());

		System.out.println("Fileset contents:");
		for(String[] fileset : display.getFilesets())
		{
			String[] contents = plugin.getFilesetContents(fileset[0]);
			System.out.println("  " + fileset[0] + ": " + (contents == null ? "no files" : String.join(", ", contents)));
		}
	}

	private static void printNames(String title, List<String[]> names)
	{
		System.out.println(title);
		for(String[] name : names)
			System.out.println("  " + name[0] + " - " + name[1]);
	}

	private static void printDependency(String title, SayItSmartDependency dependency)
	{
		System.out.println(title);
		for(String parent : dependency.getParents())
			System.out.println("  " + parent + " -> " + String.join(", ", dependency.getChildren(parent)));
	}

	private static void printContent(SayItSmartContent content)
	{
		for(int i = 0; i < content.size(); i++)
		{
			if(content.isPause(i))
				System.out.println("pause " + content.getPauseLength(i) + " ms");
			else
				System.out.println("audio file=" + content.getFilename(i) +
								   " transcript=" + (content.getTranscript(i) == null ? "null" : "\"" + content.getTranscript(i) + "\"") +
								   (content.containsSSML(i) ? " (SSML)" : ""));
		}
	}
}
