/*
 * Builds the guide from PAGES. The pager adapter creates one full-size ImageView per drawable when
 * it is needed and removes it when it is paged out. A page-change listener redraws the dots. A
 * single GuideSignInListener is shared by the skip control and the last page.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 引导页: three pages with a dot each; the skip control and the last page lead to sign-in.
 * ShowGuidePrefs is left alone: SignInActivity records that the guide was shown.
 */
public class GuideActivity extends Activity {

	/**
	 * The page count comes from this array, but dots is fixed at three views. A fourth page would
	 * need a fourth dot, or showDot would mark nothing for it.
	 */
	private static final int[] PAGES = { R.drawable.viewpager1, R.drawable.viewpager2,
			R.drawable.viewpager3 };
	private ImageView[] dots;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		dots = new ImageView[] { (ImageView) findViewById(R.id.ImageView1),
				(ImageView) findViewById(R.id.ImageView2), (ImageView) findViewById(R.id.ImageView3) };
		final View.OnClickListener enter = new GuideSignInListener(this);
		findViewById(R.id.tvSkip).setOnClickListener(enter);
		ViewPager pager = (ViewPager) findViewById(R.id.switchLayoutID);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return PAGES.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the page view itself as the key, so an identity
				// comparison is enough.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView page = new ImageView(GuideActivity.this);
				page.setScaleType(ImageView.ScaleType.FIT_XY);
				page.setImageResource(PAGES[position]);
				// Only the last page gets the click handler; with three pages, that is position 2.
				if (position == PAGES.length - 1) {
					page.setOnClickListener(enter);
				}
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showDot(position);
			}
		});
		// onPageSelected does not fire for the page shown first, so the first dot is set here.
		showDot(0);
	}

	private void showDot(int position) {
		for (int i = 0; i < dots.length; i++) {
			// Exactly one dot is white. For position 1, dot 1 is white and dots 0 and 2 are black.
			dots[i].setImageResource(i == position ? R.drawable.guide_dot_white
					: R.drawable.guide_dot_black);
		}
	}
}
