/*
 * Plays one recording from the URL in a reply's "Data" field. It sets flag, builds a MediaPlayer
 * on the music stream and prepares it asynchronously. PlayerPreparedListener starts playback and
 * PlayerCompletionListener releases the player at the end. A network failure cancels the loading
 * dialog and shows a toast.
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
 * 播放某条录音回调
 */
class RecordPlayCallback extends RequestCallBack<String> {
	final OrderMoneySend owner;

	RecordPlayCallback(OrderMoneySend orderMoneySend) {
		this.owner = orderMoneySend;
	}

	@Override
	public void onFailure(HttpException paramHttpException, String paramString) {
		owner.loadingDialog.cancel();
		Toast.makeText(owner, "网速太慢，请求不到哦~", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			JSONObject jsonObject = new JSONObject(responseInfo.result);
			String code = jsonObject.getString("Code");
			String baseUrl = jsonObject.getString("Data");
			Log.d("zz", "123456" + baseUrl);
			// flag is set before the player is built, so the catch block releases a player from
			// this reply when a later step such as setDataSource throws. RecordItemClickListener
			// reads flag to choose between playing and stopping.
			owner.flag = true;

			owner.mediaPlayer = new MediaPlayer();
			owner.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			owner.mediaPlayer.setDataSource(baseUrl);
			owner.mediaPlayer
					.setOnPreparedListener(new PlayerPreparedListener(this));
			// prepareAsync returns at once; the loading dialog closes here, and sound starts later
			// in onPrepared.
			owner.mediaPlayer.prepareAsync();
			owner.loadingDialog.cancel();
			owner.mediaPlayer
					.setOnCompletionListener(new PlayerCompletionListener(this));
		} catch (Exception e) {
			// Errors, including a bad URL from setDataSource, close the loading dialog and are
			// reported to the user.
			Log.e("whh", "播放录音有异常");
			owner.loadingDialog.cancel();
			if (owner.flag && owner.mediaPlayer != null) {
				owner.mediaPlayer.release();
			}
			owner.flag = false;
			Toast.makeText(owner, "播放录音失败", Toast.LENGTH_LONG).show();
		}
	}

}
