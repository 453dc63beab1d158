/*
 * Flattens the region tree into wheel data: each province name maps to its city names, each
 * province-and-city key maps to its district names, and the first province, city and district
 * become the current choice. getAreaDatas starts the POST and AreaDataCallback feeds the reply to
 * parseAreaDatas, so the arrays keep their empty initial values until a reply is parsed.
 */
package com.quavarix.soutantivy.model;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.quavarix.soutantivy.config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of the registration screens: loads the server's area tree (Notlogin/get_city_info) into
 * the name arrays the province, city and district wheels show, and into flat model lists used to
 * look up the ids of the chosen names.
 */
public class AreaActivity extends Activity {
    /** 所有省 */
    protected String[] mProvinceDatas = new String[0];
    /** 省 -> 市 */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    /** 省+市 -> 区 */
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();
    /** 当前选中的省、市、区 */
    public String mCurrentProviceName;
    public String mCurrentCityName;
    /**
     * Starts as "" and stays empty, not null, when the first city has no districts; the province
     * and city names stay null until a tree with entries arrives.
     */
    public String mCurrentDistrictName = "";
    protected List<ProvinceModel> provinceModelList = new ArrayList<ProvinceModel>();
    /**
     * Holds the cities of each province in tree order; unlike provinceModelList, a parse adds to
     * this list rather than replacing it.
     */
    protected List<CityModel> cityModelList = new ArrayList<CityModel>();
    protected List<DistrictModel> districtModelList = new ArrayList<DistrictModel>();

    /** 请求省市区数据 */
    protected void getAreaDatas() {
        // Sends no form fields, and the reply arrives later in AreaDataCallback, so callers must
        // not read the arrays right after this returns.
        new HttpUtils().send(HttpRequest.HttpMethod.POST, AppConfig.MT_SERVER_URL + "Notlogin/get_city_info",
                new AreaDataCallback(this));
    }

    /** The key of mDistrictDatasMap, so a city name repeated under another province keeps its own districts. */
    protected static String districtKey(String province, String city) {
        return province + "|" + city;
    }

    /** 解析省市区数据；默认选中第一个省、市、区 */
    void parseAreaDatas(String json) throws JSONException {
        JSONObject result = new JSONObject(json);
        // Any rt other than "1" leaves every array, map and current name as it was.
        if (!"1".equals(result.getString("rt"))) {
            return;
        }
        // A reply without a "data" array throws JSONException here, and the exception goes up to
        // AreaDataCallback.
        provinceModelList = new Gson().fromJson(result.getJSONArray("data").toString(),
                new TypeToken<List<ProvinceModel>>() {
                }.getType());
        mProvinceDatas = new String[provinceModelList.size()];
        for (int i = 0; i < provinceModelList.size(); i++) {
            ProvinceModel province = provinceModelList.get(i);
            mProvinceDatas[i] = province.getRegion_name();
            List<CityModel> cities = province.getChild_list();
            // A missing child_list becomes an empty list, so each province and each city still
            // gets a map entry, which the default selection below relies on.
            if (cities == null) {
                cities = new ArrayList<CityModel>();
            }
            String[] cityNames = new String[cities.size()];
            cityModelList.addAll(cities);
            for (int j = 0; j < cities.size(); j++) {
                cityNames[j] = cities.get(j).getRegion_name();
                List<DistrictModel> districts = cities.get(j).getChild_list();
                if (districts == null) {
                    districts = new ArrayList<DistrictModel>();
                }
                String[] districtNames = new String[districts.size()];
                districtModelList.addAll(districts);
                for (int k = 0; k < districts.size(); k++) {
                    districtNames[k] = districts.get(k).getRegion_name();
                }
                mDistrictDatasMap.put(districtKey(mProvinceDatas[i], cityNames[j]), districtNames);
            }
            mCitisDatasMap.put(mProvinceDatas[i], cityNames);
        }
        // Example: one province P whose city C holds districts D1 and D2 gives P, C and D1 as the
        // current names.
        if (mProvinceDatas.length > 0) {
            mCurrentProviceName = mProvinceDatas[0];
            String[] cities = mCitisDatasMap.get(mCurrentProviceName);
            if (cities.length > 0) {
                mCurrentCityName = cities[0];
                String[] districts = mDistrictDatasMap.get(districtKey(mCurrentProviceName, mCurrentCityName));
                if (districts.length > 0) {
                    mCurrentDistrictName = districts[0];
                }
            }
        }
    }
}
