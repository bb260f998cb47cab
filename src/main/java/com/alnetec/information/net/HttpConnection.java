/*
 * Declares an HTTP client whose methods are all native. The public methods take an HttpRequest and
 * return an HttpResponse, the body as a String, or a boolean for a file download. The private ones
 * prepare an HttpURLConnection, write a request body, read content, save to a File and copy
 * between streams.
 */
package com.alnetec.information.net;

import com.ali.fixHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class HttpConnection {

	@SuppressWarnings("unused")
	private static final String TAG = HttpConnection.class.getSimpleName();

	static {
		fixHelper.fixfunc(new int[]{6826, 6827, 6828, 6829, 6830, 6831, 6832, 6833, 6834});
	}

	public native HttpResponse getResponse(HttpRequest request);

	private native void writeOutputStream(HttpURLConnection connection,
			String content);

	private native String getContent(HttpURLConnection conn) throws IOException;

	private native HttpURLConnection prepareConnection(HttpRequest request)
			throws IOException;

	private native boolean saveToFile(HttpURLConnection connection, File file)
			throws IOException;

	public native String getContent(HttpRequest request);

	public native boolean downloadFile(HttpRequest request, File requestFile);

	private native int copy(InputStream input, OutputStream output)
			throws IOException;

}
