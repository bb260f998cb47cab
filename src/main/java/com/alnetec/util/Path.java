/*
 * Holds the app's endpoint addresses as public static strings, nearly all filled once by the
 * static initializer when the class is first used. A base address is read from a system property,
 * with a default. Almost every other field is that base plus a relative path, or a sub-path of
 * another field such as users, follows, shais, zans, cangs, pins, zhuans, addressbook or tags, so
 * a parent must be assigned before its children. Several fields share one value. The fields are
 * not final, so code elsewhere can reassign them, but a derived field keeps the value it got at
 * start-up.
 */
package com.alnetec.util;

import com.ali.fixHelper;

public class Path {
	/**
	 * The explicit null initializers on this and other fields run before the static block, because
	 * their declarations come first, so the block's assignments are the values that stay.
	 */
	public static String has_logins=null;
	public static String alnetecMap;
	public static String alnetecGroupMap;
	public static String commonpath;
	public static String niaorenshai;
	public static String addphones;
	public static String login;
	public static String has_name;
	public static String users;
	public static String uptoken;
	public static String query;
	public static String stat;
	public static String PERSONACTIVTY;
	public static String isx;
	public static String edit;
	public static String resetpassword;
	public static String signup;
	public static String signin;
	public static String signinpost;
	public static String follows;
	public static String followinglist;
	public static String followingsearch;
	public static String followedsearch;
	public static String followedlist;
	public static String follow;
	public static String deletefollow;
	public static String push;
	public static String push_list;
	public static String shais;
	public static String shais_shai;
    public static String shais_link;
    public static String shais_hot;
    public static String addressbook;
    public static String createaddress;
    public static String recommend;
    public static String recommendall;
	public static String search_shai;
	public static String search_get;
	public static String quanlist;
	public static String shais_list;
	public static String shais_delete;
	public static String shais_nearby;
	public static String shais_distancerange;
	public static String shai_get;
	/** One post's detail (Load_ZW_Shai): the post read by id. */
	public static String HOT_SHAI_DETAIL;
	public static String zans;
	public static String cangs;
	public static String zan;
	public static String addcang;
	public static String canglist;
	public static String searchcang;
	public static String deletecang;
	public static String deletezan;
	public static String zanlist;
	public static String zans_read;
	public static String pins;
	public static String pin;
	public static String pinlist;
	public static String pins_read;
	public static String zhuans;
	public static String zhuanslist;
	public static String zhuan;
	public static String zhuans_read;
	public static String maile;
	public static String sendlist;
	public static String receivelist;
	public static String deletemaile;
	public static String getcontanctnicks;
	public static String create_nick;
	public static String update_nick;
	public static String liuyan;
	public static String get_version;
	public static String friend;
	public static String loc;
	public static String settrack;
	public static String istrack;
	public static String qun=null;
	public static String editqun=null;
	public static String update=null;
	public static String qunlist=null;
	public static String quns_list = null;
	public static String readone=null;
	public static String delete=null;
	public static String list;
	public static String findbygid=null;
	public static String get=null;
	public static String searchgroup=null;
	public static String settings=null;
	public static String startGJ;
	public static String endGJ;
	public static String uploadGJ;
	public static String deleteGJ;
	public static String listGJ;
	public static String upGJ;
	public static String GJPoints;
	public static String gETGJPARAM;
	public static String report;
	public static String locationgrid;
    public static String nearby;
    public static String timegrid;
    public static String pois_tags;
    public static String renzhengs;
    public static String getrenzhengs;
    public static String updaterenzhengs;
    public static String recall;
    public static String tags;
    public static String tag_upsert;
    public static String tag_list;
    public static String TageditUp;
    public static String TageditGet;
    public static String chongzhi;
    public static String addFriend;
    public static String track_list;
    public static String outdoor_insurance;
    public static String outdoor_exercise;
    public static String me_outdoor;
    public static String route_planning;
    public static String niaobi_introduce;
    public static String niaobi_show;
    public static String auth1;
    public static String auth2;
    public static String auth3;
    public static String auth4;
    public static String sign;
    public static String issign;

