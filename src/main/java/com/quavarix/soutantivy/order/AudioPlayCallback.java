/*
 * Plays a recording whose URL arrives in a reply's "Data" field, using a new MediaPlayer stored on
 * the fragment. Playback starts once asynchronous preparation finishes, and the player is released
 * on completion. isRequesting is set true while a player exists, so IndentItemClickListener can
 * stop it on the next tap instead of loading another recording. Network failure closes the loading
 * dialog and shows the slow-network toast.
 */
package com.quavarix.soutantivy.order;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

class AudioPlayCallback extends RequestCallBack<String> {
    final OrderListFragment fragment;

    AudioPlayCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        fragment.loadingDialog.cancel();
        fragment.toaster.showToast(fragment.getActivity(), "网速太慢，请求不到哦~");
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        try {
            String responseString = response.result;
            JSONObject responseJson = new JSONObject(responseString);
            // The "Code" value is not used, but getString throws when the key is absent, so such a
            // reply goes to the catch.
            responseJson.getString("Code");
            String responseText2 = responseJson.getString("Data");
            Log.d("zz","123456"+responseText2);
            fragment.isRequesting = true;
            fragment.mediaPlayer = new MediaPlayer();
            fragment.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            fragment.mediaPlayer.setDataSource(responseText2);
            fragment.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
            fragment.mediaPlayer.prepareAsync();
            fragment.loadingDialog.cancel();
            fragment.mediaPlayer
                    .setOnCompletionListener(new PlayerCompletionListener2(this));
        } catch (Exception e) {
            Log.e("whh", "播放录音有异常");
            fragment.loadingDialog.cancel();
            if (fragment.isRequesting && fragment.mediaPlayer != null) {
                fragment.mediaPlayer.release();
            }
            fragment.isRequesting = false;
        }
    }
}
