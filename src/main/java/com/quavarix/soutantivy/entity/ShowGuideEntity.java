/*
 * Keeps guide-page, first-run, last-phone and version values in a private SharedPreferences file
 * named "ShowGuideEntity". Reads fetch the file on each call. Writes go through one static editor
 * and use apply(), which updates memory at once and saves to disk in the background.
 */
package com.quavarix.soutantivy.entity;

import android.content.Context;
import android.content.SharedPreferences;

public class ShowGuideEntity {
	private Context context;
	private static ShowGuideEntity guideEntity;
	public static SharedPreferences.Editor editor;

	/**
	 * The constructor is public, so a new instance can be made directly; each one replaces the
	 * shared static editor with a fresh editor on the same file.
	 */
	public ShowGuideEntity(Context context) {
		super();
		this.context = context;
		SharedPreferences sp = context.getSharedPreferences("ShowGuideEntity",
				Context.MODE_PRIVATE);
		editor = sp.edit();
	}

	public static ShowGuideEntity getGuideEntity(Context context) {
		if (guideEntity == null) {
			guideEntity = new ShowGuideEntity(context);
		}
		return guideEntity;
	}

	/**
	 * 清除ShowGuideEntity文件中的所有数据
	 */
	public void clearInfoEntityData() {
		editor.clear().commit();
	}

	/**
	 * 获取是否显示引导页
	 */
	public Boolean getShowGuide() {
		SharedPreferences sp = context.getSharedPreferences("ShowGuideEntity",
				Context.MODE_PRIVATE);
		return sp.getBoolean("showGuide", false);
	}

	/**
	 * 设置是否显示引导页
	 */
	public void setShowGuide(Boolean showGuide) {
		editor.putBoolean("showGuide", showGuide);
		// Because apply() is asynchronous, getShowGuide sees the new value at once, even before
		// the disk write finishes.
		editor.apply();
	}
	
	public Boolean getFirstOrNot(){
		SharedPreferences sp = context.getSharedPreferences("ShowGuideEntity",Context.MODE_PRIVATE);
		return sp.getBoolean("firstOrNot", false);
	}
	
	public void setFirstOrNot(Boolean firstOrNot){
		editor.putBoolean("firstOrNot", firstOrNot);
		editor.apply();
	}
	public int getLastPhone(){
		SharedPreferences sp = context.getSharedPreferences("ShowGuideEntity",Context.MODE_PRIVATE);
		// Returns 1 when no last phone value is stored.
		return sp.getInt("lastPhone", 1);
	}
	
	public void setLastPhone(int lastPhone){
		editor.putInt("lastPhone", lastPhone);
		editor.apply();
	}
	
	public int getVersionCode(){
		SharedPreferences sp = context.getSharedPreferences("ShowGuideEntity",Context.MODE_PRIVATE);
		return sp.getInt("VersionCode", 1);
	}
	
	public void setVersionCode(int VersionCode){
		editor.putInt("VersionCode", VersionCode);
		editor.apply();
	}
	
	public String getLastVersion(){
		SharedPreferences sp = context.getSharedPreferences("ShowGuideEntity",Context.MODE_PRIVATE);
		// Returns null until a version string has been saved.
		return sp.getString("lastVersion", null);
	}
	
	public void setLastVersion(String lastVersion){
		editor.putString("lastVersion", lastVersion);
		editor.apply();
	}

}
