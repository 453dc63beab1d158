/*
 * Lets a user pick an industry, then a category, then a brand, and submit the three. Each step is
 * a server request whose reply, routed through onRequestSuccess by its RequestCode, is parsed into
 * a list and shown in a full-screen wheel popup. Confirming a popup copies the wheel's current
 * pick into the matching TextView. Each later step reads the earlier row's text: the category
 * request needs majorText mapped to serviceType through serviceList, and the brand request needs
 * categoryText matched in categoryOneModels. Submitting maps the three texts back to type codes,
 * adds the custom category and brand edits, and on success opens either sign-in or the main
 * screen.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.config.ApiConfig;
import com.quavarix.soutantivy.model2.HomeEntity;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.http.request.NextServicesRequest;
import com.quavarix.soutantivy.http.request.ProvideServiceRequest;
import com.quavarix.soutantivy.http.request.RepushDataRequest;
import com.quavarix.soutantivy.http.request.ThirdServicesRequest;
import com.quavarix.soutantivy.model.BandItemModel;
import com.quavarix.soutantivy.model.BandModel;
import com.quavarix.soutantivy.model.CategoryModel;
import com.quavarix.soutantivy.model.CategoryOneModel;
import com.quavarix.soutantivy.utils.ActivityStack;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.view.ActivityHelper;
import com.quavarix.soutantivy.wheel.widget.OnWheelChangedListener;
import com.quavarix.soutantivy.wheel.widget.WheelView;
import com.quavarix.soutantivy.wheel.widget.adapters.ArrayWheelAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, request-result and wheel-change listener, telling sources apart by view
 * id, RequestCode tag or wheel identity.
 */
public class ReChooseCategoryActivity extends Activity implements OnClickListener, RequestCallback, OnWheelChangedListener {

    private ImageView backImage;
    private TextView titleText;
    private RelativeLayout majorRow;
    TextView majorText;
    private RelativeLayout categoryRow;
    TextView categoryText;
    EditText customCategoryEdit;
    private RelativeLayout bandRow;
    TextView bandText;
    EditText bandEdit;
    private TextView submitText;


    private Context context;  //上下文
    private ActivityHelper toaster; //Toast
    private UserInfoPrefs userInfo; //用户信息
    private Dialog loadingDialog; //请求网络是的加载框

    /**
     * Filled by parseServiceList and used by resolveServiceType as the table from a displayed
     * industry name to its type code.
     */
    private List<HomeEntity> serviceList = new ArrayList<>();
    /**
     * Holds only the last entity built by the parse loop; each element of serviceList is a
     * separate object.
     */
    private HomeEntity currentService;
    /**
     * serviceType starts as "" and keeps its previous value when resolveServiceType finds no match
     * for the current text.
     */
    private String selectedItem, serviceType = "";
    private View majorPopupView, majorPopupViewUnused;
    private WheelView majorWheel;//主要行业选择
    PopupWindow majorPopup;

    View bandPopupView;
    //品牌选择
    WheelView bandWheel;
    PopupWindow bandPopup;
    /**
     * Built in the same order as bandItems, so a wheel index from onChanged selects the same entry
     * in both lists.
     */
    List<String> bandNames;
    /**
     * Stays null until the first successful brand reply, and getBandType only walks it when
     * bandText is non-empty, which can only happen after that reply.
     */
    List<BandItemModel> bandItems;


    /**
     * Replaced wholesale by each category reply; getCategoryType and fetchCategoryType search
     * whichever list is current.
     */
    List<CategoryOneModel> categoryOneModels = new ArrayList<>();
    //单级品类选择
    PopupWindow categoryPopup;
    private WheelView categoryOneWheel;
    String selectedCategoryOne;
    /**
     * Parallel to categoryOneModels by index, for the same reason as bandNames.
     */
    List<String> categoryOneNames;


    //相关参数
    String selectedMajor; //当前选中的主要行业名称
    /**
     * Parallel to serviceList by index, so onChanged can turn a wheel position into an industry
     * name.
     */
    private ArrayList<String> workWayList;

    //请求的Service
    ProvideServiceRequest serviceRequest;
    NextServicesRequest nextCategoryRequest;
    ThirdServicesRequest registerBandRequest;//注册品牌请求
    RepushDataRequest repushRequest;//注册提交请求

