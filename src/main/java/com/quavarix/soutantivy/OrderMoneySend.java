/*
 * Runs a driver's order screen. It shows the customer, asks the server to connect a call to that
 * customer, lists and plays call recordings in a popup, and sends the commodity fee and service
 * fee for the current order. Requests go through the shared HttpUtils client, mostly with the
 * driver or order id read from UserInfoPrefs, and each reply goes to a separate callback object
 * that holds this activity. onResume calls loadOrder, which posts getmyorder and then arms a
 * one-shot 5-second TimeoutTask on a daemon Timer, and that task hands a message to a handler on
 * the main looper. Pausing, stopping or destroying the activity cancels the pending task, and
 * onDestroy also shuts the Timer down.
 */
package com.quavarix.soutantivy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavarix.soutantivy.adapter.RecordAdapter;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.PhoneRecordEntity;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.utils.ImageOptionsUtils;
import com.quavarix.soutantivy.view.CircleImageView;
import com.quavarix.soutantivy.view.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OrderMoneySend extends Activity implements OnClickListener {
	private CircleImageView userHeadView;
	private TextView userNameView;
	private TextView addressView;
	private TextView contentView;

	private ImageView backButton;
	private TextView rightText;
	private TextView titleView;
	private ImageView telButton;
	private ImageView megaphoneButton;
	EditText commodityEdit;
	EditText serviceFeeEdit;
	TextView submitButton;

	String userName;
	String customerId;
	String address;
	String content;
	String phone;
	String gender;
	String placeholder;
	String extra;
	UserInfoPrefs session;
	private DisplayImageOptions displayOptions;
	ToastHelper toast;

	private String savedText;
	private HttpUtils httpClient = new HttpUtils();
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Holds 1 until the first tap on the phone icon; onClick then raises it to 2, so later taps
	 * skip callCustomer.
	 */
	private int callState = 1;
	TextView hintText;
	Dialog loadingDialog;
	/**
	 * recordPopup is built once in initViews and reused, while popupWindow is replaced by each
	 * confirmation popup.
	 */
	PopupWindow recordPopup, popupWindow;
	private View recordView;
	private ImageView recordDeleteButton;
	TextView recordEmptyText;
	private TextView popupText;
	private ImageView popupImage;
	private TextView popupNoButton, popupYesButton;
	ListView phoneRecordList;
	RecordAdapter recordAdapter;

	LinearLayout serviceLayout, commodityLayout, commodityShowLayout,
			serviceShowLayout;
	TextView commodityShowText, serviceShowText;
	private Handler handler;
	/**
	 * What code carried by every message that TimeoutTask posts to the handler.
	 */
	private final int messageWhat = 0x200;
	/**
	 * When true, restartTimeout only cancels the pending task and schedules no new one.
	 */
	private boolean timerPaused = false;
	boolean flag = false;
	Timer timer;
	/**
	 * The single pending timeout, kept so each restart or lifecycle stop can cancel it; a
	 * cancelled TimerTask cannot be scheduled again, so restarts create a new one.
	 */
	TimeoutTask timeoutTask;

	/**
	 * The order matters here: initViews must set up the session and views, and initTimer must
	 * create the handler and Timer, before onResume calls loadOrder and restartTimeout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ordermoneysend);
		initDisplayOptions();
		initViews();
		initTimer();
	}

	/**
	 * Asks the server for this driver's current order, then rearms the timeout right away, so the
	 * next tick comes 5 seconds after the latest request, not after its reply.
	 */
	final void loadOrder() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("driverid", session.getUserId());
		// Appending "" turns the order id into the string that the body parameter takes.
		params.addBodyParameter("orderid", session.getOrderId() + "");
		httpClient.send(HttpMethod.POST, AppConfig.INDEX_URL + "getmyorder",
				params, new OrderInfoCallback(this));
		restartTimeout();
	}

	/**
	 * Fills the customer panel from the address, userName, content, phone and gender fields, which
	 * must already be set. When the name is just the phone number, characters 4 to 7 are masked,
	 * e.g. "13812345678" becomes "138****5678", so phone needs at least 7 characters.
	 */
	@SuppressLint("ResourceAsColor")
	final void bindUserInfo() {
		addressView.setText(address);
		if (userName.equals(phone)) {
			userNameView.setText(phone.substring(0, 3) + "****"
					+ phone.subSequence(7, phone.length()));
		} else {
			userNameView.setText(userName);
		}
		contentView.setText(content);
		userHeadView.setBorderColor(R.color.view_deep);
		// Gender "0" and "1" both show the man drawable and "2" shows the woman drawable; any
		// other value leaves the head image as it was.
		if ("0".equals(gender)) {
			userHeadView.setImageResource(R.drawable.man);
		} else if ("1".equals(gender)) {
			userHeadView.setImageResource(R.drawable.man);
		} else if ("2".equals(gender)) {
			userHeadView.setImageResource(R.drawable.woman);
		}
	}

	/**
	 * Binds every view and listener and creates the recording popup once, sized to fill the
	 * screen, so showPhoneRecords can reuse it; videoItems starts empty here.
	 */
	private void initViews() {
		videoItems = new ArrayList<PhoneRecordEntity>();
		loadingDialog = DialogUtils.createLoadingDialog(this, "");
		loadingDialog.setCancelable(false);
		toast = new ToastHelper(this);
		megaphoneButton = (ImageView) findViewById(R.id.ordermoneysend_iv_megaphone);
		megaphoneButton.setOnClickListener(this);
		session = UserInfoPrefs.getInstance(this);
		backButton = (ImageView) findViewById(R.id.back_img);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_tv);
		recordView = getLayoutInflater().inflate(R.layout.phone_record, null);
		recordPopup = new PopupWindow(recordView,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		recordAdapter = new RecordAdapter(this);
		recordDeleteButton = (ImageView) recordView
				.findViewById(R.id.phone_record_delete);
		recordDeleteButton.setOnClickListener(recordDeleteListener);
		phoneRecordList = (ListView) recordView
				.findViewById(R.id.phone_record_listview);
		phoneRecordList.setOnItemClickListener(recordItemClickListener);
		phoneRecordList.setOnScrollListener(new ListScrollListener2(this));
		recordEmptyText = (TextView) recordView
				.findViewById(R.id.phone_record_textview);
		titleView.setText("订单服务");
		telButton = (ImageView) findViewById(R.id.ordermoneysend_iv_tel);
		telButton.setOnClickListener(this);
		rightText = (TextView) findViewById(R.id.tv_textright);
		commodityEdit = (EditText) findViewById(R.id.ordermoneysend_commodity_editext);
		commodityEdit.addTextChangedListener(new AmountTextWatcher(this));
		serviceFeeEdit = (EditText) findViewById(R.id.ordermoneysend_serve_editext);
		serviceFeeEdit.addTextChangedListener(new SecondAmountTextWatcher(this));
		submitButton = (TextView) findViewById(R.id.ordermoneysend_ordermoneysend_text);
		submitButton.setOnClickListener(this);
		serviceLayout = (LinearLayout) findViewById(R.id.ordermoneysend_serve_linear);
		commodityLayout = (LinearLayout) findViewById(R.id.ordermoneysend_commodity_linear);
		commodityShowLayout = (LinearLayout) findViewById(R.id.ordermoneysend_commodity_linear_show);
		serviceShowLayout = (LinearLayout) findViewById(R.id.ordermoneysend_serve_linear_show);
		commodityShowText = (TextView) findViewById(R.id.ordermoneysend_commodity_text_show);
		serviceShowText = (TextView) findViewById(R.id.ordermoneysend_serve_text_show);
		hintText = (TextView) findViewById(R.id.ordermoneysend_hint_text);
		userNameView = (TextView) findViewById(R.id.ordermoneysend_tv_user_name);
		userHeadView = (CircleImageView) findViewById(R.id.ordermoneysend_iv_user_head);
		addressView = (TextView) findViewById(R.id.ordermoneysend_tv_user_address);
		contentView = (TextView) findViewById(R.id.ordermoneysend_tv__content);
		// The input rows, their read-only counterparts, the submit button and the hint all start
		// hidden.
		serviceLayout.setVisibility(View.GONE);
		commodityLayout.setVisibility(View.GONE);
		commodityShowLayout.setVisibility(View.GONE);
		serviceShowLayout.setVisibility(View.GONE);
		submitButton.setVisibility(View.GONE);
		hintText.setVisibility(View.GONE);
	}

	/**
	 * The megaphone fetches recordings and opens their popup at once, without waiting for the
	 * reply; the back arrow asks for confirmation instead of finishing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ordermoneysend_iv_megaphone:
			loadPhoneRecords(phone);
			showPhoneRecords();
			break;
		case R.id.ordermoneysend_iv_tel:
			if (callState == 1) {
				callState++;
				telButton.setBackgroundResource(R.drawable.click_phone_after);
				callCustomer(phone);
			}
			break;
		case R.id.ordermoneysend_ordermoneysend_text:
			// The commodity fee is checked first, so with both fields empty only the commodity
			// prompt is shown.
			if (!commodityEdit.getText().toString().equals("")) {
				if (!serviceFeeEdit.getText().toString().equals("")) {
					submitGoodsPrice();
				} else {
					toast.showToast(OrderMoneySend.this, "请输入服务费");
				}
			} else {
				toast.showToast(OrderMoneySend.this, "请输入商品费");
			}
			break;
		case R.id.back_img:
			showBackConfirm();
			break;
		default:
			break;
		}
	}

	/**
	 * Asks the server to connect driver and customer; both numbers are sent with a leading "0",
	 * and the order id goes in CALLFLAGS.
	 */
	private void callCustomer(String phoneNumber) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("Employeephone", "0" + session.getUserPhone());
		params.addBodyParameter("Customerphone", "0" + phoneNumber);
		params.addBodyParameter("CALLFLAGS", session.getOrderId() + "");
		httpClient.send(HttpMethod.POST, AppConfig.INDEX_URL + "phone",
				params, new SendOrderCallback(this));
	}

	/**
	 * Shows a fresh loading dialog, which replaces the one made in initViews, then checks that
	 * both amounts parse as floats. The server gets the trimmed text, not the parsed numbers, so "
	 * 12.50 " passes the check and is sent as "12.50".
	 */
	private void submitGoodsPrice() {
		loadingDialog = DialogUtils.createLoadingDialog(this, "");
		loadingDialog.show();
		// A malformed amount such as "." closes the dialog and sends nothing
		float commodityFee;
		float serviceFee;
		try {
			commodityFee = Float.parseFloat(commodityEdit.getText()
					.toString());
			serviceFee = Float.parseFloat(serviceFeeEdit.getText().toString());
		} catch (NumberFormatException e) {
			loadingDialog.dismiss();
			return;
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("driverid", session.getUserId());
		params.addBodyParameter("orderid", session.getOrderId() + "");
		params.addBodyParameter("over_price", commodityEdit.getText().toString().trim());
		params.addBodyParameter("total_fee", serviceFeeEdit.getText().toString().trim());
		httpClient.send(HttpMethod.POST,
				AppConfig.INDEX_URL + "goods_driver", params,
				new OrderStatusCallback2(this));
	}

	/**
	 * 取消事件回调
	 */
	private OnClickListener cancelNoListener = new OrderSendDismissClick(
			this);

	/**
	 * 取消事件回调
	 */
	private OnClickListener cancelYesListener = new OrderSendExitClick(
			this);

	/**
	 * Builds a new popup each time to tell the driver that the customer cancelled the order. It
	 * shares the layout and the popupWindow and popup view fields with showBackConfirm, so
	 * whichever ran last owns those fields. Width and height are reset to MATCH_PARENT after
	 * construction, so the popup covers the whole window.
	 */
	final void showCancelledPopup() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(
				R.layout.activity_ordermoney_popup, null);
		popupWindow = new PopupWindow(contentView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupImage = (ImageView) contentView
				.findViewById(R.id.costdeta_popup_image);
		popupImage.setBackgroundResource(R.drawable.hint_popup);
		popupText = (TextView) contentView.findViewById(R.id.costdeta_popup_text);
		popupText.setText("订单已被用户取消");
		popupNoButton = (TextView) contentView
				.findViewById(R.id.costdeta_popup_text_no);
		popupNoButton.setOnClickListener(cancelNoListener);
		popupYesButton = (TextView) contentView
				.findViewById(R.id.costdeta_popup_text_yes);
		popupYesButton.setOnClickListener(cancelYesListener);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
		popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, 0);
	}

	/**
	 * Requests the call recordings for this driver and customer; unlike callCustomer, the numbers
	 * are sent without the "0" prefix.
	 */
	private void loadPhoneRecords(String phoneNumber) {
		String url = AppConfig.INDEX_URL
				+ "phone_list";
		RequestParams params = new RequestParams();
		params.addBodyParameter("Employeephone", session.getUserPhone());
		params.addBodyParameter("Customerphone", phoneNumber);
		params.addBodyParameter("CALLFLAGS", session.getOrderId());
		httpClient.send(HttpMethod.POST, url, params, new RecordListCallback(this));
	}

	/**
	 * Recording entries indexed by list position; loadVideo reads the file name at the tapped
	 * position.
	 */
	List<PhoneRecordEntity> videoItems;
	PhoneRecordEntity recordEntry;

	List<String> phoneRecords;

	/**
	 * Shows the popup built in initViews; focus is enabled before showing, so the popup receives
	 * key and touch input.
	 */
	final void showPhoneRecords() {
		recordPopup.setOutsideTouchable(true);
		recordPopup.setFocusable(true);
		recordPopup.showAtLocation(recordView, Gravity.NO_GRAVITY, 0, 0);
	}

	/**
	 * Shows the loading dialog and asks for the recording file at the given position in
	 * videoItems; the file name is read before the range check, so position must already be a
	 * valid index.
	 */
	void loadVideo(int position) {
		loadingDialog.show();
		String url = AppConfig.INDEX_URL
				+ "video";
		String fileName = videoItems.get(position).getFileName();
		RequestParams params = new RequestParams();
		if (position >= 0 && position < videoItems.size()) {
			params.addBodyParameter("filename", fileName);
		}
		httpClient.send(HttpMethod.POST, url, params, new RecordPlayCallback(this));
	}

	MediaPlayer mediaPlayer;

	private OnClickListener recordDeleteListener = new ResetClickListener(
			this);

	OnItemClickListener recordItemClickListener = new RecordItemClickListener(
			this);

	/**
	 * 返回事件回调
	 */
	private OnClickListener backNoListener = new DismissClickListener(
			this);

	/**
	 * 返回事件回调
	 */
	private OnClickListener backYesListener = new DismissAndExitListener(
			this);

	private void showBackConfirm() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(
				R.layout.activity_ordermoney_popup, null);
		popupWindow = new PopupWindow(contentView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupImage = (ImageView) contentView
				.findViewById(R.id.costdeta_popup_image);
		popupImage.setBackgroundResource(R.drawable.hint_popup);
		popupText = (TextView) contentView.findViewById(R.id.costdeta_popup_text);
		popupText.setText("您的订单尚未完成,确定返回吗？");
		popupNoButton = (TextView) contentView
				.findViewById(R.id.costdeta_popup_text_no);
		popupNoButton.setOnClickListener(backNoListener);
		popupYesButton = (TextView) contentView
				.findViewById(R.id.costdeta_popup_text_yes);
		popupYesButton.setOnClickListener(backYesListener);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
		popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, 0);
	}

	private void initDisplayOptions() {
		displayOptions = ImageOptionsUtils.getDisplayOptions();
	}

	/**
	 * Runs on the Timer's background thread, so it only posts messageWhat to the handler, which
	 * runs on the main looper.
	 */
	class TimeoutTask extends TimerTask {
		@Override
		public void run() {
			handler.obtainMessage(messageWhat).sendToTarget();
		}
	}

	/**
	 * The handler is bound to the main looper, and Timer(true) runs its thread as a daemon, so the
	 * thread does not keep the process alive.
	 */
	private void initTimer() {
		handler = new RefreshMessageHandler(this, Looper.getMainLooper());
		timer = new Timer(true);
	}

	/**
	 * Cancels any pending task and schedules a new one 5000 ms out, and does nothing once
	 * onDestroy has cleared the Timer. Example: loadOrder at t=0 and again at t=3 s leaves a
	 * single tick at t=8 s.
	 */
	private void restartTimeout() {
		if (timer != null) {
			if (timeoutTask != null) {
				timeoutTask.cancel();
			}
			if (!timerPaused) {
				timeoutTask = new TimeoutTask();
				timer.schedule(timeoutTask, 5000);
			}
		}
	}

	/**
	 * Cancels the pending tick; onResume's loadOrder arms it again.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		cancelTimeout();
	}

	/**
	 * Also cancels the Timer and nulls it; a cancelled Timer rejects new tasks, and the null check
	 * makes restartTimeout and cancelTimeout skip it afterwards.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		cancelTimeout();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		cancelTimeout();
	}

	/**
	 * Each return to the foreground reloads the order and restarts the timeout cycle.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Log.d("zz", "onResume");
		loadOrder();
	}

	/**
	 * Cancels only the pending task and keeps the Timer usable for later restartTimeout calls.
	 */
	private void cancelTimeout() {
		if (timer != null && timeoutTask != null) {
			timeoutTask.cancel();
		}
	}

	/**
	 * The back key is consumed and opens the same confirmation as the back arrow.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showBackConfirm();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * On each ACTION_DOWN, hides the soft keyboard when an EditText has focus and the touch lands
	 * outside it. The event is always passed on, so the tapped view still receives it.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isTouchOutsideEditText(v, ev)) {
				hideKeyboard(v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Compares the event's coordinates with the view's window bounds using strict inequalities, so
	 * the border counts as outside. Example: a field at (100, 200) sized 300 by 80 contains only x
	 * in (100, 400) and y in (200, 280), so a touch at x 100 is outside. A null or non-EditText
	 * focus gives false.
	 */
	private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
		boolean isOutside = false;
    	if (v != null && (v instanceof EditText)) {
    		int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1],
            		bottom = top + v.getHeight(), right = left + v.getWidth();
            isOutside = !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
    	}
    	return isOutside;
	}

	/**
	 * Skips the call when the focused view has no window token; HIDE_NOT_ALWAYS does not hide a
	 * keyboard that was forced open.
	 */
	private void hideKeyboard(IBinder token) {
		if (token != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
