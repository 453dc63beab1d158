/*
 * Lists the driver's purchased VIP membership records with paging. onCreate prepares the views and
 * requests page 1 through MemberListRequest. Each pull-up raises pageNum and, after 200 ms, hands
 * off to LoadMoreTask. Responses tagged MemberRecord are turned into maps keyed create_time, month
 * and money, appended to allRecords and given to MemberAdapter. The loading dialog belongs to page
 * 1 only: it is shown just for that request and cancelled on success only while pageNum is 1.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavarix.soutantivy.adapter.MemberAdapter;
import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.http.api.MemberListRequest;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.utils.ActivityStack;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.view.XListView;
import com.quavarix.soutantivy.view.XListView.XListViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberRecordActivity extends Activity implements OnClickListener, RequestCallback, XListViewListener {
	ImageView backImg;
	TextView titleView;
	XListView listView;
	LinearLayout emptyView;
	MemberAdapter memberAdapter;
	/**
	 * pageRecords holds only the latest response and is rebuilt on each parse; allRecords keeps
	 * every page loaded so far.
	 */
	List<HashMap<String, String>> pageRecords,allRecords;
	UserInfoPrefs driverInfo;
	Dialog loadingDialog;
	Context context;
	MemberListRequest memberRequest;
	int pageNum = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Clears the window background so only the layout paints the screen.
		getWindow().setBackgroundDrawable(null);
		context = this;
		setContentView(R.layout.activity_member_record);
		// Created before initData so the first parse has a list to append to.
		allRecords = new ArrayList<HashMap<String,String>>();
		initViews();
		initData();
	}

	private void initViews() {
		ActivityStack.activities.add(this);
		driverInfo = UserInfoPrefs.getInstance(context);
		if (loadingDialog == null) {
			loadingDialog = DialogUtils.createLoadingDialog(context, "");
		}
		backImg = (ImageView) findViewById(R.id.back_img);
		titleView = (TextView) findViewById(R.id.title_tv);
		listView = (XListView) findViewById(R.id.lv_member_record);
		listView.setXListViewListener(this);
		// Enabled up front; parseRecords then keeps it on only after a full page.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(false);
		emptyView = (LinearLayout) findViewById(R.id.ll_member_record_null);
		memberAdapter = new MemberAdapter(context);
		listView.setAdapter(memberAdapter);
		backImg.setOnClickListener(this);
	}
	private void initData(){
		titleView.setText("会员记录");
		requestRecords(pageNum);
	}
	@Override
	public void onRefresh() {
		
	}
	@Override
	public void onLoadMore() {
		pageNum = pageNum+1;
		Handler handler = new Handler();
		// The Handler is bound to the main thread's Looper, so the delayed task runs on the UI
		// thread 200 ms later.
		handler.postDelayed(new LoadMoreTask(this), 200);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_img:
			finish();
			break;
		default:
			break;
		}

	}

	void requestRecords(int number) {
		// Later pages load without the blocking dialog.
		if (number == 1) {
			loadingDialog.show();
		}
		memberRequest = new MemberListRequest("Mywallet/bought_vip_list", this, RequestCode.MemberRecord, this);
		// The driver id comes from UserInfoPrefs and is sent with every page request.
		memberRequest.setDriverId(driverInfo.getUserId());
		memberRequest.setPage(number + "");
		memberRequest.execute();
	}

	@Override
	public void onRequestSuccess(String data, RequestCode code) {
		// Mirrors requestRecords, which shows the dialog only for page 1.
		if(pageNum==1){
			loadingDialog.cancel();
		}
		if (RequestCode.MemberRecord.equals(code)) {
			parseRecords(data);
		}

	}

	@Override
	public void onRequestFailure(String data, RequestCode code) {
		if (RequestCode.MemberRecord.equals(code)) {
			loadingDialog.cancel();
			// Undoes the increment from onLoadMore so the same page is requested on the next
			// pull-up, never going below 1.
			if (pageNum > 1) {
				pageNum = pageNum - 1;
			}
		}
	}

	private void parseRecords(String result) {
		try {
			JSONObject jsonobject = new JSONObject(result);
			JSONArray jsonarray = jsonobject.optJSONArray("data");
			pageRecords = new ArrayList<HashMap<String, String>>();
			for (int i = 0; i < jsonarray.length(); i++) {
				JSONObject obj = jsonarray.optJSONObject(i);
				String createTime = obj.optString("create_time");
				String month = obj.optString("month");
				String money = obj.optString("money");
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("create_time", createTime);
				map.put("month", month);
				map.put("money", money);
				pageRecords.add(map);
			}
			allRecords.addAll(pageRecords);
			// The empty view shows only when no records exist on any page; in that case the
			// adapter is left untouched.
			if(allRecords.size()==0){
				emptyView.setVisibility(View.VISIBLE);
			}else{
				memberAdapter.setData(allRecords);
			}
			// The page size is 15: e.g. 15 entries keep pull-up on, while 7 entries mean the last
			// page has been reached.
			if (pageRecords.size() == 15) {
				listView.setPullLoadEnable(true);
			} else {
				listView.setPullLoadEnable(false);
			}

		} catch (JSONException e) {
			// A JSON error is only logged, and nothing from the partial page is added.
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		ActivityStack.activities.remove(this);
		super.onDestroy();
	}
}
