/*
 * Confirms that an application was submitted. Its only action, the back view, opens the sign-in
 * screen and finishes this one.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 功能：提交申请成功，等待审核
 */
public class SubmitApplyActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submit_apply);
		((TextView) findViewById(R.id.wallTitle)).setText("提交申请");
		findViewById(R.id.llBackView).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// 审核通过后才能登录
		startActivity(new Intent(this, SignInActivity.class));
		// Finishing here keeps back navigation from returning to the confirmation.
		finish();
	}
}
