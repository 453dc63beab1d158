/*
 * Fragment base that makes a container's children fade in one after another the next time the
 * container lays them out.
 */
package com.quavarix.soutantivy.base;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;

public class FadeInFragment extends Fragment
{
    protected void fadeInChildren(ViewGroup layoutContainer)
    {
        AnimationSet set = new AnimationSet(false);
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(500);
        set.addAnimation(animation);
        // A delay of 1 is a fraction of the 500 ms duration, so child i starts at i × 500 ms; for
        // example, the third child begins at 1000 ms.
        LayoutAnimationController controller = new LayoutAnimationController(set, 1);
        layoutContainer.setLayoutAnimation(controller);
    }
}
