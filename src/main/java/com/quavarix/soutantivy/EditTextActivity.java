/*
 * Edits one text value for a caller and hands it back. onCreate reads the "type" and "text"
 * extras, and initViews picks the title, hint and length limit from the type before filling the
 * field. Saving returns the trimmed text as "savetext" with result 13. The back area finishes
 * without setting a result.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 输入内容
 * 
 */

public class EditTextActivity extends Activity implements View.OnClickListener {

	private LinearLayout backLayout;
	private TextView titleView, saveView;
	private EditText textEdit;
	private String inputType, initialText;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edittext);
		Intent intent = getIntent();
		// Without an intent both fields stay null, so no type branch matches and the field starts
		// empty.
		if(intent != null){
			inputType = intent.getStringExtra("type");
			initialText =  intent.getStringExtra("text");
		}
		initViews();
	}

	/**
	 * 初始化布局
	 */
	private void initViews() {
		backLayout = (LinearLayout)findViewById(R.id.llBackView);
		titleView = (TextView)findViewById(R.id.wallTitle);
		saveView = (TextView)findViewById(R.id.title_withdraw);
		saveView.setVisibility(View.VISIBLE);
		saveView.setText("保存");
		textEdit = (EditText)findViewById(R.id.et_text);

		backLayout.setOnClickListener(this);
		saveView.setOnClickListener(this);


		//判断input类型
		if("1".equals(inputType)){//商户名称
			titleView.setText("商户名称");
			textEdit.setHint("请输入商户名称");
			textEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});  
		}else if("2".equals(inputType)){//品牌职称
			titleView.setText("品牌/职称");
			textEdit.setHint("请输入品牌/职称");
			textEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});  
		}else if("3".equals(inputType)){//身份证号
			titleView.setText("身份证号");
			textEdit.setHint("请输入身份证号");
			textEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});  
		}else if("4".equals(inputType)){//联系人
			titleView.setText("联系人");
			textEdit.setHint("请输入联系人");
			textEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});  
		}else if("5".equals(inputType)){//姓名
			titleView.setText("姓名");
			textEdit.setHint("请输入姓名");
			textEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});  
		}
		
		//文本内容
		textEdit.setText(initialText);
		
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.llBackView:
				finish();
				break;
			case R.id.title_withdraw:
				Intent intent = new Intent();
				// Trimmed, so leading and trailing spaces are not returned to the caller.
				intent.putExtra("savetext",textEdit.getText().toString().trim());
				setResult(13,intent);
				finish();
				break;
		}
	}
}
