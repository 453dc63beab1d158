/*
 * Handles the version-check reply for MainActivity. On rt "1" it reads the server's version code
 * and name and stores the apk URL and force flag on the activity in versionName and userName. It
 * may repoint every AppConfig URL to one of two hosts, then compares the server code with the
 * installed versionCode. A higher server code opens an update dialog whose buttons use
 * tipClickListener or navClickListener. rt "0" only logs the error, and a null body shows a toast.
 */
package com.quavarix.soutantivy;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.quavarix.soutantivy.config.AppConfig;

import org.json.JSONObject;

class VersionCheckCallback extends RequestCallBack<String> {
	final MainActivity activity;
	VersionCheckCallback(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException exception, String msg) {
	}
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.d("zz", "serviceList.get(position).getItem()" + responseInfo.result);
		Log.e("whh", "serviceList.get(position).getItem()" + responseInfo.result);
		if (null != responseInfo.result) {
			// Any exception in this block is caught and ignored, so a malformed reply leaves
			// whatever was already set in place.
			try {
				com.lidroid.xutils.util.LogUtils.d("当前版本更新：" + responseInfo.result);
				JSONObject jsonObject = new JSONObject(responseInfo.result);
				String rt = jsonObject.getString("rt");
				if (rt.equals("1")) {

					JSONObject jsonObjectData = jsonObject
							.getJSONObject("data");
					// 获取最新版本号
					String currentCode = jsonObjectData
							.getString("version_code");
					// 获取最新版本号名称
					String currentName = jsonObjectData
							.getString("version_name");
					// 获取apk地址
					activity.versionName = jsonObjectData.getString("app_url");
					// 是否强制更新
					activity.userName = jsonObjectData.getString("is_force");

					// 获取主机号
					String host = jsonObjectData.getString("host");
					Log.d("zz", "host" + host);
					// 根据主机号动态设置
					if ("1".equals(host)) {
						AppConfig.BASE_URL = "http://staging.app-service.example";
						AppConfig.MT_SERVER_URL = AppConfig.BASE_URL
								+ "/index.php/Mtserver/";
						AppConfig.INDEX_URL = AppConfig.BASE_URL
								+ "/index.php/Mtserver/Index/";
						AppConfig.ICON_URL = AppConfig.BASE_URL
								+ "/Public/Uploads/icon/";
						AppConfig.INDUSTRY_INVITE_URL = AppConfig.BASE_URL
								+ "/index.php/Mtserver/Invite/Industry_main/id/";

					} else if ("2".equals(host)) {
						AppConfig.BASE_URL = "http://www.app-service.example";
						AppConfig.MT_SERVER_URL = AppConfig.BASE_URL
								+ "/index.php/Mtserver/";
						AppConfig.INDEX_URL = AppConfig.BASE_URL
								+ "/index.php/Mtserver/Index/";
						AppConfig.ICON_URL = AppConfig.BASE_URL
								+ "/Public/Uploads/icon/";
						AppConfig.INDUSTRY_INVITE_URL = AppConfig.BASE_URL
								+ "/index.php/Mtserver/Invite/Industry_main/id/";
					}

					// 本地版本号
					int versionCode = 0;
					// 本地版本名称
					String versionName = null;

					// 获取包管理者
					PackageManager parserManager = activity.getPackageManager();
					// 获取包相关信息的类
					PackageInfo info;
					// If the package lookup fails, versionCode stays 0, so any server code above 0
					// opens the dialog, and versionName prints as null.
					try {

						// 通过包管理者根据包名获取相关信息
						info = parserManager.getPackageInfo(
								activity.getPackageName(), 0);
						// 给当前版本号赋值
						versionCode = info.versionCode;
						// 给当前版本名称赋值
						versionName = info.versionName;
					} catch (PackageManager.NameNotFoundException e) {
						// 如果没有获取到包名,会执行这行代码
						e.printStackTrace();
					}

					Log.i("zxj", "本地版本号localVersionCode" + versionCode
							+ "从服务器获取到的版本号version_code" + currentCode);

					Log.d("zz", "localVersionCode" + versionCode);
					Log.d("zz", "localVersionName" + versionName);
					// 如果最新版本号大于本地版本号,就更新
					if (versionCode < Integer.parseInt(currentCode)) {
						// 判断dialog是否已创建
						if (null == activity.dialog) {
							// Reached only when the installed code is lower, for example 5 against
							// "6"; equal codes show nothing. A non-numeric version_code throws
							// NumberFormatException, which the outer catch swallows. The Dialog is
							// created once and reused on later checks.
							activity.dialog = new Dialog(activity,
									R.style.MyDialog);
						}
						// 显示Dialog
						activity.dialog.setContentView(R.layout.dialog_alert);
						// Back presses and outside taps do not close it.
						activity.dialog.setCancelable(false);
						activity.dialog.show();

						// 设置Dialog内容
						activity.hintText = (TextView) activity.dialog
								.findViewById(R.id.tvDialogContent);
						activity.hintText.setText("当前版本:" + versionName + "\n"
								+ "最新版本:" + currentName + "\n"
								+ activity.getResources().getString(R.string.is_version_ing));
						// 设置确认
						activity.subHintText = (TextView) activity.dialog
								.findViewById(R.id.btnDialogOk);
						activity.subHintText.setText(activity.getResources().getString(R.string.is_version_ok));
						// 设置取消
						activity.badgeLabelText = (TextView) activity.dialog
								.findViewById(R.id.btnDialogCancel);
						activity.badgeLabelText.setText(activity.getResources().getString(
								R.string.is_version_no));

						// 确认按钮
						activity.subHintText.setOnClickListener(activity.tipClickListener);

						// 是否强制更新
						if ("1".equals(activity.userName)) { // 强制
							// When is_force is "1", the cancel button gets navClickListener.
							// Otherwise both buttons share tipClickListener.
							activity.badgeLabelText.setOnClickListener(activity.navClickListener);
						} else {
							// 取消按钮
							activity.badgeLabelText.setOnClickListener(activity.tipClickListener);
						}
					}

				} else if (rt.equals("0")) {

					String error = jsonObject.getString("error");
					com.lidroid.xutils.util.LogUtils.d("获取当前最新版本号" + error);

				}

			} catch (Exception e) {

			}
		} else {
			// A null body is reported as a slow network; onFailure itself shows nothing.
			activity.toastHelper.show(activity, "网速太慢，请求不到哦~");
		}
	}
}
