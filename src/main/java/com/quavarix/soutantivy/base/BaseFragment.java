/*
 * Gives fragments a helper that fades a ViewGroup's children in one after another when they are
 * laid out.
 */
package com.quavarix.soutantivy.base;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;

public class BaseFragment extends Fragment {
    
    protected void listLayoutAnim(ViewGroup viewGroup){
        AnimationSet set=new AnimationSet(false);
        Animation animation=new AlphaAnimation(0, 1.0f);
        animation.setDuration(500);
        set.addAnimation(animation);
        // Delay 1.0 is a fraction of the 500 ms duration, so child n starts at n × 500 ms; the
        // third child (index 2) begins at 1000 ms.
        LayoutAnimationController controller=new LayoutAnimationController(set,1.0f);
        viewGroup.setLayoutAnimation(controller);
    }
}
