/*
 * Receives Baidu navigation SDK callbacks for InServiceActivity. In onAuthResult, status 0 stores
 * the success text in pendingPhone, and any other status stores the failure text with the SDK
 * message appended. A NaviAuthRunnable is then posted with runOnUiThread.
 */
package com.quavarix.soutantivy;

import com.baidu.navisdk.adapter.BaiduNaviManager;

/**
 * 导航初始化及key校验监听器
 */
class NaviInitListener implements BaiduNaviManager.NaviInitListener {
    final InServiceActivity activity;

    NaviInitListener(InServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthResult(int status, String msg) {
        if (0 == status) {
            activity.pendingPhone = "key校验成功!";
        } else {
            activity.pendingPhone = "key校验失败, " + msg;
        }
        activity.runOnUiThread(new NaviAuthRunnable(this));
    }

    @Override
    public void initStart() {

    }

    @Override
    public void initSuccess() {

    }

    @Override
    public void initFailed() {

    }
}
