/*
 * Shows the profile of the driver whose id userSession holds, loading it on start with a POST to
 * driver_info, and lets the user replace the avatar. Tapping the head row opens a popup. Its
 * camera or album choice starts another activity, onActivityResult passes both results to
 * cropImage, and the crop result is posted to upload_avatar and drawn into headImage. imagePath
 * and cropPath carry the file paths between these steps and are kept in the saved-instance Bundle,
 * so they survive the activity being recreated while the camera or cropper is in front. The back
 * icon chooses its exit from the type extra, and the auth row chooses a screen from authStatus.
 */
package com.quavarix.soutantivy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.order.AccountFragment;
import com.quavarix.soutantivy.order.OrderListFragment;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.utils.ImageOptionsUtils;
import com.quavarix.soutantivy.view.CircleImageView;
import com.quavarix.soutantivy.view.ToastHelper;

import java.io.File;

public class PersonalDetailActivity extends FragmentActivity implements View.OnClickListener {
	

	private ImageView backImage;
	private TextView titleText;
	private RelativeLayout headLayout;
	CircleImageView headImage;
	ImageView memberImage;
	TextView nameText,phoneText,serviceText, categoryText;
	private RelativeLayout authenticLayout;
	TextView authenticText;
	
	/**
	 * Created once in initViews (the null check keeps a single instance) and shown before the
	 * driver_info request is sent.
	 */
	Dialog loadingDialog;

	Context context;
	UserInfoPrefs userSession;
	PopupWindow popupWindow;
	private RelativeLayout popupLayout;
	private RelativeLayout takePicLayout;
	private RelativeLayout albumLayout;
	private RelativeLayout cancelLayout;
	private Intent intent;
	private OrderListFragment walletFragment;
	private AccountFragment profileFragment;
	/**
	 * Read from the launching intent's "type" extra after the views are set up; only the back-icon
	 * branch of onClick reads it.
	 */
	private String type;
	
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * These codes tell onActivityResult which activity is returning, so the three values must stay
	 * distinct.
	 */
	private static final int REQUEST_ALBUM = 1;
	private static final int REQUEST_CAMERA = 2;// 相机
	private static final int REQUEST_CROP=3;
	
	DisplayImageOptions imageOptions;
	/**
	 * imagePath holds the camera's output file or the album picture's resolved path; cropPath
	 * holds the file the cropper writes, which is the one uploaded and displayed.
	 */
	String imagePath;
	String cropPath;
	/**
	 * Compared as a string against "0" to "3" in onClick; null or any other value matches no
	 * branch, so a tap on the auth row does nothing.
	 */
	String authStatus;
	ToastHelper tipView;
	
