/*
 * Shows a business report filtered by a date range. initViews fills both date views with today's
 * date as yyyy-MM-dd and copies them into startDate and endDate; touching either date view opens a
 * DatePicker dialog whose OK handler is StartDateListener or EndDateListener. loadBusinessList
 * sends the driver id from the starting intent and both dates to the get_business_list endpoint
 * through NetworkUtils, and the search button uses BusinessRefreshListener. The static records
 * list and currentRecord are shared by every instance.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavarix.soutantivy.adapter.BusinessMapAdapter;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.net.NetworkUtils;
import com.quavarix.soutantivy.view.ToastHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 业务报表
 * 
 */
public class Business extends Activity  implements View.OnTouchListener{
    String startDate;
    String endDate;
    //抬头部分
    private LinearLayout backLayout;
    private TextView titleText;
    private ImageView moreImage;
	//内容部分
	TextView starttime,endtime;	
	ListView listview;	
	TextView num,money;
	
	private Button searchbtn;
	
	BusinessMapAdapter adapter1;
	
	private boolean flag=true;

	ToastHelper messageDialog;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.activity_business);
		
		initViews();
		
		loadBusinessList();
	}
	
    private void initViews() {
		//得到当前系统时间。
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = new Date(System.currentTimeMillis());
		String nowtime=format.format(curDate);
		//当前日期
		starttime=(TextView) findViewById(R.id.business_etStartTime_tv);		
		endtime=(TextView) findViewById(R.id.business_etEndTime_tv);
		titleText = (TextView)findViewById(R.id.tvTitle);
		titleText.setText("业务报表");
		messageDialog = new ToastHelper(this);
        // Start and end both default to today, so the first report covers a single day.
        starttime.setText(nowtime);    
        endtime.setText(nowtime);
        // Copied after the text is set, so the first loadBusinessList call sends today's date for
        // both bounds.
        startDate = starttime.getText().toString().trim();
        endDate = endtime.getText().toString().trim();
        
        //抬头部分
        backLayout = (LinearLayout) findViewById(R.id.llBackView);
        backLayout.setOnClickListener(new BusinessCloseListener(this));
        moreImage = (ImageView) findViewById(R.id.ivTitleMore_image);
        moreImage.setVisibility(View.GONE);
        
        starttime.setOnTouchListener(this);
        endtime.setOnTouchListener(this);
        
        listview= (ListView) findViewById(R.id.business_list);
		num=(TextView)findViewById(R.id.OrdersTotal_num_tv);
		money=(TextView)findViewById(R.id.total_money_num_tv);
		searchbtn=(Button)findViewById(R.id.search_btn);
		searchbtn.setOnClickListener(searchClickListener);
    }
	  

	View.OnClickListener searchClickListener = new BusinessRefreshListener(this);
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN opens the dialog, so one tap shows one picker; the later MOVE and UP
		// events are still consumed by the return below.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View dialogView = View.inflate(this, R.layout.date_time_dialog, null);
			// 获得 DatePicker 时间控件
			final DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.date_picker);
			builder.setView(dialogView);

			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());

			// The picker always starts at today, not at the date currently shown in the view.
			datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
			if (v.getId() == R.id.business_etStartTime_tv) {
				final int inType = starttime.getInputType();
				// The input type is blanked while the touch is forwarded to the view and then
				// restored, so the forwarded touch does not bring up a soft keyboard.
				starttime.setInputType(InputType.TYPE_NULL);
				starttime.onTouchEvent(event);
				starttime.setInputType(inType);
				builder.setPositiveButton("确  定",new StartDateListener(this, datePicker));
			} else if (v.getId() == R.id.business_etEndTime_tv) {
				final int inType = endtime.getInputType();
				endtime.setInputType(InputType.TYPE_NULL);
				endtime.onTouchEvent(event);
				endtime.setInputType(inType);
				builder.setPositiveButton("确  定",new EndDateListener(this, datePicker));
			}
			// If the touched view is neither date view, the dialog still shows, with no OK button.
			builder.create().show();
		}

		// Always true, so these views never pass touches on to other handlers.
		return true;
	}   
	
	/**
	 * Sends the request and returns at once; the list it returns is the new empty one, and the
	 * results go to BusinessDataCallback.
	 */
	public List<HashMap<String, Object>> loadBusinessList(){
        // The starting intent must carry extras, because getExtras() returns null otherwise and
        // this line throws.
        String userid = getIntent().getExtras().getString("userid");
        
        List<HashMap<String, Object>> orderlist = new ArrayList<HashMap<String, Object>>();
        final String URL= AppConfig.INDEX_URL+ "get_business_list";
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("driverid", userid));
		params.add(new BasicNameValuePair("starttime",startDate));
		params.add(new BasicNameValuePair("endtime",endDate));
		Log.i("zxj", "startTime===>"+startDate);
		Log.i("zxj", "endTime===>"+endDate);
		Log.i("zxj", "driverid===>"+userid);
		NetworkUtils.startListRequest(new Handler(), params, URL, new BusinessDataCallback(this, userid));
		
		
		return orderlist;
	}
	
	

	/**
	 * 监听Back键按下事件，设置结果码并关闭当前Activity
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
	        // The caller receives result code 6 when the back key closes this screen.
	        setResult(6);		
			 this.finish();// 关闭当前窗口
		}
		// Returns false even after finishing, so the key event is not marked as handled.
		return false;
	}	
	
	/**
	 * 每一条列表项的变量设置：用记录来包装,也充当全局信息的载体。
	 */
	static List<LinkedHashMap<String, String>> records = new ArrayList<LinkedHashMap<String, String>>();
	/**
	 * Static, so like records it outlives this activity and is shared across instances.
	 */
	static LinkedHashMap<String, String> currentRecord =null;		

}
