/*
 * Builds the industry list for the career registration screen from the server reply. On rt "1" it
 * rebuilds serviceItems from the data array, then opens the major picker popup and its wheel, or
 * shows a toast when the list is empty. On rt "0" it logs the server's error code, and a transport
 * failure shows a toast.
 */
package com.quavarix.soutantivy;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quavarix.soutantivy.model2.HomeEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterIndustryCallback extends RequestCallBack<String> {
    final RegisterCareerActivity registerCareer;

    RegisterIndustryCallback(RegisterCareerActivity registerCareerActivity) {
        this.registerCareer = registerCareerActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> messageEntity) {
        try {
            Log.d("zxj", "\u884c\u4e1a\u6570\u636e-----" + messageEntity.result);
            JSONObject jsonObject = new JSONObject(messageEntity.result);
            String rt = jsonObject.getString("rt");
            if (rt.equals("1")) {
                // Cleared before the array is read, so a parse error partway through leaves a
                // partial list and no popup.
                this.registerCareer.serviceItems.clear();
                JSONArray dataArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject object = (JSONObject) dataArray.get(i);
                    // The shared selectedServiceItem field is reused for each new entry, so after
                    // the loop it refers to the last entry added.
                    this.registerCareer.selectedServiceItem = new HomeEntity();
                    // The local names do not match the keys: type goes to setType, item to setItem
                    // and sort to setSortKey.
                    String name = object.getString("type");
                    String price = object.getString("item");
                    String eva = object.getString("sort");
                    this.registerCareer.selectedServiceItem.setItem(price);
                    this.registerCareer.selectedServiceItem.setType(name);
                    this.registerCareer.selectedServiceItem.setSortKey(eva);
                    this.registerCareer.serviceItems.add(this.registerCareer.selectedServiceItem);
                }
                Log.i("zxj", "serviceList------" + this.registerCareer.serviceItems.size());
                // For example a data array of three objects gives three entries and opens the
                // picker; an empty array gives none and shows the toast.
                if (this.registerCareer.serviceItems.size() > 0) {
                    this.registerCareer.showMajorPopup();
                    RegisterCareerActivity.initMajorWheel(this.registerCareer, this.registerCareer.majorView);
                    return;
                }
                this.registerCareer.messageToast.showToast(this.registerCareer.context, "\u8be5\u5730\u533a\u6682\u65e0\u884c\u4e1a");
            } else if (rt.equals("0")) {
                Log.i("zxj", "\u83b7\u53d6\u670d\u52a1\u9879\u76ee\u7684\u9519\u8bef\u7801" + jsonObject.getString("error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        this.registerCareer.messageToast.showToast(this.registerCareer.context, "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~");
    }
}
