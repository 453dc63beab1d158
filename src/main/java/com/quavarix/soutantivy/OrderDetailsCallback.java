/*
 * Loads one order into OrderDetails: every field is copied onto the owner first, then the labels
 * are filled and the status picks which buttons and notes show. An empty reply and a bad rt each
 * give a tip; a missing key or bad number jumps to the catch, leaving fields already copied in
 * place and later views unset.
 */
package com.quavarix.soutantivy;

import android.view.View;

import com.quavarix.soutantivy.net.StringCallback;

import org.json.JSONObject;

/**
 * 订单详情回调：显示订单，按订单状态显示可做的操作
 * 服务中（"1"）：先发送预付款，再开始服务，服务后填写商品费和服务费发送尾款；
 * 已发送尾款（"6"）：等待支付，可代付；已完成（"2"）；用户已取消（"3"）。
 */
class OrderDetailsCallback implements StringCallback {
	final OrderDetails owner;

	OrderDetailsCallback(OrderDetails orderDetails) {
		this.owner = orderDetails;
	}

	@Override
	public void onResult(String paramString) {
		if (paramString == null || paramString.isEmpty()) {
			owner.tipDialog.show(owner, "网速太慢，请求不到哦~");
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(paramString);
			if (!jsonObject.getString("rt").equals("1")) {
				owner.tipDialog.show(owner, "请求失败");
				return;
			}
			JSONObject data = jsonObject.getJSONObject("data");
			// These getString and getDouble calls throw on a missing key, so the whole order must
			// be present for anything to show.
			owner.customerName = data.getString("nickname");
			owner.projectName = data.getString("voiceret");
			owner.addressDetail = data.getString("address");
			owner.customerPhone = data.getString("mobile");
			owner.orderStatus = data.getString("status");
			owner.payType = data.getString("pay_type");
			owner.payAmount = data.getString("must_price");
			owner.errandsFee = data.getString("errands_price");
			owner.payRest = data.getString("over_price");
			owner.orderLatitude = data.getDouble("latitude");
			owner.orderLongitude = data.getDouble("longitude");
			owner.mGDetailName.setText(owner.customerName);
			owner.mOrderDetailProject.setText(owner.projectName);
			owner.mOrderDetailAddress.setText(owner.addressDetail);
			// Only pay_type "1" reads as balance; any other value shows cash.
			owner.mDetailsPayType.setText(owner.payType.equals("1") ? "余额支付" : "现金支付");
			owner.mDetailsAmount.setText(owner.payAmount);
			owner.mDetailsErrandsFee.setText(owner.errandsFee);
			owner.mDetailsPay.setText(owner.payRest);
			owner.mOrderDetails.setVisibility(View.VISIBLE);
			// Within status "1" the steps are checked newest first: started service wins over the
			// static ifPreDone flag, which wins over the initial prepayment view. Only this branch
			// calls refreshStatus.
			if (owner.orderStatus.equals("1")) {
				owner.mSend.setVisibility(View.VISIBLE);
				if (owner.startService) {
					owner.mDetailsFw2.setVisibility(View.VISIBLE);
					owner.runningFeeLayout.setVisibility(View.VISIBLE);
					owner.mDetailsNav.setVisibility(View.VISIBLE);
					owner.mDetailsNav.setText("关闭订单");
					owner.mSend.setText("发送尾款");
				} else if (OrderDetails.ifPreDone) {
					owner.mDetailAn.setVisibility(View.GONE);
					owner.mDetailsFw1.setVisibility(View.GONE);
					owner.mToGetGoods2.setVisibility(View.VISIBLE);
					owner.mSend.setText("开始服务");
				} else {
					owner.mDetailAn.setVisibility(View.VISIBLE);
					owner.mDetailsFw1.setVisibility(View.VISIBLE);
					owner.mSend.setText("发送");
				}
				owner.refreshStatus();
			} else if (owner.orderStatus.equals("6")) {
				owner.mSend.setVisibility(View.GONE);
				owner.mDetailsFw2.setVisibility(View.GONE);
				owner.runningFeeLayout.setVisibility(View.GONE);
				owner.mShowStatus.setVisibility(View.VISIBLE);
				owner.mShowStatus.setText("已发送尾款，等待支付");
				owner.mReSend.setVisibility(View.VISIBLE);
				owner.tvConfirmPayButton.setVisibility(View.VISIBLE);
			} else if (owner.orderStatus.equals("2")) {
				// isSucceed is static, so it stays set for later OrderDetails screens in the same
				// process.
				OrderDetails.isSucceed = true;
				owner.mShowTrueStatus.setVisibility(View.VISIBLE);
				owner.mShowTrueStatus.setText("已完成");
			} else if (owner.orderStatus.equals("3")) {
				owner.mShowStatus.setVisibility(View.VISIBLE);
				owner.mShowStatus.setText("用户已取消");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
