package com.quavarix.soutantivy;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/** 欢迎页面: shows the splash, then hands on to MainActivity, which does the routing. */
public class LogoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logo);
		new Handler().postDelayed(new NavigateToMainRunnable(this), 2000);
	}
}
