/*
 * Shows the invoice records list, one page at a time. onCreate builds the views and requests page
 * 1 through BaseApiRequest, with this activity as the callback. Each pull-up on the XListView asks
 * for the next page. Each successful response is parsed into MakeOutAnInvoiceModel entries and
 * appended to the shared invoices list, and the whole list then goes to the adapter, so pages
 * accumulate. A failed request steps pageNum back, and pull-up loading stays on only while the
 * server returns full pages of 15.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavarix.soutantivy.adapter.InvoiceAdapter;
import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.http.api.BaseApiRequest;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.model.MakeOutAnInvoiceModel;
import com.quavarix.soutantivy.utils.ActivityStack;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.view.ActivityHelper;
import com.quavarix.soutantivy.view.XListView;
import com.quavarix.soutantivy.view.XListView.XListViewListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MakeOutAnInvoiceActivity extends Activity implements
		OnClickListener, RequestCallback, XListViewListener {
	LinearLayout llBackView;
	TextView titleView, rightTitleView;
	XListView listView;
	RelativeLayout emptyLayout;
	InvoiceAdapter adapter;
	UserInfoPrefs driverInfo;
	BaseApiRequest invoiceRequest;
	/**
	 * Holds every record parsed across all loaded pages; it is never cleared here, so each page
	 * adds to what is already shown.
	 */
	List<MakeOutAnInvoiceModel> invoices;
	/**
	 * Scratch slot reused for each parsed entry; after a parse it holds the last record of that
	 * page.
	 */
	MakeOutAnInvoiceModel currentInvoice;
	Dialog loadingDialog;
	ActivityHelper toastHelper;
	// 第几页，默认为1
	int pageNum = 1;
	OnItemClickListener itemClickListener = new InvoiceItemClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.makeoutaninvoice_activity);
		initViews();
		requestInvoiceList(pageNum);
	}

	private void initViews() {
		// The dialog must exist before requestInvoiceList runs, because that method shows it
		// unconditionally.
		if (loadingDialog == null) {
			loadingDialog = DialogUtils.createLoadingDialog(this, "");
		}
		// Registered in the shared ActivityStack list; onDestroy removes it again.
		ActivityStack.activities.add(this);
		invoices = new ArrayList<MakeOutAnInvoiceModel>();
		emptyLayout = (RelativeLayout) findViewById(R.id.no_kaipiaojilu_rl);
		driverInfo = UserInfoPrefs.getInstance(this);
		llBackView = (LinearLayout) findViewById(R.id.llBackView);
		titleView = (TextView) findViewById(R.id.wallTitle);
		titleView.setText("开票记录");
		rightTitleView = (TextView) findViewById(R.id.title_withdraw);
		rightTitleView.setText("");
		adapter = new InvoiceAdapter(this);
		listView = (XListView) findViewById(R.id.makeoutaninvoice_listview);
		listView.setAdapter(adapter);
		listView.setXListViewListener(this);
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(itemClickListener);
		llBackView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llBackView:
			finish();
			break;
		}
	}

	@Override
	public void onRefresh() {
		// 下拉刷新已关闭

	}

	@Override
	public void onLoadMore() {
		// The page advances before the request. If the request fails, onRequestFailure undoes the
		// step, e.g. 2 goes back to 1, so the next pull-up asks for page 2 again.
		pageNum++;
		requestInvoiceList(pageNum);
	}

	/**
	 * The parameter shadows the field; callers pass the field's current value.
	 */
	private void requestInvoiceList(int pageNum) {
		loadingDialog.show();
		invoiceRequest = new BaseApiRequest("H5wallet/invoice_list", this,
				RequestCode.InvoiceShowList, this);
		invoiceRequest.setPage(pageNum + "");
		invoiceRequest.execute();
	}

	@Override
	public void onRequestSuccess(String data, RequestCode code) {
		// Only responses tagged InvoiceShowList dismiss the dialog and get parsed.
		if (RequestCode.InvoiceShowList.equals(code)) {
			loadingDialog.cancel();
			parseInvoiceList(data);
		}
	}

	@Override
	public void onRequestFailure(String data, RequestCode code) {
		if (RequestCode.InvoiceShowList.equals(code)) {
			loadingDialog.cancel();
			// The floor of 1 keeps the first page from ever being rolled back to 0.
			if (pageNum > 1) {
				pageNum--;
			}
		}
	}

	@Override
	protected void onDestroy() {
		ActivityStack.activities.remove(this);
		super.onDestroy();
	}

	private void parseInvoiceList(String data) {
		try {
			JSONArray jsonArray = new JSONObject(data).optJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.optJSONObject(i);
				currentInvoice = new MakeOutAnInvoiceModel();
				String invoiceId = jsonObject.optString("id");
				String moneyAmount = jsonObject.optString("money");
				String statusStr = jsonObject.optString("status");
				currentInvoice.setInvoice_id(invoiceId);
				currentInvoice.setMoney(moneyAmount);
				// A status of "1" becomes the processed label and "0" the unprocessed label; any
				// other value leaves the model's status unset.
				if ("1".equals(statusStr)) {
					currentInvoice.setStatus("已处理");
				} else if ("0".equals(statusStr)) {
					currentInvoice.setStatus("未处理");
				}
				invoices.add(currentInvoice);
			}
			// The choice between the list and the empty layout uses the total across all pages,
			// not just this response.
			if (invoices.size() > 0) {
				listView.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);
			} else {
				listView.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
			}
			// 一页为15条，只有满页时才允许继续上拉加载
			if (jsonArray.length() == 15) {
				// A full page of 15 suggests more may follow; a short page, e.g. 9 entries, turns
				// pull-up loading off.
				listView.setPullLoadEnable(true);
			} else {
				listView.setPullLoadEnable(false);
			}
			// The whole accumulated list is passed each time, not just the new page.
			adapter.setData(invoices);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
