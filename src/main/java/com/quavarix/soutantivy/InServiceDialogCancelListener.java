/*
 * Runs only when the recording popup exists. It releases any media player, empties phoneRecords so
 * the next list reply starts from an empty list, and dismisses the popup.
 */
package com.quavarix.soutantivy;

import android.view.View;

import com.quavarix.soutantivy.adapter.RecordAdapter;

/**
 * 关闭录音列表弹窗并停止播放
 */
class InServiceDialogCancelListener implements View.OnClickListener {
    final InServiceActivity activity;

    InServiceDialogCancelListener(InServiceActivity inServiceActivity) {
        activity = inServiceActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.phoneRecordPopup != null) {
            if (activity.mediaPlayer != null) {
                activity.phoneRecords.clear();
                // mediaPlayer keeps referring to the released player; PlayRecordRequestCallback
                // replaces it on the next reply.
                activity.mediaPlayer.release();
            }
            activity.phoneRecords.clear();
            activity.phoneRecordPopup.dismiss();
            // 重置选中的录音条目
            RecordAdapter.selectPosition = -1;
        }
    }
}
