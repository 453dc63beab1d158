/*
 * Loads the service items for the register screen and, when status is not "0", preselects the item
 * whose type matches the driver_service extra of the starting intent. The parsed list replaces
 * serviceItems on the activity; an empty or null reply leaves everything unchanged, and a
 * transport failure shows a toast.
 */
package com.quavarix.soutantivy;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterServiceCallback extends RequestCallBack<String> {
    final RegisterActivity register;

    RegisterServiceCallback(RegisterActivity registerActivity) {
        this.register = registerActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> messageEntity) {
        if (!TextUtils.isEmpty(messageEntity.result)) {
            // parseServiceItems turns the whole reply into the list of maps read below by the keys
            // type and item.
            this.register.serviceItems = this.register.parseServiceItems(messageEntity.result);
            Intent checkIntent = this.register.getIntent();
            try {
                JSONObject jsonObject = new JSONObject(messageEntity.result);
                // getString returns the data value as JSON text, which is then parsed again as an
                // array.
                JSONArray dataArray = new JSONArray(jsonObject.getString("data"));
                // Status "0" keeps the new list but preselects nothing.
                if (!this.register.status.equals("0")) {
                    // preselect the service item the driver already chose
                    for (int i = 0; i < dataArray.length(); i++) {
                        if (this.register.serviceItems.get(i).get("type").equals(checkIntent.getStringExtra("driver_service"))) {
                            this.register.serviceMajorView.setText(this.register.serviceItems.get(i).get("item"));
                            Log.d("zz", this.register.serviceItems.get(i).get("item"));
                            this.register.serviceItemType = this.register.serviceItems.get(i).get("type");
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        this.register.loadingHelper.showToast(this.register.context, "\u7f51\u901f\u592a\u6162\uff0c\u8bf7\u6c42\u4e0d\u5230\u54e6~");
    }
}
