/*
 * Shows a titled web page chosen by the int extra type, which defaults to 0. Fixed types load
 * pages under AppConfig.INDEX_URL, type 30 loads the title and URL passed in the intent, and type
 * 2 only sets a title. loadGuideContent does all of the binding and loading, and the loading
 * dialog is cancelled once the chosen page has been requested.
 */
package com.quavarix.soutantivy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.view.ToastHelper;

/**
 * 功能：引导界面
 */

public class UserGuideActivity extends Activity implements OnClickListener{
	private TextView titleView;
	private ImageView guideImage, backImage,guideImageA,guideImageB;
	private WebView webView;
	private UserInfoPrefs userInfo;
	private Dialog loadingDialog;
	ToastHelper toastHelper;
	private HttpUtils httpClient = new HttpUtils();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userguide);
		loadGuideContent();
		setupData();
	}

	private void setupData() {

		
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void loadGuideContent() {
		loadingDialog = DialogUtils.createLoadingDialog(this, "");
		loadingDialog.show();
		this.userInfo = UserInfoPrefs.getInstance(this);

		Intent intent  = this.getIntent();
		// A missing extra gives 0, which matches no branch, so only the layout's title and an
		// empty WebView remain.
		int guideType = intent.getIntExtra("type", 0);
		titleView = (TextView) findViewById(R.id.title_tv);
		backImage = (ImageView) findViewById(R.id.back_img);
		webView = (WebView) findViewById(R.id.webview_service);
		backImage.setOnClickListener(this);

		guideImage = (ImageView) findViewById(R.id.userguide_image);
		guideImageA = (ImageView) findViewById(R.id.userguide_image_a);
		guideImageB = (ImageView) findViewById(R.id.userguide_image_b);
		// JavaScript is enabled for every type, not only the caller-supplied page.
		webView.getSettings().setJavaScriptEnabled(true);
		
		if (guideType == 11) {
			titleView.setText("使用技巧");
			webView.loadUrl(AppConfig.INDEX_URL+"use_skill");
			// This branch cancels the dialog itself; the cancel at the end of the method then
			// finds it already closed.
			loadingDialog.cancel();
		}
		else if (guideType == 2) {
			// Type 2 sets only the title and loads no page.
			titleView.setText("收费规则");
		}
		else if (guideType == 4) {
			titleView.setText("嗖嗖抢客注册协议");
			webView.loadUrl(AppConfig.INDEX_URL+"qiangke_version");
		}else if (guideType == 1) {
			titleView.setText("提现规则");
			webView.loadUrl(AppConfig.INDEX_URL+"withdraw_rule");
		}else if (guideType == 51) {
			titleView.setText("关于抢客");
			webView.loadUrl(AppConfig.INDEX_URL+"sousou_yingyong");
		}else if (guideType == 52) {
			titleView.setText("版本介绍");
			webView.loadUrl(AppConfig.INDEX_URL+"version_introduction");
		}else if (guideType == 13) {
			titleView.setText("服务协议");
			webView.loadUrl(AppConfig.INDEX_URL+"reg_html");
		}else if (guideType==30){
			// Type 30 uses the intent's title and itemUrl strings as given. The WebView also gets
			// DOM storage and a UserGuideWebClient, both set after loadUrl has been called.
			String title = intent.getStringExtra("title");
			String itemUrl=intent.getStringExtra("itemUrl");
			Log.e("whh", "title"+title+"----itemUrl"+itemUrl);
			titleView.setText(title);
			webView.loadUrl(itemUrl);
			// 这里我们进行一些视图设置的处理工作
			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);// 滚动条风格
			webView.getSettings().setJavaScriptEnabled(true);// 支持js
			webView.getSettings().setDomStorageEnabled(true);
			webView.setWebViewClient(new UserGuideWebClient(this));
		}
		// The dialog can't be cancelled by the user: every type closes it once its page is asked for.
		loadingDialog.cancel();
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_img:
			finish();
			break;
		}
	}
}
