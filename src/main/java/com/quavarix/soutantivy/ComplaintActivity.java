/*
 * Lets a driver pick or type a reason for declining an order and posts it to the server. onCreate
 * stores the launching intent, then runs initViews, which shows a loading dialog, gets the driver
 * session and wires the views. After that, loadReasons posts the driver and order ids to fetch the
 * reason list. This order matters because both requests read intent and driverSession. Reason
 * rows, text changes, popup buttons and server replies are handled by separate listener and
 * callback classes that receive this activity. Leaving depends on sourceType: "1" finishes with
 * result 2, while other values show a confirmation popup first.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quavarix.soutantivy.adapter.ComplaintAdapter;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.ComplaintBean;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.view.ToastHelper;

import java.util.List;

/**
 * 不接单投诉
 * 
 */
public class ComplaintActivity extends Activity implements View.OnClickListener {

	private ListView reasonList;
	private ComplaintAdapter reasonAdapter;
	private List<ComplaintBean> reasonItems;
	private ComplaintBean selectedItem;
	private Context context; 
	private UserInfoPrefs driverSession;

	String sourceType; //来源类型
	String selectedReason;
	int maxInputLength = 100; //最大可输入数量
	int inputLength;

	/**
	 * 是否在活动状态
	 */
	private boolean isActive  = true;
	private HttpUtils http = new HttpUtils();
	Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.complaint_activity);
		// Must run before loadReasons and submitComplaint, which read the order id from this
		// field; the field is declared further down but assigned here.
		intent = getIntent();
		initViews();
		//加载投诉原因
		loadReasons();
	}

	private void loadReasons() {
		String getInfoUrl = AppConfig.INDEX_URL + "reason_text";
		RequestParams params = new RequestParams();
		// driverSession is set only inside initViews, so this request depends on initViews having
		// run first.
		params.addBodyParameter("driver_id",driverSession.getUserId());
		params.addBodyParameter("order_id",intent.getStringExtra("orderid"));
		// The reply arrives asynchronously in ComplaintCallback, which is handed this activity.
		http.send(HttpRequest.HttpMethod.POST, getInfoUrl, params, new ComplaintCallback(this));
			}

	private Intent intent;
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.llBackView: //返回按钮
				// When sourceType is "1" the screen exits at once with result 2; other values ask
				// for confirmation through the popup instead of closing.
				if(sourceType.equals("1")){
					setResult(2);
			    	finish();
				}else{
				  showCancelPopup();					
				}
				break;
				
			case R.id.complaint_button: //提交投诉
				// A selected reason alone is enough to submit. Typed text without a selected
				// reason is blocked while it is shorter than 5 characters.
				if(reasonEdit.getText().toString().equals("") && selectedReason == null){
					toastHelper.show(this, "请选择条件或输入内容");
					break;
				}else if(!reasonEdit.getText().toString().equals("") && selectedReason == null && inputLength < 5){
					toastHelper.show(this, "请输入5字以上内容");
					break;
				}
				submitComplaint();
				break;
		}
		
	}



	private void submitComplaint() {
		String getInfoUrl = AppConfig.INDEX_URL + "cancel_reason";
		RequestParams params = new RequestParams();
		params.addBodyParameter("order_id",intent.getStringExtra("orderid"));
		params.addBodyParameter("driver_id",driverSession.getUserId());
		// selectedReason can still be null here when only text was typed, because onClick lets
		// that case through.
		params.addBodyParameter("service",selectedReason);
		// Sends the trimmed text, so surrounding spaces are not posted.
		params.addBodyParameter("content",reasonEdit.getText().toString().trim());
		http.send(HttpRequest.HttpMethod.POST, getInfoUrl, params, new ComplaintRequestCallback(this));
	}

	/**
	 * 控件
	 */
    private LinearLayout backLayout;
	private TextView rightTitleView;
	TextView titleView;
	ImageView itemImageA,itemImageB,itemImageC; //三项投诉等级标志
	LinearLayout userReasonLayout, fixedReasonLayout, selfReasonLayout; //最上面三个投诉原因项布局
	EditText reasonEdit; //客户原因输入
	TextView itemTextA,itemTextB,itemTextC; //三个投诉等级项
	TextView numberText; //剩余输入时输入数值
	Button submitButton; //提交按钮
	ToastHelper toastHelper;

	/**
	 * 初始化布局
	 */
	private void initViews() {
		// The dialog is shown here so it covers the reason request that onCreate starts right
		// after initViews returns.
		loadingDialog = DialogUtils.createLoadingDialog(this, "");
		loadingDialog.show();
		toastHelper = new ToastHelper(this);
		rightTitleView = (TextView)findViewById(R.id.title_withdraw);
		rightTitleView.setText("    ");
		driverSession = UserInfoPrefs.getInstance(this);
		context = this;
		backLayout = (LinearLayout)findViewById(R.id.llBackView);
        backLayout.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.wallTitle);
		titleView.setText("取消条件");
		
		numberText = (TextView)findViewById(R.id.complaint_numbertext);
		submitButton = (Button)findViewById(R.id.complaint_button);
		submitButton.setOnClickListener(this);
		reasonList = (ListView)findViewById(R.id.complaint_list);  //投诉原因列表
		itemTextA = (TextView)findViewById(R.id.complanit_item_textviewa);
		itemTextB = (TextView)findViewById(R.id.complanit_item_textviewb);
		itemTextC = (TextView)findViewById(R.id.complanit_item_textviewc);
		itemImageA = (ImageView)findViewById(R.id.complanit_item_imageviewa);
		itemImageB = (ImageView)findViewById(R.id.complanit_item_imageviewb);
		itemImageC = (ImageView)findViewById(R.id.complanit_item_imageviewc);
		userReasonLayout = (LinearLayout)findViewById(R.id.complaint_yonhghu_ll);
		fixedReasonLayout = (LinearLayout)findViewById(R.id.complaint_guyi_ll);
		selfReasonLayout = (LinearLayout)findViewById(R.id.complaint_self_ll);
		// All three fixed reason rows share one listener instance.
		userReasonLayout.setOnClickListener(reasonClickListener);
		fixedReasonLayout.setOnClickListener(reasonClickListener);
		selfReasonLayout.setOnClickListener(reasonClickListener);
		reasonEdit = (EditText)findViewById(R.id.complaint_editext); //用户投诉原因输入框
		// Text changes go to ComplaintTextWatcher, which is given this activity.
		reasonEdit.addTextChangedListener(new ComplaintTextWatcher(this)); //监听输入框修改监听
	}

	/**
	 * 展示是否显示弹窗
	 */
	   PopupWindow popupWindow;
	   private TextView popupText;
	   private ImageView popupImage;
	   private TextView cancelButton;
	   private TextView confirmButton;
	/**
	 * Builds a new PopupWindow on every call. It is created at WRAP_CONTENT and then resized to
	 * MATCH_PARENT in both directions, so it covers the screen from 0,0. It is made focusable so
	 * it takes input while shown.
	 */
	private void showCancelPopup() {
		    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    	View view = inflater.inflate(R.layout.activity_ordermoney_popup,null);   	
	    	popupWindow = new PopupWindow(view,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
	    	popupImage = (ImageView) view.findViewById(R.id.costdeta_popup_image);
	    	popupImage.setBackgroundResource(R.drawable.hint_popup);
	    	popupText = (TextView) view.findViewById(R.id.costdeta_popup_text);
	        popupText.setText("确定不输入条件？");
	        cancelButton = (TextView) view.findViewById(R.id.costdeta_popup_text_no);
			cancelButton.setOnClickListener(cancelPopupListener);
			confirmButton = (TextView) view.findViewById(R.id.costdeta_popup_text_yes);
			confirmButton.setOnClickListener(confirmPopupListener);
	        popupWindow.setOutsideTouchable(true);
	        popupWindow.setFocusable(true);
	        popupWindow.setHeight(LayoutParams.MATCH_PARENT);
	        popupWindow.setWidth(LayoutParams.MATCH_PARENT);
	        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
		
	}
	
	/**
	 * 取消弹窗监听
	 */
	private View.OnClickListener cancelPopupListener = new ComplaintDismissListener(this);
	
	/**
	 * 确定弹窗监听
	 */
	private View.OnClickListener confirmPopupListener = new ComplaintConfirmListener(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key mirrors the back area in onClick. For "1" it finishes with result 2 and
		// still passes the event to super. Otherwise it shows the popup and returns true so the
		// key is consumed.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if(sourceType.equals("1")){
				setResult(2);
		    	finish();
			}else{
			  showCancelPopup();	
			  return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 投诉原因点击监听
	 */
	View.OnClickListener reasonClickListener = new ComplaintReasonListener(this);

}
