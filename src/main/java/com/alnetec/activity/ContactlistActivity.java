/*
 * Contact-list screen: builds a sorted, blacklist-filtered list from DemoApplication's contact
 * map, shows it through ContactAdapter with a search box and sidebar, and hands taps and long
 * presses to listener classes in this package. Delete and blacklist show a ProgressDialog and run
 * on a new Thread whose Runnable posts a success or failure Runnable back through runOnUiThread;
 * saving a remark also starts a thread. The adapter, made in onStart, wraps the same contactList
 * that getContactList clears and refills, so a refresh only needs notifyDataSetChanged.
 */
package com.alnetec.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekey.OnekeyShare;

import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.example.test.WelcomeActivity;
import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.widget.Sidebar;
import com.renrizo.activity.R;
import com.alnetec.shaishai.util.ContactAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 显示所有联系人的listview和搜索框
 */

public class ContactlistActivity extends BaseActivity {

	/**
	 * Stays null when onCreate skipped view setup; onStart checks it before attaching an adapter.
	 */
	private ListView listView;

	/**
	 * Last value passed to onHiddenChanged; false by default, so onResume refreshes until it is
	 * set to true.
	 */
	private boolean hidden;
	/**
	 * Blacklisted usernames read once in onCreate; getContactList drops every contact whose key is
	 * in this list.
	 */
	private List<String> blackList;
	RadioGroup radioGroup;
	private LinearLayout left;
	ImageButton clearSearch;
	SelectContanctNcik instance;
	/**
	 * Filled by RemarkConfirmListener and used there to choose between updating and inserting a
	 * remark.
	 */
	Map<String, String> nick_map;
	/**
	 * Built in onStart over contactList; refreshs returns early while it is still null.
	 */
	ContactAdapter adapter;
	
	private TextView mTitle;
	
	/**
	 * The adapter holds this same instance, so it is refilled in place and never replaced.
	 */
	private List<User> contactList;
	private Sidebar sidebar;

