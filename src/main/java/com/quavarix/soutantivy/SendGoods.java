/*
 * Lets a driver enter goods for an order and send them to the server. onCreate inflates the
 * layout, attaches the listener objects built in the constructor and calls loadProducts, which
 * onResume calls again, so the product list is requested again each time the screen returns to the
 * foreground. submitGoods posts the single-row form, searchSimilarCompany asks for similar company
 * names, and createGoodsEntry builds numbered extra rows; they are package-visible so the listener
 * and callback classes of this package can reach them. goodsList, currentGoods and entryCount are
 * static, so they outlive one instance, and only entryCount is reset, in onDestroy.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quavarix.soutantivy.adapter.FilterableListAdapter;
import com.quavarix.soutantivy.adapter.SearchAdapter;
import com.quavarix.soutantivy.base.CloseButtonBinder;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.net.NetworkUtils;
import com.quavarix.soutantivy.view.ToastHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SendGoods extends Activity {

    /* Variables and objects */
    private HttpUtils httpHelper = new HttpUtils();

    /* Interface element properties */
    ToastHelper loadingDialog;
    /**
     * Static, so all instances share one list; initViews replaces it with a new empty list each
     * time the screen is created.
     */
    public static ArrayList<String> selectedNames;
    public static ArrayList<String> allNames;
    private ArrayAdapter<String> shopAdapter;
    private SearchAdapter driverData;
    private FilterableListAdapter requestList;
    private final String shopNameKey = "shop_name";
    EditText infoInput;    // 货物信息输入框
    EditText contentInput; // 商品名称输入框
    EditText numInput;     // 数量输入框
    EditText singlePriceInput;  // 单价输入框
    EditText priceInput;   // 金额输入框
    /**
     * Shared static list that parseGoodsList clears and refills and then returns, so every caller
     * holds this same object.
     */
    static List<LinkedHashMap<String, String>> goodsList = new ArrayList<LinkedHashMap<String, String>>();
    List<LinkedHashMap<String, String>> goodsRecords;
    static LinkedHashMap<String, String> currentGoods = null;
    private static List<LinkedHashMap<String, String>> cachedGoodsList = new ArrayList<LinkedHashMap<String, String>>();
    private static LinkedHashMap<String, String> cachedGoods = null;
    private TextWatcher searchTextWatcher;
    private UserInfoPrefs userSession;
    private TextView sendGoodsTitle;

    /* Layout views */
    private LinearLayout backView;
    private TextView wallTitleView;
    private TextView titleSaveView;
    private ImageView titleImageView;
    private ImageView sendGoodsImage;
    private LinearLayout entryLayout;
    LinearLayout parentView;
    AutoCompleteTextView searchShopsInput;

    EditText goodsDetailsInput;

    EditText balanceDueInput;
    private TextView moreGoodsView;
    private TextView spareTextView;
    private TextView spareLabelView;

    /* Layout view listeners */
    private View.OnClickListener moreGoodsListener;
    private View.OnClickListener entryClickListener; //删除分录
    /**
     * Label for the next row made by createGoodsEntry; it starts at 2, is bumped after each row
     * and goes back to 2 in onDestroy.
     */
    private static int entryCount = 2;
    private View.OnClickListener saveClickListener;
    private View.OnClickListener backClickListener;
    JSONArray goodsDetailArray = new JSONArray();
    private String orderId;

    /* Constructor method */
    public SendGoods() {
        // Each listener gets this activity and exists before onCreate, so initViews only has to
        // attach them.
        backClickListener = new SendGoodsBackListener(this);
        saveClickListener = new SendGoodsSubmitListener(this);
        entryClickListener = new SendGoodsRemoveRowListener(this);
        moreGoodsListener = new SendGoodsAddRowListener(this);
        searchTextWatcher = new SendGoodsTextWatcher(this);
    }

    /* Activity Life-Cycle callbacks */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_goods);
        // Drops the window background once the layout is set, so it is not drawn beneath the
        // layout.
        this.getWindow().setBackgroundDrawable(null);

        loadingDialog = new ToastHelper(SendGoods.this);
        userSession = UserInfoPrefs.getInstance(this);
        initViews();
        // loadProducts reads userSession, so it must come after the line that sets it.
        loadProducts();
    }

    /**
     * The intent must carry a record_orders bundle; without it getBundleExtra returns null and the
     * next line throws.
     */
    private void readOrderId() {
        Bundle bundle = getIntent().getBundleExtra("record_orders");
        this.orderId = bundle.getString("orderid");

    }


    /* Layout views initializer */
    private void initViews() {
        // 回退显示
        backView = (LinearLayout) findViewById(R.id.llBackView);
        new CloseButtonBinder(this).bindLayout(backView);

        // 顶部（标题）
        wallTitleView = (TextView) findViewById(R.id.wallTitle);
        wallTitleView.setText("录入商品");
        titleSaveView = (TextView) findViewById(R.id.title_withdraw);
        titleSaveView.setText("保存");
        sendGoodsTitle = (TextView) findViewById(R.id.tv_sendgoods_title);
        sendGoodsImage = (ImageView) findViewById(R.id.img_sendgoods_title);

        this.parentView = (LinearLayout) findViewById(R.id.llParentView);

        // 商户名称
        this.selectedNames = new ArrayList<String>();

        this.searchShopsInput = (AutoCompleteTextView) findViewById(R.id.etSearchShops);
        // Every edit in the shop search box is passed to searchTextWatcher.
        this.searchShopsInput.addTextChangedListener(this.searchTextWatcher);

        // 货物信息
        infoInput = (EditText) findViewById(R.id.et_info);

        // 商品名称
        contentInput = (EditText) findViewById(R.id.et_content);

        // 数量
        numInput = (EditText) findViewById(R.id.et_num);

        // 单价
        singlePriceInput = (EditText) findViewById(R.id.et_single_price);

        // 金额
        priceInput = (EditText) findViewById(R.id.et_price);

        this.goodsDetailsInput = (EditText) findViewById(R.id.etGoodsDetails);
        this.balanceDueInput = (EditText) findViewById(R.id.etBalanceDue);

        // 商品分录
        this.moreGoodsView = (TextView) findViewById(R.id.tvMoreGoods);
        this.moreGoodsView.setOnClickListener(this.moreGoodsListener);

        // 最上方删除
        sendGoodsImage.setOnClickListener(this.entryClickListener);

        // 保存
        titleSaveView.setOnClickListener(this.saveClickListener);

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadProducts();
    }

    /**
     * 保存录入的商品
     */
    final void submitGoods() {
        // Sends the form as a POST body; fields are trimmed, and an empty box goes as an empty
        // string. SendGoodsSaveCallback receives the response.
        String url = AppConfig.INDEX_URL + "goodsjoin";
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("driverid", userSession.getUserId());
        // company_name is read from the goods info box, not from the shop search box.
        requestParams.addBodyParameter("company_name", infoInput.getText().toString().trim());
        requestParams.addBodyParameter("goods_name", contentInput.getText().toString().trim());
        requestParams.addBodyParameter("amount", numInput.getText().toString().trim());
        requestParams.addBodyParameter("goods_danjia", singlePriceInput.getText().toString().trim());
        requestParams.addBodyParameter("goods_price", priceInput.getText().toString().trim());

        this.httpHelper.send(HttpRequest.HttpMethod.POST, url, requestParams, new SendGoodsSaveCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // entryCount is static, so without this the next instance would carry on from the old row
        // numbers.
        entryCount = 2;
    }

    /**
     * 根据输入的文本模糊搜索相似公司列表
     *
     * @param inputQuery 输入框内文本
     */
    final void searchSimilarCompany(String inputQuery) {

        Log.e("传值过来得输入框文本", inputQuery);

        String url = AppConfig.INDEX_URL + "getsimilarcompany";
        List<BasicNameValuePair> certificationData = new ArrayList<BasicNameValuePair>();
        certificationData.add(new BasicNameValuePair("driverid", userSession.getUserId()));
        certificationData.add(new BasicNameValuePair("company", inputQuery));
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the UI thread.
        NetworkUtils.startListRequest(new Handler(), certificationData, url,
                new SendGoodsShopSearchCallback(this));
    }

    /**
     * 提交录入商品
     */
    private void uploadProducts() {
        String url = AppConfig.INDEX_URL + "recordproducts";
        // POST参数参数
        List<BasicNameValuePair> certificationData = new ArrayList<BasicNameValuePair>();
        certificationData.add(new BasicNameValuePair("driverid",
                this.userSession.getUserId()));
        certificationData.add(new BasicNameValuePair("orderid",
                this.userSession.getOrderId()));
        // Concatenation with an empty string serializes the array, giving "[]" when nothing has
        // been added.
        certificationData.add(new BasicNameValuePair("goods_detail",
                this.goodsDetailArray + ""));

        // 请求网络
        NetworkUtils.startListRequest(new Handler(), certificationData, url,
                new SendGoodsSubmitCallback(this));
    }

    /**
     * 获取商品列表
     */
    private void loadProducts() {
        String url = AppConfig.INDEX_URL + "get_products";
        List<BasicNameValuePair> certificationData = new ArrayList<BasicNameValuePair>();
        certificationData.add(new BasicNameValuePair("driverid",
                this.userSession.getUserId()));
        certificationData.add(new BasicNameValuePair("orderid",
                this.userSession.getOrderId()));
        // Unlike the other requests, this Handler is tied to the main Looper explicitly, whatever
        // thread calls it.
        NetworkUtils.startListRequest(new Handler(Looper.getMainLooper()),
                certificationData, url, new SendGoodsDetailCallback(this));
    }

    /**
     * 解析JSON获取商品明细列表
     *
     * @param jsonString JSON字符串
     * @return 商品列表
     */
    public static List<LinkedHashMap<String, String>> parseGoodsList(
            String jsonString) {

        // Any missing key or wrong type throws JSONException, which is printed and caught, and the
        // list is then returned as it stood; a throw mid-loop leaves the rows read so far.
        try {
            // 外层对象
            JSONObject rootObject = new JSONObject(jsonString);
            String rt = rootObject.getString("rt");
            // rt, error and data are all required, even though error is unused and data is read
            // before rt is checked, so a reply lacking data ends in the catch.
            String error = rootObject.getString("error");

            // 商品列表对象(数组)
            JSONArray dataObject = rootObject.getJSONArray("data");

            // Only rt "1" replaces the list; for "0" or any other value it is returned unchanged.
            if (rt.equals("1")) {
                // 先将键值对存储，再将其整体存入list
                if (goodsList != null && !(goodsList.isEmpty())) {
                    goodsList.clear();
                }
                // Example: data [{"shop_name":"A","goods_name":"B","amount":"3"}] yields one map
                // {shop_name=A, goods_name=B, amount=3}, kept in that insertion order.
                for (int i = 0; i < dataObject.length(); i++) {
                    JSONObject ordersJSONObject = dataObject.getJSONObject(i);
                    String shopName = ordersJSONObject.getString("shop_name");
                    String goodsName = ordersJSONObject.getString("goods_name");
                    String amount = ordersJSONObject.getString("amount");
                    currentGoods = new LinkedHashMap<String, String>();
                    currentGoods.put("shop_name", shopName);
                    currentGoods.put("goods_name", goodsName);
                    currentGoods.put("amount", amount);

                    // currentGoods ends up holding the last row added.
                    goodsList.add(currentGoods);
                }

            } else if (rt.equals("0")) {
            }

        } catch (JSONException jsonEx) {
            jsonEx.printStackTrace();
        }

        return goodsList;
    }

    /**
     * 创建明细分录
     */
    final View createGoodsEntry() {
        // Post-increment: with entryCount at 2 this row is labeled "2" and the counter becomes 3.
        int resetCount = entryCount++;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // 添加一条明细分录
        View goodsEntryView = layoutInflater
                .inflate(R.layout.goods_entrys, null);
        ImageView removeGoodsEntry = (ImageView) goodsEntryView
                .findViewById(R.id.img_sendgoods_title);
        removeGoodsEntry.setOnClickListener(entryClickListener);
        // Overwrites the field, so sendGoodsTitle always points at the title of the newest row.
        sendGoodsTitle = (TextView) goodsEntryView
                .findViewById(R.id.tv_sendgoods_title);
        sendGoodsTitle.setText(resetCount + "");
        goodsEntryView.setLayoutParams(layoutParams);
        return goodsEntryView;

    }

}
