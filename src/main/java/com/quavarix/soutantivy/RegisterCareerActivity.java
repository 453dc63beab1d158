/*
 * Runs a three-step registration screen on one layout. Step "0" collects region, industry and
 * category through wheel pickers, step "1" collects a name, a contact and two photos, and step "2"
 * shows the success panel. The string field step drives showStep, which switches views on and off,
 * while onClick and onKeyDown move between steps. Choices are copied into a RegisterSubmitModel in
 * two stages, and submitRegister posts them with the two re-encoded photos. Region ids come from
 * the base class's region lists, and server replies return through separate callback classes. A
 * photo travels from camera or album through onActivityResult and compressImage into identityPath
 * or abilityPath, and onSaveInstanceState with onCreate keeps that state when the activity is
 * recreated.
 */
package com.quavarix.soutantivy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model.AreaActivity;
import com.quavarix.soutantivy.model.CategoryOneModel;
import com.quavarix.soutantivy.model.CategoryTwoModel;
import com.quavarix.soutantivy.model.CityModel;
import com.quavarix.soutantivy.model.DistrictModel;
import com.quavarix.soutantivy.model.ProvinceModel;
import com.quavarix.soutantivy.model.RegisterSubmitModel;
import com.quavarix.soutantivy.model2.HomeEntity;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.BitmapUtils;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.utils.ImageOptionsUtils;
import com.quavarix.soutantivy.view.ToastHelper;
import com.quavarix.soutantivy.wheel.widget.OnWheelChangedListener;
import com.quavarix.soutantivy.wheel.widget.WheelView;
import com.quavarix.soutantivy.wheel.widget.adapters.ArrayWheelAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册流程页面：填写信息、上传照片、注册成功
 */
public class RegisterCareerActivity extends AreaActivity implements View.OnClickListener,OnWheelChangedListener{
    
    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to decide
     * which text view or photo slot the result fills, so each of the four values must stay
     * distinct.
     */
    private static final int REQUEST_MERCHANT_NAME = 0x10;
    private static final int REQUEST_CONTACT_NAME = 0x11;
	private static final int REQUEST_CAMERA = 0x2;
	private static final int REQUEST_ALBUM = 0x1;
	private ImageView ivBack;
	private TextView tvTitle;
	private TextView tvInfoInput;
	private TextView tvUploadPic;
	private TextView tvRegisterSucc;
	private ImageView ivRight1;
	private ImageView ivRight2;
	private RelativeLayout rlInfo;
	private RelativeLayout rlArea;
	TextView tvProvince;
	TextView tvCity;
	TextView tvDistrict;
	private RelativeLayout rlServiceMajor;
	TextView tvServiceMajor;//行业名称
	private RelativeLayout rlCategory;
	TextView tvCategoryFirst;
	TextView tvCategorySecond;
	private RelativeLayout rlNoneMyCategory;
	private LinearLayout llNoneMyCategory;
	private RelativeLayout rlLicenseName;
	private TextView tvLicense;
	private TextView tvLinkman;
	private TextView tvMerchantName;
	private RelativeLayout rlUploadInfo;
	private TextView tvIdentityPic;
	private TextView tvMakesurePic;
	private RelativeLayout rlIdentityPic;
	private TextView tvUploadIdentity;
	private LinearLayout llIdentityPic;//上传身份证的布局
	int maxPicCount = 5;
	private RelativeLayout rlContactMan;
	private TextView tvContactName;
	private TextView tvSubmit;
	private LinearLayout llSubmitSuccess;
	/**
	 * One client serves every request on this screen: service list, category children, login and
	 * the final registration post.
	 */
	private HttpUtils httpUtils = new HttpUtils();
	LinearLayout llLoginNow;
	TextView tvTimer;
	Timer timer;
	TimerTask timerTask;
	/**
	 * Every lookup in this class matches on getItem() text, so an item's index here is also its
	 * position in majorNames and the industry wheel.
	 */
	List<HomeEntity> serviceItems = new ArrayList<HomeEntity>();//所有服务条目的数据
	HomeEntity selectedServiceItem;
	/**
	 * When this is non-empty, saveCategoryIds takes neither branch and both category ids are sent
	 * as empty strings.
	 */
	String customCategory="";//记录自定义品类，如果有值，则表示执行自定义品类的提交逻辑
	private RelativeLayout rlAbilityPic;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;
	/**
	 * Holds "0", "1" or "2"; showStep draws one of the three panels for these values and leaves
	 * the views untouched for any other value.
	 */
	String step = "0";//流程控制
	private String savedCompanyName;//保存输入的公司名称
	private String savedContactName;//保存输入的联系人
	private TextView tvUploadAbility;
	private LinearLayout llAbilityPic;//上传资质的布局
	private ImageView ivAbilityPic;
	private ImageView ivIdentityShow;
	private ImageView ivAbilityShow;
	/**
	 * showPickedImage and restoreForm branch on this value; it is saved under "isIdentityPic" so a
	 * camera shot taken while the activity was destroyed lands in the right slot.
	 */
	private int pictureType = -1;//记录点击照相时拍照的是身份证还是营业执照
	/**
	 * An empty string means no usable photo; validateUploadForm refuses to submit until both paths
	 * are non-empty, and saveBitmapToFile also returns "" on a failed write.
	 */
	private String identityPath = "";//保存身份证照片的地址
	private String abilityPath = "";//保存营业执照的地址
	private RelativeLayout rlModifyIdentity;
	private RelativeLayout rlModifyAbility;
	/**
	 * Step "0" fills region, industry and category fields; step "1" adds company and contact names
	 * just before submitRegister reads it.
	 */
	private RegisterSubmitModel submitModel;//将数据存在model里
	/**
	 * Only carried through the saved-state bundle; no upload reads it.
	 */
	private ArrayList<String> picList;//照片地址列表
	Context context;//当前Activity
	ToastHelper messageToast;//提示信息
	private TextView tvAbilityInfo;//营业执照或是驾驶证，动态显示
	private TextView tvBottomHint;//底部提示信息
	private String serviceTypeId;//记录行业的ID，用于请求品类的接口
	private RelativeLayout rlTakePic;
    private RelativeLayout rlAlbum;
    private RelativeLayout rlCancel;
    private RelativeLayout picPopupView;
    PopupWindow picPopup;
	/* 拍照保存的路径和文件名 */
	private String savePath;
	/**
	 * Supplies the phone number sent as "mobile" at registration and as "phone" at login.
	 */
	UserInfoPrefs userSession;
	Dialog loadingDialog;//loading dialog
	Dialog submitDialog;
	/**
	 * Region ids written by collectRegionIds; each falls back to "0" when no id has ever been
	 * found for it.
	 */
	String selectedProvinceId;
	String selectedCityId;
	String selectedDistrictId;
	Dialog categoryDialog;
	/** 记忆职业 */
	private String registerType = "1";
	private List<String> categoryOneNames;
	List<CategoryOneModel> categoryOneList = new ArrayList<CategoryOneModel>();
	private WheelView categoryOneWheel;
	private View categoryOneView;
	PopupWindow categoryOnePopup;
	String selectedCategoryOne;
	/**
	 * Built in service order, so the wheel index in onChanged maps straight to a name here.
	 */
	private ArrayList<String> majorNames;//服务条目列表
	private WheelView majorWheel;

	View majorView;
	PopupWindow majorPopup;
	private WheelView provinceWheel;

	private WheelView cityWheel;

