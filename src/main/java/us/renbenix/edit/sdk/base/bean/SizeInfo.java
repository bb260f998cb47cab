package us.renbenix.edit.sdk.base.bean;

/**
 * Size of a picture (PictureInfo.picSize).
 */
public class SizeInfo {
}
