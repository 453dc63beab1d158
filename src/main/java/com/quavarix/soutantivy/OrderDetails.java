/*
 * Shows one order to a driver and moves it through its stages by sending server requests for the
 * deposit, the balance, the service fee, the start-of-service location, closing, transferring, and
 * paying on the customer's behalf. The order id comes from the "result" bundle of the launching
 * intent, and loadOrder fetches the details when the activity is created. Every request goes
 * through NetworkUtils.startListRequest or the shared xUtils client, with a callback object that
 * is handed this activity. Three static flags and the current button labels decide, in
 * refreshStatus, which status line and buttons show. A heartbeat thread runs from onCreate until
 * onDestroy interrupts it, and WeChat payment results are handled in onResume from an error code
 * kept in UserInfoPrefs.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.quavarix.soutantivy.classphone.NetworkTool;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.net.NetworkUtils;
import com.quavarix.soutantivy.view.SpinnerButton;
import com.quavarix.soutantivy.view.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class OrderDetails extends Activity implements View.OnClickListener{
    // 初始化所要使用到的控件
	
	private LinearLayout mBackView;
	private ImageView mMoreImage;
	LinearLayout mOrderDetails;
	TextView mDetailsPayType;
	TextView mDetailsAmount; 
	TextView mDetailsErrandsFee; 
	TextView mDetailsVoucher; 
	TextView mDetailsPay; 
	EditText mDetailAdvance;
	private SpinnerButton MBTWheels;
	EditText mDetailBalanceDue;
	LinearLayout mDetailAn;
	LinearLayout mDetailsFw1;
	LinearLayout mDetailsFw2;
	TextView mSend;
	TextView mReSend;
	TextView mCompleteOrder;//完成工单
	TextView mDetailsNav;
	TextView mPayanothertext;
	TextView mToGetGoods2;//出发去取货
	ImageView mOrderDetailHead;
	ImageView mOrderDetailCallPhone;
	
	TextView mGDetailName;
	TextView mOrderDetailProject;
	TextView mOrderDetailAddress;
	TextView mShowStatus;
	TextView mShowTrueStatus;
	TextView tvConfirmPayButton;
	private LinearLayout mTitleLayout;
	LinearLayout runningFeeLayout;
	EditText mDetailRuningFee;
	private TextView tvConfirmPayAmaount;
	private TextView attentionText;
	 
	/**
	 * These flags are static, so they outlive any one activity instance; onCreate resets all
	 * three, and refreshStatus reads them to pick the status text.
	 */
	static boolean ifPreDone=false;
	static boolean isSucceed=false;
	static boolean ifStartServiceClick=false;
	
	private LocationClient mLocationClient;
	private BaiduLocationListener myListener;
	private String latitudeText,longitudeText;//定位到的数据
	private String city;
	
	String orderId;
	String baseUrl;
	String orderRemark;
	String customerName;
	String addressDetail;
	String projectName;
	String orderStatus;
	String payType;
	String payAmount;
	String orderNote;
	String serviceTime;
	String errandsFee;
	String payVoucher;
	String payRest;
	String customerAddress;
	double orderLatitude;
	double orderLongitude;
	double currentLongitude;
	double currentLatitude;
	String customerPhone;
	//拨打电话
	String callText;
	/**
	 * Both counters start at 0, and nothing in this class reads or writes them.
	 */
	int pageState=0;
	int defaultState=0;
	private boolean ifOverDone=false;
	int paymentType = 1;
	boolean startService=false;
	/**
	 * Set true when a WeChat payment is in progress; onResume then calls handlePayResult, which
	 * sets it back to false so the result is handled once.
	 */
	boolean isPay = false;
    double totalAmount;
    /**
     * Payment flow serial number; onClick only starts a payment when it is non-null, and both
     * requestPayData and checkInsteadOrder send it.
     */
    String inFlowSn;
    double payAmountValue;
    int totalFee;
    /**
     * Sent as the "body" parameter of the payment pre-data request.
     */
    private String payBody = "代付金额";
    int payState = 1;
    boolean isSending = false;
    //wxAPI
    IWXAPI api;
	ToastHelper tipDialog;
	UserInfoPrefs driverSession;
	private TextView dialogOkButton;
	private TextView dialogCancelButton;
    private TextView dialogContent;
    //关闭弹窗
    public Dialog mdialog;
    public Dialog rdialog;//拒绝
    public Dialog amdialog;//修改费用。
	
	/**
	 * One xUtils client shared by fetchOpenKey and dialPhone; the cookie store that dialPhone sets
	 * on it stays for every later send.
	 */
	HttpUtils httpClient = new HttpUtils();

	/**
	 * Each listener is built once, with this activity, and the same instance is attached wherever
	 * that action is offered.
	 */
	private View.OnClickListener datialOrderListener = new ConfirmPayListener(this);
	private View.OnClickListener nevgitionLisner = new NavigateCloseListener(this);
    /**
     *弹出框的监听事件
     */
    private View.OnClickListener dialogcloseOrderListener = new DialogButtonListener(this);
	private View.OnClickListener dialogrejectOrderListener = new SecondDialogButtonListener(this);
    /*
     * 确定修改服务费
     * **/
    private View.OnClickListener dialogupdateOrderListener = new AmountDialogListener(this);
    /*
    发送服务费  发送尾款
    * */
    private View.OnClickListener sendListener = new SendListener(this);
    /*续单处理*/
    private View.OnClickListener resendListener = new RetryClickListener(this);
	private View.OnClickListener getgoodsListener = new GetGoodsListener(this);
	View.OnClickListener completeOrderListener = new CompleteOrderListener(this);
	/**
	 * The heartbeat Runnable is given this activity, and uiHandler is the handler it can post UI
	 * updates to.
	 */
	private Runnable initRunnable = new HeartbeatThread(this);
	private Thread heartbeat;
	Handler uiHandler = new RefreshHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_details);
        getWindow().setBackgroundDrawable(null);
		//微信支付
        api = WXAPIFactory.createWXAPI(this, null);
        // The app has to be registered with WeChat before any payment request made through api can
        // be handled.
        api.registerApp("YOUR_WX_APP_ID");
		tipDialog=new ToastHelper(this);
		driverSession=UserInfoPrefs.getInstance(this);
		// The launching intent must carry a bundle under "result"; if it does not, oDetails is
		// null and the next line throws NullPointerException.
		Bundle oDetails = this.getIntent().getBundleExtra("result");
		orderId = oDetails.getString("orderid");
		/*
		 * 初始化控件
		 * **/
		mBackView=(LinearLayout)findViewById(R.id.llBackView);
		mBackView.setOnClickListener(new BackClickListener(this));
		mMoreImage=(ImageView)findViewById(R.id.ivTitleMore_image);
		mMoreImage.setOnClickListener(new MoreClickListener(this));
		mOrderDetails=(LinearLayout)findViewById(R.id.llOrderDetails);
		mDetailsPayType=(TextView)findViewById(R.id.tvDetailsPayType);
		mDetailsAmount=(TextView)findViewById(R.id.tvDetailsAmount); 
		mDetailsErrandsFee=(TextView)findViewById(R.id.tvDetailsErrandsFee); 
		mDetailsVoucher=(TextView)findViewById(R.id.tvDetailsVoucher); 
		mDetailsPay=(TextView)findViewById(R.id.tvDetailsPay); 
		mDetailAdvance=(EditText)findViewById(R.id.etDetailAdvance);
		MBTWheels=(SpinnerButton)findViewById(R.id.sbDetailTime);
		mDetailBalanceDue=(EditText)findViewById(R.id.etDetailBalanceDue);
		mDetailAn=(LinearLayout)findViewById(R.id.llDetailAdvance);
		runningFeeLayout=(LinearLayout)findViewById(R.id.llDetailRuningFee);
		mDetailsFw1=(LinearLayout)findViewById(R.id.llDetailTime);
		mDetailsFw2=(LinearLayout)findViewById(R.id.llDetailBalanceDue);
		mSend=(TextView)findViewById(R.id.tvSend);
		mSend.setOnClickListener(sendListener);
		mReSend=(TextView)findViewById(R.id.tvReSend);
		mReSend.setOnClickListener(resendListener);
		mCompleteOrder=(TextView)findViewById(R.id.tvCompleteOrder);
		mDetailsNav=(TextView)findViewById(R.id.tvDetailsNav);
		mDetailsNav.setOnClickListener(nevgitionLisner);//导航，
		mPayanothertext=(TextView)findViewById(R.id.payanothertext);
		mPayanothertext.setOnClickListener(this);
		mToGetGoods2=(TextView)findViewById(R.id.tvToGetGoods);
		mToGetGoods2.setOnClickListener(getgoodsListener);
		mOrderDetailHead=(ImageView)findViewById(R.id.ivOrderDetailHead);
		mOrderDetailCallPhone=(ImageView)findViewById(R.id.ivOrderDetailCallPhone);
		mOrderDetailCallPhone.setOnClickListener(this);
		mGDetailName=(TextView)findViewById(R.id.tvGDetailName);
		mOrderDetailProject=(TextView)findViewById(R.id.tvOrderDetailProject);
		mOrderDetailAddress=(TextView)findViewById(R.id.tvOrderDetailAddress);
		mShowStatus=(TextView)findViewById(R.id.tvShowStatus);
		tvConfirmPayButton=(TextView)findViewById(R.id.trueanothertext);
		tvConfirmPayButton.setOnClickListener(datialOrderListener);
		mShowTrueStatus=(TextView)findViewById(R.id.mShowtureStatus);
		mTitleLayout=(LinearLayout)findViewById(R.id.title_indentB);
        // Every action button and input row starts hidden, so an action is offered only after code
        // sets its view visible again.
        mTitleLayout.setVisibility(View.GONE);
        runningFeeLayout.setVisibility(View.GONE);
		mSend.setVisibility(View.GONE);
		mShowTrueStatus.setVisibility(View.GONE);
		tvConfirmPayButton.setVisibility(View.GONE);
		mOrderDetails.setVisibility(View.GONE);
		mReSend.setVisibility(View.GONE);
		mCompleteOrder.setVisibility(View.GONE);
		mDetailAn.setVisibility(View.GONE);
		mDetailsFw1.setVisibility(View.GONE);
		mDetailsFw2.setVisibility(View.GONE);
		mToGetGoods2.setVisibility(View.GONE);
		mDetailsNav.setVisibility(View.GONE);
		mPayanothertext.setVisibility(View.GONE);//第一次发送完成之后的按钮
		mDetailRuningFee=(EditText)findViewById(R.id.etDetailRuningFee);
		//将时间输入框变为时间选择
		MBTWheels.setDropdown(R.layout.spinner_dropdown_items, new KeypadBinder(this));//传输布局资源并且加入监听，
		// The heartbeat starts before the order loads, so it runs for the whole life of the
		// screen.
		heartbeat = new Thread(initRunnable);
		heartbeat.start();
		// Clears flags left over from an earlier instance, since static fields are not reset when
		// a new activity is created.
		ifPreDone = isSucceed = ifStartServiceClick = false;
		// loadOrder returns at once, so refreshStatus here sees only the initial button labels,
		// not the loaded order.
		loadOrder(orderId);
		refreshStatus();
	}

	 @Override  
	 protected void onResume() {  
	   super.onResume();
        refreshStatus();
        // Coming back from the WeChat pay screen lands here; the flag makes sure the stored result
        // code is processed only after a payment was started.
        if (isPay) {
            handlePayResult();
        }
	 }
	@Override
	protected void onStop() {
		super.onStop();
		// mLocationClient exists only after startLocation has run, so the null check covers
		// screens that never started location.
		if (mLocationClient != null) {
			mLocationClient.stop();
		}
	} 
	@Override
	protected void onDestroy() {
		// interrupt only sets the thread's interrupt flag; the heartbeat stops only if its
		// Runnable checks the flag or is blocked in an interruptible call.
		heartbeat.interrupt();
		super.onDestroy();
	}
	/**
	 * The dialog object is kept and reused, but its content view is set again each time, so the
	 * button views are looked up afresh; the three dialogs share the dialogContent and button
	 * fields, which point at whichever dialog was shown last.
	 */
	final void showDialog(){
        if(mdialog==null){
            mdialog = new Dialog(this,R.style.MyDialog);
        }
        mdialog.setContentView(R.layout.dialog_alert);
        // Outside touches must not dismiss it, so the driver has to answer with one of the two
        // buttons, which both go to the same listener.
        mdialog.setCanceledOnTouchOutside(false);
        mdialog.show();
        dialogContent = (TextView)mdialog.findViewById(R.id.tvDialogContent);
       
        dialogContent.setText(getResources().getString(R.string.close_order_ornot));
        dialogOkButton = (TextView)mdialog.findViewById(R.id.btnDialogOk);
        dialogCancelButton = (TextView)mdialog.findViewById(R.id.btnDialogCancel);
        
        dialogOkButton.setText("确认关闭");
        dialogOkButton.setOnClickListener(dialogcloseOrderListener);
        dialogCancelButton.setOnClickListener(dialogcloseOrderListener);
    }
	/**
	 * Same pattern as showDialog, but for handing the order back so other drivers can take it;
	 * both buttons go to dialogrejectOrderListener.
	 */
	final void showRejectOrder(){
        if(rdialog==null){
        	rdialog = new Dialog(this,R.style.MyDialog);
        }
        rdialog.setContentView(R.layout.dialog_alert);
        rdialog.setCanceledOnTouchOutside(false);
        rdialog.show();
        dialogContent = (TextView)rdialog.findViewById(R.id.tvDialogContent);
        dialogContent.setText("确认不接此单?此操作会将该订单从你的订单中消失，并转让给其他队员抢单！");
        dialogOkButton = (TextView)rdialog.findViewById(R.id.btnDialogOk);
        dialogCancelButton = (TextView)rdialog.findViewById(R.id.btnDialogCancel);
        dialogOkButton.setText("确认转发");
        dialogOkButton.setOnClickListener(dialogrejectOrderListener);
        dialogCancelButton.setOnClickListener(dialogrejectOrderListener);
    }

    /**
     * Asks the driver to confirm the goods fee and service fee before they are locked in; here the
     * Cancel-id view is labelled "确认" and the OK-id view "修改", and both go to one listener.
     */
    final void showupdateOrder(){
        if(amdialog==null){
            amdialog = new Dialog(this,R.style.MyDialog);
        }
        amdialog.setContentView(R.layout.dialog_alert);
        amdialog.setCanceledOnTouchOutside(false);
        amdialog.show();
        dialogContent = (TextView)amdialog.findViewById(R.id.tvDialogContent);
        String metaPay=mDetailBalanceDue.getText().toString();//商品费
        String runfeePay=mDetailRuningFee.getText().toString();//服务费
       
        // With 20 in the balance field and 5 in the fee field, this reads
        // "您输入的商品费为20元,服务费为5确定后将无法修改！您确认订单金额吗？".
        dialogContent.setText("您输入的商品费为"+metaPay+"元,服务费为"+runfeePay+"确定后将无法修改！您确认订单金额吗？");
        dialogOkButton = (TextView)amdialog.findViewById(R.id.btnDialogOk);
        dialogCancelButton = (TextView)amdialog.findViewById(R.id.btnDialogCancel);
        dialogCancelButton.setText("确认");
        dialogOkButton.setText("修改");
        dialogOkButton.setOnClickListener(dialogupdateOrderListener);
        dialogCancelButton.setOnClickListener(dialogupdateOrderListener);
    }
    /*修改服务费用*/
	final void editRunFee(String orderId){
		final String  url2 = AppConfig.INDEX_URL + "editrunfee";
		List<BasicNameValuePair> params2 = new ArrayList<BasicNameValuePair>();
		params2.add(new BasicNameValuePair("driver_id", driverSession.getUserId()));
		params2.add(new BasicNameValuePair("order_id", orderId));
		params2.add(new BasicNameValuePair("total_fee", mDetailRuningFee.getText().toString().trim()));
		NetworkUtils.startListRequest(new Handler(), params2, url2, 
                new ServiceFeeCallback(this));
	}
	/*关闭工单*/
	final void closeOrder(){
		final String url = AppConfig.INDEX_URL + "close_order";
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("driverid", driverSession.getUserId()));
		params.add(new BasicNameValuePair("orderid", orderId));
		NetworkUtils.startListRequest(new Handler(), params, url,
                new CloseOrderCallback(this));
	}
    /*转让工单*/
    final void resendOrder(){
        final String url = AppConfig.INDEX_URL + "resend_order";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("driverid", driverSession.getUserId()));
        params.add(new BasicNameValuePair("orderid", orderId));
        NetworkUtils.startListRequest(new Handler(), params, url,
                new TransferOrderCallback(this));
    }
	/**
	 * 刷新订单状态,根据当前订单状态显示当前界面
	 */
	final void refreshStatus(){
		//判断按钮和状态
		if (mSend.getText().toString().equals("发送")) {//查看预付款是否成功发送了？
			if (ifPreDone==true) {
				mShowStatus.setVisibility(View.VISIBLE);
				mShowStatus.setText("已发送预付款，等待确认");
			}else {
				mShowStatus.setVisibility(View.GONE);
			}
		}else if(tvConfirmPayButton.getText().toString().equals("完成")){
			if (isSucceed==true) {
				mShowTrueStatus.setVisibility(View.GONE);
				tvConfirmPayButton.setVisibility(View.GONE);
				mSend.setVisibility(View.GONE);
				mDetailsFw2.setVisibility(View.GONE);
				mDetailsNav.setVisibility(View.GONE);
			}else{
				mShowStatus.setVisibility(View.GONE);
			}
		}else if(mSend.getText().toString().equals("开始服务")){
			// A start-service click shows "服务中" and also sets startService, which records that
			// service is running.
			if (ifStartServiceClick==true) {
				mShowStatus.setVisibility(View.VISIBLE);
				mShowStatus.setText("服务中");
				startService=true;
			}else if (tvConfirmPayButton.getText().toString().equals("完成")) {
				mShowStatus.setVisibility(View.GONE);
				mSend.setVisibility(View.GONE);
			}
		}
		
	}
    /***
     * 获取openkey
     */
    final void fetchOpenKey(String tel){
        String baseUrl = AppConfig.BRIDGE_URL;
        httpClient.send(HttpRequest.HttpMethod.POST, baseUrl + "/open/key", new CallRequestCallback(this,tel));
    }
    /*
     * 拨打电话的过程
     * **/
    final void dialPhone() {
        // 构造表单数据
        RequestParams params = new RequestParams();
        params.addBodyParameter("name", "example_account");
        params.addBodyParameter("text", callText);
        httpClient.configCookieStore(NetworkTool.cookieStore);
        String baseUrl = AppConfig.BRIDGE_URL;
        httpClient.send(HttpRequest.HttpMethod.POST, baseUrl+"/open/dial", params,
                new CallStatusCallback(this));
    }

	/**
	 *发送预付款
	 */
	final void sendPrePrice(String orderID) {
		final String url = AppConfig.INDEX_URL + "sendpre2fans";
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("driverid", driverSession.getUserId()));
		params.add(new BasicNameValuePair("orderid", orderID+""));
		params.add(new BasicNameValuePair("pre_price",mDetailAdvance.getText().toString()));
		params.add(new BasicNameValuePair("time_last",MBTWheels.getText().toString()));
		NetworkUtils.startListRequest(new Handler(Looper.getMainLooper()), params,url,
                new DepositCallback(this));

	}
	/**
	 *发送尾款 driverid  orderid   over_price   
	 */
    final void sendOverPrice(String orderID) {
		final String url = AppConfig.INDEX_URL + "sendover2fans";
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("driverid", driverSession.getUserId()));
		params.add(new BasicNameValuePair("orderid", orderID+""));
		params.add(new BasicNameValuePair("over_price",mDetailBalanceDue.getText().toString()));
		NetworkUtils.startListRequest(new Handler(), params,url,
                new FullPaymentCallback(this));
	}
	/**
	 *向服务器发送开始服务及当前位置
	 * @longitude   百度地图的经度
	 * @latitude      百度地图的纬度
	 */
	private void startService(String orderID,String longitude,String latitude) {
		final String url = AppConfig.INDEX_URL + "driverstart";
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("driverid", driverSession.getUserId()));
		params.add(new BasicNameValuePair("orderid", orderID+""));
		params.add(new BasicNameValuePair("longitude",longitude));
		params.add(new BasicNameValuePair("latitude",latitude));
		NetworkUtils.startListRequest(new Handler(), params, url,
				new StartServiceCallback(this));
	}
    /**
     *获取订单详情界面的数据
     */
	final void loadOrder(String id) {
		final String url = AppConfig.INDEX_URL + "getmyorder";
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("driverid", driverSession.getUserId()));
		params.add(new BasicNameValuePair("orderid", id + ""));
		NetworkUtils.startListRequest(new Handler(), params,url,
                new OrderDetailsCallback(this));
	}
	/**
	 * 关闭时间下拉框并显示选中的时间
	 */
	final void setTime(String time) {
		MBTWheels.dismissDropdown();
		MBTWheels.setText(time);
	}
	/**
	 * 开始地图定位
	 */
	final void startLocation() {
		mLocationClient = new LocationClient(this);
		myListener = new BaiduLocationListener();
		mLocationClient.registerLocationListener(myListener);
		LocationClientOption optioni = new LocationClientOption();
		optioni.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		optioni.setCoorType("bd09ll");
		optioni.setScanSpan(30 * 1000);
		optioni.setIsNeedAddress(true);
		optioni.setNeedDeviceDirect(true);
		mLocationClient.setLocOption(optioni);
		mLocationClient.start();
		if (mLocationClient != null && mLocationClient.isStarted()) {
			mLocationClient.requestLocation();
		}
	}
	/**
	 * 解析定位结果（纬度;经度），并上报开始服务
	 */
	public void onLocationResult(String result) {
		if (result == null)
			return;
		try {
			String str[] = result.split(";");
			latitudeText = str[0];
			longitudeText = str[1];
			startService(orderId,longitudeText,latitudeText);
			// Stopping after the first parsed fix means one start-service report per startLocation
			// call, even though the scan span would keep fixes coming.
			if (mLocationClient != null) {
				mLocationClient.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back press that is not a key repeat returns result code 2 to the caller and finishes;
		// every key, back included, returns false.
		if(keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0)
		{
			setResult(2);
			finish();
		}
		return false;
	}

    /**
     * Asks for the cash status of this order for the current driver; the answer goes to
     * CashStatusCallback.
     */
    final void checkCashStatus() {
        final String g1 = AppConfig.INDEX_URL + "get_cash_status";
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("driverid", driverSession
                .getUserId()));
        params.add(new BasicNameValuePair("order_id", orderId));
        NetworkUtils.startListRequest(new Handler(), params, g1,
                new CashStatusCallback(this));
    }

    /**
     * Registers this driver against the order under the driver_instead_add endpoint; the answer
     * goes to AmountCallback.
     */
    final void addInsteadDriver() {
        final String addURL = AppConfig.INDEX_URL + "driver_instead_add";
        List<BasicNameValuePair> params2 = new ArrayList<BasicNameValuePair>();
        params2.add(new BasicNameValuePair("driverid", driverSession
                .getUserId()));
        params2.add(new BasicNameValuePair("order_id", orderId));
        NetworkUtils.startListRequest(new Handler(), params2, addURL,
                new AmountCallback(this));
    }

    /**
     * total_fee is sent as the plain integer in totalFee, for example 1250 becomes "1250", and
     * body is the fixed payBody text.
     */
    private void requestPayData() {
        String g1 = AppConfig.INDEX_URL + "driver_android_predata";
        List<BasicNameValuePair> params2 = new ArrayList<BasicNameValuePair>();
        params2.add(new BasicNameValuePair("driver_id", driverSession.getUserId()));
        params2.add(new BasicNameValuePair("in_flow_sn", inFlowSn));
        params2.add(new BasicNameValuePair("body", payBody));
        params2.add(new BasicNameValuePair("total_fee", totalFee + ""));
        NetworkUtils.startListRequest(new Handler(), params2, g1, new PrePayDataCallback(OrderDetails.this));
    }
    /**
     * Asks the server about the payment flow in inFlowSn; it runs only after WeChat reports code
     * "0".
     */
    private void checkInsteadOrder() {
        String getRTC = AppConfig.INDEX_URL + "check_instead_order";
        final List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("driver_id", driverSession.getUserId()));
        params.add(new BasicNameValuePair("in_flow_sn", inFlowSn));
        NetworkUtils.startListRequest(new Handler(), params, getRTC, new PayResultCallback(OrderDetails.this));
    }

    // 根据微信支付返回码处理结果，然后重置返回码
    private void handlePayResult() {
        String code = driverSession.getWxErrCode();
        if (code.equals("0")) {
            checkInsteadOrder();
        } else if (code.equals("-1")) {
            tipDialog.showToast(OrderDetails.this, "支付失败，请您重试下");
        } else if (code.equals("-2")) {
            tipDialog.showToast(OrderDetails.this, "您取消了本次支付");
        }
        driverSession.setWxErrCode("1");
        isPay = false;
    }

    @Override
    public void onClick(View v) {
		switch(v.getId()){ 
		case R.id.payanothertext:
            if (inFlowSn != null) {
                requestPayData();
            }
            break;
		case R.id.ivOrderDetailCallPhone:
            fetchOpenKey(customerPhone);
            break;
		}
	}
	/**
	 * 监听百度地图的回调
	 *
	 */
	private class BaiduLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				StringBuffer sb = new StringBuffer(256);
				sb.append("\nlatitude : ");
				sb.append(location.getLatitude());
				sb.append("\nlontitude : ");
				sb.append(location.getLongitude());

				// currentLongitude and currentLatitude keep the last fix as doubles, while
				// onLocationResult gets the same values as text.
				currentLongitude = location.getLongitude();
				currentLatitude = location.getLatitude();
				onLocationResult(location.getLatitude() + ";"
						+ location.getLongitude());
			}
		}
	}

}
