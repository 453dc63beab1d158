/*
 * Runs a QR scan for the driver. onResume, or surfaceCreated once the preview surface exists,
 * opens the camera through CameraManager and starts a CaptureActivityHandler, which reports
 * decodes to handleDecodeResult. A decoded text is accepted only if it lies under
 * AppConfig.BASE_URL and carries driver_key. postScanResult then signs driver_id, mobile and the
 * key with SignUtils and POSTs them with xUtils HttpUtils, with ScanResultCallback receiving the
 * reply. onPause stops the handler and closes the camera, so decoding runs only while the activity
 * is in front.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.dimensionview.camera.CameraManager;
import com.quavarix.soutantivy.dimensionview.decoding.CaptureActivityHandler;
import com.quavarix.soutantivy.dimensionview.decoding.ScanTimer;
import com.quavarix.soutantivy.dimensionview.view.ViewfinderView;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.ActivityStack;
import com.quavarix.soutantivy.utils.DialogUtils;
import com.quavarix.soutantivy.utils.SignUtils;
import com.quavarix.soutantivy.view.ActivityHelper;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the camera and draws a viewfinder for scanning a QR code, then plays a
 * beep, vibrates and submits the scanned driver_key.
 */
public class MipcaActivityCapture extends Activity implements Callback {

