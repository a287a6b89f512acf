package com.lanrenor.sayitsmart.plugins;

import com.lanrenor.server.sayitsmart.SayItSmartContent;

/**
 * Writes content as one line for assertions: an audio item as file=transcript, with a trailing *
 * when it holds SSML, and a pause as ~length.
 */
class ContentText
{
	static String of(SayItSmartContent content)
	{
		StringBuilder text = new StringBuilder();

		for(int i = 0; i < content.size(); i++)
		{
			if(i > 0)
				text.append(' ');
			if(content.isPause(i))
				text.append('~').append(content.getPauseLength(i));
			else
				text.append(content.getFilename(i)).append('=').append(content.getTranscript(i)).append(content.containsSSML(i) ? "*" : "");
		}
		return text.toString();
	}
}