	private HttpUtils httpClient = new HttpUtils();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The paths are restored before anything else, so a camera or crop result that arrives
		// after the activity is recreated still finds its files.
		if (savedInstanceState != null) {
			imagePath = savedInstanceState.getString("imagePath");
			cropPath = savedInstanceState.getString("cropPath");
		}
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.activity_person_detail);
		context = this;
		initImageOptions();
		// Must run before initTitle: initTitle writes titleText, and requestDriverInfo shows
		// loadingDialog and reads userSession, and all three are assigned in initViews.
		initViews();

		initTitle();
		
		intent=getIntent();
		type=intent.getStringExtra("type");
	}
	
	private void initImageOptions(){
		imageOptions = ImageOptionsUtils.getDisplayOptions();
	}

	private void initViews() {
		userSession = UserInfoPrefs.getInstance(context);
		tipView=new ToastHelper(context);
		
		if(loadingDialog == null){
			loadingDialog = DialogUtils.createLoadingDialog(context, "");
		}
		backImage = (ImageView) findViewById(R.id.back_img);
		titleText = (TextView) findViewById(R.id.title_tv);
		headLayout = (RelativeLayout) findViewById(R.id.rl_head_image);
		headImage = (CircleImageView) findViewById(R.id.civ_head_image);
		memberImage = (ImageView)findViewById(R.id.iv_member);
		
		nameText = (TextView)findViewById(R.id.tv_person_name);
		phoneText = (TextView)findViewById(R.id.tv_person_phone);
		serviceText = (TextView)findViewById(R.id.tv_person_service);
		categoryText = (TextView)findViewById(R.id.tv_person_category);
		authenticLayout = (RelativeLayout)findViewById(R.id.rl_authentic);
		authenticText = (TextView)findViewById(R.id.tv_person_authentic);
				
		backImage.setOnClickListener(this);
		headLayout.setOnClickListener(this);
		authenticLayout.setOnClickListener(this);
		headLayout.setBackgroundResource(R.drawable.all_click_background_celector);
		authenticLayout.setBackgroundResource(R.drawable.all_click_background_celector);
	}

	private void initTitle() {
		titleText.setText("查看个人资料");
		requestDriverInfo();
	}
	
	private void requestDriverInfo(){
		// The dialog is shown before the request goes out; the callback object is built with this
		// activity so it can reach its views and fields.
		loadingDialog.show();
		String uri = AppConfig.INDEX_URL + "driver_info";
		RequestParams params = new RequestParams();
		// The driver id from UserInfoPrefs is the only body field sent.
		params.addBodyParameter("driver_id", userSession.getUserId());

		httpClient.send(HttpRequest.HttpMethod.POST, uri, params,
				new PersonalDetailLoadCallback(this));
	}

	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.rl_head_image:
			showPhotoPopup();
			break;
		case R.id.rl_authentic:
			// "3" opens the authentication form with type "2"; otherwise "1" opens
			// VerifiedNameActivity, "2" opens the form with no extra, and "0" stays on this
			// screen.
			if("3".equals(authStatus)){
				intent = new Intent(context, RealNameAuthenticationAcitvity.class);
				intent.putExtra("type", "2");
				startActivity(intent);
			}else{
				if("0".equals(authStatus)){//待认证状态
					
				}else if("1".equals(authStatus)){//认证通过
					startActivity(new Intent(context, VerifiedNameActivity.class));
				}else if("2".equals(authStatus)){//认证失败
					startActivity(new Intent(context, RealNameAuthenticationAcitvity.class));
				}
			}
			break;
		case R.id.back_img:
			// The transaction is started before the type is checked. For type "0" or "2" a
			// fragment is added to or shown in flContent and then the activity finishes. For type
			// "1" WalletActivity is started first and then the activity finishes. Any other value,
			// including null, only finishes.
			FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
			if("0".equals(type)){
				if(walletFragment==null){
					walletFragment = new OrderListFragment();
					transaction1.add(R.id.flContent, walletFragment);
				}
				else{
					transaction1.show(walletFragment);
				}
				finish();
				
			}else if("1".equals(type)){//从钱包 
				startActivity(new Intent(this, WalletActivity.class));
				finish();
			}else if("2".equals(type)){
				if(walletFragment==null){
					profileFragment = new AccountFragment();
					transaction1.add(R.id.flContent, profileFragment);
				}
				else{
					transaction1.show(profileFragment);
				}
				finish();
			}else{
				finish();
			}
			break;
		default:
			break;
		}
	}
	
	private void showPhotoPopup(){
		// Each call inflates a fresh layout and builds a new PopupWindow, so the fields always
		// point at the latest popup.
		popupLayout = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.popu_upload_pic, null);
		popupWindow = new PopupWindow(context);//初始化
		popupWindow.setContentView(popupLayout);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// A background drawable is set because PopupWindow only honours outside touches and Back
		// dismissal when it has one.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.PopuAnimation);

		// The window is dimmed to 0.6 before the popup shows; the dismiss listener restores 1.0,
		// so every way of closing the popup undims the screen.
		setWindowAlpha(0.6f);
		popupWindow.showAtLocation(popupLayout, Gravity.NO_GRAVITY, 0, 0);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				
				setWindowAlpha(1.0f);
			}
		});
		
		popupLayout.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				System.out.println("popupLayout=" + popupLayout.getHeight());
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// An ACTION_UP below the layout's measured height dismisses the popup;
					// returning true consumes every touch on the layout.
					if (y > popupLayout.getHeight()) {
						popupWindow.dismiss();
					}
				}
				return true;
			}
		});
		takePicLayout = (RelativeLayout)popupLayout.findViewById(R.id.rl_takepic);
		albumLayout = (RelativeLayout)popupLayout.findViewById(R.id.rl_album);
		cancelLayout = (RelativeLayout)popupLayout.findViewById(R.id.rl_cancel);
		
		takePicLayout.setOnClickListener(popupClickListener);
		albumLayout.setOnClickListener(popupClickListener);
		cancelLayout.setOnClickListener(popupClickListener);
	}
	
	View.OnClickListener popupClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.rl_takepic:
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				// The path is chosen before launch so the camera writes there through EXTRA_OUTPUT
				// and the REQUEST_CAMERA branch can crop that same file.
				imagePath = getCameraFilePath();// 记录图片存放路径
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(imagePath)));
				startActivityForResult(intent, REQUEST_CAMERA);
				break;
			case R.id.rl_album:
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				// The pick returns a content URI, not a file path; onActivityResult turns it into
				// a path with getRealPath.
				Intent albumInt = new Intent(Intent.ACTION_PICK, null);
				albumInt.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"image/*");
				startActivityForResult(albumInt, REQUEST_ALBUM);
				break;
			case R.id.rl_cancel:
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
				break;
			default:
				break;
			}
		}
	};
	
	final String getCameraFilePath() {
		// The directory is under external storage. For example, at millis 123 the result is
		// <external>/ssqk/Camera/123.jpg.
		String fileDir = Environment.getExternalStorageDirectory().toString()
				+ "/ssqk/Camera/"; // 通过设备目录获取
		File localFile = new File(fileDir);
		// mkdirs also creates missing parent folders; its return value is not checked.
		if (!localFile.exists()) {
			localFile.mkdirs();
		}
		File localfile = new File(fileDir, System.currentTimeMillis() + ".jpg");// 通过指定目录和System当前毫秒生成文件
		return localfile.toString();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The keys match the ones onCreate reads back.
		outState.putString("imagePath", imagePath);
		outState.putString("cropPath", cropPath);
		super.onSaveInstanceState(outState);
	}

	/**
	 * 处理回调函数
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Album and camera results both go to cropping; the crop result is uploaded and shown.
		// Only the camera's resultCode is checked: a cancelled camera wrote no file.
		switch (requestCode) {
		case REQUEST_ALBUM://相册
			// data is null when the picker returns nothing, and then no crop starts; a null path
			// from getRealPath also skips the crop.
			if (data != null) {

				Uri originalUri = data.getData();
				Log.i("photo", "从相册返回的数据:" + originalUri);
				imagePath = getRealPath(originalUri);
				Log.i("photo", "对应uri 的真实路径" + imagePath);
				if (imagePath != null) {
					cropImage(imagePath);
				}
			}
			break;
		case REQUEST_CROP://截图的回复

			if (data != null) {
				uploadAvatar(cropPath);
				imageLoader.displayImage("file://"+cropPath, headImage, imageOptions);
			}
			break;
		case REQUEST_CAMERA://相机
			if (resultCode == RESULT_OK) {
				cropImage(imagePath);
			}
			break;
		default:
			break;
		}
	}
	
	public void cropImage(String path) {

		File pic = new File(path);// 根据源文件路径获取一个源文件对象
		// cropPath is set before the cropper starts and is kept in the saved Bundle, so the
		// REQUEST_CROP branch knows which file to upload.
		cropPath = createCropFilePath(path);// 获得剪切后的图片路径
		Log.i("photo", "设置裁剪后的缩略图路径：" + cropPath);
		Intent innerInt = new Intent("com.android.camera.action.CROP");
		innerInt.setDataAndType(Uri.fromFile(pic), "image/*");
		innerInt.putExtra("crop", "true");// 允许剪切
		// A 1:1 aspect ratio and a 300 by 300 output give a square avatar.
		innerInt.putExtra("aspectX", 1);// 宽度裁剪比例
		innerInt.putExtra("aspectY", 1);// 高的裁剪比例
		innerInt.putExtra("outputX", 300);// 裁剪后图片的宽
		innerInt.putExtra("outputY", 300);// 高
		innerInt.putExtra("return-data", true);// 返回数据
		innerInt.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
				cropPath)));// 按指定文件路径存放

		startActivityForResult(innerInt, REQUEST_CROP);
	}

	/**
	 * Returns the DATA column of the first row, or null when the provider gives no cursor, no row
	 * or does not offer that column. managedQuery ties the cursor to the activity, so it is not
	 * closed here.
	 */
	public String getRealPath(Uri uri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
		if (actualimagecursor == null) {
			return null;
		}
		int actual_image_column_index = actualimagecursor
				.getColumnIndex(MediaStore.Images.Media.DATA);
		if (actual_image_column_index < 0 || !actualimagecursor.moveToFirst()) {
			return null;
		}
		String img_path = actualimagecursor
				.getString(actual_image_column_index);
		return img_path;
	}
	
	private String createCropFilePath(String path) {
		// The path must contain a '.', because lastIndexOf returns -1 otherwise and substring(-1)
		// throws. For example, "/x/IMG_1.png" at millis 123 becomes <external>/ssqk/Crop/123.png.
		String fileName = new String(path);

		String fileDir = Environment.getExternalStorageDirectory().toString()
				+ "/ssqk/Crop/"; // 通过设备目录获取
		File localFile = new File(fileDir);
		if (!localFile.exists()) {
			localFile.mkdirs();
		}

		File localfile = new File(fileDir, System.currentTimeMillis()
				+ fileName.substring(fileName.lastIndexOf(".")));// 通过指定目录和System当前毫秒生成文件

		return localfile.toString();

	}
	
	private void uploadAvatar(String sourcePath){
		String uri = AppConfig.INDEX_URL + "upload_avatar";
		RequestParams params = new RequestParams();
		params.addBodyParameter("driver_id", userSession.getUserId());
		// The file goes as a multipart part named "0" with type image/jpeg, next to driver_id.
		params.addBodyParameter("0", new File(sourcePath), "image/jpeg");

		httpClient.send(HttpRequest.HttpMethod.POST, uri, params,
				new PersonalDetailUploadCallback(this));
	}

	public void setWindowAlpha(float alpha) {
		// The alpha applies to the whole activity window; FLAG_DIM_BEHIND is added on every call
		// and is not cleared here.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha=alpha;
		getWindow().setAttributes(params);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

}
