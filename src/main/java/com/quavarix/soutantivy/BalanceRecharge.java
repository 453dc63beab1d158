/*
 * Runs the wallet recharge screen. The user picks one of five preset amounts or enters a custom
 * one, and the chosen text is kept in amountInput; showPaymentPopup then offers WeChat and Alipay
 * and shows the money field. requestRechargeOrder and requestWxPrepay post the order and WeChat
 * prepay requests, while requestZhifubaoPay posts an Alipay order and startAlipayPay signs a
 * locally built order string with privateKey and runs the payment on a new thread. Both order
 * requests dismiss the popup, so they must follow showPaymentPopup. A WeChat result is picked up
 * in onResume from the error code stored in UserInfoPrefs, and only while awaitingPayment is set.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.crypto.RsaSigner;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.view.ToastHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 钱包充值界面
 *
 */
public class BalanceRecharge extends Activity implements View.OnClickListener {
	
	/**
	 * Obtained in initViews; every request reads the user id from it, and handlePayResult reads
	 * and resets the stored WeChat code.
	 */
	UserInfoPrefs sessionManager; // 用户信息
	
	private static final int MSG_PAY_SUCCESS = 1;
	
	private static final int MSG_PAY_FAILED = 2;
	
	private LinearLayout backLayout; // 返回
	
	private TextView rightTitleText; // 右上角文字
	
	private ImageView rightTitleImage; // 右上角图片
	
	private TextView titleText; // 标题名字
	
	private TextView hintText;
	
	private LinearLayout contentLayout;
	
	/** 根布局 */
	LinearLayout rootLayout;
	
	/**
	 * Holds the chosen amount as text with a 元 suffix, for example "100元" after tapping the first
	 * tile, or free input after the custom tile clears it.
	 */
	EditText amountInput;
	
	TextView amount100View;
	
	TextView amount300View;
	
	TextView amount500View;
	
	TextView amount1000View;
	
	TextView amount2000View;
	
	/**
	 * Custom-amount tile; tapping it clears amountInput and opens the keyboard instead of writing
	 * a preset.
	 */
	TextView customAmountView;
	
	/** 默认选中面额 */
	private String selectedAmount;
	
	TextView recordNumText;

	/**
	 * Recreated on each showPaymentPopup call; requestRechargeOrder and requestZhifubaoPay dismiss
	 * it, so they must not run before a popup has been shown.
	 */
	PopupWindow paymentPopup;
	
	/** 支付宝、微信 弹窗中 付款金额 */
	private TextView popupMoneyText;
	
	/** 微信 */
	private TextView weixinOption;
	
	/** 支付宝 */
	private TextView zhifubaoOption;
	
	/** 网络请求 */
	private HttpUtils httpClient = new HttpUtils();

	/**
	 * Built non-cancelable in initViews, so the back key cannot close it; loadBalance and both
	 * order requests show it.
	 */
	Dialog loadingDialog;
	
	ToastHelper messageDialog;
	
	/**
	 * 商户id
	 */
	String partner;
	
	/**
	 * 收款账户
	 */
	String sellerId;
	
	/**
	 * 商户订单号
	 */
	String outTradeNo;
	/**
	 * 通知接口URL
	 */
	String notifyUrl;
	
	/**
	 * 商户私钥
	 */
	String privateKey;
	
	/**
	 * 支付金额，单位：元
	 */
	double money;
	
	/**
	 * 是否等待支付结果（微信)
	 */
	boolean awaitingPayment = false;
	
	private Map<Integer, String> statusMessages;
	
	Handler handler = new PaymentResultHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(null);
		
		// 微信支付
		wxApi = WXAPIFactory.createWXAPI(this, null);
		// wxApi is assigned in onCreate before any view listener is attached.
		wxApi.registerApp("YOUR_WX_APP_ID");
		setContentView(R.layout.activity_balance_recharge);
		

		// Must run before loadBalance, which shows loadingDialog and reads sessionManager, both
		// created in initViews.
		initViews();
		
