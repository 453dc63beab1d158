/*
 * Stores the signed-in user's profile, session values, order state, file paths and payment choice
 * in the private SharedPreferences file InfoEntity. getInstance builds the only instance on its
 * first call through the private constructor and keeps that Context. Getters read the file by name
 * each time with a default for each key, and setters put one value on the static editor and save
 * it synchronously with commit. Several pairs of methods share one key, so writing through one
 * changes what the other returns.
 */
package com.quavarix.soutantivy.model2;

import android.content.Context;
import android.content.SharedPreferences;

public class UserInfoPrefs {
    private static UserInfoPrefs instance;
    private Context context;
    /**
     * Public and static, so any class can write through it directly; values put that way stay
     * unsaved until a setter, clear or refresh calls commit.
     */
    public static SharedPreferences.Editor editor;

    /**
     * Private, so getInstance is the only way to get an instance, and the singleton keeps the
     * first Context it receives for all later reads.
     */
    private UserInfoPrefs(Context context) {
        // 第一个参数为用户信息，第二个参数表示私有
        this.context = context;
        editor = context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .edit();
    }

    /**
     * Once the instance exists, the Context passed on later calls is ignored.
     */
    public static UserInfoPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoPrefs(context);
        }
        return instance;
    }

    /**
     * 清除当前信息
     */
    public void clear() {
        // Removes every key in InfoEntity, including the login flag, token and stored paths, and
        // saves synchronously.
        editor.clear().commit();
    }

    public Boolean isLogin() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getBoolean("isLogin", false);
    }

    public void setLogin(Boolean login) {
        editor.putBoolean("isLogin", login);
        // commit writes synchronously and returns a success flag that is not passed on; every
        // setter below follows the same put-then-commit pattern.
        editor.commit();
    }

    public Boolean isStatus() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getBoolean("isStatus", false);
    }

    /**
     * Writes the isLogin key, so it has the same effect as setLogin and is read back by isLogin,
     * not by isStatus.
     */
    public void setLoginFlag(Boolean status) {
        editor.putBoolean("isLogin", status);
        editor.commit();
    }

    public String getUserId() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("userID", null);
    }

    public void setUserId(String userId) {
        editor.putString("userID", userId);
        editor.commit();
    }

    public String getUserPassword() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("userPassword", null);
    }

    public void setUserPassword(String userPassword) {
        editor.putString("userPassword", userPassword);
        editor.commit();
    }

    public String getUserPhone() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("userPhone", null);
    }

    public void setUserPhone(String userPhone) {
        editor.putString("userPhone", userPhone);
        editor.commit();
    }

    public String getUserHeadImageUrl() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("userHeadImageUrl", null);
    }

    public void setUserHeadImageUrl(String userHeadImageUrl) {
        editor.putString("userHeadImageUrl", userHeadImageUrl);
        editor.commit();
    }

    public String getUserName() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("userName", null);
    }

    public void setUserName(String userName) {
        editor.putString("userName", userName);
        editor.commit();
    }

    public String getUserSex() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("userSex", null);
    }

    public void setUserSex(String userSex) {
        editor.putString("userSex", userSex);
        editor.commit();
    }

    public String getUserServerArea() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("userServerArea", null);
    }

    public void setUserServerArea(String userServerArea) {
        editor.putString("userServerArea", userServerArea);
        editor.commit();
    }

    /**
     * Defaults to an empty string rather than null, unlike the profile getters above.
     */
    public String getFeedbackRate() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("feedbackRate", "");
    }

    public void setFeedbackRate(String level) {
        editor.putString("feedbackRate", level);
        editor.commit();
    }

    public int getOrderCount() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getInt("orderCount", 0);
    }

    public void setOrderCount(int orderCount) {
        editor.putInt("orderCount", orderCount);
        editor.commit();
    }

    /**
     * getNowScareOrderId and getScareOrderId both read the nowScareOrderID key and both setters
     * write it, so the two pairs are interchangeable; 0 means nothing is stored.
     */
    public int getNowScareOrderId() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getInt("nowScareOrderID", 0);
    }

    public void setNowScareOrderId(int nowScareOrderId) {
        editor.putInt("nowScareOrderID", nowScareOrderId);
        editor.commit();
    }

    /**
     * GetScareOrderId.
     */
    public int getScareOrderId() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getInt("nowScareOrderID", 0);
    }

    public void setScareOrderId(int nowScareOrderId) {
        editor.putInt("nowScareOrderID", nowScareOrderId);
        editor.commit();
    }

    // 抢单页码
    public int getScarePageNumber() {
        // Returns 1 when no page number has been stored.
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getInt("scarePageNumber", 1);
    }

    public void setScarePageNumber(int i) {
        editor.putInt("scarePageNumber", i);
        editor.commit();
    }


    public String getWxErrCode() {
        // Stored and returned as a string, with the default "1" returned when the key is absent.
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("WXErrCode", "1");
    }

    public void setWxErrCode(String wxErrCode) {
        editor.putString("WXErrCode", wxErrCode);
        editor.commit();
    }


    public int getIndent() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getInt("Indent", 1);
    }

    public void setIndent(int i) {
        editor.putInt("Indent", i);
        editor.commit();
    }

    public void clearIndent() {
        // Once the key is removed, getIndent returns its default of 1 again.
        editor.remove("Indent").commit();
    }

    public String getDriverService() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("driver_service", "1");
    }

    public void setDriverService(String mDriver) {
        editor.putString("driver_service", mDriver);
        editor.commit();
    }

    public String getServiceName() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("service_name", "1");
    }

    public void setServiceName(String mname) {
        editor.putString("service_name", mname);
        editor.commit();
    }


    /**
     * Defaults to the string "0" when nothing is stored.
     */
    public String getInputPhone() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("inputphone", "0");
    }

    public void setInputPhone(String s) {
        editor.putString("inputphone", s);
        editor.commit();
    }

    /**
     * getOrderId and getOrderNumber both read the orderid key and both setters write it, so saving
     * an order number replaces the order id.
     */
    public String getOrderId() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("orderid", "0");
    }

    public void setOrderId(String s) {
        editor.putString("orderid", s);
        editor.commit();
    }

    public String getOrderNumber() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("orderid", "0");
    }

    public void setOrderNumber(String s) {
        editor.putString("orderid", s);
        editor.commit();
    }

    public String getIsSpecial() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("is_special", "0");
    }

    public void setIsSpecial(String s) {
        editor.putString("is_special", s);
        editor.commit();
    }
    /**
     * Coordinates are stored as strings and default to "0", so a missing value parsed with
     * Double.parseDouble gives 0.0.
     */
    public String getLatitude(){
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("latitude", "0");
    }
    public void setLatitude(String s){
        editor.putString("latitude",s);
        editor.commit();
    }

    public String getLongitude(){
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("longitude", "0");
    }
    public void setLongitude(String s){
        editor.putString("longitude",s);
        editor.commit();
    }
    public int getOffice(){
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getInt("office", 1);
    }
    public void setOffice(int i){
        editor.putInt("office",i);
        editor.commit();
    }

    /**
     * 获取用户是否有其他抢单
     */
    public int getOrderHave() {
        // Defaults to 1 when nothing is stored, so a missing value reads the same as a stored 1.
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getInt("orderhave", 1);
    }

    public void setOrderHave(int i) {
        editor.putInt("orderhave", i);
        editor.commit();
    }
    /** "0" once the customer has closed the current order. */
    public void setOrderState(String s) {
        editor.putString("orderstate", s);
        editor.commit();
    }
    /**
     * Saved under the key SetAppCid; getAppCid returns an empty string when it is unset.
     */
    public void setAppCid(String cid){
        editor.putString("SetAppCid",cid);
        editor.commit();
    }
    public String getAppCid(){
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE).getString("SetAppCid","");
    }

    /**
     * Defaults to an empty string, so test isEmpty rather than null to tell whether a token was
     * saved.
     */
    public String getToken() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("token", "");
    }

    public void setToken(String token) {
        editor.putString("token", token);
        editor.commit();
    }

    public void setItem(String item) {
        editor.putString("item", item);
        editor.commit();
    }

    public void setIsService(String s) {
        editor.putString("is_service", s);
        editor.commit();
    }

    // 用户类型 "0"/"1"
    public String getUserType() {
        // Returns an empty string when unset, which matches neither of the two type values.
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("user_type", "");
    }

    public void setUserType(String s) {
        editor.putString("user_type", s);
        editor.commit();
    }

    /**
     * Each of the three path getters returns an empty string when no path is stored; paths are
     * saved as given, with no check that the file exists.
     */
    public String getIdentityPath() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("identity_path", "");
    }

    public void setIdentityPath(String s) {
        editor.putString("identity_path", s);
        editor.commit();
    }

    public String getAbilityPath() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("ability_path", "");
    }

    public void setAbilityPath(String s) {
        editor.putString("ability_path", s);
        editor.commit();
    }

    public String getLogisticsPath() {
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("logistics_path", "");
    }

    public void setLogisticsPath(String s) {
        editor.putString("logistics_path", s);
        editor.commit();
    }

    // 选中开票的记录id, 逗号分隔
    public String getInvoiceIds() {
        // Returns an empty string when nothing is selected or after clearInvoiceIds, and
        // "".split(",") then yields one empty element, not zero.
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("invoice_ids", "");
    }

    public void setInvoiceIds(String s) {
        editor.putString("invoice_ids", s);
        editor.commit();
    }

    public void clearInvoiceIds() {
        // Removes only invoice_ids and saves synchronously, leaving every other key as it was.
        editor.remove("invoice_ids").commit();
    }

    // 支付方式 "1"余额 "2"微信 "3"支付宝
    public String getPayWay() {
        // Returns an empty string when unset, which matches none of the three codes.
        return context.getSharedPreferences("InfoEntity", Context.MODE_PRIVATE)
                .getString("pay_way", "");
    }

    public void setPayWay(String s) {
        editor.putString("pay_way", s);
        editor.commit();
    }

    /**
     * Writes any pending changes.
     */
    public void refresh() {
        // Every setter already commits, so this matters only for values put directly on the public
        // static editor, and commit's success flag is not returned.
        editor.commit();
    }

}
