/*
 * Reads the voice broadcast reply for the grab tab. ScareBuyingFragment.parseVoiceOrders turns the
 * result string into a list of insertion-ordered key/value maps. Selected keys from those maps are
 * copied into the fragment's speak fields and phoneNumber. Request failures are only logged. When
 * there are several maps, later maps overwrite earlier ones, so each field ends up holding the
 * last value seen for its key.
 */
package com.quavarix.soutantivy.order;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

class VoiceBroadcastCallback extends RequestCallBack<String> {
    final ScareBuyingFragment fragment;

    VoiceBroadcastCallback(ScareBuyingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        Log.d("zz","语音播报内容接口 异常");
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        if (arg0.result != null) {
            Log.d("zz", "arg0.result " + arg0.result);
            // parseVoiceOrders must return a list rather than null, because isEmpty is called on
            // the result without a check.
            List<LinkedHashMap<String, String>> orderList = ScareBuyingFragment.parseVoiceOrders(arg0.result);
            if (!orderList.isEmpty()) {
                for (LinkedHashMap<String, String> map : orderList) {
                    Set<Entry<String, String>> setSet = map.entrySet();
                    for (Iterator<Entry<String, String>> iterator = setSet
                            .iterator(); iterator.hasNext(); ) {
                        Entry<String, String> entry = (Entry<String, String>) iterator
                                .next();
                        Object strKey = entry.getKey();
                        Object strObj = entry.getValue();
                        Log.d("zz","strObj"+strObj);
                        Log.d("zz","strKey"+strKey);
                        // Keys are copied as follows: content to speakText, b_customer_name to
                        // speakPrefix, b_customer_project to speakSuffix, b_customer_voice to
                        // speakTitle, b_customer_address to speakTail, and driver_service to
                        // phoneNumber. A null value under a matched key throws
                        // NullPointerException at toString.
                        if (null != strKey && strKey.equals("content")) {
                            fragment.speakText = strObj.toString();
                        }
                        if (null != strKey && strKey.equals("b_customer_name")) {
                            fragment.speakPrefix = strObj.toString();
                        }
                        if (null != strKey && strKey.equals("b_customer_project")) {
                            fragment.speakSuffix = strObj.toString();
                        }

                        if (null != strKey && strKey.equals("b_customer_voice")) {
                            fragment.speakTitle = strObj.toString();
                        }
                        if (null != strKey && strKey.equals("b_customer_address")) {
                            fragment.speakTail = strObj.toString();
                        }
                        if (null != strKey && strKey.equals("driver_service")) {
                            fragment.phoneNumber = strObj.toString();
                        }
                    }
                }

                // phoneNumber can still hold a value from an earlier reply when this reply has no
                // driver_service key.
                if (null != fragment.phoneNumber) {
                    if (fragment.phoneNumber.equals(ScareBuyingFragment.infoEntity.getDriverService()) && !fragment.isAlertPlaying) {

                    }
                }

            }
        }
    }
}
