/*
 * Keeps user session and app state in a private SharedPreferences file named "InfoEntity" through
 * one lazily created instance. Each getter fetches the file again through the stored context and
 * returns a fixed default when the key is absent. Every write goes through one static editor made
 * in the constructor and is saved with commit(). getInfoEntity must run before any setter is used,
 * because the editor is null until the first instance is built. Defaults vary by key: null for
 * most user strings, "" for the feedback rate, "0" or "1" for other strings, and 0 or 1 for ints.
 */
package com.quavarix.soutantivy.entity;

import android.content.Context;
import android.content.SharedPreferences;

public class InfoEntity {
	private Context context;
	/**
	 * Created on the first getInfoEntity call; later calls return this same object and ignore the
	 * context they pass.
	 */
	private static InfoEntity InfoEntity;
	/**
	 * Shared by every setter, and replaced each time the constructor runs.
	 */
	public static SharedPreferences.Editor editor;

	/**
	 * Private, so the only way to get an instance is getInfoEntity.
	 */
	private InfoEntity(Context context) {
		this.context = context;
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		editor = sp.edit();
	}

	public static InfoEntity getInfoEntity(Context context) {
		if (InfoEntity == null) {
			InfoEntity = new InfoEntity(context);
		}
		return InfoEntity;
	}

	/**
	 * 清除InfoEntity文件中的所有数据
	 */
	public void cleanSPData() {
		// Removes every key in the file, so getters fall back to their defaults afterwards, e.g.
		// getIsLogin gives false and getScarePageNumber gives 1.
		editor.clear().commit();
	}

	/**
	 * 获取用户当前是否登录的状态
	 */
	public Boolean getIsLogin() {
		// Values committed through the shared editor show up here because the file is looked up
		// again on each read.
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		return sp.getBoolean("isLogin", false);
	}

	/**
	 * 设置用户当前的登录状态
	 */
	public void setIsLogin(Boolean isLogin) {
		// commit() writes synchronously on the calling thread and its boolean result is not
		// checked. Passing a null Boolean throws NullPointerException when it is unboxed.
		editor.putBoolean("isLogin", isLogin);
		editor.commit();
	}

