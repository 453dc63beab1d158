package com.quavarix.soutantivy.base;

import android.app.Activity;
import android.view.View;

/**
 * Sets RESULT_OK on the activity held by the owning binder and finishes it.
 */
class CloseClickListener implements View.OnClickListener
{
    final CloseButtonBinder owner;
    
    CloseClickListener(CloseButtonBinder owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onClick(View v)
    {
        owner.activity.setResult(Activity.RESULT_OK);
        owner.activity.finish();
        System.out.println(owner.activity);
    }
}
