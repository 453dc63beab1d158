/*
 * Drives the screen a driver sees while serving an order. onCreate reads the order id from
 * UserInfoPrefs and the "type" extra, builds the views and a Baidu map, starts periodic Baidu
 * location and POSTs getmyorder, whose reply goes to OrderDetailCallback. Taps go through onClick
 * to server POSTs (status checks, dialing, call-record list) or to SearchActivity for a new
 * destination. The activity passes itself to each callback and listener object. The
 * package-visible or protected methods showCancelPopup, showArrivedDialog, reportArrived,
 * showCloseOrderDialog, scrapOrder, addRouteMarkers, bindOrderInfo and loadVideo are never called
 * inside this class. When external storage is available, the Baidu navigation SDK is initialised
 * so that launchNavigation can route from the driver's position to the end coordinates.
 */
package com.quavarix.soutantivy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNRoutePlanNode.CoordinateType;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavarix.soutantivy.adapter.RecordAdapter;
import com.quavarix.soutantivy.classphone.NetworkTool;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.lbs.BNavigatorActivity;
import com.quavarix.soutantivy.model2.PhoneRecordEntity;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.utils.ImageOptionsUtils;
import com.quavarix.soutantivy.view.CircleImageView;
import com.quavarix.soutantivy.view.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class InServiceActivity extends Activity implements View.OnClickListener {

    Context context;
    UserInfoPrefs session;
    ToastHelper loadingDialog;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions imageOptions;
    /**
     * Shared request client. loadOrderInfo, callCustomer and sendVoiceDial each replace it with a
     * new HttpUtils, and the other request methods reuse whichever instance is current. That is
     * why onCreate assigns one before any request can start.
     */
    private HttpUtils httpClient;
    // 地图
    private MapView mapView;
    /**
     * Created lazily by startLocation, which onCreate always calls. onRestart, onStop and
     * onDestroy rely on it being non-null.
     */
    private LocationClient locationClient;
    BaiduMap baiduMap;
    /**
     * Driver position read by launchNavigation and the navigate button. A value of 0 counts as not
     * yet known, so navigation is skipped until both coordinates are non-zero.
     */
    double driverLatitude;
    double driverLongitude;
    /**
     * Destination coordinates, replaced by the SearchActivity result in onActivityResult. Like the
     * driver position, 0 disables the navigate button.
     */
    double endLatitude;
    double endLongitude;
    private Marker destMarker;
    private Marker originMarker;
    private BitmapDescriptor originIcon;
    private BitmapDescriptor destIcon;
    private double latitudeFromResult;
    private double longitudeFromResult;
    // TitleBar
    private ImageView backImage;
    private TextView titleText;
    private TextView closeOrderText;
    // 服务中的订单信息
    private CircleImageView userHeadImage;
    private TextView userNameText;
    private TextView userAddressText;
    private TextView serviceContentText;
    String userAddress;
    private TextView endAddressText;
    // 通话记录
    private View phoneRecordView;
    PopupWindow phoneRecordPopup;
    List<PhoneRecordEntity> phoneRecords;
    private ImageView phoneRecordDeleteButton;
    ListView phoneRecordListView;
    PhoneRecordEntity selectedRecord;
    // 底部功能栏
    private ImageView megaphoneImage;
    private ImageView telImage;
    private LinearLayout targetAddressLayout;
    private TextView arriveText;
    private TextView navigateText;
    // 关闭订单弹窗
    private TextView closePopupText;
    private TextView closePopupConfirmText;
    private TextView closePopupExtraText;
    private ImageView closePopupImage;
    PopupWindow closeOrderPopup;
    // 导航
    private boolean isRouteFinished = false;
    // 初始化连接对话框
    Dialog progressDialog;
    // 语音拨号
    private String dialText;
    // 播放器
    MediaPlayer mediaPlayer;
    boolean isDialSent = false;
    // 电话次数计数器
    private int telClickCount = 1;
    // 进入页面定位一次标识
    boolean isAutoLocate = true;
    String customerPhone, customerDisplayPhone, serviceContent;
    private String orderType;
    String pendingPhone;
    String contactName;
    String gender;
    String orderState = null;
    /**
     * Holds the session's order id rather than an intent value, and is sent as CALLFLAGS so the
     * phone and phone_list requests refer to this order.
     */
    private String callFlags;
    private String finalAddress;
    // 百度导航
    private boolean isNaviEnabled = false;
    /**
     * External-storage root, or null when storage is not mounted; the navigation SDK keeps its
     * native libraries and working folder below it.
     */
    private String storageDir = null;
    /**
     * Name of the SDK working folder, created under storageDir and passed to
     * BaiduNaviManager.init.
     */
    private static final String naviSdkDirName = "BNSDKDemo";
    /**
     * Bundle key under which NaviRoutePlanListener stores the start node for BNavigatorActivity.
     */
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    /**
     * 确认dialog控件
     */
    public Dialog confirmDialog;
    private TextView dialogContent;
    private TextView okButton;
    private TextView cancelButton;

    /**
     * The order of steps matters. The storage folder must exist before the navigation SDK is
     * initialised, and initViews must run before loadOrderInfo because loadOrderInfo shows
     * progressDialog, which initViews creates. The location request is asynchronous, so the
     * coordinates logged next are whatever the fields hold at that moment.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去掉窗口背景
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_inservice);

        context = this;
        // Session prefs supply the user id, phone and order id used in every request body below.
        session = UserInfoPrefs.getInstance(context);
        loadingDialog = new ToastHelper(context);

        // 初始化异步http客户端
        httpClient = new HttpUtils();

        // 获取存储路径
        if (ensureStorageDir()) {
            // 初始化百度导航
            initBaiduNavi();
        }

        // 接收订单信息
        readIntentData();

        // 初始化imageLoader参数
        initImageOptions();

        // 初始化控件
        initViews();

        // 百度定位
        startLocation();
        Log.i("trace", "latitude_driver---" + driverLatitude + "longitude_driver"
                + driverLongitude);
        // 加载订单信息
        loadOrderInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Returns false when external storage is not mounted (storageDir is null) or when creating the
     * folder throws. Otherwise it returns true, whether the folder already existed or mkdir was
     * just called.
     */
    private boolean ensureStorageDir() {
        boolean hasStoragePath = false;
        storageDir = getExternalStoragePath();

        if (storageDir != null) {
            File file = new File(storageDir, naviSdkDirName);
            if (!file.exists()) {
                try {
                    file.mkdir();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;

                }
            }
            hasStoragePath = true;

        }

        return hasStoragePath;
    }

    private void initBaiduNavi() {
        // Native libraries are looked up in "<storage root>/BaiduNaviSDK_SO", so a storage root of
        // "/sdcard" gives "/sdcard/BaiduNaviSDK_SO".
        BaiduNaviManager.getInstance().setNativeLibraryPath(
                storageDir + "/BaiduNaviSDK_SO");

        // Initialisation is asynchronous and reports to NaviInitListener; the final null argument
        // means no outer TTS player is supplied here.
        BaiduNaviManager.getInstance().init(InServiceActivity.this,
                storageDir,
                naviSdkDirName,
                new NaviInitListener(this),
                null
                );
    }

    /**
     * Each of the three handled coordinate types builds the same pair of nodes, tagged with the
     * type given. Any other type leaves both nodes null, so no navigation starts. BNRoutePlanNode
     * takes longitude first: a driver at lat 30.5, lng 114.3 becomes node(114.3, 30.5,
     * userAddress, …).
     */
    private void launchNavigation(CoordinateType coor_type) {
        BNRoutePlanNode startNode = null;
        BNRoutePlanNode endNode = null;
        switch (coor_type) {
        case GCJ02: {
            startNode = new BNRoutePlanNode(driverLongitude, driverLatitude,
                    userAddress, null, coor_type);
            endNode = new BNRoutePlanNode(endLongitude, endLatitude, endAddressText.getText().toString(), null,
                    coor_type);
            break;
        }

        case WGS84: {
            startNode = new BNRoutePlanNode(driverLongitude, driverLatitude,
                    userAddress, null, coor_type);
            endNode = new BNRoutePlanNode(endLongitude, endLatitude, endAddressText.getText().toString(), null,
                    coor_type);
            break;
        }

        case BD09_MC:

        {
            startNode = new BNRoutePlanNode(driverLongitude, driverLatitude,
                    userAddress, null, coor_type);
            endNode = new BNRoutePlanNode(endLongitude, endLatitude, endAddressText.getText().toString(), null,
                    coor_type);
            break;
        }
        default:
            break;
        }

        if (startNode != null && endNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(startNode);
            list.add(endNode);

            // The route listener keeps the start node so it can forward it to BNavigatorActivity
            // once the SDK is ready to navigate.
            BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true,
                    new NaviRoutePlanListener(startNode));
        }
    }

    /* 百度定位 */
    private void startLocation() {

        // The client and its options are set up only once; later calls, such as the one from
        // onRestart, just start it again.
        if (locationClient == null) {
            locationClient = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(com.baidu.location.LocationClientOption.LocationMode.Hight_Accuracy);// 高精度
            // Fixes are requested in Baidu's bd09ll coordinates, every 8000 ms (about every 8
            // seconds), with address data included.
            option.setCoorType("bd09ll");
            option.setScanSpan(8000);
            option.setIsNeedAddress(true);
            locationClient.setLocOption(option);
            // locationListener is a field initialiser, so it is already set before onCreate runs;
            // it is unregistered in onDestroy.
            locationClient.registerLocationListener(locationListener);
        }
        locationClient.start(); // 开始定位
    }

    /* 初始化异步缓存图片参数 */
    private void initImageOptions() {
        imageOptions = ImageOptionsUtils.getDisplayOptions();
    }

    /* 接收订单信息 */
    private void readIntentData() {
        callFlags = session.getOrderId();
        orderType = getIntent().getStringExtra("type");
    }

    /* 初始化控件 */
    private void initViews() {
        // Must be created here before loadOrderInfo calls show() on it.
        progressDialog = DialogUtils.createLoadingDialog(this, "");

        // The same list instance is handed to phoneRecordAdapter each time the record popup opens.
        phoneRecords = new ArrayList<PhoneRecordEntity>();

        // init titlebar;
        backImage = (ImageView) findViewById(R.id.back_img);
        titleText = (TextView) findViewById(R.id.title_tv);
        titleText.setText("服务中");

        closeOrderText = (TextView) findViewById(R.id.tv_right);
        closeOrderText.setVisibility(View.VISIBLE);
        closeOrderText.setText("关闭订单");

        userHeadImage = (CircleImageView) findViewById(R.id.iv_user_head);
        userNameText = (TextView) findViewById(R.id.tv_user_name);

        megaphoneImage = (ImageView) findViewById(R.id.iv_megaphone);
        telImage = (ImageView) findViewById(R.id.iv_tel);
        userAddressText = (TextView) findViewById(R.id.tv_user_address);
        serviceContentText = (TextView) findViewById(R.id.tv_service_content);

        targetAddressLayout = (LinearLayout) findViewById(R.id.ll_target_address);
        endAddressText = (TextView) findViewById(R.id.tv_end_address);
        arriveText = (TextView) findViewById(R.id.tv_arrive);
        navigateText = (TextView) findViewById(R.id.tv_navigate);

        // init map
        mapView = (MapView) findViewById(R.id.mapview_service);
        baiduMap = mapView.getMap();

        View child = mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView)) {
            child.setVisibility(View.INVISIBLE);
        }
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);

        // initPhoneRecordPopup
        phoneRecordView = getLayoutInflater().inflate(
                R.layout.phone_record, null);
        // The record list view is inflated once and reused by every popup that
        // showPhoneRecordPopup creates.
        phoneRecordListView = (ListView) phoneRecordView
                .findViewById(R.id.phone_record_listview);
        phoneRecordListView.setOnItemClickListener(recordItemClickListener);
        phoneRecordListView.setOnScrollListener(new ListScrollListener(this));
        phoneRecordDeleteButton = (ImageView) phoneRecordView
                .findViewById(R.id.phone_record_delete);
        phoneRecordDeleteButton.setOnClickListener(clearRecordListener);
        // The adapter is created here but attached to the list only in showPhoneRecordPopup.
        phoneRecordAdapter = new RecordAdapter(context);

        // set all listeners
        backImage.setOnClickListener(this);
        closeOrderText.setOnClickListener(this);
        megaphoneImage.setOnClickListener(this);
        telImage.setOnClickListener(this);
        targetAddressLayout.setOnClickListener(this);
        arriveText.setOnClickListener(this);
        navigateText.setOnClickListener(this);
    }

    /* 上传开始运送信息 */
    private void uploadDriverStart(String orderId, double longitude,
            double latitude) {
        httpClient = new HttpUtils();
        String url = AppConfig.INDEX_URL + "driverstart";
        RequestParams params = new RequestParams();
        params.addBodyParameter("driverid", session.getUserId());
        params.addBodyParameter("orderid", orderId);
        params.addBodyParameter("longitude", "" + longitude);
        params.addBodyParameter("latitude", "" + latitude);
        httpClient.send(HttpMethod.POST, url, params,
                new StartRunningCallback(this));
    }

    @Override
    public void onClick(View v) {

        // Back and the hardware back key both finish with result code 2.
        switch (v.getId()) {
        // 返回
        case R.id.back_img: {
            setResult(2);
            finish();
            break;
        }
        // 关闭订单
        case R.id.tv_right: {

            requestCloseOrder();
            break;
        }
        // 通话记录
        case R.id.iv_megaphone: {
            // 获取通话记录
            showPhoneRecordPopup();
            break;
        }
        // 拨打电话
        case R.id.iv_tel: {
            // The guard lets only the first tap send a call request; the icon changes to show the
            // call was placed.
            if (telClickCount == 1) {
                ++telClickCount;
                telImage.setBackgroundResource(R.drawable.click_phone_after);
                // 拨号
                callCustomer(customerPhone, customerDisplayPhone, gender);
            }
            break;
        }

        // Opens SearchActivity with the current end address and request code 2. The chosen place
        // comes back through onActivityResult, where result code 2 updates the end address and
        // coordinates.
        case R.id.ll_target_address: {
            String address = endAddressText.getText().toString();
            Intent i1 = new Intent();
            i1.putExtra("loc_address", address);
            i1.setClass(context, SearchActivity.class);
            startActivityForResult(i1, 2);
            break;
        }

        // 到达
        case R.id.tv_arrive: {
            // The arrive button and the close-order button send the same is_cancel request; only
            // the callback class that handles the reply differs.
            requestArriveCancel();
            break;
        }

        // 导航
        case R.id.tv_navigate: {
            Log.i("trace", "导航：1:" + driverLongitude + "2:" + driverLatitude);
            Log.i("trace", "导航：3:" + endLongitude + "4:" + endLatitude);
            // 导航
            if (driverLongitude != 0 && driverLatitude != 0 && endLongitude != 0
                    && endLatitude != 0) {
                if (BaiduNaviManager.isNaviInited()) {
                    launchNavigation(CoordinateType.WGS84);
                }
            }

        }
        default:
            break;
        }
    }

    /**
     * Posts the session order id to is_cancel; OrderStatusCallback handles the reply.
     */
    private void requestArriveCancel() {
        String url = AppConfig.INDEX_URL + "is_cancel";

        RequestParams params = new RequestParams();
        params.addBodyParameter("order_id", "" + session.getOrderId());
        Log.e("debug", "上传的order_id" + session.getOrderId());
        httpClient.send(HttpMethod.POST, url, params,
                new OrderStatusCallback(this));
    }

    /**
     * Same request as requestArriveCancel, but the reply goes to OrderStatusAltCallback.
     */
    private void requestCloseOrder() {
        String url = AppConfig.INDEX_URL + "is_cancel";

        RequestParams params = new RequestParams();
        params.addBodyParameter("order_id", "" + session.getOrderId());
        Log.e("debug", "上传的order_id" + session.getOrderId());
        httpClient.send(HttpMethod.POST, url, params,
                new OrderStatusAltCallback(this));
    }

    /* 拨号 */
    private void callCustomer(String customerPhone, String customerDisplayPhone,
            String gender) {
        // Uses a fresh client. Both numbers get a leading "0", so a customer number "13812345678"
        // is sent as "013812345678". The display number goes to the callback, not the server.
        httpClient = new HttpUtils();
        // 发送电话请求给服务器
        String url = AppConfig.INDEX_URL + "phone";
        RequestParams params = new RequestParams();
        params.addBodyParameter("Employeephone", "0" + session.getUserPhone());
        params.addBodyParameter("Customerphone", "0" + customerPhone);
        params.addBodyParameter("CALLFLAGS", "" + callFlags);
        httpClient.send(HttpMethod.POST, url, params, new CallPhoneCallback(this,
                customerDisplayPhone));
    }

    /* 语音拨号 */
    private void sendVoiceDial() {
        httpClient = new HttpUtils();
        String url = AppConfig.BRIDGE_URL + "/open/dial";
        RequestParams params = new RequestParams();
        params.addBodyParameter("name", "DIAL_ACCOUNT_NAME");
        params.addBodyParameter("text", dialText);
        // The client is given NetworkTool.cookieStore before this request only. The request goes to a
        // fixed host instead of AppConfig.INDEX_URL.
        httpClient.configCookieStore(NetworkTool.cookieStore);
        httpClient.send(HttpMethod.POST, url, params, new InServiceCallRequestCallback(this));
    }

    /* 获取通话记录 */
    private void loadPhoneRecords(String employeePhone, String customerPhone) {
        // Unlike callCustomer, the numbers are sent here without a "0" prefix, together with the
        // order id as CALLFLAGS.
        String url = AppConfig.INDEX_URL + "phone_list";
        RequestParams params = new RequestParams();
        params.addBodyParameter("Employeephone", session.getUserPhone());
        params.addBodyParameter("Customerphone", customerPhone);
        params.addBodyParameter("CALLFLAGS", callFlags);
        httpClient.send(HttpMethod.POST, url, params,
                new RecordListRequestCallback(this));
    }

    /* 显示通话记录Popup */
    private void showPhoneRecordPopup() {
        // 获取通话记录
        loadPhoneRecords(session.getUserPhone(), customerPhone);
        // The phone_list request is asynchronous, so the adapter below is bound to whatever
        // phoneRecords holds now, before the reply arrives. Each call builds a new full-screen
        // popup around the same view.
        phoneRecordPopup = new PopupWindow(phoneRecordView,
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        phoneRecordPopup.setOutsideTouchable(true);
        phoneRecordPopup.setFocusable(true);

        phoneRecordPopup.showAtLocation(phoneRecordView, Gravity.NO_GRAVITY, 0, 0);

        phoneRecordAdapter.setRecords(phoneRecords);
        phoneRecordListView.setAdapter(phoneRecordAdapter);
        phoneRecordAdapter.notifyDataSetChanged();
    }

    /* 播放录音 */
    void loadVideo(int index) {
        // Posts the file name of the record at the given position to "video";
        // PlayRecordRequestCallback handles the reply.
        String url = AppConfig.INDEX_URL + "video";
        String fileName = phoneRecords.get(index).getFileName();

        RequestParams params = new RequestParams();

        if (index >= 0 && index < phoneRecords.size()) {
            params.addBodyParameter("filename", fileName);
        }

        httpClient.send(HttpMethod.POST, url, params,
                new PlayRecordRequestCallback(this));
    }

    /**
     * 取消订单弹出框
     */
    final void showCancelPopup() {
        // Full-screen popup telling the driver the user cancelled the order. Its confirm text is
        // wired to closeConfirmListener.
        View topMenuView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.activity_order_close_popup, null);
        closeOrderPopup = new PopupWindow(topMenuView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closePopupImage = (ImageView) topMenuView.findViewById(R.id.inservice_costdeta_popup_image);
        closePopupImage.setBackgroundResource(R.drawable.hint_popup);
        closePopupText = (TextView) topMenuView
                .findViewById(R.id.inservice_costdeta_popup_text);
        closePopupText.setText("订单已被用户取消");
        closePopupConfirmText = (TextView) topMenuView.findViewById(R.id.inservice_costdeta_popup_text_yes);
        closePopupConfirmText.setOnClickListener(closeConfirmListener);
        closeOrderPopup.setOutsideTouchable(true);
        closeOrderPopup.setFocusable(true);
        // These calls replace the WRAP_CONTENT size given to the constructor, so the popup covers
        // the whole screen.
        closeOrderPopup.setHeight(LayoutParams.MATCH_PARENT);
        closeOrderPopup.setWidth(LayoutParams.MATCH_PARENT);
        closeOrderPopup.showAtLocation(topMenuView, Gravity.NO_GRAVITY, 0, 0);
    }

    /*
     * 显示到达确认
     */
    final void showArrivedDialog() {
        // The dialog can be dismissed neither by touching outside nor by pressing back, so the
        // driver must choose one of its two buttons. The layout is inflated fresh each time, so
        // views are looked up again after show().
        if (confirmDialog == null) {
            confirmDialog = new Dialog(context, R.style.MyDialog);
        }
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.dialog_alert, null);
        confirmDialog.getWindow().setContentView(layout);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
        dialogContent = (TextView) confirmDialog
                .findViewById(R.id.tvDialogContent);
        okButton = (TextView) confirmDialog.findViewById(R.id.btnDialogOk);
        cancelButton = (TextView) confirmDialog
                .findViewById(R.id.btnDialogCancel);
        dialogContent.setText("请确认已经到达");
        okButton.setText("确定");
        cancelButton.setText("尚未到达");
        cancelButton.setOnClickListener(new InServiceTimeoutCancelListener(this));
        okButton.setOnClickListener(new InServiceStopListener(this));
    }

    /*
     * 上报已到达
     */
    final void reportArrived() {

        // Posts the order id to have_arrived; OrderMoneySendRequestCallback handles the reply.
        RequestParams params = new RequestParams();
        params.addBodyParameter("order_id", "" + session.getOrderId());
        String url = AppConfig.INDEX_URL + "have_arrived";
        httpClient.send(HttpMethod.POST, url, params, new OrderMoneySendRequestCallback(this));

    }

    /*
     * 显示关闭订单确认对话框
     */
    final void showCloseOrderDialog() {
        // Same pattern as showArrivedDialog, but with close-order texts and the cancel/confirm
        // listeners for closing.
        if (confirmDialog == null) {
            confirmDialog = new Dialog(context, R.style.MyDialog);
        }
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.dialog_alert, null);
        confirmDialog.getWindow().setContentView(layout);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelable(false);
        confirmDialog.show();
        dialogContent = (TextView) confirmDialog
                .findViewById(R.id.tvDialogContent);
        okButton = (TextView) confirmDialog.findViewById(R.id.btnDialogOk);
        cancelButton = (TextView) confirmDialog
                .findViewById(R.id.btnDialogCancel);
        dialogContent.setText("确定关闭订单？");
        okButton.setText("确定");
        cancelButton.setText("取消");
        cancelButton.setOnClickListener(new InServiceProgressCancelListener(this));
        okButton.setOnClickListener(new InServiceActionListener(this));
    }

    /**
     * 取消订单
     */
    protected void scrapOrder() {
        // Posts the driver id and order id to scrap_order; CancelOrderCallback handles the reply.
        String url = AppConfig.INDEX_URL + "scrap_order";
        RequestParams params = new RequestParams();
        params.addBodyParameter("driverid", session.getUserId());
        params.addBodyParameter("orderid", session.getOrderId());

        httpClient.send(HttpMethod.POST, url, params,
                new CancelOrderCallback(this));

    }

    /* 添加起点和终点图标 */
    protected void addRouteMarkers(double p_Latitude, double p_Longitude,
            double l_Latitude, double l_Longitude) {
        // Both points are given latitude first. The destination marker has zIndex 6 against the
        // origin's 5, so it is drawn on top where the two overlap.
        Log.i("trace", "添加图层");
        // 司机起点
        LatLng point = new LatLng(p_Latitude, p_Longitude);
        // 用户终点
        LatLng ll = new LatLng(l_Latitude, l_Longitude);

        originIcon = BitmapDescriptorFactory
                .fromResource(R.drawable.origin);
        destIcon = BitmapDescriptorFactory
                .fromResource(R.drawable.end);

        MarkerOptions originOption = new MarkerOptions().position(point)
                .icon(originIcon).zIndex(5);
        MarkerOptions destOption = new MarkerOptions().position(ll)
                .icon(destIcon).zIndex(6);

        originMarker = (Marker) baiduMap.addOverlay(originOption);
        destMarker = (Marker) baiduMap.addOverlay(destOption);

        // -- 更新中心点
        LatLngBounds bounds = new LatLngBounds.Builder().include(point)
                .include(ll).build();
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(bounds);

        baiduMap.animateMapStatus(u, 1000);
        Log.i("trace", "图层添加成功啦");
    }

    /**
     * Returns null unless the storage state equals MEDIA_MOUNTED, ignoring case.
     */
    private String getExternalStoragePath() {
        String sdCardPath = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equalsIgnoreCase(Environment.MEDIA_MOUNTED);

        if (sdCardExist) {
            sdCardPath = Environment.getExternalStorageDirectory()
                    .toString();
        }
        return sdCardPath;
    }

    /*
     * 恢复之前的订单，请求订单信息
     */
    private void loadOrderInfo() {
        // Shows the loading dialog, then posts the driver and order ids to getmyorder with a fresh
        // client; OrderDetailCallback handles the reply.
        progressDialog.show();
        httpClient = new HttpUtils();
        // 获取订单详情
        String url = AppConfig.INDEX_URL + "getmyorder";
        RequestParams params = new RequestParams();
        params.addBodyParameter("driverid", session.getUserId());
        params.addBodyParameter("orderid", "" + session.getOrderId());
        httpClient.send(HttpMethod.POST, url, params,
                new OrderDetailCallback(this));
    }

    /* 显示订单信息 */
    @SuppressLint("ResourceAsColor")
    protected void bindOrderInfo() {

        // Gender codes "0" and "1" both show the male avatar and "2" the female one. Any other
        // value keeps the layout's image.
        userHeadImage.setBorderColor(R.color.view_deep);
        if ("0".equals(gender)) {
            userHeadImage.setImageResource(R.drawable.man);
        } else if ("1".equals(gender)) {
            userHeadImage.setImageResource(R.drawable.man);
        } else if ("2".equals(gender)) {
            userHeadImage.setImageResource(R.drawable.woman);
        }
        // If the display number, with spaces removed, is a valid mobile number, the name shows
        // customerPhone with digits 4–7 masked. For example, "13812345678" becomes "138****5678".
        // Otherwise the display number is shown as given.
        if (isValidPhone(customerDisplayPhone.replace(" ", ""))) {
            userNameText.setText(customerPhone.substring(0, 3) + "****"
                    + customerPhone.subSequence(7, customerPhone.length()));
        } else {
            userNameText.setText(customerDisplayPhone);
        }
        userAddressText.setText(userAddress);
        serviceContentText.setText(serviceContent);
        // The end address starts as the user's address until SearchActivity returns another place.
        endAddressText.setText(userAddress);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2 with result 2 is handled. With no data the user address is kept as the
        // final address. Otherwise the returned place replaces both the address and the end
        // coordinates. A missing "lat" or "lng" extra reads as 0, which then blocks the navigate
        // button.
        switch (requestCode) {
        case 2:
            // 获取最终重点和送达时的地点经纬度
            switch (resultCode) {
            case 2: {
                if (data == null) {
                    finalAddress = userAddress;
                } else {
                    latitudeFromResult = data.getDoubleExtra("lat", 0);
                    longitudeFromResult = data.getDoubleExtra("lng", 0);
                    finalAddress = data.getStringExtra("eSearchTv");
                    userAddress = finalAddress;
                    endAddressText.setText(userAddress);
                    endLatitude = latitudeFromResult;
                    endLongitude = longitudeFromResult;
                    Log.i("trace", "修改终点经纬度" + latitudeFromResult + "::" + longitudeFromResult);
                }
                Log.i("trace", "消费者最终位置：" + finalAddress);

                break;
            }
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onResume() {
        // MapView must follow the activity's lifecycle, so onResume, onPause and onDestroy are
        // forwarded to it.
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 百度定位
        locationClient.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 百度定位
        locationClient.stop();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        // Unregisters the listener registered in startLocation before the map is torn down.
        locationClient.unRegisterLocationListener(locationListener);
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets result 2 before finishing so the caller gets the same result as from the back
        // image. The key is still passed on to super.
        if (keyCode == event.KEYCODE_BACK) {
            setResult(2);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private BNOuterTTSPlayerCallback ttsCallback = new InServiceTtsCallback(this);

    /**
     * Keeps the start node of a route plan. When the SDK is ready to navigate, it opens
     * BNavigatorActivity with that node under ROUTE_PLAN_NODE. A failed plan does nothing, so the
     * driver stays on this screen.
     */
    public class NaviRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        private BNRoutePlanNode mBNRoutePlanNode = null;

        public NaviRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            Intent intent = new Intent(InServiceActivity.this, BNavigatorActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ROUTE_PLAN_NODE, mBNRoutePlanNode);
            intent.putExtras(bundle);
            InServiceActivity.this.startActivity(intent);
        }

        @Override
        public void onRoutePlanFailed() {
        }

    }

    /* 百度定位 */
    private BDLocationListener locationListener = new LocationReceiver(this);

    /*
     * 清除通信录按钮监听事件
     */
    private View.OnClickListener clearRecordListener = new InServiceDialogCancelListener(this);
    /**
     * 取消订单按钮监听事件
     */
    private View.OnClickListener closeConfirmListener = new InServiceConfirmListener(this);

    /**
     * 判断电话号码合法性
     * 
     * @param phone
     * @return
     */
    public boolean isValidPhone(String phone) {
        // Eleven digits starting with 1 and then one of 3, 4, 5, 7 or 8. "13812345678" matches;
        // "12812345678" does not, and neither does any number containing spaces, which is why
        // bindOrderInfo strips them first.
        String pattern = "^1[34578][0-9]{9}$";
        return Pattern.compile(pattern).matcher(phone).matches();
    }

    /**
     * *************通话记录*********************
     */
    RecordAdapter phoneRecordAdapter;
    /**
     * 通话记录点击事件
     */
    AdapterView.OnItemClickListener recordItemClickListener = new ListItemClickListener(this);

}
