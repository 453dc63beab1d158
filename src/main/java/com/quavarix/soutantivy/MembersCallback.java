package com.quavarix.soutantivy;

import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 会员套餐: the four plans' names (content) and prices (money).
 */
class MembersCallback extends RequestCallBack<String> {

    final OpeningMember activity;

    MembersCallback(OpeningMember activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.loadingDialog.dismiss();
        activity.pickerAdapter.show(activity, "网速太慢，请求不到哦~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.loadingDialog.dismiss();
        activity.memberList = OpeningMember.parseMemberList(responseInfo.result);
        TextView[] names = {activity.yearText, activity.yearThreeText, activity.yearSixText, activity.yearTwelveText};
        TextView[] prices = {activity.numOneText, activity.numText, activity.numSixText, activity.numTwelveText};
        for (int i = 0; i < names.length && i < activity.memberList.size(); i++) {
            names[i].setText(activity.memberList.get(i).get("content"));
            prices[i].setText(activity.memberList.get(i).get("money") + "元");
        }
    }
}