    public static String signed;

    public static String advertisement;
    public static String fileadvertisement;
    // The registration terms page, and the official account every new user follows.
    public static String ChkPro;
    /**
     * Set at its declaration and not touched by the static block, unlike the address fields; it is
     * an id string, not a URL.
     */
    public static String niaobaoniaoID = "nr000001";
    public static String auth;
    public static String auth1num;
    public static String url_jinbi;
    public static String url_insurance;
    public static String ggduohuifu;
    public static String part_list;
	static {
		fixHelper.fixfunc(new int[]{211, 1});
		commonpath=System.getProperty("renrizo.server", "https://service.example/");
		login=commonpath+("login");
		// Ends with a slash, so text appended to it forms a further path segment.
		has_name = commonpath+("has_login/");
		users=commonpath+("users");
		alnetecMap =commonpath+"public/nrmap/index.html";
		// Built from users, so it depends on users being assigned above; had this line come first,
		// the result would start with the text null.
		query=users+"/query";
		stat=users+"/stat";
		// The "Me" tab's profile with its counts: the same endpoint as stat.
		PERSONACTIVTY=stat;
		edit=commonpath+("edit");
		resetpassword=commonpath+"users/resetpassword";
		signup=commonpath+("signup");
		signin=commonpath+("signin");
		signinpost=commonpath+"users/signinpost";
		cangs=commonpath+"cangs";
		maile=commonpath+"mails/mail";
		sendlist=commonpath+"mails/sendlist";
		receivelist=commonpath+"mails/receivelist";
		deletemaile=commonpath+"mails/delete";
		getcontanctnicks=commonpath+"friends/list";
		create_nick=commonpath+"friends/create";
		update_nick=commonpath+"friends/update";
		isx=users+"/isx";
		uptoken=commonpath+("uptoken");
		follows=commonpath+("follows");
		followinglist=follows+"/followinglist";
		followingsearch=follows+"/searchfollowing";
		followedsearch=follows+"/searchfollowed";
		followedlist=follows+"/followedlist";
		// Same address as followedlist; the two are separate fields, so either can be reassigned
		// without affecting the other.
		list=follows+"/followedlist";
		follow=follows+"/follow";
		deletefollow = follows+"/delete";
		push=commonpath+"push";
		push_list=push+"/list";
        shais=commonpath+"shais";
        // A trailing question mark lets a caller append a query directly: shais_shai plus a=1
        // gives the base followed by shais/shai?a=1.
        shais_shai=shais+"/shai?";
        shais_link=shais+"/shailink?";
        addressbook = commonpath+"addressbook";
        createaddress = addressbook+"/create?";
        addphones = addressbook+"/addphones?";
        recommend = commonpath+"recommend/list?";
        recommendall = commonpath+"recommend/recall?";
        search_shai=shais+"/search";
        search_get=shais+"/get";
        quanlist=shais+"/quanlist";
        shais_list=shais+"/list";
        shais_delete=shais+"/delete";
        shais_nearby=shais+"/nearby";
        shais_distancerange=shais+"/distancerange";
        shais_hot=shais+"/hotlist";
        // Same value as search_get. HOT_SHAI_DETAIL then copies this reference, so reassigning
        // shai_get later does not change HOT_SHAI_DETAIL.
        shai_get=shais+"/get";
        HOT_SHAI_DETAIL=shai_get;
        zans=commonpath+"zans";
        zan=zans+"/zan";
        // cangs was set near the top of the block, well before these sub-paths, so they do not
        // depend on nearby order.
        addcang=cangs+"/cang";
        canglist=cangs+"/list";
        searchcang=cangs+"/search";
        deletecang=cangs+"/delete";
        deletezan=zans+"/delete";
        zanlist=zans+"/list";
        zans_read=zans+"/read";
        pins=commonpath+"pins";
        pin=pins+"/pin";
        pinlist=pins+"/list";
        pins_read=pins+"/read";
        zhuans=commonpath+"zhuans";
        zhuanslist=zhuans+"/list";
        zhuan=zhuans+"/zhuan";
        zhuans_read=zhuans+"/read";
        liuyan = commonpath+"liuyan";
        // Already carries a query parameter, so any further parameter must be joined with an
        // ampersand, not a question mark.
        get_version = commonpath+"versions?platform=android";
        friend = commonpath+("users/friends");
        loc=commonpath+("locs/loc");
        settrack=commonpath+("locs/settrack");
        istrack=commonpath+("locs/istrack");
        qun=commonpath+("quns/qun");
        editqun=commonpath+"quns/edit";
        update=commonpath+"quns/update";
        // qunlist and quns_list get the same address.
        qunlist=commonpath+"quns/list";
        quns_list = commonpath+"quns/list";
        readone=commonpath+"quns/readone";
        delete=commonpath+"quns/delete";
        findbygid=commonpath+"quns/findbygid";
        get=commonpath+"quns/get";
        // Ends with a question mark for appended parameters, unlike has_name, which ends with a
        // slash.
        has_logins=commonpath+"has_logins?";
        searchgroup=commonpath+"quns/search";
        settings=commonpath+"locs/settings";
        startGJ = commonpath+"guijis/start?";
        endGJ = commonpath+"guijis/stop?";
        uploadGJ = commonpath+("guijis/upguiji");
        deleteGJ = commonpath+"guijis/delete?";
        listGJ = commonpath+"guijis/list?";
        upGJ = commonpath+"guijis/uppoints?";
        GJPoints = commonpath+"guijis/points?";
        gETGJPARAM = commonpath+"guijis/settings?";
        report = commonpath+"jubaos/jubao?";
        locationgrid =commonpath+"shais/locationgrid?";
        nearby = commonpath+"shais/nearby?";
        timegrid =commonpath+"shais/timegrid?";
        // renzhengs and updaterenzhengs share one address.
        renzhengs=commonpath+("renzhengs/upset");
        updaterenzhengs=commonpath+("renzhengs/upset");
        getrenzhengs=commonpath+("renzhengs/get");
        // Same address as recommendall.
        recall = commonpath+"recommend/recall?";
        alnetecGroupMap =commonpath+"public/nrmap/grouplocation.html";
        niaorenshai = commonpath+"public/nrmap/location.html";
        tags = commonpath+"tags";
        tag_upsert = tags + "/upsert?";
        tag_list = tags+"/list?";
        pois_tags = commonpath+"pois/tags";
        TageditUp=commonpath+"pois/poi";
    	TageditGet=commonpath+"pois/get";
    	chongzhi=commonpath+"app/chongzhi";
    	addFriend=commonpath+"app/addfriends";
    	track_list = commonpath+"public/trajectory.html";
    	outdoor_insurance=commonpath+"app/insurance";
    	outdoor_exercise=commonpath+"app/activities";
    	me_outdoor = commonpath+"app/myoutdoors";
    	route_planning = commonpath+"public/nrmap/guihua.html";
    	niaobi_introduce=commonpath+"App/nbdesc";
    	niaobi_show=commonpath+"public/reward.html";
    	auth4=commonpath+"public/auth4.html";
    	auth3=commonpath+"public/auth3.html";
    	auth2=commonpath+"public/auth2.html";
    	auth1=commonpath+"public/auth1.html";
    	sign=commonpath+"public/sign.html";
    	issign=commonpath+"checkins/list";
    	signed=commonpath+"checkins/create";
    	advertisement=commonpath+"public/guanggao.html";
    	// A local asset page not built from commonpath, so a changed base leaves it unchanged.
    	fileadvertisement = "file:///android_asset/guanggao.html";
    	ChkPro = commonpath+"public/protocol.html";
    	auth=commonpath+"public/auth.html";
    	// Must follow the auth1 assignment above; a caller appends the number, so auth1num plus 3
    	// ends in public/auth1.html?num=3.
    	auth1num=auth1+"?num=";
    	// These three copy fields set earlier in this block; placed before those assignments they
    	// would be null.
    	url_jinbi=niaobi_show;
    	url_insurance=outdoor_insurance;
    	ggduohuifu=advertisement;
    	part_list=commonpath+"activities/list";
	}
}
