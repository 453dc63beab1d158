/*
 * Shows how much the user may still invoice, fetched from the server whenever the screen is
 * created or resumed, above a web page of invoicing rules. The InvoiceMoneyRequest reports to
 * onRequestSuccess. That method stores the amount and the switch status in fields, and onClick
 * reads those fields to decide whether to open the expense list. The activity adds itself to
 * ActivityStack during setup and removes itself in onDestroy.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.config.ApiConfig;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.http.request.InvoiceMoneyRequest;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.utils.ActivityStack;
import com.quavarix.soutantivy.view.ActivityHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DebitNoteActivity extends Activity implements View.OnClickListener,
        RequestCallback {

    /**
     * 开票主页 设置界面
     */
    LinearLayout backLayout;
    TextView titleText;
    TextView rightTitle;
    TextView debitNoteNumText;
    RelativeLayout invoiceEntryLayout;
    ImageView invoiceButtonImage;
    WebView webView;

    /**
     * 获取可开发票数量
     */
    InvoiceMoneyRequest invoiceMoneyRequest;
    /**
     * 用户信息
     */
    UserInfoPrefs userInfo;
    /**
     * 可开发票钱数量
     */
    String accountPrice;
    /**
     * 发票开关状态
     */
    String invoiceStatus;
    /**
     * 提示
     */
    ActivityHelper toastDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debitnote_activity);
        // The views must exist before the request is sent, because the response handler writes
        // into debitNoteNumText.
        initViews();
        loadInvoiceMoney();
    }

    private void initViews() {
        // 添加界面
        ActivityStack.activities.add(this);

        toastDialog = new ActivityHelper(this);

        userInfo = UserInfoPrefs.getInstance(this);

        // 左上角返回按钮
        backLayout = (LinearLayout) findViewById(R.id.llBackView);

        titleText = (TextView) findViewById(R.id.wallTitle);
        titleText.setText("发票");

        rightTitle = (TextView) findViewById(R.id.title_withdraw);
        rightTitle.setText("开票记录");

        debitNoteNumText = (TextView) findViewById(R.id.debit_note_tv_num);

        invoiceEntryLayout = (RelativeLayout) findViewById(R.id.woyaokaifapiao_rl);

        invoiceButtonImage = (ImageView) findViewById(R.id.woyaokaifapiao_img);

        webView = (WebView) findViewById(R.id.debit_note_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setOnLongClickListener(new WebViewLongClickListener(this));
        // The rules page is the H5 base URL with "piao_rule" appended, and it runs with JavaScript
        // enabled.
        webView.loadUrl(ApiConfig.H5_BASE_URL + "piao_rule");

        // 点击事件
        backLayout.setOnClickListener(this);
        rightTitle.setOnClickListener(this);
        invoiceEntryLayout.setOnClickListener(this);
        invoiceButtonImage.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The amount is fetched again each time the screen comes back to the front, such as after
        // returning from the screens it opens. On first start this also runs right after the call
        // in onCreate.
        loadInvoiceMoney();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.woyaokaifapiao_rl:
                // Nothing happens until a response has set accountPrice. After that, "50" or more
                // opens the expense list and "49.9" shows the minimum-amount message.
                if (!TextUtils.isEmpty(accountPrice)) {
                    if (Double.parseDouble(accountPrice) >= 50) {
                        Intent intentExpensecalendarActivity = new Intent(DebitNoteActivity.this, ExpensecalendarActivity.class);
                        startActivity(intentExpensecalendarActivity);
                    } else if (Double.parseDouble(accountPrice) < 50) {
                        toastDialog.show(this, "发票额度不得低于50元");
                    }
                }
                break;
            case R.id.title_withdraw:
                Intent intentMain = new Intent(DebitNoteActivity.this, MakeOutAnInvoiceActivity.class);
                startActivity(intentMain);
                break;
            case R.id.woyaokaifapiao_img:
                // The image checks only the status switch, not the amount. "1" opens the expense
                // list and "0" shows the not-enough message. Any other value, including the empty
                // string from a missing field, does nothing.
                if ("1".equals(invoiceStatus)) {
                    Intent intentWebView = new Intent(DebitNoteActivity.this, ExpensecalendarActivity.class);
                    startActivity(intentWebView);
                } else if ("0".equals(invoiceStatus)) {
                    toastDialog.show(this, "可开发票额度不足");
                }
                break;
            // 返回按钮
            case R.id.llBackView:
                DebitNoteActivity.this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取可开发票数量
     */
    private void loadInvoiceMoney() {
        // A new request object is built on every call, and the field then refers to the newest
        // one.
        invoiceMoneyRequest = new InvoiceMoneyRequest("H5wallet/auth_get_invoice_moeny", this, RequestCode.InvoiceMoney, this);
        invoiceMoneyRequest.execute();
    }

    @Override
    public void onRequestSuccess(String result, RequestCode requestCode) {
        if (RequestCode.InvoiceMoney.equals(requestCode)) {
            handleInvoiceMoney(result);
        }
    }

    /**
     * On failure, the previous amount and status stay as they were.
     */
    @Override
    public void onRequestFailure(String error, RequestCode requestCode) {

    }

    /**
     * 获取可开发票数量数据处理
     */
    private void handleInvoiceMoney(String result) {
        try {
            JSONObject all = new JSONObject(result);
            JSONObject data = all.optJSONObject("data");
            // A reply without a "data" object leaves both fields and the shown number unchanged.
            if (data == null) {
                return;
            }
            // optString gives an empty string for a missing key. A missing amount therefore shows
            // "0" below, while accountPrice stays empty and tapping the entry does nothing.
            accountPrice = data.optString("account_price");
            invoiceStatus = data.optString("status");
            if (accountPrice != null && !"".equals(accountPrice)) {
                debitNoteNumText.setText(accountPrice);
            } else {
                debitNoteNumText.setText("0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        ActivityStack.activities.remove(this);
        super.onDestroy();
    }
}