	/**
	 * Set by RemarkListener to the long-pressed user; RemarkConfirmListener reads its username
	 * when the remark is confirmed, so it must be set before that dialog opens.
	 */
	User user1;
	/**
	 * Created while the activity is constructed on the main thread, so blocks that
	 * SaveRemarkRunnable posts here from its background thread run on the UI thread.
	 */
	Handler handler = new ContactHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBackground();
		// A null bundle means a fresh start; a bundle carrying the isConflict flag written by
		// onSaveInstanceState skips all view setup.
		if (savedInstanceState == null || !savedInstanceState.getBoolean("isConflict", false)){
			getSystemService(Context.INPUT_METHOD_SERVICE);
			
			setContentView(R.layout.fragment_contact_list);
			
			mTitle = (TextView) findViewById(R.id.tv_title);
			mTitle.setText("好友");
			left=(LinearLayout) findViewById(R.id.left);
			left.setOnClickListener(new LeftClickListener(this));
			
			radioGroup=(RadioGroup)findViewById(R.id.chatmain_radiogroup);

			listView = (ListView) findViewById(R.id.list);
			sidebar = (Sidebar) findViewById(R.id.sidebar);
			
			blackList = EMContactManager.getInstance().getBlackListUsernames();
			
			// Must exist before getContactList, which clears it, and before onStart hands it to
			// the adapter.
			contactList = new ArrayList<User>();
			// 获取设置contactlist
			getContactList();
			
			EditText query = (EditText) findViewById(R.id.query);
			query.setHint("鸟人号/昵称");
			clearSearch = (ImageButton) findViewById(R.id.search_clear);
			clearSearch.setOnClickListener(new SearchClearListener(this, query));

			query.addTextChangedListener(new QueryTextWatcher(this, query));
			
			listView.setOnItemClickListener(new ItemClickListener(this));

			listView.setOnItemLongClickListener(new ItemLongClickListener(this));

			//注册上下文菜单
			registerForContextMenu(listView);

		}
	}

	/**
	 * 在子线程中保存备注，position为1表示该用户已有备注
	 */
	final void saveRemark(final int position,final String username,final String nick){		
		// No progress dialog here; SaveRemarkRunnable delays the database write by posting it
		// through handler.
		new Thread(new SaveRemarkRunnable(this,position,username,nick)).start();		
	}
	
	/**
	 * 把user移入到黑名单
	 */
	final void moveToBlacklist(final String username){
		final ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage("正在移入黑名单...");
		pd.setCanceledOnTouchOutside(false);
		pd.show();
		
		
		// The dialog travels with the runnable so the success or failure runnable can dismiss it
		// on the UI thread.
		new Thread(new BlacklistRunnable(this, username, pd)).start();
		
	}
	
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
		if (!hidden) {
			refreshs();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		
		if (!hidden) {
			refreshs();
		}
		
		//filter refresh;
		if (adapter != null ){
			// Reapplies the current search text so an active filter survives the list rebuild
			// above.
			adapter.getFilter().filter(ContactAdapter.text);
		}
	}

	//refresh
	private void refreshs() {
		// onStart runs before onResume, so adapter is null here only when listView was never set
		// up.
		if (adapter == null) {
			return;
		}
		getContactList();
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 删除联系人
	 */
	public void deleteContact(User tobeDeleteUser) {
		final ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage("正在删除...");
		pd.setCanceledOnTouchOutside(false);
		pd.show();

		final User tobeDeleteUser1 = tobeDeleteUser;
		new Thread(new DeleteContactRunnable(this, tobeDeleteUser1, pd)).start();

	}


	/**
	 * 刷新ui
	 */
	public void refresh() {
		try {
			// Lets worker threads call refresh; the rebuild and adapter notification run on the UI
			// thread.
			runOnUiThread(new RefreshRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取联系人列表，并过滤掉黑名单和排序
	 */
	final void getContactList() {
		// Cleared in place because the adapter shares this list.
		contactList.clear();
		Map<String, User> users = DemoApplication.getInstance()
				.getContactList();
		Iterator<Map.Entry<String, User>> iterator = users.entrySet().iterator();
		//过滤掉黑名单并排序
		while (iterator.hasNext()) {
			Map.Entry<String, User> entry = iterator.next();
			// Example: keys {item_groups, alice, bob} with bob blacklisted leave [alice];
			// item_chatroom and item_robots are dropped and never added back.
			if (!entry.getKey().equals("item_new_friends")
					&& !entry.getKey().equals("item_groups")
					&& !entry.getKey().equals("item_invitation_frends")
					&& !entry.getKey().equals("item_chatroom")
					&& !entry.getKey().equals("item_robots")
					&& !blackList.contains(entry.getKey())) {
				contactList.add(entry.getValue());
				}
		}
		
		Log.e("", "aaa"+contactList.toString());
		//排序
		Collections.sort(contactList, new UserComparator(this));
		
		
		
		// Each pinned row is inserted at index 0, so the final head order is new friends,
		// invitations, groups, then the sorted users.
		if (users.get("item_groups") != null)
			contactList.add(0, users.get("item_groups"));
		if (users.get("item_invitation_frends") != null)
			contactList.add(0, users.get("item_invitation_frends"));
		if (users.get("item_new_friends") != null)
			contactList.add(0, users.get("item_new_friends"));

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// A conflict wins; the account-removed flag is written only when there is no conflict, and
		// onCreate reads only isConflict.
		if (WelcomeActivity.isConflict) {
			outState.putBoolean("isConflict", true);
		} else if (WelcomeActivity.getCurrentAccountRemoved()) {
			outState.putBoolean("account_removed", true);
		}
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Activity.onTouchEvent sees only touches no view consumed, so tapping empty space
			// hides the menu LeftClickListener shows.
			if (radioGroup != null)
				radioGroup.setVisibility(View.GONE);
			break;
		}
		return super.onTouchEvent(event);
	}
	
	
	
	/**
	 * Initializes the share SDK on every call, then sends an invite text with the user's HX id and
	 * photo to the one platform named, such as "QQ" or "Wechat" from the tap dialog.
	 */
	final void showShare(String platfrom) {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// title标题，微信、QQ（新浪微博不需要标题）
		oks.setTitle("鸟人");
		// text是分享文本，所有平台都需要这个字段
		oks.setText("我在鸟人，玩户外的都在这儿。我的邀请码:"+DemoApplication.getInstance().getHXId());
		// imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和QQ好友支持此字段
		oks.setImageUrl(DemoApplication.getInstance().getPhoto());
		// url仅在微信（包括好友和朋友圈）中使用
		oks.setUrl("http://app.example/download");

		// 启动分享GUI
		oks.setSilent(true);
		oks.setPlatform(platfrom);

		oks.show(this);
	}
	
	@Override
	protected void onStart(){
		super.onStart();
		if (listView == null) {
			return;
		}
		// Rebuilt on each start over the current contactList; skipped when onCreate did not set up
		// the views.
		adapter = new ContactAdapter(this, R.layout.row_contact, R.layout.search_bar_with_padding, contactList, sidebar);
		listView.setAdapter(adapter);
	}
	
}
