/*
 * Holds the facts gathered while producing one picture: save path, rotation, front flag, EXIF
 * bytes, crop rectangle, scale, crop size, capture time, size and original path. It is a plain
 * mutable holder with getters and setters and no checks of its own. Array and rectangle arguments
 * are kept by reference, so the caller's later changes show through.
 */
package us.renbenix.edit.sdk.base.bean;

import android.graphics.RectF;

/**
 * the bean of some record to make picture
 */
public class PictureInfo {

    /**
     * picture file save path
     */
    private String fileSavePath;

    /**
     * picture rotate orientation
     */
    private int rotateOrientation;

    /**
     * the flag front is camera or load
     */
    private boolean isFront;
    /**
     * Same array the caller passed in; it is neither copied on set nor on get.
     */
    private byte[] exifData;
    /**
     * Kept by reference, so changing the RectF afterwards changes the stored crop.
     */
    private RectF cutRect;
    private float picScale;
    private int cropSize;
    private long takenTime;
    private SizeInfo picSize;

    /**
     * Has a setter and no getter in this class.
     */
    private String orgFilePath;

    public void setExifData(byte[] exifData) {
        this.exifData = exifData;
    }

    public byte[] getExifData() {
        return exifData;
    }

    public String getFileSavePath() {
        return fileSavePath;
    }

    public boolean isFront() {
        return isFront;
    }

    public int getRotateOrientation() {
        return rotateOrientation;
    }

    public RectF getCutRect() {
        return cutRect;
    }

    public float getPicScale() {
        return picScale;
    }

    public SizeInfo getPicSize() {
        return picSize;
    }

    public void setPicScale(float picScale) {
        this.picScale = picScale;
    }

    public void setCutRect(RectF cutRect) {
        this.cutRect = cutRect;
    }

    public void setFileSavePath(String path) {
        fileSavePath = path;
    }

    public void setRotateOrientation(int rotate) {
        this.rotateOrientation = rotate;
    }

    public void setFront(boolean front) {
        isFront = front;
    }

    public void setPicSize(SizeInfo picSize) {
        this.picSize = picSize;
    }

    public void setTakenTime(long takenTime) {
        this.takenTime = takenTime;
    }

    public long getTakenTime() {
        return takenTime;
    }

    public void setOrgFilePath(String orgFilePath) {
        this.orgFilePath = orgFilePath;
    }

    public void setCropSize(int cropSize) {
        this.cropSize = cropSize;
    }

    public int getCropSize() {
        return cropSize;
    }

    public void generateAndSetFileSavePath() {
        this.fileSavePath = generateFileSavePath();
    }

    private String generateFileSavePath(){
        String savePath = null;

        return savePath;
    }
}
