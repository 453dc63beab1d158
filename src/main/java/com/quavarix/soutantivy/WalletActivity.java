/*
 * Shows the driver's wallet: a balance read from money_balance and a paged list of balance records
 * read from balance_tip. onCreate binds the views and shows a loading dialog before it starts both
 * requests, because each request reads the user id from userManager. WalletMoneyCallback and
 * WalletBalanceCallback receive this activity so they can handle the replies. Load-more raises
 * page and requests the next page. Returning to the screen clears the records, resets to page 1
 * and reloads both requests. The header and bottom buttons open the recharge, withdrawal and
 * about-wallet screens.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quavarix.soutantivy.adapter.WalletAdapter;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.TransactionRecord;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.view.ToastHelper;
import com.quavarix.soutantivy.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包界面（司机）
 *
 */
public class WalletActivity extends Activity implements View.OnClickListener, XListView.XListViewListener {

	private static final String TAG = MainActivity.class.getName();
	// 拿到该用户在软件的偏好设置里面的信息
	UserInfoPrefs userManager;
	// 提示信息
	ToastHelper toaster;
	private LinearLayout backLayout;
	private TextView  runningMoneyView;
	// 可提现余额
	TextView walletNumView;
	private TextView  groceriesView;
	private TextView  withdrawView;
	private TextView titleView;
	private ImageView newsImage;
	// listview
	XListView walletList;
	/**
	 * Passed as the "format" extra to WithdrawDeposit2, which falls back to "0.00" when it is null
	 * or empty. Nothing in this class assigns it.
	 */
	String format;

	Dialog loadingDialog;
	private TextView withdrawTitleView;
	// adapter
	WalletAdapter walletAdapter;

	private HttpUtils balanceHttp = new HttpUtils();
	
	private HttpUtils tipHttp = new HttpUtils();

	private List<TransactionRecord> walletItems;

	/**
	 * Current page of the record list: starts at 1, onLoadMore adds one, and onRestart sets it
	 * back to 1.
	 */
	int page = 1;
	// 钱包充值
	private TextView payView;
	// 提现存款
	private TextView withdrawDepositView;
	private View.OnClickListener backClickListener = new WalletCloseClickListener(this);
	/**
	 * Accumulated records; onRestart clears the list before page 1 is requested again.
	 */
	List<TransactionRecord> items = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet);
		getWindow().setBackgroundDrawable(null);
		// Must run before the two requests, since both read userManager, which is assigned here.
		initViews2();
		loadBalance();
		// Despite its name, this only requests the first page of records.
		initViews();
	}



	/**
	 * 加载账户当前信息
	 */
	private void initViews() {
		loadPage(1);
	}

	/**
	 * 初始化view资源
	 */
	private void initViews2() {
		userManager = UserInfoPrefs.getInstance(this);
		loadingDialog = DialogUtils.createLoadingDialog(this,"");
		// The dialog is shown before either request starts. Nothing in this class dismisses it.
		loadingDialog.show();
		toaster = new ToastHelper(this);
		titleView = (TextView) findViewById(R.id.wallTitle);
		titleView.setText("");
		newsImage = (ImageView) findViewById(R.id.title_withdraw_image);
		backLayout = (LinearLayout) findViewById(R.id.llBackView);
		backLayout.setOnClickListener(backClickListener);
		withdrawTitleView = (TextView) findViewById(R.id.title_withdraw);
		withdrawTitleView.setVisibility(View.GONE);
		newsImage.setImageResource(R.drawable.news);
		newsImage.setVisibility(View.VISIBLE);
		newsImage.setOnClickListener(WalletActivity.this);
		walletNumView = (TextView) findViewById(R.id.my_wallet_num_tv);
		groceriesView = (TextView) findViewById(R.id.wallet_groceries);
		runningMoneyView = (TextView) findViewById(R.id.wallet_runing_money);
		withdrawView= (TextView) findViewById(R.id.wallet_withdraw);

		// 余额流水
		walletList = (XListView) findViewById(R.id.wallet_list);
		walletList.setXListViewListener(this);
		// Pull-to-refresh is switched off, and paging goes only through onLoadMore.
		walletList.setPullRefreshEnable(false);
		walletAdapter = new WalletAdapter(WalletActivity.this);
		walletList.setAdapter(walletAdapter);
		// 钱包充值
		payView = (TextView) findViewById(R.id.my_wallet_pay);
		// 提现存款
		withdrawDepositView = (TextView) findViewById(R.id.my_wallet_Withdraw_deposit);
		payView.setOnClickListener(this);//钱包充值
		withdrawDepositView.setOnClickListener(this);// 提现存款
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_wallet_pay:
			// 钱包，充值
			Intent intent_pay = new Intent(WalletActivity.this, BalanceRecharge.class);
			startActivity(intent_pay);
			break;
		case R.id.my_wallet_Withdraw_deposit:
			// 提现存款
			Intent intent = new Intent(WalletActivity.this, WithdrawDeposit2.class);
			// format may still be null at this point, and WithdrawDeposit2 then treats the balance
			// as "0.00".
			intent.putExtra("format", format);
			startActivity(intent);
			break;
		case R.id.title_withdraw_image:
			// 关于钱包
			Intent intentabout = new Intent(WalletActivity.this, Aboutwallet.class);
			startActivity(intentabout);
			break;
		}
	}

	/**
	 * 加载余额接口
	 * @param page 页码
	 */
	private void loadPage(int page) {
		String mTag = "";
		// Posts driver_id and the page number as "pages"; the reply goes to WalletBalanceCallback.
		String url = AppConfig.INDEX_URL+ "balance_tip";
		RequestParams params = new RequestParams();
		params.addBodyParameter("driver_id", userManager.getUserId());
		params.addBodyParameter("pages", page + "");
		Log.i(mTag, "" + userManager.getUserId());
		Log.i(mTag, "" + page);
		tipHttp.send(HttpRequest.HttpMethod.POST, url, params, new WalletBalanceCallback(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event acts, because repeats have a count above 0. Result code 6 is
		// set before finish() so that it reaches the starting activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// 通知主界面，钱包状态有改动
			setResult(6);
			finish();
		}
		return false;

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onRestart runs when the user comes back from recharge, withdrawal or about-wallet, so
		// the balance and list are fetched again from page 1.
		loadBalance();
		items.clear();
		page = 1;
		loadPage(page);
		Log.d("zz", "onRestart");
	}

	/**
	 * 加载余额信息
	 */
	private void loadBalance() {
		RequestParams params = new RequestParams();
		// This endpoint takes the key "driverid", while balance_tip takes "driver_id".
		params.addBodyParameter("driverid", userManager.getUserId());
		balanceHttp.send(HttpRequest.HttpMethod.POST, AppConfig.INDEX_URL + "money_balance", params,
                new WalletMoneyCallback(this));
	}

	

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		String mTag = "";
		Log.i(mTag, "");
		// The page is raised before the request, e.g. after the initial load page is 1 and the
		// first load-more asks for page 2.
		page++;
		loadPage(page);
	}
}
