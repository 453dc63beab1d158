/*
 * One click handler is shared by the three complaint reason rows of ComplaintActivity, which it
 * tells apart by view id. Choosing a row writes that row's trimmed label text into selectedReason
 * and restyles all three rows at once. Exactly one row then shows main_color, the checked image
 * and the popupwind_wallet1 background, while the other two are reset to black_login,
 * complanit_false and background_lin. Clicks from any other view id change nothing.
 */
package com.quavarix.soutantivy;

import android.util.Log;
import android.view.View;

/**
 * 选择投诉原因的逻辑
 */
class ComplaintReasonListener implements View.OnClickListener {
    final ComplaintActivity activity;

    ComplaintReasonListener(ComplaintActivity complaintActivity) {
        activity = complaintActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Row A: itemTextA and itemImageA belong with the container userReasonLayout.
            case R.id.complaint_yonhghu_ll: {
                Log.e("whh", "用户要求取消订单");
                //设置选中字体颜色
                activity.itemTextA.setTextColor(activity.getResources().getColor(R.color.main_color));
                activity.itemTextB.setTextColor(activity.getResources().getColor(R.color.black_login));
                activity.itemTextC.setTextColor(activity.getResources().getColor(R.color.black_login));
                //记录选中原因
                activity.selectedReason = activity.itemTextA.getText().toString().trim();
                //设置选中时的样式
                activity.itemImageA.setImageResource(R.drawable.complanittrue);
                activity.itemImageB.setImageResource(R.drawable.complanit_false);
                activity.itemImageC.setImageResource(R.drawable.complanit_false);
                // The stored reason is whatever the row's label reads after trim(), so changing
                // the label strings changes the value handed on as the complaint reason.
                activity.userReasonLayout.setBackgroundResource(R.drawable.popupwind_wallet1);
                activity.fixedReasonLayout.setBackgroundResource(R.drawable.background_lin);
                activity.selfReasonLayout.setBackgroundResource(R.drawable.background_lin);
                break;
            }
            // Row B pairs itemTextB and itemImageB with fixedReasonLayout. Every case sets all
            // three rows rather than only undoing the previous choice, so the listener needs no
            // memory of what was selected before.
            case R.id.complaint_guyi_ll: {
                Log.e("whh", "故意爽约");
                //设置选中字体颜色
                activity.itemTextA.setTextColor(activity.getResources().getColor(R.color.black_login));
                activity.itemTextB.setTextColor(activity.getResources().getColor(R.color.main_color));
                activity.itemTextC.setTextColor(activity.getResources().getColor(R.color.black_login));
                //记录选中原因
                activity.selectedReason = activity.itemTextB.getText().toString().trim();
                //设置选中时的样式
                activity.itemImageA.setImageResource(R.drawable.complanit_false);
                activity.itemImageB.setImageResource(R.drawable.complanittrue);
                activity.itemImageC.setImageResource(R.drawable.complanit_false);
                activity.userReasonLayout.setBackgroundResource(R.drawable.background_lin);
                activity.fixedReasonLayout.setBackgroundResource(R.drawable.popupwind_wallet1);
                activity.selfReasonLayout.setBackgroundResource(R.drawable.background_lin);
                break;
            }
            // Row C pairs itemTextC and itemImageC with selfReasonLayout. A fourth reason row
            // would need its own case here, plus reset lines for it in each existing case.
            case R.id.complaint_self_ll: {
                Log.e("whh", "因自身原因取消订单");
                //设置选中字体颜色
                activity.itemTextA.setTextColor(activity.getResources().getColor(R.color.black_login));
                activity.itemTextB.setTextColor(activity.getResources().getColor(R.color.black_login));
                activity.itemTextC.setTextColor(activity.getResources().getColor(R.color.main_color));
                //记录选中原因
                activity.selectedReason = activity.itemTextC.getText().toString().trim();
                //设置选中时的样式
                activity.itemImageA.setImageResource(R.drawable.complanit_false);
                activity.itemImageB.setImageResource(R.drawable.complanit_false);
                activity.itemImageC.setImageResource(R.drawable.complanittrue);
                activity.userReasonLayout.setBackgroundResource(R.drawable.background_lin);
                activity.fixedReasonLayout.setBackgroundResource(R.drawable.background_lin);
                activity.selfReasonLayout.setBackgroundResource(R.drawable.popupwind_wallet1);
                break;
            }
        }
    }
}
