package com.lanrenor.server.sayitsmart;

/**
 * Stand-in for the host's API (the voice application server's Say It Smart package), written from
 * what the plugins call: the base class that the plugins extend.
 */
abstract public class SayItSmartBase implements SayItSmartPlugin
{
	/**
	 * The spoken word of each digit, indexed by its value.
	 */
	public static String[] DIGITS = {"zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine"};

	/**
	 * Throws naming the first argument that is null.
	 */
	public void validateArguments(Object data, String inputFormat, String outputFormat, String fileset) throws SayItSmartException
	{
		String missing = null;

		if(data == null)
			missing = "data passed as input";
		else if(inputFormat == null)
			missing = "input format";
		else if(outputFormat == null)
			missing = "output format";
		else if(fileset == null)
			missing = "fileset";

		if(missing != null)
			throw new SayItSmartException("SayItSmart Error: The " + missing + " cannot be null.");
	}

	/**
	 * Returns the header, each style in double quotes separated by commas, then the footer.
	 */
	public String createError(String header, String[] styles, String footer)
	{
		StringBuilder error = new StringBuilder(header);

		for(int i = 0; i < styles.length; i++)
		{
			if(i > 0)
				error.append(", ");
			error.append('"').append(styles[i]).append('"');
		}
		return error.append(footer).toString();
	}

	/**
	 * Called when recorded audio is off: the content of convertToFiles with the file names dropped,
	 * keeping the pauses and every item that has a transcript.
	 */
	public SayItSmartContent convertToTTS(Object data, String inputFormat, String outputFormat, String fileset) throws SayItSmartException
	{
		SayItSmartContent content = convertToFiles(data, inputFormat, outputFormat, fileset);
		SayItSmartContent toReturn = new SayItSmartContent();

		for(int i = 0; i < content.size(); i++)
		{
			if(content.isPause(i))
				toReturn.add(content.getPauseLength(i));
			else if(content.getTranscript(i) != null)
				toReturn.add(null, content.getTranscript(i), content.containsSSML(i));
		}
		return toReturn;
	}
}
