/*
 * Holds the order tab's views and state, and sends each server request as a POST to
 * AppConfig.INDEX_URL plus an endpoint name, carrying the driver's id or phone from UserInfoPrefs.
 * Each reply goes to a callback class constructed with this fragment, so that class can reach its
 * package-visible views and lists; OrderListCallback2, for one, refills orderList and sets
 * orderListView's adapter. onCreateView has to run before any request, since it sets driverInfo,
 * toaster and loadingDialog, which requests and callbacks use; onResume then reloads the list and
 * the order count each time the tab shows.
 */
package com.quavarix.soutantivy.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quavarix.soutantivy.R;
import com.quavarix.soutantivy.SignInActivity;
import com.quavarix.soutantivy.adapter.RecordAdapter;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.PhoneRecordEntity;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.net.NetworkUtils;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.view.ToastHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * The order tab: the driver's orders under the filter chosen in the title's dropdown, the good
 * rate and order count, the duty toggle, and for each order opening it, calling the customer, its
 * voice note and its call recordings.
 */
public class OrderListFragment extends Fragment {

	/**
	 * Set in onCreateView; every request reads the driver's id or phone from it.
	 */
	UserInfoPrefs driverInfo;
	ToastHelper toaster;
	Dialog loadingDialog;
	/**
	 * One HttpUtils sends every POST here except loadOrderCount, which goes through
	 * NetworkUtils.startListRequest.
	 */
	private HttpUtils httpUtils = new HttpUtils();

	TextView titleText;
	ImageView titleImage;
	TextView afterHoursView, positiveRatioView, scareOrderCountView;
	ListView orderListView;
	/**
	 * The orders of the current filter, one map per order keyed as in OrderListCallback2.KEYS;
	 * getPhoneRecord reads it by list position.
	 */
	List<LinkedHashMap<String, String>> orderList = new ArrayList<LinkedHashMap<String, String>>();
	double lastLatitude, lastLongitude;

	// the filter dropdown, built by IndentPopupClickListener
	PopupWindow popupWindow;
	RelativeLayout orderPanel, statusPanel, callPanel, cancelPanel, emptyPanel;
	ImageView callIcon, recordIcon, statusIcon, overIcon, arrowIcon;
	/**
	 * The five click listeners are made once per fragment, each holding this fragment.
	 */
	View.OnClickListener playClickListener = new AllIndentClickListener(this);
	View.OnClickListener callClickListener = new FinishedIndentClickListener(this);
	View.OnClickListener statusClickListener = new ProgressIndentClickListener(this);
	View.OnClickListener cancelClickListener = new UnpaidIndentClickListener(this);
	View.OnClickListener recordClickListener = new CancelledIndentClickListener(this);

	// true while off duty
	boolean isRecording;

	// the call recordings popup
	PopupWindow phoneRecordPopup;
	TextView phoneRecordText;
	ListView phoneRecordListView;
	RecordAdapter recordAdapter;
	List<PhoneRecordEntity> videoList = new ArrayList<PhoneRecordEntity>();
	PhoneRecordEntity currentVideo;
	List<String> itemNames;
	MediaPlayer mediaPlayer;
	boolean isRequesting;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the layout's root params aren't resolved against the
		// container.
		View rootView = inflater.inflate(R.layout.layout_index_order_fragment, null);
		driverInfo = UserInfoPrefs.getInstance(getActivity());
		toaster = new ToastHelper(getActivity());
		loadingDialog = DialogUtils.createLoadingDialog(getActivity(), "");

		titleText = (TextView) rootView.findViewById(R.id.indentTitle);
		titleImage = (ImageView) rootView.findViewById(R.id.title_image);
		rootView.findViewById(R.id.title_indentA).setOnClickListener(new IndentPopupClickListener(this));
		scareOrderCountView = (TextView) rootView.findViewById(R.id.tvScareOrderCount);
		positiveRatioView = (TextView) rootView.findViewById(R.id.tvPositiveRatio);
		afterHoursView = (TextView) rootView.findViewById(R.id.tvAfterHours);
		afterHoursView.setOnClickListener(new ToggleTextClickListener(this));
		// Any office value other than 1 counts as off duty, and the duty text then turns grey
		// instead of the main color.
		isRecording = driverInfo.getOffice() != 1;
		afterHoursView.setTextColor(isRecording ? Color.GRAY : getResources().getColor(R.color.main_color));
		orderListView = (ListView) rootView.findViewById(R.id.lvBuyingDetails);
		orderListView.setOnItemClickListener(new EmptyItemClickListener(this));

