package us.renbenix.edit.sdk.core.model;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.ali.fixHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Display info for one effect. Identity rests on eft_disp_id alone.
 */
public class PGEftDispInfo {
    /**
     * 效果显示编码
     */
    public int eft_disp_id;

    /**
     * 效果参数Key
     */
    public String eft_key;

    /**
     * 多语言显示信息，以locale为键
     */
    public Map language = new HashMap();

    /**
     * 颜色编码
     */
    public String color;

    /**
     * 首页时间轴
     */
    public int timeLevel;

    /**
     * 美工设置icon key
     */
    public String icon;

    /**
     * 开启快速模式，启动时部分播放滑动时不实时编辑
     */
    public static boolean enableHighPerformance = true;

    static {
        fixHelper.fixfunc(new int[]{6182, 6183, 6184, 6185, 6186, 6187, 6188});
    }

    /**
     * 比较是否为同一个显示信息对象
     *
     * @param obj 比较对象
     * @return boolean true 同一个显示信息对象
     */
    @Override
    public boolean equals(final Object obj) {
        // A null argument also returns false, because instanceof is false for null.
        if (!(obj instanceof PGEftDispInfo)) {
            return false;
        }

        // Only the id is compared. Infos with the same id but different key, names or colour count
        // as equal in maps and sets.
        return this.eft_disp_id == ((PGEftDispInfo)obj).eft_disp_id;
    }

    /**
     * 返回显示信息对象标识
     *
     * @return int 显示信息对象标识
     */
    @Override
    public int hashCode() {
        // Kept in step with equals: equal ids give equal hashes.
        return this.eft_disp_id;
    }

    /**
     * 获取颜色
     *
     * @return int 颜色
     */
    public int getColor() {
        // Color.parseColor throws IllegalArgumentException on a malformed string. For the
        // "#000000" set by fromJson it gives opaque black, 0xFF000000.
        return Color.parseColor(color);
    }

    /**
     * 获取本地化名称
     *
     * @param local 本地化语言
     * @return String 名称
     */
    public String getName(final String local) {
        String name = "";

        // local must not be null. The lookup key is lower-cased, as fromJson stores it, so "EN"
        // finds an entry read as "en" or "EN".
        String key = local.toLowerCase();
        // If the requested key is absent, the result is "" and there is no English fallback. The
        // fallback only applies when the key exists but its entry or name is empty.
        if (this.language != null && this.language.containsKey(key)) {
            PGLanguageInfo pgLanguageInfo = (PGLanguageInfo)this.language.get(key);
            if (pgLanguageInfo == null || TextUtils.isEmpty(pgLanguageInfo.name)) {
                // If "en" is also absent, the result stays "". If the "en" entry has a null name,
                // null is returned.
                pgLanguageInfo = (PGLanguageInfo)this.language.get("en");
            }
            if (pgLanguageInfo != null) {
                name = pgLanguageInfo.name;
            }
        }

        return name;
    }

    /**
     * 获取icon文件URL
     *
     * @param context 上下文
     * @return String icon文件URL
     */
    public native String getIconFileUrl(final Context context);

    /**
     * 判断是否为快速模式，是否需要停止滚动时重新编辑图片
     *
     * @return boolean true 不需要重新编辑图片
     */
    public boolean isScrollStopMake() {
        // Always false for this class.
        return false;
    }

    /**
     * Json串反序列化为显示信息对象
     *
     * @param json
     *            Json串
     * @return PGEftDispInfo 显示信息对象
     * @throws JSONException
     *             Json格式异常
     */
    public static PGEftDispInfo fromJson(final String json) throws JSONException {
        // eft_disp_id, eft_key and timeLevel are not read from the JSON, so they stay 0, null and
        // 0. As a result, every parsed info compares equal until eft_disp_id is set.
        PGEftDispInfo dispInfo = new PGEftDispInfo();

        JSONObject jsonObj = new JSONObject(json);

        // 颜色
        dispInfo.color = "#000000";
        // getString and getJSONArray throw JSONException when "icon" or "language" is missing. The
        // colour is always black, whatever the JSON holds.
        dispInfo.icon = jsonObj.getString("icon");
        JSONArray jsonArray = jsonObj.getJSONArray("language");
        for (int i = 0; i < jsonArray.length(); i++) {
            // An element that is not an object gives null here, which leads to a
            // NullPointerException below rather than a JSONException.
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            PGLanguageInfo languageInfo = new PGLanguageInfo();

            if (jsonObject.has("name")) {
                languageInfo.name = jsonObject.getString("name");
            }

            if (jsonObject.has("description")) {
                languageInfo.desc = jsonObject.getString("description");
            }

            // "locale" is required. A repeated locale replaces the earlier entry in the map.
            languageInfo.locale = jsonObject.getString("locale");
            dispInfo.language.put(languageInfo.locale.toLowerCase(), languageInfo);
        }

        return dispInfo;
    }
}
