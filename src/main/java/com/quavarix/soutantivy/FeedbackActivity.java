/*
 * Collects free-text feedback and posts it with the driver id to the suggestion_feedback endpoint.
 * initViews sets up the title, back image, character counter and text watcher, but gives the
 * submit button no listener. bindSubmit attaches one, built from the start and before values it
 * receives. submitFeedback sends the request, and the server reply goes to
 * FeedbackRequestCallback.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.view.ToastHelper;

/**
 * 建议反馈 
 * 
 */
public class FeedbackActivity extends Activity implements View.OnClickListener {

	private TextView titleView;
	private ImageView backView;
	Button submitButton; //提交按钮
	EditText feedbackEdit;
	TextView counterText;
	private UserInfoPrefs driverSession;
	ToastHelper toastHelper;
	private Dialog loadingDialog;
	private Context context = this;
	int maxLength = 200;
	private HttpUtils http = new HttpUtils();
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acvtivity_feedback);
		initViews();
		initLayout();
	}

	private void initLayout() {
	}

	private void initViews(){
		loadingDialog = DialogUtils.createLoadingDialog(this, "");
		toastHelper = new ToastHelper(this);
		driverSession = UserInfoPrefs.getInstance(this);
		//标题
		titleView = (TextView)findViewById(R.id.title_tv);
		titleView.setText("建议反馈");
		//返回按钮
		backView = (ImageView)findViewById(R.id.back_img);
		backView.setOnClickListener(this);
		//提交按钮
		submitButton = (Button)findViewById(R.id.feedback_button_submit);
		//字数显示
		counterText = (TextView)findViewById(R.id.feedback_text);
		// Starts at 200, the same value as maxLength.
		counterText.setText("200");
		//输入框
		feedbackEdit = (EditText)findViewById(R.id.feedback_editext);
		feedbackEdit.addTextChangedListener(new FeedbackTextWatcher(this));
	}

	/**
	 * 改变submitbutton监听
	 */
	final void bindSubmit(int start,int before){

		// Each call replaces the earlier listener with a new one holding the latest start and
		// before values, so only the most recent call decides what a click uses.
		submitButton.setOnClickListener(new FeedbackSubmitListener(this,start,before));
	}
	
	/**
	 * 提交反馈
	 */
	final void submitFeedback(){

			String getInfoUrl = AppConfig.INDEX_URL + "suggestion_feedback";
			RequestParams params = new RequestParams();
			params.addBodyParameter("driver_id",driverSession.getUserId());
			// Posts the trimmed content, so an entry of only spaces is sent as an empty string.
			params.addBodyParameter("content",feedbackEdit.getText().toString().trim());
			http.send(HttpRequest.HttpMethod.POST, getInfoUrl, params, new FeedbackRequestCallback(this));

	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.back_img:
				//返回事件
				finish();
				break;
		}
	}


	
}
