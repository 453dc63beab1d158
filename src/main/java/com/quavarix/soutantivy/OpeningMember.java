/*
 * Drives a membership purchase screen. onCreate builds a non-cancelable loading dialog, binds
 * views, loads a banner image and starts three POST requests for privileges, membership plans and
 * account balance; each reply goes to its own callback object, which is given this activity. The
 * balance is requested again on every resume. Back and the four plan buttons share one click
 * listener, and paying goes through two popups: a full-screen go-pay popup that dims the window,
 * and a hint popup showing price and balance. The money, month and balance fields are the state
 * shared by those requests and popups, and parseMemberList turns a plan response into a static
 * list shared across instances.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.utils.ImageOptionsUtils;
import com.quavarix.soutantivy.view.CircleImageView;
import com.quavarix.soutantivy.view.ToastHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpeningMember extends Activity {
	private TextView yuanText;
	private TextView yuanPriceText;
	private TextView threeMonthButton;
	private TextView sixMonthButton;
	private TextView twelveMonthButton;
	private TextView withdrawTitleText;
	private LinearLayout backLayout;
	private TextView titleText;
	private TextView phoneNumText;
	private TextView middleYearText;
	private TextView oneText;
	private TextView payNowText;
	private TextView oneMonthPriceText;
	private TextView oneMonthButton;
	private LinearLayout rootLayout;
	private RelativeLayout privilegeOneLayout;
	private RelativeLayout privilegeTwoLayout;
	private RelativeLayout privilegeThreeLayout;
	private RelativeLayout privilegeFourLayout;
	private ImageView titleImage;
	/**
	 * Static, so the parsed plan records are shared by every instance and outlive this activity;
	 * parseMemberList clears and refills this same list object rather than replacing it.
	 */
	static List<LinkedHashMap<String, String>> memberRecords = new ArrayList<LinkedHashMap<String, String>>();
	/**
	 * Holds the last record built by parseMemberList; each loop pass replaces it with a new map
	 * before adding that map to the list.
	 */
	static LinkedHashMap<String, String> memberRecord = null;
	private TextView hintMoneyText;
	private TextView hintBalanceText;
	private TextView hintPayButton;
	TextView yearTwelveText;
	TextView yearThreeText;
	TextView yearSixText;
	TextView yearText;
	PopupWindow hintPopup;
	private ImageView hintDeleteImage;
	List<LinkedHashMap<String, String>> privileges = new ArrayList<LinkedHashMap<String, String>>();
	private HttpUtils httpUtils;
	TextView numTwelveText;
	TextView numSixText;
	TextView numOneText;
	TextView numText;

	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	Context context;
	ToastHelper pickerAdapter;
	private UserInfoPrefs userInfo;
	Dialog loadingDialog;
	CircleImageView robImage;
	CircleImageView infiniteRobImage;
	CircleImageView customizationImage;
	CircleImageView comingSoonImage;
	TextView robText;
	TextView robHintText;
	TextView infiniteRobText;
	TextView infiniteRobHintText;
	TextView customizationText;
	TextView customizationHintText;
	TextView comingSoonText;
	TextView comingSoonHintText;
	/**
	 * Price of the chosen plan as text; requestMoneyContrast, requestAddMember and
	 * showPayHintPopup all read it, so it must be set before they run.
	 */
	String money;
	List<LinkedHashMap<String, String>> memberList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.opening_member1);
		// The loading dialog is built before any request is sent and made non-cancelable, so the
		// back key does not dismiss it.
		loadingDialog = DialogUtils.createLoadingDialog(this, "");
		loadingDialog.setCancelable(false);
		userInfo = UserInfoPrefs.getInstance(this);
		context = this;
		pickerAdapter = new ToastHelper(context);
		httpUtils = new HttpUtils();
		bindViews();
		// Three POST requests start here, and each shows the same loading dialog before sending.
		requestPrivilege();
		requestMembers();
		requestBalance();
	}

	private void bindViews() {
		imageLoader = ImageLoader.getInstance();
		displayOptions = ImageOptionsUtils.getDisplayOptions();

		backLayout = (LinearLayout) findViewById(R.id.llBackView);

		titleText = (TextView) findViewById(R.id.wallTitle);
		withdrawTitleText = (TextView) findViewById(R.id.title_withdraw);
		rootLayout = (LinearLayout) findViewById(R.id.ll_openingactivity);
		phoneNumText = (TextView) findViewById(R.id.opening_phone_num_et);
		yearText = (TextView) findViewById(R.id.opening_member_year_tv);
		middleYearText = (TextView) findViewById(R.id.opening_member_middle_year_tv);
		yearTwelveText = (TextView) findViewById(R.id.opening_member_year_twelve_tv);
		oneText = (TextView) findViewById(R.id.opening_member_one_tv);
		payNowText = (TextView) findViewById(R.id.opening_phone_pay_tv_now);
		yuanPriceText = (TextView) findViewById(R.id.opening_phone_pay_tv_yuan_price);
		yuanText = (TextView) findViewById(R.id.opening_phone_pay_tv_yuan);
		titleText.setText("开通会员");
		threeMonthButton = (TextView) findViewById(R.id.tv_opening_in_three);
		sixMonthButton = (TextView) findViewById(R.id.tv_opening_in_six);
		twelveMonthButton = (TextView) findViewById(R.id.tv_opening_in_twelve);
		withdrawTitleText.setText("     ");
		robText = (TextView) findViewById(R.id.give_priority_to_rob_the_single_tv);
		robHintText = (TextView) findViewById(R.id.give_priority_to_rob_the_single_tv_hint);
		infiniteRobText = (TextView) findViewById(R.id.infinite_rob_single_tv);
		infiniteRobHintText = (TextView) findViewById(R.id.infinite_rob_single_tv_hint);
		customizationText = (TextView) findViewById(R.id.activity_customization_tv);
		customizationHintText = (TextView) findViewById(R.id.activity_customization_tv_hint);
		comingSoonText = (TextView) findViewById(R.id.coming_soon_tv);
		comingSoonHintText = (TextView) findViewById(R.id.coming_soon_tv_hint);
		numOneText = (TextView) findViewById(R.id.opening_member_num_one_tv);
		numText = (TextView) findViewById(R.id.opening_member_num_tv);
		numSixText = (TextView) findViewById(R.id.opening_member_num_six_tv);
		numTwelveText = (TextView) findViewById(R.id.opening_member_num_twelve_tv);
		titleImage = (ImageView) findViewById(R.id.opening_member_image_title);
		yearThreeText = (TextView) findViewById(R.id.opening_member_year_three_tv);
		yearSixText = (TextView) findViewById(R.id.opening_member_year_six_tv);
		yearTwelveText = (TextView) findViewById(R.id.opening_member_year_twelve_tv);
		oneMonthButton = (TextView) findViewById(R.id.tv_opening_in_one);
		privilegeOneLayout = (RelativeLayout) findViewById(R.id.opening_member_num_ll_privilege_one);
		privilegeTwoLayout = (RelativeLayout) findViewById(R.id.opening_member_num_ll_privilege_two);
		privilegeThreeLayout = (RelativeLayout) findViewById(R.id.opening_member_num_ll_privilege_three);
		privilegeFourLayout = (RelativeLayout) findViewById(R.id.opening_member_num_ll_privilege_four);
		robImage = (CircleImageView) findViewById(R.id.give_priority_to_rob_the_single_image);
		infiniteRobImage = (CircleImageView) findViewById(R.id.infinite_rob_single_image);
		customizationImage = (CircleImageView) findViewById(R.id.activity_customization_image);
		comingSoonImage = (CircleImageView) findViewById(R.id.coming_soon_image);

		// The header banner is loaded from a fixed file name under AppConfig.ICON_URL, using the
		// shared display options.
		imageLoader.displayImage(AppConfig.ICON_URL + "banner_h.png", titleImage, displayOptions);

		// clickListener is set by a field initializer, so it already exists when onCreate reaches
		// this point.
		backLayout.setOnClickListener(clickListener);
		oneMonthButton.setOnClickListener(clickListener);
		threeMonthButton.setOnClickListener(clickListener);
		sixMonthButton.setOnClickListener(clickListener);
		twelveMonthButton.setOnClickListener(clickListener);

	}

	/**
	 * Inflates a full-screen go-pay popup with the given period and amount and the stored user
	 * phone. It dims the window to 0.6 alpha and restores full alpha on any dismissal, including a
	 * touch outside, since the popup is both focusable and outside-touchable.
	 */
	final void showGoPayPopup(String year, String payNow) {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		final View convertView = layoutInflater.inflate(R.layout.opening_member_go_pay, null);
		goPayPopup = new PopupWindow(convertView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		TextView payNowButton = (TextView) convertView.findViewById(R.id.tv_opening_in_go);
		TextView yearText = (TextView) convertView.findViewById(R.id.opening_member_year_tv_go);
		TextView phoneNumText = (TextView) convertView.findViewById(R.id.opening_phone_num_et);
		phoneNumText.setText(userInfo.getUserPhone());
		TextView payNowText = (TextView) convertView.findViewById(R.id.opening_phone_pay_tv_now_go);
		yearText.setText(year);
		payNowText.setText(payNow);
		goPayPopup.setAnimationStyle(R.style.PopuAnimation);
		setBackgroundAlpha((float) 0.6);
		payNowButton.setOnClickListener(new GoPayClickListener(this));
		goPayPopup.setOutsideTouchable(true);
		goPayPopup.setFocusable(true);
		goPayPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				setBackgroundAlpha(1f);
			}
		});
		// With no gravity and offset 0,0, the match-parent popup covers the whole window.
		goPayPopup.showAtLocation(convertView, Gravity.NO_GRAVITY, 0, 0);
		convertView.setOnTouchListener(new PopupTouchListener(this));
	}

	/**
	 * Changes the alpha of this activity's own window and adds FLAG_DIM_BEHIND; passing 1f undoes
	 * the fade but leaves the flag set.
	 */
	public void setBackgroundAlpha(float bgAlpha) {
		LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		getWindow().setAttributes(lp);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	/**
	 * Plan length sent by requestAddMember; like money, it has to be set before that request runs.
	 */
	String month;

	/**
	 * Posts the user id and the current money to the money_contrast endpoint, showing the loading
	 * dialog first; MoneyContrastCallback receives the reply.
	 */
	final void requestMoneyContrast() {
		loadingDialog.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("driver_id", userInfo.getUserId());
		params.addBodyParameter("money", money);
		String url = AppConfig.INDEX_URL + "money_contrast";
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new MoneyContrastCallback(this));
	}

	/**
	 * Works like requestMoneyContrast but also sends month, and posts to driver_member_add.
	 */
	final void requestAddMember() {
		loadingDialog.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("driver_id", userInfo.getUserId());
		params.addBodyParameter("money", money);
		params.addBodyParameter("month", month);
		String url = AppConfig.INDEX_URL + "driver_member_add";
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new AddMemberCallback(this));
	}

	PopupWindow goPayPopup;
	/**
	 * One delete-button listener is reused by every hint popup this activity shows.
	 */
	private View.OnClickListener deleteImageListener = new DeleteImageClickListener(this);

	/**
	 * The price line appends ".00元" to money, so money "30" shows as "30.00元". The balance line
	 * reads the balance field, not the balance parameter; the parameter goes only to the confirm
	 * listener.
	 */
	final void showPayHintPopup(String payText, String balance) {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		final View convertView = layoutInflater.inflate(R.layout.activity_member_pay_hint, null);
		hintPopup = new PopupWindow(convertView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		hintDeleteImage = (ImageView) convertView.findViewById(R.id.member_pay_up_delet_image);
		hintMoneyText = (TextView) convertView.findViewById(R.id.member_pay_centent_text_money);
		hintBalanceText = (TextView) convertView.findViewById(R.id.member_pay_centent_text_hint_usermoney);
		hintPayButton = (TextView) convertView.findViewById(R.id.member_pay_down_button);
		hintPayButton.setText(payText);
		hintMoneyText.setText(money + ".00元");
		hintBalanceText.setText("余额：" + this.balance + "元");
		hintDeleteImage.setOnClickListener(deleteImageListener);
		hintPayButton.setOnClickListener(new PayConfirmClickListener(this, balance));
		hintPopup.setOutsideTouchable(true);
		hintPopup.setFocusable(true);
		// The size is reset to match-parent after construction, so this popup fills the window
		// like the go-pay popup.
		hintPopup.setHeight(LayoutParams.MATCH_PARENT);
		hintPopup.setWidth(LayoutParams.MATCH_PARENT);
		hintPopup.showAtLocation(convertView, Gravity.NO_GRAVITY, 0, 0);
	}

	/**
	 * Balance text displayed by showPayHintPopup.
	 */
	String balance;
	View.OnClickListener clickListener = new OpeningMemberClickListener(this);

	/**
	 * Uses the body key driverid for the user id. It is called from both onCreate and onResume,
	 * and onResume follows onCreate, so a fresh launch sends two balance requests.
	 */
	private void requestBalance() {
		loadingDialog.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("driverid", userInfo.getUserId());
		String url = AppConfig.INDEX_URL + "money_balance";
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new BalanceCallback(this));
	}

	/**
	 * Fetches the balance again each time the activity returns to the foreground.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		requestBalance();
	}

	/**
	 * The privilege and plan requests carry no body parameters; they differ only in URL suffix and
	 * callback.
	 */
	private void requestPrivilege() {
		loadingDialog.show();
		String url = AppConfig.INDEX_URL + "member_privilege";
		httpUtils.send(HttpRequest.HttpMethod.POST, url, new BannerLoadCallback(this));
	}

	private void requestMembers() {
		loadingDialog.show();
		String url = AppConfig.INDEX_URL + "member";
		httpUtils.send(HttpRequest.HttpMethod.POST, url, new MembersCallback(this));
	}

	// Fills the shared record list from a response whose "rt" is "1".
	public static List<LinkedHashMap<String, String>> parseMemberList(String jsonObjectRoot) {
		// Reads "data" before checking "rt", so a missing data array throws even when rt is "0",
		// and the catch then returns the list unchanged. Each entry becomes a map with keys
		// content, money and money_old. optString turns a missing key into an empty string, so
		// {"content":"A","money":"30"} yields {content=A, money=30, money_old=}. Any rt other than
		// "1" leaves earlier records in place, and the returned object is always the shared static
		// list.
		try {
			JSONObject rootObject = new JSONObject(jsonObjectRoot);
			String retData = rootObject.getString("rt");
			JSONArray dateArray = rootObject.getJSONArray("data");
			if (retData.equals("1")) {
				if (memberRecords != null && !memberRecords.isEmpty()) {
					memberRecords.clear();
				}
				for (int i = 0; i < dateArray.length(); i++) {
					JSONObject dateRoot = dateArray.getJSONObject(i);
					String content = dateRoot.optString("content");
					String money = dateRoot.optString("money");
					String moneyOld = dateRoot.optString("money_old");
					memberRecord = new LinkedHashMap<String, String>();
					memberRecord.put("content", content);
					memberRecord.put("money", money);
					memberRecord.put("money_old", moneyOld);
					memberRecords.add(memberRecord);
				}
			} else if (retData.equals("0")) {
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return memberRecords;
	}
}
