/*
 * Search screen that loads Article results in a background task and shows them in a
 * pull-to-refresh list. On create it wires the keyword field, the back, clear and search buttons
 * and the list listeners, then runs a search with an empty keyword for the first page. Pressing
 * the search button resets paging and reruns the task with the typed text. Each SearchOnlineTask
 * shows a blocking progress dialog and fetches through SearchRunner.getData with the shared skipt
 * and start fields. On a non-empty result it either replaces the list or appends to it, and moves
 * skipt on by 5.
 */
package com.alnetec.information;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renrizo.activity.R;
import com.alnetec.information.been.Article;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener, View.OnClickListener {
	private PullToRefreshListView mListView;
	private TextView mSearchOnline;
	private SearchAdapter mAdapter;
	private EditText query;
	private ImageButton recharge_ib_back;
	private ImageView mClearBtn;
	/**
	 * Holds the most recently started task, which onDestroy dismisses and cancels.
	 */
	private SearchOnlineTask mSearchOnlineTask;
	// 搜索结果
	private List<Article> mSearchResult;
	// 列表拉动方向
	private int mPullDirection;
	private final static int REFRESHING = 0;
	private final static int LOAD_MORE = 1;
	/**
	 * Paging value passed to SearchRunner.getData; it is 1 for a fresh search and grows by 5 after
	 * each non-empty result, e.g. 1, 6, 11.
	 */
	private int skipt;
	private int start;

	static {
		fixHelper.fixfunc(new int[]{281, 282, 283, 284, 285, 286, 287, 288, 289, 290});
	}

	@SuppressLint("DefaultLocale")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		// 初始化组件
		initView();
	}

	/**
	 * 初始化控件资源
	 */
	private void initView() {
		query = (EditText)findViewById(R.id.recharge_range_price);
		query.addTextChangedListener(this);
		query.requestFocus();
		recharge_ib_back = (ImageButton)findViewById(R.id.recharge_ib_back);
		mClearBtn = (ImageView) findViewById(R.id.clear_key_words);
		mSearchOnline = (TextView) findViewById(R.id.search_online);
		
		recharge_ib_back.setOnClickListener(new SearchBackClickListener(SearchActivity.this));
		mClearBtn.setOnClickListener(new ClearClickListener(SearchActivity.this));
		mSearchOnline.setOnClickListener(this);

		mListView = (PullToRefreshListView) findViewById(R.id.search_lv);
		mListView.setMode(Mode.BOTH);
		mListView.setOnItemClickListener(new  ItemClickListener(SearchActivity.this));
	    mListView.setOnRefreshListener(new RefreshListener(SearchActivity.this));
	    mListView.setOnPullEventListener(new PullEventListener(SearchActivity.this));
		// 默认加载第一页
	    mPullDirection = LOAD_MORE;
	    skipt = 1;
		// Passing true makes the result replace the list and build a new adapter, so the first
		// page starts fresh.
		mSearchOnlineTask = new SearchOnlineTask(true);
		mSearchOnlineTask.execute("");
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// The dialog is dismissed before cancelling because the activity is going away while the
		// dialog may still be showing.
		if (null!=mSearchOnlineTask) {
			if (mSearchOnlineTask.pd != null) {
				mSearchOnlineTask.pd.dismiss();
				mSearchOnlineTask.pd = null;
			}
			// cancel(true) interrupts the background work if it is running, and AsyncTask then
			// calls onCancelled instead of onPostExecute.
			mSearchOnlineTask.cancel(true);
			mSearchOnlineTask = null;
		}
	}

	/**
	 * 搜索关键字
	 */
	private void doSearch() {
		mPullDirection = LOAD_MORE;
		skipt = 1;
		String query_chinese = query.getText().toString();
		// A new task is built each time because an AsyncTask instance can execute only once.
		mSearchOnlineTask = new SearchOnlineTask(true);
		mSearchOnlineTask.execute(query_chinese);
	}

	/**
	 * 异步搜索帖子
	 *
	 */
	class SearchOnlineTask extends AsyncTask<String, Object, List<Article>> {
		private boolean isDropDown = true;
		private ProgressDialog pd;

		public SearchOnlineTask(boolean isDropDown) {
			this.isDropDown = isDropDown;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The non-cancelable dialog blocks input until onPostExecute dismisses it.
			pd = new ProgressDialog(SearchActivity.this);
			pd.setCanceledOnTouchOutside(false);
			pd.setCancelable(false);
			pd.setCanceledOnTouchOutside(false);
			pd.setCancelable(false);
			pd.show();
		}

		@Override
		protected List<Article> doInBackground(String... key) {
			 // Runs off the main thread; key[0] is the keyword, empty for the initial load, and
			 // skipt and start are read from the activity when this runs.
			 List<Article> mlist = SearchRunner.getData(key[0],skipt,start);
			 return mlist;
		}

		@Override
		protected void onPostExecute(List<Article> result) {
			if (pd != null) {
				pd.dismiss();
				pd = null;
			}
			// A null or empty result leaves the list and skipt untouched, so the next request asks
			// for the same page again.
			if (result != null && result.size() > 0) {
				if (mSearchResult == null){
					mSearchResult = new ArrayList<Article>();
				}

				if (isDropDown) {
					mSearchResult = result;
					mAdapter = new SearchAdapter(SearchActivity.this, mSearchResult);
					mListView.setAdapter(mAdapter);
					skipt += 5;
				} else {
					// This append path needs mAdapter from an earlier replacing load;
					// notifyDataSetChanged redraws the rows from the shared list.
					mSearchResult.addAll(result);
					mAdapter.notifyDataSetChanged();
					skipt += 5;
				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row's Article travels to the detail screen as an intent extra, and fromSearch marks
		// where it came from.
		Article temp = (Article) parent.getItemAtPosition(position);
		Intent intent = new Intent(SearchActivity.this, ArticalDetialActivity.class);
		intent.putExtra("articalDetial", temp);
		intent.putExtra("fromSearch", true);
		startActivity(intent);
	}

	 @Override
     public void onClick(View v) {
             int i = v.getId();
             if (i == R.id.search_online) {
            	 doSearch();
			}
     }

	 /**
	  * These watcher callbacks are empty, so typing starts no search; only the search button does.
	  */
	 @Override
	 public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	 }

	 @Override
	 public void onTextChanged(CharSequence s, int start, int before, int count) {
	 }

	 @Override
	 public void afterTextChanged(Editable s) {
	 }
}
