/*
 * Overrides onSuccess directly. It dismisses the loading dialog, parses the plans into memberList
 * with OpeningMember.parseMemberList, and writes the first plans' content and money into parallel
 * name and price views.
 */
package com.quavarix.soutantivy;

import android.widget.TextView;

import com.lidroid.xutils.http.ResponseInfo;

/**
 * 会员套餐: the four plans' names (content) and prices (money).
 */
class MembersCallback extends OpeningMemberCallback {

    MembersCallback(OpeningMember activity) {
        super(activity);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.loadingDialog.dismiss();
        activity.memberList = OpeningMember.parseMemberList(responseInfo.result);
        TextView[] names = {activity.yearText, activity.yearThreeText, activity.yearSixText, activity.yearTwelveText};
        TextView[] prices = {activity.numOneText, activity.numText, activity.numSixText, activity.numTwelveText};
        // Bounded by both lengths: with fewer than four plans, the remaining views keep their
        // text, and any plans beyond four are not shown.
        for (int i = 0; i < names.length && i < activity.memberList.size(); i++) {
            names[i].setText(activity.memberList.get(i).get("content"));
            prices[i].setText(activity.memberList.get(i).get("money") + "元");
        }
    }
}
