/*
 * Plays a quick press effect on a view: it scales to 90% about its centre over 100 ms, then the
 * single reverse repeat brings it back over another 100 ms.
 */
package com.quavarix.soutantivy.utils;

import android.view.View;
import android.view.animation.ScaleAnimation;

/**
 * 按钮点击时的动画: the view shrinks a little and springs back.
 */
public class ClickFeedback {

    public static void animate(View v) {
        ScaleAnimation anim = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                v.getWidth() / 2f, v.getHeight() / 2f);
        anim.setDuration(100);
        anim.setRepeatCount(1);
        anim.setRepeatMode(ScaleAnimation.REVERSE);
        v.startAnimation(anim);
    }
}
