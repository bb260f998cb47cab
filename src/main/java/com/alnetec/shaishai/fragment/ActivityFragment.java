/*
 * Drives the user's own profile tab. It shows the avatar and name at once, then fetches profile
 * data on a worker thread and fills the counters, unread badge and certification icons on the main
 * thread. PersonInfoRunnable sends a GET to the profile path with login and access_token in the
 * query and posts the reply as what 947 to ActivityFragmentHandler, whose parseJson stores it in
 * person_data and fxcount. onStart redraws the certification icons from the cached userdata JSON
 * and reloads flag from the status preferences. Clicks route each row to its screen; the
 * certification and publish rows decide by person_data.rz, fxcount and flag.
 */
package com.alnetec.shaishai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chatuidemo.DemoApplication;
import com.lidroid.xutils.BitmapUtils;
import com.renrizo.ACache;
import com.renrizo.HttpUtil.HttpUtil;
import com.renrizo.activity.R;
import com.alnetec.authentication.activity.CertificationQualificationActivity;
import com.alnetec.authentication.activity.CertificationShall;
import com.alnetec.authentication.activity.CertificationShowActivity;
import com.alnetec.authentication.activity.CertificationUpdate;
import com.alnetec.authentication.util.MyAlertDialog;
import com.alnetec.activity.HXLoginActivity;
import com.alnetec.activity.Me_ArgueActivity;
import com.alnetec.activity.Me_FenSiActivity;
import com.alnetec.activity.Me_GuanZhuActivity;
import com.alnetec.activity.Me_SaveActivity;
import com.alnetec.activity.Me_ShaiShaiActivity;
import com.alnetec.activity.Me_ZanActivity;
import com.alnetec.activity.MessageActivity;
import com.alnetec.authentication.activity.CertificationWebActivity;
import com.alnetec.register.SetActivity;
import com.alnetec.webview.WebActivity;
import com.easemob.chatuidemo.activity.ShaiShaiPublish;
import com.alnetec.avtivity.bean.Personal_MessageBean;
import com.alnetec.util.Path;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFragment extends Fragment implements OnClickListener
{
    private View view;
    private ImageView touxiang, iv_ac_fra_certification, iv_ac_fra_dian;// 头像 认证
    private TextView username;
    private TextView tv_set;
    private RelativeLayout me_zhongzhi, rl_me, rl_liuyan, rl_news,
            rl_dianzan, rl_pinlun, rl_save, rl_authentication,relative_shaishai;
    private LinearLayout ll_shaishai, ll_fensi, ll_guanzhu, ll_news_count,settings;
    private TextView shaishaicount, guanzhu_count, fensi_count;// 晒单数量、关注数量、粉丝数量
    private TextView pub_time, me_recharge,relative_unread_address_number;// 发布时间
    private TextView news_count, atme_count, argueme_count, zanme_count;// 新消息、@我、评论、赞
    private BitmapUtils utils;
    /**
     * Copied from person_data.fxcount in parseJson; the certification click reads it only for rz
     * 0.
     */
    private int fxcount;
    /**
     * An ActivityFragmentHandler created on the main thread in initView; PersonInfoRunnable posts
     * its replies here.
     */
    private Handler handler;
    /**
     * Read in onStart for the cached userdata JSON.
     */
    private ACache mCache;
    private ImageView me_niao, me_lender;
    /**
     * Null until the first profile reply parses. The certification and publish clicks and both
     * comment dialogs read it at tap time.
     */
    Personal_MessageBean person_data;
    private final static String TAG = "ActivityFragment";
    private static final boolean DEBUG = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without attaching to the container; initView binds every view from this field,
        // so it must be set first.
        view = inflater.inflate(R.layout.activity_fra, container, false);
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated follows onCreateView, so the views and handler exist before the fetch
        // starts; onStart, which comes after, then redraws the icons from the cache.
        initData();
    }



    /**
     * Static, and rebuilt on each recharge click with the user name and token current at that
     * moment.
     */
    private static String url = Path.chongzhi + "?login="
            + DemoApplication.getInstance().getUserName() + "&access_token="
            + DemoApplication.getInstance().getToken();

    private void initView() {
        // Created before initData starts the profile thread, so the worker never posts to a null
        // handler.
        handler = new ActivityFragmentHandler(this);
        mCache = ACache.get(getActivity());
        iv_ac_fra_certification = (ImageView) view
                .findViewById(R.id.iv_ac_fra_certification);
        iv_ac_fra_dian = (ImageView) view.findViewById(R.id.iv_ac_fra_dian);
        touxiang = (ImageView) view.findViewById(R.id.me_touxiang);// 头像
        username = (TextView) view.findViewById(R.id.me_username);
        relative_unread_address_number=(TextView) view.findViewById(R.id.relative_unread_address_number);
        /* 晒单数量 */
        shaishaicount = (TextView) view.findViewById(R.id.me_shaidancount);
        guanzhu_count = (TextView) view.findViewById(R.id.me_guanzhucount);
        fensi_count = (TextView) view.findViewById(R.id.me_fenscount);
        tv_set = (TextView) view.findViewById(R.id.tv_set);
        me_zhongzhi = (RelativeLayout) view.findViewById(R.id.me_zhongzhi_bt);
        me_niao = (ImageView) view.findViewById(R.id.fans_me_niao);
        me_lender = (ImageView) view.findViewById(R.id.me_lender);
        me_recharge = (TextView) view.findViewById(R.id.me_recharge);
        settings = (LinearLayout) view.findViewById(R.id.settings);
        relative_shaishai = (RelativeLayout) view.findViewById(R.id.relative_shaishai);
        ll_shaishai = (LinearLayout) view
                .findViewById(R.id.ll_me_last_shaidanshu);
        ll_fensi = (LinearLayout) view.findViewById(R.id.ll_me_fennum);
        ll_guanzhu = (LinearLayout) view.findViewById(R.id.ll_me_guanzhunum);
        /* 活动 */
        rl_me = (RelativeLayout) view.findViewById(R.id.rl_me);
        rl_liuyan = (RelativeLayout) view.findViewById(R.id.rl_liuyan);
        rl_news = (RelativeLayout) view.findViewById(R.id.rl_me_news);
        rl_dianzan = (RelativeLayout) view.findViewById(R.id.rl_me_dianzan);
        rl_pinlun = (RelativeLayout) view.findViewById(R.id.rl_me_pinlun);
        rl_save = (RelativeLayout) view.findViewById(R.id.rl_me_save);
        rl_authentication = (RelativeLayout) view
                .findViewById(R.id.rl_me_authentication);

        /* 新消息、@我、评论、赞 */
        ll_news_count = (LinearLayout) view.findViewById(R.id.ll_me_news_num);
        news_count = (TextView) view.findViewById(R.id.me_news_num);
        atme_count = (TextView) view
                .findViewById(R.id.me_atme_num);
        argueme_count = (TextView) view
                .findViewById(R.id.me_pinlun_num);
        zanme_count = (TextView) view
                .findViewById(R.id.me_dianzan_num);

        rl_me.setOnClickListener(this);
        rl_liuyan.setOnClickListener(this);
        rl_news.setOnClickListener(this);
        rl_dianzan.setOnClickListener(this);
        rl_pinlun.setOnClickListener(this);
        rl_save.setOnClickListener(this);
        // Certification taps go to OnClickListenerImpl, which decides by the server rz value
        // rather than this fragment's onClick.
        rl_authentication.setOnClickListener(new OnClickListenerImpl());

        me_zhongzhi.setOnClickListener(this);
        touxiang.setOnClickListener(this);

        ll_shaishai.setOnClickListener(this);
        ll_fensi.setOnClickListener(this);
        ll_guanzhu.setOnClickListener(this);
        settings.setOnClickListener(this);
        relative_shaishai.setOnClickListener(this);
    }


    /**
     * Routes the certification row by person_data.rz after a network check. Offline, it only
     * toasts; before the profile loads, it does nothing.
     */
    class OnClickListenerImpl implements OnClickListener
    {
        public void onClick(View arg0) {
            // 判断网络是否连接
            boolean checknet = HttpUtil.checkNet(getActivity()
                    .getApplicationContext());
            if (!checknet) {
                Toast.makeText(getActivity(), "没有网络", Toast.LENGTH_SHORT).show();
                return;
            } else {
                Intent intent2 = new Intent();
                // person_data is null until parseJson succeeds, so taps before then are ignored.
                if (person_data == null) {
                    return;
                }
                switch (person_data.rz) {
                /* 未认证 */
                case 0:
                    // For unverified users, fxcount 12 opens CertificationQualificationActivity,
                    // while fxcount 3 opens CertificationShall.
                    if (fxcount >= 10) {
                        intent2.setClass(getActivity(),
                                CertificationQualificationActivity.class);
                        startActivity(intent2);
                        break;
                    } else {
                        intent2.setClass(getActivity(),
                                CertificationShall.class);
                        startActivity(intent2);
                    }
                    break;
                    /* 已有身份证 */
                case -1:
                    /** 身份证重传/重新上传 */
                    intent2.setClass(getActivity(), CertificationUpdate.class);
                    startActivity(intent2);
                    break;
                /* 学生证或者没有合格 */
                case 2:
                    /* 没有合格 */
                    if (flag == 3) {
                        // flag comes from the status preferences (default 2) or a what 7 message.
                        // 3 reopens the upload with isll set, 2 shows the status, and any other
                        // value does nothing.
                        intent2.setClass(getActivity(),
                                CertificationUpdate.class);
                        intent2.putExtra("isll", true);
                        startActivity(intent2);
                    }
                    /** 上传成功 查看状态 */
                    else if (flag == 2) {
                        intent2.setClass(getActivity(),
                                CertificationShowActivity.class);
                        startActivity(intent2);
                    }
                    break;
                // rz 1 and 3 to 5 all open the status screen.
                case 1:// 待审核
                case 3:// 待审核
                case 4:// 待审核
                case 5:// 待审核
                    /** 上传成功 查看状态 */
                    intent2.setClass(getActivity(),
                            CertificationShowActivity.class);
                    startActivity(intent2);
                    break;
                // Any other rz value leaves the tap without effect.
                default:
                    break;
                }
            }
        }
    }

    /**
     * Shows the stored avatar and name from DemoApplication right away, then starts the fetch that
     * fills the counters and icons.
     */
    private void initData() {
        String imgurl = DemoApplication.getInstance().getavata(); // 获取用户头像
        if (!TextUtils.isEmpty(imgurl)) // 判断头像是否为null
        {
            // initImg builds a new BitmapUtils on each call, with the default avatar shown while
            // loading and on failure.
            initImg();
            utils.display(touxiang, imgurl);
        }
        username.setText(DemoApplication.getInstance().getUserName());
        presonInfo();
    }

    private void presonInfo() {
        // Each call starts a new thread; what 946 on the handler calls this again to refetch.
        new Thread(new PersonInfoRunnable(this)).start();

    }

    private void initImg() {
        utils = new BitmapUtils(getActivity());
        touxiang.setTag(MyUtils.imgurl);
        utils.configDefaultLoadingImage(R.drawable.default_avatar);
        utils.configDefaultLoadFailedImage(R.drawable.default_avatar);
    }

    /**
     * 用户数据
     */
    @Override
    public void onStart() {

        super.onStart();
        // The certification screens store the rz 2 state under "flag", as the Me card reads it.
        flag = getActivity().getSharedPreferences("status", 0).getInt("flag", 2);
        // userdata is a cached JSON string. If it is missing or empty, icon setup is skipped; if
        // the rz or pic key is missing, getString throws and the icons stay as they were.
        String data2 = mCache.getAsString("userdata");
        if (null != data2 && !data2.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(data2);
                String m = jsonObject.getString("rz");
                String imgurl = jsonObject.getString("pic");
                if (imgurl != null && !imgurl.equals("")) {
                    initImg();
                    utils.display(touxiang, imgurl);
                }
                // rz is compared as a string. 1 gives the certified icon, 2 the VIP icon and -1
                // the uncertified icon, all three with the rank12 badge; any other value, such as
                // 0, gets only the uncertified icon and leaves the badge untouched.
                if (m.equalsIgnoreCase("2") || m.equalsIgnoreCase("1")
                        || m.equalsIgnoreCase("-1")) {
                    iv_ac_fra_dian.setImageResource(R.drawable.rank12);
                    if (m.equalsIgnoreCase("1")) {
                        iv_ac_fra_certification
                                .setImageResource(R.drawable.ic_certify);
                    } else if (m.equalsIgnoreCase("2")) {
                        iv_ac_fra_certification
                                .setImageResource(R.drawable.like_icon_vip);
                    } else {
                        iv_ac_fra_certification
                                .setImageResource(R.drawable.ic_uncertify);
                    }
                } else {
                    iv_ac_fra_certification
                            .setImageResource(R.drawable.ic_uncertify);
                }
            } catch (JSONException e) {
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Shared by the cases that only set a class and extras; other cases build their own
        // intent.
        Intent intent = new Intent();
        switch (v.getId()) {
        case R.id.rl_liuyan:
            // 点击了留言
            if (TextUtils.isEmpty(DemoApplication.getInstance().getUserName())) {
                Toast.makeText(
                        getActivity(),
                        getActivity().getResources().getString(
                                R.string.toast_loginneed), Toast.LENGTH_SHORT)
                        .show();
                startActivity(new Intent(getActivity(), HXLoginActivity.class));
                return;
            } else {
                intent.setClass(this.getActivity(), MessageActivity.class);
                startActivity(intent);
            }
            break;
        case R.id.rl_me_authentication:
            // 点击了身份认证
        case R.id.rl_me:
            // Both ids fall through to a network check that only toasts when offline; no screen
            // opens.
            boolean checknet = HttpUtil.checkNet(getActivity()
                    .getApplicationContext());
            if (!checknet) {
                Toast.makeText(getActivity(), "没有网络", Toast.LENGTH_SHORT).show();
            }
            break;

        case R.id.rl_me_news:// 新消息
            break;
        case R.id.rl_me_dianzan:
            startActivity(new Intent(this.getActivity(), Me_ZanActivity.class));
            break;
        case R.id.rl_me_pinlun:
            startActivity(new Intent(this.getActivity(),
                    Me_ArgueActivity.class));
            break;

        case R.id.rl_me_save:
            String namee2 = DemoApplication.getInstance().getUserName();
            // The second test compares the name with itself, so only the null check decides
            // whether the screen opens.
            if ((namee2 != null) && (namee2.equalsIgnoreCase(namee2))) {
                startActivity(new Intent(this.getActivity(),
                        Me_SaveActivity.class));
            }
            break;

        case R.id.me_touxiang:
            Intent intent5 = new Intent();
            intent5.setClass(this.getActivity(), Me_ShaiShaiActivity.class);
            // mActname is reset to empty before the user's own post list opens; the post-count row
            // below does the same.
            DemoApplication.mActname="";
            startActivity(intent5);
            /*** 头像 */
            break;
        case R.id.ll_me_last_shaidanshu:
            // 晒单数量
            String namee = DemoApplication.getInstance().getUserName();
            if ((namee != null) && (namee.equalsIgnoreCase(namee))) {
                Intent intent4 = new Intent();
                intent4.setClass(this.getActivity(), Me_ShaiShaiActivity.class);
                DemoApplication.mActname="";
                startActivity(intent4);
            }
            break;
        case R.id.ll_me_fennum:
            // 粉丝
            String name9 = DemoApplication.getInstance().getUserName();
            // Only null counts as logged out here, so an empty name still opens the list.
            if (name9 != null) {
                intent.setClass(this.getActivity(), Me_FenSiActivity.class);
                intent.putExtra("flag", "fans");
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "你还未登录", Toast.LENGTH_SHORT).show();
            }
            break;
        case R.id.ll_me_guanzhunum:
            // 关注
            String name10 = DemoApplication.getInstance().getUserName();
            if (name10 != null) {
                intent.setClass(this.getActivity(), Me_GuanZhuActivity.class);
                intent.putExtra("flag", "follow");

                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "你还未登录", Toast.LENGTH_SHORT).show();
            }
            break;
        /**
         * 设置
         */
        case R.id.settings:
            startActivity(new Intent(getActivity(), SetActivity.class));

            break;
        //跳转到晒单界面
        case R.id.relative_shaishai:
            // The checks run in order. Being offline stops first, then a missing login sends the
            // user to HXLoginActivity. Then any rz other than 1, or no profile yet, opens the
            // certification web page instead of the publisher.
            if (!HttpUtil.checkNet(getActivity())){
                Toast.makeText(getActivity(), getString(R.string.network_disable), Toast.LENGTH_SHORT).show();
                return;
            }
            //需要登录
            if (null==DemoApplication.getInstance().getUserName()) {
                Toast.makeText(getActivity(),
                        getResources().getString( R.string.toast_loginpublish), Toast.LENGTH_SHORT).show();
                Intent intent1 = new Intent(getActivity(), HXLoginActivity.class);
                startActivity(intent1);
                return;
            }
            //需要实名认证
            if (person_data == null || person_data.rz != 1) {
                // The same certification page, title and share flag as the me_recharge case.
                startActivity(new Intent(getActivity(), CertificationWebActivity.class).putExtra("url", Path.auth1)
                        .putExtra("isshare", true).putExtra("name", "我的认证"));
                return;
            }
            intent.setClass(this.getActivity(), ShaiShaiPublish.class);
            intent.putExtra("shaidan", "shaidan");
            startActivity(intent);
            break;
        case R.id.rl_save:
            break;
        case R.id.me_zhongzhi_bt:

            Intent intent2 = new Intent();
            intent2.setClass(getActivity(), WebActivity.class);
            url = Path.chongzhi + "?login="
                    + DemoApplication.getInstance().getUserName() + "&access_token="
                    + DemoApplication.getInstance().getToken();
            // The url carries login and token in plain query parameters to WebActivity.
            intent2.putExtra("url", url);
            startActivity(intent2);
            break;
        // me_recharge gets this fragment as its listener only in parseJson, so it does nothing
        // until the profile loads.
        case R.id.me_recharge:
            Intent intent1 = new Intent();
            intent1.setClass(getActivity(), CertificationWebActivity.class);
            intent1.putExtra("url", Path.auth1);
            intent1.putExtra("isshare", true);
            intent1.putExtra("name", "我的认证");
            startActivity(intent1);
            break;
        default:
            break;
        }
    }

    /*** 用户认证信息 */
    private int flag;

    /**
     * Uses the default Handler constructor, so it runs on the Looper of the thread that creates
     * it, which is the main thread in initView, and can touch views directly.
     */
    class ActivityFragmentHandler extends Handler
    {
        ActivityFragment fragment;

        ActivityFragmentHandler(ActivityFragment fragment) {
            this.fragment = fragment;
        }

        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // what 7 carries JSON with data.rz and overwrites flag; a reply that fails to parse
            // keeps the previous flag.
            case 7:
                String dataJson = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(dataJson);
                    JSONObject jsonObject2 = jsonObject.getJSONObject("data");

                    flag = jsonObject2.getInt("rz");

                } catch (JSONException e) {
                }
                break;
            // what 946 refetches the profile.
            case 946:
            presonInfo();
                break;
            // what 947 is the reply posted by PersonInfoRunnable.
            case 947:
                String data = (String) msg.obj;
                parseJson(data);
                break;

            default:
                break;
            }
        }


        private void parseJson(String data) {
            // person_data is replaced even when parsing yields null, so a failed reply clears
            // earlier data and the clicks that read it stop acting.
            person_data = PersonInfo.getInstance().getPersonInfo(data);
            if (data == null || person_data == null) {
                return;
            }
            fragment.fxcount = person_data.fxcount;
            // A positive unread count goes to MyUtils.setPoint; zero or less blanks the badge
            // text.
            if(person_data.not_read>0){
            	MyUtils.setPoint(person_data.not_read, relative_unread_address_number);
            	
            }else{
            	relative_unread_address_number.setText("");
            }
            /* 粉丝、关注 */
            guanzhu_count.setText("" + person_data.following_count);
            fensi_count.setText("" + person_data.followed_count);
            shaishaicount.setText("" + person_data.shais_count);
            news_count.setText(person_data.system + "");
            // Mention, comment and like counts are capped at 99 for display: 150 shows 99, and 42
            // shows 42.
            if (person_data.zhuans_count>99) {
                atme_count.setText(99 + "");
            }else{
                atme_count.setText( person_data.zhuans_count+ "");

            }
            if (person_data.pins_count>99) {
                argueme_count.setText(99 + "");
            }else{
                argueme_count.setText(person_data.pins_count + "");

            }
            if (person_data.zans_count>99) {
                zanme_count.setText(99 + "");
            }else{
                zanme_count.setText(person_data.zans_count + "");

            }

            // Stores the server photo so the next initData can show it from DemoApplication.
            DemoApplication.getInstance().setavata(person_data.photo);

            // Same icon rules as onStart, but read from the int rz of the fresh profile.
            if (person_data.rz == -1 || person_data.rz == 2
                    || person_data.rz == 1) {
                iv_ac_fra_dian.setImageResource(R.drawable.rank12);
                if (person_data.rz == 1) {
                    iv_ac_fra_certification
                            .setImageResource(R.drawable.ic_certify);
                } else if (person_data.rz == 2) {
                    iv_ac_fra_certification
                            .setImageResource(R.drawable.like_icon_vip);
                } else {
                    iv_ac_fra_certification
                            .setImageResource(R.drawable.ic_uncertify);
                }
            } else {
                iv_ac_fra_certification.setImageResource(R.drawable.ic_uncertify);
            }
            // These three listeners are attached only here, so those views respond to taps only
            // after the first profile parse.
            me_recharge.setOnClickListener(fragment);
            tv_set.setOnClickListener(new ShowCommentListener(this));
            username.setOnClickListener(new ShowCommentWithTitleListener(this));
        }
    }

    /**
     * Shows person_data.comment in an untitled dialog, reading person_data at tap time rather than
     * when the listener was attached.
     */
    class ShowCommentListener implements OnClickListener
    {
        final ActivityFragmentHandler handler;

        ShowCommentListener(ActivityFragmentHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onClick(View arg0) {
            MyAlertDialog alertDialog = new MyAlertDialog(handler.fragment.getActivity())
                    .builder();
            alertDialog.setMsg(handler.fragment.person_data.comment);
            alertDialog.show();
        }
    }

    /**
     * Same as ShowCommentListener, with the title added.
     */
    class ShowCommentWithTitleListener implements OnClickListener
    {
        final ActivityFragmentHandler handler;

        ShowCommentWithTitleListener(ActivityFragmentHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onClick(View arg0) {

            MyAlertDialog alertDialog = new MyAlertDialog(handler.fragment.getActivity())
                    .builder();
            alertDialog.setMsg(handler.fragment.person_data.comment);
            alertDialog.setTitle("提示");
            alertDialog.show();
        }
    }

    /**
     * Runs on a worker thread and builds the URL at run time, so it uses the login and token
     * current then.
     */
    class PersonInfoRunnable implements Runnable
    {
        ActivityFragment fragment;

        PersonInfoRunnable(ActivityFragment fragment) {
            this.fragment = fragment;
        }

        private String personUrl;

        @Override
        public void run() {
            personUrl = Path.PERSONACTIVTY + "?login="
                    + DemoApplication.getInstance().getUserName() + "&access_token="
                    + DemoApplication.getInstance().getToken();
            URL url = null;
            try {
                url = new URL(personUrl);

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // Blocking GET. A null or empty reply posts nothing, so the screen keeps its previous
            // values.
            String data = HttpUtil.getHttpString(url);
            if (!TextUtils.isEmpty(data)) {
                Message msg = new Message();
                msg.what = 947;
                msg.obj = data;
                // Sends through the enclosing fragment's handler field, which runs parseJson on
                // the main thread.
                handler.sendMessage(msg);
            }
        }
    }
}