		// The recordings popup is built once here, full screen, and shown only later by
		// showPhoneRecordPopup.
		View recordView = inflater.inflate(R.layout.phone_record, null);
		phoneRecordText = (TextView) recordView.findViewById(R.id.phone_record_textview);
		phoneRecordListView = (ListView) recordView.findViewById(R.id.phone_record_listview);
		phoneRecordListView.setOnItemClickListener(new IndentItemClickListener(this));
		recordView.findViewById(R.id.phone_record_delete).setOnClickListener(new DismissClickListener(this));
		phoneRecordPopup = new PopupWindow(recordView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		recordAdapter = new RecordAdapter(getActivity(), videoList);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Both loads run on every resume, so coming back to the tab shows fresh orders and counts.
		refreshOrders();
		loadOrderCount();
	}

	/** Loads the orders under the stored filter (1 all, 2 finished, 3 in progress, 4 cancelled, 5 unpaid). */
	void refreshOrders() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("driverid", driverInfo.getUserId());
		// The filter goes as text, so indent 3 is sent as "3".
		params.addBodyParameter("type", "" + driverInfo.getIndent());
		httpUtils.send(HttpRequest.HttpMethod.POST, AppConfig.INDEX_URL + "getorderlist", params,
				new OrderListCallback2(this));
	}

	private void loadOrderCount() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("driverid", driverInfo.getUserId()));
		// The Handler is bound to the main looper, so anything posted through it runs on the UI
		// thread.
		NetworkUtils.startListRequest(new Handler(Looper.getMainLooper()), params,
				AppConfig.INDEX_URL + "getdriverinfo", new OrderCountCallback(this));
	}

	void goOnline() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("driverid", driverInfo.getUserId());
		httpUtils.send(HttpRequest.HttpMethod.POST, AppConfig.INDEX_URL + "login_online", params,
				new OnDutyCallback(this));
	}

	void goOffline() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("driverid", driverInfo.getUserId());
		httpUtils.send(HttpRequest.HttpMethod.POST, AppConfig.INDEX_URL + "login_unline", params,
				new OffDutyCallback(this));
	}

	/** Opens the order: the arrive check decides between serving it and its fees. */
	void handleOrderAction(String orderId, String status) {
		// The loading dialog is not cancelable (DialogUtils), so it stays up until code dismisses
		// it.
		loadingDialog.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("driverid", driverInfo.getUserId());
		params.addBodyParameter("orderid", orderId);
		httpUtils.send(HttpRequest.HttpMethod.POST, AppConfig.INDEX_URL + "getmyorder", params,
				new ArriveCheckCallback(this, orderId));
	}

	/** Calls the customer through the call bridge. */
	void callCustomer(String phone, int callFlag, String nickname, String number) {
		RequestParams params = new RequestParams();
		// Both numbers get a leading "0": a phone "123" is sent as "0123".
		params.addBodyParameter("Employeephone", "0" + driverInfo.getUserPhone());
		params.addBodyParameter("Customerphone", "0" + phone);
		params.addBodyParameter("CALLFLAGS", "" + callFlag);
		httpUtils.send(HttpRequest.HttpMethod.POST, AppConfig.INDEX_URL + "phone", params,
				new CallPhoneCallback(this, nickname, number));
	}

	/** Loads the recordings of the calls about the order at position. */
	void getPhoneRecord(int position) {
		RequestParams params = new RequestParams();
		// Unlike callCustomer, the phones go without the leading "0", and CALLFLAGS carries the
		// order's id rather than a flag.
		params.addBodyParameter("Employeephone", driverInfo.getUserPhone());
		// position has to be a valid index into orderList, or get throws
		// IndexOutOfBoundsException.
		params.addBodyParameter("Customerphone", orderList.get(position).get("o_phone"));
		params.addBodyParameter("CALLFLAGS", orderList.get(position).get("o_orderid"));
		httpUtils.send(HttpRequest.HttpMethod.POST, AppConfig.INDEX_URL + "phone_list", params,
				new CallRecordListCallback(this));
	}

	void showPhoneRecordPopup() {
		// Made focusable and outside-touchable, then shown at the top-left of the fragment's root
		// view, which its MATCH_PARENT size covers.
		phoneRecordPopup.setOutsideTouchable(true);
		phoneRecordPopup.setFocusable(true);
		phoneRecordPopup.showAtLocation(getView(), Gravity.NO_GRAVITY, 0, 0);
	}

	/** Fetches the address of the recording at position and plays it. */
	void loadVideo(int position) {
		loadingDialog.show();
		RequestParams params = new RequestParams();
		// position has to be a valid index into videoList.
		params.addBodyParameter("filename", videoList.get(position).getFileName());
		httpUtils.send(HttpRequest.HttpMethod.POST, AppConfig.INDEX_URL + "video", params,
				new AudioPlayCallback(this));
	}

	void logout() {
		// The login flag and stored driver data are cleared before the sign-in screen starts, and
		// finishing the activity keeps back from returning to it.
		driverInfo.setLogin(false);
		driverInfo.clear();
		startActivity(new Intent(getActivity(), SignInActivity.class));
		getActivity().finish();
	}
}
