/*
 * Handles file-upload requests from a WebView page. The openFileChooser overloads store a
 * single-Uri callback and open the photo picker through PhotoUtils. onShowFileChooser stores a
 * multi-Uri callback and instead sends a selectPhoto event to the page through Jockey. Both
 * callbacks stay in public fields for other code to answer once a file is chosen.
 */
package com.alnetec.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenrilix.Jockey;

import org.json.JSONObject;

/**
 * android代码打开文件选择器代码
 */ 
public class JocekWebOpenFileWebChromeClient extends WebChromeClient
{
	private WebView webView;
	public final static int REQUEST_FILE_PICKER = 1;
	private Activity mContext;
	private Jockey jockey;
	public ValueCallback<Uri> mFilePathCallback;
	public ValueCallback<Uri[]> mFilePathCallbacks;
	public JocekWebOpenFileWebChromeClient(Jockey jockey, WebView webView, Activity context)
	{
		this.jockey = jockey;
		this.webView = webView;
		this.mContext = context;
	}

	/*
	 * Callin it for <5.0
	 *
	 */
	
	public void openFileChooser(ValueCallback<Uri> uploadMsg)
	{
		mFilePathCallback = uploadMsg;
		PhotoUtils.selectPhoto(mContext);
	}

	/**
	 * Callin for < 5.0.
	 *
	 */
	
	public void openFileChooser(ValueCallback uploadMsg, String acceptType)
	{
		mFilePathCallback = uploadMsg;
		PhotoUtils.selectPhoto(mContext);
	}

	/**
	 * Callin too 4.1
	 */
	
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
	{
		mFilePathCallback = uploadMsg;
		PhotoUtils.selectPhoto(mContext);
	}

	/**
	 * Callin for > 5.0
	 */
	@SuppressLint("NewApi")
	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
			WebChromeClient.FileChooserParams fileChooserParams)
	{
		mFilePathCallbacks = filePathCallback;
		jockey.send("selectPhoto", webView, new JSONObject());
		// Returning true tells WebView that the request is being handled, so the stored callback
		// has to be invoked later for the page's chooser to finish.
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{
	}
}
