/*
 * Lists the user's consumption records page by page in a load-more list, and shows an empty-state
 * layout when nothing has been loaded. onCreate requests page 1. Each load-more gesture requests
 * the next page, and parseRecords appends the rows to recordModels, which grows across pages and
 * is handed whole to the adapter. A full page of 10 rows keeps load-more enabled and a shorter
 * page turns it off. Pull-to-refresh is disabled and onRefresh does nothing.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavarix.soutantivy.adapter.BuyExpenseRecordAdapter;
import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.http.request.BuyExpenseRecordRequest;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.model.BuyExpenseRecordModel;
import com.quavarix.soutantivy.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyExpenseRecordActivity extends Activity implements View.OnClickListener,RequestCallback,XListView.XListViewListener{

	ImageView backImage;//返回按钮
	TextView titleText;//标题文字
	XListView recordList;//列表
	BuyExpenseRecordAdapter recordAdapter;//适配器
	List<BuyExpenseRecordModel> recordModels;//列表数据集合
	RelativeLayout emptyLayout;//空布局
	BuyExpenseRecordRequest recordRequest;//消费记录请求
	/**
	 * The first page is 1. It is incremented before each further request and decremented again
	 * when that request fails.
	 */
	int pageIndex = 1;//分页加载的页数

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buyexpenserecord_activity);
		initViews();
		setTitle();
		bindListeners();
		requestRecords(pageIndex);//请求消费记录
	}

	private void setTitle() {
		titleText.setText("消费记录");
	}

	private void bindListeners() {
		backImage.setOnClickListener(this);
		recordList.setXListViewListener(this);
		// With pull-to-refresh off, loading more is the only gesture that sends requests.
		recordList.setPullRefreshEnable(false);
	}

	private void initViews() {
		emptyLayout = (RelativeLayout) findViewById(R.id.no_butexpenserecord_rl);
		recordModels = new ArrayList<BuyExpenseRecordModel>();
		backImage = (ImageView) findViewById(R.id.title_image_left);
		titleText = (TextView) findViewById(R.id.tvTitle);
		recordList = (XListView) findViewById(R.id.butexpenserecord_xxlistview);
		recordAdapter = new BuyExpenseRecordAdapter(this);
		recordList.setAdapter(recordAdapter);
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {//分页加载
		// Example: after page 1, load-more sends page 2. If that fails, pageIndex falls back to 1,
		// so the next attempt asks for page 2 again.
		pageIndex++;
		requestRecords(pageIndex);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_image_left:
			finish();
			break;

		default:
			break;
		}
	}

	private void requestRecords(int index) {//请求消费记录
		recordRequest = new BuyExpenseRecordRequest("Author/auth_out_list", this,RequestCode.BuyExpenseRecord,this);
		// The page number is sent as a decimal string.
		recordRequest.setPage(index+"");
		recordRequest.execute();
	}

	@Override
	public void onRequestFailure(String msg, RequestCode code) {
		// This check runs for any request code. It only chooses between the list and the empty
		// layout, based on the rows already loaded.
		if ("1109".equals(msg)) {
			if (recordModels.size()>0) {
				recordList.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
			}else {
				recordList.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
		}
		if (RequestCode.BuyExpenseRecord.equals(code)) {
			// The guard keeps pageIndex from dropping below 1 when the first page fails.
			if (pageIndex > 1) {
				pageIndex--;
			}
		}
	}

	@Override
	public void onRequestSuccess(String response, RequestCode code) {
		if (RequestCode.BuyExpenseRecord.equals(code)) {
			parseRecords(response);
		}
	}

	private void parseRecords(String content) {
		try {
			JSONObject jsonObject = new JSONObject(content);
			// Fields are read with opt methods, so a missing field becomes an empty string instead
			// of throwing.
			JSONArray jsonArray = jsonObject.optJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				BuyExpenseRecordModel expenseRecordModel = new BuyExpenseRecordModel();
				JSONObject recordObject = jsonArray.optJSONObject(i);
				String address = recordObject.optString("address");
				String time = recordObject.optString("ctime");
				String service = recordObject.optString("voiceret");
				String status = recordObject.optString("status");
				String hint = recordObject.optString("remark");//备注
				// Status codes 1, 2 and 6 become display labels. Any other code is shown as its
				// raw string.
				if ("1".equals(status)) {
					status = "服务中";
				}else if ("2".equals(status)) {
					status = "已完成";
				}else if ("6".equals(status)) {
					status = "代付款";
				}
				expenseRecordModel.setTime(time);
				expenseRecordModel.setAddress(address);
				expenseRecordModel.setService(service);
				expenseRecordModel.setStatus(status);
				expenseRecordModel.setHint(hint);
				// Rows are appended to the rows of earlier pages, never replacing them.
				recordModels.add(expenseRecordModel);
			}
			if (recordModels.size()>0) {
				recordList.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
			}else {
				recordList.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
			// Example: a page of 10 rows enables load-more, while a page of 7 disables it, because
			// a short page is treated as the last one.
			if (jsonArray.length()==10) {
				recordList.setPullLoadEnable(true);
			}else {
				recordList.setPullLoadEnable(false);
			}
			// The adapter receives the whole accumulated list each time.
			recordAdapter.setData(recordModels);
		} catch (JSONException e) {
			// Only the JSONObject constructor can throw here. In that case no rows are added, and
			// visibility and load-more state stay unchanged.
			e.printStackTrace();
		}
	}
}