	/**
	 * This is null whenever the camera is closed; initCamera creates it again after the camera
	 * opens.
	 */
	private CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;
	/**
	 * This is true from surfaceCreated until surfaceDestroyed, and tells onResume whether the
	 * camera can be opened at once.
	 */
	private boolean hasSurface;
	private Vector<BarcodeFormat> decodeFormats;// 扫描格式类型
	private String characterSet;
	private ScanTimer inactivityTimer;// 扫描时钟
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private static final float BEEP_VOLUME = 0.10f;
	private boolean vibrate;
	private static final long VIBRATE_MILLIS = 200L;
	/**
	 * The field is static, so it is shared across instances and reassigned by each initViews.
	 */
	static UserInfoPrefs driverInfo;
	Dialog loadingDialog;
	ActivityHelper toastHelper;
	// 司机扫描用的key
	private String driverKey;
	HttpUtils httpUtils = new HttpUtils();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		initViews();
	}

	// 初始化控件
	private void initViews() {
		ActivityStack.activities.add(this);
		loadingDialog = DialogUtils.createLoadingDialog(this, "");
		toastHelper = new ActivityHelper(this);
		driverInfo = UserInfoPrefs.getInstance(this);
		// 初始化 CameraManager
		CameraManager.init(getApplication());
		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		ImageView dimensionImg = (ImageView) findViewById(R.id.dimension_img);
		dimensionImg.setOnClickListener(new DimensionClickListener(this));
		hasSurface = false;
		inactivityTimer = new ScanTimer(this);
	}

	/**
	 * As a field initializer it is set at construction, before initBeepSound attaches it to the
	 * player.
	 */
	private final OnCompletionListener beepCompletionListener = new BeepCompletionListener(
			this);

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// The surface survives a pause, so the camera can reopen directly; otherwise
		// surfaceCreated opens it once the surface appears.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			// Push buffers are needed for a camera preview on older Android versions; newer
			// versions ignore the setting.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Silent or vibrate ringer modes turn the beep off for this session.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		// The player is built only once, when it is null and beeping is allowed.
		initBeepSound();
		vibrate = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (handler != null) {
			// Stops decoding and drops the handler so initCamera builds a fresh one on the next
			// resume.
			handler.quit();
			handler = null;
		}
		// Releases the camera so other apps can use it while this activity is in the background.
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onDestroy() {
		ActivityStack.activities.remove(this);
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	/**
	 * Handles the scan result.
	 */
	public void handleDecodeResult(Result result, Bitmap bitmap) {
		// Each decode counts as activity for the inactivity timer; the beep and vibration follow
		// for accepted and rejected codes alike.
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		String resultString = result.getText();
		Log.d("zz", "resultString二维码" + resultString);
		// 判断是否为本服务器的、带有driver_key的二维码
		if (resultString.contains("driver_key=") && resultString.startsWith(AppConfig.BASE_URL + "/")) {
			// 截取扫描二维码的请求接口地址
			String url = resultString
					.substring(0, resultString.indexOf("?"));
			Log.d("zz", "------url" + url);
			// 截取司机扫描二维码所需要的driver_key
			String keyString = resultString.substring(
					resultString.indexOf("driver_key=") + "driver_key".length(), resultString.length());
			// For "<BASE_URL>/scan?driver_key=abc", url becomes "<BASE_URL>/scan" and keyString
			// becomes "=abc"; dropping the leading "=" leaves "abc".
			driverKey = keyString.substring(1, keyString.length());
			Log.d("zz", "driver_key-------" + driverKey);
			// An empty key, as in "...?driver_key=", closes the scanner without any request.
			if (driverKey.equals("")) {
				toastHelper.showToast(this, "二维码不正确");
				finish();
			} else {
				loadingDialog.show();
				postScanResult(url);
			}
		} else {
			// Any other code is rejected and the screen closes.
			toastHelper.showToast(this, "二维码不正确");
			loadingDialog.cancel();
			finish();
		}
	}

	/*
	 * 司机扫描二维码请求的参数：
	 * params：由 driver_id、mobile、driver_key 组成的json串，经SignUtil处理；
	 * nowtime：当前时间戳（秒）；
	 * verify：由 params + 签名密钥 + nowtime 拼接后生成的签名。
	 */
	public void postScanResult(String url) {
		// The timestamp is in seconds, and the same value is both signed and sent as nowtime.
		long nowTime = System.currentTimeMillis() / 1000L;
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("driver_id", driverInfo.getUserId());
			jsonObject.put("mobile", driverInfo.getInputPhone());
			jsonObject.put("driver_key", driverKey);
			Log.d("zz", "driver_id" + driverInfo.getUserId());
			Log.d("zz", "mobile" + driverInfo.getInputPhone());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// 参数Params用SignUtil处理
		String params = SignUtils.encodeParams(jsonObject.toString());
		// 生成签名verify
		String sign = SignUtils.sign(params + "YOUR_SIGN_KEY" + nowTime);
		try {
			// The signature is hashed once more; if the algorithm is unavailable, the unhashed
			// signature is sent.
			sign = SignUtils.digest(sign);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("params", params);
		requestParams.addBodyParameter("nowtime", nowTime + "");
		requestParams.addBodyParameter("verify", sign);
		// The request is asynchronous: the result goes to ScanResultCallback, and this method
		// returns at once.
		httpUtils.send(HttpRequest.HttpMethod.POST, url, requestParams, new ScanResultCallback(this));
	}
	
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			// On any open failure the handler is not created, so no decoding starts.
			toastHelper.showToast(this, "无法打开相机");
			return;
		} catch (RuntimeException e) {
			toastHelper.showToast(this, "无法打开相机");
			return;
		}
		if (handler == null) {
			handler = new CaptureActivityHandler(this, decodeFormats,
					characterSet);
		}
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The guard keeps a repeated callback from opening the camera twice.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return handler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

	private void initBeepSound() {
		if (playBeep && mediaPlayer == null) {
			// Routes the hardware volume keys to the music stream that the beep plays on.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepCompletionListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				// The beep plays at a tenth of full volume on both channels.
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// If the raw resource can't be loaded the beep is dropped, and playBeepAndVibrate
				// then only vibrates.
				mediaPlayer = null;
			}
		}
	}
	private void playBeepAndVibrate() {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			// Vibrates for 200 ms; vibrate is set true on every resume.
			vibrator.vibrate(VIBRATE_MILLIS);
		}
	}
}
