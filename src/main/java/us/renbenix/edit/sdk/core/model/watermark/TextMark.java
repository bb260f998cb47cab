/*
 * Text watermark built on Mark. It holds content, font name and size, direction, text colour, and
 * line and column spacing. Its accessors, clone, commit and the vertical and horizontal measuring
 * and drawing routines are all declared native, and onDraw overrides Mark's drawing.
 */
package us.renbenix.edit.sdk.core.model.watermark;

import android.graphics.Canvas;

import com.ali.fixHelper;

public class TextMark extends Mark {
    static final String TAG = "TextMark";

    protected String        mContent;
    protected String        mFontName;
    protected int           mDirection;
    protected int           mTextColor;
    protected float         mFontSize;

    /**
     * Spacing is kept as ints, while the font size is a float.
     */
    protected int           mLineSpace;
    protected int           mColumnSpace;

    private String[]        splitContent;   // cache the content split result

    static {
        // Runs once when the class is initialized, before the constructor or any native member is
        // first used.
        fixHelper.fixfunc(new int[]{4042, 4043, 4044, 4045, 4046, 4047, 4048, 4049, 4050, 4051, 4052, 4053, 4054, 4055,
                4056, 4057, 4058, 4059, 4060, 4061, 4062, 4063, 4064, 4065});
    }

    /**
     * Only calls Mark's no-argument constructor, so a new mark starts with null strings, 0 ints
     * and 0f font size until the setters assign them.
     */
    public TextMark() {
        super();
    }

    /**
     * clone the mark
     *
     * @return new Object
     */
    @Override
    protected native Object clone();


    /**
     * @name 水印编辑
     */

    public native void commit();

    /**
     * @return content of the mark
     */
    public native String getContent();

    public native void setContent(String content);

    /**
     * @param fontSize font size
     */
    public native void setFontSize(float fontSize);

    public native float getFontSize();

    public native int getDirection();

    public native void setDirection(int direction);

    public native int getTextColor();

    public native void setTextColor(int color);

    public native int getLineSpace();

    public native void setLineSpace(int lineSpace);

    public native int getColumnSpace();

    public native void setColumnSpace(int columnSpace);

    public native String getFontName();

    public native void setFontName(String fontName);


    /**
     * Measures a single item's width; the name suggests it serves the layout routines below, but
     * those are native too.
     */
    private native float getItemMaxWidth(String item);

    ///vertical text

    private native void calculateBoundRect();

    /**
     * The vertical text path has its own bound, width and x-position routines; the horizontal path
     * has only a draw routine.
     */
    private native void drawVerticalText(Canvas canvas);

    private native float calculateVerticalTextWidth(int contentSize);

    private native float calculateVerticalX(int contentSize);

    //horizontal text

    private native void drawHorizonText(Canvas canvas);

    /**
     * @see us.renbenix.edit.sdk.core.model.watermark.Mark#onDraw(android.graphics.Canvas)
     */
    @Override
    public native void onDraw(Canvas canvas);

}
