/*
 * Holds public socket and object-stream fields plus a static ip string for other classes to fill
 * in and read. The constructor opens nothing, and close is a native method listed in the static
 * block's registration.
 */
package com.alnetec.mytracks.util;

import com.ali.fixHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

public class NetWork {
	
	public Socket client = null;
	public ObjectOutputStream oout = null; 
	public ObjectInputStream oin = null;
	public InputStream in_p;
	public OutputStream out_p;
	public static String ip;

	// Registers the hotfix-provided implementations of this class's methods
	static {
		fixHelper.fixfunc(new int[]{1637, 1638});
	}

public NetWork() throws UnknownHostException, IOException{
	
	
}


public native void close()throws IOException;

}