	private WheelView districtWheel;
	String selectedMajorName;
	private View areaView;
	private TextView tvAreaConfirm;
	private TextView tvAreaCancel;
	PopupWindow areaPopup;
	private WheelView categoryFirstWheel;//一级品类
	private WheelView categorySecondWheel;//二级品类
	/** 是否需要选择二级品类？ */
	boolean useSecondLevel = false;
	/** 二级品类的映射表，一级品类对应的二级品类数组 */
	protected Map<String,String[]> thirdItemsByCategoryMap = new HashMap<String,String[]>();
	Handler handler = new CountdownHandler(this);
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.activity_register_new);
        context = this;    
        //初始化显示图片的Option
        initDisplayOptions();
        initViews();
        // A non-null bundle means the activity is being recreated, for example after the camera
        // app took the foreground.
        if(savedInstanceState!= null){
            savePath = savedInstanceState.getString("savaPath");
            Log.i("RegisterCareer", "oncreate-----数据还原savaPath--当前的拍照--"+savePath);
            pictureType = savedInstanceState.getInt("isIdentityPic");
            identityPath = savedInstanceState.getString("mIndentityPath");
            abilityPath = savedInstanceState.getString("mAbilityPath");
            savedCompanyName = savedInstanceState.getString("companyName");
            savedContactName = savedInstanceState.getString("contactName");
            // The deserialized model replaces the empty one bindWidgets created, and restoreForm
            // then reads its names back into the views.
            submitModel = (RegisterSubmitModel) savedInstanceState.getSerializable("baseData");
            restoreForm(submitModel,picList);
            // The step that was showing is restored; a bundle without it resumes on step "1",
            // where photos are picked.
            step = savedInstanceState.getString("step", "1");
            showStep(step);
        }
        // initTitleAndArea calls showStep again with the current step, so the restored panel stays
        // visible, and it then loads the region data.
        initTitleAndArea();
    }
    //还原
    private void restoreForm(RegisterSubmitModel submit,ArrayList<String> pics) {
        tvProvince.setText(submit.getProvinceName());
        tvCity.setText(submit.getCityName());
        tvDistrict.setText(submit.getAreaName());
        tvServiceMajor.setText(submit.getServiceName());
        tvMerchantName.setText(submit.getCompany_name());
        tvContactName.setText(submit.getName());
        tvCategoryFirst.setText(submit.getServiceCategory1());
        tvCategorySecond.setText(submit.getServiceCategory2());
        if(savedCompanyName != null){
            tvMerchantName.setText(savedCompanyName);
        }
        if(savedContactName != null){
            tvContactName.setText(savedContactName);
        }
        // pictureType names the photo slot whose picker was open when the activity went away. That
        // slot is rebuilt by compressing savePath again when a file exists there, and the other slot is shown only if it
        // already had a path. -1 means no picker was opened, so only the text fields are restored.
        if(pictureType == 0){
            Log.i("RegisterCareer", "拍摄身份证时崩溃-------");
            if(savePath != null && new File(savePath).exists()){
                identityPath = compressImage(savePath);
            }
            llIdentityPic.setVisibility(View.GONE);
            ivIdentityShow.setVisibility(View.VISIBLE);
            rlModifyIdentity.setVisibility(View.VISIBLE);
            imageLoader.displayImage("file://"+identityPath, ivIdentityShow, displayOptions);
            if(!abilityPath.equals("")){
                Log.i("RegisterCareer", "数据恢复--mAbilityPath--"+abilityPath);
                llAbilityPic.setVisibility(View.GONE);
                ivAbilityShow.setVisibility(View.VISIBLE);
                rlModifyAbility.setVisibility(View.VISIBLE);
                imageLoader.displayImage("file://"+abilityPath, ivAbilityShow, displayOptions);
            }
        }else if(pictureType == 1){
            Log.i("RegisterCareer", "拍摄营业执照时崩溃-------");
            if(savePath != null && new File(savePath).exists()){
                abilityPath = compressImage(savePath);
            }
            llAbilityPic.setVisibility(View.GONE);
            ivAbilityShow.setVisibility(View.VISIBLE);
            rlModifyAbility.setVisibility(View.VISIBLE);
            imageLoader.displayImage("file://"+abilityPath, ivAbilityShow, displayOptions);
            if(!identityPath.equals("")){
                Log.i("RegisterCareer", "数据恢复--mIndentityPath--"+identityPath);
                llIdentityPic.setVisibility(View.GONE);
                ivIdentityShow.setVisibility(View.VISIBLE);
                rlModifyIdentity.setVisibility(View.VISIBLE);
                imageLoader.displayImage("file://"+identityPath, ivIdentityShow, displayOptions);
            }
        }

    }
    //图片显示的配置
    private void initDisplayOptions(){
        displayOptions = ImageOptionsUtils.getDisplayOptions();
    }

	/**
	 * Widgets must be bound before listeners are set, since setListeners dereferences every view
	 * field.
	 */
	private void initViews(){
		bindWidgets();
		setListeners();
	}
	
	/**
	 * Creates a fresh model, photo list, toast helper and timer task on every creation; the
	 * loading dialog is built only when none exists yet.
	 */
	private void bindWidgets(){
		messageToast =new ToastHelper(context);
		picList = new ArrayList<String>();
		if(loadingDialog==null)
			loadingDialog = DialogUtils.createLoadingDialog(this, "");
		userSession = UserInfoPrefs.getInstance(context);
		submitModel = new RegisterSubmitModel();
		ivBack = (ImageView)this.findViewById(R.id.back_img);
		tvTitle = (TextView)this.findViewById(R.id.title_tv);
		tvInfoInput = (TextView)this.findViewById(R.id.tv_info_input);
		tvUploadPic = (TextView)this.findViewById(R.id.tv_upload_pic);
		tvRegisterSucc = (TextView)this.findViewById(R.id.tv_register_succ);
		ivRight1 = (ImageView)this.findViewById(R.id.iv_right1);
		ivRight2 = (ImageView)this.findViewById(R.id.iv_right2);		
		rlInfo = (RelativeLayout)this.findViewById(R.id.rl_info);		
		rlArea = (RelativeLayout)this.findViewById(R.id.rl_area);
		tvProvince = (TextView)this.findViewById(R.id.tv_province);
		tvCity = (TextView)this.findViewById(R.id.tv_city);
		tvDistrict = (TextView)this.findViewById(R.id.tv_district);
		rlServiceMajor = (RelativeLayout)this.findViewById(R.id.rl_service_major);
		tvServiceMajor = (TextView)this.findViewById(R.id.tv_service_major);
		rlCategory = (RelativeLayout)this.findViewById(R.id.rl_category);
		tvCategoryFirst = (TextView)this.findViewById(R.id.tv_category_first);
		tvCategorySecond = (TextView)this.findViewById(R.id.tv_category_second);
		rlNoneMyCategory = (RelativeLayout)this.findViewById(R.id.rl_none_my_category);
		llNoneMyCategory = (LinearLayout)this.findViewById(R.id.ll_none_my_category);
		rlLicenseName = (RelativeLayout)this.findViewById(R.id.rl_license_name);
		tvMerchantName = (TextView)this.findViewById(R.id.tv_merchant_name);
		tvLicense = (TextView)this.findViewById(R.id.tv_left_license);
		tvLinkman = (TextView)this.findViewById(R.id.tv_left_linkman);
		rlUploadInfo = (RelativeLayout)this.findViewById(R.id.rl_upload_info);
		tvIdentityPic = (TextView)this.findViewById(R.id.tv_identity_pic);
		tvMakesurePic = (TextView)findViewById(R.id.tv_makesure_pic);
		rlIdentityPic = (RelativeLayout)this.findViewById(R.id.rl_identity_pic);
		tvUploadIdentity = (TextView)this.findViewById(R.id.tv_upload_identity);
		llIdentityPic = (LinearLayout)this.findViewById(R.id.ll_identity_pic);
		ivIdentityShow = (ImageView)findViewById(R.id.iv_identity_show);
		rlModifyIdentity = (RelativeLayout)findViewById(R.id.rl_modify_indentity);
		tvAbilityInfo = (TextView)this.findViewById(R.id.tv_ability_info);
		rlAbilityPic = (RelativeLayout)this.findViewById(R.id.rl_ability_pic);
		tvUploadAbility = (TextView)this.findViewById(R.id.tv_upload_ability);
		llAbilityPic = (LinearLayout)this.findViewById(R.id.ll_ability_pic);		
		ivAbilityShow = (ImageView)findViewById(R.id.iv_ability_show);
		rlModifyAbility = (RelativeLayout)findViewById(R.id.rl_modify_ability);
		ivAbilityPic = (ImageView)this.findViewById(R.id.iv_ability_pic);
		tvBottomHint = (TextView)this.findViewById(R.id.tv_bottom2);
		rlContactMan = (RelativeLayout)this.findViewById(R.id.rl_contact_man);
		tvContactName = (TextView)this.findViewById(R.id.tv_contact_name);
		tvSubmit = (TextView)this.findViewById(R.id.tv_submit);
		llSubmitSuccess = (LinearLayout)this.findViewById(R.id.in_submit_succ);
		llLoginNow = (LinearLayout)findViewById(R.id.ll_login_now);
		tvTimer = (TextView)findViewById(R.id.tv_timer);
		timer = new Timer();
		timerTask = new RegisterCareerRefreshTask(this);
	}

	/**
	 * The camera, album and cancel rows are not wired here because they exist only after
	 * showUploadPopup inflates its layout.
	 */
	private void setListeners(){
		ivBack.setOnClickListener(this);
		rlArea.setOnClickListener(this);
		rlServiceMajor.setOnClickListener(this);
		rlCategory.setOnClickListener(this);
		rlLicenseName.setOnClickListener(this);
		rlContactMan.setOnClickListener(this);
		tvSubmit.setOnClickListener(this);
		llLoginNow.setOnClickListener(this);
		llNoneMyCategory.setOnClickListener(this);
		tvUploadIdentity.setOnClickListener(this);
		tvUploadAbility.setOnClickListener(this);
		ivIdentityShow.setOnClickListener(this);
		ivAbilityShow.setOnClickListener(this);
	}

	private void initTitleAndArea(){
		tvTitle.setText("注册");
		showStep(step);
		getAreaDatas();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// On step "1" back returns to the form; on step "2" the press does nothing; on step "0" it
		// opens RegisterVerify and closes this screen.
		case R.id.back_img:
			if("1".equals(step)){
				step = "0";
				showStep(step);
			}else if("2".equals(step)){
			}else{
				startActivity(new Intent(context,RegisterVerify.class));
				finish();
			}
			break;
		case R.id.rl_license_name:
            // The current text is sent so the editor opens with it; the edited text comes back in
            // onActivityResult as the "savetext" extra.
            Intent nameIntent = new Intent(context, EditTextActivity.class);             
            nameIntent.putExtra("type", registerType);
            nameIntent.putExtra("text", tvMerchantName.getText().toString());
            startActivityForResult(nameIntent, REQUEST_MERCHANT_NAME);            
			break;
		case R.id.rl_contact_man:
            Intent contactIntent = new Intent(context, EditTextActivity.class);
            // The contact editor gets type "5" for register type "3" and "4" for every other type,
            // while the merchant editor gets registerType unchanged.
            if("3".equals(registerType)){
                contactIntent.putExtra("type", "5");
            }else{
                contactIntent.putExtra("type", "4");
            }            
            contactIntent.putExtra("text", tvContactName.getText().toString());  
            startActivityForResult(contactIntent, REQUEST_CONTACT_NAME);                
			break;
		case R.id.tv_submit:
			// Step "0" submit: validate, resolve region ids, resolve the industry id and register
			// type by name, store names and category ids, then show step "1".
			if("0".equals(step)){
				if(validateRegionAndCategory()){
					collectRegionIds();
					String severice = "";
					String companyName = tvServiceMajor.getText().toString().trim();
					// No break, so the last item with a matching name wins; with no match the
					// service id stays "" and registerType keeps its earlier value. Example: an
					// item with type "7" and sort key "2" yields sort1 "7" and the 品牌/职称 label.
					for(int i=0;i<serviceItems.size();i++){
					    HomeEntity service = serviceItems.get(i);
					    if(service.getItem().equals(companyName)){
					        severice = service.getType();
                            registerType = service.getSortKey();
					    }
					}
	                submitModel.setServiceId(severice);
	                submitModel.setServiceName(companyName);
					submitModel.setProvinceName(tvProvince.getText().toString());
					submitModel.setCityName(tvCity.getText().toString());
					submitModel.setAreaName(tvDistrict.getText().toString());
					submitModel.setServiceCategory1(tvCategoryFirst.getText().toString());
					submitModel.setServiceCategory2(tvCategorySecond.getText().toString());
					saveCategoryIds();
					submitModel.setmDivCategory(customCategory);
					// 界面跳转
					step="1";
					showStep(step);
	                Log.i("RegisterCareer", "省id---"+submitModel.getProvince());
	                Log.i("RegisterCareer", "市id---"+submitModel.getCity());
	                Log.i("RegisterCareer", "区id---"+submitModel.getArea());
				}
			}else if("1".equals(step)){ //提交照片		
				
				// The dialog cannot be cancelled, so a back press does not close it while the
				// registration post runs.
				if(validateUploadForm()){
					submitModel.setCompany_name(tvMerchantName.getText().toString());
					submitModel.setName(tvContactName.getText().toString());
					submitDialog = DialogUtils.createLoadingDialog(context, "");
					submitDialog.setCancelable(false);
					submitDialog.show();
					submitRegister();
				}				
			}
			break;
		case R.id.rl_area://地区选择按钮
			Log.i("RegisterCareer", "点击选择地区");
			// showCityPopup must run first: it inflates areaView, and showAreaPicker looks the
			// three wheels up inside that view.
			showCityPopup();//城市选择popup
			showAreaPicker(areaView);

			break;
		case R.id.rl_service_major://服务条目按钮
		    // The service list is requested per city, so region ids are refreshed first to send a
		    // current selectedCityId.
		    if(TextUtils.isEmpty(tvProvince.getText().toString())){
		        messageToast.show(context, "请选择地区");
		    }else{
		        collectRegionIds();
		        requestServiceList();
		    }
			break;
		case R.id.rl_category://一级品类按钮
			// 如果服务行业为空，则提示用户先选择服务职业
            if(TextUtils.isEmpty(tvServiceMajor.getText().toString())){
                messageToast.show(context, "请选择行业");
            }else{
                // requestCategoryChildren posts serviceTypeId, so the id is looked up from the
                // shown industry name right before the request.
                findServiceIdByName();
                requestCategoryChildren();
            }			
			break;
		case R.id.ll_none_my_category:
			// 展示自定义品类输入框			
			showCategoryDialog();
			break;
		// The upload label and the preview image both choose the slot, so tapping a shown photo
		// replaces it.
		case R.id.tv_upload_identity:
			pictureType = 0;
			showUploadPopup();
			break;
		case R.id.iv_identity_show:
		    pictureType = 0;
            showUploadPopup();
		    break;
		case R.id.tv_upload_ability:
			pictureType = 1;
			showUploadPopup();
			break;	
		case R.id.iv_ability_show:
		    pictureType = 1;
            showUploadPopup();
		    break;
		case R.id.rl_takepic:
		    // 恢复窗口透明度
		      setWindowAlpha(1f);
		      // A new timestamped path is made for every shot; it is kept in savePath and in the
		      // saved state so the result can be found even if the activity is recreated.
		      savePath = createCameraPath();
              Log.i("RegisterCareer", "拍照时savaPath---"+savePath);
		      // The action given to the constructor is replaced by setAction below, so the intent
		      // launches image capture.
		      Intent intent = new Intent("android.settings.ADD_ACCOUNT_SETTINGS");
              intent.putExtra("authorities", new String[] { "com.quavarix.soutantivy" });
		      intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);    
			  // With EXTRA_OUTPUT the camera writes to savePath, which is why onActivityResult
			  // checks that file rather than the returned intent.
			  intent.putExtra(MediaStore.EXTRA_OUTPUT,
			  Uri.fromFile(new File(savePath)));
		      startActivityForResult(intent, REQUEST_CAMERA);
		      // 隐藏布局
		      picPopup.dismiss();
			break;
		case R.id.rl_album:
		    setWindowAlpha(1f);
		    Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
            albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(albumIntent, REQUEST_ALBUM);
            picPopup.dismiss();         
			break;
		case R.id.rl_cancel:
            setWindowAlpha(1f);
            if(picPopup!=null && picPopup.isShowing()){
                picPopup.dismiss();
            }
		    break;
		// finish() does not stop this method, so the voice tip still starts after the switch to
		// the main screen.
		case R.id.ll_login_now:
			saveAndGoToMain();//直接跳转到主界面
			//语音提示
			playVoiceTip();
			Log.i("RegisterCareer", "直接跳转---");
			break;
		default:
			break;
		}
	}
    /** 保存一级二级品类的id */
    private void saveCategoryIds(){
    	String pid = "";
    	String spid = "";
    	if(!useSecondLevel && customCategory.equals("")){
    		String categoryFirst = tvCategoryFirst.getText().toString();
    		for(int i=0;i<categoryOneList.size();i++){
    			CategoryOneModel categoryOne = categoryOneList.get(i);
    			// No break, so a repeated first-level name resolves to its last entry.
    			if(categoryOne.getSecItem().equals(categoryFirst)){
    				pid = categoryOne.getSecKey();
    			}
    		}
    	}else if(useSecondLevel && customCategory.equals("")){
    		String categoryFirst = tvCategoryFirst.getText().toString();
    		String categorySecond = tvCategorySecond.getText().toString();
    		for(int i=0;i<categoryOneList.size();i++){
    			CategoryOneModel categoryOne = categoryOneList.get(i);
    			if(categoryOne.getSecItem().equals(categoryFirst)){
    				pid = categoryOne.getSecKey();
    				List<CategoryTwoModel> childList = categoryOne.getThirdItems();
    				for(int j=0;j<childList.size();j++){
    					CategoryTwoModel category = childList.get(j);
    					if(category.getThirdItem().equals(categorySecond)){
    						spid = category.getThirdKey();
    					}
    				}
    			}    			
    		}
    	}
    	submitModel.setFirstTargetCategoryId(pid);
		submitModel.setSecondTargetCategoryId(spid);
    }
    
    
    /** 自定义品类的Dialog */
    public void showCategoryDialog(){
        if(categoryDialog == null){
            categoryDialog = new Dialog(context,R.style.MyDialog);
        }
        LinearLayout layout2 = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.dialog_choose_category, null);
        categoryDialog.setContentView(layout2);
        categoryDialog.show();
        categoryDialog.setCanceledOnTouchOutside(true);
        Button bt_cancel = (Button)layout2.findViewById(R.id.bt_cancel);
        Button bt_sure = (Button)layout2.findViewById(R.id.bt_sure);
        final EditText et_category_input = (EditText)layout2.findViewById(R.id.et_category_input);
        bt_cancel.setOnClickListener(new AlertDismissClick(this));
        // The input box is handed to the confirm handler, which is where its text is read.
        bt_sure.setOnClickListener(new ManualInputConfirmClick(this,et_category_input));
    }
	//======自动登录=====	
    /** 登录接口的网络请求 */
    private void requestLogin() {
        loadingDialog.show();
        String urlString = AppConfig.INDEX_URL + "login";
        RequestParams params = new RequestParams();
        params.addBodyParameter("phone", userSession.getInputPhone());// 获取注册时输入的手机号码
        httpUtils.send(
                HttpRequest.HttpMethod.POST, urlString, params,
                new LoginResponseCallback(this)
        );
    }
    private SynthesizerListener voiceListener = new SpeechListener(this);//讯飞语音的回调接口
    /** 语音播报 */
    final void playVoiceTip() {       
        SpeechSynthesizer mTts= SpeechSynthesizer.createSynthesizer(RegisterCareerActivity.this, null);
        // 设置发音人
        mTts.setParameter("voice_name","xiaoyan"); //设置发音人
        mTts.setParameter("speed","50");//设置语速
        mTts.setParameter("volume","80");//设置音量，范围0~100
        mTts.setParameter("engine_type", "cloud"); //设置云端
        //设置合成音频保存路径
        mTts.setParameter("tts_audio_path", "./sdcard/iflytek.pcm");
        mTts.startSpeaking("推荐您的朋友，下载嗖嗖身边，客户抢不完", voiceListener);
    }
    /** 缓存登录信息并跳转到主界面 */
    final void saveAndGoToMain() {
        // 先缓存数据，跳转到主界面
        SharedPreferences sp = getSharedPreferences("test", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("name", "a");
        edit.commit();
        // 跳转
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        startActivity(intent);
        finish();
    }       
	
	/**
	 * Builds one POST from the model filled over both steps, the session phone number and the two
	 * photo files; it relies on validateUploadForm having passed so both paths are non-empty.
	 */
	private void submitRegister(){
		// 直接提交注册
		String urlString = AppConfig.INDEX_URL+"new_driver_register";
		RequestParams params = new RequestParams();
		params.addBodyParameter("name", submitModel.getName());
		params.addBodyParameter("company_name", submitModel.getCompany_name());
		params.addBodyParameter("mobile", userSession.getInputPhone());
		params.addBodyParameter("sort1", submitModel.getServiceId());//行业ID
		params.addBodyParameter("sort2", submitModel.getFirstTargetCategoryId());//一级品类ID
		params.addBodyParameter("sort3", submitModel.getSecondTargetCategoryId());//二级品类ID
		params.addBodyParameter("item", submitModel.getmDivCategory());//自定义品类的输入文本
		params.addBodyParameter("province", submitModel.getProvince());
		params.addBodyParameter("city", submitModel.getCity());
		params.addBodyParameter("area", submitModel.getArea());
		params.addBodyParameter("flag", registerType);//用户的类型
		Log.i("RegisterCareer", "提交时的省份id--"+submitModel.getProvince());
		Log.i("RegisterCareer", "提交时的城市id--"+submitModel.getCity());
		Log.i("RegisterCareer", "提交时的区id--"+submitModel.getArea());
        Log.i("RegisterCareer", "行业sort1--"+submitModel.getServiceId());
        Log.i("RegisterCareer", "sort2--"+submitModel.getFirstTargetCategoryId());
        Log.i("RegisterCareer", "sort3--"+submitModel.getSecondTargetCategoryId());
        Log.i("RegisterCareer", "自定义品类--"+submitModel.getmDivCategory());
        Log.i("RegisterCareer", "联系人--"+submitModel.getName());
        Log.i("RegisterCareer", "商户名称--"+submitModel.getCompany_name());
        Log.i("RegisterCareer", "手机号--"+userSession.getInputPhone());
        Log.i("RegisterCareer", "身份证照片--"+identityPath);
        Log.i("RegisterCareer", "营业执照--"+abilityPath);
        Log.i("RegisterCareer", "flag--"+registerType);
		// Both photos are attached as file parts, so the request goes out as a multipart body.
		params.addBodyParameter("image0", new File(identityPath),"image/jpeg");
		params.addBodyParameter("image1", new File(abilityPath),"image/jpeg");
		httpUtils.send(HttpRequest.HttpMethod.POST, urlString, params,new RegisterResponseCallback(this));
	}
	    
	/**
	 * Checks run in order and only the first failure shows a message; an empty merchant name with
	 * a register type outside "1" to "3" returns false silently.
	 */
	private boolean validateUploadForm(){
		boolean formOk = false;
		if(TextUtils.isEmpty(tvProvince.getText().toString())){ 
        	messageToast.show(context, "请选择城市");
		}else if(TextUtils.isEmpty(tvServiceMajor.getText().toString())){
		    messageToast.show(context, "请选择行业");
		}else if(TextUtils.isEmpty(tvCategoryFirst.getText().toString())){
            messageToast.show(context, "请选择品类");
		}else if(TextUtils.isEmpty(tvMerchantName.getText().toString()) ){
		    if(registerType.equals("1")){
		        messageToast.show(context, "请填写商户名称");
		    }else if(registerType.equals("2")){
		        messageToast.show(context, "请填写品牌/职称");
		    }else if(registerType.equals("3")){
                messageToast.show(context, "请填写身份证号码");
            }
		}else if(TextUtils.isEmpty(tvContactName.getText().toString())){
		    if(registerType.equals("1")){
                messageToast.show(context, "请填写联系人");
            }else if(registerType.equals("2")){
                messageToast.show(context, "请填写联系人");
            }else if(registerType.equals("3")){
                messageToast.show(context, "请填写姓名");
            }        
		    
		}else if(identityPath.equals("") || identityPath == null){
			messageToast.show(context, "请上传手持身份证照片");
		}else if(abilityPath.equals("") || abilityPath == null){
		    if(registerType.equals("3")){
                messageToast.show(context, "请上传驾驶证照片");
            }else{
                messageToast.show(context, "请上传营业执照或职称证明或在岗工作证");
            }            
		}else{
			formOk = true;
		}
		return formOk;
	}
	
	
	/**
	 * Runs the first three checks of validateUploadForm, those needed before leaving step "0".
	 */
	private boolean validateRegionAndCategory(){
		boolean valid = false;
		if(TextUtils.isEmpty(tvProvince.getText().toString())){ 
        	messageToast.show(context, "请选择城市");
		}else if(TextUtils.isEmpty(tvServiceMajor.getText().toString())){
		    messageToast.show(context, "请选择行业");
		}else if(TextUtils.isEmpty(tvCategoryFirst.getText().toString())){
            messageToast.show(context, "请选择品类");
		}else{
			valid = true;
		}
		return valid;
	} 
    
	//============下面是点击上传按钮，调用照相机或是进入相册==============
	
    /** 创建图片path */
    private String createCameraPath() {
        String dir = Environment.getExternalStorageDirectory().toString() + "/SouSou/Camera/";
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(dir, System.currentTimeMillis() + ".jpg").toString();
    }
    
    /** 显示相机和相册选择的popwindow */
    private void showUploadPopup(){
        picPopupView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.popu_upload_pic, null);
        picPopup = new PopupWindow(context);
        picPopup.setContentView(picPopupView);
        //popupwindow显示的窗口的宽高  --> MATCH_PARENT
        picPopup.setWidth(-1);
        picPopup.setHeight(-1);
        //设置背景图片
        picPopup.setBackgroundDrawable(new BitmapDrawable());
        //给popupwindow设置动画效果
        picPopup.setAnimationStyle(R.style.PopuAnimation);
        //设置popupwindow可获取焦点
        picPopup.setFocusable(true);
        // Shown at gravity 0 with zero offsets; the full-screen size makes the position
        // irrelevant.
        picPopup.showAtLocation(picPopupView, 0, 0, 0);
        
        // 窗口变暗
        setWindowAlpha(0.6f);
        picPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        picPopupView.setOnTouchListener(new PopupTouchDismissListener(this));
        rlTakePic = (RelativeLayout)picPopupView.findViewById(R.id.rl_takepic);
        rlAlbum = (RelativeLayout)picPopupView.findViewById(R.id.rl_album);
        rlCancel = (RelativeLayout)picPopupView.findViewById(R.id.rl_cancel);
        rlTakePic.setOnClickListener(this);
        rlAlbum.setOnClickListener(this);
        rlCancel.setOnClickListener(this);        
    }
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		
		switch(requestCode){
            case REQUEST_ALBUM://相册
                if(data !=null){
                    //得到相册返回的数据：
                    Uri uri = data.getData();
                    Log.i("RegisterCareer", "从相册返回的数据:"+uri);
                    // savePath now points to the album file, so a later restore would re-encode
                    // that file into the current slot.
                    savePath = getImagePathFromUri(uri);
                    Log.i("RegisterCareer", "从相册返回的图片路径:"+savePath);
                    if(savePath != null){
                        showPickedImage(savePath);
                    }
                }else{
                    Log.i("RegisterCareer", "没有选择相册图片");
                } 
                break;
            case REQUEST_CAMERA:
                if(resultCode == RESULT_OK){
                    Log.i("RegisterCareer", "拍照后返回的数据");  
                    File f = new File(savePath);   
                    if(f.exists()){
                        Log.i("RegisterCareer", "拍照返回的真实图片地址:"+savePath);
                        showPickedImage(savePath);
                    }else{
                        Log.i("RegisterCareer", "没有进行拍照");
                    }                                    
                }                
                break;
            case REQUEST_MERCHANT_NAME://商户名称返回
                if(data != null){
                    String nameText = data.getStringExtra("savetext");
                    tvMerchantName.setText(nameText);
                }
                break;
            case REQUEST_CONTACT_NAME://联系人名称返回
                if(data != null){
                    String nameText = data.getStringExtra("savetext");
                    tvContactName.setText(nameText);
                }
                break;
		}
	}
    /** 根据Uri返回文件的真实路径 */
    public String getImagePathFromUri(Uri uri) {
        String[] projects = { MediaStore.Images.Media.DATA };
        // This reads the DATA column of the picked content. It returns null when the provider
        // gives no cursor, no row or does not offer that column.
        Cursor cursor = managedQuery(uri, projects, null, null, null);
        if(cursor == null){
            return null;
        }
        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        if(column_index < 0 || !cursor.moveToFirst()){
            return null;
        }
        return cursor.getString(column_index);
    }    
	//在相册和照相结束后，都会走到这一步    
    /** 展示获取的图片 */
    public void showPickedImage(String path){
        if(pictureType == 0){
            identityPath = compressImage(path);
            llIdentityPic.setVisibility(View.GONE);
            ivIdentityShow.setVisibility(View.VISIBLE);    
            rlModifyIdentity.setVisibility(View.VISIBLE);
            imageLoader.displayImage("file://"+identityPath, ivIdentityShow, displayOptions);
        }else if(pictureType == 1){
            abilityPath = compressImage(path);
            llAbilityPic.setVisibility(View.GONE);
            ivAbilityShow.setVisibility(View.VISIBLE);
            rlModifyAbility.setVisibility(View.VISIBLE);
            imageLoader.displayImage("file://"+abilityPath, ivAbilityShow, displayOptions);
        }
    }
    
    /**
     * 对图片进行缩放
     * @param path
     * @return 缩小后的图片地址
     */
    private String compressImage(String path){
        Log.i("RegisterCareer", "path--"+path);
        //调用对图片进行处理操作 
        Bitmap bitmap =  BitmapUtils.compressBitmap(path, 500, 700);
        Log.i("RegisterCareer", "压缩后的bitmap："+bitmap.getByteCount());
        //调用对图片进行 保存操作
        return saveBitmapToFile(bitmap);        
    }
    
    private String getStorageDirectory(){
        String state = Environment.getExternalStorageState();
        String dir = "";
        // External storage is used only when it is mounted; otherwise the file goes under the app's
        // files directory.
        if(state.equals(Environment.MEDIA_MOUNTED)){
            Log.i("RegisterCareer", "有sdcard");
            File dirs = Environment.getExternalStorageDirectory();
            dir = dirs.getAbsolutePath() + "/SouSou/compress/";
        }else{
            Log.i("RegisterCareer", "没有sdcard");
            File dirs = getFilesDir();
            dir = dirs.getAbsolutePath() + "/SouSou/";
        }
        return dir;
    }
    
    /**
     * Names the file by the current time in milliseconds inside the directory from
     * getStorageDirectory, and encodes the bitmap into it as PNG.
     */
    public String saveBitmapToFile(Bitmap bitmap) {
        //1. 得到存储目录
        String dir = getStorageDirectory();
        Log.i("RegisterCareer", "存储目录path------"+dir);
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            //创建该文件夹
            dirFile.mkdirs();
        }        
        //2. 按当前时间命名文件
        File imageFile = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            
            //以文件输出流的方式, 将位图对象写成一个文件
            FileOutputStream fos = new FileOutputStream(imageFile);
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            
            fos.flush();
            fos.close();
            // A false result from compress means nothing usable was written, so the caller gets ""
            // instead of the path.
            if(!written){
                return "";
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        Log.i("RegisterCareer", "压缩后图片的地址:"+imageFile.getPath());
        // Write errors are printed and give an empty path, which the upload check treats as a
        // missing photo.
        return imageFile.getPath();
    }
	//=====以下是onback的处理逻辑==========================	
	/** 取消定时器 */
	@Override
	protected void onDestroy() {
		// Cancelling stops the timer's background thread once the screen is gone.
		super.onDestroy();
		timer.cancel();
	}
	
	/** 控制流程的显示和隐藏 */
	@SuppressWarnings("deprecation")
	public void showStep(String step){
		if("0".equals(step)){
			tvInfoInput.setTextColor(getResources().getColor(R.color.wh));
			tvUploadPic.setTextColor(getResources().getColor(R.color.white_old));
			tvRegisterSucc.setTextColor(getResources().getColor(R.color.white_old));
			ivRight1.setBackgroundResource(R.drawable.right_white);
			ivRight2.setBackgroundResource(R.drawable.right_orange);
			rlInfo.setVisibility(View.VISIBLE);
			rlArea.setVisibility(View.VISIBLE);
			rlServiceMajor.setVisibility(View.VISIBLE);
			rlCategory.setVisibility(View.VISIBLE);
			rlNoneMyCategory.setVisibility(View.VISIBLE);
			tvSubmit.setVisibility(View.VISIBLE);
			
			rlUploadInfo.setVisibility(View.GONE);
			tvIdentityPic.setVisibility(View.GONE);
			tvMakesurePic.setVisibility(View.GONE);
			rlLicenseName.setVisibility(View.GONE);
			rlContactMan.setVisibility(View.GONE);
			rlUploadInfo.setVisibility(View.GONE);
			tvIdentityPic.setVisibility(View.GONE);
			tvMakesurePic.setVisibility(View.GONE);
			rlIdentityPic.setVisibility(View.GONE);
			tvAbilityInfo.setVisibility(View.GONE);
			rlAbilityPic.setVisibility(View.GONE);
			tvBottomHint.setVisibility(View.GONE);
			llSubmitSuccess.setVisibility(View.GONE);
			tvSubmit.setText("下一步");
		}else if("1".equals(step)){
			tvInfoInput.setTextColor(getResources().getColor(R.color.wh));
			tvUploadPic.setTextColor(getResources().getColor(R.color.wh));
			tvRegisterSucc.setTextColor(getResources().getColor(R.color.white_old));
			ivRight1.setBackgroundResource(R.drawable.right_white);
			ivRight2.setBackgroundResource(R.drawable.right_white);
			rlInfo.setVisibility(View.GONE);
			rlArea.setVisibility(View.GONE);
			rlServiceMajor.setVisibility(View.GONE);
			rlCategory.setVisibility(View.GONE);
			rlNoneMyCategory.setVisibility(View.GONE);
			
			rlLicenseName.setVisibility(View.VISIBLE);
			rlContactMan.setVisibility(View.VISIBLE);
			rlUploadInfo.setVisibility(View.VISIBLE);
			tvIdentityPic.setVisibility(View.VISIBLE);
			tvMakesurePic.setVisibility(View.VISIBLE);
			tvSubmit.setVisibility(View.VISIBLE);
			
			rlUploadInfo.setVisibility(View.VISIBLE);
			tvIdentityPic.setVisibility(View.VISIBLE);
			tvMakesurePic.setVisibility(View.VISIBLE);
			rlIdentityPic.setVisibility(View.VISIBLE);
			tvAbilityInfo.setVisibility(View.VISIBLE);
			rlAbilityPic.setVisibility(View.VISIBLE);
			tvBottomHint.setVisibility(View.VISIBLE);
			llSubmitSuccess.setVisibility(View.GONE);
			// Labels follow registerType; any value outside "1" to "3" falls back to the type "1"
			// wording.
			if(registerType.equals("1")){
            	tvLicense.setText("商户名称");
            	tvLinkman.setText("联系人");
            }else if(registerType.equals("2")){
            	tvLicense.setText("品牌/职称");
            	tvLinkman.setText("联系人");
            }else if(registerType.equals("3")){
                tvLicense.setText("身份证号");
                tvLinkman.setText("姓名");
            	tvAbilityInfo.setText("驾驶证照片");
            }else{
                tvLicense.setText("商户名称");
                tvLinkman.setText("联系人");
            }
			if (registerType.equals("1")){
            	ivAbilityPic.setBackgroundResource(R.drawable.work_license);
            } else if (registerType.equals("2")){
            	ivAbilityPic.setBackgroundResource(R.drawable.work_license);
            }else if (registerType.equals("3")){
            	ivAbilityPic.setBackgroundResource(R.drawable.driver_license);// 驾驶证样例图片
            }
			tvSubmit.setText("提交");
		}else if("2".equals(step)){//注册成功
			tvInfoInput.setTextColor(getResources().getColor(R.color.wh));
			tvUploadPic.setTextColor(getResources().getColor(R.color.wh));
			tvRegisterSucc.setTextColor(getResources().getColor(R.color.wh));
			ivRight1.setBackgroundResource(R.drawable.right_white);
			ivRight2.setBackgroundResource(R.drawable.right_white);	
			rlInfo.setVisibility(View.GONE);
			rlArea.setVisibility(View.GONE);
			rlServiceMajor.setVisibility(View.GONE);
			rlCategory.setVisibility(View.GONE);
			rlNoneMyCategory.setVisibility(View.GONE);
			
			rlLicenseName.setVisibility(View.GONE);
			rlContactMan.setVisibility(View.GONE);
			rlUploadInfo.setVisibility(View.GONE);
			tvIdentityPic.setVisibility(View.GONE);
			tvMakesurePic.setVisibility(View.GONE);
			tvSubmit.setVisibility(View.GONE);
			
			rlUploadInfo.setVisibility(View.GONE);
			tvIdentityPic.setVisibility(View.GONE);
			tvMakesurePic.setVisibility(View.GONE);
			rlIdentityPic.setVisibility(View.GONE);
			tvAbilityInfo.setVisibility(View.GONE);
			rlAbilityPic.setVisibility(View.GONE);
			tvBottomHint.setVisibility(View.GONE);
			llSubmitSuccess.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if(KeyEvent.KEYCODE_BACK == keyCode){
			if("1".equals(step)){
				step = "0";
				showStep(step);
				return true;
			}else if("2".equals(step)){
			}else{
				startActivity(new Intent(context,RegisterVerify.class));
				finish();
			}
		}	
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onSaveInstanceState(Bundle saveInstance) {
		// Each value written here is read back in onCreate and, all but "step", in
		// onRestoreInstanceState, so a renamed key has to change in all three places.
		saveInstance.putString("savaPath", savePath);
		saveInstance.putStringArrayList("picList", picList);
		saveInstance.putSerializable("baseData", submitModel);
		saveInstance.putString("companyName",tvMerchantName.getText().toString());
		saveInstance.putString("contactName",tvContactName.getText().toString());
		saveInstance.putString("mIndentityPath", identityPath);
		saveInstance.putString("mAbilityPath", abilityPath);
		saveInstance.putInt("isIdentityPic", pictureType);
		// Only onCreate reads "step" back; without this key a recreated screen would open on step
		// "1".
		saveInstance.putString("step", step);
		Log.i("RegisterCareer", "onSaveInstanceState");
		super.onSaveInstanceState(saveInstance);
	}
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		//当前的拍照地址
		Log.i("RegisterCareer", "onRestoreInstanceState");
		savePath = (String) savedInstanceState.getString("savaPath");
		picList = (ArrayList<String>) savedInstanceState.get("picList");
		identityPath = savedInstanceState.getString("mIndentityPath");
		abilityPath = savedInstanceState.getString("mAbilityPath");
		pictureType = savedInstanceState.getInt("isIdentityPic");
		submitModel = (RegisterSubmitModel) savedInstanceState.getSerializable("baseData");		
	}	
	/** 显示服务条目popup */
    final void showMajorPopup() {
    	majorView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popu_major_new, null);
    	majorPopup = new PopupWindow(majorView,-1,-1);
    	TextView tvConfirm = (TextView) majorView.findViewById(R.id.tv_confirm);
        TextView tvCancel = (TextView) majorView.findViewById(R.id.tv_cancel);
        tvConfirm.setOnClickListener(new ClearInputClick(this));
        tvCancel.setOnClickListener(new RegisterCareerDialogClick(this)); 
        majorPopup.setFocusable(true);
        majorPopup.showAtLocation(majorView, 0, 0, 0);
        majorView.setOnTouchListener(new RegisterCareerTouchListener(this));
    }
    /** 供回调类调用，初始化服务条目滚轮 */
    static void initMajorWheel(RegisterCareerActivity activity, View view) {
        activity.initMajorWheel(view);
    }
    /** 初始化服务条目滚轮选择器 */
    private void initMajorWheel(View view) {
        majorWheel = (WheelView) view.findViewById(R.id.popup_wheelview_major);
        majorWheel.addChangingListener(this);
        majorNames = new ArrayList<String>();
        for (int i = 0; i < serviceItems.size(); i++) {
        	HomeEntity service = serviceItems.get(i);
            majorNames.add(service.getItem());
        }
        Log.i("RegisterCareer", "服务条目的数据workWayList："+majorNames.size());
        String[] strArr = majorNames.toArray(new String[majorNames.size()]);
        majorWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, strArr));
        majorWheel.setVisibleItems(7);
 		majorWheel.setCurrentItem(0);
 		selectedMajorName = strArr[0];		
    }  
    
    /** 根据选择地区加载对应的服务条目 */
	private void requestServiceList() {
		String urlString = AppConfig.INDEX_URL + "get_provide_service";
		RequestParams params = new RequestParams();
		params.addBodyParameter("area",selectedCityId);
		Log.i("RegisterCareer", "area-----"+selectedCityId);
		httpUtils.send(HttpRequest.HttpMethod.POST, urlString, params,
				new RegisterIndustryCallback(this));
	}  
	
    /** 服务条目name对应id */
    private void findServiceIdByName(){
    	String serviceName = tvServiceMajor.getText().toString();
    	for(int i=0;i<serviceItems.size();i++){
    		HomeEntity intruct = serviceItems.get(i);
    		if(serviceName.equals(intruct.getItem())){
    			serviceTypeId = intruct.getType();
    		}
    	}
    }
    /** 根据选择服务职业，加载对应的第一级品类 */
	private void requestCategoryChildren() {
		String urlString = AppConfig.INDEX_URL + "get_service_child";
		RequestParams params = new RequestParams();
		params.addBodyParameter("type", serviceTypeId);
		Log.i("RegisterCareer", "行业type---"+serviceTypeId);
		httpUtils.send(HttpRequest.HttpMethod.POST, urlString, params,
				new RegisterCategoryCallback(this));
	}
	
    /** 显示单级品类选择的popup */
    final void showCategoryOnePopup() {
        categoryOneView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popu_category_one, null);
        categoryOnePopup = new PopupWindow(categoryOneView,-1,-1);
        TextView tvConfirm = (TextView) categoryOneView.findViewById(R.id.tv_confirm);
        TextView tvCancel = (TextView) categoryOneView.findViewById(R.id.tv_cancel);
        tvConfirm.setOnClickListener(new RegisterCareerPickerConfirmClick(this));
        tvCancel.setOnClickListener(new CareerDialogCancelClick(this)); 
        categoryOnePopup.setFocusable(true);
        categoryOnePopup.showAtLocation(categoryOneView, 0, 0, 0);
        categoryOneView.setOnTouchListener(new CareerDialogTouchListener(this));
        categoryOneWheel = (WheelView) categoryOneView.findViewById(R.id.popup_wheelview_category_one);
        categoryOneWheel.addChangingListener(this);
    }
    /** 初始化品类滚轮选择器 */
   final void initCategoryOneWheel() {
       categoryOneNames = new ArrayList<String>();
       for (int i = 0; i < categoryOneList.size(); i++) {
    	   CategoryOneModel categoryOne = categoryOneList.get(i);
           categoryOneNames.add(categoryOne.getSecItem());
       }
       Log.i("RegisterCareer", "单级品类的数据categoryOneList："+categoryOneNames.size());
       String[] strArr = categoryOneNames.toArray(new String[categoryOneNames.size()]);
       categoryOneWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, strArr));
       categoryOneWheel.setVisibleItems(7);
       categoryOneWheel.setCurrentItem(0);
       selectedCategoryOne = strArr[0];		
   }
   
 //=====品类二级选择弹框==============================
   private List<CategoryTwoModel> categoryTwoList = new ArrayList<CategoryTwoModel>();//用以存储二级品类的数据
   private View categoryTwoView;
   PopupWindow categoryTwoPopup;
    /** 显示品类二级选择对话框  */
  final void showCategoryTwoPopup() {
      categoryTwoView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
              .inflate(R.layout.popu_category_two, null);
      categoryTwoPopup = new PopupWindow(categoryTwoView,-1,-1);
      TextView tvConfirm = (TextView) categoryTwoView.findViewById(R.id.tv_confirm);
      TextView tvCancel = (TextView) categoryTwoView.findViewById(R.id.tv_cancel);
      tvConfirm.setOnClickListener(new CareerCityConfirmClick(this));
      tvCancel.setOnClickListener(new CareerDialogDismissClick(this)); 
      categoryTwoPopup.setFocusable(true);
      categoryTwoPopup.showAtLocation(categoryTwoView, 0, 0, 0);
      categoryTwoView.setOnTouchListener(new CareerDialogTouchDismissListener(this));
      categoryFirstWheel = (WheelView) categoryTwoView.findViewById(R.id.popup_wheelview_cate_first);
      categoryFirstWheel.addChangingListener(this);
      categorySecondWheel = (WheelView) categoryTwoView.findViewById(R.id.popup_wheelview_cate_second);
      categorySecondWheel.addChangingListener(this);
  }
  String selectedCategoryFirst;
  String selectedCategorySecond;
  /** 一级品类项 */
  protected String[] categoryFirstNames;
  /** 品类数据处理，建立一级品类到二级品类的映射 */
  final void buildCategoryTwoData() {
	  if(categoryOneList!=null && !categoryOneList.isEmpty()){
	  	selectedCategoryFirst = categoryOneList.get(0).getSecItem();
	  	List<CategoryTwoModel> levelTwoList = categoryOneList.get(0).getThirdItems();
	  	if(levelTwoList!=null && !levelTwoList.isEmpty()){
	  		selectedCategorySecond = levelTwoList.get(0).getThirdItem();
	  	}
      }
      categoryFirstNames = new String[categoryOneList.size()];
      for(int i = 0; i < categoryOneList.size(); i++){
          CategoryOneModel item1 = categoryOneList.get(i);
          categoryFirstNames[i] = item1.getSecItem();
          List<CategoryTwoModel> childList2 = item1.getThirdItems();
          categoryTwoList.addAll(childList2);
          String[] second = new String[childList2.size()];
          for(int j = 0; j < childList2.size(); j++){
              CategoryTwoModel item2 = childList2.get(j);
              second[j] = item2.getThirdItem();
          }
          thirdItemsByCategoryMap.put(categoryFirstNames[i], second);
      }
  }
  /** 初始化品类两级滚轮选择器 */
 final void initCategoryTwoWheel() {
     categoryFirstWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, categoryFirstNames));
     categoryFirstWheel.setVisibleItems(7);
     categorySecondWheel.setVisibleItems(7);
     updateThirdCategoryWheel();
 }
 /** 更新品类第二级数据  */
 private void updateThirdCategoryWheel() {
     int pCurrent = categoryFirstWheel.getCurrentItem();
     selectedCategoryFirst = categoryFirstNames[pCurrent];
     String[] cateFirst = thirdItemsByCategoryMap.get(selectedCategoryFirst);//获取二级品类的名称列表
     if (cateFirst != null && cateFirst.length != 0){
    	 selectedCategorySecond = cateFirst[0];
         categorySecondWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, cateFirst));
         categorySecondWheel.setCurrentItem(0);
     }else{
    	 selectedCategorySecond="";
         categorySecondWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, new String[] {""}));
     }
 } 
 //===================省市区选择的popupwindow处理============================
   
    /** 获取省、市、区的ID */
    private void collectRegionIds() {
    	// Ids are found by comparing the shown names with the region lists: the city among the
    	// chosen province's cities and the district among the chosen city's districts (the flat
    	// lists when the province or city is not found). Province and city ids are only overwritten
    	// when a match is found, so an unmatched name keeps whatever id an earlier call left; the
    	// district id is cleared first.
    	String province = tvProvince.getText().toString();
		String city = tvCity.getText().toString();
		String district = tvDistrict.getText().toString();
		// Without a matching province or city, the search falls back to the flat lists from the
		// base class.
		List<CityModel> cities = cityModelList;
		List<DistrictModel> districts = districtModelList;
		for (int i = 0; i < provinceModelList.size(); i++) {
            ProvinceModel p = provinceModelList.get(i);
            if (p.getRegion_name().equals(province)) {
            	selectedProvinceId = p.getRegion_id();
            	if (p.getChild_list() != null) {
            		cities = p.getChild_list();
            	}
            }
        }	
        if(city!= null){
            for (int i = 0; i < cities.size(); i++) {
                CityModel c = cities.get(i);
                if (c.getRegion_name().equals(city)) {
                	selectedCityId = c.getRegion_id();                    
                	if (c.getChild_list() != null) {
                		districts = c.getChild_list();
                	}
                }
            } 
        }
		if(district!= null){
			selectedDistrictId = null;
			for (int i = 0; i < districts.size(); i++) {
	            DistrictModel d = districts.get(i);
	            if (d.getRegion_name().equals(district)) {
	            	selectedDistrictId = d.getRegion_id();
	            }
	        }
		}	
		// Example: with no id ever found for the province, "0" is what reaches the model and the
		// upload.
		if(selectedProvinceId == null){
			selectedProvinceId = "0";
		}
		if(selectedCityId == null){
			selectedCityId = "0";
		}
		if(selectedDistrictId == null){
			selectedDistrictId = "0";
		}
    	submitModel.setProvince(selectedProvinceId);
		submitModel.setCity(selectedCityId);
		submitModel.setArea(selectedDistrictId);
    }
    
    /** 显示城市选择的popup */
   private void showCityPopup() {
    	areaView = ((LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popu_city, null);
    	areaPopup = new PopupWindow(areaView,-1,-1);
    	tvAreaConfirm = (TextView) areaView.findViewById(R.id.tv_confirm);
    	tvAreaCancel = (TextView) areaView.findViewById(R.id.tv_cancel);
    	tvAreaConfirm.setOnClickListener(new ProvinceSelectConfirmClick(this));
    	tvAreaCancel.setOnClickListener(new ProvinceDialogDismissClick(this));    
        // 设置菜单显示
    	areaPopup.setFocusable(true);
        areaPopup.showAtLocation(areaView, 0, 0, 0);
        //触摸监听
        areaView.setOnTouchListener(new ProvinceDialogTouchListener(this));        
    }  
   /**
    * Order matters: wheels are looked up, then listened to, then filled.
    */
   private void showAreaPicker(View view) {
	   bindAreaWheels(view);
       setAreaWheelListeners();
       initAreaAdapters();
   }
   private void bindAreaWheels(View view) {
	   provinceWheel = (WheelView) view.findViewById(R.id.popup_wheelview_province);
       cityWheel = (WheelView) view.findViewById(R.id.popup_wheelview_city);
       districtWheel = (WheelView) view.findViewById(R.id.popup_wheelview_district);
   }
   private void setAreaWheelListeners() {
       provinceWheel.addChangingListener(this);
       cityWheel.addChangingListener(this);
       districtWheel.addChangingListener(this);
   }
   /**
    * updateCityWheel already calls updateDistrictWheel, so the district wheel is filled twice
    * here.
    */
   private void initAreaAdapters() {
       provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, mProvinceDatas));
       provinceWheel.setVisibleItems(7);
       cityWheel.setVisibleItems(7);
       districtWheel.setVisibleItems(7);
       updateCityWheel();
       updateDistrictWheel();
   }
    //==滚轮滚动事件，这个方法由地区、服务条目和品类选择共用==
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
      //地区省份滚动事件
        if(wheel == provinceWheel ){
            //更新城市
            updateCityWheel();
            Log.i("RegisterCareer", "省份滚动----");
          //城市滚动事件
        }else if(wheel == cityWheel){
            updateDistrictWheel();
            Log.i("RegisterCareer", "城市滚动----");
        }else if(wheel == districtWheel){
            // The district name is read by index from the array kept for the current province and
            // city.
            mCurrentDistrictName = mDistrictDatasMap.get(districtKey(mCurrentProviceName, mCurrentCityName))[newValue];
            Log.i("RegisterCareer", "mCurrentDistrictName----"+mCurrentDistrictName);
        }else if(wheel == majorWheel){
        	// 选择服务条目带变化
        	selectedMajorName = majorNames.get(newValue);
        	Log.i("RegisterCareer", "新的服务条目为：------"+selectedMajorName);
        // 服务品类的滚动事件
        }else if(wheel == categoryOneWheel){
        	selectedCategoryOne = categoryOneNames.get(newValue);
        	Log.i("RegisterCareer", "单级品类：------"+selectedCategoryOne);
        }else if(wheel == categoryFirstWheel){
            updateThirdCategoryWheel();
            Log.i("RegisterCareer", "第一级品类滚动---");
        }else if(wheel == categorySecondWheel){
        	// The second-level name is read by index from the array mapped to the current
        	// first-level name.
        	selectedCategorySecond = thirdItemsByCategoryMap.get(selectedCategoryFirst)[newValue];
        	Log.i("RegisterCareer", "mCurrentCateTwo---"+selectedCategorySecond);
        }
  }
    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateDistrictWheel() {
        int pCurrent = cityWheel.getCurrentItem();
        Log.i("RegisterCareer", "mCitisDatasMap----"+mCitisDatasMap.get(mCurrentProviceName).length);
        if(mCitisDatasMap.get(mCurrentProviceName).length !=0){
            mCurrentCityName = mCitisDatasMap.get(mCurrentProviceName)[pCurrent];
            String[] areas = mDistrictDatasMap.get(districtKey(mCurrentProviceName, mCurrentCityName));
            if (areas == null|| areas.length==0) {
                Log.i("RegisterCareer", "这个市还没有区----");
                mCurrentDistrictName = "";
                districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, new String[] {""}));
            }else{
                mCurrentDistrictName = areas[0];
                districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, areas));
                districtWheel.setCurrentItem(0);
            }
        }else{
            cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, new String[] {""}));
            districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, new String[] {""}));
            mCurrentCityName = "";
            mCurrentDistrictName = "";
        }        
    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCityWheel() {
        int pCurrent = provinceWheel.getCurrentItem();
        mCurrentProviceName = mProvinceDatas[pCurrent];
        String[] cities = mCitisDatasMap.get(mCurrentProviceName);
        if(cities == null){
        	cities = new String[] { "" };
        }
        cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, cities));
        cityWheel.setCurrentItem(0);
        updateDistrictWheel();
    }  

    /** 设置窗口透明度 */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = alpha;
        getWindow().setAttributes(attributes);
        getWindow().addFlags(2);
    }
    
}
