/*
 * Turns the reply for a selected recording into playback: the "Data" string becomes the player's
 * data source, is prepared asynchronously and is started by PlayPreparedListener. isDialSent is
 * set true before playback and back to false on any exception. The progress dialog is cancelled on
 * the request-failure and exception paths.
 */
package com.quavarix.soutantivy;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

/**
 * @desc：点击某一个录音条目，播放录音后返回的数据
 */
class PlayRecordRequestCallback extends RequestCallBack<String> {
    final InServiceActivity activity;

    PlayRecordRequestCallback(InServiceActivity inServiceActivity) {
        activity = inServiceActivity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.progressDialog.cancel();
        Toast.makeText(activity, "网速太慢，请求不到哦~", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
        JSONObject jsonObject = null;
        MediaPlayer player = null;
        try {
            String playRecordUrl;
            jsonObject = new JSONObject(stringResponseInfo.result);
            // The value is discarded, but getString still throws when "Code" is missing, so such a
            // reply goes to the catch branch.
            jsonObject.getString("Code");

            playRecordUrl = jsonObject.getString("Data");

            Log.d("zz", "123456" + playRecordUrl);
            activity.isDialSent = true;
            // Each reply releases the previous player and builds a fresh one in activity.mediaPlayer;
            // PlayCompletionListener releases it when playback ends.
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.release();
            }
            // player mirrors activity.mediaPlayer so that the catch block can release the player
            // made for this reply.
            activity.mediaPlayer = player = new MediaPlayer();
            activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            activity.mediaPlayer.setDataSource(playRecordUrl);
            activity.mediaPlayer.setOnPreparedListener(new PlayPreparedListener(this));
            // Preparation continues in the background. Setting the completion listener after this
            // line still works, because completion can only follow start.
            activity.mediaPlayer.prepareAsync();
            activity.mediaPlayer.setOnCompletionListener(new PlayCompletionListener(this));

        } catch (Exception e) {
            // Any JSON, IO or state exception ends here; the player built for this reply is released.
            Log.e("whh", "播放录音有异常");
            if (player != null) {
                player.release();
            }
            activity.isDialSent = false;
            activity.progressDialog.cancel();
            Toast.makeText(activity, "播放录音失败", Toast.LENGTH_LONG).show();
        }
    }
}
