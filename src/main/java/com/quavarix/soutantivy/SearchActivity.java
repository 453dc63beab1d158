/*
 * Address change screen built around a Baidu GeoCoder whose results go to SearchGeoCoderListener;
 * geocodeAddress starts a lookup. The auto-complete field and the list below it share one adapter,
 * seeded with the current delivery address, and both take taps through SearchSuggestItemClick. One
 * SearchButtonClick serves both the return and search buttons, and the GeoCoder lives from
 * onCreate until onDestroy.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.quavarix.soutantivy.adapter.SearchAdapter;
import com.quavarix.soutantivy.view.ToastHelper;

import java.util.ArrayList;

/**
 * 修改送达地址：输入地址后地理编码，结果码2带回地址和经纬度
 */
public class SearchActivity extends Activity {

    Context context;
    ToastHelper tipper;
    EditText addressInput;
    SearchAdapter suggestionAdapter;
    double targetLatitude;
    double targetLongitude;
    private GeoCoder geoCoder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        context = this;
        tipper = new ToastHelper(this);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new SearchGeoCoderListener(this));

        // 当前的送达地址作为联想的候选
        ArrayList<String> addresses = new ArrayList<String>();
        String current = getIntent().getStringExtra("loc_address");
        // A missing or empty extra leaves the suggestion list empty.
        if (current != null && current.length() > 0) {
            addresses.add(current);
        }
        suggestionAdapter = new SearchAdapter(this, addresses, 10);

        AutoCompleteTextView autoComplete = (AutoCompleteTextView) findViewById(R.id.autoCompleteTvAddress);
        autoComplete.setAdapter(suggestionAdapter);
        autoComplete.setOnItemClickListener(new SearchSuggestItemClick(this));
        // addressInput refers to the same auto-complete view.
        addressInput = autoComplete;
        ListView searchList = (ListView) findViewById(R.id.search_list);
        searchList.setAdapter(suggestionAdapter);
        // Each list gets its own click listener instance over the shared adapter.
        searchList.setOnItemClickListener(new SearchSuggestItemClick(this));

        SearchButtonClick click = new SearchButtonClick(this);
        findViewById(R.id.img_return).setOnClickListener(click);
        findViewById(R.id.true_search_btn).setOnClickListener(click);
    }

    /* 地址转经纬度 */
    final void geocodeAddress(String address) {
        geoCoder.geocode(new GeoCodeOption().city("").address(address));
    }

    @Override
    protected void onDestroy() {
        // Pairs with GeoCoder.newInstance in onCreate, releasing the coder before the activity
        // goes.
        geoCoder.destroy();
        super.onDestroy();
    }
}
