/*
 * Shows either wallet information or a help question-and-answer screen in one activity, chosen by
 * an intent extra. onCreate binds the views first and then calls initData, because initData
 * rewrites the title and both requests read the user id from sessionManager. Each branch POSTs
 * driver_id to a server endpoint with an AboutWalletRequestCallback, and parseQuestions turns a
 * help response into question/answer items. A loading dialog is shown during initViews and is not
 * dismissed in this class.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quavarix.soutantivy.adapter.ExpandableWalletAdapter;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.AboutWalletInfo;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.view.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 钱包中  关于钱包、问题帮助 界面
 */
public class Aboutwallet extends Activity{
	
	/** 返回箭头 */
	private LinearLayout backLayout;
	
	/** 右上角文字 */
	private TextView rightTitleText;
	
	/**
	 * Title bar text; initViews sets "关于钱包", and initData replaces it only on the help branch.
	 */
	private TextView titleText;
	
	private HttpUtils httpClient = new HttpUtils();
	
	/** 下拉视图 */
	ExpandableListView expandableListView;
	
	/** 下拉适配器 */
	ExpandableWalletAdapter adapter;
	
	/** 下拉视图父标题 */
	ArrayList<String> titleList;
	
	/** 下拉视图子标题 */
	ArrayList<String> secondTitleList;
	
	/** 下拉视图、内容 */
	ArrayList<ArrayList<String>> childTitleList;
	
	/**  问题帮助   数据集合*/
	List<AboutWalletInfo> questionItems;
	/** 加载中对话框 */
	ToastHelper loadingDialog;
	
	/** 用户信息 */
	private UserInfoPrefs sessionManager;
	
	Dialog dialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_wallet);
		
	
		initViews();
		// 初始化要展示的数据
		initData();
	}
	
	/**
	 * 初始化要展示的数据
	 */
	private void initData() {
		// 父数据
		titleList = new ArrayList<String>();
		// 子数据内容
		childTitleList = new ArrayList<ArrayList<String>>();
		// 子数据标题
		secondTitleList = new ArrayList<String>();
		
		// Only an extra under key "123" equal to "question" selects help; a missing intent, a
		// missing extra or any other value falls through to the wallet data. For example, an extra
		// of "question" sets the title to "问题帮助" and calls requestProblemHelp.
		Intent intent = getIntent();
		// 问题帮助
		if (intent != null && "question".equals(intent.getStringExtra("123"))) {
			
			titleText.setText("问题帮助");
			// 加载问题帮助数据
			requestProblemHelp();
			
		} else {
			// 加载关于钱包数据
			requestBalanceAssistant();
		}
		
	}
	
	/**
	 * 初始化
	 */
	private void initViews() {
		dialog=DialogUtils.createLoadingDialog(this,"");
		dialog.show();
		// 用户信息
		sessionManager = sessionManager.getInstance(this);
		loadingDialog = new ToastHelper(this);
		
		rightTitleText = (TextView) findViewById(R.id.title_withdraw);
		rightTitleText.setText("     ");
		titleText = (TextView) findViewById(R.id.wallTitle);
		titleText.setText("关于钱包");
		backLayout = (LinearLayout) findViewById(R.id.llBackView);
		backLayout.setOnClickListener(backClickListener);
		expandableListView = (ExpandableListView) findViewById(R.id.about_wallet_expandable_listview);
		expandableListView.setGroupIndicator(null);
	}
	
	/**
	 * Built as a field initializer at construction, so it already exists when initViews attaches
	 * it to the back arrow.
	 */
	View.OnClickListener backClickListener = new FinishClickListener(this);
	

	/**
	 * 请求 关于钱包数据
	 */
	public void requestBalanceAssistant() {
		String url = AppConfig.INDEX_URL + "balance_Assistant";
		RequestParams params = new RequestParams();
		// 司机ID
		params.addBodyParameter("driver_id", sessionManager.getUserId());
		// The same callback class receives both this response and the help response.
		httpClient.send(HttpRequest.HttpMethod.POST, url, params, new AboutWalletRequestCallback(this));
	}
	
	
	/**
	 * 请求 问题帮助
	 */
	public void requestProblemHelp(){
		String url = AppConfig.INDEX_URL + "problem_help";
		RequestParams params = new RequestParams();
		// 司机ID
		params.addBodyParameter("driver_id", sessionManager.getUserId());
		httpClient.send(HttpRequest.HttpMethod.POST, url, params, new AboutWalletRequestCallback(this));
	}
	/**
	 * 解析 问题帮助list
	 *
	 * @param jsonDataStr2 请求问题帮助返回的String字符串
	 * @return 解析结果
	 */
	final List<AboutWalletInfo> parseQuestions(String jsonDataStr2) {
		// A new local list that shadows the questionItems field; the field is not changed here.
		List<AboutWalletInfo> questionItems = new ArrayList<AboutWalletInfo>();
		AboutWalletInfo questionItem = new AboutWalletInfo();
		try {
			
			// 服务器返回的数据
			JSONObject jsonObject2 = new JSONObject((String) jsonDataStr2);
			
			// Both values are discarded, but getString throws JSONException when a key is missing,
			// which skips the loop and returns an empty list.
			jsonObject2.getString("rt");
			jsonObject2.getString("error");
			
			// 数据集合
			JSONArray jsonArray2 = (JSONArray) jsonObject2.get("data");
			
			 // Each element must hold "Question" and "Answer" strings; if one lacks either, the
			 // exception stops the loop and the items parsed before it are still returned.
			 for(int j = 0;j<jsonArray2.length();j++){
				 JSONObject jsonObject22 = (JSONObject) jsonArray2.get(j);
				 String Question = jsonObject22.getString("Question");
				 String Answer = jsonObject22.getString("Answer");
				 questionItems.add(new AboutWalletInfo(Question,Answer));
			 }
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return questionItems;
	}

	

	
}
