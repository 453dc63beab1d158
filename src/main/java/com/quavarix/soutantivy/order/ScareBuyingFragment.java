/*
 * Runs the order-grabbing home screen for a logged-in driver. It tracks the device location, shows
 * grabbable orders in a list, lets the driver go on or off duty, grab orders, call customers and
 * share an invite link to WeChat. Setup runs in a fixed order: onCreateView registers the WeChat
 * API and a broadcast receiver, then initViews loads the static user preferences, then location
 * starts and the push token is uploaded. Server replies arrive in separate callback and listener
 * objects that hold this fragment and call back into its package-level methods. Parsed orders are
 * kept in static lists that every parse clears and refills, so all instances share them.
 */
package com.quavarix.soutantivy.order;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.quavarix.soutantivy.CallPhoneWaitingActivity;
import com.quavarix.soutantivy.InServiceActivity;
import com.quavarix.soutantivy.R;
import com.quavarix.soutantivy.SignInActivity;
import com.quavarix.soutantivy.SpeechListener;
import com.quavarix.soutantivy.adapter.BuyingListAdapter;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.net.NetworkUtils;
import com.quavarix.soutantivy.net.RequestCodeCallback;
import com.quavarix.soutantivy.http.request.IsRealNameRequest;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.model2.OrderId;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.utils.ImageOptionsUtils;
import com.quavarix.soutantivy.view.MyListView;
import com.quavarix.soutantivy.view.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that owns the order list, several dialogs and popups, the location client and the HTTP
 * client. Most click handling and every server response are handled by small helper classes built
 * with a reference to this fragment. Package-level fields and methods exist so those helpers can
 * reach this state.
 */
