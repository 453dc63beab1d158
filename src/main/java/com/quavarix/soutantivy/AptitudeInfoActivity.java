/*
 * Collects and shows a user's qualification details: a real name, an ID number, an abbreviation,
 * and two or three photos. onCreate reads the "status" extra and the user type stored in
 * UserInfoPrefs, then decides which controls are visible and whether to fetch saved details from
 * the server. Photos come back through onActivityResult from the camera or the gallery. Each one
 * is compressed, saved to a file, and its path is written to UserInfoPrefs. The submit click
 * checks those paths and the text fields before submitAptitudeInfo sends them. The static
 * uploadType, set just before the camera or the picker is opened, decides which photo slot the
 * next result fills.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.http.request.AptitudeInfoRequest;
import com.quavarix.soutantivy.http.request.AptitudeUpdateRequest;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.utils.BitmapUtils;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.utils.ImageOptionsUtils;
import com.quavarix.soutantivy.view.ActivityHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity itself is the click listener for every view it wires up and the callback for both
 * network requests, so onClick and the two onRequest methods route everything by view id or by
 * RequestCode.
 */
public class AptitudeInfoActivity extends Activity implements View.OnClickListener,RequestCallback{
	
	/**
	 * Request codes matched in onActivityResult; the three edit codes decide which EditText
	 * receives the returned "savetext" extra.
	 */
	static final int REQUEST_ALBUM = 1;
	static final int REQUEST_CAMERA = 2;
	static final int REQUEST_CONTACT_JIAN_EDIT = 20;
	static final int REQUEST_MERCHANT_EDIT = 21;
	static final int REQUEST_CONTACT_EDIT = 22;
	
	/**
	 * Holds the user type and the three compressed photo paths; submit validation and the request
	 * read the paths from here rather than from the path fields below.
	 */
	UserInfoPrefs userInfo;
	ImageView backImage,linkmanRightJianImage,linkmanRightImage,merchantRightImage,
		identityShowImage,abilityShowImage,
		abilityPicImage,
		abilityShowLogisticsImage;
	TextView titleText;
	EditText merchantNameEdit,contactNameEdit,contactNameJianEdit;
	TextView uploadIdentityText,uploadAbilityText,submitText,
	uploadAbilityLogisticsText,abilityInfoTitle;
	RelativeLayout identityPicLayout,modifyIdentityLayout,
	abilityPicLayout,modifyAbilityLayout,
	abilityPicLogisticsLayout,modifyAbilityLogisticsLayout,
	licenseNameLayout,contactManLayout,contactManJianLayout;
	Intent intent;
	/**
	 * The "status" extra; only "1" to "4" pick a layout in onCreate, and any other value, null
	 * included, leaves the layout defaults and makes no fetch.
	 */
	String status;
	
