package us.renbenix.edit.sdk.base.view;

/**
 * Constants of the edit views. TILT_SHIFT_TYPE is the guide PGEditTiltShiftView draws: an ellipse
 * or two lines.
 */
public class PGEditConstant {
    public enum TILT_SHIFT_TYPE {
        CIRCLE, LINE
    }
}
