package com.quavarix.soutantivy.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.quavarix.soutantivy.MainActivity;
import com.quavarix.soutantivy.model2.UserInfoPrefs;

/**
 * MainActivity registers it for PHONE_STATE: when a call ends while the app is in the
 * background, the app comes back to the front. The manifest also gives it Getui's broadcasts:
 * action 10002 carries the client id, which the grab tab uploads as the push token.
 */
public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (MainActivity.PHONE_STATE_ACTION.equals(intent.getAction())) {
			if (TelephonyManager.EXTRA_STATE_IDLE.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))
					&& MainActivity.isAppInBackground) {
				Intent main = new Intent(context, MainActivity.class);
				main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				context.startActivity(main);
			}
			return;
		}
		Bundle bundle = intent.getExtras();
		if (bundle != null && bundle.getInt("action") == 10002) {
			UserInfoPrefs.getInstance(context).setAppCid(bundle.getString("clientid"));
		}
	}
}
