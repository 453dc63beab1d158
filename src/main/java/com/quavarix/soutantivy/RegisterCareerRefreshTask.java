/*
 * Each time the timer fires, posts a message with what = 1 to the activity's handler, so the work
 * runs on that handler's thread, not the timer thread.
 */
package com.quavarix.soutantivy;

import android.os.Message;

import java.util.TimerTask;

class RegisterCareerRefreshTask extends TimerTask {
    final RegisterCareerActivity registerCareer;

    RegisterCareerRefreshTask(RegisterCareerActivity registerCareerActivity) {
        this.registerCareer = registerCareerActivity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        this.registerCareer.handler.sendMessage(msg);
    }
}
