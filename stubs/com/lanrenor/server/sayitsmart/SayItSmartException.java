package com.lanrenor.server.sayitsmart;

/**
 * Stand-in for the host's API (the voice application server's Say It Smart package), written from
 * what the plugins call: the error a plugin throws when it cannot convert its data.
 */
public class SayItSmartException extends Exception
{
	public SayItSmartException(String message)
	{
		super(message);
	}
}
