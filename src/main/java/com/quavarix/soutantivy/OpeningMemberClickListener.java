/*
 * Handles the membership screen's back button and four plan buttons. A plan tap stores the chosen
 * plan's money and month on the activity, then opens the go-pay popup with that plan's label and
 * price as shown on screen.
 */
package com.quavarix.soutantivy;

import android.view.View;
import android.widget.TextView;

/**
 * 开通会员: back, and the four plans (1, 3, 6, 12 months) that open the pay popup.
 */
class OpeningMemberClickListener implements View.OnClickListener {

    final OpeningMember activity;

    OpeningMemberClickListener(OpeningMember activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each plan button passes its index into memberList, the month count as text and the two
        // TextViews that show it; the three-month button, for example, reads memberList entry 1.
        switch (v.getId()) {
            case R.id.llBackView:
                activity.finish();
                break;
            case R.id.tv_opening_in_one:
                choosePlan(0, "1", activity.yearText, activity.numOneText);
                break;
            case R.id.tv_opening_in_three:
                choosePlan(1, "3", activity.yearThreeText, activity.numText);
                break;
            case R.id.tv_opening_in_six:
                choosePlan(2, "6", activity.yearSixText, activity.numSixText);
                break;
            case R.id.tv_opening_in_twelve:
                choosePlan(3, "12", activity.yearTwelveText, activity.numTwelveText);
                break;
            default:
                break;
        }
    }

    // The plans come from "member" in this order; until they have come there is nothing to buy.
    private void choosePlan(int index, String month, TextView year, TextView price) {
        if (activity.memberList == null || activity.memberList.size() <= index) {
            return;
        }
        // money is read again later when the pay confirm button compares it with the balance.
        activity.money = activity.memberList.get(index).get("money");
        activity.month = month;
        activity.showGoPayPopup(year.getText().toString(), price.getText().toString());
    }
}
