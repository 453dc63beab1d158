/*
 * Wraps an activity and supplies a click listener that ends it with RESULT_OK; name() attaches
 * that listener to a given layout.
 */
package com.quavarix.soutantivy.base;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

public class UtilBase {

	private Activity activity;

	public UtilBase(Activity activity) {
		this.activity = activity;
	}

	private LinearLayout linearLayout;

	public View.OnClickListener backListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The result is set before finish() so that the activity which started this one
			// receives RESULT_OK when it closes.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			System.out.println(activity);
		}
	};
	

	public void name(LinearLayout linearLayout) {
		linearLayout.setOnClickListener(backListener);

	}

}
