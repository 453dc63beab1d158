/*
 * Shows a driver's settlement records in two tabs, unsettled and settled, held in a ViewFlipper.
 * onCreate builds the views, then issues one request for each tab with the driverid taken from the
 * intent's userid extra; each callback is handed the list that its load method returns.
 * postMessage queues a message on messageHandler. Tab clicks recolor both labels and flip to the
 * matching child, and the back key finishes with result code 6.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.quavarix.soutantivy.adapter.BillAdapter;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.ItemEntity;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.net.NetworkUtils;
import com.quavarix.soutantivy.view.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SettleAccount extends Activity {

    public static final int TAB_NO = 1;
    public static final int TAB_ACHIEVE = 2;

    /* List view instances */
    ListView normalList;
    ListView achieveList;

    /* Toast dialog instances */
    ToastHelper loadingDialog;

    /* Individual data loader */
    ItemEntity dataLoader;

    /* User latent data */
    static UserInfoPrefs userSession;
    static LinkedHashMap<String, String> currentRecord = null;
    BillAdapter recordAdapter;

    /* User interface elements */
    private LinearLayout backView;
    private TextView titleView;
    private LinearLayout indentTitleBar;
    private ViewFlipper tabFlipper = null;
    List<LinkedHashMap<String, String>> records = new ArrayList<LinkedHashMap<String, String>>();

    /**
     * Created during field initialization, on the thread that constructs the activity.
     */
    private Handler messageHandler = new SettleAccountHandler(this);
    /* 结算列表点击事件 */
    AdapterView.OnItemClickListener itemClickListener = new SettleAccountItemClickListener(this);

    /* Activity life-cycle callbacks */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_settle_account);
        // initViews runs first so loadingDialog and the list views exist before either request
        // starts.
        this.initViews();
        this.loadUnsettled();
        this.loadSettled();
    }

    /**
     * 初始化界面控件
     */
    private void initViews() {
        //===================================
        // 增加自定义加载对话框
        //===================================
        loadingDialog = new ToastHelper(SettleAccount.this);

        // 回退按钮
        this.backView = (LinearLayout) this.findViewById(R.id.llBackView);
        this.backView.setOnClickListener(new SettleAccountCloseListener(this));

        // 隐藏标题栏
        this.indentTitleBar = (LinearLayout) findViewById(R.id.title_indentB);
        this.indentTitleBar.setVisibility(View.GONE);

        //取得翻转对象
        this.tabFlipper = (ViewFlipper) this.findViewById(R.id.view_flipper2);

        this.normalList = (ListView) this.findViewById(R.id.normal_list);
        // 添加点击响应事件
        this.normalList.setOnItemClickListener(this.itemClickListener);

        this.achieveList = (ListView) this.findViewById(R.id.achieve_list);
        this.titleView = (TextView) findViewById(R.id.tvTitle);
        this.titleView.setText("每日结算");
    }


    // Tab按钮点击切换
    public void onTabClicked(View view) {
        ((TextView) this.findViewById(R.id.no_tv)).setTextColor(Color
                .parseColor("#ff000000"));
        ((TextView) this.findViewById(R.id.achieves_tv)).setTextColor(Color
                .parseColor("#ff000000"));
        // The clicked view must be a TextView, or this cast throws; it is then colored opaque
        // orange (ARGB 0xFFFF800C) after both labels are reset to black.
        TextView nowTab = ((TextView) this.findViewById(view.getId()));
        nowTab.setTextColor(0xFFFF800C);

        // no_tv shows child 0 and achieves_tv child 1; any other id is recolored but leaves the
        // flipper as it is.
        switch (view.getId()) {
            case R.id.no_tv:
                this.tabFlipper.setDisplayedChild(0);
                break;
            case R.id.achieves_tv:
                this.tabFlipper.setDisplayedChild(1);
                break;

            default:
                break;
        }
    }

    /**
     * 获取未结算列表
     *
     * @return 结算列表
     */
    public List<HashMap<String, Object>> loadUnsettled() {
        //driver 的userId
        Bundle dataBundle = getIntent().getExtras();
        // The intent must carry extras with a userid; getExtras returns null otherwise, and this
        // line throws.
        String user_id = dataBundle.getString("userid");

        //结算列表初始值为空
        List<HashMap<String, Object>> entries = new ArrayList<HashMap<String, Object>>();

        String indexUrl = AppConfig.INDEX_URL + "get_clearing_no";
        List<BasicNameValuePair> requestData = new ArrayList<BasicNameValuePair>();
        requestData.add(new BasicNameValuePair("driverid", user_id));

        NetworkUtils.startListRequest(new Handler(), requestData, indexUrl,
                new SettleAccountDayListCallback(this, entries));

        // Returned right after the request starts, so it is still empty here; onCreate ignores the
        // result.
        return entries;
    }

    /**
     * 获取已结算列表
     *
     * @return 结算列表
     */
    public List<HashMap<String, Object>> loadSettled() {
        //driver 的userId
        final Bundle dataBundle = getIntent().getExtras();
        String user_id = dataBundle.getString("userid");

        //结算列表初始值为空
        List<HashMap<String, Object>> entries = new ArrayList<HashMap<String, Object>>();

        String indexUrl = AppConfig.INDEX_URL + "get_clearing_yes";
        List<BasicNameValuePair> requestData = new ArrayList<BasicNameValuePair>();
        requestData.add(new BasicNameValuePair("driverid", user_id));

        NetworkUtils.startListRequest(new Handler(), requestData, indexUrl,
                new SettleAccountDetailListCallback(this, entries));

        return entries;

    }

    /**
     * 通过Handler发送消息
     *
     * @param what 消息码
     * @param obj  数据对象
     */
    final void postMessage(int what, Object obj) {
        // obtainMessage takes a message from the pool already targeted at messageHandler, so
        // sendMessage queues it on that handler's thread.
        Message msg = messageHandler.obtainMessage();
        msg.what = what;
        msg.obj = obj;
        messageHandler.sendMessage(msg); //发送消息
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下的如果是BACK，同时没有重复
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            this.setResult(6);
            finish();
        }
        // False for every key, including BACK after finish, so the event is reported as unhandled.
        return false;
    }

}
