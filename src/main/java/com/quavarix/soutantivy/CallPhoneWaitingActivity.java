/*
 * Shows a waiting screen with a caller's name or masked mobile number and a gender-based avatar,
 * and closes itself once the phone starts ringing. onCreate fills the views from the "name" and
 * "sex" intent extras, then registers CallStateListener with TelephonyManager for call-state
 * changes only. onDestroy unregisters that same instance with LISTEN_NONE. The page can be left
 * through the close text or an incoming ring, because key presses are swallowed.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 电话接驾等待
 * 
 */
public class CallPhoneWaitingActivity extends Activity implements View.OnClickListener {

	public static final String LOG_TAG = "MyBroadcastReceiver";
	private TextView nameView, closeView;
	private ImageView avatarView;
	private CallStateListener callStateListener;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_phone);
		initViews();
		listenCallState();
	}


	private void initViews(){
		Intent intent = getIntent();
		//姓名
		nameView = (TextView)findViewById(R.id.call_phone_tv);
		if(!TextUtils.isEmpty(intent.getStringExtra("name"))){
			// isPhoneNumber guarantees exactly 11 digits on the else branch, so both substrings
			// stay in range. For an 11-digit number, the first 3 digits and the last 4 (from index
			// 7) surround four asterisks.
			if (!isPhoneNumber(intent.getStringExtra("name"))) {
				nameView.setText(intent.getStringExtra("name"));
			} else {
				//手机号中间四位隐藏
				String p = intent.getStringExtra("name").substring(0, 3);
				String p3 = intent.getStringExtra("name").subSequence(7, intent.getStringExtra("name").length()).toString();
				nameView.setText(p+"****"+p3);
			}
		}
		//头像
		avatarView = (ImageView)findViewById(R.id.call_phone_img);
		if(!TextUtils.isEmpty(intent.getStringExtra("sex"))){
			Log.d("zz",intent.getStringExtra("sex"));
			// Any non-empty value other than "先生" gets the woman avatar; an empty or missing extra
			// leaves the layout's default background.
			if("先生".equals(intent.getStringExtra("sex"))){
				avatarView.setBackgroundResource(R.drawable.phone_man);
			}else{
				avatarView.setBackgroundResource(R.drawable.phone_woman);
			}
		}
		//关闭按钮
		closeView = (TextView)findViewById(R.id.call_phone_textview);
		closeView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.call_phone_textview:
				finish();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(callStateListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}

	public void listenCallState(){
		//获取该系统服务
	    TelephonyManager tMgr =(TelephonyManager) this.getSystemService(TELEPHONY_SERVICE); //获取电话管理者
	    //添加侦听,该监听只侦听电话状态
	    callStateListener = new CallStateListener();
	    tMgr.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);		

	}
	//侦听电话呼入呼出状态的 内部类
	class CallStateListener extends PhoneStateListener{
		//当电话状态发生改变的时候会调用这个方法
		@Override
		public void onCallStateChanged(int state, String incomingNumber){
			Log.i("zz", "[Listener]电话号码:"+incomingNumber);
			// Only a ringing state changes the screen; idle and off-hook are just logged.
			switch(state){
				case TelephonyManager.CALL_STATE_IDLE:
					Log.i("zz", "[Listener]电话挂断:"+incomingNumber);
				  break;
				case TelephonyManager.CALL_STATE_OFFHOOK:
					Log.i("zz", "[Listener]通话中:"+incomingNumber);
				  break;
				case TelephonyManager.CALL_STATE_RINGING:
					Log.i("zz", "[Listener]等待接电话:"+incomingNumber);
					//终止等待页面
					CallPhoneWaitingActivity.this.finish();
					break;
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	}

	/**
	 * Returns false without calling super, so the default key handling, including back, is
	 * skipped.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//屏蔽按键
		return false;
	}


	public boolean isPhoneNumber(String number){//判断手机号码的合法性
		// Accepts exactly 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more digits. The
		// pattern is compiled again on each call.
		Pattern pattern = Pattern.compile("^1[34578][0-9]{9}$");
		Matcher matcher = pattern.matcher(number);
		return matcher.matches();
	}
}
