/*
 * Shows the registration agreement page from Path.ChkPro in a WebView and lets the user leave it.
 * JavaScript is enabled, an object is exposed to the page under the name "RegisterChkPro", and
 * page alerts are logged and confirmed rather than shown. The back button, the agree button and
 * the hardware back key each finish the activity, returning to the screen that started it.
 */
package com.alnetec.register;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.easemob.chatuidemo.activity.BaseActivity;
import com.renrizo.activity.R;
import com.alnetec.util.Path;

import java.util.HashMap;

public class RegisterChkPro extends BaseActivity {

	private Handler mHandler;
	private static final String LOG_TAG = "WebView";

	private Button mBtnLeft;

	private Button mReg_agree;

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		setContentView(R.layout.chkpro);
		mHandler = new Handler();
		findView();
		onClick();

		webView = ((WebView) findViewById(R.id.registagree_web));
		// Scripts on the page can run and may open windows through window.open without a user
		// gesture.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// The page reaches this object as window.RegisterChkPro.
		webView.addJavascriptInterface(new ProJavaScriptInterface(),
				"RegisterChkPro");
		webView.setWebChromeClient(new MyWebChromeClient());
		webView.loadUrl(Path.ChkPro);
	}

	private void findView() {
		mBtnLeft = (Button) findViewById(R.id.btnleft);
		mBtnLeft.setText("返回");

		mReg_agree = (Button) findViewById(R.id.reg_agree);
	}

	private void onClick() {
		// Both buttons only call finish, so agreeing returns to the previous screen like going
		// back.
		mBtnLeft.setOnClickListener(new FirstClickListener(this));
		mReg_agree.setOnClickListener(new SecondClickListener(this));
	}

	static class FirstClickListener implements OnClickListener {
		final RegisterChkPro activity;
		FirstClickListener(RegisterChkPro activity) {
			this.activity = activity;
		}

		public void onClick(View v) {
			activity.finish();
		}

		static class FirstEventHandler extends EventHandler {

			final FirstClickListener listener;

			FirstEventHandler(FirstClickListener listener) {
				this.listener = listener;
			}

			public void afterEvent(int event, int result, Object data) {
				if (result == SMSSDK.RESULT_COMPLETE) {
					@SuppressWarnings("unchecked")
					HashMap<String, Object> phoneMap = (HashMap<String, Object>) data;
					String country = (String) phoneMap.get("country");
					String phone = (String) phoneMap.get("phone");
				}
			}
		}
	}

	static class SecondClickListener implements OnClickListener {
		final RegisterChkPro activity;
		SecondClickListener(RegisterChkPro activity) {
			this.activity = activity;
		}

		public void onClick(View v) {
			activity.finish();
		}

		static class SecondEventHandler extends EventHandler {

			final SecondClickListener listener;

			SecondEventHandler(SecondClickListener listener) {
				this.listener = listener;
			}

			public void afterEvent(int event, int result, Object data) {
				if (result == SMSSDK.RESULT_COMPLETE) {
					@SuppressWarnings("unchecked")
					HashMap<String, Object> phoneMap = (HashMap<String, Object>) data;
					String country = (String) phoneMap.get("country");
					String phone = (String) phoneMap.get("phone");
				}
			}
		}
	}

	static class ThirdEventHandler extends EventHandler {
		final RegisterChkPro activity;
		ThirdEventHandler(RegisterChkPro activity) {
			this.activity = activity;
		}

		public void afterEvent(int event, int result, Object data) {
			if (result == SMSSDK.RESULT_COMPLETE) {
			}
		}
	}

	final class MyWebChromeClient extends WebChromeClient {
		@Override
		public boolean onJsAlert(WebView view, String url, String message,
				JsResult jsResult) {
			// Confirming the result and returning true marks the alert as handled, so no dialog
			// appears and the page script continues.
			Log.d(LOG_TAG, message);
			jsResult.confirm();
			return true;
		}
	}

	final class ProJavaScriptInterface {
		public void clickOnAndroid() {
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 点击返回键时执行
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Finishes, then still passes the key on to the default handling.
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
