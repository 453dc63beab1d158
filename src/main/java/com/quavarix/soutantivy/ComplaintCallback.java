/*
 * Handles the reply that loads a complaint form's three reason labels and its status, and sets the
 * ComplaintActivity views to match. The loading dialog is closed on both success and failure.
 * Status "0" opens the form: every reason shows the unselected image and the layouts, reason box
 * and submit button are made usable. Status "1" shows a submitted form: the reason whose label
 * equals the returned service is highlighted, saved content is shown and the inputs are locked.
 * The status string is stored in activity.sourceType.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class ComplaintCallback extends RequestCallBack<String> {

    final ComplaintActivity activity;

    ComplaintCallback(ComplaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        activity.loadingDialog.cancel();
        activity.toastHelper.show(activity, "网速太慢，请求不到哦~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Closed before parsing, so a JSON error still leaves no dialog open; such errors are only
        // printed, with no message, and the form keeps its previous state.
        activity.loadingDialog.cancel();
        Log.e("DevLog2", "取消理由的返回的数据-------" + responseInfo.result);
        try {
            JSONObject jo = new JSONObject(responseInfo.result);
            // data, the three texts, content, service and status are all required; a missing one
            // throws and skips every view update below, the labels included.
            JSONObject obdata = jo.getJSONObject("data");
            String text1 = obdata.getString("text1");
            String text2 = obdata.getString("text2");
            String text3 = obdata.getString("text3");
            String content = obdata.getString("content");
            String service = obdata.getString("service");
            // Stored on the activity rather than in a local, so the status outlives this reply.
            activity.sourceType = obdata.getString("status");
            activity.itemTextA.setText(text1);
            activity.itemTextB.setText(text2);
            activity.itemTextC.setText(text3);
            // Focusable and clickable are set to true explicitly, so a form that an earlier reply
            // locked becomes usable again.
            if (activity.sourceType.equals("0")) {
                activity.itemImageA.setImageResource(R.drawable.complanit_false);
                activity.itemImageB.setImageResource(R.drawable.complanit_false);
                activity.itemImageC.setImageResource(R.drawable.complanit_false);
                activity.submitButton.setBackgroundResource(R.drawable.click_solid_true);

                activity.userReasonLayout.setFocusable(true);
                activity.fixedReasonLayout.setFocusable(true);
                activity.selfReasonLayout.setFocusable(true);

                activity.userReasonLayout.setClickable(true);
                activity.fixedReasonLayout.setClickable(true);
                activity.selfReasonLayout.setClickable(true);

                // The reason box is only made focusable, not clickable, unlike the three layouts
                // and the button.
                activity.reasonEdit.setFocusable(true);
                activity.submitButton.setFocusable(true);
                activity.submitButton.setClickable(true);
            } else if (activity.sourceType.equals("1")) {// 已提交
                // The submitted reason is found by comparing service with each label text, so it
                // must match text1, text2 or text3 exactly; if it matches none, only the labels
                // are filled and nothing is highlighted or locked. Matching text1 selects item A:
                // its text gets main_color, its image complanittrue and userReasonLayout the
                // popupwind_wallet1 background.
                if (service.equals(text1)) {
                    activity.titleView.setText("已提交");

                    // Empty saved content leaves the reason box as it was rather than clearing it.
                    if (!content.equals("")) {
                        activity.reasonEdit.setText(content);
                    }
                    // The other two items go back to black_login text, the complanit_false image
                    // and the background_lin background, so exactly one reason looks selected.
                    activity.itemTextA.setTextColor(activity.getResources().getColor(R.color.main_color));
                    activity.itemTextB.setTextColor(activity.getResources().getColor(R.color.black_login));
                    activity.itemTextC.setTextColor(activity.getResources().getColor(R.color.black_login));

                    activity.titleView.setText("已提交");
                    activity.itemImageA.setImageResource(R.drawable.complanittrue);
                    activity.itemImageB.setImageResource(R.drawable.complanit_false);
                    activity.itemImageC.setImageResource(R.drawable.complanit_false);
                    activity.submitButton.setBackgroundResource(R.drawable.click_solid_false);

                    // Turning off both focus and clicks on the three layouts and the button means
                    // the submitted form cannot be changed or sent again from these views; the
                    // reason box loses focus only, which keeps its text read-only.
                    activity.userReasonLayout.setFocusable(false);
                    activity.fixedReasonLayout.setFocusable(false);
                    activity.selfReasonLayout.setFocusable(false);

                    activity.userReasonLayout.setClickable(false);
                    activity.fixedReasonLayout.setClickable(false);
                    activity.selfReasonLayout.setClickable(false);

                    activity.submitButton.setFocusable(false);
                    activity.submitButton.setClickable(false);
                    activity.reasonEdit.setFocusable(false);

                    activity.userReasonLayout.setBackgroundResource(R.drawable.popupwind_wallet1);
                    activity.fixedReasonLayout.setBackgroundResource(R.drawable.background_lin);
                    activity.selfReasonLayout.setBackgroundResource(R.drawable.background_lin);

                } else if (service.equals(text2)) {
                    if (!content.equals("")) {
                        activity.reasonEdit.setText(content);
                    }
                    activity.itemTextA.setTextColor(activity.getResources().getColor(R.color.black_login));
                    activity.itemTextB.setTextColor(activity.getResources().getColor(R.color.main_color));
                    activity.itemTextC.setTextColor(activity.getResources().getColor(R.color.black_login));
                    activity.titleView.setText("已提交");
                    activity.itemImageA.setImageResource(R.drawable.complanit_false);
                    activity.itemImageB.setImageResource(R.drawable.complanittrue);
                    activity.itemImageC.setImageResource(R.drawable.complanit_false);
                    activity.submitButton.setBackgroundResource(R.drawable.click_solid_false);

                    activity.userReasonLayout.setFocusable(false);
                    activity.fixedReasonLayout.setFocusable(false);
                    activity.selfReasonLayout.setFocusable(false);

                    activity.userReasonLayout.setClickable(false);
                    activity.fixedReasonLayout.setClickable(false);
                    activity.selfReasonLayout.setClickable(false);

                    activity.submitButton.setFocusable(false);
                    activity.submitButton.setClickable(false);
                    activity.reasonEdit.setFocusable(false);

                    activity.userReasonLayout.setBackgroundResource(R.drawable.background_lin);
                    activity.fixedReasonLayout.setBackgroundResource(R.drawable.popupwind_wallet1);
                    activity.selfReasonLayout.setBackgroundResource(R.drawable.background_lin);
                } else if (service.equals(text3)) {
                    if (!content.equals("")) {
                        activity.reasonEdit.setText(content);
                    }
                    activity.itemTextA.setTextColor(activity.getResources().getColor(R.color.black_login));
                    activity.itemTextB.setTextColor(activity.getResources().getColor(R.color.black_login));
                    activity.itemTextC.setTextColor(activity.getResources().getColor(R.color.main_color));
                    activity.titleView.setText("已提交");
                    activity.itemImageA.setImageResource(R.drawable.complanit_false);
                    activity.itemImageB.setImageResource(R.drawable.complanit_false);
                    activity.itemImageC.setImageResource(R.drawable.complanittrue);
                    activity.submitButton.setBackgroundResource(R.drawable.click_solid_false);

                    activity.userReasonLayout.setFocusable(false);
                    activity.fixedReasonLayout.setFocusable(false);
                    activity.selfReasonLayout.setFocusable(false);

                    activity.userReasonLayout.setClickable(false);
                    activity.fixedReasonLayout.setClickable(false);
                    activity.selfReasonLayout.setClickable(false);

                    activity.submitButton.setFocusable(false);
                    activity.submitButton.setClickable(false);
                    activity.reasonEdit.setFocusable(false);

                    activity.userReasonLayout.setBackgroundResource(R.drawable.background_lin);
                    activity.fixedReasonLayout.setBackgroundResource(R.drawable.background_lin);
                    activity.selfReasonLayout.setBackgroundResource(R.drawable.popupwind_wallet1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
