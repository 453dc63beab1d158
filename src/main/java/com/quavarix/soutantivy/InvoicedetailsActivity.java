/*
 * Shows one invoice's title, content, consignee, address, zip code and creation time, fetched from
 * the server by the id in the "invoice_id" extra. loadInvoice runs from onCreate and again from
 * every onResume, so the first start sends the request twice. Each response is written over the
 * same TextViews by showInvoice.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.http.request.InvoiceInfoRequest;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.view.ActivityHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoicedetailsActivity extends Activity implements View.OnClickListener, RequestCallback {
    LinearLayout backView;
    TextView titleView, withdrawTitleView;
    TextView contentView, invoiceTitleView, receiverView, addressView, postcodeView, timeView;
    InvoiceInfoRequest invoiceInfoRequest;
    UserInfoPrefs userCache;
    Dialog loadingDialog;
    ActivityHelper helper;
    /**
     * Starts empty, is replaced from the intent in onCreate, and is reused by onResume.
     */
    String invoiceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoicedetails_activity);
        initViews();
        invoiceId = getIntent().getStringExtra("invoice_id");
        loadInvoice(invoiceId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadInvoice(invoiceId);
    }

    private void initViews() {
        userCache = UserInfoPrefs.getInstance(this);
        // Created once here and reused for every load.
        loadingDialog = DialogUtils.createLoadingDialog(this, "");
        helper = new ActivityHelper(this);
		/*
         * top title
		 */
        backView = (LinearLayout) findViewById(R.id.llBackView);
        titleView = (TextView) findViewById(R.id.wallTitle);
        titleView.setText("发票详情");
        withdrawTitleView = (TextView) findViewById(R.id.title_withdraw);
        withdrawTitleView.setText("");
        contentView = (TextView) findViewById(R.id.fapiao_content_details_tv);
        invoiceTitleView = (TextView) findViewById(R.id.fapiao_title_details_tv);
        receiverView = (TextView) findViewById(R.id.fapiao_shoujianren_details_tv);
        addressView = (TextView) findViewById(R.id.fapiao_address_details_tv);
        postcodeView = (TextView) findViewById(R.id.fapiao_youbian_details_tv);
        timeView = (TextView) findViewById(R.id.fapiao_submittime_details_tv);
        backView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back view has this listener, so any click ends the screen.
        finish();
    }

    /**
     * 加载发票
     */
    private void loadInvoice(String id) {
        // The same loading dialog is shown on every load and cancelled only in onRequestSuccess.
        loadingDialog.show();
        invoiceInfoRequest = new InvoiceInfoRequest("H5wallet/invoice_info", this,
                RequestCode.InvoiceInfo, this /* Context */);
        // The request carries both the stored user id and the invoice id.
        invoiceInfoRequest.setUserId(userCache.getUserId());
        invoiceInfoRequest.setInvoiceId(id);
        invoiceInfoRequest.execute();
    }

    @Override
    public void onRequestSuccess(String json, RequestCode requestCode) {
        if (RequestCode.InvoiceInfo.equals(requestCode)) {
            loadingDialog.cancel();
            showInvoice(json);
        }
    }

    @Override
    public void onRequestFailure(String json, RequestCode requestCode) {
    }

    private void showInvoice(String data) {
        try {
            // A missing or non-object "data" ends the method and leaves the views as they were.
            JSONObject json = new JSONObject(data).optJSONObject("data");
            if (json == null) {
                return;
            }
            // optString returns an empty string for a missing key, so an absent field clears its
            // view instead of throwing.
            String invoice_title = json.optString("title");
            String invoice_content = json.optString("content");
            String address = json.optString("address");
            String zip_code = json.optString("zip_code");
            String consignee = json.optString("consignee");
            String create_time = json.optString("create_time");
            invoiceTitleView.setText(invoice_title);
            contentView.setText(invoice_content);
            receiverView.setText(consignee);
            addressView.setText(address);
            postcodeView.setText(zip_code);
            timeView.setText(create_time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
