/*
 * Login screen that checks the entered phone number, then sends the sign-in request from a
 * background thread and lets LoginResultHandler deal with the reply. If the application already
 * reports a user name and a logged-in state, onCreate skips the layout, opens WelcomeActivity and
 * finishes. Otherwise findView creates both handlers and binds the views before OnClick attaches
 * listeners; this order matters because the listeners use those fields. Package-visible fields
 * such as currentUsername, handler, pd, username and progressShow are state that the helper
 * classes in this package read and write during the login flow.
 */
package com.alnetec.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.example.test.WelcomeActivity;
import com.alnetec.register.ForgetPassWord;
import com.alnetec.register.RegisterInputTel;
import com.easemob.chatuidemo.domain.User;
import com.renrizo.activity.R;

import java.io.InputStream;

/**
 * 登陆页面
 */
public class HXLoginActivity extends BaseActivity {
	private static final String Tag = "HXLoginActivity";
	private EditText passwordEditText;
	private EditText usernameEditText;
	private EditText mRegTelNum, mPas;
	private TextView mForgetPas, mAlert, login_ezgg;
	private LinearLayout ll_login;

	private String currentPassword;
	/**
	 * QueryThread also sends this value as the query condition. It is set only after the number
	 * passes the length check in login.
	 */
	String currentUsername;
	Handler mHandler;

	Button passView;

	Bitmap bitmap;
	InputStream is;
	byte[] data;
	public static final int REQUEST_CODE_SETNICK = 1;

	/**
	 * Progress dialog that LoginResultHandler creates when the status is 200. It is null until
	 * then, and LoginCallBack dismisses it later.
	 */
	ProgressDialog pd;
	String username;
	/**
	 * Receives what 1 from SignInRunnable and what 101 from QueryThread. It is created in findView
	 * before any click can start those threads.
	 */
	Handler handler;
	
	private boolean autoLogin;
	private Context context;
	/**
	 * Set true when the dialog is shown and false when the user cancels it. LoginCallBack returns
	 * early while it is false.
	 */
	boolean progressShow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 判断用户是否已经登录，如果已经登录，进行自动登录
		if (DemoApplication.getInstance().getUserName() != null
				&& DemoApplication.getInstance().isLogin() == true) {
			// The early return below keeps the layout, views and listeners from being set up on
			// this path.
			autoLogin = true;
			startActivity(new Intent(HXLoginActivity.this, WelcomeActivity.class));
			finish();
			return;
		}
		setTopBackground();
		setContentView(R.layout.login_layout);
		findView();
		OnClick();

	}

	private void findView() {
		handler = new LoginResultHandler(this);
		mHandler = new ProfileHandler(this);
		mRegTelNum = (EditText) findViewById(R.id.logintelnum);
		mPas = (EditText) findViewById(R.id.loginpassword);
		mForgetPas = (TextView) findViewById(R.id.mForgetPai);
		login_ezgg = (TextView) findViewById(R.id.login_ezgg);
		mAlert = (TextView) findViewById(R.id.mAlert);
		passwordEditText = (EditText) findViewById(R.id.loginpassword);
		passView = (Button) findViewById(R.id.passview);
		ll_login = (LinearLayout) findViewById(R.id.ll_login);
		context = HXLoginActivity.this;

	}

	private void OnClick() {
		mForgetPas.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(HXLoginActivity.this, ForgetPassWord.class));
			}
		});
		// 监听密码输入框
		passwordEditText.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
				// An empty password shows the alert and hides the show-password button. Any text
				// hides the alert and shows the button again.
				if (s.length() == 0) {
					mAlert.setText("不能为空");
					mAlert.setVisibility(View.VISIBLE);
					passView.setVisibility(View.GONE);
				} else {
					mAlert.setVisibility(View.GONE);
					passView.setVisibility(View.VISIBLE);
				}
			}
		});

		// 点击密码输入框后面的按钮，变换图片
		passView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				int action = event.getAction();

				// Holding the button shows the password in plain text. Lifting the finger or a
				// cancelled gesture both restore masking.
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					passView.setBackgroundResource(R.drawable.isshow);
					passwordEditText
							.setTransformationMethod(HideReturnsTransformationMethod
									.getInstance());
					break;

				case MotionEvent.ACTION_UP:
					passView.setBackgroundResource(R.drawable.noshow);
					passwordEditText
							.setTransformationMethod(PasswordTransformationMethod
									.getInstance());
					break;
				case MotionEvent.ACTION_CANCEL:
					passView.setBackgroundResource(R.drawable.noshow);
					passwordEditText
							.setTransformationMethod(PasswordTransformationMethod
									.getInstance());
					break;
				default:
					break;
				}
				// Returning true consumes the gesture, so this listener keeps receiving the UP or
				// CANCEL event that masks the password again.
				return true;
			}
		});
	}

	/**
	 * 登录
	 */
	public void login(View view) {
		Log.e("res", "login");

		// Only exactly 11 characters pass: 0 gives the empty message, and 10 or 12 gives the
		// invalid message.
		int length = mRegTelNum.getText().toString().length();
		// The alert is shown first and hidden only on the valid branch, so both error texts appear
		// without another visibility call.
		mAlert.setVisibility(View.VISIBLE);
		if (length == 0) {
			mAlert.setText("不能为空");
		} else if (length < 11 || length > 11) {
			mAlert.setText("不合法");
		} else {
			mAlert.setVisibility(View.GONE);
			// LoginResultHandler stores this as the user name once the sign-in succeeds.
			currentUsername = mRegTelNum.getText().toString();
			// 在后台线程提交登录请求
			new Thread(new SignInRunnable(this)).start();
		}

	}

	
	/**
	 * Returns true only when context is set, an active network exists and it reports available.
	 * Returns false in every other case.
	 */
	public boolean isNetworkConnected() {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager
					.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void register(View view) {
		startActivityForResult(new Intent(this, RegisterInputTel.class), 0);
	}
	
	// 获取用户信息
	final native void getUserinfo();
	final native void loginFailure2Umeng(long start, int code, String message);
	private native void login();
	
	final native void loginSuccess2Umeng(long start);
	protected native void setUserHearder(String username, User user);
	final native void Loginhuanxin();
	
}
