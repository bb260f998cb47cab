package us.renbenix.edit.sdk.base.view;

/**
 * Told by PGEditTiltShiftSeekBar which tag the thumb snapped to, and its index.
 */
public interface PGEditTiltShiftOnSeekChangeListener {
    void onSeekChanged(String tag, int index);
}
