/*
 * Shows the result of a recharge or payment chosen by the "success_type" extra: "1" is a recharge
 * success, "2" a payment success and "3" a payment failure, each setting the title, status image
 * and two texts taken from the extras. Any other value, or no extra, leaves the layout's defaults;
 * the only exit on screen is the "done" title action.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavarix.soutantivy.utils.ActivityStack;

public class RechargeSucceedActivity extends Activity implements OnClickListener {
	
	private TextView walletTitle;
	private TextView hitText;
	private TextView moneyText;
	ImageView payStatusImage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge_success);
		initViews();
		bindResult();
	}

	/**
	 * Must run after initViews, since it writes to the views found there.
	 */
	private void bindResult() {
		Intent intent = getIntent();

		// getStringExtra gives null when the extra is absent, and the "x".equals(...) checks then
		// match no branch.
		String statusStr = intent.getStringExtra("success_type");
		//1表示充值，2、3表示支付
		if ("1".equals(statusStr)) {//充值成功
			walletTitle.setText("充值");
			payStatusImage.setImageResource(R.drawable.recharge_success);
			hitText.setText(intent.getStringExtra("success_hit_text"));
			moneyText.setText(intent.getStringExtra("success_money_text"));
		} else if ("2".equals(statusStr)) { //支付成功
			walletTitle.setText("支付");
			payStatusImage.setImageResource(R.drawable.recharge_success);
			hitText.setText(intent.getStringExtra("success_hit_text"));
			moneyText.setText(intent.getStringExtra("success_money_text"));

		} else if ("3".equals(statusStr)) { //支付失败
			walletTitle.setText("支付");
			payStatusImage.setImageResource(R.drawable.recharge_fail);
			hitText.setText(intent.getStringExtra("success_hit_text"));
			moneyText.setText(intent.getStringExtra("success_money_text"));
		}
	}

	private void initViews() {
		// Registers this screen in the shared ActivityStack list; onDestroy removes it.
		ActivityStack.activities.add(this);
		//支付状态图片
		payStatusImage = (ImageView)findViewById(R.id.pay_status_img);
		//后退键
		LinearLayout backView = (LinearLayout) findViewById(R.id.llBackView);
		// INVISIBLE hides the back control but keeps its space in the title bar.
		backView.setVisibility(View.INVISIBLE);
		//标题
		walletTitle = (TextView) findViewById(R.id.wallTitle);
		TextView doneText = (TextView) findViewById(R.id.title_withdraw);
		doneText.setText("完成");
		doneText.setOnClickListener(this);
		//文字提示
		hitText = (TextView) findViewById(R.id.recharge_success_hit_text);
		moneyText = (TextView) findViewById(R.id.recharge_success_money_text);

		
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_withdraw:  //点击完成
			finish();
			break;
		default:
			break;
		}
	}
	
	

	@Override
	protected void onDestroy() {
		// Undoes the registration made in initViews.
		ActivityStack.activities.remove(this);
		super.onDestroy();
	}
}
