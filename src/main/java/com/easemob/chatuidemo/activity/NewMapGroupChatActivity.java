/*
 * Activity for a map-based group chat screen made of a full-screen WebView, a sliding-up panel, a
 * bottom bar and two list views, with a Jockey bridge field. Every method it declares is native,
 * including the BaActivity overrides initResource, initComponent, initData and addListener, so
 * none of its setup or event wiring has a Java body. In Java it holds only the view fields and the
 * result, request and chat-type constants.
 */
package com.easemob.chatuidemo.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.zenrilix.Jockey;
import com.alnetec.authentication.activity.BaActivity;
import com.alnetec.tagging.tools.SlidingUpPanelLayout;

public class NewMapGroupChatActivity extends BaActivity{

	
	private String groupid;
	
	/**满屏的WEBVIEW*/
	private WebView sliding_rel_bjweb;
	private SlidingUpPanelLayout group_sliding_layout;
	/**手机底部评论的地区和修改按钮*/
	private RelativeLayout ll_bottom_bar;
	private RelativeLayout bottom_bar_text1;
	private RelativeLayout bottom_bar_text2;
	private ImageView bottom_bar_yuan;
	/**当前定位点底部弹出区域的ListView,还有背景区域*/
	private ListView map_group_mesage;
	private RelativeLayout group_tv_Sp_pop;
	/**底部显示在线人数的ListView*/
	private ListView map_group_people;
	
	private Jockey jockey; 
	
	
	
	private static final String TAG = "NewMapGroupChatActivity";
	
	/**
	 * Result codes 1 to 7 are plain ints; no Java code in this class reads them.
	 */
	public static final int RESULT_CODE_COPY = 1;
    public static final int RESULT_CODE_DELETE = 2;
    public static final int RESULT_CODE_FORWARD = 3;
    public static final int RESULT_CODE_OPEN = 4;
    public static final int RESULT_CODE_DWONLOAD = 5;
    public static final int RESULT_CODE_TO_CLOUD = 6;
    public static final int RESULT_CODE_EXIT_GROUP = 7;

    
    /**
     * Request codes run from 2 to 25 with 22 skipped; the two private ones can be used only inside
     * this class.
     */
    private static final int REQUEST_CODE_EMPTY_HISTORY = 2;
    public static final int REQUEST_CODE_CONTEXT_MENU = 3;
    private static final int REQUEST_CODE_MAP = 4;
    public static final int REQUEST_CODE_TEXT = 5;
    public static final int REQUEST_CODE_VOICE = 6;
    public static final int REQUEST_CODE_PICTURE = 7;
    public static final int REQUEST_CODE_LOCATION = 8;
    public static final int REQUEST_CODE_NET_DISK = 9;
    public static final int REQUEST_CODE_FILE = 10;
    public static final int REQUEST_CODE_COPY_AND_PASTE = 11;
    public static final int REQUEST_CODE_PICK_VIDEO = 12;
    public static final int REQUEST_CODE_DOWNLOAD_VIDEO = 13;
    public static final int REQUEST_CODE_VIDEO = 14;
    public static final int REQUEST_CODE_DOWNLOAD_VOICE = 15;
    public static final int REQUEST_CODE_SELECT_USER_CARD = 16;
    public static final int REQUEST_CODE_SEND_USER_CARD = 17;
    public static final int REQUEST_CODE_CAMERA = 18;
    public static final int REQUEST_CODE_LOCAL = 19;
    public static final int REQUEST_CODE_CLICK_DESTORY_IMG = 20;
    public static final int REQUEST_CODE_GROUP_DETAIL = 21;
    public static final int REQUEST_CODE_SELECT_VIDEO = 23;
    public static final int REQUEST_CODE_SELECT_FILE = 24;
    public static final int REQUEST_CODE_ADD_TO_BLACKLIST = 25;
    
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;
    
    public static final String COPY_IMAGE = "EASEMOBIMG";
    
    // 方法实现由 fixHelper 在运行时注册
    static {
    	// The listed integers are passed to fixHelper.fixfunc once, when the class is initialised,
    	// so this runs before any instance exists.
    	fixHelper.fixfunc(new int[]{111, 112, 113, 114, 115, 116, 117, 118, 119, 120});
    }

	
	/**
	 * Public and taking a single View, so its signature fits a click handler named in a layout
	 * file.
	 */
	public native void newGroupNews(View view);
	
	private native void setOn();
	
	private native void AlnetecMap();
	
	private native void intLoadMap();
	
	private native void loadUrl(String url);
	
	
	@Override
	public native int initResource();

	@Override
	public native void initComponent();

	@Override
	public native void initData();

	@Override
	public native void addListener();
	
	
}