@SuppressLint("UseSparseArrays")
public class ScareBuyingFragment extends Fragment implements OnClickListener,
	RequestCodeCallback{

	/**
	 * Progress dialog created by goOnline, goOffline and authenticateRealName. onRequestResult
	 * cancels it, so it must have been created before a real-name reply arrives.
	 */
	Dialog loadingDialog;
	private static final String EMPTY_TEXT = "";

	private View rootView;
	BuyingListAdapter orderAdapter;

	TextView titleText;
	private ImageView shareImage;
	private ImageView titleIconView;
	private ImageView titleLeftImage;
	private TextView titleLabel;

	private RelativeLayout realOrderLayout;
	TextView realOrderCountText;
	TextView realOrderText;
	View realOrderLine;

	private RelativeLayout appointmentOrderLayout;
	TextView appointmentCountText;
	TextView appointmentOrderText;
	View appointmentOrderLine;

	private Timer timer;
	/**
	 * Message code that RefreshTask sends to handler when its delay ends.
	 */
	private final int refreshMessageId = 0x200;
	/**
	 * Target for RefreshTask messages. A TimerTask runs on the Timer's own thread, so its work is
	 * posted here to run on the handler's thread.
	 */
	private Handler handler;
	/**
	 * At most one pending refresh; scheduleRefresh cancels the old task before scheduling a new
	 * one.
	 */
	private RefreshTask refreshTask;

	public static final int START_PAGE = 1;
	int pageNumber = START_PAGE;
	private String cachedToken;
	String cachedAddress;
	private String cachedDistrict;

	ImageView showUpImage;
	TextView showBigHintText;
	TextView orderStrategyText;

	String currentCity;
	int pendingRobCount;

	MyListView orderListView;
	List<LinkedHashMap<String, String>> appointmentList;
	/**
	 * Static, so it is shared by every instance; initViews replaces it with a new empty list each
	 * time a view is built.
	 */
	private static List<OrderId> orderList;
	private static OrderId currentOrder;
	/**
	 * Static user preferences assigned in initViews. Static helpers and the parse methods read it,
	 * so it must be set before any of them run.
	 */
	static UserInfoPrefs infoEntity;
	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	private IWXAPI wxApi;

	/**
	 * Shared by all alert-style dialogs. Each show method overwrites them with the views of the
	 * dialog it just filled, so they always point at the last dialog shown.
	 */
	private TextView dialogCancelButton, dialogContentText, dialogOkButton;
	public Dialog alertDialog, realNameDialog, offlineDialog;
	PopupWindow userLockPopup,shareWindow,nearbyDriverPopup;
	WindowManager windowManager;
	ToastHelper loadingView;
	private LocationClient locationClient;
	private ProgressBar progressBar;
	
	
	/**
	 * One HTTP client reused for every POST this fragment sends.
	 */
	private HttpUtils httpUtils = new HttpUtils();

	String orderId;
	String customerName;
	String orderTime;
	/**
	 * Last coordinates, read by robOrder and loadNearbyDrivers. Both are 0.0 until they are
	 * assigned.
	 */
	double longitude,latitude;
	String shareTitle;
	boolean isLocating;


	public String phoneNumber;
	private String orderStatus;

	/**
	 * Request parameters in map form for helper classes.
	 */
	HashMap<String, String> paramMap;

	/**
	 * Static and reused: parseVoiceOrders clears and refills this same list, so a list a caller
	 * got earlier changes on the next successful parse.
	 */
	static List<LinkedHashMap<String, String>> voiceOrderList = new ArrayList<LinkedHashMap<String, String>>();
	static LinkedHashMap<String, String> voiceOrderMap = null;

	//等待接单
	static List<LinkedHashMap<String, String>> pendingOrderList = new ArrayList<LinkedHashMap<String, String>>();
	/**
	 * Scratch map for the entry being built. The pending list holds every finished map, so this
	 * field only ever points at the latest one.
	 */
	static LinkedHashMap<String, String> pendingOrderMap = null;

	//已接单
	static List<LinkedHashMap<String, String>> activeOrderList = new ArrayList<LinkedHashMap<String, String>>();
	static LinkedHashMap<String, String> activeOrderMap = null;

	//加载第几页
	static int pageIndex = 1;
	/**
	 * Static, shared by all instances.
	 */
	static int retryCount = 1;

	//播放提示音
	MediaPlayer mediaPlayer;
	/**
	 * Static player for the alert sound. It is released before a new one is created, so only one
	 * exists at a time.
	 */
	private static MediaPlayer alertPlayer;
	/**
	 * Set when playAlertSound begins. No code shown here sets it back to false.
	 */
	boolean isAlertPlaying = false;
	boolean isPopupShown = false;


	private NotificationManager notificationManager;
	private Notification notification;

	@Override
	public View onCreateView(LayoutInflater inflater, 
			ViewGroup container, Bundle savedInstanceState) {

		// The API object must be registered before shareToWeChat can send requests through it;
		// passing true turns on the SDK's signature check.
		wxApi = WXAPIFactory.createWXAPI(getActivity(), "", true);
		// 将该app注册到微信
		wxApi.registerApp("");
		IntentFilter filter = new IntentFilter();
		filter.addAction("");
		// Paired with the unregisterReceiver call in onDestroyView. The receiver must stay
		// registered only while the view exists.
		getActivity().registerReceiver(statusReceiver, filter);

		windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		// Clears the window's background drawable, so the window paints no background of its own
		// under this layout.
		getActivity().getWindow().setBackgroundDrawable(null);

		//界面载入
		rootView = inflater.inflate(R.layout. layout_index_scare_buying_fragment, null);
		// Must run before the next lines: it assigns infoEntity, which the push token check below
		// dereferences.
		initViews();
		// Builds the location client on first use. onStart later calls start on it again, relying
		// on this call having created it.
		startLocation();
		//上传推送的token
		if (!TextUtils.isEmpty(infoEntity.getAppCid())) {
			uploadPushToken(infoEntity.getAppCid());
		}
		return rootView;
	}

	/**
	 * Looks up and styles every view in the inflated layout. The current-order tab starts
	 * highlighted in orange and the appointment tab dimmed. It then sets the duty button's
	 * background from the stored office flag and resets paging to the first page.
	 */
	@SuppressLint("HandlerLeak") 
	private void initViews() {

		imageLoader = ImageLoader.getInstance();
		imageOptions = ImageOptionsUtils.getDisplayOptions();

		orderList = new ArrayList<OrderId>();
		infoEntity = UserInfoPrefs.getInstance(getActivity());
		loadingView = new ToastHelper(getActivity());
		
		//moreImage右按钮
		shareImage = (ImageView) rootView.findViewById(R.id.ivTitleMore_image);
		shareImage.setVisibility(View.VISIBLE);
		shareImage.setImageResource(R.drawable.share);
		shareImage.setOnClickListener(shareClickListener);

		//title 
		titleText = (TextView) rootView.findViewById(R.id.title_textview);
		titleText.setText(EMPTY_TEXT);
		titleText.setVisibility(View.VISIBLE);
		titleText.setOnClickListener(titleClickListener);

		//隐藏左
		titleLeftImage = (ImageView) rootView.findViewById(R.id.title_image_left);
		titleLeftImage.setVisibility(View.GONE);

		titleIconView = (ImageView) rootView.findViewById(R.id.tvTitle_imageView);
		titleIconView.setVisibility(View.VISIBLE);

		titleLabel = (TextView) rootView.findViewById(R.id.tvTitle);
		titleLabel.setVisibility(View.GONE);

		//单子列表
		orderListView = (MyListView) rootView.findViewById(R.id.lvCustomerOrder);

		//当前订单
		realOrderLayout = (RelativeLayout) rootView.findViewById(R.id.layout_index_selest_realorder_linear);
		// The current-order tab, the appointment tab and the strategy text all share one listener,
		// which tells them apart by view.
		realOrderLayout.setOnClickListener(realOrderClickListener);
		realOrderText = (TextView) rootView.findViewById(R.id.layout_index_selest_realorder_text);
		realOrderText.setTextColor(getActivity().getResources().getColor(R.color.code_btn_orange));
		realOrderLine = (View) rootView.findViewById(R.id.layout_index_selest_realorder_view);
		realOrderLine.setBackgroundColor( getActivity().getResources().getColor(R.color.code_btn_orange));
		realOrderCountText = (TextView) rootView.findViewById(R.id.layout_index_selest_realorder_text_number);

		//显示隐藏图片
		showUpImage = (ImageView) rootView.findViewById(R.id.buying_index_image_show_up);
		//显示大图提示
		showBigHintText = (TextView) rootView.findViewById(R.id.buying_index_text_show_big_hint);
		//抢单策略
		orderStrategyText = (TextView) rootView.findViewById(R.id.buying_index_text_order_strategy);
		orderStrategyText.setOnClickListener(realOrderClickListener);

		//预约订单布局，tab2
		appointmentOrderLayout = (RelativeLayout) rootView.findViewById(R.id.layout_index_selest_appointmentorder_linear);
		appointmentOrderLayout.setOnClickListener(realOrderClickListener);
		appointmentOrderText = (TextView) rootView.findViewById(R.id.layout_index_selest_appointmentorder_text);
		appointmentOrderText.setTextColor(getActivity().getResources().getColor(R.color.wallet_text));
		appointmentOrderLine = (View) rootView.findViewById(R.id.layout_index_selest_appointmentorder_view);
		appointmentOrderLine.setBackgroundColor( getActivity().getResources().getColor(R.color.wh));
		appointmentCountText = (TextView) rootView.findViewById(R.id.layout_index_selest_appointmentorder_text_number);

		// An office value of 1 shows the get_off_work image; any other value shows go_to_office.
		if(infoEntity.getOffice()==1){
			titleText.setBackgroundResource(R.drawable.get_off_work);
		}else{
			titleText.setBackgroundResource(R.drawable.go_to_office);
		}

		// Resets both the static page counter and the stored page number, so loadNextPage starts
		// again from page 1.
		pageIndex =1;
		infoEntity.setScarePageNumber(pageIndex);
		setupListAnimation();
	}

	//show confirm dialog
	final void showConfirmDialog() {
		if(alertDialog==null){
			alertDialog = new Dialog( getActivity(), R.style.MyDialog);
		}
		alertDialog.setContentView(R.layout.dialog_alert);
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();	
		dialogContentText =(TextView)alertDialog.findViewById(R.id.tvDialogContent);
		dialogContentText .setText(EMPTY_TEXT);

		dialogOkButton =(TextView)alertDialog.findViewById(R.id.btnDialogOk);
		dialogCancelButton =(TextView)alertDialog.findViewById(R.id.btnDialogCancel);	
		
		dialogOkButton  .setOnClickListener(dialogClickListener);
		dialogCancelButton .setOnClickListener(dialogClickListener);
	}

	//show notice dialog
	final void  showNoticeDialog() {
		if(alertDialog==null){
			alertDialog = new Dialog( getActivity(), R.style.MyDialog);
		}
		alertDialog.setContentView(R.layout.dialog_alert);
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();	
		dialogContentText =(TextView)alertDialog.findViewById(R.id.tvDialogContent);
		dialogContentText .setText(EMPTY_TEXT);
		dialogOkButton =(TextView)alertDialog.findViewById(R.id.btnDialogOk);
		dialogCancelButton =(TextView)alertDialog.findViewById(R.id.btnDialogCancel);	
		
		dialogOkButton  .setOnClickListener(dialogClickListener);
		dialogCancelButton .setOnClickListener(dialogClickListener);
	}

	/**
	 * Each listener receives this fragment so it can call back into its methods, such as goOnline,
	 * goOffline and showConfirmDialog.
	 */
	private OnClickListener realOrderClickListener = new IndexClickListener(this);
	private OnClickListener titleClickListener =new ToggleWorkClickListener(this);
	private OnClickListener dialogClickListener =new ConfirmDialogClickListener(this);
	
	//go online
	final void  goOnline(){
		// Expects alertDialog to have been shown by one of the dialog methods; dismissing it first
		// keeps it from staying under the loading dialog.
		alertDialog.dismiss();
		loadingDialog = DialogUtils.createLoadingDialog(getActivity(),EMPTY_TEXT);
		loadingDialog.show();
		String url = AppConfig.INDEX_URL + "login_online";
		RequestParams params = new RequestParams();
		params.addBodyParameter("driverid", infoEntity.getUserId());		
		// Posts the driver id to the online endpoint; ClockInCallback handles the reply.
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new ClockInCallback(this));

	}

	//go offline
	final void goOffline(){
		// Mirrors goOnline, but posts to the offline endpoint and hands the reply to
		// ClockOutCallback.
		alertDialog.dismiss();
		loadingDialog = DialogUtils.createLoadingDialog(getActivity(),EMPTY_TEXT);
		loadingDialog.show();
		String url = AppConfig.INDEX_URL + "login_unline";
		RequestParams params = new RequestParams();
		params.addBodyParameter("driverid", infoEntity.getUserId());		
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new ClockOutCallback(this));
	}

	OnClickListener shareClickListener = new ActionClickListener(this);

	//显示分享布局
	final void  showMaskLayer() {
		int width = windowManager.getDefaultDisplay().getWidth();
		int height = windowManager.getDefaultDisplay().getHeight();
		View rootView = getLayoutInflater(getArguments()).inflate(R.layout.dialog_mask_layer, null);
		TextView maskTextView = (TextView) rootView.findViewById(R.id.dialog_mask_text_view);
		ImageView maskImageView = (ImageView) rootView.findViewById(R.id.dialog_mask_img);
		ImageView img = (ImageView) rootView.findViewById(R.id.dialog_mask_ll_home);
		ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(img.getLayoutParams());
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
		layoutParams.height = width;
		layoutParams.width = height;
		img.setBackgroundResource(R.drawable.fenxiang);
		// The popup fills the whole window, and setOutsideTouchable lets touches outside it close
		// it.
		shareWindow = new PopupWindow(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		shareWindow.setTouchable(true);
		shareWindow.setOutsideTouchable(true);
		shareWindow.showAsDropDown(rootView);

		// The text and the image both route to the same listener, which handles dismissing the
		// overlay.
		maskTextView.setOnClickListener(maskClickListener);
		maskImageView.setOnClickListener(maskClickListener);

	}
	
	//dissmis popup
	View.OnClickListener maskClickListener =new DialogMaskClickListener(this);
	private BDLocationListener locationListener =new LocationUpdateListener(this);

	/**
	 * The client and its options are built only once; later calls only start it again. With a scan
	 * span of 15000 ms the library sends a fix about every 15 seconds to locationListener, and
	 * address lookup is turned on so results include an address.
	 */
	private void startLocation(){

		if (locationClient == null) {
			locationClient = new LocationClient(getActivity());
			LocationClientOption locationOption = new LocationClientOption();
			locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
			locationOption.setCoorType("");
			locationOption.setScanSpan(15000);
			locationOption.setIsNeedAddress(true);    			
			locationClient.setLocOption(locationOption);
			locationClient.registerLocationListener(locationListener);
		}
		locationClient.start();
	}


	//上传司机的位置信息.
	void uploadLocation(double longitude,double latitude){
		RequestParams params = new RequestParams();
		params.addBodyParameter("driver_id",infoEntity.getUserId());
		params.addBodyParameter("order_id", infoEntity.getOrderNumber());
		params.addBodyParameter("dlatitude", latitude+"");
		params.addBodyParameter("dlongitude", longitude + "");
		httpUtils.send(HttpRequest.HttpMethod.POST,AppConfig.INDEX_URL +"run_refresh",params,new OrderCloseCheckCallback(this));

	}


	//被锁了
	final void showUserLockPopup(){
		View rootView = getLayoutInflater(getArguments()).inflate(R.layout.fragment_userlock_popup, null);
		userLockPopup = new PopupWindow(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		TextView popupText= (TextView) rootView.findViewById(R.id.fragment_userlock_popup_text);
		popupText.setText("您的信息未通过审核，账号已被暂时停用");
		TextView yshButton = (TextView) rootView.findViewById(R.id.costdeta_popup_text_yes);
		//popup dismiss
		yshButton.setOnClickListener(userLockClickListener);
		userLockPopup.setOutsideTouchable(true);
		userLockPopup.setFocusable(true);
		userLockPopup.showAsDropDown(rootView);
	}
	
	private OnClickListener userLockClickListener =new PopupDismissClickListener(this);

	/**
	 * Asks the server whether this driver may grab orders at the given position.
	 * VoiceBroadcastCallback handles the reply.
	 */
	private void checkCanRob(double longitude,double latitude){

		String url = AppConfig.INDEX_URL + "iscanrob";
		RequestParams params = new RequestParams();
		params.addBodyParameter("driverid", infoEntity.getUserId());
		params.addBodyParameter("longitude",longitude+"");
		params.addBodyParameter("latitude",latitude+"");
		httpUtils.send(HttpRequest.HttpMethod.POST,url,params,new VoiceBroadcastCallback(this));
	}

	/**
	 * Frees the previous alert player's native resources before a new one is made; does nothing
	 * when none exists.
	 */
	private void releaseAlert(){
		if (alertPlayer !=null) {
			alertPlayer.release();
		}
	}

	//播放提示音
	@SuppressWarnings("deprecation")
	private void playAlertSound(){
		try {
			isAlertPlaying=true;
			releaseAlert();
			alertPlayer = new MediaPlayer();
			alertPlayer = MediaPlayer.create(getActivity(), R.raw.alert);	
			alertPlayer.start();  

			// Integer division in milliseconds: a 2500 ms clip gives 2, not 2.5.
			double alertDuration =  alertPlayer.getDuration()/1000;
			SystemClock.sleep(500);
		} catch (Exception e) {} 
	}


	/**
	 * Parses a voice-order reply into voiceOrderList. Only when the status field is "1" is the
	 * list cleared and one map added per data entry, with keys content, b_customer_name,
	 * b_customer_project, b_customer_voice, b_customer_address and driver_service. Any other
	 * status leaves the previous contents in place. A missing field throws JSONException, which is
	 * logged and leaves the entries added so far.
	 */
	public static List<LinkedHashMap<String, String>> parseVoiceOrders(String jsonString) {

		try {
			JSONObject jo = new JSONObject(jsonString);
			final String status = jo.getString("");
			final String msg = jo.getString("error");
			JSONArray ja = jo.getJSONArray("data");	

			// The data array is read before this check, so a reply without it fails even when the
			// status is not "1".
			if (status.equals("1")) {
				if (voiceOrderList != null && !voiceOrderList.isEmpty()) {
					voiceOrderList.clear();
				}

				for (int i = 0; i < ja.length(); i++) {
					JSONObject jo2 = ja.getJSONObject(i);
					String voicetext= jo2.getString("content");
					String customerName= jo2.getString("nickname");
					String customerVoiceText= jo2.getString("voiceret");
					String customerVoice= jo2.getString("voicepath");
					String customerAddress= jo2.getString("address");
					String driverService= jo2.getString("driver_service");

					voiceOrderMap = new LinkedHashMap<String ,String>();
					voiceOrderMap.put("content", voicetext);
					voiceOrderMap.put("b_customer_name", customerName);
					voiceOrderMap.put("b_customer_project", customerVoiceText);
					voiceOrderMap.put("b_customer_voice", customerVoice);
					voiceOrderMap.put("b_customer_address", customerAddress);
					voiceOrderMap.put("driver_service", driverService);
					voiceOrderList.add(voiceOrderMap);
				}
			}else if(!status.equals("0")){


			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return voiceOrderList;
	}



	@Override
	public void onStart() {
		super.onStart();
		// Restarts location each time the fragment becomes visible. The client exists because
		// onCreateView runs before onStart in the fragment lifecycle.
		locationClient.start();
	}

	@Override
	public void onStop() {
		super.onStop();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Only when the office flag is 1 does this reset paging and reload the grab list on every
		// resume.
		if (infoEntity.getOffice()==1) {
			pageIndex=1;
			infoEntity.setScarePageNumber(1);		
			loadRobList(pageIndex);
		}

		//上传推送的token
		if (!TextUtils.isEmpty(infoEntity.getAppCid())) {
			uploadPushToken(infoEntity.getAppCid()); 
		}
	}

	//接收广播
	private BroadcastReceiver statusReceiver =new PushMessageReceiver(this);


	/**
	 * Posts the driver id, page 1 and the driver's service type to the grab-list endpoint.
	 * OrderListCallback handles the reply.
	 */
	void loadRobList(int page) {
		String url = AppConfig.INDEX_URL + "getcanroblist";

		RequestParams params = new RequestParams();
		params.addBodyParameter("driverid", infoEntity.getUserId());
		params.addBodyParameter("page", "1");
		params.addBodyParameter("driver_service", infoEntity.getDriverService());
		httpUtils.send(HttpRequest.HttpMethod.POST,url,params,new OrderListCallback(this));

	}

	//refresh pendingOrderList
	void refreshAdapter(List<LinkedHashMap<String, String>> pendingOrderList2) {
		orderAdapter.setActionListener(new OrderItemClickHandler(this,pendingOrderList2));
	}

	@Override
	public void onRequestResult(String jsonString, RequestCode requestCode) {
		Log.e(EMPTY_TEXT, "result" + jsonString);
		if (jsonString != null) {	
			loadingDialog.cancel();	   	
			JSONObject jo;
			try {
				jo = new JSONObject(jsonString);
				String status = jo.getString("");
				final String msg = jo.getString("error");
				JSONObject data  = jo.getJSONObject("data");
				orderStatus= data.getString("status");

				if ("0".equals(orderStatus)) {
					// Arguments go in order to robOrder's three parameters, so orderId is sent as
					// robid and the other two are passed on to the result handler.
					robOrder( orderId, customerName, orderTime);

				}else if("1".equals(orderStatus)){
					robOrder( orderId, customerName, orderTime);

				}else if("2".equals(orderStatus)){
					showBlockedDialog();

				}else if("3".equals(orderStatus)){
					showRealNameDialog();

				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Lazily creates its own dialog but shares the alert layout. Both buttons use the real-name
	 * listeners: OK goes to RealNameClickListener and cancel to CancelTimersClickListener.
	 */
	private void showRealNameDialog() {		
		if(realNameDialog==null){
			realNameDialog = new Dialog( getActivity(), R.style.MyDialog);
		}
		realNameDialog.setContentView(R.layout.dialog_alert);
		realNameDialog.setCanceledOnTouchOutside(false);
		realNameDialog.show();	
		dialogContentText =(TextView)realNameDialog.findViewById(R.id.tvDialogContent);
		dialogContentText .setText("因特殊行业，需先进行实名认证");

		dialogOkButton =(TextView)realNameDialog.findViewById(R.id.btnDialogOk);
		dialogCancelButton =(TextView)realNameDialog.findViewById(R.id.btnDialogCancel);	
		dialogOkButton.setText(EMPTY_TEXT);
		dialogCancelButton.setText(EMPTY_TEXT);
		dialogOkButton  .setOnClickListener(realNameOkListener);
		dialogCancelButton .setOnClickListener(realNameCancelListener);

	}

	/**
	 * Same setup as showRealNameDialog on a separate dialog instance, with the same two listeners.
	 */
	private void showBlockedDialog() {
		if(offlineDialog==null){
			offlineDialog = new Dialog( getActivity(), R.style.MyDialog);
		}
		offlineDialog.setContentView(R.layout.dialog_alert);
		offlineDialog.setCanceledOnTouchOutside(false);
		offlineDialog.show();	
		dialogContentText =(TextView)offlineDialog.findViewById(R.id.tvDialogContent);
		dialogContentText .setText(EMPTY_TEXT);
		dialogOkButton =(TextView)offlineDialog.findViewById(R.id.btnDialogOk);
		dialogCancelButton =(TextView)offlineDialog.findViewById(R.id.btnDialogCancel);	
		dialogOkButton.setText(EMPTY_TEXT);
		dialogCancelButton.setText(EMPTY_TEXT);
		dialogOkButton  .setOnClickListener(realNameOkListener);
		dialogCancelButton.setOnClickListener(realNameCancelListener);

	}

	private OnClickListener realNameOkListener = new RealNameClickListener(this);
	private OnClickListener realNameCancelListener = new CancelTimersClickListener(this);

	private IsRealNameRequest requestTask;
	//go realname

	final void authenticateRealName(){
		loadingDialog = DialogUtils.createLoadingDialog(getActivity(),EMPTY_TEXT);
		loadingDialog.show();

		requestTask = new IsRealNameRequest(EMPTY_TEXT, this,RequestCode.IsRealNmae);
		requestTask.setDriverId(infoEntity.getUserId()); 
		requestTask.sendPost();	
	}


	/**
	 * Built when the fragment object is constructed, so getActivity() is evaluated before the
	 * fragment is attached.
	 */
	private SynthesizerListener speechListener = new SpeechListener(getActivity());
	ListView nearbyDriverList;
	
//弹出附近的司机	
	public void showNearbyDrivers(){
		LinearLayout rootView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.nearby_driver_popu, null);

		ImageView nearbyDriverClose= (ImageView) rootView.findViewById(R.id.iv_del);

		nearbyDriverList= (ListView) rootView.findViewById(R.id.lv_nearby_driver);

		nearbyDriverPopup = new PopupWindow(rootView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// A PopupWindow needs a background drawable for outside touches to close it on older
		// Android releases.
		nearbyDriverPopup.setBackgroundDrawable(new BitmapDrawable());
		nearbyDriverPopup.setOutsideTouchable(true); 
		nearbyDriverPopup.setFocusable(true);
		nearbyDriverPopup.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
		loadNearbyDrivers();
		
		//dismiss
		nearbyDriverClose.setOnClickListener(new DismissDialogClickListener(this));

	}
	
	/**
	 * Rows for the nearby-driver list, filled by NearbyTeamCallback.
	 */
	List<HashMap<String, String>> nearbyDriverData = new ArrayList<HashMap<String,String>>();

	/**
	 * Sends the last stored longitude and latitude; with no location fix yet, both are sent as
	 * 0.0.
	 */
	private void loadNearbyDrivers() {
		String url = AppConfig.INDEX_URL + "get_nearby_driver";

		RequestParams params = new RequestParams();
		Log.i(EMPTY_TEXT, longitude+EMPTY_TEXT);
		Log.i(EMPTY_TEXT, latitude+EMPTY_TEXT);
		params.addBodyParameter("longitude", longitude+EMPTY_TEXT);
		params.addBodyParameter("latitude", latitude+EMPTY_TEXT);
		httpUtils.send(HttpRequest.HttpMethod.POST,url,params,new NearbyTeamCallback(this));
		
	}

    
    /**
     * Asks the server to connect a call. Both numbers get a leading "0" (user phone 13800000000
     * becomes 013800000000), and callFlag is sent as text, so 1 becomes "1". GrabOrderCallback
     * receives the order id and customer name for its follow-up.
     */
    final void callCustomer(String customerPhone,int callFlag,String orderId,String customerName){
		RequestParams params = new RequestParams();
		params.addBodyParameter("Employeephone", "0"+infoEntity.getUserPhone());
		params.addBodyParameter("Customerphone", "0" + customerPhone);
		params.addBodyParameter("CALLFLAGS",callFlag + EMPTY_TEXT);
		
		httpUtils.send(HttpRequest.HttpMethod.POST,AppConfig.INDEX_URL +"phone",params,new GrabOrderCallback(this,orderId,customerName));
	}
    


	/**
	 * Sends the grab request with the first argument as robid and the driver's last coordinates;
	 * the other two arguments go only to GrabOrderResultHandler. new Handler() binds to the
	 * calling thread's Looper, so this must run on a thread that has one, such as the main thread.
	 */
	final void robOrder(String nowScareOrderID, String orderId, String customerName){
		String url = AppConfig.INDEX_URL + "roborder";
		List<NameValuePair> param=new ArrayList<NameValuePair>();

		param.add(new BasicNameValuePair("driverid", infoEntity.getUserId()));
		param.add(new BasicNameValuePair("robid", nowScareOrderID));	
		param.add(new BasicNameValuePair("dlongitude", longitude+EMPTY_TEXT));
		param.add(new BasicNameValuePair("dlatitude", latitude+EMPTY_TEXT));
		Log.i("zz", longitude+":"+":"+latitude);
		Log.d("zz", "nowScareOrderID"+nowScareOrderID);
		Log.d("zz", "infoEntity.getUserID()"+infoEntity.getUserId());
		NetworkUtils.startListRequest(new Handler(),param,url,new GrabOrderResultHandler(this,orderId,customerName));
	}


	/**
	 * Starts CallPhoneWaitingActivity with the customer name as the "name" extra and the order
	 * time as a second extra.
	 */
	void openWaitingActivity(String customerName, String orderTime){
		Intent intentWaitingAcitivity= new Intent();
		intentWaitingAcitivity.putExtra("name",customerName);
		intentWaitingAcitivity.putExtra("",orderTime);
		intentWaitingAcitivity.setClass(getActivity(), CallPhoneWaitingActivity.class);
		startActivity(intentWaitingAcitivity);
	}


	/**
	 * Parses the grab list into pendingOrderList. It keeps only entries whose status is not "1";
	 * parseRobbedOrders keeps exactly the status "1" ones, so together they split the same reply.
	 * optString returns "" for a missing status, so such entries count as pending. The list is
	 * cleared only when the top-level status is "1", and a missing field stops the loop with
	 * earlier entries kept.
	 */
	final List<LinkedHashMap<String, String>> parseScareOrders(String jsonString) {

		try {
			JSONObject jo = new JSONObject(jsonString);
			final String status = jo.getString("");
			final String msg = jo.getString("error");
			JSONArray ja = jo.getJSONArray("data");	

			if (status.equals("1")) {
				if (pendingOrderList != null && !pendingOrderList.isEmpty()) {
					pendingOrderList.clear();
				}

				for (int i = 0; i < ja.length(); i++) {
					JSONObject jo2 = ja.getJSONObject(i);
					// Local name shadows the orderStatus field; the field is left untouched.
					String orderStatus = jo2.optString("status");
					//排除不能抢的单子
					if(!"1".equals(orderStatus)){
						final String orderID= jo2.getString("nowrobid");
						final String orderTypeNumber= jo2.getString("");
						final String customerName=jo2.getString("nickname");
						final String customerAddress=jo2.getString("address");
						final String customerVoiceText=jo2.getString("voiceret");
						final String customerVoice=jo2.getString("voicepath");
						final String vt=jo2.getString("stime");
						final String customerVoicePhone=jo2.getString("mobile");
						final String orderAttribute=jo2.getString("driver_service");
						final String customerDistance=jo2.getString("distance");
						final String remark=jo2.getString("remark");

						pendingOrderMap = new LinkedHashMap<String ,String>();
						// Appending EMPTY_TEXT keeps the value a String.
						pendingOrderMap.put("b_order_id", orderID+EMPTY_TEXT );
						pendingOrderMap.put("b_customer_name", customerName);
						if (orderTypeNumber.equals("0")) {
							pendingOrderMap.put("", "");
						}else if (orderTypeNumber.equals("1")){
							pendingOrderMap.put("", "");
						}else if (orderTypeNumber.equals("2")) {
							pendingOrderMap.put("", "");
						}
						pendingOrderMap.put("b_customer_address", customerAddress);
						pendingOrderMap.put("b_customer_project", customerVoiceText);
						pendingOrderMap.put("b_customer_voice", customerVoice);
						pendingOrderMap.put("b_stime", vt);
						pendingOrderMap.put("b_mobile", customerVoicePhone);
						pendingOrderMap.put("driver_service", orderAttribute);
						pendingOrderMap.put("b_customer_distance", customerDistance);
						pendingOrderMap.put("remark", remark);
						pendingOrderList.add(pendingOrderMap);
					}
				}
			}else if("1134".equals(msg)){

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return pendingOrderList;

		
	}

	//获取已被抢订单
	public static List<LinkedHashMap<String, String>> parseRobbedOrders(String jsonString) {

		try {
			JSONObject jo = new JSONObject(jsonString);
			final String status = jo.getString("");
			final String msg = jo.getString("error");
			JSONArray ja = jo.getJSONArray("data");	

			if (status.equals("1")) {
				if (activeOrderList != null && !activeOrderList.isEmpty()) {
					activeOrderList.clear();
				}

				for (int i = 0; i < ja.length(); i++) {
					JSONObject jo2 = ja.getJSONObject(i);
					final String orderStatus = jo2.optString("status");
					if("1".equals(orderStatus)){
						final String orderID= jo2.getString("nowrobid");
						final String orderTypeNumber= jo2.getString("");
						final String customerName=jo2.getString("nickname");
						final String customerAddress=jo2.getString("address");
						final String customerVoiceText=jo2.getString("voiceret");
						final String customerVoice=jo2.getString("voicepath");
						final String vt=jo2.getString("stime");
						final String customerVoicePhone=jo2.getString("mobile");
						final String orderAttribute=jo2.getString("driver_service");
						final String customerDistance=jo2.getString("distance");
						final String remark=jo2.getString("remark");

						activeOrderMap = new LinkedHashMap<String ,String>();
						activeOrderMap.put("b_order_id", orderID+EMPTY_TEXT );
						activeOrderMap.put("b_customer_name", customerName);
						if (orderTypeNumber.equals("0")) {
							activeOrderMap.put("", "");
						}else if (orderTypeNumber.equals("1")){
							activeOrderMap.put("", "");
						}else if (orderTypeNumber.equals("2")) {
							activeOrderMap.put("", "");
						}
						activeOrderMap.put("b_customer_address", customerAddress);
						activeOrderMap.put("b_customer_project", customerVoiceText);
						activeOrderMap.put("b_customer_voice", customerVoice);
						activeOrderMap.put("b_stime", vt);
						activeOrderMap.put("b_mobile", customerVoicePhone);
						activeOrderMap.put("driver_service", orderAttribute);
						activeOrderMap.put("b_customer_distance", customerDistance);
						activeOrderMap.put("remark", remark);
						activeOrderList.add(activeOrderMap);
					}
				}
			}else if(!status.equals("0")){


			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return activeOrderList;

		
	}
	
	
	//订单状态为2.
	final void goInService(String orderID){
		Intent goInService = new Intent();
		goInService.setClass(getActivity(), InServiceActivity.class);
		infoEntity.setOrderHave(2);
		infoEntity.setOrderId(orderID);
		infoEntity.setOrderNumber(orderID);
		goInService.putExtra("type", "1");
		getActivity().startActivityForResult(goInService,8);
	}

	//logout
	public void logout(){
		infoEntity.setLogin(false);
		infoEntity.setUserHeadImageUrl(EMPTY_TEXT );
		infoEntity.setUserId(EMPTY_TEXT);
		infoEntity.setUserName(EMPTY_TEXT);
		infoEntity.setUserPassword(EMPTY_TEXT);
		infoEntity.setUserPhone(EMPTY_TEXT);
		infoEntity.setUserServerArea(EMPTY_TEXT);
		infoEntity.setUserSex(EMPTY_TEXT);
		infoEntity.setOrderCount(0);
		infoEntity.setNowScareOrderId(0);
		infoEntity.setScarePageNumber(1);
		goToSignIn();
	}

	/**
	 * Finishing the host activity after starting SignInActivity removes it from the back stack, so
	 * Back does not return here.
	 */
	public void goToSignIn(){
		Intent toSignInActivity = new Intent();
		toSignInActivity.setClass(getActivity(), SignInActivity.class);
		startActivity(toSignInActivity);
		getActivity().finish();
	}

	/**
	 * Fires once on the Timer thread; all it does is post refreshMessageId to handler.
	 */
	class RefreshTask extends TimerTask {
		@Override
		public void run() {
			ScareBuyingFragment.this.handler.obtainMessage(refreshMessageId).sendToTarget();
		}
	}

	/**
	 * Restarts a 1500 ms delay. Calls within that window cancel the earlier task, so only the last
	 * call leads to a refresh. Does nothing while timer is null.
	 */
	private void scheduleRefresh() {
		if (timer != null) {
			if (refreshTask != null) {
				refreshTask.cancel();
			}
			refreshTask = new RefreshTask();
			timer.schedule(refreshTask, 1500);
		}
	}

	/**
	 * Fades each list row in over 500 ms. A delay factor of 1 starts each row one full duration
	 * after the one before it: row 0 at 0 ms, row 1 at 500 ms, row 2 at 1000 ms.
	 */
	private void setupListAnimation() {
		AnimationSet set = new AnimationSet(false);
		Animation localAnimation = new AlphaAnimation(0f, 1f);
		localAnimation.setDuration(500L);
		set.addAnimation(localAnimation);
		LayoutAnimationController lac = new LayoutAnimationController(set, 1f);
		orderListView.setLayoutAnimation(lac);
	}

	//加载下一页
	final void loadNextPage() {	                
		if (infoEntity.getScarePageNumber()>=1) {
			infoEntity.setScarePageNumber(pageIndex);
			loadRobList( pageIndex);
			pageIndex += 1;
		}else {
			infoEntity.setScarePageNumber(pageIndex);
			loadRobList(1);
			pageIndex += 1;
		}

	}

	/**
	 * Creates a new cloud-engine synthesizer on each call, at speed 50 and volume 80 with audio
	 * saved to the given path, and speaks speakText. SpeechListener receives the callbacks.
	 */
	private void speakRobNotice(){
		SpeechSynthesizer mTts;
		// 初始化合成对象
		mTts = SpeechSynthesizer.createSynthesizer(getActivity(), null);
		mTts.setParameter("voice_name",EMPTY_TEXT);//设置发音人
		mTts.setParameter("speed","50");//设置语速
		mTts.setParameter("volume","80");//设置音量，范围0~100
		mTts.setParameter("engine_type", "cloud"); //设置云端
		mTts.setParameter("tts_audio_path", "./sdcard/iflytek.pcm");
		mTts.startSpeaking(EMPTY_TEXT +speakText, speechListener);
	}

	/**
	 * Same synthesizer setup as speakRobNotice, but speaks a fixed order-cancelled notice.
	 */
	private void speakCancelNotice(){
		SpeechSynthesizer mTts;
		// 初始化合成对象
		mTts = SpeechSynthesizer.createSynthesizer(getActivity(), null);
		mTts.setParameter("voice_name",EMPTY_TEXT);//设置发音人
		mTts.setParameter("speed","50");//设置语速
		mTts.setParameter("volume","80");//设置音量，范围0~100
		mTts.setParameter("engine_type", "cloud"); //设置云端
		mTts.setParameter("tts_audio_path", "./sdcard/iflytek.pcm");
		mTts.startSpeaking("嗖嗖抢客提醒您，当前订单已被用户取消", speechListener);
	}
	
	/**
	 * Same synthesizer setup, with a fixed "too slow" message for an order someone else grabbed
	 * first.
	 */
	final void speakSlowNotice(){
		SpeechSynthesizer mTts;
		// 初始化合成对象
		mTts = SpeechSynthesizer.createSynthesizer(getActivity(), null);
		mTts.setParameter("voice_name",EMPTY_TEXT);//设置发音人
		mTts.setParameter("speed","50");//设置语速
		mTts.setParameter("volume","80");//设置音量，范围0~100
		mTts.setParameter("engine_type", "cloud"); //设置云端
		mTts.setParameter("tts_audio_path", "./sdcard/iflytek.pcm");
		mTts.startSpeaking(EMPTY_TEXT+"手慢了，下次要快哦~", speechListener);
	}

	

	@Override
	public void onDestroyView() {	
		// Must mirror the registerReceiver call in onCreateView. Unregistering a receiver that is
		// not registered throws IllegalArgumentException.
		getActivity().unregisterReceiver(statusReceiver);
		super.onDestroyView();
	}

	/**
	 * Text that speakRobNotice speaks; other code sets it before calling it.
	 */
	String speakText =EMPTY_TEXT;
	String speakPrefix =EMPTY_TEXT;
	String speakSuffix =EMPTY_TEXT;	
	String speakTitle =EMPTY_TEXT;	
	String speakTail =EMPTY_TEXT;	

	/**
	 * Walks every key of the data object and reads each entry's text field. The value left after
	 * the loop is the text of whichever entry came last, and JSON key order is not guaranteed.
	 * Returns null if the loop never assigns, or if parsing fails before the first assignment.
	 */
	public static String parseFirstEntryText(String jsonString) {
		String firstEntryText = null;
		try {
			JSONObject jo = new JSONObject(jsonString);
			JSONObject ja = jo.getJSONObject("data");	
			JSONArray jsonArray =ja.names();

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jo2 = ja.getJSONObject(jsonArray.getString(i));
				firstEntryText = jo2.getString("text");

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}


		return firstEntryText;

	}

	//点击
	@Override
	public void onClick(View v) {
		// No ids are handled here; each view gets its own dedicated listener instead.
		switch (v.getId()) {

		default:
			break;
		}

	}


	//获取邀请邀请
	String requestUrl;
	/**
	 * Posts the user id to the invite-URL endpoint; InviteRewardCallback handles the reply.
	 */
	final void loadInviteUrl(){

		String url = AppConfig.INDEX_URL + "invate_url" ;
		RequestParams params = new RequestParams();
		params.addBodyParameter("",infoEntity.getUserId());

		httpUtils.send(HttpRequest.HttpMethod.POST,url,params,new InviteRewardCallback(this));
	}

	/**
	 * Returns early with a toast when WeChat is not installed. Otherwise it builds a webpage
	 * message (left without a URL when requestUrl is null), dismisses the share overlay, adds the
	 * launcher thumbnail and sends it. flag picks the target scene. The timestamp makes each
	 * transaction id unique.
	 */
	void shareToWeChat(final int flag,String requestUrl){
		if (!wxApi.isWXAppInstalled()) {
			Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
			return;
		}
		WXWebpageObject webpage = new WXWebpageObject();
		if (requestUrl != null) {
			Log.i(EMPTY_TEXT, "weburl-----"+requestUrl);
			webpage.webpageUrl = requestUrl;
		}
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = EMPTY_TEXT;
		msg.description= "情暖冬日，懒人福音。嗖嗖身边全新上线，修理、购物、预约上门服务一键搞定。"
				+ "邀请朋友一起体验吧，还有红包拿哦。";
		// shareWindow must already exist from showMaskLayer.
		shareWindow.dismiss();
		Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.share_ic_launcherweixin);
		msg.setThumbImage(thumb);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = flag;
		wxApi.sendReq(req);
	}


	// true when the app process is not in the foreground or the screen is locked
	private boolean isAppForeground() {
		boolean isAppForeground = false;
		ActivityManager mActivityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
		KeyguardManager mKeyguardManager = (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);
		if (null != mActivityManager) {
			List<RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses();
			for (RunningAppProcessInfo mAppProcess : appProcesses) {
				if (mAppProcess.processName.startsWith("")) {
					// Any importance other than foreground or visible counts as background.
					boolean isBackground = (mAppProcess.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
							&& (mAppProcess.importance != RunningAppProcessInfo.IMPORTANCE_VISIBLE);
					boolean isLockedState = mKeyguardManager.inKeyguardRestrictedInputMode();
					if (isBackground || isLockedState) {
						isAppForeground = true;
					} else {
						isAppForeground = false;
					}
					// Only the first matching process decides the result.
					break;
				}
			}
		}
		return isAppForeground;
	}
	
	/**
	 * Registers the push client id with the server. It sends the driver id, os_type "1" and the id
	 * under two parameter names to the set_token endpoint, and ClientIdCallback handles the reply.
	 * Called from both onCreateView and onResume.
	 */
	private void uploadPushToken(String appCid){
		RequestParams params = new RequestParams();
    	params.addBodyParameter("driver_id",infoEntity.getUserId());
    	params.addBodyParameter("os_type", "1");
    	params.addBodyParameter("token",appCid);
    	params.addBodyParameter("",appCid);
    	Log.d("zz", "infoEntity.getUserID()"+infoEntity.getUserId());
    	Log.d("zz", "Got ClientID:" + appCid);
    	Log.d("zz", "os_type"+appCid);
    	Log.d("zz", " Constant.HTTP_SUPER_URL + \"Getui/set_token\":"+AppConfig.MT_SERVER_URL + "Getui/set_token");
    	httpUtils.send(HttpRequest.HttpMethod.POST, AppConfig.MT_SERVER_URL+"Getui/set_token",params,new ClientIdCallback(this));
    	
    }

}
