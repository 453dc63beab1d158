/*
 * Shows a merchant-entry form whose four fields are looked up but not read in this class. onCreate
 * inflates the layout, removes the window background, and wires the back area and the submit text
 * to the shared onClick. Submitting only shows a toast. Leaving ends the screen with a result code
 * that depends on the route: 7 from the on-screen back area and 6 from the hardware back key, so
 * the caller can tell them apart.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 商务录入
 * 
 */
public class BusinessInputActivity extends Activity implements View.OnClickListener {

	private LinearLayout backLayout;
	private TextView titleView, rightTitleView, submitView;
	private EditText merchantNameEdit, merchantPhoneEdit, merchantAddressEdit, serviceAreaEdit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_input);
		// 去掉窗口背景
		this.getWindow().setBackgroundDrawable(null);
		initViews();
		initData();
	}

	private void initViews(){
		backLayout = (LinearLayout)findViewById(R.id.llBackView);
		rightTitleView = (TextView)findViewById(R.id.title_withdraw);
		// Clears the right-hand title slot, which this screen does not use.
		rightTitleView.setText("");
		titleView = (TextView)findViewById(R.id.wallTitle);
		titleView.setText("商务录入");
		//商户名称
		merchantNameEdit = (EditText)findViewById(R.id.business_merchant_name_et);
		//联系电话
		merchantPhoneEdit = (EditText)findViewById(R.id.business_merchant_phone_et);
		//商户地址
		merchantAddressEdit = (EditText)findViewById(R.id.business_merchant_address_et);
		//服务范围
		serviceAreaEdit = (EditText)findViewById(R.id.business_service_area_et);
		
		//提交
		submitView = (TextView)findViewById(R.id.business_submit_tv);
		
		backLayout.setOnClickListener(this);
		submitView.setOnClickListener(this);
	}

	private void initData(){

	}

	@Override
	public void onClick(View v) {
		// Both clickable views registered in initViews arrive here and are told apart by their
		// view id.
		switch(v.getId()){
			case R.id.business_submit_tv:
				Toast.makeText(this, "点击了提交", Toast.LENGTH_LONG).show();
				break;
			case R.id.llBackView:
				setResult(7);
				finish();
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 reacts only to the first key-down event, so holding the key does not
		// call finish again.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			setResult(6);
			finish();
		}
		return false;
	}

}
