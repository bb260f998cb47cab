/*
 * Animation listener for the like animation: at start it shows the pressed heart on the like
 * button, and at end it clears the animated view, empties the overlay layout and makes the like
 * button clickable again.
 */
package com.alnetec.shaishai.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.renrizo.activity.R;

class SaisaiAdapter$10
    implements android.view.animation.Animation.AnimationListener
{

    public void onAnimationStart(Animation animation)
    {
        // holder is a single field for the whole adapter, so this changes whichever row it points
        // to when the animation starts.
        adapter.holder.zans.setCompoundDrawablesWithIntrinsicBounds(R.drawable.heart_press, 0, 0, 0);
    }

    public void onAnimationEnd(Animation animation)
    {
        view.clearAnimation();
        animMaskLayout.removeAllViews();
        adapter.holder.zans.setClickable(true);
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    final SaisaiAdapter adapter;
    private final View view;
    private final ViewGroup animMaskLayout;

    SaisaiAdapter$10(SaisaiAdapter saisaiadapter, View view1, ViewGroup viewgroup)
    {
        adapter = saisaiadapter;
        view = view1;
        animMaskLayout = viewgroup;
    }
}
