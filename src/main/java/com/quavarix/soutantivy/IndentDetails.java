/*
 * Shows one finished order. On create, it binds the eight text views, shows the loading dialog and
 * posts getmyorder with the driver id and order id from UserInfoPrefs. The reply goes to
 * IndentDetailsCallback, which is built with this activity. Every click routed to onClick finishes
 * the screen, and only the back control is registered.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.view.ToastHelper;

/**
 * 已完成订单详情
 */
public class IndentDetails extends Activity implements View.OnClickListener {

	ToastHelper loadingView;
	Dialog loadingDialog;
	/**
	 * These fields are package-visible, like loadingDialog, so IndentDetailsCallback can reach
	 * them through the activity it is given.
	 */
	TextView stateText, contentText, timeText, phoneText, addressText,
			payMoneyText, payTypeText, payTimeText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_indent_details);
		loadingView = new ToastHelper(this);
		// Built once and shown in loadOrder; it is never dismissed in this class.
		loadingDialog = DialogUtils.createLoadingDialog(this, "");
		((TextView) findViewById(R.id.tvTitle)).setText("订单详情");
		findViewById(R.id.llBackView).setOnClickListener(this);
		stateText = (TextView) findViewById(R.id.indentdetails_text_state_show);
		contentText = (TextView) findViewById(R.id.indentdetails_text_content_show);
		timeText = (TextView) findViewById(R.id.indentdetails_text_time_show);
		phoneText = (TextView) findViewById(R.id.indentdetails_text_phone_show);
		addressText = (TextView) findViewById(R.id.indentdetails_text_address_show);
		payMoneyText = (TextView) findViewById(R.id.indentdetails_text_paymoney_show);
		payTypeText = (TextView) findViewById(R.id.indentdetails_text_paytype_show);
		payTimeText = (TextView) findViewById(R.id.indentdetails_text_paytime_show);
		// Called only after every view is found, so all fields are set before the request goes
		// out.
		loadOrder();
	}

	/* 获取订单详情 */
	private void loadOrder() {
		loadingDialog.show();
		UserInfoPrefs session = UserInfoPrefs.getInstance(this);
		RequestParams params = new RequestParams();
		params.addBodyParameter("driverid", session.getUserId());
		// Appending "" turns the order id into a string, whatever type getOrderId returns.
		params.addBodyParameter("orderid", session.getOrderId() + "");
		new HttpUtils().send(HttpMethod.POST, AppConfig.INDEX_URL + "getmyorder",
				params, new IndentDetailsCallback(this));
	}

	@Override
	public void onClick(View v) {
		// Every click finishes the screen. A listener added on another view would also close it
		// unless this method checks the view id.
		finish();
	}
}
