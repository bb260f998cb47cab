package com.easemob.chatuidemo.activity;

import com.alnetec.util.registed;

import java.util.ArrayList;
import java.util.List;

/**
 * The add-contact screen. Of it only the list of address-book numbers that already belong to
 * users of the app is in the code: AddressActivity leaves them out of the SMS invitations.
 */
public class AddContactActivity extends BaseActivity {
	public static List<registed> registeds = new ArrayList<registed>();
}
