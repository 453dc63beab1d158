/*
 * Runs the account screen: a pull-to-zoom list whose header shows the avatar, nickname and
 * counters, whose footer holds the logout entry, and whose rows come from UserInfoAdapter.
 * onCreateView restores the photo paths, builds the list, sets up loaders and dialogs, posts a
 * user_center request and fills the header from UserInfoPrefs. onResume redraws the avatar and
 * posts the request again. An avatar change runs as a chain through onActivityResult: an album
 * pick or camera shot, then the system crop activity writing to cropPath, then a multipart upload
 * plus a local preview. Logout and update dialogs hand their buttons to listener classes that
 * receive this fragment, and the update-check fields are static, so every instance shares them.
 */
package com.quavarix.soutantivy.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavarix.pulltozoomlistview.view.PullToZoomListView;
import com.quavarix.soutantivy.R;
import com.quavarix.soutantivy.SignInActivity;
import com.quavarix.soutantivy.adapter.UserInfoAdapter;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.net.NetworkUtils;
import com.quavarix.soutantivy.utils.AppUtils;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.utils.DisplayUtils;
import com.quavarix.soutantivy.utils.ImageOptionsUtils;
import com.quavarix.soutantivy.view.CircleImageView;
import com.quavarix.soutantivy.view.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class AccountFragment extends Fragment {
	ToastHelper loadingView;

	// 相册选择图片标识码
	private static final int REQUEST_ALBUM = 1;
	// 相机拍照标识码
	private static final int REQUEST_CAMERA = 2;
	// 裁剪图片标识码
	private static final int REQUEST_CROP = 3;

	// 拍照路径
	String savePath;
	/**
	 * Output file for the crop activity. cropImage sets it before launch, it is saved and restored
	 * with savePath, and the REQUEST_CROP branch reads it for both upload and preview.
	 */
	String cropPath;
	ImageLoader imageLoader;
	// 图片显示设置
	DisplayImageOptions displayOptions;
	TextView titleView;
	TextView subtitleView;

	// 退出登录提示框
	public Dialog alertDialog;
	TextView dialogContentView;
	private TextView dialogTitleView;
	private TextView dialogOkButton;
	private TextView dialogCancelButton;

	private TextView summaryView;
	TextView singularNumView;
	TextView purseNumView;
	private LinearLayout pursePanel, singularPanel;
	private ImageView messageIconView;

	private String avatarFileName;
	PopupWindow popupWindow;
	// 阴影部分布局
	private RelativeLayout popupLayout;
	// 拍照布局
	private RelativeLayout takePhotoLayout;
	// 相册布局
	private RelativeLayout albumLayout;
	// 取消布局
	private RelativeLayout cancelLayout;
	// 会员标识
	TextView memberTextView;
	/**
	 * Snapshot of the user id taken once in initData; the requests in this class read the id from
	 * userManager at send time instead.
	 */
	String cachedDriverId; // 司机ID
	private Dialog loadingDialog;
	public Dialog infoDialog;

	// 请求框实例
	private HttpUtils uploadHttp = new HttpUtils();
	private HttpUtils userInfoHttp = new HttpUtils();

	// 基础选项单击事件
	View.OnClickListener onAccountClickListener = new AvatarPickClickListener(this);
	/**
	 * Attached to the message icon, the member label and both counter panels of the header.
	 */
	private View.OnClickListener onHeaderClickListener = new ShortcutClickListener(this);
	/**
	 * Attached to the footer's exit row.
	 */
	private View.OnClickListener onLogoutClickListener = new LogoutDialogOpener(this);
	View.OnClickListener onMenuClickListener = new LogoutDialogButtonListener(this);

	String currentTag;
	// 更新--最新版本名
	static String latestVersionName;
	// 更新--最新版本号
	static int latestVersionCode;
	// 更新--客户端应用名
	static String appName;
	// 检查是否更新
	static boolean updateChecked = false;
	// 请求UI操作者
	Handler uiHandler;
	// 下载更新进度条
	ProgressDialog progressDialog;
	CircleImageView avatarView;
	ImageView loginStateView;
	private TextView nickNameView;
	int pageIndex;
	float touchStartX, touchStartY, touchOffset;
	private String userNickname, userDriverNo, userRealName, userHeadUrl;
	UserInfoPrefs userManager;
	private PullToZoomListView userListView;
	private View rootView;
	private UserInfoAdapter userAdapter;
	private List<String> placeholderItems;
	private LinearLayout exitLoginLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Keys must match onSaveInstanceState. Without this, a camera or crop result delivered to
		// a recreated fragment would find savePath or cropPath null.
		if (savedInstanceState != null) {
			savePath = savedInstanceState.getString("savaPath");
			cropPath = savedInstanceState.getString("cropPath");
		}

		// Inflated without a parent, so the root's layout attributes are not resolved against the
		// container.
		rootView = inflater.inflate(R.layout.layout_index_account_fragment2,null);
		getActivity().getWindow().setBackgroundDrawable(null);
		loadingView = new ToastHelper(getActivity());
		userManager = UserInfoPrefs.getInstance(getActivity());
		// Order matters: userManager must exist before initData, and refreshUserInfo needs
		// nickNameView and avatarView from createHeaderView and the imageLoader from initData.
		setupUserList(createPlaceholderList());
		initData();
		loadUserInfo();
		refreshUserInfo();
		return rootView;
	}

	/**
	 * Header content comes first, then the footer, then the adapter; a ListView on older platforms
	 * throws if a footer is added after setAdapter.
	 */
	private void setupUserList(List<String> items) {
		userListView = (PullToZoomListView) rootView.findViewById(R.id.user_list);
		View headerView = createHeaderView();
		addFooterView();
		bindUserAdapter(items, headerView);
	}

	private void initData() {
		loadingView = new ToastHelper(getActivity());
		loadingDialog = DialogUtils.createLoadingDialog(getActivity(), "");
		imageLoader = ImageLoader.getInstance();
		displayOptions = ImageOptionsUtils.getDisplayOptions();
		cachedDriverId = userManager.getUserId();
		// Bound to the Looper of the thread running onCreateView, which is the main thread, so
		// anything posted through it runs on the UI.
		uiHandler = new Handler();
		// A horizontal, determinate bar lets a download report a percentage; downloadApk is what
		// shows it.
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setIndeterminate(false);
		// Stored in a static field, so it outlives this fragment and is overwritten by each new
		// instance.
		appName = getActivity().getResources().getString(R.string.app_name);
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i("", "onresume--------");
		// 下载图片
		imageLoader.displayImage(userManager.getUserHeadImageUrl(), avatarView,
				displayOptions);
		// On first display this follows onCreateView's own call, so user_center is requested
		// twice; later resumes request it once.
		loadUserInfo();
	}

	private View createHeaderView() {
		userListView.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
		userListView.getHeaderView().setImageResource(R.drawable.story_member_center_bg);
		WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		// The header image spans the full display width in pixels, with a height of 200dp
		// converted to pixels.
		int widthPixels = windowManager.getDefaultDisplay().getWidth();
		userListView.setHeaderSize(widthPixels, DisplayUtils.dpToPx(getActivity(), 200.0F));
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// Profile content is placed inside the list's header container, and applyHeaderSize runs
		// after that addView.
		View view = inflater.inflate(R.layout.activity_listhederlayout_userinfo, null);
		userListView.getHeaderContainer().addView(view);
		userListView.applyHeaderSize();
		// 初始化控件
		avatarView = (CircleImageView) view.findViewById(R.id.accountDetailHead);
		avatarView.setOnClickListener(onAccountClickListener);
		nickNameView = (TextView) view.findViewById(R.id.account_nick_tv);
		nickNameView.setOnClickListener(onAccountClickListener);
		messageIconView = (ImageView) view.findViewById(R.id.title_reght_img);
		messageIconView.setOnClickListener(onHeaderClickListener);
		loginStateView = (ImageView) view.findViewById(R.id.img_v);
		memberTextView = (TextView) view.findViewById(R.id.account_member_tv);
		memberTextView.setOnClickListener(onHeaderClickListener);
		purseNumView = (TextView) view.findViewById(R.id.my_purse_num_tv);
		singularNumView = (TextView) view.findViewById(R.id.my_singular_num_tv);
		singularPanel = (LinearLayout) view.findViewById(R.id.my_singular);
		singularPanel.setOnClickListener(onHeaderClickListener);
		pursePanel = (LinearLayout) view.findViewById(R.id.purse_and_singular);
		pursePanel.setOnClickListener(onHeaderClickListener);
		// The touch and item listeners receive this fragment so they can read and update its
		// fields.
		userListView.setOnTouchListener(new TouchSwipeListener(this)); // 监听下拉滚屏
		userListView.setOnItemClickListener(new MenuItemClickListener(this));
		return view;
	}


	private void addFooterView() {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View view = inflater.inflate(R.layout.activity_listfootlayout_userinfo, null);
		userListView.addFooterView(view);
		exitLoginLayout = (LinearLayout) view.findViewById(R.id.exit_login_person_ll);
		exitLoginLayout.setOnClickListener(onLogoutClickListener);
	}

	private void bindUserAdapter(List<String> list, View headerView) {
		userAdapter = new UserInfoAdapter(list,
				R.layout.userinfo_list_item_view, getActivity()
						.getLayoutInflater(), getActivity());
		userListView.setAdapter(userAdapter);
	}

	/**
	 * Five empty strings go to UserInfoAdapter; no row text comes from this list.
	 */
	private List<String> createPlaceholderList() {
		placeholderItems = new ArrayList<>();
		placeholderItems.add("");
		placeholderItems.add("");
		placeholderItems.add("");
		placeholderItems.add("");
		placeholderItems.add("");
		return placeholderItems;
	}

	// 加载用户信息
	private void loadUserInfo() {
		// POSTs driver_id, read from UserInfoPrefs at send time, to the user_center endpoint;
		// MemberInfoCallback receives the reply along with this fragment.
		String url = AppConfig.INDEX_URL + "user_center";
		RequestParams params = new RequestParams();
		params.addBodyParameter("driver_id", userManager.getUserId());
		userInfoHttp.send(HttpRequest.HttpMethod.POST, url,
				params, new MemberInfoCallback(this));
	}

	/**
	 * Looks up the MediaStore DATA column for a content Uri and returns its file path. It returns
	 * null when no cursor comes back, the column is absent or the cursor has no row, and
	 * onActivityResult then skips cropping. managedQuery leaves the cursor to the activity's
	 * lifecycle, so it is not closed here.
	 */
	public String getImagePath(Uri uri) {
		String[] projection = { MediaStore.Images.Media.DATA };
		Cursor cursor = getActivity().managedQuery(uri, projection, null, null, null);
		if (cursor == null) {
			return null;
		}
		int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
		if (column_index < 0 || !cursor.moveToFirst()) {
			return null;
		}
		return cursor.getString(column_index);
	}

	// 裁剪图片
	public void cropImage(String url) {
		// Launches the system crop action on the file, asking for a 1:1 area scaled to 300x300
		// pixels.
		File localFile = new File(url);
		// cropPath must be set before startActivityForResult, because the REQUEST_CROP branch
		// reads it when the result comes back.
		cropPath = createCropFile(url);
		Log.i("", "设置裁剪后的缩略图路径：" + cropPath);
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.fromFile(localFile),
				"image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		// The bitmap is also requested in the result Intent, but the REQUEST_CROP branch only
		// checks that Intent for null and reads the image from the EXTRA_OUTPUT file.
		intent.putExtra("return-data", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cropPath)));
		startActivityForResult(intent, REQUEST_CROP);
	}

	// 上传头像
	private void uploadAvatar(String cropUrl) {
		// Multipart POST to upload_avatar carrying driver_id and the cropped file;
		// AvatarUploadCallback handles the reply.
		String url = AppConfig.INDEX_URL + "upload_avatar";
		RequestParams params = new RequestParams();
		params.addBodyParameter("driver_id", UserInfoPrefs.getInstance(getActivity()).getUserId());
		// Part name 0 and type image/jpeg are sent whatever the file's extension, even when the
		// crop kept a .png suffix.
		params.addBodyParameter("0", new File(cropUrl),
				"image/jpeg"); // 上传文件
		uploadHttp.send(HttpRequest.HttpMethod.POST, url, params,
				new AvatarUploadCallback(this));
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Written under the same keys that onCreateView reads back.
		outState.putString("savaPath", savePath);
		outState.putString("cropPath", cropPath);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 相册选择完成
		switch (requestCode) {
		// Checks only for returned data, not resultCode; the chosen image's path becomes savePath
		// and goes on to cropping.
		case REQUEST_ALBUM:
			if (data != null) {
				Uri uri = data.getData();
				Log.i("", "从相册返回的数据:" + uri);
				savePath = getImagePath(uri);
				Log.i("", "" + savePath);
				if (savePath != null) {
					cropImage(savePath);
				}
			}
			break;
		// 相机拍照完成
		case REQUEST_CAMERA:
			// The camera result carries no path here, so cropping uses savePath, which must
			// already hold the file the camera was told to write.
			if (resultCode == Activity.RESULT_OK) {
				cropImage(savePath);
			}
			break;
		// 裁剪完成
		case REQUEST_CROP:
			// Non-null data counts as a finished crop; the upload and the preview both read the
			// file at cropPath.
			if (data != null) {
				// 上传头像
				uploadAvatar(cropPath);
				// 显示图片
				imageLoader.displayImage("file://" + cropPath, avatarView,
						displayOptions);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Builds <external storage>/LoosRun/Crop/<millis><extension>, making the folder if it is
	 * absent. The extension is everything from the last dot, so /sdcard/a.jpg at 1000 ms gives
	 * .../Crop/1000.jpg. A path with no dot makes lastIndexOf return -1, and substring then throws
	 * StringIndexOutOfBoundsException.
	 */
	private String createCropFile(String cropImageUri) {
		String url = new String(cropImageUri);
		String uriDirectory = Environment.getExternalStorageDirectory()
				.toString() + "/LoosRun/Crop/";
		File folder = new File(uriDirectory);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		// 拼接裁剪保存路径
		File cropFile = new File(uriDirectory, System.currentTimeMillis()
				+ url.substring(url.lastIndexOf(".")));
		return cropFile.toString();
	}

	/**
	 * Uses the same naming scheme under LoosRun/Camera with a fixed .jpg suffix; it only returns
	 * the path and creates no file.
	 */
	final String createCameraFile() {
		String uriDirectory = Environment.getExternalStorageDirectory()
				.toString() + "/LoosRun/Camera/";
		File folder = new File(uriDirectory);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		File imageFile = new File(uriDirectory, System.currentTimeMillis()
				+ ".jpg");
		return imageFile.toString();
	}

	/**
	 * Inflates a new full-screen popup on each call and dims the activity behind it before showing
	 * it.
	 */
	private void showAvatarPopup() {
		popupLayout = (RelativeLayout) LayoutInflater.from(getActivity())
				.inflate(R.layout.popu_upload_pic, null);
		popupWindow = new PopupWindow(getActivity());
		popupWindow.setContentView(popupLayout);
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// A non-null background lets outside touches and the back key dismiss a PopupWindow on
		// older platforms.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// 设置窗口动画
		popupWindow.setAnimationStyle(R.style.PopuAnimation);
		// 设置WIndow弹出位置
		setWindowAlpha(0.6f);
		// Anchored to its own content at 0,0; with MATCH_PARENT size it covers the whole window.
		popupWindow.showAtLocation(popupLayout, Gravity.NO_GRAVITY, 0, 0);
		// 设置关闭时的事件，一般有接口回调时作用
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
		// 设置Popuwindow响应事件
		popupLayout.setOnTouchListener(new PopupTouchListener2(this));
		takePhotoLayout = (RelativeLayout) popupLayout
				.findViewById(R.id.rl_takepic);
		albumLayout = (RelativeLayout) popupLayout.findViewById(R.id.rl_album);
		cancelLayout = (RelativeLayout) popupLayout
				.findViewById(R.id.rl_cancel);
		takePhotoLayout.setOnClickListener(onAccountClickListener);
		albumLayout.setOnClickListener(onAccountClickListener);
		cancelLayout.setOnClickListener(onAccountClickListener);
	}

	// 设置添加屏幕的背景透明度
	public void setWindowAlpha(float alpha) {
		// Sets the alpha of the entire activity window and adds FLAG_DIM_BEHIND. This method never
		// clears the flag, so returning to normal takes another call, for example with 1f.
		WindowManager.LayoutParams windowManagerLayoutParams = getActivity().getWindow().getAttributes();
		windowManagerLayoutParams.alpha = alpha;
		getActivity().getWindow().setAttributes(windowManagerLayoutParams);
		getActivity().getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	// 刷新个人信息
	private void refreshUserInfo() {
		// 登录状态的处理方法
		fillUserInfo();

	}

	// 填充用户信息到界面
	private void fillUserInfo() {
		// 从SharePreference中获取用户的信息
		userNickname = userManager.getUserName();
		// Profile values here come only from UserInfoPrefs, not from the user_center response.
		userDriverNo = userManager.getUserPhone();
		userRealName = userManager.getServiceName();
		userHeadUrl = userManager.getUserHeadImageUrl();
		nickNameView.setText(userNickname);
		// A null or empty head URL falls back to the no_head_pic drawable instead of asking
		// ImageLoader.
		if (userHeadUrl != null && !"".equals(userHeadUrl)) {
			imageLoader.displayImage(userHeadUrl, avatarView, displayOptions);
		} else {
			avatarView.setImageResource(R.drawable.no_head_pic);
		}

	}

	/**
	 * Wipes the stored login flag, identity, profile and order counters, resetting
	 * setScarePageNumber to 1 and the other counters to 0, then leaves for sign-in.
	 */
	public void clearUserData() {
		userManager.setLogin(false);
		userManager.setUserHeadImageUrl("");
		userManager.setUserId("");
		userManager.setUserName("");
		userManager.setUserPassword("");
		userManager.setUserPhone("");
		userManager.setUserServerArea("");
		userManager.setUserSex("");
		userManager.setOrderCount(0);
		userManager.setNowScareOrderId(0);
		userManager.setScarePageNumber(1);
		userManager.setServiceName("");
		userManager.setUserHeadImageUrl("");
		gotoSignIn();
	}

	// 跳转到登录界面
	public void gotoSignIn() {
		// The activity is finished after SignInActivity starts, so Back does not return to the
		// cleared account screen.
		Intent gotoSignInIntent = new Intent();
		gotoSignInIntent.setClass(getActivity(), SignInActivity.class);
		startActivity(gotoSignInIntent);
		getActivity().finish();
	}

	/**
	 * The Dialog object is made once and kept, but each call re-inflates its content and binds
	 * fresh button listeners. It is not cancellable, so Back and outside touches leave it open.
	 */
	final void showAlertDialog() {
		if (alertDialog == null)
			alertDialog = new Dialog(getActivity(), R.style.MyDialog);

		LayoutInflater inflater = LayoutInflater.from(getActivity());
		LinearLayout itemView = (LinearLayout) inflater.inflate(
				R.layout.dialog_alert, null);
		alertDialog.getWindow().setContentView(itemView);
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.setCancelable(false);
		alertDialog.show();

		// 文本内容
		dialogContentView = (TextView) alertDialog.findViewById(R.id.tvDialogContent);
		dialogOkButton = (TextView) alertDialog.findViewById(R.id.btnDialogOk);
		dialogCancelButton = (TextView) alertDialog.findViewById(R.id.btnDialogCancel);
		dialogContentView.setText("");
		dialogOkButton.setText("");
		dialogCancelButton.setText("");
		dialogCancelButton.setOnClickListener(new CancelClickListener(this));
		dialogOkButton.setOnClickListener(new DialogOkClickListener(this));
	}

	/**
	 * Sends driverid through NetworkUtils. new Handler() binds to the calling thread's Looper, so
	 * this must run on a thread that has one, such as the UI thread.
	 */
	final void requestLogout() {
		String url = AppConfig.INDEX_URL + "logout";
		List<BasicNameValuePair> map = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair driverPair = new BasicNameValuePair("driverid",
				userManager.getUserId());
		map.add(driverPair);
		NetworkUtils.startListRequest(new Handler(), map, url,
				new LogoutCallback(this));
	}

	/**
	 * After this, VersionCheckTask reports no update: updateChecked false skips the comparison,
	 * and -1 would lose to any installed version code.
	 */
	final void resetUpdateState() {
		latestVersionName = "";
		latestVersionCode = -1;
		currentTag = "";
		updateChecked = false;
	}

	// 显示存在新版本确认框
	private void showUpdateDialog() {
		// The message joins the installed version name with latestVersionName; confirming goes to
		// DownloadConfirmListener.
		AppUtils.getVersionCode(getActivity());
		String message = "" + AppUtils.getVersionName(getActivity())
				+ " ,发现新版本：" + latestVersionName
				+ "";
		new AlertDialog.Builder(getActivity())
				.setTitle("")
				.setMessage(message)
				.setPositiveButton("", new DownloadConfirmListener(this))
				.setNegativeButton("", new DialogCancelListener(this))
				.create().show();
	}

	private void showLatestDialog() {
		AppUtils.getVersionCode(getActivity());
		String message = ""
				+ AppUtils.getVersionName(getActivity()) + ",已是最新版,无需更新!";
		new AlertDialog.Builder(getActivity())
				.setTitle("")
				.setMessage(message)
				.setPositiveButton("", new UpdateCancelListener(this))
				.create().show();
	}

	/**
	 * Decides off the UI thread whether latestVersionCode beats the installed code, then shows the
	 * matching dialog on the UI thread. While updateChecked is false the result is false, so the
	 * already-latest dialog appears without any comparison. Example: latest 12 with installed 10
	 * gives the update dialog; latest 10 with installed 10 gives the latest dialog.
	 */
	class VersionCheckTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Void... params) {
			Boolean hasNew = false;
			if (!updateChecked) {
			} else {
				int currentVersion = AppUtils
						.getVersionCode(getActivity());
				if (latestVersionCode > currentVersion) {
					hasNew = true;
				}
			}
			return hasNew;
		}

		@Override
		protected void onPostExecute(Boolean hasNew) {
			// 检查更新
			if (hasNew) {
				showUpdateDialog();
			} else {
				showLatestDialog();
			}
			super.onPostExecute(hasNew);
		}

		// 预执行
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}

	/**
	 * Shows the progress dialog on the calling thread and leaves the transfer to
	 * ApkDownloadThread, which receives this fragment and the URL.
	 */
	final void downloadApk(String mHttpUrl) {
		// 下载文件
		progressDialog.show();
		ApkDownloadThread downThread = new ApkDownloadThread(this, mHttpUrl);
		downThread.start();
	}

	/**
	 * ACTION_VIEW with the package-archive MIME type asks the system installer to open the file.
	 */
	protected void installApk(File file) {
		Intent intent = new Intent();
		// 执行动作
		intent.setAction(Intent.ACTION_VIEW);
		// 执行的数据类型
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	/**
	 * Unlike requestLogout, this builds its Handler on the main Looper, so the Handler given to
	 * NetworkUtils is tied to the UI thread whichever thread calls this.
	 */
	private void checkLatestVersion() {
		String parseUrl = AppConfig.INDEX_URL + "get_latest_version";
		List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
		BasicNameValuePair paramPair = new BasicNameValuePair("driverid",userManager.getUserId());
		paramList.add(paramPair);
		NetworkUtils.startListRequest(new Handler(Looper.getMainLooper()),
				paramList, parseUrl, new VersionCheckCallback(this));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
}
