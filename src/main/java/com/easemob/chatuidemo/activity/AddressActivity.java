/*
 * Builds the invite-from-contacts screen once, in onCreate: each non-null phone number in the
 * device contacts becomes a name/number map, maps whose number equals the login of an entry in
 * AddContactActivity.registeds are dropped, and the rest go into an AddressesAdapter. The back
 * button, list taps and search box get listener objects that hold this activity and reach its list
 * view, adapter and keyboard hiding through the static access$ methods.
 */
package com.easemob.chatuidemo.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.adapter.AddressesAdapter;
import com.renrizo.activity.R;
import com.alnetec.util.registed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**手机通讯录邀请朋友页面**/
public class AddressActivity extends BaseActivity {
	private ListView addresseslist;
	private AddressesAdapter adapter;
	private List<registed> registeds = new ArrayList<registed>();
	private LinearLayout back;
	private Bitmap photo;
	private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	private InputMethodManager manager;
	private EditText search;
	private static final String[] PHONES_PROJECTION = new String[] { Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID, Phone.CONTACT_ID };

	// accessors used by the listener classes
	static ListView access$2(AddressActivity activity) {
		return activity.addresseslist;
	}

	static AddressesAdapter access$1(AddressActivity activity) {
		return activity.adapter;
	}

	static void access$0(AddressActivity activity) {
		activity.hideKeyboard();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DemoApplication.getInstance().AddActivity(this);
		this.setTopBackground();
		setContentView(R.layout.add_addresses_list);
		manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
		addresseslist = (ListView) this.findViewById(R.id.no_regist);
		addresseslist.setSelector(R.color.white);
		back = (LinearLayout) this.findViewById(R.id.regist_setpass_back);
		search = (EditText) this.findViewById(R.id.search);
		back.setOnClickListener(new AddressActivity$1(this));
		// getAddressesList fills and returns this same field list, so the assignment keeps the
		// same object.
		list = getAddressesList();
		// This is a reference to AddContactActivity's static list, not a copy, so the loop
		// below only reads that shared list.
		registeds = AddContactActivity.registeds;
		// drop contacts that are already registered
		for (int a = 0; a < list.size() && registeds.size() > 0; a++) {
			// Removing at index a shifts the next entry into a; a-- and break make the outer a++
			// land on that index again. Example: [A, B, C] with B registered removes B at a=1,
			// then checks C at a=1.
			for (int i = 0; a < list.size() && i < registeds.size(); i++) {
				// Exact string equality, so a login differing from the stored number by any
				// character, spaces aside, is not matched.
				if (list.get(a).get("number").equals(registeds.get(i).getLogin())) {
					list.remove(list.get(a));
					a--;
					break;
				}
			}
		}
		adapter = new AddressesAdapter(this, list, AddressActivity.this, 2);
		addresseslist.setAdapter(adapter);
		addresseslist.setSelector(R.color.white);
		addresseslist.setOnItemClickListener(new AddressActivity$2(this));
		search.addTextChangedListener(new AddressActivity$3(this));

	}

	private List<Map<String, Object>> getAddressesList() {
		ContentResolver cr = this.getContentResolver();// 通过getContentResolver方法获得一个内容提供者的对象
		// No selection, so each row of the phone table comes back; a contact with two numbers
		// yields two maps.
		Cursor cursor = cr.query(Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);// 通过获得的内容提供者的对象，执行查询的操作，获得结果集
		Log.i("cursor", String.valueOf(cursor));
		if (cursor != null) {// 判断结果集是否为空
			while (cursor.moveToNext()) {// 通过结果集的moveToNext方法让游标一行一行的往下移动，知道最后
				String number = cursor.getString(cursor.getColumnIndex(Phone.NUMBER));
				// Rows without a number are skipped, so every map has a non-null "number" for the
				// equals call in onCreate.
				if (number != null) {
					Map<String, Object> map = new HashMap<String, Object>();
					// Only spaces are stripped after formatting: a formatted "555 0100" is stored
					// as "5550100", while other separators the formatter adds stay.
					number = PhoneNumberUtils.formatNumber(number).replaceAll(" ", "");
					map.put("number", number);
					String name = cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME));
					map.put("name", name);
					long contactid = cursor.getLong(cursor.getColumnIndex(Phone.CONTACT_ID));
					Long photoid = cursor.getLong(cursor.getColumnIndex(Photo.PHOTO_ID));
					list.add(map);
				}
			}
			cursor.close();
		}
		return list;
	}

	private void hideKeyboard() {
		// 隐藏软键盘
		if (this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (this.getCurrentFocus() != null)
				manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
