/*
 * Shows the payment receipt for a membership purchase. onCreate builds a non-cancelable loading
 * dialog, binds the receipt views, sets the title bar, and posts the driver id with the order_sn
 * extra to the member_info endpoint. MemberInfoCallback is built with this activity, and the
 * receipt TextViews, dialog and toast helper are package-visible so it can reach them. The
 * right-hand title text finishes the screen.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.view.ToastHelper;

public class MemberOpeningWin extends Activity {

	private HttpUtils httpUtils;
	private Context appContext;
	private UserInfoPrefs driverSession;
	private ImageView closeImage;
	private TextView titleText;
	private TextView withdrawText;
	TextView payTypeText;
	TextView timeText;
	TextView businessNameText;
	TextView moneyText;
	Dialog loadingDialog;
	ToastHelper toastHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_open_win);

		// The dialog is created before requestMemberInfo, which shows it first thing.
		loadingDialog = DialogUtils
				.createLoadingDialog(MemberOpeningWin.this, "");
		// Back cannot dismiss the dialog while the request is pending.
		loadingDialog.setCancelable(false);
		driverSession = UserInfoPrefs
				.getInstance(MemberOpeningWin.this);
		appContext = MemberOpeningWin.this;
		toastHelper = new ToastHelper(appContext);
		httpUtils = new HttpUtils();
		// Views are bound before the request starts, so they exist by the time the callback runs.
		initViews();
		requestMemberInfo();

	}

	/**
	 * 获取会员开通信息
	 */
	private void requestMemberInfo() {
		loadingDialog.show();
		Intent intent = getIntent();

		RequestParams params = new RequestParams();
		params.addBodyParameter("driver_id", driverSession.getUserId());
		// The order number comes from the launching intent's order_sn extra.
		params.addBodyParameter("order_sn", intent.getStringExtra("order_sn"));

		String memberInfoUrl = AppConfig.INDEX_URL + "member_info";
		httpUtils.send(HttpRequest.HttpMethod.POST,
				memberInfoUrl, params,
				new MemberInfoCallback(this));

	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		closeImage = (ImageView) this.findViewById(R.id.title_wallet_finish);
		titleText = (TextView) this.findViewById(R.id.wallTitle);
		withdrawText = (TextView) this.findViewById(R.id.title_withdraw);
		payTypeText = (TextView) this
				.findViewById(R.id.member_open_win_paytype);
		timeText = (TextView) this.findViewById(R.id.member_open_win_time);
		businessNameText = (TextView) this
				.findViewById(R.id.member_open_win_business_name);
		moneyText = (TextView) this.findViewById(R.id.member_open_win_moeny);

		titleText.setText("支付凭证");
		withdrawText.setText("完成");
		withdrawText.setTextColor(getResources().getColor(R.color.code_btn_orange));
		// The close icon is hidden, so the "完成" text is the only exit in the title bar.
		closeImage.setVisibility(View.GONE);
		withdrawText.setOnClickListener(finishClickListener);
	}

	/**
	 * 退出会员开通详情界面
	 */
	View.OnClickListener finishClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

}
