/*
 * Collects a real name, an ID-card number and a photo from the camera or the gallery, then submits
 * them with RealNameAuthenticationRequest. Each picture result is shown in photoImage from the
 * original file, while a compressed copy is written to the app cache dir and its path is kept in
 * compressedPath, which is the file that gets submitted. Saving checks the name, the number and
 * compressedPath in that order and shows the loading dialog. When onRequestResult gets a non-null
 * reply it closes that dialog and opens a confirmation dialog. tempPhotoFile is kept in the saved
 * Bundle under "savePath", so a camera result can still be found after the activity is recreated.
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.util.LogUtils;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.http.request.RealNameAuthenticationRequest;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.net.RequestCodeCallback;
import com.quavarix.soutantivy.utils.BitmapUtils;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.view.ToastHelper;

import net.tsz.afinal.FinalBitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class RealNameAuthenticationAcitvity extends Activity implements View.OnClickListener,RequestCodeCallback {

	private static final int REQUEST_ALBUM = 1;
	private static final int REQUEST_CAMERA = 2;// 相机

	private RelativeLayout modifyPhotoLayout;
	private RelativeLayout takePicLayout;
	private RelativeLayout albumLayout;
	private RelativeLayout cancelLayout;
	private RelativeLayout popupLayout;
	
	private LinearLayout backLayout;
	LinearLayout nameLayout;
	LinearLayout idCardLayout;
	private TextView saveText;
	private TextView photoHintText;
	private ImageView photoImage;
	private TextView titleText;
	PopupWindow popupWindow;
	private Bitmap photoBitmap;
	private File tempPhotoFile;
	
	private TextView dialogOkButton;//确定按钮
	private TextView dialogContentText;//提示内容
	private TextView hintText;
	private Dialog submitDialog;
	Dialog resultDialog;
	
	private EditText nameEdit,idCardEdit;
	
	private String savedPath;
	private String compressedPath;
	
	private UserInfoPrefs userSession;
	private String photoPath;
	private RealNameAuthenticationRequest requestBuilder;
	private ToastHelper tipView;
	private Intent intent;
	String type;
	String extraInfo;
	/**
	 * photoWidth and photoHeight are static, so the last decode's size is shared by every instance
	 * of this activity.
	 */
	private int photoCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.real_name_authentication);
		if(savedInstanceState != null){
			savedPath = (String) savedInstanceState.get("savePath");
			// The camera file is restored before the views are built, so the REQUEST_CAMERA branch
			// can check that the file exists even after the activity was recreated.
			if(savedPath != null) tempPhotoFile = new File(savedPath);
			Log.i("photo", "oncreate-----数据还原");
		}
		initViews();
		initViewState();
		bindClickListeners();
		intent=getIntent();
		type=intent.getStringExtra("type");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The path is saved only when a capture file was set; a restore without it leaves
		// tempPhotoFile null.
		if(tempPhotoFile != null) outState.putString("savePath", tempPhotoFile.getPath());
	}
	
	/**
	 * “实名认证”提交回调。
	 */
	@Override
	public void onRequestResult(String data,RequestCode mode) {
		Log.e("auth", "实名认证返回－－－"+data);
		// A null reply leaves the loading dialog showing and opens no confirmation dialog.
		if(data!=null){
			
			submitDialog.cancel();
			
			showSubmittedDialog();
		}
	}
	
	/***
	 * 提交实名认证信息到服务端。
	 */
	public void submitAuthentication() {
		// A new request is built for each submit, with this activity as its RequestCodeCallback,
		// so the reply reaches onRequestResult. Both fields are trimmed. compressedPath is the
		// copy written by saveBitmapToFile.
		requestBuilder = new RealNameAuthenticationRequest("real_name", RealNameAuthenticationAcitvity.this, RequestCode.RealNameAuthentication);
		requestBuilder.setDriverId(userSession.getUserId());
		requestBuilder.setIdCard(idCardEdit.getText().toString().trim());
		requestBuilder.setIdName(nameEdit.getText().toString().trim());
		Log.e("auth", "path----------"+compressedPath);
		requestBuilder.setImagePath(compressedPath);
		requestBuilder.execute();
	}
	
	private void showSubmittedDialog(){
		// The dialog is created once and reused, but a fresh layout is inflated each time; it
		// cannot be closed by touching outside, only through the OK button's listener.
		if(resultDialog==null)resultDialog = new Dialog(RealNameAuthenticationAcitvity.this, R.style.MyDialog);
		LinearLayout view = (LinearLayout) LayoutInflater.from(
				RealNameAuthenticationAcitvity.this).inflate(R.layout.dialog_alert1, null);
		resultDialog.getWindow().setContentView(view);
		resultDialog.setCanceledOnTouchOutside(false);
		resultDialog.show();
		dialogContentText = (TextView)resultDialog.findViewById(R.id.tvDialogContent);
		dialogOkButton=(TextView)resultDialog.findViewById(R.id.btnDialogOk);
		dialogContentText.setText("您的认证信息已提交,请耐心等待");
		dialogOkButton.setText("确认");
		dialogOkButton.setOnClickListener(okClickListener);
	}
	
	/**
	 * 压缩图片并且将保存存储起来
	 */
	private String compressImage(String path){
		Log.i("photo", "path--"+path);
		// The result of saveBitmapToFile is returned, which is null when writing fails; the save
		// check then treats the photo as missing and asks for it again.
		Bitmap bitmap = BitmapUtils.compressBitmap(path, 500, 700);
	    Log.i("photo", "压缩后的bitmap："+bitmap.getByteCount());
		String s = saveBitmapToFile(bitmap);
		return s;
	}
	
	/**
	 * 存储在文件系统中返回文件路径
	 * @param bmp
	 * @return
	 */
	public String saveBitmapToFile(Bitmap bmp ){
		String directoryPath = getStorageDir();
		
		Log.i("photo", "存储目录path------"+directoryPath);
		File dir = new File(directoryPath);//得到目录
		if(!dir.exists()){//如果没有创建
			dir.mkdirs();//创建目的目录
		}
		// The name is the current millis, so every compression writes a new file; the previous
		// compressed file is removed first.
		if(compressedPath != null) new File(compressedPath).delete();
		File path = new File(directoryPath,System.currentTimeMillis()+".jpg");
		 try {
			FileOutputStream out = new FileOutputStream(path);
			// The stream is flushed and closed before the path is returned; on
			// FileNotFoundException or IOException the method returns null instead of a path.
			bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
			
			out.flush();
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		
		 Log.i("photo", "压缩后图片的地址:"+path.getPath());
		 return path.getPath();
	}
	
	/**
	 * Uses <app cache dir>/SouSou/compress/ when external storage is mounted, otherwise <app cache dir>/SouSou/.
	 */
	private String getStorageDir(){
		String path;
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			Log.i("photo", "有sdcard");
			path = getCacheDir().getAbsolutePath()+"/SouSou/compress/";
		}else{
			Log.i("photo", "没有sdcard");
			path = getCacheDir().getAbsolutePath()+"/SouSou/";
		}
		return path;
	}

	private void initViewState() {
		// The modify row stays hidden until a picture result arrives; both result branches make it
		// visible.
		modifyPhotoLayout.setVisibility(View.INVISIBLE);
		titleText.setText("实名认证");
	}
	
	private FinalBitmap imageLoader;
	public void initImageLoader(){
		imageLoader = FinalBitmap.create(RealNameAuthenticationAcitvity.this);
		imageLoader.g(3);
		imageLoader.f(10);
		imageLoader.e(4);
		imageLoader.b(R.drawable.identity);
		imageLoader.a("/mnt/sdcard/image");
		imageLoader.a(0.5f);
		imageLoader.a(true);
		
	}
	

	private void initViews() {
		initImageLoader();
		submitDialog = DialogUtils.createLoadingDialog(this, "");
		tipView = new ToastHelper(this);
		userSession = UserInfoPrefs.getInstance(this);
		nameLayout=(LinearLayout)findViewById(R.id.real_name_edit_name_ll);
		
		idCardLayout=(LinearLayout)findViewById(R.id.real_name_edit_cdcard_ll);
		modifyPhotoLayout = (RelativeLayout) findViewById(R.id.real_name_tv_photo_modify_the);
		backLayout = (LinearLayout) findViewById(R.id.llBackView);
		photoImage = (ImageView) findViewById(R.id.real_name_img_photo);
		titleText = (TextView)findViewById(R.id.tvTitle);
		photoHintText = (TextView) findViewById(R.id.real_name_tv_photo);
		saveText = (TextView) findViewById(R.id.real_name_tv_save);
		nameEdit = (EditText) findViewById(R.id.real_name_edit_name);
		idCardEdit = (EditText) findViewById(R.id.real_name_edit_cdcard);
		// Each field gets its own focus listener, built with this activity.
		nameEdit.setOnFocusChangeListener(new RealNameFocusXListener(this));
		idCardEdit.setOnFocusChangeListener(new RealNameFocusYListener(this));
	}
	
	

	private void bindClickListeners() {
		modifyPhotoLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		photoHintText.setOnClickListener(this);
		saveText.setOnClickListener(this);
		photoImage.setOnClickListener(this);
	}

	// 处理回调函数
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("TAG4", "--requestCode--:" + requestCode + "--resultCode--:"
				+ resultCode);
		if (requestCode == REQUEST_CAMERA) {
			// resultCode is not checked here. takePhoto deletes the target file before starting
			// the camera, so an existing file means the camera has just written it.
			if (tempPhotoFile != null && tempPhotoFile.exists()) {
				Log.d("TAG4", "-----照片地址：-----=" + tempPhotoFile.getPath());
				photoPath=tempPhotoFile.getPath();
				// The compressed copy is what gets submitted; the preview is decoded separately
				// from the full-size file.
				compressedPath = compressImage(photoPath);
				photoBitmap = decodeSampledBitmap(tempPhotoFile.getPath());
				photoImage.setPadding(0, 0, 0, 0);
				photoImage.setImageBitmap(photoBitmap);
				photoHintText.setVisibility(View.GONE);
				modifyPhotoLayout.setVisibility(View.VISIBLE);
			} else {
				Log.e("auth", "没有拍照");
			}

		} else if (requestCode == REQUEST_ALBUM) {
			try {
				// A null intent (nothing picked), a null cursor or a missing column throws, and
				// the catch below leaves the previous photo and paths as they were.
				Uri uri = data.getData();
				String[] proj = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(uri, proj, null,
						null, null);
				cursor.moveToFirst();
				// 最后根据索引值获取图片路径
				String path = cursor.getString(cursor
						.getColumnIndex(proj[0]));
				cursor.close();
				photoPath=path;
				compressedPath = compressImage(photoPath);
				Bitmap bitmap =decodeSampledBitmap(path);
				photoImage.setPadding(0, 0, 0, 0);
				photoImage.setImageBitmap(bitmap);
				photoHintText.setVisibility(View.GONE);
				modifyPhotoLayout.setVisibility(View.VISIBLE);
			} catch (Exception e) {e.printStackTrace();}

		}
	}
	
	/**
	 * 显示popup窗口
	 */
	private void showPhotoPopup(){
		popupLayout = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.popu_upload_pic, null);
		popupWindow = new PopupWindow(this);//初始化
		popupWindow.setContentView(popupLayout);
		// FILL_PARENT has the same value as MATCH_PARENT, so the popup covers the whole window.
		popupWindow.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		LogUtils.d("ll_popuUpload.getHeight():"+ popupLayout.getHeight());
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.PopuAnimation);
		
		// Dims this window to 0.6 while the popup is open; the dismiss listener sets it back to
		// 1.0.
		setWindowAlpha(0.6f);
		
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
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
					// An ACTION_UP below the layout's height closes the popup; returning true
					// consumes every touch on the layout.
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

		
		// The three popup rows go through this activity's onClick, next to the screen's own views.
		takePicLayout.setOnClickListener(this);
		albumLayout.setOnClickListener(this);
		cancelLayout.setOnClickListener(this);
	}
	public void setWindowAlpha(float alpha){
		WindowManager.LayoutParams params = getWindow().getAttributes();  
		params.alpha=alpha;
		getWindow().setAttributes(params);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	/***
	 * 拍照方法
	 * 
	 * @param photoNum 照片编号
	 */
	private void takePhoto(int photoNum) {
		// 清除上一次拍的照片
		recyclePhoto();
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {// 判断外部存储是否可用
			// 创建文件夹，以保存拍摄的照片
			String path = Environment.getExternalStorageDirectory() + "/temple";
			File file = new File(path);
			if (!file.exists()) {
				file.mkdir();
			}
			// 要保存的照片
			tempPhotoFile = new File(path, "temp" + photoNum + ".jpg");
			// 先删除，可能存在之前存在的同名文件
			tempPhotoFile.delete();

			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(tempPhotoFile));
			// 启动意图，进行拍照
			startActivityForResult(intent, REQUEST_CAMERA);
		} else {
			// Without mounted storage no camera starts, and tempPhotoFile keeps its previous
			// value.
			Toast.makeText(this, "请插入SD卡", Toast.LENGTH_LONG).show();;
		}
	}

	public static  int photoWidth ;
	public static  int photoHeight ;

	private Bitmap decodeSampledBitmap(String path) {
		// 第一步
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only reads the bounds into outWidth and outHeight and returns no bitmap.
		options.inJustDecodeBounds = true;
		// 第二步获取照片的实际大小
		BitmapFactory.decodeFile(path, options);
		// 第三部 设置压缩的比例
		photoWidth=options.outWidth;
		photoHeight=options.outHeight;
		System.out.println("photoW="+ photoWidth+"----------photoH="+photoHeight);
		options.inJustDecodeBounds = false;
		// 其中200是图片放在的imageView的高度
		if ((int) (options.outHeight / 200.0) <= 0) {
		}
		// A fixed sample size of 4 divides each side by 4, so a 4000 by 3000 photo decodes to 1000
		// by 750, which is one sixteenth of the pixels.
		options.inSampleSize = 4;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 回收占用的内存
	 */
	private void recyclePhoto() {
		// 关闭调用之前照相的资源
		if (photoBitmap != null && !photoBitmap.isRecycled()) {

			// Only the field is cleared, so the previous bitmap is released for garbage
			// collection; recycle() is not called.
			photoBitmap = null;
		}
	}

	@Override
	public void onClick(View v) {
		Intent albumInt;
		switch (v.getId()) {
		// These rows exist only inside the popup layout, so popupWindow is already set when they
		// are clicked; the popup closes after the next activity starts.
		case R.id.rl_takepic:// 拍照		
			takePhoto(1);
			popupWindow.dismiss();
			break;
		case R.id.rl_album://相册
			albumInt = new Intent(Intent.ACTION_PICK, null);
			albumInt.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/*");
			startActivityForResult(albumInt, REQUEST_ALBUM);
			popupWindow.dismiss();
			break;
		case R.id.rl_cancel:
			LogUtils.d("取消");
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			break;
		// The photo, its hint and the modify row all go straight to the camera with the same file
		// number.
		case R.id.real_name_img_photo:// 上传照片
			takePhoto(1);
			break;
		case R.id.real_name_tv_photo:
			takePhoto(1);
			break;
			
			
		case R.id.real_name_tv_photo_modify_the:
			takePhoto(1);
			break;
		case R.id.real_name_tv_save:// 保存数据
			// The checks run in order name, ID number, photo; the first that fails shows a tip and
			// returns without submitting.
			if(nameEdit.getText().toString().trim()==null || "".equals(nameEdit.getText().toString().trim())){
				tipView.show(this, "请输入姓名");
				return;
			}
			if(idCardEdit.getText().toString().trim()==null || "".equals(idCardEdit.getText().toString().trim())){
				tipView.show(this, "请输入身份证号");
				return;
			}
			if(compressedPath==null || "".equals(compressedPath)){
				tipView.show(this, "请上传身份证照片");
				return;
			}
			// The loading dialog is shown before the request; onRequestResult cancels it when a
			// reply arrives.
			submitDialog.show();
			submitAuthentication();
			break;

		case R.id.llBackView:
			finish();
			break;
		default:
			break;
		}
	}
	
	/**
	 * The OK listener is built with this activity, so it can act on it after the submit.
	 */
	private View.OnClickListener okClickListener = new RealNameDialogClick(this);

}
