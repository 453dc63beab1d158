/*
 * Shows a web page chosen by the "type" extra. Types "0", "1", "2", "4" and "52" load fixed paths
 * under AppConfig.INDEX_URL. Type "100" loads the "url" extra, uses the "title" extra as the
 * heading and installs WebViewShowClient. Any other or missing type loads nothing. The back bar
 * finishes the activity.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.quavarix.soutantivy.config.AppConfig;

public class WebViewShow extends Activity implements View.OnClickListener {
    private WebView webView;
    private LinearLayout backLayout;
    private TextView titleView;
    // 提现详情
    private TextView withdrawTitleView;

    private HttpUtils httpClient = new HttpUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webviewshow);
        initViews();
        // Scripts are enabled before any loadUrl, so the first page loads with them on.
        webView.getSettings().setJavaScriptEnabled(true);
        // 拿到网页消息
        Intent intent = getIntent();
        String types = intent.getStringExtra("type");
        // The literal-first equals returns false instead of throwing when the extra is absent, so
        // a null type matches no branch.
        if ("0".equals(types)) {
            webView.loadUrl(AppConfig.INDEX_URL + "sousoujoin");
            titleView.setText("");
        } else if ("1".equals(types)) {
            webView.loadUrl(AppConfig.INDEX_URL + "qiangke_version");
            titleView.setText("");
        } else if ("2".equals(types)) {
            webView.loadUrl(AppConfig.INDEX_URL + "about_we");
            titleView.setText("");
        } else if ("4".equals(types)) {
            webView.loadUrl(AppConfig.INDEX_URL + "qiangke_version");
            titleView.setText("");
        } else if ("52".equals(types)) {
            titleView.setText("");
            webView.loadUrl(AppConfig.INDEX_URL + "version_show");
        } else if ("100".equals(types)) {
            titleView.setText(intent.getStringExtra("title"));
            webView.loadUrl(intent.getStringExtra("url"));
            // Only type 100 gets WebViewShowClient; the fixed pages keep the WebView's default
            // client.
            webView.setWebViewClient(new WebViewShowClient(this));
        }
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.web_view);
        backLayout = (LinearLayout) findViewById(R.id.llBackView);
        titleView = (TextView) findViewById(R.id.wallTitle);
        withdrawTitleView = (TextView) findViewById(R.id.title_withdraw);
        // The right-hand header text is set to blanks, so no label shows there on this screen.
        withdrawTitleView.setText("     ");
        backLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBackView:
                finish();
                break;
        }
    }
}