		// 获取 余额信息
		loadBalance();
	}
	
	/**
	 * 初始化
	 */
	private void initViews() {
		loadingDialog = DialogUtils.createLoadingDialog(this,
				"");
		// 不能通过左下角按钮取消加载中对话框
		loadingDialog.setCancelable(false);
		
		// 用户信息
		sessionManager = UserInfoPrefs.getInstance(this);
		
		messageDialog = new ToastHelper(this);

		// 标题名字
		titleText = (TextView) findViewById(R.id.wallTitle);
		titleText.setText("充值");
		// 右上角文字
		rightTitleText = (TextView) findViewById(R.id.title_withdraw);
		rightTitleText.setVisibility(View.VISIBLE);
		rightTitleText.setText("     ");
		// 右上角图片
		rightTitleImage = (ImageView) findViewById(R.id.title_withdraw_image);
		rightTitleImage.setVisibility(View.GONE);
		// 充值记录
		recordNumText = (TextView) findViewById(R.id.my_recharge_num_tv);

		// 返回箭头
		backLayout = (LinearLayout) findViewById(R.id.llBackView);
		// 返回事件
		backLayout.setOnClickListener(this);
	

		// Preset tiles for 100, 300, 500, 1000 and 2000元 in that order, with balance_textf as the
		// custom tile; each case in onClick highlights one tile and resets the other five.
		amount100View = (TextView) findViewById(R.id.balance_texta);
		amount300View = (TextView) findViewById(R.id.balance_textb);
		amount500View = (TextView) findViewById(R.id.balance_textc);
		amount1000View = (TextView) findViewById(R.id.balance_textd);
		amount2000View = (TextView) findViewById(R.id.balance_texte);
		customAmountView = (TextView) findViewById(R.id.balance_textf);
		
		amount100View.setOnClickListener(this);
		amount300View.setOnClickListener(this);
		amount500View.setOnClickListener(this);
		amount1000View.setOnClickListener(this);
		amount2000View.setOnClickListener(this);
		customAmountView.setOnClickListener(this);

		confirmButton = (Button) findViewById(R.id.ture_balance_btn);
		// confirmClickListener is declared further down, but as a field initializer it is built at
		// construction, so it is non-null here.
		confirmButton.setOnClickListener(confirmClickListener);
		
		// --------------小键盘--------------------------------
		rootLayout = (LinearLayout) findViewById(R.id.activity_balance_recharge);
		// 点击键盘以外的空白区域，隐藏键盘。
		rootLayout.setOnTouchListener(new KeyboardHideListener(this));
		
		amountInput = (EditText) findViewById(R.id.phone_amend_edit);
		amountInput.addTextChangedListener(new LeadingZeroWatcher(this));
		amountInput.setOnFocusChangeListener(new AmountFocusListener(this));
		
		// 默认选中面额
		selectedAmount = "100元";
		// The first tile is highlighted to match the default "100元" text, so the highlighted tile
		// agrees with amountInput from the start.
		amount100View.setBackgroundResource(R.drawable.mywallet_true);
		amount300View.setBackgroundResource(R.drawable.mywallet_false);
		amount500View.setBackgroundResource(R.drawable.mywallet_false);
		amount1000View.setBackgroundResource(R.drawable.mywallet_false);
		customAmountView.setBackgroundResource(R.drawable.mywallet_false);
		amount2000View.setBackgroundResource(R.drawable.mywallet_false);
		
		amountInput.setText(selectedAmount);
	}
	
	/** 确认按钮 */
	private Button confirmButton;
	
	View.OnClickListener confirmClickListener = new RechargeClickListener(this);

	/**
	 * 选择 支付方式  弹窗
	 */
	final void showPaymentPopup() {
		// 加载popupWindow的布局文件
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// 自定义布局文件
		View popView = layoutInflater.inflate(R.layout.popupwind_mywallet,
				null);

		// WRAP_CONTENT here is overridden by the MATCH_PARENT size set just before showing, so the
		// popup fills the window.
		paymentPopup = new PopupWindow(popView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// 支付宝、微信 弹窗中 付款金额
		popupMoneyText = (TextView) popView
				.findViewById(R.id.popupwind_text_money);
		// money must already hold the amount; it prints as a double, so 100 shows as "100.0".
		popupMoneyText.setText(money + "");
		// 微信
		weixinOption = (TextView) popView.findViewById(R.id.popupwind_weixin);
		// Both option listeners are field initializers, so they exist before this popup is built.
		weixinOption.setOnClickListener(weixinClickListener);
		// 支付宝
		zhifubaoOption = (TextView) popView
				.findViewById(R.id.popupwind_zhifubao);
		zhifubaoOption.setOnClickListener(zhifubaoClickListener);
		
		// 设置点击窗口外边窗口消失
		popView.setOnTouchListener(new PopupDismissListener(this));
		
		// 設置动画效果
		paymentPopup.setAnimationStyle(R.style.PopuAnimation);
		// 设置背景灰色
		setBackgroundAlpha(0.6f);
		// 设置点击popupwindow外屏幕其它地方消失
		paymentPopup.setOutsideTouchable(true);
		// Being focusable and outside-touchable lets a touch outside the popup, or the back key,
		// dismiss it.
		paymentPopup.setFocusable(true);
		// Every way of dismissing the popup, including the dismiss() calls in the order requests,
		// restores full opacity after the 0.6 dim set above.
		paymentPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				setBackgroundAlpha(1f);
			}
		});
		paymentPopup.setHeight(LayoutParams.MATCH_PARENT);
		paymentPopup.setWidth(LayoutParams.MATCH_PARENT);
		// NO_GRAVITY with offset 0,0 anchors it at the top-left; at full size it covers the whole
		// screen area.
		paymentPopup.showAtLocation(popView, Gravity.NO_GRAVITY, 0, 0);
	}
	
	/**
	 * 点击popwindow后让外部背景变暗
	 *
	 * @param bgAlpha 透明度
	 */
	public void setBackgroundAlpha(float bgAlpha) {
		// Changes the alpha of this activity's own window, so 0.6 fades the screen behind the
		// popup and 1 restores it; FLAG_DIM_BEHIND is added on every call.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	private View.OnClickListener weixinClickListener = new ConfirmRechargeListener(this);

	/**
	 * 充值请求
	 * 
	 * @param amount2
	 *            充值金额
	 */
	final void requestRechargeOrder(final double amount2) {
		
		// 关闭弹窗
		paymentPopup.dismiss();
		// 开启加载中提示框
		loadingDialog.show();
		
		// 请求参数
		RequestParams params = new RequestParams();
		// The amount is sent as Java's double text, so 300 becomes "300.0"; the callback also
		// receives the raw double.
		params.addBodyParameter("driver_id", sessionManager.getUserId());
		params.addBodyParameter("amount", amount2 + "");
		
		String url = AppConfig.INDEX_URL + "fans_recharge_addAndroid";
		httpClient.send(HttpRequest.HttpMethod.POST, url,
				params, new RechargeOrderCallback2(this,amount2));
	}
	
	/**
	 * 微信预支付
	 */
	final void requestWxPrepay(final double amount2,String outTradeNo) {
		
		// 请求参数
		RequestParams params = new RequestParams();
		params.addBodyParameter("driver_id", sessionManager.getUserId());
		// outTradeNo here is the method parameter, not the field of the same name.
		params.addBodyParameter("in_flow_sn", outTradeNo);
		params.addBodyParameter("body", "嗖嗖抢客充值");
		// total_fee is in fen, so 12.5元 becomes 1250; the int cast drops any fraction of a fen
		// rather than rounding.
		int totalFee = (int)(amount2 * 100);
		params.addBodyParameter("total_fee",totalFee + "");

		// 获取微信充值订单请求接口
		String url = AppConfig.INDEX_URL + "wxpay_Android_predata";
		httpClient.send(HttpRequest.HttpMethod.POST, url,params, new BalanceRechargeCallback(this));
	}

	private View.OnClickListener zhifubaoClickListener = new PayClickListener(this);

	/**
	 * 支付宝 支付请求
	 * 
	 * @param amount2
	 *            交易金额
	 */
	final void requestZhifubaoPay(final double amount2) {
		
		paymentPopup.dismiss();
		
		// 开启加载中提示框
		loadingDialog.show();
		
		// 请求参数
		RequestParams params = new RequestParams();
		params.addBodyParameter("driver_id", sessionManager.getUserId());
		params.addBodyParameter("amount", amount2 + "");
		// Both fixed values are sent for every Alipay order, whatever amount2 is.
		params.addBodyParameter("amount_real", "0.2");
		params.addBodyParameter("additional", "0.2");
		
		// 获取支付宝充值订单请求接口
		String url = AppConfig.INDEX_URL + "zhifubao";
        httpClient.send(HttpRequest.HttpMethod.POST, url,
        		params, new RechargeOrderCallback(this,amount2));
	}
	
	/**
	 * 启动支付宝支付流程
	 */
	final void startAlipayPay(double amount2) {
		String subject = "嗖嗖抢客充值";
		String body = "嗖嗖抢客的充值金额";
		// Plain concatenation of the double, so 100 becomes "100.0"; this text goes into total_fee
		// and is signed.
		String total_fee = "" + amount2;
        String orderParam = buildAlipayOrderInfo(subject, body, total_fee);
        // The signature covers orderParam only; sign and sign_type are appended after signing.
        String sign = signContent(orderParam);
        try {
            /**
             * 仅需对sign 做URL编码
             */
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the raw signature is still appended without encoding.
            e.printStackTrace();
        }
        // The result has the shape
        // partner="…"&…&return_url="m.alipay.com"&sign="<encoded>"&sign_type="RSA"; only the
        // signature is URL-encoded, and the order values are left as written.
        final String payInfo = orderParam + "&sign=\"" + sign + "\"&" + getSignTypeParam();
        Runnable payRunnable = new AlipayPayRunnable(this, payInfo);
        // 在新线程中发起支付
        Thread payThread = new Thread(payRunnable);
        // The payment runs on a separate thread, off the UI thread, and nothing here waits for it
        // to finish.
        payThread.start();
    }

    /**
     * <p>
     * 函数介绍：签名方式 例如：sign_type="RSA"
     * </p>
     *
     * @return
     */
    public String getSignTypeParam() {
        // Fixed to RSA; it is appended after signing, so it is not covered by the signature.
        return "sign_type=\"RSA\"";
    }

    /**
     * <p>
     * 函数介绍：对待签名的字符串进行签名，签名的私钥为集成开发者的私钥
     * </p>
     *
     * @param content 待签名的字符串
     * @return
     */
    public String signContent(String content) {
        // Signs with the privateKey field, which must be set before startAlipayPay runs.
        return RsaSigner.sign(content, privateKey);
    }

    /**
     * 创建订单信息
     *
     * @param subject
     * @param body
     * @param price
     * @return
     */
    public String buildAlipayOrderInfo(String subject, String body, String price) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + partner + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + sellerId + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + outTradeNo + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + notifyUrl + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付完成后跳转的页面路径
        orderInfo += "&return_url=\"m.alipay.com\"";

        // Each value is wrapped in double quotes and pairs are joined with &; a null partner,
        // sellerId, outTradeNo or notifyUrl is written as the text null.
        return orderInfo;
    }

	/**
	 * 获取 余额信息
	 */
	final void loadBalance() {
		loadingDialog.show();
		
		RequestParams params = new RequestParams();
		// 用户ID
		params.addBodyParameter("driverid", sessionManager.getUserId());
		
		// This endpoint takes the id under driverid, without the underscore the other requests in
		// this class use.
		String url = AppConfig.INDEX_URL + "money_balance";
		httpClient.send(HttpRequest.HttpMethod.POST, url, params, new BalanceQueryCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		// Each preset case writes its amount text and then resets all six tile backgrounds, so
		// exactly one tile is highlighted.
		switch (v.getId()) {
			case R.id.llBackView:
				finish();
				break;
			case R.id.balance_texta: // 100元
				selectedAmount = "100元";
				applySelectedAmount();
				amount100View.setBackgroundResource(R.drawable.mywallet_true);
				amount300View.setBackgroundResource(R.drawable.mywallet_false);
				amount500View.setBackgroundResource(R.drawable.mywallet_false);
				amount1000View.setBackgroundResource(R.drawable.mywallet_false);
				customAmountView.setBackgroundResource(R.drawable.mywallet_false);
				amount2000View.setBackgroundResource(R.drawable.mywallet_false);
				break;
			case R.id.balance_textb: // 300元
				selectedAmount = "300元";
				applySelectedAmount();
				amount100View.setBackgroundResource(R.drawable.mywallet_false);
				amount300View.setBackgroundResource(R.drawable.mywallet_true);
				amount500View.setBackgroundResource(R.drawable.mywallet_false);
				amount1000View.setBackgroundResource(R.drawable.mywallet_false);
				customAmountView.setBackgroundResource(R.drawable.mywallet_false);
				amount2000View.setBackgroundResource(R.drawable.mywallet_false);
				break;
			case R.id.balance_textc: // 500元
				selectedAmount = "500元";
				applySelectedAmount();
				amount100View.setBackgroundResource(R.drawable.mywallet_false);
				amount300View.setBackgroundResource(R.drawable.mywallet_false);
				amount500View.setBackgroundResource(R.drawable.mywallet_true);
				amount1000View.setBackgroundResource(R.drawable.mywallet_false);
				customAmountView.setBackgroundResource(R.drawable.mywallet_false);
				amount2000View.setBackgroundResource(R.drawable.mywallet_false);
				break;
			case R.id.balance_textd: // 1000元
				selectedAmount = "1000元";
				applySelectedAmount();
				amount100View.setBackgroundResource(R.drawable.mywallet_false);
				amount300View.setBackgroundResource(R.drawable.mywallet_false);
				amount500View.setBackgroundResource(R.drawable.mywallet_false);
				amount1000View.setBackgroundResource(R.drawable.mywallet_true);
				customAmountView.setBackgroundResource(R.drawable.mywallet_false);
				amount2000View.setBackgroundResource(R.drawable.mywallet_false);
				break;
			case R.id.balance_texte: // 2000元
				selectedAmount = "2000元";
				applySelectedAmount();
				amount100View.setBackgroundResource(R.drawable.mywallet_false);
				amount300View.setBackgroundResource(R.drawable.mywallet_false);
				amount500View.setBackgroundResource(R.drawable.mywallet_false);
				amount1000View.setBackgroundResource(R.drawable.mywallet_false);
				amount2000View.setBackgroundResource(R.drawable.mywallet_true);
				customAmountView.setBackgroundResource(R.drawable.mywallet_false);
				break;
			case R.id.balance_textf: // 自定义...
				// The custom case clears the text instead of writing a preset; selectedAmount
				// keeps its last preset value.
				amountInput.setText("");
				amount100View.setBackgroundResource(R.drawable.mywallet_false);
				amount300View.setBackgroundResource(R.drawable.mywallet_false);
				amount500View.setBackgroundResource(R.drawable.mywallet_false);
				amount1000View.setBackgroundResource(R.drawable.mywallet_false);
				amount2000View.setBackgroundResource(R.drawable.mywallet_false);
				customAmountView.setBackgroundResource(R.drawable.mywallet_true);
				
				amountInput.requestFocus();
				// 打开键盘
				InputMethodManager imm = (InputMethodManager) amountInput.getContext()
						.getSystemService(INPUT_METHOD_SERVICE);
				// toggleSoftInput flips the keyboard state, so if the keyboard is already showing
				// this call hides it.
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				
				break;
			default:
				break;
		}
	}
	
	/**
	 * 设置选中的面额
	 */
	private void applySelectedAmount() {
		// After the preset text is written, focus is cleared and the field is marked focusable
		// again, so it stays editable for a later custom entry.
		amountInput.setText(selectedAmount);
		
		// 清除输入框焦点
		amountInput.clearFocus();
		amountInput.setFocusable(true);
	}
	
	/** IWXAPI 是第三方app和微信通信的openapi接口 */
	IWXAPI wxApi;

	/**
	 * 处理微信支付结果
	 */
	private void handlePayResult() {
		// For the stored WeChat error code, "0" shows nothing, "-1" a failure message, "-2" a
		// cancel message, and any other value nothing.
		String currencyType = sessionManager.getWxErrCode();
		if(!currencyType.equals("0")) {
			if (currencyType.equals("-1")) {
				messageDialog.showMessage(this,
						"支付失败，请您重试下");
			} else if (currencyType.equals("-2")) {
				messageDialog.showMessage(this, "您取消了本次支付");
			}
		}
		// Resetting the code to "1" and clearing awaitingPayment stops a later onResume from
		// reporting the same result again.
		sessionManager.setWxErrCode("1");
		awaitingPayment = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs only while awaitingPayment is true; it starts false, so a normal resume skips the
		// check.
		if (awaitingPayment) {
			handlePayResult();
		}
	}
}
