/*
 * Handler that drives the countdown after registration. Each what-1 message decrements maxPicCount
 * and shows the new value in tvTimer. When the count reaches 1 it cancels the timer, saves and
 * moves to the main screen, and plays a voice tip.
 */
package com.quavarix.soutantivy;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class CountdownHandler extends Handler {
    final RegisterCareerActivity activity;

    CountdownHandler(RegisterCareerActivity registerCareerActivity) {
        this.activity = registerCareerActivity;
    }

    public void handleMessage(Message message) {
        if (message.what == 1) {
            this.activity.maxPicCount = this.activity.maxPicCount - 1;
            this.activity.tvTimer.setText(Integer.toString(this.activity.maxPicCount));
            Log.i("zxj", "--a跳转i---" + this.activity.maxPicCount);
            // The countdown stops at 1, not 0. For example, from 3 the ticks show 2 and then 1,
            // and the jump happens on the tick that shows 1.
            if (this.activity.maxPicCount == 1) {
                this.activity.timer.cancel();
                Log.i("zxj", "--跳转i---" + this.activity.maxPicCount);
                this.activity.saveAndGoToMain();
                this.activity.playVoiceTip();
            }

        }
        super.handleMessage(message);
    }
}
