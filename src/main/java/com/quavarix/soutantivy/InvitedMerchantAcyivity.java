/*
 * Shows the merchant invitation page and shares a sign-up link through the WeChat SDK. setupViews
 * builds the share URL from ApiConfig.BASE_URL and the stored user id. Tapping the invite text or
 * the header image opens a full-screen popup and marks the link for sharing. Choosing chat or
 * timeline in the popup sends a webpage message to that scene and clears shareType, while the rule
 * link opens WebViewShow instead.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.quavarix.soutantivy.config.ApiConfig;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.ActivityStack;

public class InvitedMerchantAcyivity extends Activity implements View.OnClickListener {
    LinearLayout backView;
    TextView titleView, withdrawTitleView;
    TextView inviteMerchantView, ruleView;
    ImageView shareImageView;

    //  分享相关
    IWXAPI weixinApi;

    String shareUrl, shareLink;
    String shareType = null;
    UserInfoPrefs userCache;
    // 是否已发起分享
    boolean shared = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invited_merchant_activity);
        // Created and registered once in onCreate; shareToWeixin uses it both to check that WeChat
        // is installed and to send the request.
        weixinApi = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", true);
        weixinApi.registerApp("YOUR_WEIXIN_APP_ID");
        // bindViews must run first, because setupViews reads userCache and the views it assigns.
        bindViews();
        setupViews();
    }

    private void setupViews() {
        // For example, user id 42 gives BASE_URL followed by
        // "/H5mtserver/Login/Weixin_merchant?share_driver_id=42".
        shareUrl = ApiConfig.BASE_URL + "/H5mtserver/Login/Weixin_merchant?share_driver_id="
                + userCache.getUserId();
        titleView.setText("邀请商家");
        withdrawTitleView.setText("");
        backView.setOnClickListener(this);
        inviteMerchantView.setOnClickListener(this);
        ruleView.setOnClickListener(this);
        shareImageView.setOnClickListener(this);
        ruleView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ruleView.getPaint().setAntiAlias(true);
    }

    private void bindViews() {
        ActivityStack.activities.add(this);
        userCache = UserInfoPrefs.getInstance(this);
        backView = (LinearLayout) findViewById(R.id.llBackView);
        titleView = (TextView) findViewById(R.id.wallTitle);
        withdrawTitleView = (TextView) findViewById(R.id.title_withdraw);
        inviteMerchantView = (TextView) findViewById(R.id.invite_merchant_tv);
        ruleView = (TextView) findViewById(R.id.invite_merchant_guize);
        shareImageView = (ImageView) findViewById(R.id.title_withdraw_image);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invite_merchant_tv:
                // shareLink and shareType are set after the popup opens; this still works because
                // the popup's buttons can only be tapped later.
                showSharePopup();
                shareLink = shareUrl;
                shareType = "friend";
                break;
            case R.id.title_withdraw_image:
                showSharePopup();
                shareLink = shareUrl;
                shareType = "friend";
                break;
            case R.id.invite_merchant_guize:
                Intent intent = new Intent(this, WebViewShow.class);
                intent.putExtra("type", "110");
                startActivity(intent);
                break;
            case R.id.llBackView: // top back
                finish();
                break;
            default:
                break;
        }
    }

    PopupWindow popupWindow;
    LinearLayout weixinLayout, friendLayout;

    private void showSharePopup() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View popupView = mLayoutInflater.inflate(R.layout.popupwind_share_invite, null);
        // Created at wrap-content size, then resized to fill the screen before it is shown.
        popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        weixinLayout = (LinearLayout) popupView.findViewById(R.id.popup_share_weixin_linear);
        friendLayout = (LinearLayout) popupView.findViewById(R.id.popup_share_friend_linear);
        weixinLayout.setOnClickListener(weixinClickListener);
        friendLayout.setOnClickListener(friendClickListener);
        // Touches that reach the popup root rather than a share row dismiss it.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return false;
            }
        });
        // A background drawable together with outside-touchable lets taps outside the window close
        // it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setHeight(LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(LayoutParams.MATCH_PARENT);
        popupWindow.showAtLocation(popupView, Gravity.NO_GRAVITY, 0, 0);
    }

    private View.OnClickListener weixinClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            shareToWeixin(SendMessageToWX.Req.WXSceneSession);
            popupWindow.dismiss();
            // shareType is reset after each send, while shareLink keeps its value.
            shareType = null;
        }
    };

    private View.OnClickListener friendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            shareToWeixin(SendMessageToWX.Req.WXSceneTimeline);
            popupWindow.dismiss();
            shareType = null;
        }
    };

    // 将数据发送到微信中
    final void shareToWeixin(int scene) {
        // Without the WeChat app only a toast appears, and shared is left unchanged.
        if (!weixinApi.isWXAppInstalled()) {
            Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            // With shareLink null, the webpage URL stays unset.
            if (shareLink != null) {
                Log.i("InviteShare", "weburl-----" + shareLink);
                webpage.webpageUrl = shareLink;
            }
            WXMediaMessage msg = new WXMediaMessage(webpage);
            Bitmap thumb;
            // Both branches set the same title, description and thumbnail, so shareType does not
            // change the message.
            if (shareType != null && shareType.equals("friend")) {
                msg.title = "装了“嗖嗖抢客”，客户接不完！";
                msg.description = "随时随地，订单不断！快来注册“嗖嗖抢客”跟我一起赚钱吧！抢到就是赚到！";
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.share_ic_launcher_weixin);
                thumb = bmp;
            } else {
                msg.title = "装了“嗖嗖抢客”，客户接不完！";
                msg.description = "随时随地，订单不断！快来注册“嗖嗖抢客”跟我一起赚钱吧！抢到就是赚到！";
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.share_ic_launcher_weixin);
                thumb = bmp;
            }
            msg.setThumbImage(thumb);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the request's transaction string.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = scene;
            weixinApi.sendReq(req);
            shared = true;
        }
    }

    @Override
    protected void onDestroy() {
        ActivityStack.activities.remove(this);
        super.onDestroy();
    }
}
