/*
 * Holds an activity and one shared click listener. bindLayout attaches that listener to a layout,
 * and a tap sets RESULT_OK on the activity and finishes it.
 */
package com.quavarix.soutantivy.base;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 将关闭按钮的点击处理抽取到单独类中一处处理
 */
public class CloseButtonBinder
{
    /**
     * Built during construction with this binder as owner; it reads activity only when tapped, by
     * which time the constructor has set it.
     */
    public View.OnClickListener clickListener = new CloseClickListener(this);
    
    Activity activity;
    
    private LinearLayout closeLayout;
    
    public CloseButtonBinder(Activity activity)
    {
        this.activity = activity;
    }
    
    public void bindLayout(LinearLayout closeLayout)
    {
        closeLayout.setOnClickListener(clickListener);
    }
    
}
