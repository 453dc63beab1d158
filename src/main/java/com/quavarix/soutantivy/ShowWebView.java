/*
 * Shows the server page at INDEX_URL plus sousou_yingyong in a WebView, under a fixed title, and
 * offers a confirmation dialog before a customer-service call. onCreate binds the views and
 * listener before loading, because loadHomePage uses webView. One click listener serves both the
 * back bar and the web container. showCallDialog reuses a single Dialog and fills a freshly
 * inflated layout on each call.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavarix.soutantivy.config.AppConfig;

public class ShowWebView extends Activity {
    private WebView webView;

    private LinearLayout webContainer;

    /* User interface elements */
    private LinearLayout backView;
    private TextView titleView;// 标题栏文字
    private TextView rightTitleView; // 右侧文字

    /* Dialog utilities */
    public Dialog dialog;
    private TextView dialogContent;
    private TextView cancelButton;
    private TextView okButton;

    /**
     * Built during field initialization with this activity, so it exists before initViews attaches
     * it.
     */
    View.OnClickListener backClickListener = new ShowWebViewClickListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_web_veiew);
        initViews();
        loadHomePage();

    }

    private void loadHomePage() {
        String index_url = AppConfig.INDEX_URL + "sousou_yingyong";
        this.webView.loadUrl(index_url);
    }

    private void initViews() {
        this.webView = (WebView) findViewById(R.id.show_webview);
        this.webContainer = (LinearLayout) findViewById(R.id.show_webview_ll);
        this.backView = (LinearLayout) findViewById(R.id.llBackView);
        this.titleView = (TextView) findViewById(R.id.wallTitle);
        this.rightTitleView = (TextView) findViewById(R.id.title_withdraw);

        this.titleView.setText("关于抢客");
        // An empty string leaves the right side of the title bar blank.
        this.rightTitleView.setText("");

        this.backView.setOnClickListener(backClickListener);
        this.webContainer.setOnClickListener(backClickListener);
    }

    /**
     * 拨打客服电话对话框确认操作
     */
    final void showCallDialog() {
        // Made once and reused; later calls only replace its content view.
        if (dialog == null) {
            this.dialog = new Dialog(this, R.style.MyDialog);
        }
        LinearLayout dialogLinearLayout = (LinearLayout) LayoutInflater
                .from(this).inflate(R.layout.dialog_alert, null);
        this.dialog.getWindow().setContentView(dialogLinearLayout);
        // With both off, neither an outside touch nor the back key closes the dialog.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setCancelable(false);
        this.dialog.show();

        // 对话框内容
        this.dialogContent = (TextView) this.dialog.findViewById(R.id.tvDialogContent);
        this.okButton = (TextView) this.dialog.findViewById(R.id.btnDialogOk); // 对话框确认
        this.cancelButton = (TextView) this.dialog.findViewById(R.id.btnDialogCancel); // 对话框取消


        dialogContent.setText("010-12345678");
        okButton.setText("呼叫");
        cancelButton.setText("取消");

        // New listeners are attached on each call because the buttons are new views each time.
        cancelButton.setOnClickListener(new ShowWebViewCancelListener(this));
        okButton.setOnClickListener(new ShowWebViewCallListener(this));
    }
}
