/*
 * Shows the team-ranking screen with its titles set; the hardware Back key returns result code 6
 * to the caller, and the on-screen back row is handled by RankingCloseClick.
 */
package com.quavarix.soutantivy;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RankingActivity extends Activity {

	/**后退键。*/
	private LinearLayout backLayout;
	private TextView titleView;
	private TextView wallTitleText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ranking_activity);
		getWindow().setBackgroundDrawable(null);
		initViews();
		initData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back event (repeat count 0) sets the result and finishes, so repeats from
		// a held key are ignored. false is returned for every key, and super.onKeyDown is never
		// called.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			setResult(6);

			finish();
		}

		return false;
	}

	private void initViews() {
		backLayout = (LinearLayout)findViewById(R.id.llBackView);
		backLayout.setOnClickListener(backClickListener);
		titleView=(TextView)findViewById(R.id.title_withdraw);
		titleView.setText("");
		wallTitleText = (TextView)findViewById(R.id.wallTitle);
		wallTitleText.setText("队员排行");
		
	}


	private void initData() {
	}
	
	/**
	 * The listener is built with this activity so it can act on it.
	 */
	private View.OnClickListener backClickListener = new RankingCloseClick(this);
}
