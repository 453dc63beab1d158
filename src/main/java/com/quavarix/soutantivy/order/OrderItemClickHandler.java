/*
 * Handles per-row actions from the order list adapter and reads each order by position from the
 * shared list of string maps. A voice tap replaces the owner's single media player with one that
 * plays the row's b_customer_voice URI. A grab tap copies the order's ID, customer name and sex
 * field into the owner and caches its mobile number. It then routes by the info entity's isSpecial
 * flag.
 */
package com.quavarix.soutantivy.order;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.quavarix.soutantivy.adapter.BuyingListAdapter;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Handles voice playback and grab-order actions on the order list.
 */
class OrderItemClickHandler implements BuyingListAdapter.OnItemActionListener {
    final ScareBuyingFragment owner;
    private final List<LinkedHashMap<String, String>> orders;

    OrderItemClickHandler(ScareBuyingFragment owner, List<LinkedHashMap<String, String>> orders) {
        this.owner = owner;
        this.orders = orders;
    }

    @Override
    public void onVoiceClicked(int position) {
        if ("".equals(orders.get(position).get("b_customer_voice"))) {
        }
        // Any exception while preparing or starting playback is swallowed, so a failed tap plays
        // nothing and shows no message.
        try {
            // The previous player is released first, so only one voice plays at a time.
            if (owner.mediaPlayer != null) {
                owner.mediaPlayer.release();
            }
            owner.mediaPlayer = new MediaPlayer();
            owner.mediaPlayer.reset();
            Uri uri = Uri.parse((String) orders.get(position).get("b_customer_voice"));
            owner.mediaPlayer.setDataSource(owner.getActivity(), uri);
            owner.mediaPlayer.release();
            owner.mediaPlayer = MediaPlayer.create(owner.getActivity(), uri);
            owner.mediaPlayer.start();
            owner.mediaPlayer.setOnCompletionListener(new VoicePlaybackCompletionListener(this));
        } catch (Exception e) {
        }
    }

    @Override
    public void onGrabClicked(int position) {
        owner.orderId = (String) orders.get(position).get("b_order_id");
        owner.customerName = (String) orders.get(position).get("b_customer_name");
        owner.orderTime = (String) orders.get(position).get("sex");
        // With no mobile number a toast is shown and cachedAddress is cleared, so callCustomer
        // never dials an earlier order's customer.
        if (TextUtils.isEmpty((CharSequence) orders.get(position).get("b_mobile"))) {
            owner.loadingView.showToast(owner.getActivity(), "Ta还没给我们电话号码，联系不了");
            owner.cachedAddress = "";
        } else {
            // Spaces are removed from the number, so "1 2 3" is cached as "123".
            owner.cachedAddress = ((String) orders.get(position).get("b_mobile")).toString().replace(" ", "");
        }
        Log.e("whh", "----------" + ScareBuyingFragment.infoEntity.getIsSpecial());
        // isSpecial "1" sends the driver to the real-name check instead of grabbing, and "0" grabs
        // at once. Any other value, including null, does neither.
        if ("1".equals(ScareBuyingFragment.infoEntity.getIsSpecial())) {
            owner.authenticateRealName();
        } else if ("0".equals(ScareBuyingFragment.infoEntity.getIsSpecial())) {
            owner.robOrder(
                    (String) orders.get(position).get("b_order_id"),
                    (String) orders.get(position).get("b_customer_name"),
                    (String) orders.get(position).get("sex")
            );
        }
    }

    @Override
    public void onNearPlayerClicked(int position) {
    }
}
