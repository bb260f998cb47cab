/*
 * Message record for the Jockey bridge: a type, a numeric id, a key-value payload and a host.
 */
package com.zenrilix;

import com.ali.fixHelper;

import java.util.Map;

public class JockeyWebViewPayload{
	public String type;
	public int id;
	public Map<Object,Object> payload;
	String host;
	
	static
	{
		fixHelper.fixfunc(new int[]{93, 1});
	}
	 
}
