/*
 * Builds the profile view from the values DemoApplication holds, then routes the clicks. The sex,
 * birthday and nick rows each get their own listener object built with this fragment, while
 * avatar, hobbies and logout share onClick. A picked photo or hobby list comes back through
 * onActivityResult. Every server request is started on a new Thread, so the click handlers return
 * at once.
 */
package com.easemob.chatuidemo.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoApplication;
import com.renrizo.activity.R;

/**
 * The profile settings: avatar, nick, sex, birthday, city and hobbies, each sent to the server when
 * changed, and logout. Its listeners are the SettingsFragment$N classes beside it, so this class
 * declares no anonymous class of its own.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {
	/**
	 * Request codes that let onActivityResult tell the photo pick from the hobby pick.
	 */
	private static final int PICK_PHOTO = 1;
	private static final int PICK_HOBBIES = 2;

	/** The key of the uploaded avatar, which edithead sends. */
	String key;
	/**
	 * Made in a field initializer, so it is bound to the looper of the thread that constructs the
	 * fragment.
	 */
	Handler handler = new SettingsFragment$1(this);
	WheelMain WheelMain;
	TextView date, mDateBirth, mCity, fragment_sex;
	View unwrite_birthday, unwrite_city, edit_sex;
	String mCurrentProviceName, mCurrentCityName;
	Dialog mWheelDialog;
	private TextView mNick, mHobby;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_settings, container, false);
		DemoApplication app = DemoApplication.getInstance();
		mNick = (TextView) view.findViewById(R.id.settings_nick_text);
		mNick.setText(app.getNickname());
		fragment_sex = (TextView) view.findViewById(R.id.fragment_sex);
		// Sex is stored as a code: "1" shows 男, "2" shows 女, and anything else, null included,
		// shows nothing. Calling equals on the literal keeps a null value from throwing.
		fragment_sex.setText("1".equals(app.getSex()) ? "男" : "2".equals(app.getSex()) ? "女" : "");
		mDateBirth = (TextView) view.findViewById(R.id.settings_birthday_text);
		mDateBirth.setText(app.getBrithday());
		unwrite_birthday = view.findViewById(R.id.unwrite_birthday);
		// The "not filled in" marker shows only while the birthday is null or empty. For example,
		// "" shows it and "1990-01-01" hides it.
		unwrite_birthday.setVisibility(TextUtils.isEmpty(app.getBrithday()) ? View.VISIBLE : View.GONE);
		mCity = (TextView) view.findViewById(R.id.settings_city_text);
		mCity.setText(app.getAddress());
		unwrite_city = view.findViewById(R.id.unwrite_city);
		unwrite_city.setVisibility(TextUtils.isEmpty(app.getAddress()) ? View.VISIBLE : View.GONE);
		mHobby = (TextView) view.findViewById(R.id.settings_hobby_text);
		mHobby.setText(app.getHobbis());
		edit_sex = view.findViewById(R.id.edit_sex);
		edit_sex.setOnClickListener(new SettingsFragment$2(this));
		view.findViewById(R.id.settings_birthday).setOnClickListener(new SettingsFragment$4(this));
		view.findViewById(R.id.settings_nick).setOnClickListener(new SettingsFragment$5(this));
		// These three rows share this fragment's onClick, which tells them apart by view id.
		view.findViewById(R.id.settings_avatar).setOnClickListener(this);
		view.findViewById(R.id.settings_hobby).setOnClickListener(this);
		view.findViewById(R.id.settings_logout).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.settings_avatar:
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
			break;
		case R.id.settings_hobby:
			startActivityForResult(new Intent(getActivity(), InterestActivity.class), PICK_HOBBIES);
			break;
		case R.id.settings_logout:
			// The progress dialog stays up while logout runs, and the callback object gets both
			// this fragment and the dialog.
			ProgressDialog dialog = ProgressDialog.show(getActivity(), null, getString(R.string.settings_logging_out));
			DemoApplication.getInstance().logout(new SettingsFragment$14(this, dialog));
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For a photo, only the presence of data is checked, not resultCode.
		if (requestCode == PICK_PHOTO && data != null) {
			// The upload token comes back to the handler, which uploads the picture.
			new Thread(new SettingsFragment$11(this)).start();
		} else if (requestCode == PICK_HOBBIES && resultCode == 1) {
			// The hobby screen answers with result code 1 and the chosen hobbies in
			// "interest_save". They are saved in DemoApplication and shown before the server
			// request starts.
			String hobbies = data.getStringExtra("interest_save");
			DemoApplication.getInstance().setHobbis(hobbies);
			mHobby.setText(hobbies);
			new Thread(new SettingsFragment$12(this)).start();
		}
	}

	/** Sends the uploaded avatar's key to the server. */
	void edithead() {
		// Returns at once, because the request runs on its own thread.
		new Thread(new SettingsFragment$10(this)).start();
	}

	/** Sends the chosen sex ("1" male) to the server. */
	void editsex(String index) {
		// index is handed to the request as it is, for example "1" for male.
		new Thread(new SettingsFragment$16(this, index)).start();
	}
}
