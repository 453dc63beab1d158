/*
 * Lists the user's purchase records page by page in a load-more list, and shows a loading dialog
 * while each request is pending. onCreate requests page 1. Each load-more gesture requests the
 * next page, and parseHistory appends the rows to historyModels, which grows across pages and is
 * handed whole to the adapter. A full page of 10 rows keeps load-more enabled and a shorter page
 * turns it off. Every row gets the same fixed purchase-type label.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavarix.soutantivy.adapter.BuyHistoryAdapter;
import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.http.request.BuyHistoryRequest;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.model.BuyHistoryModel;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyHistoryActivity extends Activity implements View.OnClickListener, RequestCallback, XListView.XListViewListener {

	ImageView backImage;//返回按钮
	TextView titleText;//标题文字
	XListView historyList;//列表
	BuyHistoryAdapter historyAdapter;//适配器
	List<BuyHistoryModel> historyModels;//列表数据集合
	RelativeLayout emptyLayout;//空布局
	BuyHistoryRequest historyRequest;//购买记录请求
	Dialog loadingDialog;//进度对话框
	int pageIndex = 1;//分页加载的页数

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buyhistory_activity);
		initViews();
		setTitle();
		bindListeners();
		requestHistory(pageIndex);//请求购买历史
	}

	private void setTitle() {
		titleText.setText("购买记录");
	}

	private void bindListeners() {
		backImage.setOnClickListener(this);
		historyList.setXListViewListener(this);
		// Pull-to-refresh is off, so the empty onRefresh is never needed to send a request.
		historyList.setPullRefreshEnable(false);
	}

	private void initViews() {
		// Created once and reused: requestHistory shows it, and both callbacks cancel it for this
		// request code.
		loadingDialog = DialogUtils.createLoadingDialog(this, "");
		emptyLayout = (RelativeLayout) findViewById(R.id.no_buthistory_rl);
		historyModels = new ArrayList<BuyHistoryModel>();
		backImage = (ImageView) findViewById(R.id.title_image_left);
		titleText = (TextView) findViewById(R.id.tvTitle);
		historyList = (XListView) findViewById(R.id.buthistory_xxlistview);
		historyAdapter = new BuyHistoryAdapter(this);
		historyList.setAdapter(historyAdapter);
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {//分页加载
		// The first page is 1. It is incremented before each further request and stepped back if that request fails.
		pageIndex++;
		requestHistory(pageIndex);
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

	private void requestHistory(int page) {//请求购买记录历史
		loadingDialog.show();
		historyRequest = new BuyHistoryRequest("Author/auth_list", this, RequestCode.BuyHistory, this);
		// The page number is sent followed by a single space.
		historyRequest.setPage(page + " ");
		historyRequest.execute();
	}

	@Override
	public void onRequestFailure(String msg, RequestCode code) {
		// Only failures with this request code close the dialog and roll back the page. The "1106"
		// check below runs for any code.
		if (RequestCode.BuyHistory.equals(code)) {
			loadingDialog.cancel();
			// The guard keeps pageIndex at 1 or above. Example: if page 3 fails, pageIndex returns
			// to 2 and the next load-more asks for 3 again.
			if (pageIndex > 1) {
				pageIndex--;
			}
		}
		if (msg.equals("1106")) {
			if (historyModels.size() > 0) {
				historyList.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
			} else {
				historyList.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onRequestSuccess(String response, RequestCode code) {
		if (RequestCode.BuyHistory.equals(code)) {
			// The dialog closes before parsing, so it is gone even if the response cannot be
			// parsed.
			loadingDialog.cancel();
			parseHistory(response);
		}
	}

	private void parseHistory(String content) {
		try {
			JSONObject jsonObject = new JSONObject(content);
			JSONArray jsonArray = jsonObject.optJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				BuyHistoryModel buyHistoryModel = new BuyHistoryModel();
				JSONObject historyObject = jsonArray.optJSONObject(i);
				String time = historyObject.optString("oper_time");
				String buymoney = historyObject.optString("order_money");
				String buynum = historyObject.optString("order_num");
				buyHistoryModel.setTime(time);
				buyHistoryModel.setMoney(buymoney);
				buyHistoryModel.setBuyNum(buynum);
				// Every row gets the same label; the server supplies only the time, the money and
				// the count.
				buyHistoryModel.setBuytype("购买抢客权");
				// Rows accumulate across pages instead of replacing earlier ones.
				historyModels.add(buyHistoryModel);
			}
			if (historyModels.size() > 0) {
				historyList.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
			} else {
				historyList.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
			// Example: 10 rows enable load-more, while 4 rows disable it, because a short page is
			// treated as the last one.
			if (jsonArray.length() == 10) {
				historyList.setPullLoadEnable(true);
			} else {
				historyList.setPullLoadEnable(false);
			}
			historyAdapter.setData(historyModels);
		} catch (JSONException e) {
			// If the JSONObject constructor throws, no rows are added and the list state stays as
			// it was.
			e.printStackTrace();
		}
	}
}
