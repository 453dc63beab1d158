/*
 * Runs a merchant registration form that collects an industry, merchant and short names, a
 * contact, a region and up to four certificate images, then posts them as one multipart request.
 * Region data (province, city and district name arrays and model lists) comes from the inherited
 * AreaActivity state; three linked wheels in a popup pick names, and resolveRegionIds maps those
 * names back to ids at submit time. Text fields are edited in EditTextActivity and images come
 * from the camera, the gallery or a pager preview, each returning through onActivityResult under
 * its own request code. The "status" intent extra, read in initStatus, selects a fresh form ("0"),
 * a locked form ("1", "2") or an editable rejected form ("3"), and editMode then decides whether
 * thumbnails open the preview.
 */
package com.quavarix.soutantivy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.model.AreaActivity;
import com.quavarix.soutantivy.model.CityModel;
import com.quavarix.soutantivy.model.DistrictModel;
import com.quavarix.soutantivy.model.ProvinceModel;
import com.quavarix.soutantivy.utils.BitmapUtils;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.utils.ImageOptionsUtils;
import com.quavarix.soutantivy.utils.ImageSelection;
import com.quavarix.soutantivy.view.ToastHelper;
import com.quavarix.soutantivy.wheel.widget.OnWheelChangedListener;
import com.quavarix.soutantivy.wheel.widget.WheelView;
import com.quavarix.soutantivy.wheel.widget.adapters.ArrayWheelAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for every form row and popup button and as the change listener for
 * the three region wheels, so onClick dispatches on the view id and onChanged on which wheel
 * object fired.
 */
public class RegisterActivity extends AreaActivity implements OnClickListener, OnWheelChangedListener {

	// 定义一个返回码，用来检测当前返回的是否是从相册返回
	private static final int REQUEST_ALBUM = 1;
	// 定义一个返回码，用来检测当前返回的是否是从相机返回
	private static final int REQUEST_TAKE_PHOTO = 2;

	/**
	 * Request code for ImagePagerActivity, whose result may carry a replacement image list under
	 * the "list" extra.
	 */
	private static final int REQUEST_IMAGE_PAGER = 4;
	// 判断是获取电话号码
	private static final int REQUEST_PHONE = 18;
	/**
	 * Request codes for EditTextActivity; onActivityResult reads each reply's "savetext" extra
	 * into the matching field.
	 */
	private static final int REQUEST_SHORT_NAME = 15;
	private static final int REQUEST_NAME = 16;
	private static final int REQUEST_LINKMAN = 17;
	private LinearLayout backView;
	private TextView titleView;
	private TextView rightTitleView;
	private RelativeLayout serviceMajorLayout;
	private RelativeLayout merchantNameLayout;
	private RelativeLayout merchantShortNameLayout;
	private RelativeLayout linkmanLayout;
	private RelativeLayout phoneLayout;
	private RelativeLayout areaLayout;

	private TextView merchantNameView;
	private TextView merchantShortNameView;
	private TextView linkmanNameView;
	private TextView phoneView;
	private TextView submitView;
	TextView provinceView;
	TextView cityView;
	TextView districtView;
	private TextView hitTextView;

	// -------------------相机部分--------------------------
	// 保存拍照或者从相册选择时获取到的图片path
	private String savePath;
	private String TEMP_ERROR;
	// 定义相机弹窗
	PopupWindow uploadPopup;

	// --------------------------------------------------
	private RelativeLayout popupLayout;
	private RelativeLayout takePicLayout;
	private RelativeLayout albumLayout;
	private RelativeLayout cancelLayout;
	private LinearLayout imageContainer;

	// ---------------------- city选择popup -------------------
	PopupWindow cityPopup;
	// 商户名称提示文字
	private TextView leftNameLabel;
	private TextView leftShortNameLabel;
	private View cityPickerView;
	private TextView confirmView;
	private TextView cancelView;
	// 定义wheelViews
	private WheelView provinceWheel;
	private WheelView cityWheel;
	private WheelView districtWheel;
	private static int sCounter = 0;
	// 记录服务item的列表
	static List<LinkedHashMap<String, String>> sItemList = new ArrayList<LinkedHashMap<String, String>>();
	// 解析时的服务item条目
	static LinkedHashMap<String, String> sCurrentItem = null;
	// 从数据中获取的省端、市端、区端的id
	String provinceId;
	String cityId;
	String districtId;
	// 状态返回过来的status
	String status;
	// 图片路径的集合
	private ArrayList<String> imagePaths;
	// 图片预览使用intent
	private Intent pagerIntent;
	// 编辑时带入的图片路径
	ArrayList<String> savedImagePaths;
	// 加载框
	Dialog loadingDialog;
	// httpUtils
	private HttpUtils httpUtils = new HttpUtils();
	/**
	 * The "type" value of the confirmed industry, sent as the "service" parameter; it stays null
	 * until confirmServiceMajor finds a matching entry.
	 */
	String serviceItemType;
	private UserInfoPrefs userManager;
	private ArrayList<String> itemNames;

	/**
	 * 0 for a new form, 1 for the two locked states and 3 for a rejected form; showImages attaches
	 * preview listeners only in modes 0 and 3.
	 */
	private int editMode = 0;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private ImageView addPicButton;

	TextView serviceMajorView;

	ToastHelper loadingHelper;
	Context context;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		// Must be set before initViews, which passes it to UserInfoPrefs and ToastHelper.
		context = this;

		// Restores the camera output path so that a photo taken while the activity was recreated
		// can still be found in onActivityResult.
		if (savedInstanceState != null) {
			savePath = (String) savedInstanceState.get("savaPath");
			Log.i("zxj", "oncreate-----数据还原");
		}

