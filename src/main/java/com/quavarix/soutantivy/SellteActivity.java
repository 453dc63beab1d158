/*
 * Shows one settlement amount. The amount text comes straight from the launching intent's
 * "clear_price" extra, without formatting. The back view finishes the activity, and the activity
 * is its own click listener.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 结算详情：显示所点日期的结算金额
 */
public class SellteActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sellte);
		((TextView) findViewById(R.id.tvTitle)).setText("结算详情");
		findViewById(R.id.llBackView).setOnClickListener(this);
		((TextView) findViewById(R.id.sellter_money_num_tv)).setText(getIntent().getStringExtra("clear_price"));
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
