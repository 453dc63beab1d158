/*
 * Runs the message center, with two entries that both open SystemNotifications and differ only in
 * a "type" extra: "0" for system notices, "1" for order notices. onCreate shows a loading dialog,
 * binds the views, then posts the driver id to the news_center endpoint. NewsCenterCallback is
 * built with this activity, and the messages list, order text views and dialog are package-visible
 * so it can reach them. isValidPhone is a separate mobile-number check.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.MessageCenterInfo;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.view.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageCenterActivity extends Activity implements View.OnClickListener {
	private LinearLayout backLayout;
	private TextView titleText;
	private TextView rightTitleText;
	private RelativeLayout systemNoticeLayout;
	private RelativeLayout orderNoticeLayout;
	TextView orderTimeText;
	TextView orderContentText;
	private TextView emptyText;
	private UserInfoPrefs driverSession;
	private HttpUtils httpUtils = new HttpUtils();
	List<MessageCenterInfo> messages;
	ToastHelper toastHelper;
	Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_center);

		initViews();
		loadNewsCenter();
	}

	private void initViews() {
		loadingDialog = DialogUtils.createLoadingDialog(
				MessageCenterActivity.this, "");
		// The dialog is shown here, before loadNewsCenter sends the request.
		loadingDialog.show();
		
		toastHelper = new ToastHelper(MessageCenterActivity.this);
		// Starts empty, so the list is never null when the callback runs.
		messages = new ArrayList<>();

		// getInstance is static, so calling it through the still-null field does not dereference
		// the field.
		driverSession = driverSession.getInstance(MessageCenterActivity.this);
		backLayout = (LinearLayout) this.findViewById(R.id.llBackView);
		titleText = (TextView) this.findViewById(R.id.wallTitle);
		rightTitleText = (TextView) this.findViewById(R.id.title_withdraw);
		orderTimeText = (TextView) this
				.findViewById(R.id.order_messagecenter_time);
		orderContentText = (TextView) this
				.findViewById(R.id.order_messagecenter_context);
		titleText.setText("消息中心");
		// Spaces keep the right-hand title slot blank.
		rightTitleText.setText("     ");
		emptyText = (TextView) this
				.findViewById(R.id.messagecenter_context);
		// Default text, shown until the callback has data.
		emptyText.setText("暂无通知");
		systemNoticeLayout = (RelativeLayout) this
				.findViewById(R.id.messagecenter_ll);
		orderNoticeLayout = (RelativeLayout) this
				.findViewById(R.id.order_messagecenter_ll);

		backLayout.setOnClickListener(this);
		systemNoticeLayout.setOnClickListener(this);
		orderNoticeLayout.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.llBackView:
			finish();
			break;
		case R.id.messagecenter_ll:
			openSystemNotices();
			break;
		case R.id.order_messagecenter_ll:
			openOrderNotices();
			break;
		default:
			break;
		}
	}

	private void openSystemNotices() {
		Intent intent = new Intent(MessageCenterActivity.this,
				SystemNotifications.class);

		// "0" selects system notices in SystemNotifications; openOrderNotices sends "1".
		intent.putExtra("type", "0");
		startActivity(intent);

	}

	private void openOrderNotices() {
		Intent intent = new Intent(MessageCenterActivity.this,
				SystemNotifications.class);

		intent.putExtra("type", "1");
		startActivity(intent);
	}

	private void loadNewsCenter() {

		String newsCenterUrl = AppConfig.INDEX_URL + "news_center";
		RequestParams params = new RequestParams();
		params.addBodyParameter("driver_id", driverSession.getUserId());
		httpUtils.send(HttpRequest.HttpMethod.POST,
				newsCenterUrl, params,
				new NewsCenterCallback(MessageCenterActivity.this));
	}

	/**
	 * Accepts exactly eleven digits: a 1, then 3, 4, 5, 7 or 8, then nine more digits, and
	 * matches() requires the whole string. Example: 13812345678 passes, 12812345678 fails on the
	 * second digit, and a ten-digit string fails on length.
	 */
	public boolean isValidPhone(String strPattern) {
		Pattern p = Pattern.compile("^1[34578][0-9]{9}$");
		Matcher m = p.matcher(strPattern);
		return m.matches();
	}

}
