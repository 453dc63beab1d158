package com.quavarix.soutantivy.base;

import android.app.Activity;
import android.view.View;

/**
 * Finishes the activity held by the owning binder and sets RESULT_OK on it.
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
        owner.activity.finish();
        owner.activity.setResult(Activity.RESULT_OK);
        System.out.println(owner.activity);
    }
}