	/**
	 * 获取用户当前的状态
	 */
	public Boolean getIsStatus() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		return sp.getBoolean("isStatus", false);
	}

	/**
	 * 设置用户当前的状态
	 */
	public void setIsStatus(Boolean isStatus) {
		editor.putBoolean("isStatus", isStatus);
		editor.commit();
	}

	/**
	 * 获取用户的ID
	 */
	public String getUserID() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		// Returns null when no ID was ever stored or after cleanSPData.
		return sp.getString("userID", null);
	}

	/**
	 * 设置用户的ID
	 */
	public void setUserID(String userID) {
		// In SharedPreferences, putString with null removes the key, so getUserID then returns its
		// null default.
		editor.putString("userID", userID);
		editor.commit();
	}

	/**
	 * 获取用户的密码
	 */
	public String getUserPassword() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		return sp.getString("userPassword", null);
	}

	/**
	 * 设置用户的密码
	 *
	 */
	public void setUserPassword(String userPassword) {
		editor.putString("userPassword", userPassword);
		editor.commit();
	}

	/**
	 * 获取用户的电话
	 */
	public String getUserPhone() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		return sp.getString("userPhone", null);
	}

	/**
	 * 设置用户的电话
	 *
	 */
	public void setUserPhone(String userPhone) {
		editor.putString("userPhone", userPhone);
		editor.commit();
	}

	/**
	 * 获取用户的头像地址信息
	 */
	public String getUserHeadImageUrl() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		return sp.getString("userHeadImageUrl", null);
	}

	/**
	 * 设置用户的头像地址信息
	 *
	 */
	public void setUserHeadImageUrl(String userHeadImageUrl) {
		editor.putString("userHeadImageUrl", userHeadImageUrl);
		editor.commit();
	}

	/**
	 * 获取用户的昵称信息
	 */
	public String getUserName() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		return sp.getString("userName", null);
	}

	/**
	 * 设置用户的昵称信息
	 *
	 */
	public void setUserName(String userName) {
		editor.putString("userName", userName);
		editor.commit();
	}

	/**
	 * 获取用户的性别信息
	 */
	public String getUserSex() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		return sp.getString("userSex", null);
	}

	/**
	 * 设置用户的性别信息
	 *
	 */
	public void setUserSex(String userSex) {
		editor.putString("userSex", userSex);
		editor.commit();
	}

	/**
	 * 获取以约定的服务区域
	 */
	public String getUserServerArea() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		return sp.getString("userServerArea", null);
	}

	/**
	 * 设置以约定的服务区域
	 *
	 */
	public void setUserServerArea(String UserServerArea) {
		editor.putString("userServerArea", UserServerArea);
		editor.commit();
	}

	/**
	 * 获取好评百分比率
	 */
	public String getFeedbackRate() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		// The default here is "" rather than null, so callers get an empty string when no rate is
		// stored.
		return sp.getString("feedbackRate", "");
	}

	/**
	 * 设置好评百分比率
	 *
	 */
	public void setFeedbackRate(String feedbackRate) {
		editor.putString("feedbackRate", feedbackRate);
		editor.commit();
	}

	/**
	 * 获取总订单数
	 */
	public int getOrderCount() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		// Returns 0 when no count has been stored.
		return sp.getInt("orderCount", 0);
	}

	/**
	 * 设置总订单数
	 *
	 */
	public void setOrderCount(int orderCount) {
		editor.putInt("orderCount", orderCount);
		editor.commit();
	}

	/**
	 * 获取抢单订单的ID
	 */
	public int getNowScareOrderID() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		// This key is also read and written by getQiangOrderID and setQiangOrderID, so the two
		// setter pairs overwrite each other.
		return sp.getInt("nowScareOrderID", 0);
	}

	/**
	 * 设置抢单订单的ID
	 *
	 */
	public void setNowScareOrderID(int nowScareOrderID) {
		editor.putInt("nowScareOrderID", nowScareOrderID);
		editor.commit();
	}

	/**
	 * 获取抢单订单的ID
	 */
	public int getQiangOrderID() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		// Reads the same "nowScareOrderID" key as getNowScareOrderID, so it returns whatever
		// either setter wrote last.
		return sp.getInt("nowScareOrderID", 0);
	}

	/**
	 * 设置抢单订单的ID
	 *
	 */
	public void setQiangOrderID(int nowScareOrderID) {
		editor.putInt("nowScareOrderID", nowScareOrderID);
		editor.commit();
	}

	/**
	 * 获取打开抢单所对应点击页面的页码
	 */
	public int getScarePageNumber() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		// The page number starts at 1 when nothing is stored.
		return sp.getInt("scarePageNumber", 1);
	}

	/**
	 * 设置打开抢单所对应点击页面的页码
	 *
	 */
	public void setScarePageNumber(int scarePageNumber) {
		editor.putInt("scarePageNumber", scarePageNumber);
		editor.commit();
	}

	/**
	 * 获取微信支付回调返回错误码
	 */
	public String getWXErrCode() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		// Returns "1" when no callback code has been stored.
		return sp.getString("WXErrCode", "1");
	}

	/**
	 * 设置微信支付回调返回错误码
	 *
	 */
	public void setWXErrCode(String WXErrCode) {
		editor.putString("WXErrCode", WXErrCode);
		editor.commit();
	}

	/**
	 * 获取打开的是哪个支付
	 */
	public int getIndent() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		// Returns 1 when the key is absent, which includes after ClearIndent.
		return sp.getInt("Indent", 1);
	}

	/**
	 * 设置打开的是哪个支付
	 *
	 */
	public void SetIndnet(int Indent) {
		editor.putInt("Indent", Indent);
		editor.commit();
	}

	/**
	 * 清除打开的是哪个支付
	 */
	public void ClearIndent() {
		// Removes only the Indent key; all other stored values stay.
		editor.remove("Indent").commit();
	}

	/**
	 * 主页是否显示服务
	 */
	public String getDriver_service() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		// Returns "1" when no value is stored.
		return sp.getString("driver_service", "1");
	}

	/**
	 * 主页是否显示服务
	 *
	 */
	public void setDriver_service(String driver_service) {
		editor.putString("driver_service", driver_service);
		editor.commit();
	}
	
	/**
	 * 输入的手机号码
	 */
	public String getInputPhone() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		// Returns "0" when no phone number has been entered.
		return sp.getString("inputphone", "0");
	}

	/**
	 * 输入的手机号码
	 *
	 */
	public void setInputPhone(String inputphone) {
		editor.putString("inputphone", inputphone);
		editor.commit();
	}
	/**
	 * 订单ID
	 */
	public String getOrderId() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		return sp.getString("orderid", "0");
	}

	/**
	 * 订单ID
	 *
	 */
	public void setOrderId(String inputphone) {
		editor.putString("orderid", inputphone);
		editor.commit();
	}

	/**
	 * 纬度
	 */
	public String getLatitude() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		// The coordinate is stored as text; the default is "0" until setLatitude runs.
		return sp.getString("latitude", "0");
	}

	/**
	 * 纬度
	 *
	 */
	public void setLatitude(String latitude) {
		editor.putString("latitude", latitude);
		editor.commit();
	}
	/**
	 * 经度
	 */
	public String getLongitude() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		return sp.getString("longitude", "0");
	}

	/**
	 * 经度
	 *
	 */
	public void setLongitude(String Longitude) {
		editor.putString("longitude", Longitude);
		editor.commit();
	}
	/**
	 * 去哪里
	 */
	public int getGoOffice() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		// Returns 1 when nothing has been stored.
		return sp.getInt("office", 1);
	}

	/**
	 * 去哪里
	 *
	 */
	public void SetGoOffice(int Indent) {
		editor.putInt("office", Indent);
		editor.commit();
	}
	/**
	 * 地图上有无
	 */
	public int getOrderHave() {
		SharedPreferences sp = context.getSharedPreferences("InfoEntity",
				Context.MODE_PRIVATE);
		// Returns 1 when nothing has been stored.
		return sp.getInt("orderhave", 1);
	}

	/**
	 * 地图上有无
	 *
	 */
	public void SetOrderHave(int Indent) {
		editor.putInt("orderhave", Indent);
		editor.commit();
	}

}
