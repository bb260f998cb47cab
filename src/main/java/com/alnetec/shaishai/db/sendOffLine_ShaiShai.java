/*
 * Holds the state for re-sending one saved offline post: the constructor stores the context,
 * count, Save_bean record and size, and further fields are declared for location, weather, images,
 * keys and tokens. The handler class in this package passes an upload token in through setAstoken
 * and then calls sendPhoto, which runs the private sendphoto. A refresh callback can be registered
 * through setFresh using the inter_fresh interface.
 */
package com.alnetec.shaishai.db;

import android.content.Context;
import android.os.Handler;

import com.alnetec.shaishaipublish.db.Save_bean;
import com.alnetec.uploading.ShaiShaiDao;

import java.util.ArrayList;
import java.util.HashMap;

public class sendOffLine_ShaiShai {
    private Context context;
    private int count;
    private Save_bean shaiShai_offInfo;
    private int _id;
    private ArrayList<HashMap<String, String>> listmap;
    private String loc_text;
    private String lat;
    private String lon;
    private String alt;
    private String images;
    private String message;
    private String astoken;
    private String key;
    private String photokeystr;
    private String photokey;
    private String weather_text;
    private String weather_temperature;
    private String login;
    private String access_token;
    private String asstoken;
    private ShaiShaiDao dao;
    private int size;
    private String data;
    private Handler handler;
    private inter_fresh fresh;
    private String created_at;


    /**
     * Only these four fields are set here; the rest keep Java defaults, null or 0.
     */
    public sendOffLine_ShaiShai(Context context, int count, Save_bean shaiShai_offInfo, int size) {
        this.context = context;
        this.count = count;
        this.shaiShai_offInfo = shaiShai_offInfo;
        this.size = size;
    }

    // 供同包的回调类访问
    static void setAstoken(sendOffLine_ShaiShai shai, String astoken) {
        // Replaces any earlier token; within this class astoken is assigned nowhere else.
        shai.astoken = astoken;
    }

    static void sendPhoto(sendOffLine_ShaiShai shai) {
        shai.sendphoto();
    }

    private void mytesk(String token) {
    }

    private void sendphoto() {
    }

    private void sendpic(String path) {
    }

    public void getUptoken() {
    }

    public void setFresh(inter_fresh fresh) {
        this.fresh = fresh;
    }

    public interface inter_fresh {
        public void refresh();
    }

}
