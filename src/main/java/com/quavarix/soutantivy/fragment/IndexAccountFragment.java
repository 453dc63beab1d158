/*
 * Runs the personal-centre screen: it shows the stored user's name and phone, then posts the
 * stored phone and password to the login endpoint to fill in the avatar and business icon and
 * text. Tapping the avatar opens a popup for camera or album. Either path leads through
 * onActivityResult to a 1:1 crop, then to a multipart upload whose success redraws the avatar.
 * Logout calls the server, then clears the InfoEntity session and replaces the activity with
 * SignInActivity. A version block compares a server version code with the installed one, offers an
 * update, downloads the APK on a worker thread and hands it to the installer.
 */
package com.quavarix.soutantivy.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavarix.soutantivy.Business;
import com.quavarix.soutantivy.InviteBonusActivity;
import com.quavarix.soutantivy.MessageCenterActivity;
import com.quavarix.soutantivy.R;
import com.quavarix.soutantivy.SignInActivity;
import com.quavarix.soutantivy.WalletActivity;
import com.quavarix.soutantivy.WebViewShow;
import com.quavarix.soutantivy.entity.InfoEntity;
import com.quavarix.soutantivy.net.NetworkUtils;
import com.quavarix.soutantivy.net.StringCallback;
import com.quavarix.soutantivy.utils.AppUtils;
import com.quavarix.soutantivy.utils.ImageOptionsUtils;
import com.quavarix.soutantivy.view.CToast;
import com.quavarix.soutantivy.view.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class IndexAccountFragment extends Fragment {

	/**
	 * Root view inflated in onCreateView; every findViewById in initView runs against it, so
	 * initView must not run before inflation.
	 */
	private View indexAccountFragment;
	private LinearLayout mMyWalletlinear,Ranking_linear;
	private LinearLayout llBackView, daily_settlement_linear,business_linear,type_in_linear,ll_invite_bonus;
	private ImageView m_ivTitleMore;
	private TextView tvTitle,account_nick_tv,account_phone_tv,account_changepassword_tv,business_tv;
	private LinearLayout mLinearTitleA, mLinearTitleB;
	private String userName, phoneNum;
	private TextView tvDialogContent;
	private TextView btnDialogOk;
	private TextView btnDialogCancel;
	private ImageView business_img;
	private LinearLayout exit_login_person_ll;
	public  Dialog exitDialog;
	private LinearLayout call_center_linear;

	// 定义拍照、选择相册请求
	private static final int TAKE_PICTURE = 2;
	/**
	 * Request codes passed to startActivityForResult and switched on in onActivityResult: album is
	 * 1, camera is 2 and crop is 3.
	 */
	private static final int ALBUM = 1;
	private static final int PICTRUE_CROP = 3;
  // 上传头像的弹出窗口
  	private PopupWindow popupUpload;
  // 拍照控件
  	private RelativeLayout ll_popuUpload;
  //拍照
  	private RelativeLayout rl_takepic;
  //相册
  	private RelativeLayout rl_album;
  //取消
  	private RelativeLayout rl_cancel;
  	
  	/**
  	 * Camera output file, or the resolved album file path, that is fed to cropPhoto; it is saved
  	 * in onSaveInstanceState so it survives recreation while another app is in front.
  	 */
  	private String savaPath;
  	private String cropPath;
  	/**
  	 * Shared session object; its user ID, phone and password drive every request here, and
  	 * clearEntity wipes it on logout.
  	 */
  	private InfoEntity infoEntity;
	private CToast cToast;
	/**
	 * HTTP client used only by the avatar upload; the other requests go through NetworkUtils.
	 */
	private HttpUtils http=new HttpUtils();
	private Dialog mDialog;
	private DisplayImageOptions options;
	private ImageLoader loder;
	private CircleImageView accountDetailHead;
	/**
	 * User ID captured once in initView; the click listener reads a fresh ID from infoEntity
	 * instead of this field.
	 */
	String userid;
	
	public IndexAccountFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A recreated fragment gets back both image paths here, before any result from the camera
		// or crop activity can arrive.
		if(savedInstanceState!=null)
		{
		     //恢复拍照保存路径
		      savaPath=savedInstanceState.getString("savaPath");
		      cropPath=savedInstanceState.getString("cropPath");
		}
		indexAccountFragment = inflater.inflate(
				R.layout.layout_index_account_fragment, null);
		// Clears the window background drawable; the screen then relies on its own layout to paint
		// the background.
		getActivity().getWindow().setBackgroundDrawable(null);
		cToast = new CToast(getActivity());
		infoEntity = InfoEntity.getInfoEntity(getActivity());
		// Order matters: initView must bind the name and phone views before checkIsLogin writes
		// into them, and it must set up the loader and options before get_userinfo's callback can
		// display images.
		initView();
		checkIsLogin();
		get_userinfo();
		  return indexAccountFragment;
	}

	private void initView() {
		cToast = new CToast(getActivity());
		loder = ImageLoader.getInstance();
		options = ImageOptionsUtils.getDisplayOptions();
		userid = infoEntity.getUserID();
		accountDetailHead = (CircleImageView) indexAccountFragment.findViewById(R.id.accountDetailHead);
		daily_settlement_linear = (LinearLayout) indexAccountFragment.findViewById(R.id.daily_settlement_linear);
		business_linear = (LinearLayout) indexAccountFragment.findViewById(R.id.business_linear);
		ll_invite_bonus = (LinearLayout) indexAccountFragment.findViewById(R.id.ll_invite_bonus);
		account_changepassword_tv = (TextView) indexAccountFragment.findViewById(R.id.account_changepassword_tv);
		business_img = (ImageView) indexAccountFragment.findViewById(R.id.business_img);
		business_tv = (TextView) indexAccountFragment.findViewById(R.id.business_tv);
		account_changepassword_tv.setOnClickListener(pageClickListener);
		daily_settlement_linear.setOnClickListener(listener);
		business_linear.setOnClickListener(listener);
		ll_invite_bonus.setOnClickListener(listener);
		account_nick_tv=(TextView) indexAccountFragment.findViewById(R.id.account_nick_tv);
		account_phone_tv=(TextView) indexAccountFragment.findViewById(R.id.account_phone_tv);
		// Version-update state built here: the handler, a horizontal determinate progress dialog
		// whose max is set from the download length, and the app name used as the APK file name.
		m_mainHandler=new Handler();
		m_progressDlg=new ProgressDialog(getActivity());
		m_progressDlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		m_progressDlg.setIndeterminate(false);
		m_appNameStr=getActivity().getResources().getString(R.string.app_name);
		mMyWalletlinear=(LinearLayout) indexAccountFragment.findViewById(R.id.daily_mywallet_linear);
		mMyWalletlinear.setOnClickListener(listener);
		
		exit_login_person_ll = (LinearLayout) indexAccountFragment.findViewById(R.id.exit_login_person_ll);
		call_center_linear= (LinearLayout)indexAccountFragment.findViewById(R.id.call_center_linear);
		call_center_linear.setOnClickListener(pageClickListener);
		// Logout row opens the confirm dialog; the server call happens only when the dialog's OK
		// is pressed.
		exit_login_person_ll.setOnClickListener(checkLatestClickListener);
		
		tvTitle = (TextView) indexAccountFragment.findViewById(R.id.tvTitle);
		mLinearTitleA = (LinearLayout) indexAccountFragment
				.findViewById(R.id.title_indentA);
		mLinearTitleB = (LinearLayout) indexAccountFragment
				.findViewById(R.id.title_indentB);
		// The shared title bar is used in mode A, with the back and more icons hidden but still
		// taking up their space.
		mLinearTitleA.setVisibility(View.VISIBLE);
		mLinearTitleB.setVisibility(View.GONE);
		tvTitle.setText("个人中心");
		llBackView = (LinearLayout) indexAccountFragment
				.findViewById(R.id.llBackView);
		llBackView.setVisibility(View.INVISIBLE);
		m_ivTitleMore=(ImageView) indexAccountFragment.findViewById(R.id.ivTitleMore_image);
		m_ivTitleMore.setVisibility(View.INVISIBLE);
		accountDetailHead.setOnClickListener(pageClickListener);
	}
	
	// 头像、拍照、相册及客服点击事件
	OnClickListener pageClickListener = new OnClickListener() {

		// One listener serves the customer-service row, the avatar and the three popup rows; the
		// popup rows exist only after showUploadPicPopu has inflated them.
		@SuppressWarnings("deprecation")
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.call_center_linear:
				Intent it = new Intent(getActivity(), WebViewShow.class);
				it.putExtra("type", "2");
				startActivity(it);
				break;
			case  R.id.accountDetailHead://修改头像
				showUploadPicPopu();	
				break;
			case R.id.rl_takepic:
				//拍照
				savaPath=getCameraSavePath();
				// A new timestamped path is made per shot, so earlier photos are never
				// overwritten.
				Log.i("avatar", "savaPath---"+savaPath);
				// EXTRA_OUTPUT tells the camera to write the full image to savaPath, so the
				// TAKE_PICTURE result carries no data and only resultCode is checked.
				Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				//指定拍照文件的保存路径
				intent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(savaPath)));
				startActivityForResult(intent2, TAKE_PICTURE);
				popupUpload.dismiss();
				break;
			case R.id.rl_album:
				//相册
				Intent intent1 = new Intent(Intent.ACTION_PICK, null);
				// Limits the picker to the shared image collection; the result comes back as a
				// content URI that getRealPathFromURI converts to a file path.
				intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(intent1, ALBUM);
				popupUpload.dismiss();
				break;
			case R.id.rl_cancel:
				//取消
				popupUpload.dismiss();
				break;
		
			default:
				break;
			}
		}
	};

	/**
	 * Opens the wallet, business or message screen with the current user ID as the "userid" extra;
	 * the invite-bonus screen gets no extra.
	 */
	private OnClickListener listener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			String userid=infoEntity.getUserID();
			Intent intent = new Intent();
			switch (v.getId()) {
			case R.id.daily_mywallet_linear:
				intent.setClass(getActivity(), WalletActivity.class);
				intent.putExtra("userid", userid);
				startActivity(intent);
				break;
			case R.id.business_linear:
				intent.setClass(getActivity(), Business.class);
				intent.putExtra("userid", userid);
				startActivity(intent);
				break;
			case R.id.daily_settlement_linear:
				intent.setClass(getActivity(), MessageCenterActivity.class);
				intent.putExtra("userid", userid);
				startActivity(intent);
				break;
			case R.id.ll_invite_bonus:
				intent.setClass(getActivity(), InviteBonusActivity.class);
				startActivity(intent);
				break;
			}
		}
	};
	
	// 退出登录点击事件
		private OnClickListener checkLatestClickListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
					// The dialog object is reused between clicks, but setContentView reinflates
					// its layout each time, so the text and button views and their listeners are
					// looked up again after every show.
					if (exitDialog == null) {
						exitDialog = new Dialog(getActivity(),R.style.MyDialog);
					}
					exitDialog.setContentView(R.layout.dialog_alert);
					exitDialog.setCanceledOnTouchOutside(false);
					exitDialog.show();
					tvDialogContent = (TextView) exitDialog.findViewById(R.id.tvDialogContent);
					tvDialogContent.setText("退出登录?");
					btnDialogOk = (TextView) exitDialog.findViewById(R.id.btnDialogOk);
					btnDialogCancel = (TextView) exitDialog.findViewById(R.id.btnDialogCancel);
					btnDialogOk.setOnClickListener(closeOrderClick);
					btnDialogCancel.setOnClickListener(closeOrderClick);
				 
			}
		};
		
		// 确定或取消
		private OnClickListener closeOrderClick = new OnClickListener() {

			// Cancel only hides the dialog; OK keeps it open until the logout request comes back
			// with rt "1".
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.btnDialogCancel:
					exitDialog.dismiss();
					break;
				case R.id.btnDialogOk:
					isGoHome();
					break;
				default:
					break;
				}
			}
		};
  		
  	
  		 //获取到的图片的真实路径
  	    public String getRealPathFromURI(Uri contentUri) {
  	        // Maps a content URI from the picker to a filesystem path through the MediaStore DATA
  	        // column.
  	        String[] proj = { MediaStore.Images.Media.DATA };
  	        // managedQuery ties the cursor's life to the activity, so it is not closed here.
  	        Cursor cursor = getActivity().managedQuery(contentUri, proj, null, null, null);
  	        if (cursor == null) {
  	            return null;
  	        }
  	        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
  	        // Gives null when the DATA column is absent or the query matched no row; the caller
  	        // then skips cropping.
  	        if (column_index < 0 || !cursor.moveToFirst()) {
  	            return null;
  	        }
  	        String path = cursor.getString(column_index);
  	        return path;
  	    }
  	    
  	   //裁剪图片
  	    public void cropPhoto(String uri) {
  	    	
	    	    // uri is a plain file path here, not a URI string; it comes from savaPath.
	    	    File temp=new File(uri);
	    	    
	    	    // The crop file takes the source's extension, for example a source ending ".jpg"
	    	    // gives a crop path ending ".jpg".
	    	    cropPath=getCropSavePath(uri);
	    	    Log.i("avatar", "设置裁剪后的缩略图路径："+cropPath);
	    	    
	    	    // Asks the system crop activity for a square 300x300 result; the answer comes back
	    	    // under PICTRUE_CROP.
	    	    Intent intent = new Intent("com.android.camera.action.CROP");
				intent.setDataAndType(Uri.fromFile(temp), "image/*");
				intent.putExtra("crop", "true");
				intent.putExtra("aspectX", 1);// 剪切的宽高比为1：1
				intent.putExtra("aspectY", 1);
				intent.putExtra("outputX", 300);// 保存图片的宽和高
				intent.putExtra("outputY", 300);
				intent.putExtra("return-data", true);
				// The crop output goes to cropPath, which onActivityResult later uploads and
				// displays.
				intent.putExtra("output", Uri.fromFile(new File(cropPath)));//保存路径   
				
				startActivityForResult(intent, PICTRUE_CROP);
			}

  	    /**
  	     * Uploads the cropped file as a multipart POST, with driver_id as a body field and the
  	     * image in a part named "0" typed image/jpeg.
  	     */
  	    private void infoSubmit(String Path) {
			String url = "http://www.app-server.example/index.php/Mtserver/Index/upload_avatar";
			RequestParams params = new RequestParams();
			params.addBodyParameter("driver_id", InfoEntity
					.getInfoEntity(getActivity()).getUserID());
			params.addBodyParameter("0", new File(Path), "image/jpeg");
			http.send(HttpRequest.HttpMethod.POST, url, params,
					new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException arg0, String arg1) {
							cToast.toastShow(getActivity(), "网络异常");
							Log.i("avatar", "网络异常HttpException" + arg0);
							Log.i("avatar", "网络异常" + arg1);
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							Log.e("account", "提交返回的数据" + arg0.result);
							JSONObject jsonObject;
							try {
								jsonObject = new JSONObject(arg0.result);
								// Only rt "1" counts as success; any other value shows the network
								// error toast, and a malformed body is only logged.
								String rtString = jsonObject.getString("rt");
								Log.i("avatar", "rt----" + rtString);
								if (rtString.equals("1")) {
									Log.e("account", "上传成功");
									loder.displayImage(
											"file://" + cropPath, accountDetailHead,
											options);
							} else {
								Log.e("account", "上传失败");
								cToast.toastShow(getActivity(), "网络异常");
							}
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}
				});
	}
  	
  	@Override
			public void onSaveInstanceState(Bundle outState) {
				//将savaPath 传出
				outState.putString("savaPath", savaPath);
				// Keys must match the ones read in onCreateView, or a recreated fragment loses the
				// pending paths.
				outState.putString("cropPath", cropPath);
				super.onSaveInstanceState(outState);
			}
  	
	  @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Album and crop results are judged only by non-null data; only the camera result
			// checks resultCode, so a cancelled camera shot is not cropped.
			switch (requestCode) {
			case ALBUM:
				if (data != null) {
					Uri uri = data.getData();
					Log.i("avatar", "从相册返回的数据:"+uri);
					// savaPath is overwritten with the album file's path, so the crop always reads
					// from savaPath whichever source was used.
					savaPath=getRealPathFromURI(uri);
					Log.i("avatar", "对应uri 的真实路径"+savaPath);
					if (savaPath != null) {
						cropPhoto(savaPath);
					}
				}
				break;

			case TAKE_PICTURE:
				if (resultCode == Activity.RESULT_OK) {
					cropPhoto(savaPath);
				}
				break;

			case PICTRUE_CROP:
				// The cropped image is shown at once and uploaded at the same time; the upload
				// callback shows it again when rt is "1".
				if (data != null) {
					
						infoSubmit(cropPath);
						Log.e("account", "裁剪后返回的数据" + cropPath);
						loder.displayImage(
							"file://" + cropPath, accountDetailHead,
							options);
			}
			break;

		default:
			break;
		}
	}
	  
	   // 裁剪后图片的保存路径
			private String getCropSavePath(String path) {
				// The path must contain a dot, because lastIndexOf returns -1 otherwise and
				// substring(-1) throws.
				String str=new String(path);
				// Both the crop and camera folders are created on demand under the external
				// storage root with mkdirs.
				String savapath = Environment.getExternalStorageDirectory()
						.toString()+ "/LoosRun/Crop/";
				File out = new File(savapath);
				if (!out.exists()) {
					out.mkdirs();
			}
				// For a source ending "/IMG_5.png" and a current time of 1000 ms, the crop file
				// becomes "1000.png" inside the Crop folder.
				File out1 = new File(savapath,System.currentTimeMillis()+str.substring(str.lastIndexOf(".")));
				return out1.toString();
		}
	   // 拍照路径
			private String getCameraSavePath() {
				String path = Environment.getExternalStorageDirectory()
						.toString() + "/LoosRun/Camera/";
				File out = new File(path);
				if (!out.exists()) {
					out.mkdirs();
			}
			// The camera file is always named with the current millisecond time plus ".jpg".
			File out1 = new File(path, System.currentTimeMillis() + ".jpg");
			return out1.toString();
	}
	  
	  // 添加图片
			@SuppressWarnings("deprecation")
			private void showUploadPicPopu() {

			// Builds a new full-screen popup on each avatar tap; the listeners of the three option
			// rows are rebound to the new views each time.
			ll_popuUpload = (RelativeLayout) LayoutInflater.from(
		getActivity()).inflate(R.layout.popu_upload_pic, null);
			
			popupUpload = new PopupWindow(getActivity());
			popupUpload.setContentView(ll_popuUpload);
			popupUpload.setWidth(LayoutParams.FILL_PARENT);
			popupUpload.setHeight(LayoutParams.FILL_PARENT);
			// A non-null background drawable is what lets PopupWindow react to outside touches and
			// the back key.
			popupUpload.setBackgroundDrawable(new BitmapDrawable());
			popupUpload.setOutsideTouchable(true);
			popupUpload.setFocusable(true);
			// Anchored at 0,0 with no gravity over the whole window; the option rows' placement
			// comes from the popup layout.
			popupUpload.showAtLocation(ll_popuUpload, Gravity.NO_GRAVITY, 0, 0);
			popupUpload.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				}
			});

			// A touch reaching the popup root dismisses it and drops the reference; returning
			// false lets the event keep propagating.
			ll_popuUpload.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
			popupUpload.dismiss();
			popupUpload = null;
			return false;
			}
			});

			rl_takepic = (RelativeLayout) ll_popuUpload.findViewById(R.id.rl_takepic);
			rl_album = (RelativeLayout) ll_popuUpload.findViewById(R.id.rl_album);
			rl_cancel = (RelativeLayout) ll_popuUpload.findViewById(R.id.rl_cancel);
			rl_takepic.setOnClickListener(pageClickListener);
			rl_album.setOnClickListener(pageClickListener);
			rl_cancel.setOnClickListener(pageClickListener);
			}


			
		/**
		 * Sets the host window's alpha, which ranges from 0.0 (transparent) to 1.0 (opaque).
		 */
		public void backgroundAlpha(float newAlpha) {
		WindowManager.LayoutParams lp = getActivity().getWindow()
		.getAttributes();
		lp.alpha = newAlpha;
		getActivity().getWindow().setAttributes(lp);
		}


	
	/**
	 * Fills the name and phone views from local storage only; the server profile is fetched
	 * separately by get_userinfo.
	 */
	private void checkIsLogin() {
			getUser();
	}
	/**
	 * Repeats a login with the stored phone and password to read profile fields; the response's
	 * "data" is a JSON string that is parsed a second time.
	 */
	private void get_userinfo() {
		String url ="http://www.app-server.example/index.php/Mtserver/Index/login";
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("phone", infoEntity.getUserPhone()));
		params.add(new BasicNameValuePair("password", infoEntity.getUserPassword()));
		NetworkUtils.startListRequest(new Handler(), params, url, new StringCallback() {
			@Override
			public void onResult(String paramString) {
				Log.e("account", "头像返回的数据-----------"+paramString);
				if (paramString == null) {
					cToast.toastShow(getActivity(), "网络异常");
				} else {
					try {
						JSONObject json = new JSONObject(paramString);
						// getString throws when a key is missing, so a response without "error" or
						// "data" drops into the catch and leaves every view unchanged.
						String signStauts = json.getString("rt");
						String userIDData = json.getString("data");
						String error = json.getString("error");
						if (signStauts.equals("1")) {
							JSONObject subJson = new JSONObject(userIDData);
							String driverid = subJson.getString("driverid");
							String name = subJson.getString("name");
							String service_icon = subJson.getString("service_icon");
							String driver_service = subJson.getString("driver_service");
							String item = subJson.getString("item");
							String avatar =subJson.getString("avatar");
							loder.displayImage(service_icon, business_img,
									options);
							business_tv.setText(item);
							// An empty avatar string falls back to the bundled placeholder
							// picture, as does any rt other than "1".
							if (avatar!=null&&!"".equals(avatar)) {
							loder.displayImage(avatar, accountDetailHead,
									options);
							}else{
								accountDetailHead.setImageResource(R.drawable.no_head_pic);
							}
						    Log.e("account", "头像返回的数据------"+avatar);
						} else {
							accountDetailHead.setImageResource(R.drawable.no_head_pic);
						}
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
				}
			}
		});
	}
	// 获取用户信息
	private void getUser() {
		userName = infoEntity.getUserName();
		phoneNum = infoEntity.getUserPhone();
		account_nick_tv.setText(userName);
		account_phone_tv.setText(phoneNum);
	}
	
	/**
	 * Wipes the stored session: strings become empty, the order count and current order ID become
	 * 0, the page number is reset to 1, and then the sign-in screen is opened.
	 */
	public void clearEntity() {
		infoEntity.setIsLogin(false);
		infoEntity.setUserHeadImageUrl("");
		infoEntity.setUserID("");
		infoEntity.setUserName("");
		infoEntity.setUserPassword("");
		infoEntity.setUserPhone("");
		infoEntity.setUserServerArea("");
		infoEntity.setUserSex("");
		infoEntity.setOrderCount(0);
		infoEntity.setNowScareOrderID(0);
		infoEntity.setScarePageNumber(1);
		judgeWhether();
	}
	
	/**
	 * Starts SignInActivity and finishes the host activity, so the back key cannot return to the
	 * logged-out screen.
	 */
	public void judgeWhether() {
		Intent userSIntent = new Intent();
		userSIntent.setClass(getActivity(), SignInActivity.class);
		startActivity(userSIntent);
		getActivity().finish();
	}
	
	// 账户退出
		private void isGoHome() {
			// Tells the server to log out this driver; only after rt "1" is the local session
			// cleared.
			String goHomeUrl = "http://www.app-server.example/index.php/Mtserver/Index/logout";
			List<BasicNameValuePair> goHomeParams = new ArrayList<BasicNameValuePair>();
			goHomeParams.add(new BasicNameValuePair("driverid", infoEntity
					.getUserID()));
			NetworkUtils.startListRequest(new Handler(), goHomeParams, goHomeUrl,
					new StringCallback() {
						@Override
						public void onResult(String paramString) {
							if (paramString == null) {
								cToast.toastShow(getActivity(), "网络异常");
							} else {
								try {
									JSONObject goHomeJson = new JSONObject(paramString);
									Log.e("退出登录", "" + goHomeJson);
									String scareOrderStauts = goHomeJson
											.getString("rt");
									if (scareOrderStauts.equals("1")) {
										exitDialog.dismiss();
										clearEntity();
									} else if (scareOrderStauts.equals("0")) {
										cToast.toastShow(getActivity(),
												"退出失败 ， 请重试！");
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					});
		}
		
	// 版本更新

	ProgressDialog m_progressDlg;
	/**
	 * Static fields keep their values across all instances of this fragment; setDefaultVersion
	 * puts the code at -1 and marks no update available.
	 */
	private static int m_newVerCode = 0;
	private static String m_newVerName;
	private static String m_appNameStr;
	/**
	 * Set to true only after a successful version response; the AsyncTask reads it to decide
	 * whether to compare version codes.
	 */
	private static boolean isOkUpdate = false;
	Handler m_mainHandler;
	private String updateUrl;

	private void setDefaultVersion() {
		m_newVerName = "";
		m_newVerCode = -1;
		updateUrl = "";
		isOkUpdate = false;
	}

	/**
	 * Shows the installed and new version names; choosing update starts downFile with the URL from
	 * the version response.
	 */
	private void doNewVersionUpdate() {
		int verCode = AppUtils.getVersionCode(getActivity());
		String verName = AppUtils.getVersionName(getActivity());
		String str = "当前版本：" + verName + " ,发现新版本：" + m_newVerName + " ,是否更新？";
		Dialog dialog = new AlertDialog.Builder(getActivity()).setTitle("软件更新")
				.setMessage(str)
				// 设置内容
				.setPositiveButton("更新",// 设置确定按钮
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								m_progressDlg.setTitle("正在下载");
								m_progressDlg.setMessage("请稍候...");
								downFile(updateUrl);
							}
						})
				.setNegativeButton("暂不更新",// 设置取消按钮
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// 关闭对话框
								dialog.cancel();
							}
						}).create();// 创建
		// 显示对话框
		dialog.show();
	}

	/**
	 * Shown whenever the comparison does not find a newer code, including when the version request
	 * failed or returned rt "0".
	 */
	private void notNewVersionDlgShow() {
		int verCode = AppUtils.getVersionCode(getActivity());
		String verName = AppUtils.getVersionName(getActivity());
		String str = "当前版本:" + verName + ",已是最新版,无需更新!";
		Dialog dialog = new AlertDialog.Builder(getActivity()).setTitle("软件更新")
				.setMessage(str)
				// 设置内容
				.setPositiveButton("确定",// 设置确定按钮
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						}).create();// 创建
		// 显示对话框
		dialog.show();
	}

	/**
	 * The download runs on a plain thread so the blocking HTTP read stays off the main thread; the
	 * progress dialog is shown first.
	 */
	private void downFile(final String url) {
		m_progressDlg.show();
		new Thread() {
			public void run() {
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(url);
				HttpResponse response;
				try {
					response = client.execute(get);
					HttpEntity entity = response.getEntity();
					// getContentLength returns -1 when the size is unknown; the progress bar is
					// then not advanced.
					long length = entity.getContentLength();
					m_progressDlg.setMax((int) length);
					InputStream is = entity.getContent();
					FileOutputStream fileOutputStream = null;
					File file = null;
					if (is != null) {
						file = new File(
								Environment.getExternalStorageDirectory(),
								m_appNameStr + ".apk");
						fileOutputStream = new FileOutputStream(file);
						// Reads in 1024-byte chunks, so a 2,048,000-byte APK takes 2000 reads,
						// with the progress raised by each chunk's size.
						byte[] buf = new byte[1024];
						int ch = 0;
						int count = 0;
						while ((ch = is.read(buf)) != -1) {
							fileOutputStream.write(buf, 0, ch);
							count += ch;
							if (length > 0) {
								m_progressDlg.setProgress(count);
							}
						}
					}

					fileOutputStream.flush();
					if (fileOutputStream != null) {
						fileOutputStream.close();
					}
					// The progress dialog is cancelled on success and in both catch branches, so
					// it does not stay on screen after a failure.
					m_progressDlg.cancel();

					// Called from the worker thread with the APK written to the external storage
					// root under the app name.
					installApk(file);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
					m_progressDlg.cancel();
				} catch (IOException e) {
					e.printStackTrace();
					m_progressDlg.cancel();
				}
			};
		}.start();
	}

	/**
	 * An ACTION_VIEW intent with the package-archive MIME type passes the downloaded file to the
	 * system installer.
	 */
	protected void installApk(File file) {

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	/**
	 * Fetches the latest version data for this driver, then runs the comparison task whatever the
	 * outcome except a null response.
	 */
	private void getUpdateInfo() {
		String url = "http://www.app-server.example/index.php/Mtserver/Index/get_latest_version";
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("driverid", infoEntity.getUserID()));
		// The handler is bound to the main looper explicitly, so the result can start an AsyncTask
		// and show dialogs.
		NetworkUtils.startListRequest(new Handler(Looper.getMainLooper()), params, url, new StringCallback() {
			@Override
			public void onResult(String paramString) {
				if (paramString == null) {
					cToast.toastShow(getActivity(), "网络异常");
				} else {
					try {
						JSONObject json = new JSONObject(paramString);
						String scareOrderStauts = json.getString("rt");
						if (scareOrderStauts.equals("1")) {
							JSONObject contentObject = json
									.getJSONObject("data");

							// versionCode is read as an int and compared with the installed code;
							// versionName is used only for display.
							m_newVerCode = contentObject.getInt("versionCode");
							m_newVerName = contentObject
									.getString("versionName");
							updateUrl = contentObject.getString("app_url");

							isOkUpdate = true;
						} else if (scareOrderStauts.equals("0")) {
							isOkUpdate = false;
						}
					} catch (JSONException e) {
						e.printStackTrace();
						// A parse error resets the version fields to defaults, so the task that
						// follows shows the "already latest" dialog.
						setDefaultVersion();
					}
					checkNewestVersionAsyncTask aring = new checkNewestVersionAsyncTask();
					aring.execute();
					}
			}
		});
	}

	/**
	 * Decides between the two update dialogs; the comparison runs in doInBackground and the dialog
	 * is shown in onPostExecute on the main thread.
	 */
	class checkNewestVersionAsyncTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Void... params) {

			Boolean b = false;
			if (isOkUpdate) {
				int verCode = AppUtils.getVersionCode(getActivity());
				// A strictly greater server code means a newer version: with 12 from the server
				// against 11 installed the result is true, while 11 against 11 gives false.
				if (m_newVerCode > verCode) {
					b = true;
				} else {
					b = false;
				}

			}
			return b;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// true leads to the offer-to-update dialog, and false to the "already latest" dialog.
			if (result) {
				doNewVersionUpdate();
			} else {
				notNewVersionDlgShow();
			}
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
