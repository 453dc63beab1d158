/*
 * Sets the title and back control, attaches an empty FriendBonusAdapter, then shows a loading
 * dialog and posts friend_bonus with the driver id. FriendBonusListCallback is built with this
 * activity, whose list, adapter and dialog fields are package-visible.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quavarix.soutantivy.adapter.FriendBonusAdapter;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.view.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查看好友奖励: who invited whom, and what each invitation won.
 */
public class LookBonusActivity extends Activity {

	ToastHelper loadingView;
	Context context;
	Dialog loadingDialog;
	/**
	 * Created with the activity, so the list exists before any reply arrives.
	 */
	List<HashMap<String, String>> bonusRecords = new ArrayList<HashMap<String, String>>();
	FriendBonusAdapter bonusAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.look_friend_bonus);
		context = this;
		loadingView = new ToastHelper(context);
		((TextView) findViewById(R.id.wallTitle)).setText("好友奖励");
		findViewById(R.id.llBackView).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The adapter is attached before the request is sent, so the list view is bound whenever
		// the reply comes.
		bonusAdapter = new FriendBonusAdapter(context);
		((ListView) findViewById(R.id.lv_friend_bonus)).setAdapter(bonusAdapter);

		// Shown just before the request; nothing in this class dismisses it.
		loadingDialog = DialogUtils.createLoadingDialog(context, "");
		loadingDialog.show();
		RequestParams params = new RequestParams();
		params.addBodyParameter("driver_id", UserInfoPrefs.getInstance(context).getUserId());
		new HttpUtils().send(HttpRequest.HttpMethod.POST, AppConfig.INDEX_URL + "friend_bonus", params,
				new FriendBonusListCallback(this));
	}
}
