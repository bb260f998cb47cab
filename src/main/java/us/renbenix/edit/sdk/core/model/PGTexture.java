/*
 * Describes one texture with an id, a package directory, an index, a type and a name. Equality and
 * hashing use only eft_texture_id, and fromJson builds an instance from a JSON string.
 */
package us.renbenix.edit.sdk.core.model;

import com.ali.fixHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PGTexture {
    /**
     * Tag
     */
    private static String TAG = PGTexture.class.getSimpleName();

    /**
     * 效果纹理编码
     */
    public int eft_texture_id;

    /**
     * 纹理包根目录
     */
    public String eft_texture_pkg_dir;

    /**
     * 纹理索引
     */
    public int index;

    /**
     * 纹理类型
     */
    public int type;

    /**
     * 纹理名称
     */
    public String name;

    static {
        fixHelper.fixfunc(new int[]{140, 141, 142});
    }

    public PGTexture() {
    }

    /**
     * 比较是否为同一个纹理对象
     *
     * @param obj 比较的项
     * @return boolean true 同一个纹理对象
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PGTexture) {
            // Matches hashCode, so textures that are equal here land in the same hash bucket.
            return eft_texture_id == ((PGTexture)obj).eft_texture_id;
        } else {
            return false;
        }
    }

    /**
     * 获取纹理对象HASH值
     *
     * @return int 纹理对象HASH值
     */
    @Override
    public int hashCode() {
        return eft_texture_id;
    }

    /**
     * Json串反序列化为纹理对象
     *
     * @param json Json串
     * @return PGTexture 纹理对象
     * @throws JSONException Json格式异常
     */
    public static PGTexture fromJson(final String json) throws JSONException {
        // Throws JSONException on malformed text, or when name, type or index is missing or cannot
        // be read as the expected kind.
        JSONObject jsonObj = new JSONObject(json);
        // eft_texture_id and eft_texture_pkg_dir are not read from the JSON, so they stay 0 and
        // null. Two parsed textures therefore compare equal whatever their names.
        PGTexture pgTexture = new PGTexture();
        pgTexture.name = jsonObj.getString("name");
        pgTexture.type = jsonObj.getInt("type");
        pgTexture.index = jsonObj.getInt("index");
        return pgTexture;
    }
}
