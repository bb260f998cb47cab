/*
 * Parcelable creator for SlidingUpPanelLayout.SavedState: it rebuilds each instance through the
 * SavedState constructor that takes a Parcel, and allocates typed arrays of the requested size.
 */
package com.alnetec.tagging.tools;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates SlidingUpPanelLayout.SavedState instances from a Parcel.
 */
@SuppressWarnings("unused")
class SavedStateCreator implements Parcelable.Creator<SlidingUpPanelLayout.SavedState> {
    @Override
    public SlidingUpPanelLayout.SavedState createFromParcel(Parcel in) {
        return new SlidingUpPanelLayout.SavedState(in);
    }

    @Override
    public SlidingUpPanelLayout.SavedState[] newArray(int size) {
        return new SlidingUpPanelLayout.SavedState[size];
    }
}