    protected Map<String, String[]> stringArrayCache = new HashMap<>();
    protected String[] cachedArray;


    private String draftName = "";
    private String draftType = "";
    private String draftItem = "";
    private HttpUtils httpUtils = new HttpUtils();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the window background, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_rechoose_category);

        context = this;
        // initViews runs first because setTitleText writes to titleText, which is only looked up
        // there.
        initViews(); //初始化页面控件
        setTitleText();
    }

    private void initViews() {
        // Registers this screen in the shared ActivityStack list; onDestroy removes it again.
        ActivityStack.activities.add(this);
        toaster = new ActivityHelper(context);
        userInfo = UserInfoPrefs.getInstance(context);
        // One loading dialog is created here and reused by every request in this screen.
        if (loadingDialog == null) loadingDialog = DialogUtils.createLoadingDialog(context, "");

        backImage = (ImageView) findViewById(R.id.back_img);
        titleText = (TextView) findViewById(R.id.title_tv);

        majorRow = (RelativeLayout) findViewById(R.id.rl_service_major);
        majorText = (TextView) findViewById(R.id.tv_service_major);

        categoryRow = (RelativeLayout) findViewById(R.id.rl_category);
        categoryText = (TextView) findViewById(R.id.tv_category_first);

        customCategoryEdit = (EditText) findViewById(R.id.et_category_diy);
        submitText = (TextView) findViewById(R.id.tv_submit);

        bandRow = (RelativeLayout) findViewById(R.id.rl_band);
        bandText = (TextView) findViewById(R.id.tv_band);
        bandEdit = (EditText) findViewById(R.id.et_band_edit);


        backImage.setOnClickListener(this);
        majorRow.setOnClickListener(this);
        categoryRow.setOnClickListener(this);
        bandRow.setOnClickListener(this);
        submitText.setOnClickListener(this);
    }

    private void setTitleText() {
        titleText.setText("行业选择");


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_service_major://主要行业点击
                //行业
                requestServices();
                break;
            case R.id.rl_category://品类点击
                // The industry row must already show a name, because resolveServiceType turns that
                // name into the serviceType sent with the category request.
                if (TextUtils.isEmpty(majorText.getText().toString())) {
                    toaster.showToast(context, "请选择行业");
                } else {
                    resolveServiceType(); //根据名称判断行业类型
                    requestNextCategories();
                }
                break;
            case R.id.rl_band://品牌点击
                // Either a wheel-chosen category or custom text lets this branch through, but
                // fetchCategoryType only sends a request when categoryText matches a loaded
                // category, so custom text alone sends nothing.
                if (!TextUtils.isEmpty(categoryText.getText().toString()) || !TextUtils.isEmpty(customCategoryEdit.getText().toString())) {
                    fetchCategoryType();//根据品类请求品牌信息
                } else {
                    toaster.showToast(context, "请选择品类");
                }
                break;
            case R.id.tv_submit://提交点击
                // Submission only goes out when validateInput passes all three checks.
                if (validateInput()) submitRegister();
                break;
            case R.id.back_img://返回点击
                finish();
                break;
        }

    }

    /**
     * Checks run in order and stop at the first failure with a toast: industry text must be set,
     * then either the category text or the trimmed custom category, then either the brand text or
     * the trimmed custom brand.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(majorText.getText().toString())) {
            toaster.showToast(context, "请选择行业");
            return false;
        } else if (TextUtils.isEmpty(categoryText.getText().toString()) && TextUtils.isEmpty(customCategoryEdit.getText().toString().trim())) {
            toaster.showToast(context, "请选择品类");
            return false;
        } else if (TextUtils.isEmpty(bandText.getText().toString()) && TextUtils.isEmpty(bandEdit.getText().toString().trim())) {
            toaster.showToast(context, "请选择品牌");
            return false;
        }
        return true;
    }

    /**
     * 获取品类
     */
    public String getCategoryType() {
        // Linear scan that returns the type of the last model whose item equals categoryText, or
        // "" when the text is empty or nothing matches; for example text "A" with models
        // [("A","5")] gives "5".
        String categoryType = "";
        if (!TextUtils.isEmpty(categoryText.getText().toString())) {
            String categoryItem = categoryText.getText().toString();
            for (int i = 0; i < categoryOneModels.size(); i++) {
                if (categoryOneModels.get(i).getItem().equals(categoryItem)) {
                    categoryType = categoryOneModels.get(i).getType();
                }
            }
        }
        return categoryType;
    }

    /**
     * 获取品牌
     */
    public String getBandType() {
        // Same lookup as getCategoryType over bandItems: the last matching item's type, or "" when
        // bandText is empty or unmatched.
        String bandType = "";
        if (!TextUtils.isEmpty(bandText.getText().toString())) {
            String bandItem = bandText.getText().toString();
            for (int i = 0; i < bandItems.size(); i++) {
                if (bandItems.get(i).getItem().equals(bandItem)) {
                    bandType = bandItems.get(i).getType();
                }
            }
        }
        return bandType;
    }

    /**
     * Current brand pick on the band wheel; set to the first name when the wheel is built and
     * updated by onChanged.
     */
    String selectedBand = "";

    /**
     * For every loaded category whose item equals the trimmed categoryText, stores its type in
     * currentType and sends a brand request for it, so duplicate item names would send one request
     * each.
     */
    public void fetchCategoryType() {
        String categoryItem = categoryText.getText().toString().trim();
        for (int i = 0; i < categoryOneModels.size(); i++) {
            CategoryOneModel model = categoryOneModels.get(i);
            if (categoryItem.equals(model.getItem())) {
                currentType = model.getType();
                requestRegisterBand(currentType);//一级品类ID
            }
        }
    }

    /**
     * Shows the loading dialog and tags the request with GetRegisterBand, so the reply goes to
     * parseBands and a failure only cancels the dialog.
     */
    public void requestRegisterBand(String agrs) {
        loadingDialog.show();
        registerBandRequest = new ThirdServicesRequest("Notlogin/get_third_services", this, RequestCode.GetRegisterBand, context);
        registerBandRequest.setType(agrs);
        registerBandRequest.setMobile(userInfo.getInputPhone());
        registerBandRequest.execute();
    }

    private String currentType = "";

    /**
     * Passed to startSpeaking in speakWelcome; every callback is empty, so progress, completion
     * and errors of the speech are ignored.
     */
    private SynthesizerListener speechListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }
        @Override
        public void onSpeakPaused() {
        }
        @Override
        public void onSpeakResumed() {
        }
        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {

        }
        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }
        @Override
        public void onCompleted(SpeechError error) {

        }
        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };


    /**
     * 跳转主页
     */
    private void goToMain() {
        // Writes key "name" into the private "test" preferences file; commit is synchronous and
        // its boolean result is ignored.
        SharedPreferences.Editor editor = getSharedPreferences("test", MODE_PRIVATE)
                .edit();
        editor.putString("name", "a");
        editor.commit();

        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        startActivity(intent);

        // Finishing here takes this screen off the back stack, so back from MainActivity does not
        // return to it.
        finish();
    }


    /*
    *
    * 讯飞语音播报
    * */
    private void speakWelcome() {
        // Creates a speech synthesizer with no init listener, sets voice, speed, volume, cloud
        // engine and an output audio path, then speaks a fixed welcome sentence.
        SpeechSynthesizer speechSynthesizer = SpeechSynthesizer.createSynthesizer(this, null);
        //设置发音人
        speechSynthesizer.setParameter("voice_name", "xiaoyan");
        speechSynthesizer.setParameter("speed", "50");//设置语速
        speechSynthesizer.setParameter("volume", "80");//设置音量
        speechSynthesizer.setParameter("engine_type", "cloud"); //设置云端
        //设置合成音频保存路径
        speechSynthesizer.setParameter("tts_audio_path", "./sdcard/iflytek.pcm");

        String txt = "推荐您的朋友，下载嗖嗖身边，客户抢不完";
        speechSynthesizer.startSpeaking(txt, speechListener);
    }

    /**
     * 上传用户的个推id和userid和os_type
     */
    private void uploadClientId(String id) {
        // Posts the user id, os_type "1" and the given id as both token and cid; both callbacks
        // are empty, so the outcome is neither shown nor retried.
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("driver_id", userInfo.getUserId());
        requestParams.addBodyParameter("os_type", "1");
        requestParams.addBodyParameter("token", id);
        requestParams.addBodyParameter("cid", id);
        Log.d("zz", "infoEntity.getUserID()" + userInfo.getUserId());
        Log.d("zz", "Got ClientID:" + id);
        Log.d("zz", "os_type" + id);
        Log.d("zz", " Constant.HTTP_SUPER_URL + \"Getui/set_token\":" + ApiConfig.HTTP_SUPER_URL
                + "Getui/set_token");
        httpUtils.send(HttpRequest.HttpMethod.POST, ApiConfig.HTTP_SUPER_URL + "Getui/set_token",
                requestParams, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                    }
                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                    }
                });
    }

    /**
     * 提交注册
     */
    private void submitRegister() {
        // Marks the dialog non-cancelable so it cannot be dismissed while the submit is pending;
        // this setting stays on the shared dialog for later requests too.
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        repushRequest = new RepushDataRequest("Login/get_repush_data", this, RequestCode.RegisterSubmit, this);
        // Re-resolves serviceType from the current industry text so sort1 matches what is shown,
        // even if it changed since the category request.
        resolveServiceType(); //根据名称判断行业类型
        repushRequest.setSort1(serviceType);
        // sort2 and sort3 are "" when the category or brand came only from the custom edits; those
        // edits go separately as item2 and item3, for example a wheel category with an empty
        // custom edit gives a type code in sort2 and "" in item2.
        repushRequest.setSort2(getCategoryType());
        repushRequest.setSort3(getBandType());
        repushRequest.setItem2(customCategoryEdit.getText().toString().trim());
        repushRequest.setItem3(bandEdit.getText().toString().trim());
        repushRequest.setMobile(userInfo.getInputPhone());
        repushRequest.execute();

        Log.i("sskp", "提交时sort1----" + serviceType);
        Log.i("sskp", "sort2----" + getCategoryType());
        Log.i("sskp", "sort3----" + getBandType());
        Log.i("sskp", "item2----" + customCategoryEdit.getText().toString().trim());
        Log.i("sskp", "item3----" + bandEdit.getText().toString().trim());
        Log.i("sskp", "mobile----" + userInfo.getInputPhone());
    }

    //network methods

    /**
     * 第一步  请求行业数据
     */

    private void requestServices() {
        // Tagged RechooseService, so the reply goes to parseServiceList.
        loadingDialog.show();
        serviceRequest = new ProvideServiceRequest("Notlogin/get_provide_service_new", this, RequestCode.RechooseService, this);
        serviceRequest.execute();
    }

    /**
     * Inflates a new full-screen popup on each call; confirm copies selectedMajor into majorText,
     * and cancel or a touch that reaches the root view dismisses it. setupMajorWheel must run
     * after this because it looks up the wheel in majorPopupView.
     */
    private void showMajorPopup() {
        majorPopupView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popu_major_new, null);

        majorPopup = new PopupWindow(majorPopupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        TextView complete = (TextView) majorPopupView.findViewById(R.id.tv_confirm);
        TextView cancel = (TextView) majorPopupView.findViewById(R.id.tv_cancel);

        complete.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                majorText.setText(selectedMajor);
                majorPopup.dismiss();

            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                majorPopup.dismiss();
            }
        });
        // A focusable popup takes key events, so the back key closes it instead of this activity.
        majorPopup.setFocusable(true);

        majorPopup.showAtLocation(majorPopupView, Gravity.NO_GRAVITY, 0, 0);

        // Returning true consumes the touch that dismissed the popup.
        majorPopupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                majorPopup.dismiss();
                return true;
            }
        });
    }

    /**
     * Builds the wheel names in serviceList order so a wheel index matches a list index, and
     * preselects the first name so confirming without scrolling picks it. num[0] is safe because
     * parseServiceList only calls this when the list is non-empty.
     */
    private void setupMajorWheel(View majorPopupView) {
        majorWheel = (WheelView) majorPopupView.findViewById(R.id.popup_wheelview_major);
        majorWheel.addChangingListener(this);
        workWayList = new ArrayList<String>();
        for (int i = 0; i < serviceList.size(); i++) {
            HomeEntity service = serviceList.get(i);
            workWayList.add(service.getItem());
        }

        Log.i("sskp", "服务条目的数据workWayList：" + workWayList.size());

        String[] num = workWayList.toArray(new String[workWayList.size()]);
        ArrayWheelAdapter<String> stringArrayWheelAdapter = new ArrayWheelAdapter<>(context, num);
        majorWheel.setViewAdapter(stringArrayWheelAdapter);
        majorWheel.setVisibleItems(7);
        majorWheel.setCurrentItem(0);
        selectedMajor = num[0];
    }

    /**
     * Keeps the type of the last service whose item equals the shown industry name; with no match
     * serviceType is left unchanged.
     */
    private void resolveServiceType() {
        String serviceItem = majorText.getText().toString();
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceItem.equals(serviceList.get(i).getItem())) {
                serviceType = serviceList.get(i).getType();
            }
        }
    }

    /**
     * 请求品类
     */
    private void requestNextCategories() {
        // Tagged RechooseCategory, so the reply goes to parseCategories; the industry type and the
        // stored phone are sent.
        loadingDialog.show();
        nextCategoryRequest = new NextServicesRequest("Notlogin/get_next_services", this, RequestCode.RechooseCategory, this);
        nextCategoryRequest.setType(serviceType);
        nextCategoryRequest.setMobile(userInfo.getInputPhone());
        nextCategoryRequest.execute();
    }

    /**
     * Same popup pattern as showMajorPopup, but this method also finds the category wheel and
     * registers the change listener, so setupCategoryWheel must be called after it.
     */
    private void showCategoryPopup() {
        majorPopupViewUnused = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popu_category_one, null);
        categoryPopup = new PopupWindow(majorPopupViewUnused, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        TextView confirm = (TextView) majorPopupViewUnused.findViewById(R.id.tv_confirm);
        TextView cancel = (TextView) majorPopupViewUnused.findViewById(R.id.tv_cancel);
        confirm.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                categoryText.setText(selectedCategoryOne);
                categoryPopup.dismiss();
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryPopup.dismiss();
            }
        });
        categoryPopup.setFocusable(true);
        categoryPopup.showAtLocation(majorPopupViewUnused, Gravity.NO_GRAVITY, 0, 0);
        majorPopupViewUnused.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                categoryPopup.dismiss();
                return true;
            }
        });
        categoryOneWheel = (WheelView) majorPopupViewUnused.findViewById(R.id.popup_wheelview_category_one);
        categoryOneWheel.addChangingListener(this);
    }

    /**
     * Fills the category wheel in model order and preselects the first entry; items[0] exists
     * because parseCategories only calls this with a non-empty list.
     */
    private void setupCategoryWheel() {
        categoryOneNames = new ArrayList<>();
        for (int i = 0; i < categoryOneModels.size(); i++) {
            CategoryOneModel serviceItem = categoryOneModels.get(i);
            categoryOneNames.add(serviceItem.getItem());
        }

        Log.i("sskp", "单级品类的数据categoryOneList：" + categoryOneNames.size());

        String[] items = categoryOneNames.toArray(new String[categoryOneNames.size()]);
        ArrayWheelAdapter<String> stringArrayWheelAdapter = new ArrayWheelAdapter<>(context, items);
        categoryOneWheel.setViewAdapter(stringArrayWheelAdapter);
        categoryOneWheel.setVisibleItems(7);
        categoryOneWheel.setCurrentItem(0);
        selectedCategoryOne = items[0];
    }

    /**
     * Same popup pattern for brands; confirm writes selectedBand into bandText, and the wheel
     * looked up here is filled by setupBandWheel afterwards.
     */
    private void showBandPopup() {
        bandPopupView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popu_band, null);
        bandPopup = new PopupWindow(bandPopupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        TextView complete = (TextView) bandPopupView.findViewById(R.id.tv_confirm);
        TextView cancel = (TextView) bandPopupView.findViewById(R.id.tv_cancel);

        complete.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                bandText.setText(selectedBand);
                bandPopup.dismiss();
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                bandPopup.dismiss();
            }
        });
        bandPopup.setFocusable(true);
        bandPopup.showAtLocation(bandPopupView, Gravity.NO_GRAVITY, 0, 0);
        bandPopupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                bandPopup.dismiss();
                return true;
            }
        });
        bandWheel = (WheelView) bandPopupView.findViewById(R.id.popup_wheelview_band);
        bandWheel.addChangingListener(this);
    }

    /**
     * Fills the brand wheel in bandItems order and preselects the first entry; parseBands only
     * calls this when bandItems is non-empty.
     */
    private void setupBandWheel() {
        bandNames = new ArrayList<>();
        for (int i = 0; i < bandItems.size(); i++) {
            BandItemModel bandItem = bandItems.get(i);
            bandNames.add(bandItem.getItem());
        }
        String[] items = bandNames.toArray(new String[bandNames.size()]);
        ArrayWheelAdapter<String> stringArrayWheelAdapter = new ArrayWheelAdapter<>(context, items);
        bandWheel.setViewAdapter(stringArrayWheelAdapter);
        bandWheel.setVisibleItems(7);
        bandWheel.setCurrentItem(0);
        selectedBand = items[0];
    }


    /**
     * Wheels are told apart by identity against the latest wheel fields, and newValue indexes the
     * name list built for that wheel.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == majorWheel) {
            selectedMajor = workWayList.get(newValue);
            Log.i("sskp", "新的服务条目为：------" + selectedMajor);
        } else if (wheel == categoryOneWheel) {
            selectedCategoryOne = categoryOneNames.get(newValue);
            Log.i("sskp", "单级品类：------" + selectedCategoryOne);
        } else if (wheel == bandWheel) {
            selectedBand = bandNames.get(newValue);
        }
    }

    /**
     * Each tag is checked independently and exactly one handler runs for a known tag.
     */
    @Override
    public void onRequestSuccess(String responseString, RequestCode tag) {
        //行业
        if (RequestCode.RechooseService.equals(tag)) {
            parseServiceList(responseString);
        }
        //品类
        if (RequestCode.RechooseCategory.equals(tag)) {
            parseCategories(responseString);
        }
        if (RequestCode.GetRegisterBand.equals(tag)) {
            parseBands(responseString);
        }
        //注册、提交
        if (RequestCode.RegisterSubmit.equals(tag)) {
            handleRegisterResult(responseString);
        }
    }


    /**
     * Every failure only cancels the loading dialog; no message is shown and no state is changed.
     */
    @Override
    public void onRequestFailure(String responseString, RequestCode tag) {
        //行业
        if (RequestCode.RechooseService.equals(tag)) {
          loadingDialog.cancel();
        }
        //品类
        if (RequestCode.RechooseCategory.equals(tag)) {
          loadingDialog.cancel();
        }
        if (RequestCode.GetRegisterBand.equals(tag)) {
          loadingDialog.cancel();
        }
        //注册、提交
        if (RequestCode.RegisterSubmit.equals(tag)) {
          loadingDialog.cancel();
        }
    }

    /**
     * Cancels the dialog first, then on rt "1" rebuilds serviceList from data, clearing it so
     * repeated taps do not pile up entries. A missing key throws JSONException, which is only
     * printed, leaving any entries already added in the list.
     */
    private void parseServiceList(String response) { //解析行业
        loadingDialog.cancel();
        try {
            Log.d("sskp", "行业数据-----" + response);
            JSONObject object = new JSONObject(response);
            if (object.getString("rt").equals("1")) {
                serviceList.clear();
                JSONArray jsonArray = object.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json = (JSONObject) jsonArray.get(i);
                    currentService = new HomeEntity();
                    String sort = json.getString("type");
                    String item = json.getString("item");
                    currentService.setItem(item);
                    currentService.setType(sort);
                    serviceList.add(currentService);
                }
                Log.i("sskp", "serviceList------" + serviceList.size());
                // With entries the popup is shown before the wheel is set up, because
                // setupMajorWheel reads majorPopupView created by showMajorPopup.
                if (serviceList.size() > 0) {
                    showMajorPopup();
                    setupMajorWheel(majorPopupView);//设置滚轮控件
                } else {
                    toaster.showToast(context, "该地区暂无行业");
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the reply with Gson into CategoryModel; any rt other than "1" is ignored without a
     * message.
     */
    private void parseCategories(String response) { //解析品类
        Log.i("sskp", "品类数据---" + response);
        loadingDialog.cancel();
        Gson gson = new Gson();
        Type type = new TypeToken<CategoryModel>() {
        }.getType();
        CategoryModel categoryModel = (CategoryModel) gson.fromJson(response, type);
        if ("1".equals(categoryModel.getRt())) {
            categoryOneModels = categoryModel.getData();
            Log.i("sskp", "categoryOneModelList.size()--------" + categoryOneModels.size());
            if (categoryOneModels.size() == 0) {
                toaster.showToast(context, "该行业暂无品类");
            } else {
                Log.i("sskp", "有品类数据---");
                // Popup first, then wheel, because setupCategoryWheel uses the wheel that
                // showCategoryPopup looks up.
                showCategoryPopup();//显示滚轮窗口
                setupCategoryWheel();//设置滚轮控件
            }
        }
    }

    /**
     * Parses the brand reply into BandModel; on rt "1" bandItems becomes the reply's data, and an
     * empty list only shows a toast.
     */
    private void parseBands(String response) {
        loadingDialog.cancel();
        Gson gson = new Gson();
        Type type = new TypeToken<BandModel>() {
        }.getType();
        BandModel bandModel = (BandModel) gson.fromJson(response, type);
        if ("1".equals(bandModel.getRt())) {
            bandItems = new ArrayList<>();
            bandItems = bandModel.getData();
            if (bandItems.size() == 0) {
                toaster.showToast(context, "该品类暂无品牌");
            } else {
                showBandPopup();//显示滚轮窗口
                setupBandWheel();
            }
        }
    }

    /**
     * optString returns "" for missing keys, so a missing rt counts as failure and the server's
     * error text, possibly empty, is toasted.
     */
    private void handleRegisterResult(String response) {
        loadingDialog.cancel();
        Log.i("sskp", "提交返回数据-----" + response);

        try {
            JSONObject object = new JSONObject(response);
            String rt = object.optString("rt");
            String error = object.optString("error");
            if ("1".equals(rt)) { //1表示成功
                JSONObject dataObject = object.optJSONObject("data");
                String is_custom = dataObject.optString("is_custom");
                // is_custom "1" opens sign-in without storing login data and without finishing
                // this screen.
                if ("1".equals(is_custom)) {
                    startActivity(new Intent(context, SignInActivity.class));
                    toaster.showToast(context, "提交成功");
                    Log.i("sskp", "自定义品类注册成功，需要审核");
                } else {
                    Log.i("sskp", "注册成功，不需要审核----");
                    String id = dataObject.optString("driverid");
                    String name = dataObject.optString("name");
                    String driver_service = dataObject.optString("driver_service");
                    String item = dataObject.optString("item");
                    String avatar = dataObject.optString("avatar");
                    String is_special = dataObject.optString("is_special");
                    String is_service = dataObject.optString("is_service");
                    String token = dataObject.optString("token");

                    userInfo.setIsService(is_service);
                    userInfo.setIsSpecial(is_special);
                    userInfo.setLogin(true);
                    userInfo.setUserId(id);
                    userInfo.setUserName(name);
                    userInfo.setDriverService(driver_service);
                    // The stored phone is the one the user typed, not a value from the reply.
                    String mobile = userInfo.getInputPhone();
                    userInfo.setUserPhone(mobile);
                    userInfo.setItem(item);
                    userInfo.setUserHeadImageUrl(avatar);
                    userInfo.setToken(token);
                    // The client id upload only happens when one has been stored.
                    if (!TextUtils.isEmpty(userInfo.getAppCid())) {
                        uploadClientId(userInfo.getAppCid());
                    }
                    // finish inside goToMain only schedules destruction, so the speech and toast
                    // below still run.
                    goToMain();
                    speakWelcome();
                    toaster.showToast(context, "提交成功");
                }
            } else {
                toaster.showToast(context, error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the entry added in initViews before the normal teardown.
        ActivityStack.activities.remove(this);
        super.onDestroy();
    }
}
