/*
 * Opens the screen for the shortcut tapped on the account page: OpeningMember, WalletActivity,
 * Business with the user id, or ActiveActivity for the title bar's right icon. Unlike the menu
 * list handler, these open whatever the owner's pageIndex is. Ids that match no case are ignored.
 */
package com.quavarix.soutantivy.order;

import android.content.Intent;
import android.view.View;

import com.quavarix.soutantivy.ActiveActivity;
import com.quavarix.soutantivy.Business;
import com.quavarix.soutantivy.OpeningMember;
import com.quavarix.soutantivy.R;
import com.quavarix.soutantivy.WalletActivity;

class ShortcutClickListener implements View.OnClickListener {

    final AccountFragment owner;

    ShortcutClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        String userid = owner.userManager.getUserId();
        switch (v.getId()) {
            case R.id.account_member_tv:
                intent.setClass(owner.getActivity(), OpeningMember.class);
                owner.startActivity(intent);
                break;
            case R.id.purse_and_singular:
                intent.setClass(owner.getActivity(), WalletActivity.class);
                owner.startActivity(intent);
                break;
            case R.id.my_singular:
                intent.setClass(owner.getActivity(), Business.class);
                // Business is the only target here that gets the user id extra.
                intent.putExtra("userid", userid);
                owner.startActivity(intent);
                break;
            case R.id.title_reght_img://活动
                intent.setClass(owner.getActivity(), ActiveActivity.class);
                owner.startActivity(intent);
                break;
        }
    }
}
