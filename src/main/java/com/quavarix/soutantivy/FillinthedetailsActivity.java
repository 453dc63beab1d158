/*
 * Collects an invoice amount and title, checks them against the available amount and the amounts
 * already entered, and posts one invoice. onCreate reads the available amount, the entries so far
 * and their ids from the starting intent. onClick validates the input and sends the post.
 * onRequestSuccess adds the returned invoice id to the id list and to UserInfoPrefs, then hands
 * everything back to AddDebitNoteActivity. The draft entry in debitNoteModel is shared between the
 * click handler and both callbacks.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.http.request.InvoicePostRequest;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.model.DebitNoteModel;
import com.quavarix.soutantivy.model.InvoiceId;
import com.quavarix.soutantivy.utils.ActivityStack;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.view.ActivityHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FillinthedetailsActivity extends Activity implements View.OnClickListener, RequestCallback {

	/**
	 * 设置界面
	 */
	private LinearLayout backLayout;
	private TextView titleText;
	private TextView rightTitle;
	/**
	 * 这里是EditText
	 */
	private EditText moneyEdit;
	private EditText titleEdit;
	private EditText contentEdit;
	/**
	 * 这里有整体LinearLayout包含 EditText
	 */
	LinearLayout moneyLayout;
	LinearLayout titleLayout;
	private LinearLayout contentLayout;
	/**
	 * 点确认按钮
	 */
	private TextView confirmButton;

	/**
	 * 提示框
	 */
	private ActivityHelper toastDialog;

	private Dialog loadingDialog;

	/**
	 * 用户信息
	 */
	private UserInfoPrefs userInfo;
	/**
	 * 可开发票金额
	 */
	private String typeMoney;

	/**
	 * 填写开票明细
	 */
	private DebitNoteModel debitNoteModel;
	/**
	 * 请求访问网络
	 */
	private InvoicePostRequest invoicePostRequest;
	/**
	 * 列表
	 */
	private List<DebitNoteModel> debitNoteList;
	/**
	 * Ids and "￥"-prefixed amounts of invoices already posted, carried between screens as the
	 * "list_id" extra.
	 */
	private List<InvoiceId> invoiceIdList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fillinthedetails_activity);
		initViews();
		// Extras are read after initViews. A missing "list" leaves debitNoteList null, which
		// onClick handles. A missing "list_id" becomes an empty list so that a successful post can
		// add to it.
		Intent intent = getIntent();
		typeMoney = intent.getStringExtra("money");
		debitNoteList = (List<DebitNoteModel>) intent.getSerializableExtra("list");
		invoiceIdList = (List<InvoiceId>) intent.getSerializableExtra("list_id");
		if (invoiceIdList == null) {
			invoiceIdList = new ArrayList<>();
		}
	}

	private void initViews() {
		// 添加界面
		ActivityStack.activities.add(this);
		// 加载圈
		loadingDialog = DialogUtils.createLoadingDialog(FillinthedetailsActivity.this, "");

		// 用户信息
		userInfo = UserInfoPrefs.getInstance(this);

		toastDialog = new ActivityHelper(this);
		// 左上角返回按钮
		backLayout = (LinearLayout) findViewById(R.id.llBackView);

		titleText = (TextView) findViewById(R.id.wallTitle);
		titleText.setText("填写详情");

		rightTitle = (TextView) findViewById(R.id.title_withdraw);
		rightTitle.setText("");

		moneyEdit = (EditText) findViewById(R.id.kaipiaojine_ed);
		titleEdit = (EditText) findViewById(R.id.fapiao_title_ed);

		confirmButton = (TextView) findViewById(R.id.fillinthedetails_queren_tv);

		moneyLayout = (LinearLayout) findViewById(R.id.kaipiaojine_ll);
		titleLayout = (LinearLayout) findViewById(R.id.fapiao_title_ll);
		contentLayout = (LinearLayout) findViewById(R.id.fapiao_content_ll);

		backLayout.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		// 监听开票金额焦点
		moneyEdit.setOnFocusChangeListener(new KaipiaojineFocusListener(this));
		// 监听发票抬头焦点
		titleEdit.setOnFocusChangeListener(new FapiaoTitleFocusListener(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回添加发票界面
		case R.id.llBackView:
			// Back returns to the add screen without extras, so the entries held here are not
			// passed back.
			Intent intentMain = new Intent(FillinthedetailsActivity.this, AddDebitNoteActivity.class);
			startActivity(intentMain);
			finish();
			break;
		case R.id.fillinthedetails_queren_tv:
			String money = moneyEdit.getText().toString().trim();
			String title = titleEdit.getText().toString().trim();
			// Checks run in this order: empty amount, empty title, non-numeric amount, under 50,
			// then over the limit. Each failure shows one message and stops.
			if (money == null || "".equals(money)) {
				toastDialog.show(FillinthedetailsActivity.this, "请输入开票金额");
				break;
			} else if (title == null || "".equals(title)) {
				toastDialog.show(FillinthedetailsActivity.this, "请输入发票抬头");
				break;
			}

			double debitNoteListMoney;
			try {
				debitNoteListMoney = Double.parseDouble(money);
			} catch (NumberFormatException e) {
				toastDialog.show(FillinthedetailsActivity.this, "请输入开票金额");
				break;
			}
			double moneyType = Double.parseDouble(typeMoney);

			double listMoney = 0;
			// This sums the entries already in the list. With typeMoney "300" and entries of 100
			// and 120, a new 90 gives 310 and is refused. A new 80 gives exactly 300 and passes.
			if (debitNoteList != null && debitNoteList.size() != 0) {
				for (int i = 0; i < debitNoteList.size(); i++) {
					listMoney = listMoney + Double.parseDouble(debitNoteList.get(i).getmJine());
				}
			}
			if (debitNoteListMoney < 50) {
				toastDialog.show(FillinthedetailsActivity.this, "金额需大于50");
			} else if (moneyType < listMoney + debitNoteListMoney) {
				toastDialog.show(FillinthedetailsActivity.this, "超出金额限度");
			} else {
				// The loading dialog is cancelled in both request callbacks.
				loadingDialog.show();
				// 实例化
				debitNoteModel = new DebitNoteModel();
				// 发票金额
				debitNoteModel.setmJine(money);
				// 发票项目
				debitNoteModel.setmContent("会员费用");
				// 发票title
				debitNoteModel.setmTitle(title);
				// A null or empty list is replaced with a new one before the draft is added.
				if (debitNoteList == null || debitNoteList.size() == 0) {
					debitNoteList = new ArrayList<DebitNoteModel>();
				}
				// The entry is added before the post and removed again if the post fails.
				debitNoteList.add(debitNoteModel);
				userInfo.refresh();
				postInvoice(title, "会员费用", money);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 网络请求
	 */
	private void postInvoice(String mTitle, String mContent, String mJine) {
		invoicePostRequest = new InvoicePostRequest("Invoice/post_invoice_data", this, RequestCode.InvoiceData, this);
		// The user id is read after userInfo.refresh() has been called in onClick.
		invoicePostRequest.setUserId(userInfo.getUserId());
		invoicePostRequest.setTitle(mTitle);
		invoicePostRequest.setContent(mContent);
		invoicePostRequest.setMoney(mJine);
		invoicePostRequest.execute();
	}

	@Override
	public void onRequestSuccess(String result, RequestCode requestCode) {
		loadingDialog.cancel();
		try {
			JSONObject all = new JSONObject(result);
			// getString throws if "rt" or "error" is missing, even though their values are not
			// used; the navigation below is then skipped.
			all.getString("rt");
			all.getString("error");
			JSONObject object = all.getJSONObject("data");
			String invoiceId = object.getString("invoice_id");
			// The receive form sums these amounts after their leading "￥" and submits their ids.
			invoiceIdList.add(new InvoiceId(invoiceId, "￥" + debitNoteModel.getmJine()));
			String invoice_mb = userInfo.getInvoiceIds();
			// Ids are kept in prefs as one comma-joined string, newest first. An existing "12"
			// plus a new "15" gives "15,12".
			if (invoice_mb == null || "".equals(invoice_mb)) {
				userInfo.setInvoiceIds(invoiceId);
			} else {
				userInfo.setInvoiceIds(invoiceId + "," + invoice_mb);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// On a parse error, the draft is removed from the list and the return keeps this
			// screen open.
			debitNoteList.remove(debitNoteModel);
			return;
		}
		// Runs only when the response parsed, and carries the list, the ids and the available
		// amount forward.
		Intent intentMain = new Intent(FillinthedetailsActivity.this, AddDebitNoteActivity.class);
		intentMain.putExtra("list", (Serializable) debitNoteList);
		intentMain.putExtra("list_id", (Serializable) invoiceIdList);
		// The available amount is passed back unchanged, as the "type_money" extra.
		intentMain.putExtra("type_money", typeMoney);
		startActivity(intentMain);
		finish();
	}

	@Override
	public void onRequestFailure(String error, RequestCode requestCode) {
		loadingDialog.cancel();
		debitNoteList.remove(debitNoteModel);
	}

	@Override
	protected void onDestroy() {
		ActivityStack.activities.remove(this);
		super.onDestroy();
	}
}
