package com.lanrenor.server.sayitsmart;

/**
 * Stand-in for the host's API (the voice application server's Say It Smart package), written from
 * what the plugins call: a plugin that maps an old numbered fileset to one of its fileset names.
 */
public interface ConvertedLanrenorSayItSmartPlugin
{
	public String convertFileset(int oldFileset, String outputFormat);
}
