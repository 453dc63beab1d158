/*
 * Shows a purchase screen where the user picks a quantity (0 to 999, in steps of ten or typed),
 * sees it multiplied by a unit price from the server, and pays by account balance, WeChat or
 * Alipay. loadAuthIndex fetches the unit price, balance and count; the click handlers and the text
 * watcher keep `number` and the total label in step. The pay button opens a popup. Each payment
 * option stores a pay-way code in UserInfoPrefs and calls requestBought, and onRequestSuccess
 * picks the response handler from that stored code. WeChat results are read back in onResume while
 * `flag` is set; balance results open the success or failure page directly.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.http.request.AuthBoughtRequest;
import com.quavarix.soutantivy.http.request.AuthIndexRequest;
import com.quavarix.soutantivy.crypto.RsaSigner;
import com.quavarix.soutantivy.utils.ClickFeedback;
import com.quavarix.soutantivy.view.ActivityHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyRobCustomerPowerActivity extends Activity implements
        OnClickListener, RequestCallback {
    ImageView backImage;
    TextView numTextView;// 显示用户购买的抢客数量
    TextView titleTextView;
    TextView rightTextView;
    ImageView rightImageView;
    TextView lessenTextView; // 减10
    EditText numEditText;
    TextView addTextView;// 加10
    RelativeLayout historyRelativeLayout;
    TextView totalTextView;// 总金额
    TextView payTextView;// 支付
    ActivityHelper messageTip;
    /**
     * Quantity being bought. The buttons and the text watcher keep it between 0 and 999, and
     * requestBought sends it as the purchase count.
     */
    int number = 0;
    PopupWindow pop;
    TextView popMoneyView;
    TextView weixinTextView;// 微信支付
    TextView treasureTextView; // 支付宝
    TextView balanceTextView; // 余额
    Dialog dialog, alertDialog;
    Dialog moneyDialog;
    UserInfoPrefs session;
    /**
     * Both are set from the index response as strings and stay null until it arrives. accountPrice
     * is the balance compared against the total to allow balance payment; orderPrice is the unit
     * price multiplied by number.
     */
    String accountPrice, orderPrice;
    AuthIndexRequest authIndexRequest;
    AuthBoughtRequest authBoughtRequest;
    TextView moneyTextView, aleryOkTextView, moneyOkTextView, moneyCancelTextView;

    double mAmount;

    /**
     * Alipay order parameters. handleAlipayInfo fills them from the purchase response, and
     * buildOrderInfo and signContent read them.
     */
    String privateKey, sellerId, partnerId, notifyUrl, orderSn;

    IWXAPI wxApi;

    /**
     * Set once a WeChat request has been sent, so that the next onResume reads and reports that
     * payment's result exactly once.
     */
    boolean flag = false;
    static final int TYPE_ONE = 1;
    static final int TYPE_TWO = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.buyrobcustomerpower_activity);
        // The API object is registered here, before payWechat can send a payment request through
        // it.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // findViews must run first, because initData and bindListeners use the views and helpers
        // it looks up.
        findViews();
        initData();
        bindListeners();
        // The request is asynchronous; its result arrives in onRequestSuccess with
        // RequestCode.BuyRobCustomerPower.
        loadAuthIndex();
    }

    private void initData() {
        titleTextView.setText("购买抢客权");

        // Seeds number from the quantity already in the layout's edit text, so the field and the
        // counter agree before any click.
        number = Integer.parseInt(numEditText.getText().toString().trim());

        numEditText.setSelection(numEditText.getText().length());

    }

    private void bindListeners() {
        backImage.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        rightImageView.setOnClickListener(this);
        lessenTextView.setOnClickListener(this);
        addTextView.setOnClickListener(this);
        historyRelativeLayout.setOnClickListener(this);
        payTextView.setOnClickListener(this);
        // The watcher also fires when the click handlers call setText, so typed and button changes
        // go through the same clamping and pricing.
        numEditText.addTextChangedListener(textWatcher);
    }

    TextView aleryTextView;

    /**
     * One dialog instance is reused. Its content view and listener are set again on each show, so
     * its OK button always reaches dialogClickListener.
     */
    final void showLimitDialog() {
        if (alertDialog == null) {
            alertDialog = new Dialog(BuyRobCustomerPowerActivity.this, R.style.MyDialog);
        }
        alertDialog.setContentView(R.layout.dialog_alert1);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        aleryTextView = (TextView) alertDialog.findViewById(R.id.tvDialogContent);
        aleryTextView.setText("最多可以购买999单哦");
        aleryOkTextView = (TextView) alertDialog.findViewById(R.id.btnDialogOk);
        aleryOkTextView.setOnClickListener(dialogClickListener);

    }

    /**
     * Asks the user to confirm a balance payment of unit price times number. Only this dialog's OK
     * button sends the purchase with pay way "1".
     */
    final void showMoneyDialog() {
        if (moneyDialog == null) {
            moneyDialog = new Dialog(BuyRobCustomerPowerActivity.this, R.style.MyDialog);
        }
        moneyDialog.setContentView(R.layout.dialog_mony_alert);
        moneyDialog.setCanceledOnTouchOutside(false);
        moneyDialog.show();
        moneyTextView = (TextView) moneyDialog.findViewById(R.id.tvDialogContent_money);
        if (!TextUtils.isEmpty(orderPrice)) {
            // With unit price 0.5 and 10 items, 5.0 plus the appended "0" reads " 5.00元".
            moneyTextView.setText(" " + Double.parseDouble(orderPrice) * number + "0元");
        }

        moneyOkTextView = (TextView) moneyDialog.findViewById(R.id.bTnDialogOk);
        moneyCancelTextView = (TextView) moneyDialog.findViewById(R.id.bTnDialogCancel);
        moneyOkTextView.setOnClickListener(dialogClickListener);
        moneyCancelTextView.setOnClickListener(dialogClickListener);
    }

    /**
     * 显示支付成功提示的页面
     */
    final void showPaySuccess() {
        // Strips the decimal point from the product's text and divides by ten. Example: 0.5 × 10
        // prints as "5.0", becomes "50", then 50.0 / 10 = 5.0, formatted as "5.00元". The division
        // restores the value for a product printed with one fractional digit.
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher("" + Double.parseDouble(orderPrice) * number);
        DecimalFormat df = new DecimalFormat("###.00");
        Double cha = Double.parseDouble("" + m.replaceAll("").trim());
        Intent intent = new Intent(BuyRobCustomerPowerActivity.this, RechargeSucceedActivity.class);
        intent.putExtra("success_type", "2");
        intent.putExtra("success_hit_text", "支付成功");
        intent.putExtra("success_money_text", df.format(cha / 10.00) + "元");
        startActivity(intent);
    }

    /**
     * 显示支付失败提示的页面
     */
    void showPayFailed() {
        // Formats the quantity number with two decimals; for example, 30 becomes "30.00元".
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher("" + number);
        DecimalFormat df = new DecimalFormat("###.00");
        Double cha = Double.parseDouble("" + m.replaceAll("").trim());
        Intent intent = new Intent(BuyRobCustomerPowerActivity.this, RechargeSucceedActivity.class);
        intent.putExtra("success_type", "3");
        intent.putExtra("success_hit_text", "支付失败");
        intent.putExtra("success_money_text", df.format(cha) + "元");
        startActivity(intent);
    }

    /**
     * 弹出支付方式的PopuWindow
     */
    private void showPayPopup() {

        // Builds a new popup on every call and stores it in pop, which the option listeners and
        // handleAlipayInfo later dismiss.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.buypower_pay_popuwindow, null);
        pop = new PopupWindow(layout, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        popMoneyView = (TextView)layout.findViewById(R.id.buypopwer_popupwind_text_money);

        // Nothing is written here while the index response has not yet supplied a unit price.
        if (!TextUtils.isEmpty(orderPrice)) {
            if (Double.parseDouble(orderPrice) * number > 0) {
                popMoneyView.setText(Double.parseDouble(orderPrice) * number + "0");
            } else {
                popMoneyView.setText("0");
            }
        }


        weixinTextView = (TextView) layout.findViewById(R.id.buypopwer_popupwind_weixin);
        weixinTextView.setOnClickListener(weixinListener);
        treasureTextView = (TextView) layout.findViewById(R.id.buypopwer_popupwind_zhifubao);
        treasureTextView.setOnClickListener(alipayListener);
        balanceTextView = (TextView) layout.findViewById(R.id.buypopwer_popupwind_yue);
        balanceTextView.setOnClickListener(balanceListener);

        // Balance is offered only when the total does not exceed accountPrice. With unit price 0.5
        // and 20 items the total is 10.0, so a balance of 8 greys the option out.
        // setOnClickListener above already made the view clickable, so this later
        // setClickable(false) is what leaves it disabled. When number is 0 or the price is
        // missing, neither branch runs and the layout defaults stay.
        if (number > 0 && !TextUtils.isEmpty(orderPrice)) {
            if (Double.parseDouble(orderPrice) * number > Double.parseDouble(accountPrice)) {
                balanceTextView.setFocusable(false);
                balanceTextView.setClickable(false);
                balanceTextView.setTextColor(getResources().getColor(R.color.bad_gray));
                balanceTextView.setBackgroundResource(R.drawable.button_hollow);
            } else {
                balanceTextView.setFocusable(true);
                balanceTextView.setClickable(true);
                balanceTextView.setTextColor(getResources().getColor(R.color.wallet_text));
                balanceTextView.setBackgroundResource(R.drawable.popupwind_wallet);
            }
        }

        // Returning false leaves the touch for normal handling after an outside touch dismisses
        // the popup.
        layout.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    pop.dismiss();
                }
                return false;
            }
        });

        // Restores full opacity however the popup closes, undoing the dimming applied below.
        pop.setOnDismissListener(new OnDismissListener() {
            public void onDismiss() {
                setWindowAlpha(1);

            }
        });
        // 需要设置一下此参数，点击外边可消失
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setAnimationStyle(R.style.PopuAnimation);
        setWindowAlpha(0.6f);
        pop.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        pop.setFocusable(true);
        // These full-screen sizes replace the WRAP_CONTENT size given to the constructor.
        pop.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        pop.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // 菜单窗口出现的位置
        pop.showAtLocation(layout, Gravity.NO_GRAVITY, 0, 0);

    }

    /**
     * Changes the opacity of the whole activity window. FLAG_DIM_BEHIND is added on every call,
     * including the restore to 1.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Produces key="value" pairs joined by & in a fixed order. launchAlipayPayment signs exactly
     * this string, so any change here changes the signature input. Fields not yet set by
     * handleAlipayInfo are written as the text null.
     */
    public String buildOrderInfo(String subject, String body, String price) {
        StringBuilder orderInfo = new StringBuilder();
        orderInfo.append("partner=" + "\"" + partnerId + "\"");
        orderInfo.append("&seller_id=" + "\"" + sellerId + "\"");
        orderInfo.append("&out_trade_no=" + "\"" + orderSn + "\"");
        orderInfo.append("&subject=" + "\"" + subject + "\"");
        orderInfo.append("&body=" + "\"" + body + "\"");
        orderInfo.append("&total_fee=" + "\"" + price + "\"");
        orderInfo.append("&notify_url=" + "\"" + notifyUrl + "\"");
        // 接口名称
        orderInfo.append("&service=\"mobile.securitypay.pay\"");
        // 支付类型
        orderInfo.append("&payment_type=\"1\"");
        // 参数编码
        orderInfo.append("&_input_charset=\"utf-8\"");

        orderInfo.append("&it_b_pay=\"30m\"");

        orderInfo.append("&return_url=\"m.alipay.com\"");

        return orderInfo.toString();
    }

    private void launchAlipayPayment(double amount) {
        // Subject and body are the same fixed text. The price is the server's amount in Java's
        // double-to-string form, for example "5.0".
        String orderInfo = buildOrderInfo("嗖嗖抢客购买抢客权", "嗖嗖抢客购买抢客权", "" + amount);

        // The signature covers orderInfo only, before the sign and sign_type pairs are appended.
        String encoder = signContent(orderInfo);

        try {
            // Java guarantees UTF-8 support, so the catch, which would keep the unencoded
            // signature, is not expected to run.
            encoder = URLEncoder.encode(encoder, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String signType = getSignType();
        final String payInfo = orderInfo + "&sign=" + "\"" + encoder + "\"" + "&" + signType;
        // The payment call runs on its own thread rather than the UI thread.
        Runnable payRunnable = new AlipayPayRunnable(BuyRobCustomerPowerActivity.this, payInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public String getSignType() {
        return "sign_type=" + "\"" + "RSA" + "\"";
    }

    /**
     * RSA-signs with the private key from the purchase response, so handleAlipayInfo must have
     * stored privateKey first.
     */
    public String signContent(String content) {
        return RsaSigner.sign(content, privateKey);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after payWechat sent a request. It reads the code stored in the session: "0"
        // opens the success page, "-1" and "-2" show a failure or cancellation tip, and other
        // values show nothing.
        if (flag) {
            String payCode = session.getWxErrCode();
            if (payCode.equals("0")) {
                showPaySuccess();
            } else if (payCode.equals("-1")) {
                messageTip.showTip(BuyRobCustomerPowerActivity.this, "支付失败，请您重试下");
            } else if (payCode.equals("-2")) {
                messageTip.showTip(BuyRobCustomerPowerActivity.this, "您取消了本次支付");
            }
            // Resetting the stored code and the flag stops a later resume from reporting the same
            // payment again.
            session.setWxErrCode("1");
            flag = false;
        }
        // Reloads price, balance and count every time the screen comes back, for example after
        // returning from a payment.
        loadAuthIndex();
    }

    private void findViews() {
        // The session, the callback dialog and the tip helper are created here as well as the
        // views, and later callbacks rely on them.
        session = UserInfoPrefs.getInstance(this);
        dialog = new Dialog(this);
        messageTip = new ActivityHelper(this);
        backImage = (ImageView) findViewById(R.id.title_image_left);
        numTextView = (TextView) findViewById(R.id.tv_buyrob_num);
        titleTextView = (TextView) findViewById(R.id.tvTitle);
        rightTextView = (TextView) findViewById(R.id.buyrob_right_tv);
        rightImageView = (ImageView) findViewById(R.id.buyrob_right_img);
        lessenTextView = (TextView) findViewById(R.id.buy_lessen);
        numEditText = (EditText) findViewById(R.id.buy_num);
        addTextView = (TextView) findViewById(R.id.buy_add);
        historyRelativeLayout = (RelativeLayout) findViewById(R.id.history_rl);
        totalTextView = (TextView) findViewById(R.id.tv_zong_num);
        payTextView = (TextView) findViewById(R.id.tv_go_pay);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.title_image_left:
                finish();
                break;
            case R.id.buyrob_right_tv:
                startActivity(new Intent(this, BuyExpenseRecordActivity.class));
                break;
            case R.id.buyrob_right_img:
                startActivity(new Intent(this, BuyExpenseRecordActivity.class));
                break;
            case R.id.buy_lessen:

                /**
                 * 按钮点击时的动画
                 */
                ClickFeedback.animate(v);


                // Steps down by ten but never below zero; for example, 7 becomes 0.
                if (number >= 10) {
                    number -= 10;
                } else {
                    number = 0;

                }

                // Total is unit price × number with "0" appended, e.g. 0.5 × 20 = 10.0 shown as
                // "￥10.00". Pay is enabled only for a positive total, and this is skipped while
                // the unit price is unknown.
                if (!TextUtils.isEmpty(orderPrice) && orderPrice != null) {
                    if (Double.parseDouble(orderPrice) * number > 0) {
                        totalTextView.setText("￥" + Double.parseDouble(orderPrice) * number + "0");
                        payTextView.setFocusable(true);
                        payTextView.setClickable(true);
                        payTextView.setBackgroundResource(R.drawable.click_solid_true);
                    } else {
                        totalTextView.setText("￥0");
                        payTextView.setFocusable(false);
                        payTextView.setClickable(false);
                        payTextView.setBackgroundResource(R.drawable.click_solid_false);
                    }
                }

                // setText fires textWatcher, which parses number again and rewrites the total with
                // its own rounding. The label left after the click therefore comes from
                // afterTextChanged.
                numEditText.setText(number + "");

                break;
            case R.id.buy_add:

                /**
                 * 按钮点击时的动画
                 */
                ClickFeedback.animate(v);


                // Steps up by ten within 999. For example, 985 becomes 995, while 989 or more
                // jumps straight to 999 and shows the limit dialog.
                if (number < 989) {
                    number += 10;
                } else {
                    number = 999;
                    showLimitDialog();
                }


                if (!TextUtils.isEmpty(orderPrice) && orderPrice != null) {
                    if (Double.parseDouble(orderPrice) * number > 0) {
                        totalTextView.setText("￥" + Double.parseDouble(orderPrice) * number + "0");
                        payTextView.setFocusable(true);
                        payTextView.setClickable(true);
                        payTextView.setBackgroundResource(R.drawable.click_solid_true);
                    } else {
                        totalTextView.setText("￥0");
                        payTextView.setFocusable(false);
                        payTextView.setClickable(false);
                        payTextView.setBackgroundResource(R.drawable.click_solid_false);
                    }
                }

                numEditText.setText(number + "");
                break;
            case R.id.history_rl:
                startActivity(new Intent(this, BuyHistoryActivity.class));
                break;

            case R.id.tv_go_pay:
                // Pay is reachable only when the last pricing made it clickable, that is, with a
                // positive total.
                showPayPopup();
                break;
            default:
                break;
        }

    }

    /**
     * afterTextChanged parses the typed quantity, clamps anything above 999 to 999, and prices it
     * rounded to cents. With unit price 0.5 and "15", round(750) / 100 = 7.5, shown as "￥7.5". An
     * empty field disables pay but leaves number at its previous value.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!TextUtils.isEmpty(s.toString())) {
                String ss = numEditText.getText().toString().trim();
                number = Integer.parseInt(ss);
                if (number > 999) {
                    // This setText re-enters the watcher with "999", which passes the lower
                    // branch. ss is still reset so that this outer call also prices 999.
                    numEditText.setText("999");
                    numEditText.setSelection(numEditText.getText().length());
                    totalTextView.setText("￥" + (double) Math.round(Double.parseDouble(orderPrice) * 999 * 100) / 100);
                    payTextView.setFocusable(true);
                    payTextView.setClickable(true);
                    payTextView.setBackgroundResource(R.drawable.click_solid_true);
                    number = 999;
                    ss = "999";
                }

                if (Double.parseDouble(ss) > 0) {
                    totalTextView.setText("￥" + (double) Math.round(Double.parseDouble(orderPrice) * Double.parseDouble(ss) * 100) / 100);
                    payTextView.setFocusable(true);
                    payTextView.setClickable(true);
                    payTextView.setBackgroundResource(R.drawable.click_solid_true);
                } else {
                    totalTextView.setText("￥0");
                    payTextView.setFocusable(false);
                    payTextView.setClickable(false);
                    payTextView.setBackgroundResource(R.drawable.click_solid_false);
                }
            } else {
                totalTextView.setText("￥0");
                payTextView.setFocusable(false);
                payTextView.setClickable(false);
                payTextView.setBackgroundResource(R.drawable.click_solid_false);
            }
        }
    };

    /**
     * Serves both the limit dialog and the money dialog. Their OK buttons are told apart only by
     * ID case, btnDialogOk versus bTnDialogOk.
     */
    private OnClickListener dialogClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.btnDialogOk:
                    alertDialog.dismiss();
                    break;
                case R.id.bTnDialogOk:
                    moneyDialog.dismiss();
                    // balanceListener stored pay way "1" before this dialog opened, so
                    // onRequestSuccess routes the response to handleBalanceResult.
                    requestBought("1");
                    break;
                case R.id.bTnDialogCancel:
                    moneyDialog.dismiss();

                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Each payment listener stores its code in the session before requesting, because
     * onRequestSuccess chooses the handler from that stored value and not from the request.
     */
    private OnClickListener weixinListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            pop.dismiss();
            session.setPayWay("2");
            requestBought("2");

        }
    };

    /**
     * Pay way "3" sends the response to handleAlipayInfo, which builds and launches the Alipay
     * order.
     */
    private OnClickListener alipayListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            pop.dismiss();
            session.setPayWay("3");
            requestBought("3");

        }
    };

    /**
     * Balance payment needs confirmation first, so the purchase request is sent from the money
     * dialog's OK button rather than here.
     */
    private OnClickListener balanceListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            session.setPayWay("1");
            showMoneyDialog();
            pop.dismiss();

        }
    };

    Handler handler = new PayResultHandler(this);

    // 获取抢客权首页
    private void loadAuthIndex() {
        // Creates a fresh request on each call; this activity receives its callback.
        authIndexRequest = new AuthIndexRequest("Author/auth_index", this, RequestCode.BuyRobCustomerPower, this);
        authIndexRequest.execute();
    }

    // 购买抢客权
    final void requestBought(String payway) {
        // Sends the current number and the pay-way code. The quantity is read when this runs, so
        // later edits do not change a request already sent.
        authBoughtRequest = new AuthBoughtRequest("Author/auth_bought", this, RequestCode.BuyBought, this);
        authBoughtRequest.setNumber(number + "");
        authBoughtRequest.setPayWay(payway);
        authBoughtRequest.execute();
    }

    @Override
    public void onRequestFailure(String error, RequestCode requestCode) {
        // Failures only cancel the dialog; no tip is shown.
        dialog.cancel();
    }

    @Override
    public void onRequestSuccess(String responseString, RequestCode requestCode) {
        dialog.cancel();

        if (RequestCode.BuyRobCustomerPower.equals(requestCode)) {

            handleAuthIndex(responseString);

        } else if (RequestCode.BuyBought.equals(requestCode)) { // 购买抢客权



            // The stored pay way decides the branch. If it is none of "1", "2" or "3", the
            // purchase response is ignored.
            if ("1".equals(session.getPayWay())) { // 余额支付

                handleBalanceResult(responseString);

            } else if ("2".equals(session.getPayWay())) { //微信支付

                payWechat(responseString);

            } else if ("3".equals(session.getPayWay())) {  //支付宝支付

                handleAlipayInfo(responseString);
            }
        }

    }

    /**
     * Copies the server-prepared fields under data into a PayReq and hands it to the WeChat SDK.
     * The outcome is not returned here; onResume reads it later, which is why flag is set after
     * sending.
     */
    private void payWechat(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
            PayReq req = new PayReq();
            req.appId = jsonObject1.optString("appid");
            req.partnerId = jsonObject1.optString("partnerid");
            req.prepayId = jsonObject1.optString("prepayid");
            req.packageValue = jsonObject1.optString("package");
            req.nonceStr = jsonObject1.optString("noncestr");
            req.timeStamp = jsonObject1.optString("timestamp");
            req.sign = jsonObject1.optString("sign");
            wxApi.sendReq(req);

            flag = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An rt of "1" opens the success page. Any other value, including a missing rt, opens the
     * failure page.
     */
    private void handleBalanceResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String rt = jsonObject.optString("rt");
            if ("1".equals(rt)) {
                showPaySuccess();
            } else {
                showPayFailed();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the balance and unit price from data, re-prices the current number the same way the
     * click handlers do, and shows order_num in the count label.
     */
    private void handleAuthIndex(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
            String orderNumber = jsonObject1.optString("order_num");
            accountPrice = jsonObject1.optString("account_price");
            orderPrice = jsonObject1.optString("order_price");
            if (!TextUtils.isEmpty(orderPrice) && orderPrice != null) {
                if (Double.parseDouble(orderPrice) * number > 0) {
                    totalTextView.setText("￥" + Double.parseDouble(orderPrice) * number + "0");
                    payTextView.setFocusable(true);
                    payTextView.setClickable(true);
                    payTextView.setBackgroundResource(R.drawable.click_solid_true);
                } else {
                    totalTextView.setText("￥0");
                    payTextView.setFocusable(false);
                    payTextView.setClickable(false);
                    payTextView.setBackgroundResource(R.drawable.click_solid_false);
                }
            }
            numTextView.setText(orderNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void handleAlipayInfo(String responseString) {
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            pop.dismiss();
            // data is read through optString and parsed again, so this works whether the server
            // sends data as an object or as a JSON string.
            JSONObject jsonObject1 = new JSONObject(jsonObject.optString("data"));
            // The amount charged is the server's amount, not the total shown on screen.
            double amount = jsonObject1.optDouble("amount");
            notifyUrl = jsonObject1.optString("notify_url");
            orderSn = jsonObject1.optString("order_sn");
            partnerId = jsonObject1.optString("pid");
            privateKey = jsonObject1.optString("private_key");
            sellerId = jsonObject1.optString("seller_id");
            // All Alipay fields must be stored before this call, because buildOrderInfo and
            // signContent read them.
            launchAlipayPayment(amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
