package us.renbenix.edit.sdk.core.model.watermark;

import android.graphics.Canvas;
import android.graphics.drawable.PictureDrawable;

import com.ali.fixHelper;

/**
 * Holds an icon name, key, SVG path, colour, subclass and a PictureDrawable. All of its accessors
 * are native, so no Java code here reads or writes these fields.
 */
public class ShapeMark extends Mark {
    static final String TAG = "ShapeMark";

    private String  iconName;

    private String mKey;

    private PictureDrawable mDrawable;

    private String  mSvgPath;

    private int     color;

    private int     subclass;

    static {
        // Runs once, when the class is initialized.
        fixHelper.fixfunc(new int[]{2223, 2224, 2225, 2226, 2227, 2228, 2229, 2230, 2231, 2232, 2233, 2234, 2235, 2236,
                2237, 2238, 2239, 2240});
    }

    public ShapeMark() {
        // Runs Mark's constructor first. The fields here have no initializers, so they start as
        // null and 0.
        super();
    }


    /**
     * clone a mark
     * @return a copy of the mark
     */
    @Override
    public native Object clone();

    /**
     * be similar to the copy constructor
     * @return a mark object with the configuration of this mark
     */
    public native ShapeMark clone_2();

    /**
     * translate the mark
     * @param translateX the vector-x
     * @param translateY the vector-y
     */
    @Override
    public native void translateXY(float translateX, float translateY);

    /**
     * initial the origin size of a mark;
     */
    public native void initOriginSize();

    /**
     * @param canvas canvas to draw on
     * @see us.renbenix.edit.sdk.core.model.watermark.Mark#onDraw(Canvas canvas)
     */
    @Override
    public native void onDraw(Canvas canvas);

    public native String getIconName();

    public native void setIconName(String iconName);

    public native PictureDrawable getDrawable();

    /**
     * Declared to return a boolean, so a load result comes back without an exception.
     */
    public native boolean loadSVG();

    public native void setKey(final String key);

    public native String getKey();


    public native String getSvgPath();

    /**
     * getSvgPath and setSvgPath, like the other accessors here, are native rather than plain field
     * access.
     */
    public native void setSvgPath(String svgPath);

    public native int getColor();

    public native void setColor(int color);

    public native int getSubclass();

    public native void setSubclass(int subclass);
}
