/*
 * Maps each row action of OrderAdapter onto OrderListCallback2's fragment, reading the row's
 * values from the fragment's orderList maps by key. Details shows the loading dialog, fetches
 * phone records and opens their popup. Cancel dials the customer when o_phone is set, and voice
 * and item click hand the order id and status to handleOrderAction. Call-phone plays o_voicepath
 * through the fragment's single shared MediaPlayer, and play-record only stores coordinates.
 */
package com.quavarix.soutantivy.order;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.quavarix.soutantivy.adapter.OrderAdapter;

class OrderItemListener implements OrderAdapter.OrderActionListener {
	final OrderListCallback2 owner;

	OrderItemListener(OrderListCallback2 callback) {
		owner = callback;
	}

	@Override
	public void onDetails(int position) {
		owner.fragment.loadingDialog.show();
		owner.fragment.getPhoneRecord(position);
		owner.fragment.showPhoneRecordPopup();
	}

	@Override
	public void onCancel(int position) {
		// An empty or missing o_phone shows a toast instead of dialling.
		if (TextUtils.isEmpty(owner.fragment.orderList.get(position).get("o_phone"))) {
			owner.fragment.toaster.show(
					owner.fragment.getActivity(), "");
		} else {
			//顾客电话
			String number = owner.fragment.orderList.get(position)
					.get("o_phone").toString().replace(" ", "");
			// Spaces are stripped, so 123 456 is passed as 123456. Integer.parseInt throws
			// NumberFormatException for a non-numeric o_orderid, and nothing here catches it.
			owner.fragment.callCustomer(number,Integer.parseInt(owner.fragment.orderList.get(position).get("o_orderid")),owner.fragment.orderList.get(position).get("nickname"),
					owner.fragment.orderList.get(position).get(""));
		}
	}

	@Override
	public void onVoice(int position) {
		if (!owner.fragment.orderList.get(position)
				.get("o_orderid").equals(null)) {
			//起点坐标
			owner.fragment.lastLatitude=Double.valueOf(owner.fragment.orderList.get(position)
					.get("oLongitude"));
			owner.fragment.lastLongitude=Double.valueOf(owner.fragment.orderList.get(position)
					.get("oLatitude"));
			String order_id = owner.fragment.orderList.get(position).get("o_orderid");
			String order_status = owner.fragment.orderList.get(position).get("o_status");
			owner.fragment.handleOrderAction(order_id,order_status);
		}
	}

	@Override
	public void onCallPhone(int position) {
		// Every exception in this method, including one from a player that failed to open, is
		// swallowed by the empty catch.
		try {
			// Any previous player is released first, so starting a clip stops the last one.
			if (owner.fragment.mediaPlayer != null) {
				owner.fragment.mediaPlayer.release();
			}
			owner.fragment.mediaPlayer = new MediaPlayer();
			if (owner.fragment.orderList.get(position)
					.get("o_voicepath").equals(null)) {
				owner.fragment.toaster.show(
						owner.fragment.getActivity(), "");
			} else {
				owner.fragment.mediaPlayer.reset();
				Uri uri = Uri.parse(owner.fragment.orderList
						.get(position).get("o_voicepath"));
				owner.fragment.mediaPlayer.release();
				// MediaPlayer.create returns an already prepared player, or null when the Uri
				// cannot be opened; in that case start() throws and the catch swallows it.
				owner.fragment.mediaPlayer = MediaPlayer.create(owner.fragment.getActivity(), uri);
				owner.fragment.mediaPlayer.start();
				// The completion listener releases the player once the clip ends.
				owner.fragment.mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this));
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onPlayRecord(int position) {
		String fullAddress = owner.fragment.orderList.get(
				position).get("o_address");
		// Double.valueOf throws on a missing or non-numeric value, and this method has no catch.
		owner.fragment.lastLatitude=Double.valueOf(owner.fragment.orderList.get(position).get("oLongitude"));
		owner.fragment.lastLongitude=Double.valueOf(owner.fragment.orderList.get(position).get("oLatitude"));
	}

	@Override
	public void onItemClick(int position) {
		if (!owner.fragment.orderList.get(position)
				.get("o_orderid").equals(null)) {
			owner.fragment.driverInfo.setOrderId(owner.fragment.orderList.get(position).get("o_orderid"));
			owner.fragment.handleOrderAction(owner.fragment.orderList.get(position).get("o_orderid"),owner.fragment.orderList.get(position).get("o_status"));
			Log.d("zz","跳转o_orderid"+owner.fragment.orderList.get(position).get("o_orderid"));
		}
		
	}
	
	
}
