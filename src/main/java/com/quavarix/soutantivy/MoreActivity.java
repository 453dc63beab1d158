/*
 * Shows a "more" menu screen with a title, two back images and three lists; after creation only
 * the main list is visible. bindViews looks up the views and attaches the click listeners, then
 * showMainList fills the main list with four fixed labels. setupRearList and setupBottomList fill
 * the other two lists and reuse the same adapter and menuItems fields, so those fields refer to
 * whichever list was built last.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavarix.soutantivy.adapter.MoreMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends Activity implements OnClickListener {

	private MoreMenuAdapter adapter;
	ListView mainList;
	TextView titleText;

	ImageView backImage;
	Context context;
	ListView rearList;
	private List<String> menuItems;
	ImageView backImageSecond;
	ListView bottomList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		bindViews();
		showMainList();
	}

	/**
	 * Builds a new adapter on each call and hides the rear list, the bottom list and the second
	 * back image, so it also returns the screen to its first state.
	 */
	private void showMainList() {
		titleText.setText("更多");

		menuItems = new ArrayList<>();
		menuItems.add("使用技巧");
		menuItems.add("问题帮助");
		menuItems.add("建议反馈");
		menuItems.add("版本介绍");
		adapter = new MoreMenuAdapter(context, menuItems);

		mainList.setAdapter(adapter);

		backImage.setVisibility(View.VISIBLE);
		backImageSecond.setVisibility(View.GONE);
		rearList.setVisibility(View.GONE);
		mainList.setVisibility(View.VISIBLE);
		bottomList.setVisibility(View.GONE);
	}

	/**
	 * Must run before showMainList, which reads context and the views assigned here.
	 */
	private void bindViews() {
		context = this;

		titleText = (TextView) findViewById(R.id.title_tv);

		backImage = (ImageView) findViewById(R.id.back_img);
		backImage.setOnClickListener(this);
		backImageSecond = (ImageView) findViewById(R.id.back_imgs);
		backImageSecond.setOnClickListener(this);

		mainList = (ListView) findViewById(R.id.more_list);
		mainList.setOnItemClickListener(new MoreItemClickListener(this));
		rearList = (ListView) findViewById(R.id.more_list_rear);
		rearList.setOnItemClickListener(new MoreRearItemClickListener(this));
		bottomList = (ListView) findViewById(R.id.more_list_bottom);
		bottomList.setOnItemClickListener(new MoreBottomItemClickListener(this));
	}

	protected void setupRearList() {
		menuItems = new ArrayList<String>();
		menuItems.add("使用技巧");
		adapter = new MoreMenuAdapter(context, menuItems);
		rearList.setAdapter(adapter);
	}

	/**
	 * Gives the bottom list an adapter over an empty list, so it shows no rows.
	 */
	protected void setupBottomList() {
		menuItems = new ArrayList<String>();
		adapter = new MoreMenuAdapter(context, menuItems);
		bottomList.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The first back image closes the activity, while the second one rebuilds and shows the
		// main list.
		case R.id.back_img:
			finish();
			break;
		case R.id.back_imgs:
			showMainList();
		default:
			break;
		}
	}

	

}
