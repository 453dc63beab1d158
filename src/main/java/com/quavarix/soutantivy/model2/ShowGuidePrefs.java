/*
 * Reads and writes a few app-level flags and numbers in the private SharedPreferences file
 * ShowGuideEntity. getInstance creates one shared object on its first call and keeps the Context
 * it was given. Every read fetches the preferences by name, while every write goes through the
 * static editor built in the constructor and is saved with apply.
 */
package com.quavarix.soutantivy.model2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * ShowGuide和LastPhone首选项.
 *
 */

public class ShowGuidePrefs {
    private static ShowGuidePrefs instance;
    private Context context;
    /**
     * Public and static, so every instance shares it; each constructor call replaces it with a new
     * editor on the same file.
     */
    public static SharedPreferences.Editor editor;

    public ShowGuidePrefs(Context context) {
        // 第一个参数为用户信息，第二个参数表示私有
        this.context = context;
        editor = context.getSharedPreferences("ShowGuideEntity", Context.MODE_PRIVATE)
                .edit();
    }

    public static ShowGuidePrefs getInstance(Context context) {
        if (instance == null) {
            instance = new ShowGuidePrefs(context);
        }
        return instance;
    }

    /**
     * 清除当前信息
     */
    public void clear() {
        // Removes every key in ShowGuideEntity and saves synchronously with commit, unlike the
        // setters, which save asynchronously with apply.
        editor.clear().commit();
    }

    public Boolean isShowGuide() {
        return context.getSharedPreferences("ShowGuideEntity", Context.MODE_PRIVATE)
                .getBoolean("showGuide", false);
    }

    public void setShowGuide(Boolean showGuide) {
        editor.putBoolean("showGuide", showGuide);
        editor.apply();
    }

    public Boolean isFirstOrNot() {
        return context.getSharedPreferences("ShowGuideEntity", Context.MODE_PRIVATE)
                .getBoolean("firstOrNot", false);
    }

    public void setFirstOrNot(Boolean showGuide) {
        editor.putBoolean("firstOrNot", showGuide);
        editor.apply();
    }


    public int getLastPhone() {
        // Returns 1 when lastPhone was never saved, so a stored 1 cannot be told apart from a
        // missing value.
        return context.getSharedPreferences("ShowGuideEntity", Context.MODE_PRIVATE)
                .getInt("lastPhone", 1);
    }


    public void setLastPhone(int via) {
        editor.putInt("lastPhone", via);
        editor.apply();
    }

    public int getVersionCode() {
        return context.getSharedPreferences("ShowGuideEntity", Context.MODE_PRIVATE)
                .getInt("VersionCode", 1);
    }


    public void setVersionCode(int vc) {
        editor.putInt("VersionCode", vc);
        editor.apply();
    }

    public String getLastVersion() {
        return context.getSharedPreferences("ShowGuideEntity", Context.MODE_PRIVATE)
                .getString("lastVersion", null);
    }

    public void setLastVersion(String lastVersion) {
        editor.putString("lastVersion", lastVersion);
        editor.apply();
    }

}
