/*
 * Runs the driver app's main screen: a bottom bar with three tabs that swap the order,
 * scare-buying and account fragments in one container, plus the startup checks. onCreate binds the
 * nav views and asks the server for the latest version. A signed-in driver then has their info
 * loaded and sees the scare-buying tab; anyone else is routed by checkFirstLaunch to the guide or
 * sign-in screen, which finishes this activity. onCreate also starts the push SDK and registers
 * two broadcast receivers, and onDestroy unregisters both, so the two steps must stay paired.
 * onStop and onRestart refresh the static isAppInBackground flag from the running process list,
 * and a second back press within two seconds sends the user to the home screen.
 */
package com.quavarix.soutantivy;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.ContactsContract.RawContacts;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.igexin.sdk.PushManager;
import com.jauker.widget.BadgeView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.model2.ShowGuidePrefs;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.net.NetworkUtils;
import com.quavarix.soutantivy.order.AccountFragment;
import com.quavarix.soutantivy.order.OrderListFragment;
import com.quavarix.soutantivy.order.ScareBuyingFragment;
import com.quavarix.soutantivy.push.PushReceiver;
import com.quavarix.soutantivy.view.ToastHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class MainActivity extends FragmentActivity implements View.OnClickListener {

	private LocationClient mLocClient;
	private double latitude;
	private double longitude;
	private ImageView orderNavImage;
	private ImageView scareNavImage;
	private ImageView accountNavImage;
	private NotificationManager notificationManager;
	private Notification notification;
	/**
	 * Static, so every MainActivity instance shares the same players; releaseMediaPlayers releases
	 * whichever are set.
	 */
	private static MediaPlayer player;
	/**
	 * Set by speakAlert for the alert sound before the text is spoken.
	 */
	private static MediaPlayer alertPlayer;
	private TextView orderNavText;
	private TextView scareNavText;
	private TextView accountNavText;
	private static final String PUSH_ACTION = "com.igexin.sdk.action.yzNe4lw3J86kwxn1J5PkG3";
	public static final int TAB_HOME = 1;
	/**
	 * Tab ids handled by selectTab's switch; onClick and onActivityResult translate their inputs
	 * into these values.
	 */
	private static final int TAB_ORDER = 1;
	private static final int TAB_SCARE = 2;
	private static final int TAB_ACCOUNT = 3;
	public static final String PHONE_STATE_ACTION = "android.intent.action.PHONE_STATE";
	static int initState = 1;

	TextView badgeLabelText;
	public String pendingMessage;
	ToastHelper toastHelper;
	UserInfoPrefs driverSession;
	TextView subHintText;
	TextView hintText;
	Dialog dialog;
	TextView noticeText;
	BadgeView badgeView;
	private PushReceiver pushReceiver;
	String userName;

	static List<LinkedHashMap<String, String>> cachedItems = new ArrayList<LinkedHashMap<String, String>>();
	static LinkedHashMap<String, String> cachedMap = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		/**
		 * 讯飞语音
		 */
		SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID,force_login=true");
		// Removes the window background drawable, so only the layout itself paints the screen.
		getWindow().setBackgroundDrawable(null);
		// Must be set before checkDriverStatus, because selectTab begins its transaction on this
		// manager.
		fragmentManager = getSupportFragmentManager();
		audioManager = ((AudioManager) getSystemService(AUDIO_SERVICE));

		toastHelper = new ToastHelper(this);

		// Loaded before checkDriverStatus, which reads isLogin from it.
		driverSession = UserInfoPrefs.getInstance(this);
		// Also creates prefs, which checkFirstLaunch reads, and the nav views, which selectTab
		// recolours, so it has to run before checkDriverStatus.
		bindViews();

		checkLatestVersion();

		SharedPreferences sp = getSharedPreferences("test", MODE_PRIVATE);
		String abc = sp.getString("name", "");
		// This may call finish() (sign-in or guide path). The push setup below still runs, and
		// onDestroy() later unregisters both receivers.
		checkDriverStatus();

		/**
		 * 推送
		 */
		PushManager.getInstance().initialize(this.getApplicationContext());
		// The anonymous receiver listens for PUSH_ACTION only, and onDestroy unregisters it.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(PUSH_ACTION);
		registerReceiver(pushBroadcastReceiver, intentFilter);
		// Adds a second receiver for phone-state broadcasts; both receivers are registered even if
		// checkDriverStatus has already called finish().
		registerPushReceiver();

	}

	/**
	 * Each call replaces pushReceiver, so unregisterPushReceiver only reaches the latest instance;
	 * keep the calls one to one.
	 */
	public void registerPushReceiver() {
		Log.i("zz", "registerIt");
		pushReceiver = new PushReceiver();
		IntentFilter filtter = new IntentFilter();
		filtter.addAction(PHONE_STATE_ACTION);
		// Integer.MAX_VALUE is the highest priority, so for ordered broadcasts this receiver is
		// placed first.
		filtter.setPriority(Integer.MAX_VALUE);
		this.registerReceiver(pushReceiver, filtter);
	}

	/**
	 * unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered, so
	 * this must follow registerPushReceiver.
	 */
	public void unregisterPushReceiver() {
		this.unregisterReceiver(pushReceiver);
	}

	String versionName;
	int versionCode;
	private HttpUtils httpUtils = new HttpUtils();
	View.OnClickListener tipClickListener = new PositiveClickListener(this);
	View.OnClickListener navClickListener = new NegativeClickListener(this);

	/**
	 * 从服务器获取最新版本信息
	 * 
	 */
	private void checkLatestVersion() {

		// Sends os_type "1" in the POST body, and VersionCheckCallback handles the reply. onCreate
		// and then onResume both call this, so a fresh launch sends the request twice.
		String getLatestVersionUrl = AppConfig.INDEX_URL + "get_latest_version";
		RequestParams params = new RequestParams();
		params.addBodyParameter("os_type", "1");
		httpUtils.send(HttpRequest.HttpMethod.POST, getLatestVersionUrl,
				params, new VersionCheckCallback(MainActivity.this));
	}

	private void checkDriverStatus() {
		// Logged in: the driver info is fetched in the background while the scare-buying tab is
		// shown at once. Otherwise checkFirstLaunch decides between the guide and sign-in.
		if (driverSession.isLogin()) {
			loadDriverInfo();
			selectTab(TAB_SCARE);
		} else {
			checkFirstLaunch();
		}

	}

	private FragmentManager fragmentManager;
	private OrderListFragment orderFragment;
	private ScareBuyingFragment scareFragment;
	private AccountFragment accountFragment;

	private LinearLayout orderNavLayout;
	private LinearLayout scareNavLayout;
	private LinearLayout accountNavLayout;
	AudioManager audioManager;

	private void bindViews() {
		prefs = ShowGuidePrefs.getInstance(this);
		orderNavLayout = (LinearLayout) this.findViewById(R.id.ll_order_nav);
		scareNavLayout = (LinearLayout) this
				.findViewById(R.id.ll_scare_buying_nav);
		accountNavLayout = (LinearLayout) this
				.findViewById(R.id.account_linear_nav);
		orderNavLayout.setOnClickListener(this);
		scareNavLayout.setOnClickListener(this);
		accountNavLayout.setOnClickListener(this);
		orderNavImage = (ImageView) this.findViewById(R.id.iv_order_nav_image);
		scareNavImage = (ImageView) this
				.findViewById(R.id.iv_scare_buying_nav_image);
		accountNavImage = (ImageView) this.findViewById(R.id.account_img);
		orderNavText = (TextView) this.findViewById(R.id.tv_order_nav_text);
		scareNavText = (TextView) this
				.findViewById(R.id.tv_scare_buying_nav_text);
		accountNavText = (TextView) this.findViewById(R.id.account_tv);
	}

	/**
	 * Puts all three tabs back to the unselected icon and grey text, so selectTab only has to
	 * highlight the chosen one.
	 */
	public void resetNavColors() {

		// 导航角标变回
		orderNavImage
				.setBackgroundResource(R.drawable.nav_order_unselecet);
		scareNavImage
				.setBackgroundResource(R.drawable.nav_scare_unselect);
		accountNavImage.setBackgroundResource(R.drawable.account_unselecte);
		orderNavText.setTextColor(getResources().getColor(
				R.color.sign_out_bg));
		scareNavText.setTextColor(getResources().getColor(
				R.color.sign_out_bg));
		accountNavText.setTextColor(getResources().getColor(
				R.color.sign_out_bg));
	}

	/**
	 * Each fragment is created the first time its tab is chosen and added to flContent. Later
	 * choices just show it after hideFragments has hidden the others, so there is at most one
	 * instance per tab and one visible. Example: selectTab(2) then selectTab(1) first adds the
	 * scare fragment, then hides it and adds the order fragment. An unknown id hides everything
	 * and highlights nothing.
	 */
	public void selectTab(int tab) {

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		resetNavColors();
		hideFragments(transaction);
		switch (tab) {

		case TAB_ORDER:
			orderNavImage.setBackgroundResource(R.drawable.nav_order_selecet);
			orderNavText.setTextColor(getResources().getColor(R.color.main_color));
			if (orderFragment == null) {
				orderFragment = new OrderListFragment();
				// 如果orderFragment为空，就新建一个然后显示出来
				transaction.add(R.id.flContent, orderFragment);
			} else {
				// 存在直接把存在的显示出来就行了
				transaction.show(orderFragment);
			}
			String orderCount = "" + driverSession.getOrderCount();
			if (!TextUtils.isEmpty(orderCount))
				;

			break;

		case TAB_SCARE:
			scareNavImage.setBackgroundResource(R.drawable.nav_scare_select);
			scareNavText.setTextColor(getResources()
					.getColor(R.color.main_color));
			if (scareFragment == null) {
				scareFragment = new ScareBuyingFragment();
				transaction.add(R.id.flContent, scareFragment);
			} else {
				transaction.show(scareFragment);
			}
			break;

		case TAB_ACCOUNT:
			accountNavImage.setBackgroundResource(R.drawable.account_selecte);
			accountNavText.setTextColor(getResources().getColor(R.color.main_color));
			if (accountFragment == null) {
				accountFragment = new AccountFragment();
				transaction.add(R.id.flContent, accountFragment);
			} else {
				transaction.show(accountFragment);
			}

			break;
		default:
			break;

		}
		// commit schedules the transaction to run on the main thread rather than running it at
		// once.
		transaction.commit();

	}

	/**
	 * Only fragments that already exist are hidden; tabs never opened are still null and are
	 * skipped.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (orderFragment != null) {
			transaction.hide(orderFragment);
		}
		if (scareFragment != null) {
			transaction.hide(scareFragment);
		}
		if (accountFragment != null) {
			transaction.hide(accountFragment);
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.ll_order_nav:
			selectTab(TAB_ORDER);
			break;

		case R.id.ll_scare_buying_nav:
			selectTab(TAB_SCARE);
			break;

		case R.id.account_linear_nav:
			selectTab(TAB_ACCOUNT);
			break;
		}
	}

	/**
	 * finish() removes this activity, so Back from sign-in doesn't return to the tabs.
	 */
	private void goToSignIn() {
		Intent intent = new Intent();
		intent.setClass(MainActivity.this, SignInActivity.class);
		startActivity(intent);
		finish();
	}

	private boolean needUpgrade;
	private ShowGuidePrefs prefs;

	private void loadDriverInfo() {

		// The Handler is bound to the main looper, so anything NetworkUtils posts through it runs
		// on the UI thread, where DriverInfoCallback can touch views.
		String appUrl = AppConfig.INDEX_URL + "getdriverinfo";
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("driverid", driverSession.getUserId()));
		NetworkUtils.startListRequest(new Handler(Looper.getMainLooper()),
				params, appUrl, new DriverInfoCallback(this));

	}

	/**
	 * Clears the stored session before leaving, so a relaunch goes through checkFirstLaunch rather
	 * than the logged-in path.
	 */
	public void logout() {
		driverSession.setLogin(false);
		driverSession.clear();
		goToSignIn();
	}

	/**
	 * 接收推送信息
	 */
	private BroadcastReceiver pushBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

		}
	};

	/**
	 * Called from onDestroy and at the start of speakAlert, before a new alert player is created.
	 */
	private void releaseMediaPlayers() {
		if (player != null) {
			player.release();
		}
		if (alertPlayer != null) {
			alertPlayer.release();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 8 is handled. Results 6 and 7 open the account tab, 2 opens orders,
		// and 3 or any other code opens scare-buying.
		if (8 == requestCode) {
			switch (resultCode) {
			case 6:
				selectTab(TAB_ACCOUNT);
				break;
			case 7:
				selectTab(TAB_ACCOUNT);
				break;
			case 2:
				selectTab(TAB_ORDER);
				break;
			case 3:
				selectTab(TAB_SCARE);
				break;
			default:
				selectTab(TAB_SCARE);
				break;
			}
		}

	}

	long lastBackPressTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// The first press, or any press more than 2000 ms after the last toast, shows the hint
			// and stamps the time. Example: presses at 0 ms and 1500 ms go home; a press at 2500
			// ms only shows the hint again.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				String message = "再按一次返回键退出"
						+ getResources().getString(
								R.string.app_name);
				toastHelper.show(MainActivity.this, message);
				lastBackPressTime = System.currentTimeMillis();
			} else {
				// Goes to the launcher instead of finishing, so this activity stays alive behind
				// it.
				driverSession.clearIndent();
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				startActivity(intent);
			}
			// Consuming the key stops the default Back handling from finishing the activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Public and static so other classes can read it; onStop and onRestart keep it current.
	 */
	public static boolean isAppInBackground = false;

	// 只看第一个本应用进程：不在前台可见或处于锁屏时视为后台
	private boolean isRunningInBackground() {
		// Starts false, so the app counts as foreground when ActivityManager is null or no process
		// name has the package prefix.
		boolean isBackground = false;
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		KeyguardManager manager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		if (am != null) {
			List<RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
			for (RunningAppProcessInfo runningAppProcessInfo : tasks) {
				// A prefix match also catches extra processes whose names begin with the package
				// name, such as ones with a colon suffix.
				if (runningAppProcessInfo.processName
						.startsWith("com.quavarix.soutantivy")) {
					// Only IMPORTANCE_FOREGROUND and IMPORTANCE_VISIBLE count as in front.
					boolean notForeground = runningAppProcessInfo.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND
							&& runningAppProcessInfo.importance != RunningAppProcessInfo.IMPORTANCE_VISIBLE;
					// A locked keyguard counts as background even when the process is in the
					// foreground.
					boolean is_locked = manager.inKeyguardRestrictedInputMode();
					if (notForeground || is_locked) {
						isBackground = true;
					}
					break;
				}
			}
		}
		return isBackground;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseMediaPlayers();
		// Pairs with the registration in onCreate; onDestroy reaches this even when onCreate
		// called finish().
		unregisterReceiver(pushBroadcastReceiver);
		unregisterPushReceiver();

	}

	@Override
	protected void onStop() {
		super.onStop();
		if (isRunningInBackground()) {
			// 应用在后台
			isAppInBackground = true;
		} else {
			// 应用在前台
			isAppInBackground = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checks the version again on every return to the screen, not only at creation.
		checkLatestVersion();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (isRunningInBackground()) {
			// 应用在后台
			isAppInBackground = true;
		} else {
			// 应用在前台
			isAppInBackground = false;
		}
	}

	private void checkFirstLaunch() {


		// needUpgrade is true when the installed version is at least the stored one. Example:
		// installed 5, stored 4 sets showGuide false and goes to the guide. Installed 5, stored 5
		// with showGuide true goes to sign-in. Installed 4, stored 5 with showGuide false does
		// nothing, and the activity stays open with no tab chosen.
		needUpgrade = getVersionCode() >= prefs.getVersionCode();
		LogUtils.d("APP版本号是否小于sp中定义的"+needUpgrade);
		LogUtils.d("APP版本号 "+getVersionCode());
		LogUtils.d("sp中定义的版本号"+prefs.getVersionCode());
		if (getVersionCode() > prefs.getVersionCode()) {
			prefs.setShowGuide(false);
		}
		LogUtils.d("APP 已经显示引导页"+prefs.isShowGuide());
		if (!prefs.isShowGuide()) {
			if (needUpgrade) {

				// The service contact is written only when no phone row already carries that
				// display name, so repeat launches don't add duplicates.
				if (queryServiceContacts().size() < 1) {
					addContact("嗖嗖抢客", "4001234567", "", "04001234567");
				}
				Intent intent = new Intent();
				intent.setClass(MainActivity.this, GuideActivity.class);
				startActivity(intent);
				// The session is cleared before finishing, so the guide flow starts signed out.
				driverSession.setLogin(false);
				driverSession.clear();
				finish();
			}
		} else {
			goToSignIn();
		}

	}

	// 获取应用当前的版本号（versionCode）
	private int getVersionCode() {

		// If the package lookup fails, the last cached versionCode is returned, which is 0 before
		// any successful lookup.
		try {
			PackageManager pm = getPackageManager();
			PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		return versionCode;

	}

	String statusText = "";
	String errorText = "";
	String nickname = "";
	String city = "";
	String address = "";

	/**
	 * create quick contact
	 * 
	 * @param name
	 * @param phone
	 * @param email
	 * @param otherPhone
	 */
	public boolean addContact(String name, String phone, String email,
			String otherPhone) {

		// Inserts an empty raw contact to get its id, then one data row each for name, mobile,
		// email, home phone and photo. checkFirstLaunch passes the literal "" for email, which
		// matches the != "" test, so no email row is written.
		boolean isAdd = true;

		try {
			ContentValues values = new ContentValues();
			// 首先向RawContacts.CONTENT_URI执行一个空值插入，目的是获取系统返回的rawContactId
			Uri rawContactUri = getContentResolver().insert(
					RawContacts.CONTENT_URI, values);
			// Any exception from here on makes the method return false. Rows inserted before the
			// failure stay, because the inserts are separate calls, not one batch.
			long rawContactId = ContentUris.parseId(rawContactUri);
			// 往data表入姓名数据
			if (name != "") {
				values.clear();
				values.put(StructuredName.RAW_CONTACT_ID, rawContactId);
				values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);// 内容类型
				values.put(StructuredName.GIVEN_NAME, name);
				getContentResolver().insert(
						android.provider.ContactsContract.Data.CONTENT_URI,
						values);
			}

			// 往data表入电话数据
			if (phone != "") {
				values.clear();
				values.put(Phone.RAW_CONTACT_ID, rawContactId);
				values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
				values.put(Phone.NUMBER, phone);
				values.put(Phone.TYPE, Phone.TYPE_MOBILE);
				getContentResolver().insert(
						android.provider.ContactsContract.Data.CONTENT_URI,
						values);
			}

			// 往data表入Email数据
			if (email != "") {
				values.clear();
				values.put(Email.RAW_CONTACT_ID, rawContactId);
				values.put(Data.MIMETYPE, Email.CONTENT_ITEM_TYPE);
				values.put(Email.DATA, email);
				values.put(Email.TYPE, Email.TYPE_WORK);
				getContentResolver().insert(
						android.provider.ContactsContract.Data.CONTENT_URI,
						values);
			}

			// 往data表入电话数据
			if (otherPhone != "") {
				values.clear();
				values.put(Phone.RAW_CONTACT_ID, rawContactId);
				values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
				values.put(Phone.NUMBER, otherPhone);
				values.put(Phone.TYPE, Phone.TYPE_HOME);
				getContentResolver().insert(
						android.provider.ContactsContract.Data.CONTENT_URI,
						values);
			}

			// 添加头像数据
			// 首先把图片转化为二进制, 然后入库
			Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.sousou_icon);
			// The bundled icon is encoded as PNG and stored as the contact's photo; PNG is
			// lossless, so the quality value of 100 has no effect.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			byte[] avatar = baos.toByteArray();
			values.clear();
			values.put(Photo.RAW_CONTACT_ID, rawContactId);
			values.put(Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE);
			values.put(Photo.PHOTO, avatar);
			getContentResolver().insert(
					android.provider.ContactsContract.Data.CONTENT_URI, values);
		} catch (Exception e) {
			isAdd = false;
		}

		return isAdd;
	}

	/**
	 * Walks every phone row in the device and keeps the ones whose display name equals the service
	 * contact name. A contact with two numbers gives two entries, so the size counts numbers, not
	 * contacts.
	 */
	private ArrayList<HashMap<String, String>> queryServiceContacts() {

		ArrayList<HashMap<String, String>> contactList = new ArrayList<HashMap<String, String>>();
		Cursor phones = getContentResolver().query(Phone.CONTENT_URI, null,
				null, null, null);

		while (phones.moveToNext()) {
			HashMap<String, String> map = new HashMap<String, String>();
			// PhoneLookup.DISPLAY_NAME names the same display_name column that Phone rows expose.
			int nameFieldColumnIndex = phones
					.getColumnIndex(PhoneLookup.DISPLAY_NAME);
			int phoneFieldColumnIndex = phones
					.getColumnIndex(Phone.NUMBER);

			String name = phones.getString(nameFieldColumnIndex);
			String phone = phones.getString(phoneFieldColumnIndex);
			if ("嗖嗖抢客".equals(name)) {
				map.put("peopleName", name);
				map.put("phoneNum", phone);
				contactList.add(map);
			}
		}

		// The cursor is closed after the full scan; nothing returns early, so the close is always
		// reached.
		if (!phones.isClosed()) {
			phones.close();
		}
		return contactList;
	}

	/**
	 * Any exception is swallowed, so a failed alert is silent and the text is not spoken.
	 */
	private void speakAlert(String content) {
		try {
			releaseMediaPlayers();
			alertPlayer = new MediaPlayer();
			alertPlayer = MediaPlayer.create(MainActivity.this, R.raw.alert);
			alertPlayer.start();
			double alertAudioLength = alertPlayer.getDuration() / 1000;
			// Blocks the calling thread for one second so the alert sound starts before speech
			// begins.
			SystemClock.sleep(1000);

			speakText(content);
		} catch (Exception e) {

		}
	}

	/**
	 * Creates a new synthesizer on each call with a fixed voice, speed 50 and volume 80 on the
	 * cloud engine, and speaks the text; ttsListener receives the callbacks.
	 */
	final void speakText(final String content) {
		// 初始化合成对象
		SpeechSynthesizer mTts = SpeechSynthesizer.createSynthesizer(this, null);
		// 设置发音人
		mTts.setParameter("voice_name", "xiaoyan");
		// 设置语速
		mTts.setParameter("speed", "50");
		// 设置音量，范围0~100
		mTts.setParameter("volume", "80");
		// 设置引擎类型
		mTts.setParameter("engine_type", "cloud");
		// 设置合成音频保存路径
		mTts.setParameter("tts_audio_path",
				"./sdcard/iflytek.pcm");
		// 开始合成播放
		int code = mTts.startSpeaking(content, ttsListener);
	}

	/**
	 * 合成监听回调
	 */
	private SynthesizerListener ttsListener = new SynthesizerListener() {
		/**
		 * 播放开始回调
		 */
		public void onSpeakBegin() {
		}

		/**
		 * 缓冲进度回调
		 * 
		 * @param percent
		 *            缓冲进度0~100
		 * @param beginPos
		 *            缓冲音频在文本中开始位置
		 * @param endPos
		 *            缓冲音频在文本中结束位置
		 * @param info
		 *            缓冲信息
		 */
		public void onBufferProgress(int percent, int beginPos, int endPos,
				String info) {
		}

		/**
		 * 播放进度回调
		 * 
		 * @param percent
		 *            播放进度0~100
		 * @param beginPos
		 *            播放音频在文本中开始位置
		 * @param endPos
		 *            播放音频在文本中结束位置
		 */
		public void onSpeakProgress(int percent, int beginPos, int endPos) {
		}

		/**
		 * 暂停播放
		 */
		public void onSpeakPaused() {
		}

		/**
		 * 恢复播放回调接口
		 */
		public void onSpeakResumed() {
		}

		/**
		 * 会话结束回调接口，没有错误时error为null
		 * 
		 * @param error
		 *            错误信息
		 */
		public void onCompleted(SpeechError error) {
		}

		/**
		 * 会话状态回调 arg0:错误码，arg1:数据透传 arg2 arg3:扩展用接口
		 */
		public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
		}
	};

}
