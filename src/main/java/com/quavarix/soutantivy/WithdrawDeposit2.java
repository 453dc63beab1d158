/*
 * Withdrawal form for an account, a payee name and an amount, with the withdrawable balance passed
 * in as the "format" extra. onCreate either asks is_withdrawals whether a withdrawal is allowed
 * today or greys out the next button, depending on a DateUtils.getDate() check. A real-name check
 * started by checkRealName validates the form and calls submitWithdraw, and the WithDraw reply
 * ends in either a success dialog or a failure toast. The IsWithDraw, IsRealNmae and WithDraw
 * replies all arrive in onRequestResult, told apart by their RequestCode, and share the status
 * field.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.quavarix.soutantivy.net.RequestCodeCallback;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.http.request.IsRealNameRequest;
import com.quavarix.soutantivy.http.request.IsWithdrawRequest;
import com.quavarix.soutantivy.http.request.WithdrawRequest;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.DateUtils;
import com.quavarix.soutantivy.view.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawDeposit2 extends Activity implements RequestCodeCallback {
    // 提现存款
    private LinearLayout backLayout;
    private TextView titleView;
    // 提现详情
    private TextView withdrawTitleView;
    // 我的银行账户
    private TextView withAccountHint;
    // 支付宝账号
    EditText payAccountEdit;
    // 收款人账号
    EditText payeeAccountEdit;
    // 提现金额
    EditText withAccountEdit;
    // 下一步
    TextView nextButton;

    // 完成，
    private TextView dialogOkButton;
    private TextView rulesView;
    // 成功对话框
    public Dialog successDialog;
    // 提现状态对话框
    PopupWindow popupWindow;
    private ImageView popupImage;
    private TextView popupText;
    private TextView popupYesView;
    private TextView popupNoView;
    private TextView hintView;

    private Intent intent;
    /**
     * Withdrawable balance as text from the caller; when missing or empty it becomes "0.00" before
     * it is parsed into amount.
     */
    String format;

    private int count;

    private String mTag;
    private TextView dialogContentView;
    // 对用户信息进行操作，获取当前用户id
    private UserInfoPrefs userManager;
    // Toast
    ToastHelper toaster;
    HttpUtils httpClient = new HttpUtils();
    // 判断提现状态可否提现
    private IsWithdrawRequest checkRequest;
    // 提现请求
    private WithdrawRequest withdrawRequest;
    private IsRealNameRequest realNameRequest;
    // 可提现余额
    private Double amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdrawdeposit);
        initViews();
        // 判断提现状态，请求数据
        if (DateUtils.getDate().equals("")) {
            checkCanWithdraw();
        } else {
            nextButton.setFocusable(false);
            nextButton.setClickable(false);
            nextButton.setBackgroundResource(R.drawable.click_solid_false);
        }
        // 接收传坑的参数
        intent = getIntent();
        format = intent.getStringExtra("format");
        if (format == null || "".equals(format)) {
            format = "0.00";
        }
        // format must be numeric here; e.g. "12.50" gives 12.5.
        amount = Double.parseDouble(format);
        if (amount > 1) {
            withAccountEdit.setHint(format+"");
        } else {
            withAccountEdit.setHint("当前余额不支持提现");
        }

        // Clicks stay off after onCreate whichever branch ran above, and this class itself never
        // sets them back to true.
        nextButton.setFocusable(false);
        nextButton.setClickable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The hint choice is repeated on each resume from the stored amount; format is not parsed
        // again.
        if (amount > 1) {
            withAccountEdit.setHint(format+"");
        } else {
            withAccountEdit.setHint("当前余额不支持提现");
        }
    }

    /**
     * 提交数据去判断实名认证
     */
    final void checkRealName() {
        // The reply comes back through onRequestResult with RequestCode.IsRealNmae.
        realNameRequest = new IsRealNameRequest(
                "", this, RequestCode.IsRealNmae);
        realNameRequest.setDriverId(userManager.getUserId());
        realNameRequest.sendPost();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        userManager = UserInfoPrefs.getInstance(WithdrawDeposit2.this);
        toaster = new ToastHelper(this);
        // 返回首页
        backLayout = (LinearLayout) findViewById(R.id.llBackView);
        // 提现规则
        rulesView = (TextView) findViewById(R.id.tixian_guize);
        // 提现规则下划线
        rulesView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // 标题
        titleView = (TextView) findViewById(R.id.wallTitle);
        titleView.setText("");
        // 提现详情
        withdrawTitleView = (TextView) findViewById(R.id.title_withdraw);
        // 我的银行账户
        withAccountHint = (TextView) findViewById(R.id.with_account_hint);
        withdrawTitleView.setVisibility(View.VISIBLE);
        withdrawTitleView.setText("");
        withdrawTitleView.setOnClickListener(clickListener);
        // 支付宝账号
        payAccountEdit = (EditText) findViewById(R.id.pay_account_et);
        // 收款人账号
        payeeAccountEdit = (EditText) findViewById(R.id.payee_account_et);
        // 提现金额
        withAccountEdit = (EditText) findViewById(R.id.with_account_et);
        nextButton = (TextView) findViewById(R.id.next_account_view);
        rulesView.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);
        backLayout.setOnClickListener(clickListener);
    }

    @Override
    public void onRequestResult(String resultString, RequestCode typeCode) {
        // Each reply is routed by the code its request was created with.
        if (typeCode == RequestCode.WithDraw) {// 提现接口
            Log.e("", "提现result----------" + resultString);
            if (resultString != null) {
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String cd = jsonObject.getString("");
                    // The success dialog appears only when the reply parses and its first value is
                    // "1". A null reply, bad JSON or any other value skips the return and reaches
                    // the failure toast.
                    if (cd.equals("1")) {
                        showSuccessDialog();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            toaster.show(this, "提现失败");
        } else if (typeCode == RequestCode.IsRealNmae) {// 是否实名认证
            Log.e("", "是否实名认证----------" + resultString);
            try {
                JSONObject jsonObject = new JSONObject(resultString);
                String cd = jsonObject.getString("");
                String err = jsonObject.getString("error");
                JSONObject object2 = jsonObject.getJSONObject("data");
                // 状态
                status = object2.getString("status");

                // Status 0 shows an under-review toast, 1 validates and submits, 2 opens the
                // verify popup, and 3 opens the amount-too-large popup. Other values do nothing.
                if ("0".equals(status)) {// 0为审核中
                    toaster.show(this, "认证信息审核中");
                } else if ("1".equals(status)) {
                    // 1为审核通过
                    double withdrawMoney = Double.parseDouble(format);
                    if ("".equals(format) || format == null || format.equals("0.00")) {
                        toaster.show(this, "");
                    } else {
                        String wa = withAccountEdit.getText().toString().trim();
                        // Every field must be filled in after trimming, and the amount must not be
                        // "0.00", before any number is parsed.
                        if (!"".equals(wa) && wa != null && !wa.equals("0.00")
                                && payAccountEdit.getText().toString().trim() != null
                                && !"".equals(payAccountEdit.getText().toString().trim())
                                && payeeAccountEdit.getText().toString().trim() != null
                                && !"".equals(payeeAccountEdit.getText().toString().trim())) {
                            double withdrawMoney1 = Double.parseDouble(wa);
                            // The amount must be at least 1 and no more than the balance. For a
                            // balance of 50: 20 submits, 60 gets the over-balance toast, and 0.5
                            // gets the must-exceed-one toast.
                            if (withdrawMoney1 >= 1
                                    && withdrawMoney >= withdrawMoney1) {
                                // 提现信息；成功后提示
                                submitWithdraw();
                            } else {
                                if (withdrawMoney < withdrawMoney1) {
                                    toaster.show(this, "");
                                } else {
                                    toaster.show(this,"金额需大于1元");
                                }
                            }
                        } else {
                            // An empty field or a "0.00" amount also ends here, with the same
                            // amount toast.
                            toaster.show(this,"金额需大于1元");
                        }
                    }
                } else if ("2".equals(status)) {
                    showVerifyPopup();
                } else if ("3".equals(status)) {
                    showAmountTooLargePopup();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (typeCode == RequestCode.IsWithDraw) {// 是否可以提现接口
            Log.e("", "是否可以提现result----------" + resultString);
            if (resultString != null) {
                Log.d("zz", "tag" + resultString);
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String cd = jsonObject.getString("");
                    // The reply is acted on only when its first value is "1". Status 0 attaches
                    // watchers to all three fields, and status 1 greys out the button and shows
                    // that today's limit has been reached.
                    if (cd.equals("1")) {
                        JSONObject object2 = jsonObject.getJSONObject("data");
                        // 状态
                        status = object2.getString("status");
                        if (status.equals("0")) {
                            nextButton.setText("");
                            payAccountEdit.addTextChangedListener(new WithdrawFormWatcherOne(this));
                            payeeAccountEdit.addTextChangedListener(new WithdrawFormWatcherTwo(this));
                            withAccountEdit.addTextChangedListener(new AmountInputWatcher(this));
                        } else if (status.equals("1")) {// 1为已申请提现，今日提现次数达上限
                            nextButton.setFocusable(false);
                            nextButton.setClickable(false);
                            nextButton.setBackgroundResource(R.drawable.click_solid_false);
                            nextButton.setText("今日提现次数已达上限");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Holds the most recent status from either the IsWithDraw or the IsRealNmae reply.
     */
    private String status;

    /**
     * 提交提现申请
     */
    final void submitWithdraw() {
        // Sends the same trimmed texts that the real-name branch validated to the "tixian"
        // endpoint.
        withdrawRequest = new WithdrawRequest(
                "tixian", this, RequestCode.WithDraw);
        withdrawRequest.setDriverId(userManager.getUserId());
        withdrawRequest.setAccount(payAccountEdit.getText().toString().trim());
        withdrawRequest.setName(payeeAccountEdit.getText().toString().trim());
        withdrawRequest.setMoney(withAccountEdit.getText().toString().trim());
        withdrawRequest.sendPost();
    }

    /**
     * 判断今日是否已经提现
     */

    private void checkCanWithdraw() {
        checkRequest = new IsWithdrawRequest(
                "is_withdrawals", this, RequestCode.IsWithDraw);
        checkRequest.setDriverId(userManager.getUserId());
        // The tag is the current time in whole seconds; integer division drops the milliseconds,
        // e.g. 12345678 ms gives 12345.
        checkRequest.setTag("" + System.currentTimeMillis() / 1000);
        checkRequest.sendPost();
    }

    /**
     * 提交后提示
     */
    final void showSuccessDialog() {
        // The dialog is built once and reused. Because the content view is set again on every
        // call, the OK button is looked up and its listener bound each time.
        if (successDialog == null) {
            successDialog = new Dialog(this,
                    R.style.MyDialog);
        }
        successDialog.setContentView(R.layout.dialog_alert1);
        successDialog.setCanceledOnTouchOutside(false);
        successDialog.show();
        dialogContentView = (TextView) successDialog
                .findViewById(R.id.tvDialogContent);
        dialogContentView.setText("提现申请成功\n预计1-7个工作日到账");

        // 完成;
        dialogOkButton = (TextView) successDialog.findViewById(R.id.btnDialogOk);
        dialogOkButton.setOnClickListener(dialogOkListener);
    }

    /**
     * 状态为2时的弹框
     */
    private void showVerifyPopup() {
        // popup
        View view = null;
        // Both popups inflate the same layout and differ only in their message text. Each call
        // replaces popupWindow with a new window whose no button uses popupNoListener and whose
        // yes button uses popupYesListener.
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = li.inflate(R.layout.activity_ordermoney_popup, null);
        popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        popupImage = (ImageView) view
                .findViewById(R.id.costdeta_popup_image);
        popupImage.setBackgroundResource(R.drawable.hint_popup);
        popupText = (TextView) view.findViewById(R.id.costdeta_popup_text);
        popupText.setText("");
        popupNoView = (TextView) view
                .findViewById(R.id.costdeta_popup_text_no);
        popupNoView.setOnClickListener(popupNoListener);
        popupYesView = (TextView) view
                .findViewById(R.id.costdeta_popup_text_yes);
        popupYesView.setText("");
        popupYesView.setOnClickListener(popupYesListener);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The window is built with WRAP_CONTENT and then widened to MATCH_PARENT, so it covers the
        // screen from the top-left corner set in showAtLocation.
        popupWindow.setHeight(LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(LayoutParams.MATCH_PARENT);

        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 提现金额超过 弹框
     */

    private void showAmountTooLargePopup() {
        // popup
        View view = null;
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = li.inflate(R.layout.activity_ordermoney_popup, null);
        popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        popupImage = (ImageView) view
                .findViewById(R.id.costdeta_popup_image);
        popupImage.setBackgroundResource(R.drawable.hint_popup);
        popupText = (TextView) view.findViewById(R.id.costdeta_popup_text);
        popupText.setText("金额过大\n请先实名认证");
        popupNoView = (TextView) view
                .findViewById(R.id.costdeta_popup_text_no);
        popupNoView.setOnClickListener(popupNoListener);
        popupYesView = (TextView) view
                .findViewById(R.id.costdeta_popup_text_yes);
        popupYesView.setText("");
        popupYesView.setOnClickListener(popupYesListener);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Same full-screen sizing as the verify popup.
        popupWindow.setHeight(LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(LayoutParams.MATCH_PARENT);

        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 弹框点击监听
     */
    private View.OnClickListener dialogOkListener = new DialogOkClickListener(this);

    /**
     * Field initializers run during construction, before onCreate, so this listener already exists
     * when initViews attaches it.
     */
    View.OnClickListener clickListener = new WithdrawClickListener(this);
    private View.OnClickListener popupNoListener = new DialogDismissClickListener(this);
    /**
     * pop跳转实名认证界面
     */
    private View.OnClickListener popupYesListener = new RealNameRedirectClickListener(this);
}
