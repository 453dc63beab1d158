/*
 * Withdrawal-progress screen that shows the time the screen was opened. The back bar is hidden, so
 * the header's title text is the on-screen way to leave, and tapping it finishes the activity.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 提现进度
 *
 */
public class WithdrawalScheduleActivity extends Activity implements View.OnClickListener {
	
	private LinearLayout backLayout;
	private TextView titleView;
	private TextView scheduleView;
	// 提现详情
	private TextView withdrawTitleView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.withdrawdeposit_schedule);
		initViews();
	}
	
	private void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.llBackView);
		// 屏蔽返回按钮
		backLayout.setVisibility(View.INVISIBLE);
		titleView = (TextView) findViewById(R.id.wallTitle);
		scheduleView=(TextView) findViewById(R.id.withdraw_deposit_schedule_tv);
		withdrawTitleView = (TextView) findViewById(R.id.title_withdraw);
		withdrawTitleView.setVisibility(View.VISIBLE);
		titleView.setText("");
		withdrawTitleView.setText("");
		withdrawTitleView.setOnClickListener(this);
		// The time is formatted once here, so the text does not tick while the screen stays open.
		scheduleView.setText(getCurrentTime());
	}
	
	/**
	 * 获取当前时间
	 */
	private String getCurrentTime() {
		// The pattern gives the year, month and day separated by dots, followed by 24-hour time
		// with two-digit fields, using the device's default time zone.
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy.MM.dd HH:mm:ss");       
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间       
		return formatter.format(curDate);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.title_withdraw:
			finish();
			break;
		}
	}
}
