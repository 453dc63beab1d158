/*
 * Shows the amount that can still be invoiced, fetched from the server, and lists the debit notes
 * when the screen is opened with a list of them. onCreate builds the views, sends the amount
 * request and reads the intent extras "list", "list_id" and "type_money". onResume sends the
 * request again, so the amount refreshes whenever the screen comes back to the foreground. onClick
 * passes the fetched money, the note list and the id list as extras to the next screen and then
 * finishes this activity. initViews adds the activity to ActivityStack.activities and onDestroy
 * removes it.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavarix.soutantivy.adapter.DebitNoteAdapter;
import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.http.request.InvoiceMoneyRequest;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.model.DebitNoteModel;
import com.quavarix.soutantivy.model.InvoiceId;
import com.quavarix.soutantivy.utils.ActivityStack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddDebitNoteActivity extends Activity implements View.OnClickListener,RequestCallback{

	private LinearLayout backLayout;//返回按钮
	private TextView titleText;//标题
	private TextView debitNoteNumText;//可开发票金额
	private RelativeLayout addInvoiceLayout;//添加发票
	private InvoiceMoneyRequest moneyRequest;//发票金额
	private TextView recordTitleText;//消费记录入口
	private TextView invoiceContentNumText;//发票内容
	private TextView invoiceTitleNumText;//发票抬头
	private UserInfoPrefs userInfo;//用户信息
	private ImageView addInvoiceImage;//开发票图标
	private TextView fillInHintText;//填写收件人信息
	/**
	 * Holds the last amount the server returned. It stays empty until a response succeeds, so
	 * tapping add-invoice before then passes an empty string.
	 */
	private String money = "";
	private DebitNoteModel debitNote;
	private List<DebitNoteModel> debitNoteList;
	private DebitNoteAdapter debitNoteAdapter;
	private ListView debitListView;
	/**
	 * Set only when the intent carries a non-empty note list, and passed unchanged to the
	 * recipient screen.
	 */
	private String typeMoney="";
	/**
	 * Read from the "list_id" extra only when "list" is non-empty. Otherwise it stays null and
	 * onClick passes null along.
	 */
	private List<InvoiceId> invoiceIdList;//存放发票的id

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_debitnote_activity);
		// initViews must run first, because it finds debitListView and fillInHintText, which the
		// branch below uses.
		initViews();
		requestInvoiceMoney();//请求金额
		Intent intent = getIntent();
		// This extra replaces the empty list that initViews created. If "list" is absent,
		// debitNoteList becomes null and is passed along as null.
		debitNoteList = (List<DebitNoteModel>) intent.getSerializableExtra("list");
		// Only a non-empty list shows the recipient hint. Otherwise the hint stays hidden, as
		// initViews set it.
		if (debitNoteList!=null && debitNoteList.size()!=0) {
			invoiceIdList = (List<InvoiceId>) intent.getSerializableExtra("list_id");
			Log.d("dev", "list_id------"+invoiceIdList.size());
			typeMoney = intent.getStringExtra("type_money");
			bindAdapter(this,debitNoteList);
			debitListView.setVisibility(View.VISIBLE);
			fillInHintText.setVisibility(View.VISIBLE);//填写收件人信息
			debitNoteAdapter.notifyDataSetChanged();
		}
	}

	//适配器数据的加载  
	private void bindAdapter(Context context,List<DebitNoteModel> debitNoteList) {
		// Each call builds a new adapter over the given list, so the list view shows exactly that
		// list.
		debitNoteAdapter = new DebitNoteAdapter(context,debitNoteList);
		debitListView.setAdapter(debitNoteAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Because onCreate also requests the amount, the first launch sends two requests.
		requestInvoiceMoney();
	}

	private void initViews() {
		// The activity is added here and removed in onDestroy, so the shared list holds it only
		// while it is alive.
		ActivityStack.activities.add(this);
		debitNoteList = new ArrayList<DebitNoteModel>();
		debitListView = (ListView) findViewById(R.id.add_debit_listview);
		debitListView.setVisibility(View.VISIBLE);
		userInfo = UserInfoPrefs.getInstance(this);
		backLayout = (LinearLayout) findViewById(R.id.llBackView);
		debitNoteNumText = (TextView) findViewById(R.id.add_debit_note_tv_num);//开发票金额
		titleText = (TextView) findViewById(R.id.wallTitle);
		titleText.setText("添加发票");
		recordTitleText  = (TextView) findViewById(R.id.title_withdraw);//消费记录入口
		recordTitleText.setText("消费记录");
		addInvoiceLayout = (RelativeLayout) findViewById(R.id.add_woyaokaifapiao_rl);
		addInvoiceImage = (ImageView) findViewById(R.id.add_woyaokaifapiao_img);
		invoiceContentNumText = (TextView) findViewById(R.id.add_fapiao_content_tv_num);//发票内容
		invoiceTitleNumText = (TextView) findViewById(R.id.add_fapiao_title_content_tv_num);//发票抬头
		fillInHintText = (TextView) findViewById(R.id.add_tianxie_info_tv);
		fillInHintText.setVisibility(View.GONE);
		
		
		backLayout.setOnClickListener(this);
		addInvoiceLayout.setOnClickListener(this);
		addInvoiceImage.setOnClickListener(this);
		fillInHintText.setOnClickListener(this);
		recordTitleText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.llBackView:
			finish();
			break;
			
		// The row and its image both open the details screen with the same three extras. The
		// activity then finishes, so pressing back from the next screen does not return here.
		case R.id.add_woyaokaifapiao_rl:
			intent = new Intent(AddDebitNoteActivity.this, FillinthedetailsActivity.class);
			intent.putExtra("money", money);//从服务端返回获得的值
			intent.putExtra("list", (Serializable)debitNoteList);
			intent.putExtra("list_id", (Serializable)invoiceIdList);
			startActivity(intent);
			finish();
			break;
			
		case R.id.add_woyaokaifapiao_img:
			intent = new Intent(AddDebitNoteActivity.this, FillinthedetailsActivity.class);
			intent.putExtra("money", money);//从服务端返回获得的值
			intent.putExtra("list", (Serializable)debitNoteList);
			intent.putExtra("list_id", (Serializable)invoiceIdList);
			startActivity(intent);
			finish();
			break;
			
		case R.id.title_withdraw://跳转到消费记录 
			startActivity(new Intent(AddDebitNoteActivity.this,ExpensecalendarActivity.class));
			break;
			
		// Opens the recipient screen with the amount type, the ids and the notes, then finishes
		// this activity.
		case R.id.add_tianxie_info_tv:
			intent = new Intent(AddDebitNoteActivity.this, FillinthereceiveinfoActivity.class);
			intent.putExtra("type_money", typeMoney);
			intent.putExtra("list_id", (Serializable)invoiceIdList);
			intent.putExtra("list", (Serializable)debitNoteList);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}

	/*
	 * 获取可开发票的的金额
	 */
	private void requestInvoiceMoney() {
		// Each call creates a new request object. Because this activity is passed as the callback,
		// the result arrives in onRequestSuccess or onRequestFailure with
		// RequestCode.InvoiceMoney.
		moneyRequest = new InvoiceMoneyRequest("Invoice/get_money", this, RequestCode.InvoiceMoney, this);
		moneyRequest.execute();
	}

	@Override
	public void onRequestSuccess(String response, RequestCode code) {
		// Responses with any other request code are ignored.
		if (RequestCode.InvoiceMoney.equals(code)) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				// The "rt" and "error" values are read and discarded. getString throws
				// JSONException if either key is missing, which skips the amount update below.
				jsonObject.getString("rt");
				jsonObject.getString("error");//获取数据出错的描述
				JSONObject dataObject = jsonObject.getJSONObject("data");
				money = dataObject.getString("money");
				// An empty money value shows "0.00" on screen, but the money field itself stays
				// empty for the extras.
				if (money!=null && !"".equals(money)) {
					debitNoteNumText.setText(money);
				}else {
					debitNoteNumText.setText("0.00");
				}
			} catch (JSONException e) {
				// When the JSON is malformed, the amount text keeps whatever it showed before.
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onRequestFailure(String msg, RequestCode code) {
		
	}

	@Override
	protected void onDestroy() {
		// Removes the activity from the shared list before the framework finishes tearing it down.
		ActivityStack.activities.remove(this);
		super.onDestroy();
	}
}
