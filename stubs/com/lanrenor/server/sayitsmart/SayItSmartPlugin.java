package com.lanrenor.server.sayitsmart;

/**
 * Stand-in for the host's API (the voice application server's Say It Smart package), written from
 * what the plugins call: what the host asks of every plugin it loads.
 */
public interface SayItSmartPlugin
{
	public SayItSmartDisplay getDisplayInformation() throws SayItSmartException;

	public SayItSmartDependency getFormatDependencies() throws SayItSmartException;

	public SayItSmartDependency getFilesetDependencies() throws SayItSmartException;

	public SayItSmartContent convertToFiles(Object data, String inputFormat, String outputFormat, String fileset) throws SayItSmartException;

	public SayItSmartContent convertToTTS(Object data, String inputFormat, String outputFormat, String fileset) throws SayItSmartException;

	public String[] getFilesetContents(String fileset) throws SayItSmartException;
}