	//获取资质信息
	AptitudeInfoRequest getRequest;
	//上传资质信息
	AptitudeUpdateRequest updateRequest;
	ActivityHelper messageToast;
	Dialog loadingDialog;
	//上传是身份证还是执照,1代表身份证,2代表执照,3代表物流
	static int uploadType = 0;
	//弹出式上传图片菜单
	RelativeLayout popupView,takePicLayout,albumLayout,cancelLayout;
	PopupWindow uploadPopup;
	/**
	 * Camera output target; onActivityResult treats its existence as proof that a photo was taken.
	 */
	File tempFile;
	Bitmap bitmap;
	/**
	 * Written only by decodeScaledBitmap from its bounds-only pass, so they hold the full size of
	 * the last decoded image, not the scaled one.
	 */
	static int photoWidth;
	static int photoHeight;
	/**
	 * The three photo paths hold compressed copies and are mirrored into userInfo; cameraPath is
	 * the raw capture in the temp file.
	 */
	String identityPicPath,abilityPicPath,cameraPath,logisticsPicPath;
	//老版的加载图片框架
	FinalBitmap bitmapLoader;
	//新版的加载图片框架
	DisplayImageOptions displayOptions;
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Path returned by the last compressImage call, or null when saving failed.
	 */
	String compressedPath;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aptitudeinfo_activity);
		// findViews must run before the user type is read below, because it is what assigns
		// userInfo, the dialog and the toast helper.
		initDisplayOptions();
		findViews();
		intent = getIntent();
		status = intent.getStringExtra("status");
		// User type "1" gets the driving licence title and the third, logistics photo slot; every
		// other type gets the business licence title and that slot hidden.
		if("1".equals(userInfo.getUserType())){
			abilityInfoTitle.setText("驾驶证和行驶证：");
			abilityPicImage.setBackgroundResource(R.drawable.jiashizheng);
			// Status "1" is a fresh entry: everything editable, upload prompts visible and nothing
			// fetched, because there is nothing saved to show yet.
			if("1".equals(status)){
				modifyAbilityLogisticsLayout.setVisibility(View.VISIBLE);
				modifyAbilityLayout.setVisibility(View.VISIBLE);
				modifyIdentityLayout.setVisibility(View.VISIBLE);
				merchantRightImage.setVisibility(View.VISIBLE);
				linkmanRightImage.setVisibility(View.VISIBLE);
				linkmanRightJianImage.setVisibility(View.VISIBLE);
				submitText.setVisibility(View.VISIBLE); 
				// The logistics slot is only made clickable here for statuses "1" and "3";
				// otherwise it gets listeners later from onActivityResult or fillAptitudeInfo.
				abilityPicLogisticsLayout.setOnClickListener(this);
				modifyAbilityLogisticsLayout.setOnClickListener(this);
				uploadIdentityText.setVisibility(View.VISIBLE);
				uploadAbilityText.setVisibility(View.VISIBLE);
				uploadAbilityLogisticsText.setVisibility(View.VISIBLE);
				
				userInfo.setUserType("1");
			}else if("2".equals(status)){
				modifyAbilityLogisticsLayout.setVisibility(View.GONE);
				modifyAbilityLayout.setVisibility(View.GONE);
				modifyIdentityLayout.setVisibility(View.GONE);
				merchantRightImage.setVisibility(View.GONE);
				linkmanRightImage.setVisibility(View.GONE);
				linkmanRightJianImage.setVisibility(View.GONE);
				submitText.setVisibility(View.GONE); 
				requestAptitudeInfo();
				uploadIdentityText.setVisibility(View.GONE);
				uploadAbilityText.setVisibility(View.GONE);
				uploadAbilityLogisticsText.setVisibility(View.GONE);
			
			}else if("3".equals(status)){
				modifyAbilityLogisticsLayout.setVisibility(View.VISIBLE);
				modifyAbilityLayout.setVisibility(View.VISIBLE);
				modifyIdentityLayout.setVisibility(View.VISIBLE);
				merchantRightImage.setVisibility(View.VISIBLE);
				linkmanRightImage.setVisibility(View.VISIBLE);
				linkmanRightJianImage.setVisibility(View.VISIBLE);
				submitText.setVisibility(View.VISIBLE); 
				abilityPicLogisticsLayout.setOnClickListener(this);
				modifyAbilityLogisticsLayout.setOnClickListener(this);
				requestAptitudeInfo();
				uploadIdentityText.setVisibility(View.GONE);
				uploadAbilityText.setVisibility(View.GONE);
				uploadAbilityLogisticsText.setVisibility(View.GONE);
				
			}else if("4".equals(status)){
				modifyAbilityLogisticsLayout.setVisibility(View.GONE);
				modifyAbilityLayout.setVisibility(View.GONE);
				modifyIdentityLayout.setVisibility(View.GONE);
				merchantRightImage.setVisibility(View.GONE);
				linkmanRightImage.setVisibility(View.GONE);
				linkmanRightJianImage.setVisibility(View.GONE);
				submitText.setVisibility(View.GONE); 
				requestAptitudeInfo();
				uploadIdentityText.setVisibility(View.GONE);
				uploadAbilityText.setVisibility(View.GONE);
				uploadAbilityLogisticsText.setVisibility(View.GONE);
				
			}
			// Type "1" hides the contact row, while the other branch hides the logistics slot
			// instead.
			contactManLayout.setVisibility(View.GONE);
		}else{
			abilityInfoTitle.setText("营业执照或在岗工作证：");
			abilityPicImage.setBackgroundResource(R.drawable.work_license);
			if("1".equals(status)){
				modifyAbilityLogisticsLayout.setVisibility(View.VISIBLE);
				modifyAbilityLayout.setVisibility(View.VISIBLE);
				modifyIdentityLayout.setVisibility(View.VISIBLE);
				merchantRightImage.setVisibility(View.VISIBLE);
				linkmanRightImage.setVisibility(View.VISIBLE);
				linkmanRightJianImage.setVisibility(View.VISIBLE);
				submitText.setVisibility(View.VISIBLE); 
				userInfo.setUserType("2");
			}else if("2".equals(status)){
				modifyAbilityLogisticsLayout.setVisibility(View.GONE);
				modifyAbilityLayout.setVisibility(View.GONE);
				modifyIdentityLayout.setVisibility(View.GONE);
				merchantRightImage.setVisibility(View.GONE);
				linkmanRightImage.setVisibility(View.GONE);
				linkmanRightJianImage.setVisibility(View.GONE);
				submitText.setVisibility(View.GONE); 
				requestAptitudeInfo();
			}else if("3".equals(status)){
				modifyAbilityLogisticsLayout.setVisibility(View.VISIBLE);
				modifyAbilityLayout.setVisibility(View.VISIBLE);
				modifyIdentityLayout.setVisibility(View.VISIBLE);
				merchantRightImage.setVisibility(View.VISIBLE);
				linkmanRightImage.setVisibility(View.VISIBLE);
				linkmanRightJianImage.setVisibility(View.VISIBLE);
				submitText.setVisibility(View.VISIBLE); 
				requestAptitudeInfo();
			}else if("4".equals(status)){
				modifyAbilityLogisticsLayout.setVisibility(View.GONE);
				modifyAbilityLayout.setVisibility(View.GONE);
				modifyIdentityLayout.setVisibility(View.GONE);
				merchantRightImage.setVisibility(View.GONE);
				linkmanRightImage.setVisibility(View.GONE);
				linkmanRightJianImage.setVisibility(View.GONE);
				submitText.setVisibility(View.GONE); 
				requestAptitudeInfo();
			}
			abilityPicLogisticsLayout.setVisibility(View.GONE);
		}
		// Listener setup comes last so that every view found above exists; the photo layouts are
		// not wired here, so they only become clickable once a branch above or a later result
		// attaches a listener.
		setupFocusListeners();
		//给控件设置点击事件
		setClickListeners();
	}
	/**
	 * 初始化显示选项
	 */
	private void initDisplayOptions(){
		displayOptions = ImageOptionsUtils.getDisplayOptions();
	}
	
	/**
	 * 初始化获得焦点的监听器
	 */
	private void setupFocusListeners(){
		titleText.setText("资质信息");
		// Each focus listener is given this activity so it can reach its fields.
		merchantNameEdit.setOnFocusChangeListener(new MerchantNameFocusListener(this));
		contactNameEdit.setOnFocusChangeListener(new ContactNameFocusListener(this));
		contactNameJianEdit.setOnFocusChangeListener(new ContactJianNameFocusListener(this));
	}
	/**
	 * Configures the FinalBitmap loader with a fixed disk cache directory, half of the memory
	 * cache share, and immediate recycling.
	 */
	public void initBitmapLoader(){
		//老版的加载图片框架
		bitmapLoader = FinalBitmap.create(this);
		bitmapLoader.g(3);
		bitmapLoader.f(10);
		bitmapLoader.e(4);
		bitmapLoader.b(R.drawable.identity);
		//设置存放缓存的地方
		bitmapLoader.configDiskCachePath("/mnt/sdcard/image");
		bitmapLoader.configMemoryCachePercent(0.5f);
		bitmapLoader.configRecycleImmediately(true);
	}
	/**
	 * 初始化控件
	 */
	private void findViews() {
		// Besides the views, this creates the non-view state onCreate depends on: the bitmap
		// loader, the loading dialog, userInfo and the toast helper.
		initBitmapLoader();
		merchantRightImage = (ImageView) findViewById(R.id.iv_merchant_right);
		linkmanRightImage = (ImageView) findViewById(R.id.iv_linkman_right);
		linkmanRightJianImage = (ImageView)findViewById(R.id.iv_linkman_right_jian);
		abilityPicImage = (ImageView) findViewById(R.id.iv_ability_pic);
		loadingDialog = DialogUtils.createLoadingDialog(this, "");
		userInfo = UserInfoPrefs.getInstance(this);
		messageToast = new ActivityHelper(this);
		backImage = (ImageView) findViewById(R.id.back_img);
		identityShowImage = (ImageView) findViewById(R.id.iv_identity_show);
		abilityShowImage = (ImageView) findViewById(R.id.iv_ability_show);
		titleText = (TextView) findViewById(R.id.title_tv);
		merchantNameEdit = (EditText) findViewById(R.id.tv_merchant_name);
		contactNameEdit = (EditText) findViewById(R.id.tv_contact_name);
		contactNameJianEdit = (EditText) findViewById(R.id.tv_contact_name_jian);
		uploadIdentityText = (TextView) findViewById(R.id.tv_upload_identity);
		uploadAbilityText = (TextView) findViewById(R.id.tv_upload_ability);
		submitText = (TextView) findViewById(R.id.tv_submit);
		identityPicLayout = (RelativeLayout) findViewById(R.id.rl_identity_pic);
		modifyIdentityLayout = (RelativeLayout) findViewById(R.id.rl_modify_indentity);
		abilityPicLayout = (RelativeLayout) findViewById(R.id.rl_ability_pic);
		modifyAbilityLayout = (RelativeLayout) findViewById(R.id.rl_modify_ability);
		contactManJianLayout = (RelativeLayout)findViewById(R.id.rl_contact_man_jian);
		licenseNameLayout = (RelativeLayout)findViewById(R.id.rl_license_name);
		contactManLayout = (RelativeLayout)findViewById(R.id.rl_contact_man);
		
		abilityPicLogisticsLayout = (RelativeLayout) findViewById(R.id.rl_ability_pic_logistics);
		modifyAbilityLogisticsLayout = (RelativeLayout) findViewById(R.id.rl_modify_ability_logistics);
		uploadAbilityLogisticsText = (TextView) findViewById(R.id.tv_upload_ability_logistics);
		abilityShowLogisticsImage = (ImageView) findViewById(R.id.iv_ability_show_logistics);	
		abilityInfoTitle = (TextView) findViewById(R.id.tv_ability_info);
	}
	 /**
	  * 打开相机
	  */
	 private void openCamera(int resultCode) {
	     recycleBitmap();
	     String filePath = "";
	     String state=Environment.getExternalStorageState();
	     if(state.equals(Environment.MEDIA_MOUNTED)){
	         filePath=Environment.getExternalStorageDirectory()+"/temple";
	         File dir=new File(filePath);
	         if(!dir.exists()){
	             // mkdir creates only the last level, which is enough here because the parent is
	             // the external storage root.
	             dir.mkdir();
	         }
	         tempFile = new File(filePath, "temp" + resultCode + ".jpg");
	         // Deleting any earlier capture first means a cancelled camera leaves no file, so
	         // onActivityResult logs "no photo" instead of reusing an old picture.
	         tempFile.delete();
	        	Intent intent1 = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
	          intent1.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
	          startActivityForResult(intent1, REQUEST_CAMERA);
	     } else {
	          Toast.makeText(this, "请插入SD卡", 1).show();
	     }
	 }
	 
	 /**
	  * 压缩照片
	  * @param path  原图存储路径
	  * @return		压缩后的图片路径
	  */
	 private String compressImage(String path){
		 Log.d("whh", "path--"+path);
		 Bitmap compressedbitmap = BitmapUtils.compressBitmap(path, 500, 700);
		 Log.d("whh","压缩后的bitmap："+compressedbitmap.getByteCount());
		 return saveBitmap(compressedbitmap);
		 
	 }
	 /**
	  * 存储图片到手机指定的文件夹
	  * @param bitmap 待存储的bitmap
	  * @return		存储后的图片地址
	  */
	 public String saveBitmap(Bitmap bitmap) {
		 String path=getStorageDir();
		 Log.d("whh", "存储目录path------"+path);
		 if (!new File(path).exists()) {
			 new File(path).mkdirs();
		 }
		 File f = new File(path,(System.currentTimeMillis())+".jpg");
		 FileOutputStream stream;
		 try {
			 stream = new FileOutputStream(f);
			 bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
			 stream.flush();
			 stream.close();
		 }
		 catch (FileNotFoundException e) {
			 e.printStackTrace();
			 f.delete();
			 return null;
		 }
		 catch (IOException e) {
			 e.printStackTrace();
			 f.delete();
			 return null;
		 }
		 Log.d("whh", "压缩后图片的地址:"+f.getPath());
		 return f.getPath();
	 }
	 /**
	  * 获取存放图片的目录
	  * @return	存放图片的目录路径名称
	  */
	private String getStorageDir() {
		String pathString = null;
		if(android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){
			Log.d("whh", "有sdcard");
			pathString = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/SouSou/compress/";
		}else{
			Log.d("whh", "没有sdcard");
			pathString = getFilesDir().getAbsolutePath()+"/SouSou/";
		}
		return pathString ;
	}
	 /**
	  * 寻找适当的图片大小（压缩后界面不会太卡顿）
	  * @return 按比例缩小后的图片
	  */
	   private Bitmap decodeScaledBitmap(String path) {
	       BitmapFactory.Options opts = new BitmapFactory.Options();
	       opts.inJustDecodeBounds = true; //不去解析真实的像素数据，只是取得图片的基本信息，宽、高、大小
	       Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
	       photoWidth = opts.outWidth; //得到图片宽度
	       photoHeight = opts.outHeight; //得到图片高度
	       System.out.println("photoW" + "=" + photoWidth + "----------" + "photoH" + "=" + photoHeight);
	       //防止oom问题
	       opts.inJustDecodeBounds = false;
	       opts.inSampleSize = 4;
	       bitmap = BitmapFactory.decodeFile(path, opts);
	       return bitmap;
	   }
	 /**
	  * Only clears the field; the bitmap object itself is not recycled and is left to the garbage
	  * collector.
	  */
	 private void recycleBitmap() {
	     if (null != bitmap && !bitmap.isRecycled()) {
	         bitmap = null;
	     }
	 }
	 /**
	  * 展示弹出框
	  */
	private void showUploadPopup(){
		// 一个自定义的布局，作为显示的内容
		popupView = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.popu_upload_pic, null);
		uploadPopup = new PopupWindow(this);
		uploadPopup.setContentView(popupView);
		uploadPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		uploadPopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		// A non-null background drawable is what lets the outside-touch setting below dismiss the
		// popup.
		uploadPopup.setBackgroundDrawable(new BitmapDrawable());
		// 设置弹出、弹入的动画
		uploadPopup.setAnimationStyle(R.style.PopuAnimation);
		//设置透明度
		setBackgroundAlpha(0.6f);
		uploadPopup.setOutsideTouchable(true); // 点击弹出菜单范围外的部分，弹出菜单就会消失
		uploadPopup.setFocusable(true);
		// 全屏显示
		uploadPopup.showAtLocation(popupView, Gravity.NO_GRAVITY, 0, 0);
		// 添加关闭事件监听
		uploadPopup.setOnDismissListener(new PopupDismissListener(this));
		// 添加触摸事件监听
		popupView.setOnTouchListener(new PopupTouchListener2(this));

		takePicLayout = (RelativeLayout) popupView
				.findViewById(R.id.rl_takepic);
		albumLayout = (RelativeLayout) popupView
				.findViewById(R.id.rl_album);
		cancelLayout = (RelativeLayout) popupView
				.findViewById(R.id.rl_cancel);
		takePicLayout.setOnClickListener(AptitudeInfoActivity.this);
		albumLayout.setOnClickListener(AptitudeInfoActivity.this);
		cancelLayout.setOnClickListener(AptitudeInfoActivity.this);
	}
	/**
	 * 设置添加屏幕的背景透明度
	 * 
	 * @param bgAlpha 透明度
	 */
	public void setBackgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		this.getWindow().setAttributes(lp);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}
	
	 /**
	  * 给控件设置点击事件
	  */
	 private void setClickListeners(){
			backImage.setOnClickListener(this);
			uploadIdentityText.setOnClickListener(this);
			uploadAbilityText.setOnClickListener(this);
			submitText.setOnClickListener(this);
			contactManLayout.setOnClickListener(this);
			licenseNameLayout.setOnClickListener(this);
			contactManJianLayout.setOnClickListener(this);
			
	 }

	 
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// Fields are checked in order and the first empty one stops the submit. User type "1" must
		// also have all three picture paths and the other types the first two, as the submit sends
		// them.
		case R.id.tv_submit:
			if(TextUtils.isEmpty(merchantNameEdit.getText().toString().trim())){
				messageToast.show(this, "请输入真实姓名");
				return;
			}
			if(TextUtils.isEmpty(contactNameEdit.getText().toString().trim())){
				messageToast.show(this, "请输入身份证号");
				return;
			}
			if(TextUtils.isEmpty(contactNameJianEdit.getText().toString().trim())){
				messageToast.show(this, "请输入执照简称");
				return;
			}
			if("1".equals(userInfo.getUserType())){
				if(TextUtils.isEmpty(userInfo.getIdentityPath()) || TextUtils.isEmpty(userInfo.getAbilityPath()) || TextUtils.isEmpty(userInfo.getLogisticsPath())){
					messageToast.show(this, "请上传照片");
					return;
				}
			}else{
				if(TextUtils.isEmpty(userInfo.getIdentityPath()) || TextUtils.isEmpty(userInfo.getAbilityPath())){
					messageToast.show(this, "请上传照片");
					return;
				}
			}
			submitAptitudeInfo();
			break;
		case R.id.back_img:
			finish();
			break;
		// All three identity controls open the camera directly, without the popup, so uploadType 1
		// never reaches the album branch.
		case R.id.rl_identity_pic:
			uploadType = 1;
			openCamera(1);
			break;
		case R.id.tv_upload_identity:
			uploadType = 1;
			openCamera(1);
			break;
		case R.id.rl_modify_indentity:
			uploadType = 1;
			openCamera(1);
			break;
		// The licence and logistics controls only set the slot and show the popup; the row chosen
		// there reads uploadType later in onActivityResult.
		case R.id.rl_ability_pic:
			uploadType = 2;
			showUploadPopup();
			break;
		case R.id.tv_upload_ability:
			uploadType = 2;
			showUploadPopup();
			break;
		case R.id.rl_modify_ability:
			uploadType = 2;
			showUploadPopup();
			break;	
		case R.id.rl_ability_pic_logistics:
			uploadType = 3;
			showUploadPopup();
			break;
		case R.id.tv_upload_ability_logistics:
			uploadType = 3;
			showUploadPopup();
			break;
		case R.id.rl_modify_ability_logistics:
			uploadType = 3;
			showUploadPopup();
			break;
		// The same temp file is used for every slot, and uploadType alone decides where the
		// capture lands.
		case R.id.rl_takepic:
			openCamera(1);
			uploadPopup.dismiss();
			break;
		// Asks for a picker over external-storage images; the chosen item comes back as a content
		// Uri under REQUEST_ALBUM.
		case R.id.rl_album:
			Intent i = new Intent(Intent.ACTION_PICK, null);
			i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/*");
			startActivityForResult(i, REQUEST_ALBUM);
			uploadPopup.dismiss();
			break;
		case R.id.rl_cancel:
			// The guard lets cancel do nothing harmful if the popup was never created or has
			// already closed.
			if (uploadPopup != null && uploadPopup.isShowing()) {
				uploadPopup.dismiss();
			}
			break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == REQUEST_CAMERA){
			if (null != tempFile && tempFile.exists()) {
				cameraPath = tempFile.getPath();
				// The compressed copy is what gets stored and later submitted, while the preview
				// is decoded from the original at quarter scale.
				compressedPath = compressImage(cameraPath);
				bitmap = decodeScaledBitmap(tempFile.getPath());
				if (1 == uploadType) {
					identityPicPath = compressedPath;
					userInfo.setIdentityPath(identityPicPath);
					modifyIdentityLayout.setOnClickListener(this);
					identityPicLayout.setOnClickListener(this);
					identityShowImage.setVisibility(View.VISIBLE);
					identityShowImage.setImageBitmap(bitmap);
					modifyIdentityLayout.setVisibility(View.VISIBLE);
				} else if (2 == uploadType) {
					abilityPicPath = compressedPath;
					userInfo.setAbilityPath(abilityPicPath);
					abilityPicLayout.setOnClickListener(this);
					modifyAbilityLayout.setOnClickListener(this);
					abilityShowImage.setVisibility(View.VISIBLE);
					abilityShowImage.setImageBitmap(bitmap);
					modifyAbilityLayout.setVisibility(View.VISIBLE);
				} else if (3 == uploadType) {
					logisticsPicPath = compressedPath;
					userInfo.setLogisticsPath(logisticsPicPath);
					abilityPicLogisticsLayout.setOnClickListener(this);
					modifyAbilityLogisticsLayout.setOnClickListener(this);
					abilityShowLogisticsImage.setVisibility(View.VISIBLE);
					abilityShowLogisticsImage.setImageBitmap(bitmap);
					modifyAbilityLogisticsLayout.setVisibility(View.VISIBLE);
				}
			} else {
				Log.d("whh", "没有拍照");
			}
		}else if(requestCode == REQUEST_ALBUM){
			try {
				// If the picker was cancelled, data is null and the NullPointerException lands in
				// the catch below, so no slot changes.
				Uri selectedImg = data.getData();
				//获取所选择图片的绝对路径
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				// Resolves the content Uri to a file path through the MediaStore DATA column;
				// moveToFirst is needed before reading the single row.
				Cursor c = getContentResolver().query(selectedImg,
						 filePathColumn, null, null, null);
				c.moveToFirst();
				//路径
				abilityPicPath = c.getString(c.getColumnIndex(filePathColumn[0]));
				
				compressedPath = compressImage(abilityPicPath);
				c.close();
				//原图
				Bitmap img = decodeScaledBitmap(abilityPicPath);
				// Only slots 2 and 3 are handled, since the album is only offered for those slots.
				if(2 == uploadType){
					abilityPicPath = compressedPath;
					userInfo.setAbilityPath(abilityPicPath);
					abilityPicLayout.setOnClickListener(this);
					modifyAbilityLayout.setOnClickListener(this);
					abilityShowImage.setVisibility(View.VISIBLE);
					abilityShowImage.setImageBitmap(img);
					modifyAbilityLayout.setVisibility(View.VISIBLE);
				}else if(3 == uploadType){
					logisticsPicPath = compressedPath;
					userInfo.setLogisticsPath(logisticsPicPath);
					abilityPicLogisticsLayout.setOnClickListener(this);
					modifyAbilityLogisticsLayout.setOnClickListener(this);
					abilityShowLogisticsImage.setVisibility(View.VISIBLE);
					abilityShowLogisticsImage.setImageBitmap(img);
					modifyAbilityLogisticsLayout.setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if (requestCode == REQUEST_CONTACT_JIAN_EDIT) {
			// A null data, for example when the editor was left with back, keeps the current text.
			if (null != data) {
				contactNameJianEdit.setText(data.getStringExtra("savetext"));
			}
		}else if (requestCode == REQUEST_MERCHANT_EDIT) {
			if (null != data) {
				merchantNameEdit.setText(data.getStringExtra("savetext"));
			}
		}else if(requestCode == REQUEST_CONTACT_EDIT){
			if (null != data) {
				contactNameEdit.setText(data.getStringExtra("savetext"));
			}
		}
	}
	/**
	 * @functional 设置基础资料是否可修改
	 * @param flag true为可修改，false为不可修改
	 */
	private void setEditable(boolean flag) {
		contactNameJianEdit.setClickable(flag);
		contactNameJianEdit.setFocusable(flag);
		contactNameEdit.setClickable(flag);
		contactNameEdit.setFocusable(flag);
		merchantNameEdit.setClickable(flag);
		merchantNameEdit.setFocusable(flag);
		licenseNameLayout.setFocusable(flag);
		licenseNameLayout.setClickable(flag);
		contactManJianLayout.setFocusable(flag);
		contactManJianLayout.setClickable(flag);
		contactManLayout.setFocusable(flag);
		contactManLayout.setClickable(flag);
		submitText.setFocusable(flag);
		submitText.setClickable(flag);
		
	}
	/**
	 * Opens EditTextActivity with the given "type". Its result returns under requestCode, and
	 * onActivityResult routes it by that code, for example REQUEST_MERCHANT_EDIT into
	 * merchantNameEdit.
	 */
	private void startEditActivity(String editType, int requestCode){
		Intent intentString = new Intent(
				AptitudeInfoActivity.this,
				EditTextActivity.class);
		intentString.putExtra("type", editType);
		startActivityForResult(intentString,
				requestCode);
	}
	/**
	 * The loading dialog is shown first. Both request callbacks cancel it. Type "1" sends the
	 * logistics image and no abbreviation, while the other types send the abbreviation and no
	 * logistics image.
	 */
	private void submitAptitudeInfo(){
		loadingDialog.show();
		if("1".equals(userInfo.getUserType())){
			// The activity is passed both as context and as callback, and RequestCode.AptitudeInfo
			// tags the reply so onRequestSuccess can tell it apart from the fetch.
			updateRequest = new AptitudeUpdateRequest("H5changeuser/updata_aptitude_info",this,RequestCode.AptitudeInfo,this);
			updateRequest.setMerchantName(merchantNameEdit.getText().toString().trim());
			updateRequest.setIdCardNum(contactNameEdit.getText().toString().trim());
			// The image values are the stored paths of the compressed files on the device, not the
			// raw captures.
			updateRequest.setIdentityImage(userInfo.getIdentityPath());
			updateRequest.setAbilityImage(userInfo.getAbilityPath());
			updateRequest.setLogisticsImage(userInfo.getLogisticsPath());
			Log.d("whh", "图片1----"+identityPicPath);
			Log.d("whh", "图片2----"+abilityPicPath);
			Log.d("whh", "图片3----"+logisticsPicPath);
		}else{
			updateRequest = new AptitudeUpdateRequest("H5changeuser/updata_aptitude_info",this,RequestCode.AptitudeInfo,this);
			updateRequest.setMerchantName(merchantNameEdit.getText().toString().trim());
			updateRequest.setIdCardNum(contactNameEdit.getText().toString().trim());
			updateRequest.setAbbreviation(contactNameJianEdit.getText().toString().trim());
			updateRequest.setIdentityImage(userInfo.getIdentityPath());
			updateRequest.setAbilityImage(userInfo.getAbilityPath());
			Log.d("whh", "图片1----"+identityPicPath);
			Log.d("whh", "图片2----"+abilityPicPath);
		}
		updateRequest.execute();
	}
	/**
	 * Used by onCreate for statuses "2", "3" and "4"; a reply tagged GetAptitudeInfo is handed to
	 * fillAptitudeInfo.
	 */
	private void requestAptitudeInfo(){
		loadingDialog.show();
		getRequest = new AptitudeInfoRequest("H5changeuser/get_aptitude_info",this,RequestCode.GetAptitudeInfo,this);
		getRequest.execute();
	}
	@Override
	public void onRequestFailure(String errorInfo, RequestCode requestCode) {
		if(RequestCode.AptitudeInfo.equals(requestCode)){
			loadingDialog.cancel();
		}else if(RequestCode.GetAptitudeInfo.equals(requestCode)){
			loadingDialog.cancel();
		}
	}
	@Override
	public void onRequestSuccess(String response, RequestCode requestCode) {
		if(requestCode.equals(RequestCode.AptitudeInfo)){
			loadingDialog.cancel();
			userInfo.setUserType("4");
			messageToast.show(this, "提交成功");
			finish();
		}else if(RequestCode.GetAptitudeInfo.equals(requestCode)){
			loadingDialog.cancel();
			fillAptitudeInfo(response);
		}
	}
	/**
	 * Expects a body of the form {"data":{...}}. Missing keys become "" through optString. If
	 * "data" itself is missing, nothing is filled.
	 */
	private void fillAptitudeInfo(String response){
		try {
			// Missing or non-JSON input throws JSONException into the catch at the end, leaving
			// every field unchanged.
			JSONObject object = new JSONObject(response).optJSONObject("data");
			if(object == null){
				return;
			}
			String id_cardnum = object.optString("id_cardnum");
			String id_image = object.optString("id_image");
			// This local status comes from the server record and hides the intent's status field
			// for the rest of the method.
			String status = object.optString("status");
			String patent_image = object.optString("patent_image");
			String driver_image = object.optString("driver_image");
			String id_name = object.optString("id_name");
			String abbreviation = object.optString("abbreviation");
			// The name goes into merchantNameEdit and the ID number into contactNameEdit, matching
			// the prompts in the submit checks.
			merchantNameEdit.setText(id_name);
			contactNameEdit.setText(id_cardnum);

			// The image views replace the upload prompts because the saved images will be loaded
			// into them below.
			identityShowImage.setVisibility(View.VISIBLE);
			abilityShowImage.setVisibility(View.VISIBLE);
			uploadIdentityText.setVisibility(View.GONE);
			uploadAbilityText.setVisibility(View.GONE);
			// Server statuses "1" and "3" run the same code: editing is enabled and the photo
			// slots are wired so new photos can replace the saved ones.
			if("1".equals(status)){
				setEditable(true);
				modifyIdentityLayout.setOnClickListener(this);
				identityPicLayout.setOnClickListener(this);
				abilityPicLayout.setOnClickListener(this);
				modifyAbilityLayout.setOnClickListener(this);
				if("1".equals(userInfo.getUserType())){
					uploadAbilityLogisticsText.setVisibility(View.GONE);
					abilityPicLogisticsLayout.setOnClickListener(this);
					modifyAbilityLogisticsLayout.setOnClickListener(this);
					abilityPicLogisticsLayout.setBackgroundResource(R.color.lv_bg);
					abilityShowLogisticsImage.setVisibility(View.VISIBLE);
					imageLoader.displayImage(driver_image, abilityShowLogisticsImage, displayOptions);
				}else{
					contactNameJianEdit.setText(abbreviation);
				}
			}else if("2".equals(status)){
				setEditable(false);
				identityPicLayout.setBackgroundResource(R.color.lv_bg);
				abilityPicLayout.setBackgroundResource(R.color.lv_bg);
			}else if("3".equals(status)){
				setEditable(true);
				modifyIdentityLayout.setOnClickListener(this);
				identityPicLayout.setOnClickListener(this);
				abilityPicLayout.setOnClickListener(this);
				modifyAbilityLayout.setOnClickListener(this);
				if("1".equals(userInfo.getUserType())){
					uploadAbilityLogisticsText.setVisibility(View.GONE);
					abilityPicLogisticsLayout.setOnClickListener(this);
					modifyAbilityLogisticsLayout.setOnClickListener(this);
					abilityPicLogisticsLayout.setBackgroundResource(R.color.lv_bg);
					abilityShowLogisticsImage.setVisibility(View.VISIBLE);
					imageLoader.displayImage(driver_image, abilityShowLogisticsImage, displayOptions);
				}else{
					contactNameJianEdit.setText(abbreviation);
				}
			}else if("4".equals(status)){
				setEditable(false);
				identityPicLayout.setBackgroundResource(R.color.lv_bg);
				abilityPicLayout.setBackgroundResource(R.color.lv_bg);
			}
			// Identity and licence images are loaded for every status, including unknown ones. An
			// absent key passes "" as the URI.
			imageLoader.displayImage(id_image, identityShowImage,displayOptions);
			imageLoader.displayImage(patent_image, abilityShowImage, displayOptions);
			
			// Repeats the per-type step for every status, so the driving-licence image or the
			// abbreviation is filled even on the read-only statuses.
			if("1".equals(userInfo.getUserType())){
				uploadAbilityLogisticsText.setVisibility(View.GONE);
				abilityShowLogisticsImage.setVisibility(View.VISIBLE);
				abilityPicLogisticsLayout.setBackgroundResource(R.color.lv_bg);
				imageLoader.displayImage(driver_image, abilityShowLogisticsImage, displayOptions);
			}else{
				contactNameJianEdit.setText(abbreviation);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
			
	}
}
