/*
 * Shows the activity centre. onCreate binds the views, then creates an empty item list and an
 * ActiveAdapter with an item-click listener, then POSTs to the activity_center endpoint with a
 * NewsListCallback that is given this activity.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quavarix.soutantivy.adapter.ActiveAdapter;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.ActiveBean;
import com.quavarix.soutantivy.view.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动中心
 */
public class ActiveActivity extends Activity {
	
	/** 返回箭头 */
	private LinearLayout backLayout;
	
	/** 右上角文字 */
	private TextView rightTitleText;
	
	/** 标题名字 */
	private TextView titleText;
	
	/** 列表 */
	ListView listView;
	
	/** 当前是否在加载中 */
	private boolean loading = false;
	
	/** 文字 */
	TextView emptyText;
	
	/** 图片 */
	ImageView imageView;
	
	/** 数据集合 */
	List<ActiveBean> activeItems;
	
	/**
	 * Created in initAdapter, which runs before requestActivities, so this adapter and activeItems
	 * exist before the request is sent.
	 */
	ActiveAdapter activeAdapter;
	
	/** 加载中对话框 */
	ToastHelper messageDialog;
	
	/** 调用后台接口类 */
	private HttpUtils httpClient = new HttpUtils();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.active_activity);
		
		// Must come first: it creates messageDialog and looks up the list, text and image views.
		initViews();
		
		initAdapter();
		
		// 请求 活动中心数据
		requestActivities();
	}
	
	/**
	 * 初始化适配器
	 */
	private void initAdapter() {
		activeItems = new ArrayList<ActiveBean>();
		activeAdapter = new ActiveAdapter(this);
		
		activeAdapter.setOnItemClickListener(new ActiveItemClickListener(this));
	}
	
	/**
	 * 请求 活动中心数据
	 */
	private void requestActivities() {
		String url = AppConfig.INDEX_URL + "activity_center";
		
		// No request parameters are attached, so no user id is sent to this endpoint.
		httpClient.send(HttpRequest.HttpMethod.POST, url, new NewsListCallback(this));
	}
	
	/**
	 * 初始化view
	 */
	private void initViews() {
		messageDialog = new ToastHelper(this);
		// 返回箭头
		backLayout = (LinearLayout) findViewById(R.id.llBackView);
		// 标题名字
		titleText = (TextView) findViewById(R.id.wallTitle);
		titleText.setText("活动中心");
		// 右上角文字
		rightTitleText = (TextView) findViewById(R.id.title_withdraw);
		rightTitleText.setText("     ");
		// 列表
		listView = (ListView) findViewById(R.id.list_active);
		// 文字
		emptyText = (TextView) findViewById(R.id.tv_active);
		// 图片
		imageView = (ImageView) findViewById(R.id.img_active);

		// backClickListener is a field initializer, so it is built at construction and is non-null
		// here.
		backLayout.setOnClickListener(backClickListener);
	}
	
	/**
	 * 返回箭头  监听器
	 */
	View.OnClickListener backClickListener = new ActiveBackClickListener(this);
}
