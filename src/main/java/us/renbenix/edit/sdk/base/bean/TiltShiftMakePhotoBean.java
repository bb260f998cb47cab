/*
 * Adds a first pass to MakePhotoBean: its own GPU command, maximum make size and parameter map.
 * Callers set the map through setFirstParams.
 */
package us.renbenix.edit.sdk.base.bean;

import java.util.HashMap;
import java.util.Map;

public class TiltShiftMakePhotoBean extends MakePhotoBean {
    private String firstGpuCmd;
    private int firstMaxMakeSize;
    private Map firstParamsMap;

    public String getFirstGpuCmd() {
        return firstGpuCmd;
    }

    public void setFirstGpuCmd(String firstGpuCmd) {
        this.firstGpuCmd = firstGpuCmd;
    }

    /**
     * Returns null until setFirstParams has been called.
     */
    public Map getFirstParamsMap() {
        return firstParamsMap;
    }

    public int getFirstMaxMakeSize() {
        return firstMaxMakeSize;
    }

    public void setFirstMaxMakeSize(int firstMaxMakeSize) {
        this.firstMaxMakeSize = firstMaxMakeSize;
    }

    /**
     * Each call replaces the whole map: key maps to lineKey and key + "1" maps to strongKey. For
     * example, key "blur" yields entries "blur" and "blur1".
     */
    public void setFirstParams(final String key, final String lineKey, final String strongKey) {
        firstParamsMap = new HashMap<String, String>();
        firstParamsMap.put(key, lineKey);
        firstParamsMap.put(key + 1, strongKey);
    }
}
