/*
 * Shows a swipeable gallery of image URLs passed in the intent, with one ImageDetailFragment per
 * page. onCreate reads the start index and URL list, builds the header and pager, and sets the
 * page title. Last, it moves to the start page, preferring a position saved by onSaveInstanceState
 * over the intent index. The delete icon opens a confirmation dialog whose buttons go to
 * ImagePagerDialogListener, and onDestroy dismisses that dialog if it is still showing.
 */
package com.quavarix.soutantivy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 图片展示
 * 
 */
public class ImagePagerActivity extends FragmentActivity {
	private static final String STATE_POSITION_KEY = "STATE_POSITION";
	public static final String EXTRA_URLS = "image_urls";
	public static final String EXTRA_INDEX = "image_index";
	ArrayList<String> imageUrls; //传参获取图片信息
	HackyViewPager pager;
	private ImageView backView,deleteView;
	TextView titleView;
	private int currentIndex;
	private Intent intent; 
	Dialog deleteDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because window features cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail_pager);
		intent = getIntent();
		currentIndex = intent.getIntExtra(EXTRA_INDEX, 0);
		imageUrls = intent.getStringArrayListExtra(EXTRA_URLS);
		initViews();
		ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), imageUrls);
		pager.setAdapter(mAdapter);
		
		// 标题显示页码
		final String text = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
		titleView.setText(text);
		pager.setOnPageChangeListener(new ImagePagerPageChangeListener(this));
		// A restored position overrides the intent index, so recreation keeps the page that was on
		// screen.
		if (savedInstanceState != null) {
			currentIndex = savedInstanceState.getInt(STATE_POSITION_KEY);
		}
		pager.setCurrentItem(currentIndex);
	}

	/**
	 * Creates one ImageDetailFragment per URL when a page is needed. A null list counts as zero
	 * pages.
	 */
	private class ImagePagerAdapter extends FragmentStatePagerAdapter {

		public ArrayList<String> images;

		public ImagePagerAdapter(FragmentManager fm, ArrayList<String> images) {
			super(fm);
			this.images = images;
		}

		@Override
		public int getCount() {
			return images == null ? 0 : images.size();
		}

		@Override
		public Fragment getItem(int position) {
			String url = images.get(position);
			return ImageDetailFragment.newInstance(url);
		}

	}

	/**
	 * 初始化布局
	 */
	private void initViews(){
		titleView = (TextView)findViewById(R.id.title_tv);
		backView = (ImageView)findViewById(R.id.back_img);
		deleteView = (ImageView)findViewById(R.id.tv_imageright);
		deleteView.setVisibility(View.VISIBLE);
		deleteView.setImageResource(R.drawable.delete);
		pager = (HackyViewPager)findViewById(R.id.pager);

		backView.setOnClickListener(new HeaderClickListener());
		deleteView.setVisibility(View.VISIBLE);
		deleteView.setOnClickListener(new HeaderClickListener());
	}


	/**
	 * 顶部点击监听器
	 * 
	 */
	private class HeaderClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			switch(v.getId()){
				case R.id.back_img:
					ImagePagerActivity.this.finish();
					break;
				case R.id.tv_imageright:
					showDeleteDialog();
					break;
			}
		}
	}
	private void showDeleteDialog() {
		// A new dialog is built on each tap, and the field keeps only the latest one, which is the
		// dialog onDestroy checks.
		deleteDialog = new Dialog(this, R.style.MyDialog);//显示自定义dialog
		deleteDialog.setContentView(R.layout.dialog_alert);
		// Touches outside the dialog do not close it.
		deleteDialog.setCanceledOnTouchOutside(false);
		deleteDialog.show();
		TextView contentView = (TextView) deleteDialog.findViewById(R.id.tvDialogContent);//dialog中的textview
		contentView.setText("要删除这张照片吗？");
		TextView ok = (TextView) deleteDialog.findViewById(R.id.btnDialogOk);//dialog中的ok
		ok.setText("删除");
		TextView cancel = (TextView) deleteDialog.findViewById(R.id.btnDialogCancel);//dialog中的取消
		cancel.setText("取消");
		// Both buttons share one listener.
		ok.setOnClickListener(dialogClickListener);
		cancel.setOnClickListener(dialogClickListener);
	}
	/**
	 * 弹窗监听
	 */
	View.OnClickListener dialogClickListener = new ImagePagerDialogListener(this);

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the current page so onCreate can restore it after the activity is recreated.
		outState.putInt(STATE_POSITION_KEY, pager.getCurrentItem());
	}
	//销毁dialog
	@Override
	protected void onDestroy() {
	    // Dismisses a dialog still on screen so it does not outlive the window of the destroyed
	    // activity.
	    if(deleteDialog != null && deleteDialog.isShowing()) deleteDialog.dismiss();
		super.onDestroy();
	}
	
}
