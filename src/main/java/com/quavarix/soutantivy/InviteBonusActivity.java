/*
 * On create, registers with the WeChat API, wires the click targets and posts two requests with
 * the driver id from UserInfoPrefs: invate_url to InviteRewardCallback and invite_list to
 * InviteListCallback. The two share images on the page and the two rows of the share popup use the
 * same pair of listener classes, each built with this activity. Sharing ends in sendWxMessage,
 * which closes the popup if it is showing and sends shareUrl as a web page link.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.quavarix.soutantivy.adapter.InviteBonusAdapter;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.view.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 邀请有奖: the reward won by inviting friends, the invited friends, and sharing the invite link
 * to a WeChat chat or the WeChat timeline.
 */
public class InviteBonusActivity extends Activity implements View.OnClickListener {

	ToastHelper loadingView;
	/**
	 * Holds this activity, and is handed to the adapter, the helpers and the intents.
	 */
	Context context;
	/** 分享链接 */
	String shareUrl;
	String inviteUrl;
	TextView totalMoneyText;
	HashMap<String, String> paramMap;
	/**
	 * Created with the activity, so the list is never null before invite_list answers.
	 */
	List<HashMap<String, String>> inviteRecords = new ArrayList<HashMap<String, String>>();
	/** 还没有奖励 */
	View relativeWhNoJiangli;
	View inviteLinearText;
	/** 奖励列表 */
	View relativeWh;
	InviteBonusAdapter inviteAdapter;
	PopupWindow sharePopup;

	/**
	 * Created and registered once in onCreate; sendWxMessage relies on both steps having run.
	 */
	private IWXAPI wxApi;
	/**
	 * One HttpUtils instance sends both start-up requests.
	 */
	private HttpUtils httpUtils = new HttpUtils();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_new);
		context = this;
		loadingView = new ToastHelper(context);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", true);
		// Registration happens here, before any share can be sent.
		wxApi.registerApp("YOUR_WEIXIN_APP_ID");

		findViewById(R.id.invite_relative_back).setOnClickListener(this);
		findViewById(R.id.invite_image_weixin).setOnClickListener(new BonusTabFirstClickListener(this));
		findViewById(R.id.invite_image_pengyouquan).setOnClickListener(new BonusTabSecondClickListener(this));
		findViewById(R.id.tv_invite_share).setOnClickListener(this);
		findViewById(R.id.tv_look_bonus).setOnClickListener(this);
		findViewById(R.id.invite_chakan_frends_jiangli).setOnClickListener(this);
		relativeWhNoJiangli = findViewById(R.id.invite_relative_wh_no_jiangli);
		inviteLinearText = findViewById(R.id.invite_linear_text);
		relativeWh = findViewById(R.id.invite_relative_wh);
		totalMoneyText = (TextView) findViewById(R.id.tv_totalmoney);
		inviteAdapter = new InviteBonusAdapter(context);
		((ListView) findViewById(R.id.invite_list)).setAdapter(inviteAdapter);

		// The driver id is read once and used by both requests.
		String driverId = UserInfoPrefs.getInstance(context).getUserId();
		RequestParams params = new RequestParams();
		params.addBodyParameter("driver_id", driverId);
		httpUtils.send(HttpRequest.HttpMethod.POST, AppConfig.INDEX_URL + "invate_url", params,
				new InviteRewardCallback(this));
		// Each request gets its own RequestParams, so the two sends do not share a parameter
		// object.
		RequestParams listParams = new RequestParams();
		listParams.addBodyParameter("driver_id", driverId);
		httpUtils.send(HttpRequest.HttpMethod.POST, AppConfig.INDEX_URL + "invite_list", listParams,
				new InviteListCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.invite_relative_back:
			finish();
			break;
		case R.id.tv_invite_share:
			showSharePopup();
			break;
		case R.id.tv_look_bonus:
		// Both views open the same friend-reward screen.
		case R.id.invite_chakan_frends_jiangli:
			startActivity(new Intent(context, LookBonusActivity.class));
			break;
		default:
			break;
		}
	}

	private void showSharePopup() {
		// Inflated with a null parent, so the layout root's own layout params are not applied; the
		// popup gets its size from the PopupWindow instead.
		View popupView = LayoutInflater.from(context).inflate(R.layout.popupwind_share_invite, null);
		// A new popup is built on every tap. sharePopup holds only the latest one, which is the
		// one sendWxMessage dismisses.
		sharePopup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupView.findViewById(R.id.popup_share_weixin_linear).setOnClickListener(new BonusTabFirstClickListener(this));
		popupView.findViewById(R.id.popup_share_friend_linear).setOnClickListener(new BonusTabSecondClickListener(this));
		popupView.setOnTouchListener(new PopupDismissTouchListener(this));
		// A background drawable is set because, on older Android versions, a PopupWindow without
		// one does not close on outside touches even when setOutsideTouchable is true.
		sharePopup.setBackgroundDrawable(new BitmapDrawable());
		sharePopup.setOutsideTouchable(true);
		sharePopup.setFocusable(true);
		// Shown at 0,0 with no gravity; because the popup matches its parent in both directions,
		// it covers the whole window.
		sharePopup.showAtLocation(popupView, Gravity.NO_GRAVITY, 0, 0);
	}

	/**
	 * 分享邀请链接到微信
	 *
	 * @param flag 0 微信好友, 1 朋友圈
	 */
	final void sendWxMessage(int flag) {
		// The null check covers sharing from the page's own images when no popup has been made
		// yet.
		if (sharePopup != null && sharePopup.isShowing()) {
			sharePopup.dismiss();
		}
		// When the app is missing, nothing is built or sent; the popup has already been closed
		// either way.
		if (!wxApi.isWXAppInstalled()) {
			Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
			return;
		}
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = shareUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "装了“嗖嗖抢客”，客户接不完！";
		msg.description = "随时随地，订单不断！快来注册“嗖嗖抢客”跟我一起赚钱吧！抢到就是赚到！";
		msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.drawable.share_ic_launcher_weixin));
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction lets the reply be matched to this request, and the current time gives
		// each share a new value.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// flag goes straight into scene: 0 is SendMessageToWX.Req.WXSceneSession and 1 is
		// WXSceneTimeline.
		req.scene = flag;
		wxApi.sendReq(req);
	}
}
