/*
 * Handles taps on the account menu list by row position, but only while the owner's pageIndex is
 * 0; on any other page every tap is ignored. Rows 1 to 5 open, in order, OpeningMember,
 * MessageCenterActivity with the user id, InviteBonusActivity, MoreActivity with type "2", and the
 * owner's alert dialog. Position 0 and positions above 5 do nothing.
 */
package com.quavarix.soutantivy.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quavarix.soutantivy.InviteBonusActivity;
import com.quavarix.soutantivy.MessageCenterActivity;
import com.quavarix.soutantivy.MoreActivity;
import com.quavarix.soutantivy.OpeningMember;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

    final AccountFragment owner;

    MenuItemClickListener(AccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One intent serves rows 1 to 3, which only set its target class.
        Intent intent = new Intent();
        String userid = owner.userManager.getUserId();
        switch (position) {
            case 1:
                if (owner.pageIndex == 0) {
                    intent.setClass(owner.getActivity(), OpeningMember.class);
                    owner.startActivity(intent);
                }
                break;
            case 2:
                if (owner.pageIndex == 0) {
                    intent.setClass(owner.getActivity(), MessageCenterActivity.class);
                    intent.putExtra("userid", userid);
                    owner.startActivity(intent);
                }
                break;
            case 3:
                if (owner.pageIndex == 0) {
                    intent.setClass(owner.getActivity(), InviteBonusActivity.class);
                    owner.startActivity(intent);
                }
                break;
            case 4:
                if (owner.pageIndex == 0) {
                    // Row 4 replaces the shared intent with one built with its target class in the
                    // constructor.
                    intent = new Intent(owner.getActivity(), MoreActivity.class);
                    intent.putExtra("type", "2");
                    owner.startActivity(intent);
                }
                break;
            case 5:
                if (owner.pageIndex == 0) {
                    owner.showAlertDialog();
                }
                break;
        }
    }
}
