/*
 * Lists the driver's withdrawal applications. onCreate binds the views first, because loadRecords
 * reads the user id from userManager. initData then creates an empty records list and posts
 * driver_id to withdrawals_list. WithdrawRecordCallback is handed this activity for the reply, and
 * records, adapter and withdrawListView are package-visible. The back bar finishes the activity.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quavarix.soutantivy.adapter.WithdrawAdapter;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.model2.WithdrawRecord;

import java.util.ArrayList;
import java.util.List;

public class WithdrawDepositSencond extends Activity implements View.OnClickListener {
	private LinearLayout backLayout;
	private TextView titleView;
	// 提现详情
	private TextView withdrawTitleView;
	// 申请提现
	ListView withdrawListView;
	
	private UserInfoPrefs userManager;
	HttpUtils http = new HttpUtils();
	// 申请信息列表
	List<WithdrawRecord> records;
	WithdrawAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.withdrawdepositsecond);
		initViews();
		initData();
		
	}
	
	private void initData(){
		// records is created before the request goes out, so it is non-null by the time any reply
		// can arrive.
		records = new ArrayList<>();
		loadRecords();
		
	}
	
	private void loadRecords(){
		String url = AppConfig.INDEX_URL + "withdrawals_list";
		RequestParams params = new RequestParams();
		// The same "driver_id" key that balance_tip uses.
		params.addBodyParameter("driver_id", userManager.getUserId());
		http.send(HttpRequest.HttpMethod.POST, url, params, new WithdrawRecordCallback(this));
	}

	private void initViews() {
		userManager = UserInfoPrefs.getInstance(this);
		backLayout = (LinearLayout) findViewById(R.id.llBackView);
		titleView = (TextView) findViewById(R.id.wallTitle);
		titleView.setText("");
		withdrawTitleView = (TextView) findViewById(R.id.title_withdraw);
		withdrawTitleView.setText("");
		// 申请布局
		withdrawListView = (ListView) findViewById(R.id.withdrawdepositsecond_listview);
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
