/*
 * Shared string keys for intents, a broadcast action and the common SharedPreferences file, plus
 * six fixed labels and a refresh period.
 */
package com.alnetec.information;

public class Constants {

	/**
     * Config
     */
    public static class Config {
        /**
         * A compile-time constant true, so any branch testing it is always taken and its else
         * branch is dropped by javac.
         */
        public static final boolean DEVELOPER_MODE = true;
    }
    
    public static final String MESSAGE_RECEIVED_ACTION = "com.tianfusoft.cloud.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    

    /**
     * Extra
     */
    public static final String EXTRA_ID = "id";
    /**
     * The same key that AdDetailActivity reads to get the page URL it loads.
     */
    public static final String EXTRA_LINK = "link";
    public static final String EXTRA_AD = "advertisement";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_ARTICLE = "article";
    public static final String EXTRA_MAGAZINE= "magazine";

    /**
     * SharedPreference file
     */
    public static final String PREFER_FILE_COMMON = "common";
    
    /**
     * Key names of entries inside the common preferences file named just above.
     */
    public static final String PREFER_IS_PUSH_ON = "push";
    public static final String PREFER_LOAD_IMAGE_WITHOUT_WIFI = "loadImageWithoutWifi";
    public static final String PREFER_TOKEN = "token";
    public static final String PREFER_USER_NAME = "userName";
    public static final String PREFER_VERSION_NAME = "versionName";
    public static final String PREFER_AD_FILE_PATH = "ad_filepath";
    public static final String PREFER_UPDATE_NAME = "update_name";
    public static final String PREFER_UPDATE_CODE = "update_code";
    public static final String PREFER_UPDATE_URL = "update_url";
    public static final String PREFER_UPDATE_DESC = "update_desc";
    
    
    public static final String[] TITLE = {"新闻","政策","产品","人物","企业","《成都软件》"};
    /**
     * Milliseconds: 1000 × 60 × 30 = 1,800,000, that is thirty minutes.
     */
    public static final long REFRESH_INTERVAL = 1000 * 60 * 30;
    
    

}