		// initViews has to run before initStatus, because fillEditedData writes straight into the
		// views it looks up.
		initViews();
		initData();
		// 请求网络，获取服务类型
		loadServiceItems();
		// 初始化状态，并且决定是否填充数据
		initStatus();
		getAreaDatas();
	}

	private void initData() {
		displayOptions = ImageOptionsUtils.getDisplayOptions();
	}

	/**
	 * Eleven digits in all: a 1, then one of 3, 5, 7 or 8, then nine more digits, so "13812345678"
	 * matches and "12812345678" does not.
	 */
	private String phonePattern = "[1][3578]\\d{9}";

	/**
	 * 控件初始化
	 */
	private void initViews() {
		imagePaths = new ArrayList<String>();
		// 存储信息的工具
		userManager = UserInfoPrefs.getInstance(context);
		// Created once and reused; the submit branch of onClick shows it before the request is
		// sent.
		if (loadingDialog == null) {

			loadingDialog = DialogUtils.createLoadingDialog(this, "");

		}

		// loading提示
		loadingHelper = new ToastHelper(context);

		// 增加图片的弹窗
		LayoutInflater inflater = LayoutInflater.from(this);
		// showPhotoPopup inflates a fresh copy of this layout each time and overwrites this
		// reference.
		popupLayout = (RelativeLayout) inflater.inflate(
				R.layout.popu_upload_pic, null);

		// explainView is a field declared further down; it must be found here before a listener is
		// attached to it below.
		explainView = (TextView) this.findViewById(R.id.see_explain);
		// 给查看攻略增加下划线
		explainView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// 去锯齿
		explainView.getPaint().setAntiAlias(true);
		backView = (LinearLayout) findViewById(R.id.llBackView);
		titleView = (TextView) findViewById(R.id.wallTitle);
		titleView.setText("验证信息");
		rightTitleView = (TextView) findViewById(R.id.title_withdraw);
		rightTitleView.setText("");
		serviceMajorLayout = (RelativeLayout) findViewById(R.id.rl_service_major);
		merchantNameLayout = (RelativeLayout) findViewById(R.id.rl_merchant_name);
		merchantShortNameLayout = (RelativeLayout) findViewById(R.id.rl_merchant_name_short);
		linkmanLayout = (RelativeLayout) findViewById(R.id.rl_merchant_linkman);
		phoneLayout = (RelativeLayout) findViewById(R.id.rl_phone);
		areaLayout = (RelativeLayout) findViewById(R.id.rl_area);
		// 图片路径
		imageContainer = (LinearLayout) findViewById(R.id.join_image_linear);
		addPicButton = (ImageView) findViewById(R.id.iv_add_pic5);
		serviceMajorView = (TextView) findViewById(R.id.tv_service_major);
		merchantNameView = (TextView) findViewById(R.id.et_merchant_name);
		merchantShortNameView = (TextView) findViewById(R.id.et_merchant_name_short);
		linkmanNameView = (TextView) findViewById(R.id.et_linkman_name);
		phoneView = (TextView) findViewById(R.id.et_phonenum);

		submitView = (TextView) findViewById(R.id.tv_submit);
		provinceView = (TextView) findViewById(R.id.tv_province);
		cityView = (TextView) findViewById(R.id.tv_city);
		districtView = (TextView) findViewById(R.id.tv_district);
		hitTextView = (TextView) findViewById(R.id.regiset_hit_text);
		leftNameLabel = (TextView) findViewById(R.id.tv_left_merchantname);
		leftShortNameLabel = (TextView) findViewById(R.id.register_text_merchant_short);
		// 设置监听事件
		backView.setOnClickListener(this);
		merchantShortNameLayout.setOnClickListener(this);
		serviceMajorLayout.setOnClickListener(this);
		merchantNameLayout.setOnClickListener(this);
		linkmanLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		areaLayout.setOnClickListener(this);
		addPicButton.setOnClickListener(this);
		submitView.setOnClickListener(this);
		explainView.setOnClickListener(this);

	}

	// ============ 初始化状态，并且加载数据
	private void initStatus() {
		// The starting intent must carry "status", because equals is called on it directly; "0"
		// leaves the form empty and any other value fills it from the extras.
		Intent dataIntent = getIntent();
		status = dataIntent.getStringExtra("status");
		if (!status.equals("0")) {
			fillEditedData();
		}
	}

	// =============== 填充编辑数据
	private void fillEditedData() {
		// Reads back the values submitted earlier; these extras set only the views, and the region
		// ids are worked out from the view text again at submit time.
		Intent dataIntent = getIntent();
		String status = dataIntent.getStringExtra("status");
		String merchant_name = dataIntent.getStringExtra("company_name");
		String merchant_shortname = dataIntent
				.getStringExtra("company_abbreviation");
		String linkman_name = dataIntent.getStringExtra("name");
		String province = dataIntent.getStringExtra("province");
		String city = dataIntent.getStringExtra("city");
		String discrect = dataIntent.getStringExtra("area");

		merchantNameView.setText(merchant_name);
		merchantShortNameView.setText(merchant_shortname);
		linkmanNameView.setText(linkman_name);
		provinceView.setText(province);
		cityView.setText(city);
		districtView.setText(discrect);
		// States "1" and "2" both lock every row (editMode 1). "1" also hides the submit button
		// and retitles the page, while "2" keeps submit visible but disabled with a pending label.
		if (status.equals("1")) {
			editMode = 1;
			// 状态改变
			submitView.setClickable(false);
			merchantShortNameLayout.setClickable(false);
			serviceMajorLayout.setClickable(false);
			merchantNameLayout.setClickable(false);
			linkmanLayout.setClickable(false);
			phoneLayout.setClickable(false);
			areaLayout.setClickable(false);
			addPicButton.setClickable(false);
			imageContainer.setClickable(false);
			submitView.setVisibility(View.GONE);
			explainView.setVisibility(View.GONE);
			addPicButton.setVisibility(View.GONE);
			titleView.setText("已通过");
		} else if (status.equals("2")) {
			// 正在审核的状态
			editMode = 1;
			submitView.setClickable(false);
			merchantShortNameLayout.setClickable(false);
			serviceMajorLayout.setClickable(false);
			merchantNameLayout.setClickable(false);
			linkmanLayout.setClickable(false);
			phoneLayout.setClickable(false);
			areaLayout.setClickable(false);
			addPicButton.setClickable(false);
			submitView.setText("审核中");
			submitView
					.setBackgroundResource(R.drawable.click_solid_false);
			addPicButton.setVisibility(View.GONE);
			explainView.setVisibility(View.GONE);
		} else if (status.equals("3")) {
			// 未通过的状态，可以进行编辑
			editMode = 3;
			// Whether the add button shows depends on the shared ImageSelection.imageList size,
			// not on the extras; four or more hides it.
			if (ImageSelection.imageList.size() >= 4) {
				// 驳回时显示提示文字
				hitTextView.setVisibility(View.VISIBLE);
				// 4张隐藏说明
				explainView.setVisibility(View.GONE);
				// 隐藏加号
				addPicButton.setVisibility(View.GONE);
			} else {
				// 驳回时显示提示文字
				hitTextView.setVisibility(View.VISIBLE);
				// 隐藏说明
				explainView.setVisibility(View.GONE);
				// 显示加号
				addPicButton.setVisibility(View.VISIBLE);

			}
		}

		savedImagePaths = new ArrayList<String>();
		// The number of "imageN" extras copied follows ImageSelection.imageList: size 4 or more
		// takes image1 to image4, size 3 takes three, size 2 takes two, and size 0 or 1 takes only
		// image1.
		if (ImageSelection.imageList.size() >= 4) {
			String image1 = dataIntent.getStringExtra("image1");
			String image2 = dataIntent.getStringExtra("image2");
			String image3 = dataIntent.getStringExtra("image3");
			String image4 = dataIntent.getStringExtra("image4");
			// 装到savedImagePaths中
			savedImagePaths.add(image1);
			savedImagePaths.add(image2);
			savedImagePaths.add(image3);
			savedImagePaths.add(image4);

		} else if (ImageSelection.imageList.size() >= 3) {
			String image1 = dataIntent.getStringExtra("image1");
			String image2 = dataIntent.getStringExtra("image2");
			String image3 = dataIntent.getStringExtra("image3");

			savedImagePaths.add(image1);
			savedImagePaths.add(image2);
			savedImagePaths.add(image3);

		} else if (ImageSelection.imageList.size() >= 2) {
			String image1 = dataIntent.getStringExtra("image1");
			String image2 = dataIntent.getStringExtra("image2");
			savedImagePaths.add(image1);
			savedImagePaths.add(image2);

		} else {
			String image1 = dataIntent.getStringExtra("image1");

			savedImagePaths.add(image1);
		}

		// savedImagePaths was just assigned a new list, so the test passes and imagePaths becomes
		// that same list object; changes made through either name show in both.
		if (savedImagePaths != null) {
			imagePaths = savedImagePaths;
		}
		// 展示图片
		showImages(imagePaths);

	}

	private TextView explainView;

	/**
	 * Sends a POST with no body; the response goes to RegisterServiceCallback, which is given this
	 * activity.
	 */
	private void loadServiceItems() {
		String requestUrl = AppConfig.INDEX_URL + "get_provide_service";
		httpUtils.send(HttpRequest.HttpMethod.POST, requestUrl,
				new RegisterServiceCallback(this));
	}

	/**
	 * The labels switch to the organisation wording only when the industry text exactly equals the
	 * literal tested here; any other text, including empty, gives the merchant wording.
	 */
	private void updateNameLabels() {
		// 当为家教时显示机构名称
		if (serviceMajorView.getText().toString().equals("家教")) {
			leftNameLabel.setText("机构名称");
			leftShortNameLabel.setText("机构简称");
		} else {
			leftNameLabel.setText("商户名称");
			leftShortNameLabel.setText("商户简称");
		}
	}


	/**
	 * confirmServiceMajor iterates this list, so it has to be assigned before an industry can be
	 * confirmed.
	 */
	List<LinkedHashMap<String, String>> serviceItems;

	/**
	 * Expects a response whose "rt" is "1" and whose "data" holds an array of objects, each with
	 * "item" and "type". itemNames is rebuilt on each successful call, but sItemList is static and
	 * only appended to, so the returned list also holds entries from earlier calls and earlier
	 * instances. When "rt" differs or parsing throws, the shared list is returned unchanged or
	 * partly extended.
	 */
	List<LinkedHashMap<String, String>> parseServiceItems(String result) {
		try {
			JSONObject responseJson = new JSONObject(result);
			String status = responseJson.getString("rt");
			if (status.equals("1")) {
				// getString on an array value yields its JSON text, which is parsed again here, so
				// "data" may be either a real array or a string that holds one.
				JSONArray array = new JSONArray(responseJson.getString("data"));
				itemNames = new ArrayList<String>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					String name = item.getString("item");
					String type = item.getString("type");
					itemNames.add(name);
					sCurrentItem = new LinkedHashMap<String, String>();
					sCurrentItem.put("item", name);
					sCurrentItem.put("type", type);

					sItemList.add(sCurrentItem);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sItemList;
	}

	PopupWindow majorPopup;
	WheelView majorWheel;

	// 选择行业
	private void onServiceMajorClick(View view) {
		// Does nothing until the industry names have been parsed into itemNames.
		if (itemNames == null || itemNames.isEmpty()) {
			return;
		}
		View majorView = LayoutInflater.from(this).inflate(R.layout.popu_major_new, null);
		majorPopup = new PopupWindow(majorView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		majorWheel = (WheelView) majorView.findViewById(R.id.popup_wheelview_major);
		// Wheel positions line up with itemNames indexes, which confirmServiceMajor relies on when
		// it reads the current item.
		majorWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, itemNames.toArray(new String[itemNames.size()])));
		majorWheel.setVisibleItems(7);
		majorView.findViewById(R.id.tv_confirm).setOnClickListener(new RegisterMajorClick(this));
		majorView.findViewById(R.id.tv_cancel).setOnClickListener(new RegisterMajorClick(this));
		// Making the popup focusable lets it take touches and key events away from the form behind
		// it.
		majorPopup.setFocusable(true);
		majorPopup.showAtLocation(majorView, Gravity.NO_GRAVITY, 0, 0);
	}

	/** 确认所选行业：记下行业类型，并按行业更新名称标签 */
	final void confirmServiceMajor() {
		// The wheel index picks the name, for example position 2 gives itemNames.get(2). The loop
		// does not break, so if names repeat the last matching type wins, and if nothing matches
		// serviceItemType keeps its earlier value.
		String name = itemNames.get(majorWheel.getCurrentItem());
		serviceMajorView.setText(name);
		for (int i = 0; i < serviceItems.size(); i++) {
			if (name.equals(serviceItems.get(i).get("item"))) {
				serviceItemType = serviceItems.get(i).get("type");
			}
		}
		updateNameLabels();
	}

	@Override
	public void onClick(View view) {

		Intent intent;
		switch (view.getId()) {
		// 跳转到editText的activity中,并对editText的hint设置
		case R.id.rl_service_major:
			onServiceMajorClick(view);
			break;
		case R.id.rl_merchant_name:
			// The "type" extra sent to the editor depends on the industry ("1.1" or "1"), and
			// "text" pre-fills it with the current value; the reply comes back under REQUEST_NAME.
			if (serviceMajorView.getText().toString().equals("家教")) {
				intent = new Intent(this, EditTextActivity.class);
				intent.putExtra("type", "1.1");
				intent.putExtra("text", merchantNameView.getText().toString());
				startActivityForResult(intent, REQUEST_NAME);
			} else {
				intent = new Intent(this, EditTextActivity.class);
				intent.putExtra("type", "1");
				intent.putExtra("text", merchantNameView.getText().toString());
				startActivityForResult(intent, REQUEST_NAME);
			}
			break;
		case R.id.rl_merchant_name_short:
			// Same pattern for the short name, with "5" or "4" as the type and REQUEST_SHORT_NAME
			// as the code.
			if (serviceMajorView.getText().toString().equals("家教")) {
				intent = new Intent(this, EditTextActivity.class);
				intent.putExtra("type", "5");
				intent.putExtra("text", merchantShortNameView.getText()
						.toString());
				startActivityForResult(intent, REQUEST_SHORT_NAME);
			} else {
				intent = new Intent(this, EditTextActivity.class);
				intent.putExtra("type", "4");
				intent.putExtra("text", merchantShortNameView.getText()
						.toString());
				startActivityForResult(intent, REQUEST_SHORT_NAME);
			}
			break;
		case R.id.rl_merchant_linkman:
			intent = new Intent(this, EditTextActivity.class);
			intent.putExtra("type", "2");
			intent.putExtra("text", linkmanNameView.getText().toString());
			startActivityForResult(intent, REQUEST_LINKMAN);
			break;
		case R.id.rl_phone:
			intent = new Intent(this, EditTextActivity.class);
			intent.putExtra("type", "3");
			intent.putExtra("text", phoneView.getText().toString());
			startActivityForResult(intent, REQUEST_PHONE);
			break;
		case R.id.rl_area:
			// showCityPicker must run first, because it inflates cityPickerView, which
			// setupCityPicker then searches for the wheels.
			showCityPicker();
			// 默认显示内容
			setupCityPicker(cityPickerView);
			break;
		case R.id.iv_add_pic5:
			showPhotoPopup();
			break;
		case R.id.tv_submit:

			// Validation gates the rest. The region names are turned into ids before
			// submitRegister reads provinceId, cityId and districtId.
			if (validateInput()) {
				loadingDialog.show();

				resolveRegionIds();

				submitRegister();

			}
			break;
		case R.id.see_explain:
			// 点击查看攻略打开webview
			Intent explainIntent = new Intent(this, WebViewShow.class);
			explainIntent.putExtra("type", "0");
			startActivity(explainIntent);
			break;
		// The output path is fixed before the camera starts, so onActivityResult can tell whether
		// a photo was taken by checking whether the file exists.
		case R.id.rl_takepic:

			// 拍照添加图片
			savePath = createCameraFile();
			Log.i("zxj", "拍照时savaPath---" + savePath);
			Intent takepic = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// EXTRA_OUTPUT makes the camera app write the full image to that file instead of
			// returning a thumbnail.
			takepic.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(savePath)));
			startActivityForResult(takepic, REQUEST_TAKE_PHOTO);
			uploadPopup.dismiss();
			break;
		case R.id.rl_album:
			// 从相册选择
			Intent selectPictureItent = new Intent(Intent.ACTION_PICK, null);
			// 设置返回的数据类型
			selectPictureItent.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(selectPictureItent, REQUEST_ALBUM);
			uploadPopup.dismiss();
			break;
		case R.id.rl_cancel:
			// 销毁popu
			if (uploadPopup != null && uploadPopup.isShowing()) {
				uploadPopup.dismiss();
			}
			break;
		case R.id.llBackView:
			// 返回按钮
			finish();
			if (savedImagePaths != null) {
				savedImagePaths.clear();
			}
			imagePaths.clear();
			Intent backIntent = new Intent(this, RegisterVerify.class);
			startActivity(backIntent);
			break;
		default:
			break;
		}

	}

	/**
	 * Names are matched exactly against the model lists loaded by AreaActivity: the city among the
	 * chosen province's cities and the district among the chosen city's districts (the flat lists
	 * when the province or city is not found). An empty city or district name gives "0"; otherwise,
	 * when nothing matches, the id keeps its earlier value.
	 */
	private void resolveRegionIds() {
		String province = provinceView.getText().toString();
		String city = cityView.getText().toString();
		String discrect = districtView.getText().toString();
		List<CityModel> cities = cityModelList;
		List<DistrictModel> districts = districtModelList;
		// The loop does not break, so the last province with the same name wins. If no name
		// matches, provinceId keeps its earlier value and the city search falls back to the flat
		// cityModelList.
		for (int i = 0; i < provinceModelList.size(); i++) {
			ProvinceModel provinceModel = provinceModelList.get(i);
			if (provinceModel.getRegion_name().equals(province)) {
				provinceId = provinceModel.getRegion_id();
				if (provinceModel.getChild_list() != null) {
					cities = provinceModel.getChild_list();
				}
			}
		}

		if (!TextUtils.isEmpty(city)) {
			for (int i = 0; i < cities.size(); i++) {
				CityModel cityModel = cities.get(i);
				if (cityModel.getRegion_name().equals(city)) {
					cityId = cityModel.getRegion_id();
					if (cityModel.getChild_list() != null) {
						districts = cityModel.getChild_list();
					}
				}
			}
		} else {
			cityId = "0";
		}
		if (!TextUtils.isEmpty(discrect)) {
			for (int i = 0; i < districts.size(); i++) {
				DistrictModel districtModel = districts.get(i);
				if (districtModel.getRegion_name().equals(discrect)) {
					districtId = districtModel.getRegion_id();
				}
			}
		} else {
			districtId = "0";
		}
	}

	/**
	 * 校验输入数据
	 */
	private boolean validateInput() {
		// Checks run in form order and only the first empty field is reported. Only the province
		// view is tested, so an empty city or district passes and later resolves to "0". The phone
		// field is not checked here.
		boolean isValid = false;
		if (TextUtils.isEmpty(serviceMajorView.getText().toString())) {
			Toast.makeText(context, "请选择行业", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(merchantNameView.getText().toString())) {
			Toast.makeText(context, "请输入商户名称", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(merchantShortNameView.getText().toString())) {
			Toast.makeText(context, "请输入商户简称", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(linkmanNameView.getText().toString())) {
			Toast.makeText(context, "请输入联系人", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(provinceView.getText().toString())) {
			Toast.makeText(context, "请选择地区", Toast.LENGTH_LONG).show();
		} else if (imagePaths.size() < 1) {
			Toast.makeText(context, "请上传资质证件", Toast.LENGTH_LONG).show();
		} else {
			isValid = true;
		}
		return isValid;
	}

	// 数据缓存
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The key must match the one read in onCreate and onRestoreInstanceState, or the camera
		// path is lost on recreation.
		outState.putString("savaPath", savePath);
		Log.i("zxj", "onSaveInstanceState");
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		Log.i("zxj", "onRestoreInstanceState");
		savePath = (String) savedInstanceState.get("savaPath");
	}

	/**
	 * 提交注册
	 */
	private void submitRegister() {
		Log.d("zz", " 联系人et_linkman_name.getText()"
				+ linkmanNameView.getText().toString());
		Log.d("zz", "商家名称et_merchant_name.getText()"
				+ merchantNameView.getText().toString());
		Log.d("zz", "商家名称简写et_linkman_name.getText()"
				+ merchantShortNameView.getText().toString());
		Log.d("zz", " 行业选项serviceItemType" + serviceItemType);
		Log.d("zz", "手机" + userManager.getInputPhone());
		Log.d("zz",
				"省份是"
						+ provinceView.getText().toString()
						+ cityView.getText().toString()
						+ districtView.getText().toString());

		// Builds a multipart POST from the form text (trimmed), the ids set by resolveRegionIds
		// and the industry type.
		String url = AppConfig.INDEX_URL + "driver_register";
		RequestParams params = new RequestParams();
		params.addBodyParameter("name", linkmanNameView.getText().toString()
				.trim());
		params.addBodyParameter("company_name", merchantNameView.getText().toString()
				.trim());
		params.addBodyParameter("company_abbreviation", merchantShortNameView.getText()
				.toString().trim());
		// The mobile number comes from the stored user info, not from the phone field on this
		// form.
		params.addBodyParameter("mobile", userManager.getInputPhone());
		params.addBodyParameter("service", serviceItemType);
		params.addBodyParameter("province", provinceId);
		params.addBodyParameter("city", cityId);
		params.addBodyParameter("area", districtId);
		Log.i("zxj", "提交时的省份id--" + provinceId);
		Log.i("zxj", "提交时的城市id--" + cityId);
		Log.i("zxj", "提交时的区id--" + districtId);
		// 第一次提交
		if (status.equals("0")) {
			for (int i = 0; i < imagePaths.size(); i++) {
				String pathImage = imagePaths.get(i);
				params.addBodyParameter("image" + i, new File(pathImage),
						"image/jpeg");

			}
		} else {
			// 非第一次提交
			for (int i = 0; i < imagePaths.size(); i++) {
				String pathImage = imagePaths.get(i);
				params.addBodyParameter("image" + i, new File(pathImage),
						"image/jpeg");
				
			}
		}

		// Sent asynchronously; RegisterSubmitCallback, bound to this activity, receives the
		// outcome.
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params,
				new RegisterSubmitCallback(this));
	}

	/**
	 * 弹出城市选择空间
	 */
	private void showCityPicker() {
		// A new popup and view tree are built on every call, so confirmView, cancelView and the
		// wheel fields always point at the latest picker.
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// 加载布局
		cityPickerView = inflater.inflate(R.layout.popu_city, null);
		cityPopup = new PopupWindow(cityPickerView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		confirmView = (TextView) cityPickerView
				.findViewById(R.id.tv_confirm);
		cancelView = (TextView) cityPickerView
				.findViewById(R.id.tv_cancel);
		confirmView.setOnClickListener(new RegisterAreaConfirmClick(this));
		cancelView.setOnClickListener(new RegisterAreaCancelClick(this));
		cityPopup.setOutsideTouchable(true);
		cityPopup.setFocusable(true);
		cityPopup.showAtLocation(cityPickerView, Gravity.NO_GRAVITY, 0, 0);
		// The touch listener sits on the popup's root view and is bound to this activity.
		cityPickerView.setOnTouchListener(new RegisterTouchDismissListener(this));
	}

	/**
	 * 加载城市选择
	 */
	private void setupCityPicker(View view) {
		// findWheelViews has to come first, because the other two steps use the wheel fields it
		// sets.
		findWheelViews(view);
		addWheelListeners();
		setupWheelAdapters();
	}

	/**
	 * 加载页面滚轮
	 * 
	 * @param view
	 */
	private void findWheelViews(View view) {
		provinceWheel = (WheelView) view
				.findViewById(R.id.popup_wheelview_province);
		cityWheel = (WheelView) view.findViewById(R.id.popup_wheelview_city);
		districtWheel = (WheelView) view
				.findViewById(R.id.popup_wheelview_district);

	}

	/**
	 * 用给定的wheel添加监听
	 */
	private void addWheelListeners() {
		provinceWheel.addChangingListener(this);
		cityWheel.addChangingListener(this);
		districtWheel.addChangingListener(this);
	}

	/**
	 * 为wheel设置适配器
	 */
	private void setupWheelAdapters() {
		// 设置省的适配器
		provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(context,
				mProvinceDatas));
		// updateCityList already ends by calling updateDistrictList, so the explicit call below
		// rebuilds the same district list a second time.
		provinceWheel.setVisibleItems(7);
		cityWheel.setVisibleItems(7);
		districtWheel.setVisibleItems(7);
		// 更新城市列表
		updateCityList();
		// 更新区的列表
		updateDistrictList();

	}

	/**
	 * 滚轮变化时，界面该变化
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// A province change rebuilds the city and district wheels, a city change rebuilds only the
		// district wheel, and a district change only records the name at newValue.
		if (wheel == provinceWheel) {
			updateCityList();
		} else if (wheel == cityWheel) {
			updateDistrictList();

		} else if (wheel == districtWheel) {
			mCurrentDistrictName = mDistrictDatasMap.get(districtKey(mCurrentProviceName, mCurrentCityName))[newValue];
		}

	}

	/**
	 * 更新所有区域滚轮
	 */
	private void updateDistrictList() {
		// 获取城市的位置
		int pCurrent = cityWheel.getCurrentItem();
		// The city wheel index is applied to the current province's city array. For example, with
		// cities {A, B} and the wheel at 1, the city becomes B, and B's districts are shown
		// starting from the first.
		String[] cities = mCitisDatasMap.get(mCurrentProviceName);
		Log.i("zxj", "mCitisDatasMap----" + (cities == null ? 0 : cities.length));
		if (cities != null && cities.length != 0) {
			mCurrentCityName = cities[pCurrent];
			String[] districts = mDistrictDatasMap.get(districtKey(mCurrentProviceName, mCurrentCityName));
			// 如果没有区
			if (districts == null) {
				// After this substitution the array has length 1, so the branch below sets the
				// district name to the blank entry.
				districts = new String[] { "" };
			}
			// 如果区列表为空，否则默认第一个区
			if (districts.length == 0) {
				mCurrentDistrictName = "";
			} else {
				mCurrentDistrictName = districts[0];
			}
			districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(this,
					districts));
			districtWheel.setCurrentItem(0);
		} else {
			// A province with no cities gets one blank row on both wheels, and both current names
			// become empty.
			cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this,
					new String[] { "" }));
			districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(this,
					new String[] { "" }));
			mCurrentCityName = "";
			mCurrentDistrictName = "";
		}

	}

	/**
	 * 更新城市滚轮的数据
	 */
	private void updateCityList() {
		// 得到省的位置
		int pCurrent = provinceWheel.getCurrentItem();
		// The province index selects the name from mProvinceDatas, which keeps the wheel and the
		// name in step.
		mCurrentProviceName = mProvinceDatas[pCurrent];

		String[] cities = mCitisDatasMap.get(mCurrentProviceName);
		// 如果没有城市
		if (cities == null) {
			cities = new String[] { "" };
		}
		// 滚轮设置
		cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
		// The city wheel is reset to 0 before updateDistrictList reads its position, so the
		// districts always follow the first city of a newly chosen province.
		cityWheel.setCurrentItem(0);
		// 更新区域滚轮
		updateDistrictList();
	}

	// -----------------------------相机部分-------------------------------------------------
	/**
	 * 根据uri获取图片的path
	 * 
	 * @param contentUri
	 *            图片uri
	 * @return
	 */
	public String getPathFromUri(Uri contentUri) {
		// Looks up the DATA column for the Uri. It returns null when the query yields no cursor,
		// the column is missing or there are no rows; managedQuery leaves the cursor's lifecycle
		// to the activity.
		String res = null;
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		if (cursor == null) {
			return null;
		}
		int column_index = cursor
				.getColumnIndex(MediaStore.Images.Media.DATA);
		if (column_index < 0 || !cursor.moveToFirst()) {
			return null;
		}
		res = cursor.getString(column_index);
		return res;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// resultCode is not checked. The album case relies on data being null, and the camera case
		// on whether the output file exists.
		switch (requestCode) {
		// 从相册返回
		case REQUEST_ALBUM:
			if (data != null) {
				// 得到uri
				Uri albumUri = data.getData();
				Log.i("zxj", "从相册返回的数据:" + albumUri);
				// 得到图片的真实path
				savePath = getPathFromUri(albumUri);
				Log.i("zxj", "从相册返回的图片路径:" + savePath);
				if (savePath != null) {
					addImage(savePath);
				}
			} else {
				Log.i("zxj", "没有选择相册图片");
			}

			break;
		case REQUEST_TAKE_PHOTO:
			Log.i("zxj", "拍照后返回的数据");
			// savePath was set when the camera was launched, or restored from the saved state if
			// the activity was recreated.
			File file = new File(savePath);
			if (file.exists()) {
				Log.i("zxj", "拍照返回的真实图片地址:" + savePath);
				addImage(savePath);
			} else {
				Log.i("zxj", "没有进行拍照");
			}
			break;
		case REQUEST_IMAGE_PAGER:
			handleImageListResult(data, requestCode);

			break;
		case REQUEST_SHORT_NAME:
			if (data != null) {
				String res = data.getStringExtra("savetext");
				merchantShortNameView.setText(res);
			}

			break;
		case REQUEST_NAME:
			if (data != null) {
				String res = data.getStringExtra("savetext");
				merchantNameView.setText(res);
			}

			break;
		case REQUEST_LINKMAN:
			if (data != null) {
				String res = data.getStringExtra("savetext");
				linkmanNameView.setText(res);
			}
			break;
		case REQUEST_PHONE:
			if (data != null) {
				String res = data.getStringExtra("savetext");
				phoneView.setText(res);
			}
			break;
		default:
			break;
		}
	}

	// ===== 添加图片
	public void addImage(String path) {
		// The image is compressed into a new file first, and only that copy's path is stored. A
		// failed save returns null and adds nothing.
		String realPath = compressImage(path);
		if (realPath == null) {
			return;
		}
		// 添加图片到集合中
		imagePaths.add(realPath);
		// The add button hides at exactly four images and shows at any other count.
		if (imagePaths.size() == 4) {
			addPicButton.setVisibility(View.GONE);
		} else {
			addPicButton.setVisibility(View.VISIBLE);
		}
		Log.i("zxj", "uriList--" + imagePaths.size());
		// When status is not "0", savedImagePaths follows the displayed list.
		if (!status.equals("0")) {

			// This makes savedImagePaths the same list object as imagePaths, so later additions
			// appear in both.
			savedImagePaths = imagePaths;
		}
		showImages(imagePaths);
	}

	// ========= 将图片集合显示在界面上
	private void showImages(ArrayList<String> list) {
		// 清空图片集
		imageContainer.removeAllViews();
		Log.d("zz", "2313156" + list);
		if (list.size() > 0) {
			// 获取屏幕的宽高
			int w = getScreenWidth();
			int h = getScreenHeight();
			// 添加每个图片
			for (int i = 0; i < list.size(); i++) {
				ImageView img = new ImageView(context);
				LayoutParams lp = new LayoutParams(
						(int) (w / 4.8), h / 8);
				img.setScaleType(ScaleType.CENTER_CROP);
				lp.setMargins(25, 0, 0, 0);
				imageContainer.setGravity(Gravity.CENTER);
				imageLoader.displayImage("file://" + list.get(i), img,
						displayOptions);
				// 编辑状态要添加事件
				if (editMode == 3 || editMode == 0) {
					img.setOnClickListener(new ImageClickListener(i));
				}
				imageContainer.addView(img, lp);
			}
		}

	}

	// ================= 处理图片预览返回结果 imagePaths
	private void handleImageListResult(Intent data, int flag) {
		// A non-null "list" extra replaces imagePaths entirely and redraws it. savedImagePaths is
		// not reassigned here, so after this it may refer to a different list.
		if (data != null) {
			ArrayList<String> imgList = (ArrayList<String>) data
					.getSerializableExtra("list");
			// 如果list不为空，表示更新了，刷新界面
			if (imgList != null) {
				imagePaths = imgList;
				showImages(imagePaths);
				if (imagePaths.size() == 4) {
					addPicButton.setVisibility(View.GONE);
				} else {
					addPicButton.setVisibility(View.VISIBLE);
				}

			}

		}
	}

	// 获取屏幕的宽度
	@SuppressWarnings("deprecation")
	private int getScreenWidth() {
		return getWindowManager().getDefaultDisplay().getWidth();
	}

	// 获取屏幕的高度
	@SuppressWarnings("deprecation")
	private int getScreenHeight() {
		return getWindowManager().getDefaultDisplay().getHeight();
	}

	// 将Bitmap压缩，并保存
	private String compressImage(String realPath) {
		Log.i("zxj", "path--" + realPath);
		// 将图片压缩,w:400, h:600
		Bitmap bm = BitmapUtils.compressBitmap(realPath, 400, 600);
		Log.i("zxj", "压缩后的bitmap：" + bm.getByteCount());
		// 保存到path中
		return saveBitmap(bm);
	}

	// 返回存储的路径
	private String getSaveDir() {
		// Falls back to the app's files directory when external storage is not mounted.
		String path;
		// 判断是否有sdcard卡
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Log.i("zxj", "有sdcard");
			path = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/LoosRun/compress/";

		} else {
			Log.i("zxj", "没有sdcard");
			path = getFilesDir().getAbsolutePath()
					+ "/LoosRun/";

		}
		return path;
	}

	// 保存压缩后的图片路径，并返回
	public String saveBitmap(Bitmap bm) {
		// 获取路径
		String storePath = getSaveDir();
		Log.i("zxj", "存储目录path------" + storePath);
		// 创建路径
		File appDir = new File(storePath);
		if (!appDir.exists()) {
			appDir.mkdirs();
		}
		// 根据时间命名
		String fileName = System.currentTimeMillis() + ".jpg";
		File file = new File(appDir, fileName);
		try {
			FileOutputStream fos = new FileOutputStream(file);
			// Android ignores the quality value for PNG output, so the 80 has no effect here.
			bm.compress(Bitmap.CompressFormat.PNG, 80, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		Log.i("zxj", "压缩后图片的地址:" + file.getPath());
		return file.getPath();

	}

	// ======================== 创建相机路径，并返回
	private String createCameraFile() {
		// Only the path is produced; the file itself is left for the camera app to create, and its
		// existence later tells whether a photo was taken.
		File dir = null;
		String path = Environment.getExternalStorageDirectory().toString()
				+ "/LoosRun/Camera/";
		dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		String fileName = System.currentTimeMillis() + ".jpg";
		File file = new File(dir, fileName);

		return file.toString();
	}

	// ================ 打开popu
	private void showPhotoPopup() {
		// 增加图片的弹窗
		LayoutInflater inflater = LayoutInflater.from(this);
		// A fresh layout is inflated on every call, so the three row references below always point
		// at the visible popup.
		popupLayout = (RelativeLayout) inflater.inflate(
				R.layout.popu_upload_pic, null);

		uploadPopup = new PopupWindow(this);
		uploadPopup.setContentView(popupLayout);
		uploadPopup.setWidth(LayoutParams.MATCH_PARENT);
		uploadPopup.setHeight(LayoutParams.MATCH_PARENT);
		// Giving the popup a background drawable is what lets an outside-touchable popup be
		// dismissed by touches outside its content.
		uploadPopup.setBackgroundDrawable(new BitmapDrawable());
		// 加载弹出动画
		AnimationUtils.loadAnimation(context,
				R.anim.popu_bottom_top);
		uploadPopup.setOutsideTouchable(true);
		uploadPopup.setFocusable(true);
		uploadPopup.showAtLocation(popupLayout, Gravity.NO_GRAVITY, 0, 0);
		// Dims the activity window behind the popup to half opacity.
		setWindowAlpha((float) 0.5);
		// 添加关闭监听
		uploadPopup.setOnDismissListener(new RegisterDismissListener(this));
		// 添加弹窗touch消失监听
		popupLayout.setOnTouchListener(new RegisterPopupTouchListener(this));

		takePicLayout = (RelativeLayout) popupLayout
				.findViewById(R.id.rl_takepic);
		albumLayout = (RelativeLayout) popupLayout.findViewById(R.id.rl_album);
		cancelLayout = (RelativeLayout) popupLayout
				.findViewById(R.id.rl_cancel);
		// These rows send their clicks to this activity's onClick, under the takepic, album and
		// cancel cases.
		takePicLayout.setOnClickListener(this);
		albumLayout.setOnClickListener(this);
		cancelLayout.setOnClickListener(this);

	}

	/**
	 * 设置添加屏幕的背景透明度
	 * 
	 * @param bgAlpha
	 */
	public void setWindowAlpha(float bgAlpha) {
		// Writes the alpha, expected between 0 and 1, into the activity window's own attributes,
		// so the whole screen behind any popup fades.
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		this.getWindow().setAttributes(lp);
	}

	// =========================== 图片点击监听 imagePaths
	private class ImageClickListener implements OnClickListener {
		/**
		 * The index is fixed when showImages builds the thumbnail, and stays correct because every
		 * redraw creates new listeners.
		 */
		private int position;

		public ImageClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View view) {
			// 图片预览的直接打开
			Log.d("zz", "uriList.toString()" + imagePaths.toString());
			// Sends the current status, the full path list and the tapped index; any edited list
			// returns under REQUEST_IMAGE_PAGER.
			pagerIntent = new Intent(RegisterActivity.this, ImagePagerActivity.class);
			pagerIntent.putExtra("status", status);
			pagerIntent.putExtra("image_urls", imagePaths);

			Log.i("zxj", "传过去的图片路径集合uriList：" + imagePaths.toString());

			pagerIntent.putExtra("image_index", position);
			startActivityForResult(pagerIntent, REQUEST_IMAGE_PAGER);
			Log.i("zxj", "position-----" + position);
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key opens RegisterVerify and finishes the activity without clearing
		// the image lists, then still passes the event on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent backIntent = new Intent(this, RegisterVerify.class);
			startActivity(backIntent);
			finish();

		}
		return super.onKeyDown(keyCode, event);
	}
}
