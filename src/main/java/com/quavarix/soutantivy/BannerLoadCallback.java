/*
 * Fills OpeningMember's four privilege slots from a reply whose rt is "1". Each data entry is
 * copied into a map and added to activity.privileges. Its icon is loaded from AppConfig.ICON_URL,
 * and its title and content are written to the matching text views.
 */
package com.quavarix.soutantivy;

import android.widget.TextView;

import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.view.CircleImageView;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员特权: the four privileges' icons, names and hints (data[] icon, title, content).
 */
class BannerLoadCallback extends OpeningMemberCallback {

    BannerLoadCallback(OpeningMember activity) {
        super(activity);
    }

    @Override
    void onReply(JSONObject jo) throws JSONException {
        // These three arrays are parallel: index i in each one belongs to the same privilege slot,
        // so any reordering must be done in all three.
        CircleImageView[] images = {activity.robImage, activity.infiniteRobImage, activity.customizationImage, activity.comingSoonImage};
        TextView[] titles = {activity.robText, activity.infiniteRobText, activity.customizationText, activity.comingSoonText};
        TextView[] hints = {activity.robHintText, activity.infiniteRobHintText, activity.customizationHintText, activity.comingSoonHintText};
        // On any other rt, the stored privileges and the views keep what they already held.
        if (!"1".equals(jo.getString("rt"))) {
            return;
        }
        JSONArray data = jo.getJSONArray("data");
        // The list is cleared before it is refilled, so loading again does not add a second copy
        // of each entry.
        activity.privileges.clear();
        // The loop stops at the shorter of the two lengths. With 6 entries, only the first 4 are
        // used; with 2 entries, slots 3 and 4 keep what they showed before.
        for (int i = 0; i < data.length() && i < images.length; i++) {
            JSONObject item = data.getJSONObject(i);
            LinkedHashMap<String, String> privilege = new LinkedHashMap<String, String>();
            privilege.put("icon", item.getString("icon"));
            privilege.put("title", item.getString("title"));
            privilege.put("content", item.getString("content"));
            activity.privileges.add(privilege);
            activity.imageLoader.displayImage(AppConfig.ICON_URL + privilege.get("icon"), images[i], activity.displayOptions);
            titles[i].setText(privilege.get("title"));
            hints[i].setText(privilege.get("content"));
        }
    }
}
