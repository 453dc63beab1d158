/*
 * Shows the notice screen in one of two modes, chosen by the string extra type. "0" shows an empty
 * placeholder for system notices. "1" requests the driver's order messages from the news_center
 * endpoint, and MessageCenterCallback handles the reply. initViews must run first, because
 * showContentByType uses the views, prefs and loading dialog it creates.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quavarix.soutantivy.adapter.MessageCenterAdapter;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.MessageCenterInfo;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.view.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/* *
 * 功能：系统通知界面
 */

public class SystemNotifications extends Activity implements OnClickListener{
	
	private ImageView emptyImage;
	private TextView emptyText,headerRightView,titleView;
	private LinearLayout backLayout;
	private Intent intent;
	private UserInfoPrefs userInfo;
	Dialog loadingDialog;
	private HttpUtils httpClient = new HttpUtils();
	MessageCenterAdapter notificationAdapter;
	List<MessageCenterInfo> notificationList;
	ListView listView;
	ToastHelper toastHelper;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_systemnotifications);
		initViews();
		showContentByType();
	}

	/**
	 * For any other value, or a missing extra, neither branch runs: the title stays as in the
	 * layout and the loading dialog opened in initViews stays up.
	 */
	private void showContentByType() {
		notificationList = new ArrayList<MessageCenterInfo>();
		intent=getIntent();
		String string = intent.getStringExtra("type");
		
		if ("0".equals(string)) {
			emptyImage.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.VISIBLE);
			titleView.setText("系统通知");
	 		headerRightView.setText("");
			// Nothing is fetched in this mode, so the dialog is closed at once.
			loadingDialog.cancel();
		}

		else if ("1".equals(string)) {
			loadOrderMessages();
			titleView.setText("订单信息");
	 		headerRightView.setText("");
		}

		// The list is made visible in every mode, including the empty one.
		listView.setVisibility(View.VISIBLE);
 	}
	
	private void loadOrderMessages() {

		String url =AppConfig.INDEX_URL+"news_center";
		RequestParams params = new RequestParams();
		// The server is queried by the driver id stored in UserInfoPrefs.
		params.addBodyParameter("driver_id", userInfo.getUserId());
		httpClient.send(HttpRequest.HttpMethod.POST,url,params,new MessageCenterCallback(this));
	}

    private void initViews() {
		loadingDialog = DialogUtils.createLoadingDialog(this, "");
		// Opened before the mode is known, so each mode decides when the dialog closes.
		loadingDialog.show();
    	toastHelper = new ToastHelper(this);
		UserInfoPrefs previousUserInfo = this.userInfo;
		this.userInfo = UserInfoPrefs.getInstance(this);
		backLayout = (LinearLayout) findViewById(R.id.llBackView);
		titleView = (TextView) findViewById(R.id.wallTitle);
		headerRightView = (TextView)findViewById(R.id.title_withdraw);
		listView = (ListView) findViewById(R.id.systemnotifications_listview);
		emptyImage = (ImageView) findViewById(R.id.systemnotifications_image);
		emptyText = (TextView) findViewById(R.id.systemnotifications_tv);
		// The empty placeholder starts hidden, and only type "0" reveals it.
		emptyImage.setVisibility(View.GONE);
		emptyText.setVisibility(View.GONE);;
		backLayout.setOnClickListener(this);
    }
     
     
      
     @Override
     public void onClick(View v) {

    	 switch (v.getId()) {
		case R.id.llBackView:
			finish();
			break;

		}
     }
}
