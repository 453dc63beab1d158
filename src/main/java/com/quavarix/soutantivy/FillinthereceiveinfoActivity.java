/*
 * Collects a mailing address for the invoices passed in by the caller and submits it with their
 * ids and summed amount. onCreate starts the asynchronous city request, then sums the invoice
 * amounts and stores the comma-joined invoice ids in UserInfoPrefs. parseCities fills
 * provinceNames, cityMap and districtMap, which the three wheels in the region popup read;
 * confirming the popup writes the chosen names into the three region TextViews. On submit,
 * resolveRegionIds maps those names back to region ids, an amount dialog asks for confirmation,
 * and submitInvoice sends the request, whose success opens a dialog that closes the screen.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.http.request.CityDataRequest;
import com.quavarix.soutantivy.http.request.InvoiceAddressRequest;
import com.quavarix.soutantivy.model.AreaModel;
import com.quavarix.soutantivy.model.CityModel;
import com.quavarix.soutantivy.model.DebitNoteModel;
import com.quavarix.soutantivy.model.DistrictModel;
import com.quavarix.soutantivy.model.InvoiceId;
import com.quavarix.soutantivy.model.ProvinceModel;
import com.quavarix.soutantivy.model.RegisterSubmitModel;
import com.quavarix.soutantivy.utils.ActivityStack;
import com.quavarix.soutantivy.utils.ClickFeedback;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.view.ActivityHelper;
import com.quavarix.soutantivy.wheel.widget.OnWheelChangedListener;
import com.quavarix.soutantivy.wheel.widget.WheelView;
import com.quavarix.soutantivy.wheel.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FillinthereceiveinfoActivity extends Activity implements View.OnClickListener, RequestCallback, OnWheelChangedListener {
    LinearLayout backView;
    TextView titleView;
    TextView withdrawTitleView;
    InvoiceAddressRequest invoiceAddressRequest;
    // 收件人、联系电话、所在地区、邮寄地址、邮编
    LinearLayout receiverLayout, phoneLayout, regionLayout, emailLayout, postcodeLayout;
    EditText receiverEdit, phoneEdit, emailEdit, postcodeEdit;
    TextView amountView;
    TextView submitView;
    UserInfoPrefs userCache;
    /**
     * Sum of the money values of the passed invoices, built once in loadInvoices; it is both shown
     * in the amount dialog and sent as the money field.
     */
    double totalAmount = 0;
    /**
     * Receives the stored invoice id string in submitInvoice just before its first character is
     * dropped.
     */
    String userToken;
    // dialog
    Dialog loadingDialog, amountDialog, successDialog;
    /**
     * Shared by the amount and success dialogs; each show method rebinds them to the views of the
     * dialog it opens.
     */
    TextView dialogOkView, dialogCancelView, dialogContentView;
    EditText titleEdit;
    View popupView;
    PopupWindow popupWindow;
    // 选择地址
    RegisterSubmitModel submitModel = new RegisterSubmitModel();
    ActivityHelper helper;
    // 所在地区的id及显示控件
    String provinceId, cityId, districtId;
    /**
     * Targets of the popup's confirmed selection; resolveRegionIds reads their text back to find
     * the matching ids.
     */
    TextView provinceNameView, cityNameView, districtNameView;

    TextView confirmView;

    TextView cancelView;

    /**
     * Rebound on every popup open by bindWheelViews, because each popup inflates a fresh layout.
     */
    WheelView provinceWheel;
    WheelView cityWheel;
    WheelView districtWheel;

    /**
     * 当前选择的省份
     */
    String currentProvince;
    /**
     * 当前选择的城市
     */
    String currentCity;
    /**
     * 当前选择的地区
     */
    String currentDistrict = "";

    /**
     * 所有省
     */
    String[] provinceNames;
    /**
     * key - 省 value - 市
     */
    Map<String, String[]> cityMap = new HashMap<String, String[]>();
    /**
     * key - 省+市 values - 区
     */
    Map<String, String[]> districtMap = new HashMap<String, String[]>();
    /**
     * Province tree from the last successful parse; resolveRegionIds walks it by name.
     */
    List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();
    /**
     * Flat lists of the city and district models across all provinces, used by resolveRegionIds
     * when no matching parent is found.
     */
    List<CityModel> cities = new ArrayList<CityModel>();
    List<DistrictModel> districts = new ArrayList<DistrictModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window pans instead of resizing when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.fillinthereceiverinfo);
        initViews();
        // The city request is asynchronous. provinceNames, cityMap and districtMap stay empty
        // until parseCities runs in onRequestSuccess.
        loadCityData();
        Intent intent = getIntent();
        // The caller passes both lists as Serializable extras; loadInvoices then reads invoiceIds.
        debitNotes = (List<DebitNoteModel>) intent.getSerializableExtra("list");
        invoiceIds = (List<InvoiceId>) intent.getSerializableExtra("list_id");
        loadInvoices();
    }

    List<InvoiceId> invoiceIds;
    List<DebitNoteModel> debitNotes;

    private void loadInvoices() {
        userCache.clearInvoiceIds();
        // Each id is appended to the stored value after a comma, so invoices 7 and 9 add ",7,9";
        // submitInvoice later drops the first character of the whole string.
        for (int i = 0; i < invoiceIds.size(); i++) {
            String invocies = userCache.getInvoiceIds();
            userCache.setInvoiceIds(invocies + "," + invoiceIds.get(i).getInvoice());
            if (invoiceIds.get(i).getMoney() != null && !"".equals(totalAmount)) {
                // The first character of the money string is dropped and the rest parsed, so a
                // value like "+30.5" adds 30.5; a null money is skipped, and a non-numeric
                // remainder throws NumberFormatException.
                String substring = invoiceIds.get(i).getMoney().substring(1, invoiceIds.get(i).getMoney().length());
                totalAmount += Double.parseDouble(substring);
            }
        }
        // String concatenation uses Double.toString, so a total of 30 is shown as "30.0".
        amountView.setText(totalAmount + "");
    }

    private void initViews() {
        // Registers in the shared ActivityStack list; onDestroy removes it again.
        ActivityStack.activities.add(this);
        titleEdit = (EditText) findViewById(R.id.fapiao_title_ed);
        amountView = (TextView) findViewById(R.id.kaipiaojine_ed);
        helper = new ActivityHelper(this);
        userCache = UserInfoPrefs.getInstance(this);
        provinceNameView = (TextView) findViewById(R.id.fillinthedetails_mcurrentprovicename);
        cityNameView = (TextView) findViewById(R.id.fillinthedetails_mcurrentcityname);
        districtNameView = (TextView) findViewById(R.id.fillinthedetails_mcurrentdistrictname);
		/*
         * top title
		 */
        backView = (LinearLayout) findViewById(R.id.llBackView);
        titleView = (TextView) findViewById(R.id.wallTitle);
        titleView.setText("填写收件地址");
        withdrawTitleView = (TextView) findViewById(R.id.title_withdraw);
        withdrawTitleView.setText("");
        submitView = (TextView) findViewById(R.id.fillthereceiveinfo_submit);
        receiverLayout = (LinearLayout) findViewById(R.id.shoujianren_ll);
        phoneLayout = (LinearLayout) findViewById(R.id.lianxidianhua_ll);
        regionLayout = (LinearLayout) findViewById(R.id.suozaidiqu_ll);
        emailLayout = (LinearLayout) findViewById(R.id.youjidizhi_ll);
        postcodeLayout = (LinearLayout) findViewById(R.id.youbian_ll);
        receiverEdit = (EditText) findViewById(R.id.shoujianren_ed);
        phoneEdit = (EditText) findViewById(R.id.lianxidianhua_ed);
        emailEdit = (EditText) findViewById(R.id.youjidizhi_ed);
        postcodeEdit = (EditText) findViewById(R.id.youbian_ed);
        backView.setOnClickListener(this);
        provinceNameView.setOnClickListener(this);
        submitView.setOnClickListener(this);
        // Submit starts disabled; submitWatcher enables it once the invoice title is non-empty.
        submitView.setFocusable(false);
        submitView.setEnabled(false);
        // All these views share one watcher, but its check reads only the title field.
        postcodeEdit.addTextChangedListener(submitWatcher);
        cityNameView.addTextChangedListener(submitWatcher);
        emailEdit.addTextChangedListener(submitWatcher);
        phoneEdit.addTextChangedListener(submitWatcher);
        receiverEdit.addTextChangedListener(submitWatcher);
        titleEdit.addTextChangedListener(submitWatcher);
    }

    @Override
    protected void onDestroy() {
        // Leaves ActivityStack before the base teardown; the watcher is then detached from the
        // edit fields.
        ActivityStack.activities.remove(this);
        super.onDestroy();
        if (submitWatcher != null) {
            postcodeEdit.removeTextChangedListener(submitWatcher);
            emailEdit.removeTextChangedListener(submitWatcher);
            phoneEdit.removeTextChangedListener(submitWatcher);
            receiverEdit.removeTextChangedListener(submitWatcher);
            titleEdit.removeTextChangedListener(submitWatcher);
        }
    }

    /**
     * Each call inflates a new layout and a new full-screen PopupWindow, so the wheels must be
     * bound again by initPopupWheels afterwards.
     */
    private void showCityPopup() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        popupView = mLayoutInflater.inflate(R.layout.popu_city, null);
        popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        confirmView = (TextView) popupView.findViewById(R.id.tv_confirm);
        cancelView = (TextView) popupView.findViewById(R.id.tv_cancel);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Copies the names held in currentProvince, currentCity and currentDistrict, not
                // the wheel positions; resolveRegionIds later matches these names.
                provinceNameView.setText(currentProvince);
                cityNameView.setText(currentCity);
                districtNameView.setText(currentDistrict);
                popupWindow.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(popupView, Gravity.NO_GRAVITY, 0, 0);
        // A touch that reaches the popup root closes it without applying the selection; returning
        // false lets the event continue.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                popupWindow.dismiss();
                return false;
            }
        });
    }

    /**
     * 初始化弹窗中的省市区滚轮
     *
     * @param view
     */
    private void initPopupWheels(View view) {
        // Views must be bound first, since attaching listeners and setting adapters both use the
        // wheel fields.
        bindWheelViews(view);
        addWheelListeners();
        setupWheelAdapters();
    }

    private void bindWheelViews(View view) {
        provinceWheel = (WheelView) view.findViewById(R.id.popup_wheelview_province);
        cityWheel = (WheelView) view.findViewById(R.id.popup_wheelview_city);
        districtWheel = (WheelView) view.findViewById(R.id.popup_wheelview_district);
    }

    private void addWheelListeners() {
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);
    }

    private void setupWheelAdapters() {
        // Needs provinceNames to be non-null, which onClick checks before opening the popup.
        provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, provinceNames));
        // 设置可见的条目数量
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);
        // updateCityWheel sets currentProvince from the province wheel and refreshes the city
        // wheel, which in turn refreshes the district wheel.
        updateCityWheel();
        updateDistrictWheel();
    }

    /**
     * 根据当前省份更新城市滚轮
     */
    private void updateCityWheel() {
        int pCurrent = provinceWheel.getCurrentItem();
        currentProvince = provinceNames[pCurrent];
        String[] cities = cityMap.get(currentProvince);
        // A province without a cityMap entry gets a single empty city, so the wheel still has one
        // row.
        if (cities == null) {
            cities = new String[]{""};
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
        // Reset to the first city so the district lookup uses a valid index for the new list.
        cityWheel.setCurrentItem(0);
        updateDistrictWheel();
    }

    /**
     * 根据当前城市更新地区滚轮
     */
    private void updateDistrictWheel() {
        int pCurrent = cityWheel.getCurrentItem();
        // Depends on currentProvince having been set by updateCityWheel.
        String arrayTextCity[] = cityMap.get(currentProvince);
        // With no cities, both lower wheels show one empty row and the city and district names
        // become empty strings, which resolveRegionIds matches to no id.
        if (arrayTextCity == null || arrayTextCity.length == 0) {
            String[] city = new String[]{""};
            cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, city));
            districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, city));
            currentCity = "";
            currentDistrict = "";
            return;
        } else {
            currentCity = cityMap.get(currentProvince)[pCurrent];
            // Districts are found by the combined province and city key, so province "A" and city
            // "B" give "A|B".
            String[] areas = districtMap.get(districtKey(currentProvince, currentCity));
            if (areas == null || areas.length == 0) {
                currentDistrict = "";
                districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, new String[]{""}));
                return;
            }
            // The first district becomes current, matching the wheel reset to item 0; onChanged
            // updates it when the district wheel turns.
            currentDistrict = areas[0];
            districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, areas));
            districtWheel.setCurrentItem(0);
        }
    }

    // 遍历获取当前的省市区对应的id
    private void resolveRegionIds() {
        // Works from the names confirmed into the three TextViews, so only a selection confirmed
        // in the popup counts.
        String provinceName = provinceNameView.getText().toString();
        String cityName = cityNameView.getText().toString();
        String districtName = districtNameView.getText().toString();
        ProvinceModel selectedProvince = null;
        CityModel selectedCity = null;
        // The loop does not stop at a match, so with duplicate names the last matching province
        // wins; the same holds for cities and districts below.
        for (int i = 0; i < provinces.size(); i++) {
            ProvinceModel provinceModel = provinces.get(i);
            if (provinceModel.getRegion_name().equals(provinceName)) {
                provinceId = provinceModel.getRegion_id();
                selectedProvince = provinceModel;
            }
        }
        if (cityName != null) {
            // Searches the chosen province's children, or the flat list of all cities when no
            // province matched or it has no children.
            List<CityModel> cityList = selectedProvince != null && selectedProvince.getChild_list() != null
                    ? selectedProvince.getChild_list() : cities;
            for (int i = 0; i < cityList.size(); i++) {
                CityModel cityModel = cityList.get(i);
                if (cityModel.getRegion_name().equals(cityName)) {
                    cityId = cityModel.getRegion_id();
                    selectedCity = cityModel;
                }
            }
        }
        if (districtName != null) {
            List<DistrictModel> districtList = selectedCity != null && selectedCity.getChild_list() != null
                    ? selectedCity.getChild_list() : districts;
            for (int i = 0; i < districtList.size(); i++) {
                DistrictModel districtModel = districtList.get(i);
                if (districtModel.getRegion_name().equals(districtName)) {
                    districtId = districtModel.getRegion_id();
                }
            }
        }
        // The ids are fields, so a name with no match keeps the id from an earlier call; only an
        // id never set becomes "0".
        if (provinceId == null) {
            provinceId = "0";
        }
        if (cityId == null) {
            cityId = "0";
        }
        if (districtId == null) {
            districtId = "0";
        }
        submitModel.setProvince(provinceId);
        submitModel.setCity(cityId);
        submitModel.setArea(districtId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBackView:// top back
                finish();
                break;
            case R.id.fillinthedetails_mcurrentprovicename:
                ClickFeedback.animate(v);
                // City data is not loaded yet, because provinceNames is set only by a successful
                // parse, so the request runs again instead of opening the popup.
                if (provinceNames == null) {
                    loadCityData();
                    break;
                }
                // The popup must be shown first so that popupView exists when the wheels are bound
                // from it.
                showCityPopup();
                initPopupWheels(popupView);
                break;
            case R.id.fillthereceiveinfo_submit:
                // Ids are resolved before the dialog opens, so submitInvoice sends the region that
                // was confirmed at tap time.
                resolveRegionIds();
                showAmountDialog(totalAmount);
                break;
            default:
                break;
        }
    }

    // 金额确认对话框
    private void showAmountDialog(double amount) {
        // One Dialog is created lazily and reused; its content and listeners are set again on
        // every show.
        if (amountDialog == null) {
            amountDialog = new Dialog(this, R.style.MyDialog);
        }
        amountDialog.setContentView(R.layout.fill_dialog_alert);
        amountDialog.setCanceledOnTouchOutside(false);
        amountDialog.show();
        dialogContentView = (TextView) amountDialog.findViewById(R.id.tvBtnDialogContent);
        // The amount prints as a double, so 30.5 reads "发票金额 ￥ 30.5".
        dialogContentView.setText("发票金额 ￥ " + amount);
        dialogOkView = (TextView) amountDialog.findViewById(R.id.tvBtnDialogOk);
        dialogCancelView = (TextView) amountDialog.findViewById(R.id.tvBtnDialogCancel);
        dialogOkView.setOnClickListener(dialogClickListener);
        dialogCancelView.setOnClickListener(dialogClickListener);
    }

    /**
     * One listener serves both dialogs and tells buttons apart by view id: confirm submits, cancel
     * closes, and the success button closes that dialog and finishes the screen.
     */
    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.tvBtnDialogOk:
                    amountDialog.dismiss();
                    submitInvoice(totalAmount);
                    break;
                case R.id.tvBtnDialogCancel:
                    amountDialog.dismiss();
                    break;
                case R.id.btnDialogOk:
                    successDialog.dismiss();
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    // 提交成功对话框
    final void showSuccessDialog() {
        if (successDialog == null) {
            successDialog = new Dialog(this, R.style.MyDialog);
        }
        // After this call, dialogContentView and dialogOkView point into the success dialog
        // instead of the amount dialog.
        successDialog.setContentView(R.layout.dialog_alert1);
        successDialog.setCanceledOnTouchOutside(false);
        successDialog.show();
        dialogContentView = (TextView) successDialog.findViewById(R.id.tvDialogContent);
        dialogContentView.setText("提交成功，发票将在5日内处理");
        dialogOkView = (TextView) successDialog.findViewById(R.id.btnDialogOk);
        dialogOkView.setOnClickListener(dialogClickListener);
    }

    private void submitInvoice(double amount) {
        invoiceAddressRequest = new InvoiceAddressRequest("H5wallet/auth_post_invoice_info", this,
                RequestCode.InvoiceAddress, this);
        // Text fields are trimmed before sending; the content is always the fixed text 会员费.
        invoiceAddressRequest.setTitle(titleEdit.getText().toString().trim());
        invoiceAddressRequest.setContent("会员费");
        invoiceAddressRequest.setMoney(amount + "");
        invoiceAddressRequest.setConsignee(receiverEdit.getText().toString().trim());
        invoiceAddressRequest.setPhone(phoneEdit.getText().toString().trim());
        // The region ids come from the last resolveRegionIds run.
        invoiceAddressRequest.setProvince(provinceId);
        invoiceAddressRequest.setCity(cityId);
        invoiceAddressRequest.setArea(districtId);
        invoiceAddressRequest.setAddress(emailEdit.getText().toString().trim());
        invoiceAddressRequest.setZipCode(postcodeEdit.getText().toString().trim());
        userToken = userCache.getInvoiceIds();
        // Removes the first character, which for a list built as ",7,9" is the leading comma,
        // giving "7,9".
        String substring = userToken.substring(1, userToken.length());
        invoiceAddressRequest.setInvoiceIds(substring);
        invoiceAddressRequest.execute();
    }

    CityDataRequest cityDataRequest;

    /**
     * The loading dialog cannot be cancelled by the user. It is closed in both onRequestSuccess and
     * onRequestFailure for GetCityData.
     */
    protected void loadCityData() {
        // Each call creates a fresh loading dialog and request, replacing the fields from any
        // earlier call.
        loadingDialog = DialogUtils.createLoadingDialog(this, "");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        cityDataRequest = new CityDataRequest("Notlogin/get_city_info", this, RequestCode.GetCityData, this);
        cityDataRequest.execute();
    }

    @Override
    public void onRequestSuccess(String json, RequestCode requestCode) {
        if (RequestCode.GetCityData.equals(requestCode)) {
            // The dialog closes before parsing, so an exception thrown while parsing cannot leave
            // it open.
            loadingDialog.cancel();
            parseCities(json);
        } else if (RequestCode.InvoiceAddress.equals(requestCode)) {
            // Only the invoice submission reaches this branch; the success dialog's button then
            // finishes the screen.
            showSuccessDialog();
        }
    }

    @Override
    public void onRequestFailure(String json, RequestCode requestCode) {
        // A failed invoice submission has no branch here; only the city request's loading dialog
        // is closed.
        if (RequestCode.GetCityData.equals(requestCode)) {
            loadingDialog.cancel();
        }
    }

    /**
     * Parses only when rt equals "1". Names are copied into the wheel maps, and every city and
     * district model is also appended to the flat lists, which the id lookup falls back on when
     * the chosen province or city is not found. Any exception stops
     * the parse, leaving the maps partly filled.
     */
    private void parseCities(String json) {
        Gson gson = new Gson();
        AreaModel areaModel = gson.fromJson(json, new TypeToken<AreaModel>() {
        }.getType());
        // Any other rt value leaves the wheel data unchanged, so provinceNames can stay null and
        // the next region tap retries the load.
        if ("1".equals(areaModel.getRt())) {
            provinces = areaModel.getData();
            try {
                if (provinces != null && !provinces.isEmpty()) {
                    // Preselects the first province, city and district names; setupWheelAdapters
                    // recomputes them when the popup opens.
                    currentProvince = provinces.get(0).getRegion_name();
                    List<CityModel> cities = provinces.get(0).getChild_list();
                    if (cities != null && !cities.isEmpty()) {
                        currentCity = cities.get(0).getRegion_name();
                        List<DistrictModel> firstDistricts = cities.get(0).getChild_list();
                        if (firstDistricts != null && !firstDistricts.isEmpty()) {
                            currentDistrict = firstDistricts.get(0).getRegion_name();
                        }
                    }
                }
                // provinceNames keeps the order of provinces, so a wheel index points to the same
                // position in both.
                provinceNames = new String[provinces.size()];
                for (int i = 0; i < provinces.size(); i++) {
                    provinceNames[i] = provinces.get(i).getRegion_name();
                    List<CityModel> cities = provinces.get(i).getChild_list();
                    // A null child list counts as empty and gives the province an empty city
                    // array, which updateDistrictWheel shows as a single empty row.
                    if (cities == null) {
                        cities = new ArrayList<CityModel>();
                    }
                    String[] cityNames = new String[cities.size()];
                    // The flat lists are appended to, not replaced, so each successful parse adds
                    // its models again.
                    this.cities.addAll(cities);
                    for (int j = 0; j < cities.size(); j++) {
                        cityNames[j] = cities.get(j).getRegion_name();
                        List<DistrictModel> districts = cities.get(j).getChild_list();
                        if (districts == null) {
                            districts = new ArrayList<DistrictModel>();
                        }
                        String[] distrinctNameArray = new String[districts.size()];
                        this.districts.addAll(districts);
                        for (int k = 0; k < districts.size(); k++) {
                            distrinctNameArray[k] = districts.get(k).getRegion_name();
                        }
                        // Keyed by province and city name, so a city name repeated under another
                        // province keeps its own district array.
                        districtMap.put(districtKey(provinceNames[i], cityNames[j]), distrinctNameArray);
                    }
                    cityMap.put(provinceNames[i], cityNames);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static String districtKey(String province, String city) {
        return province + "|" + city;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Reference comparison decides which wheel turned; province and city changes cascade
        // downward, and a district change takes the name at newValue from the array keyed by the
        // current province and city.
        if (wheel == this.provinceWheel) {
            updateCityWheel();
        } else if (wheel == this.cityWheel) {
            updateDistrictWheel();
        } else if (wheel == this.districtWheel) {
            currentDistrict = districtMap.get(districtKey(currentProvince, currentCity))[newValue];
        }
    }

    private TextWatcher submitWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the title decides the state, so filling every other field still leaves submit
            // disabled while the title is empty.
            if (titleEdit.getText().toString().equals("")) {
                submitView.setEnabled(false);
            } else {
                submitView.setEnabled(true);
            }
        }
    };
}
