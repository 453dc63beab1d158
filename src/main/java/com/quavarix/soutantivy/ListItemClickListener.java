/*
 * Marks the tapped row as selected in phoneRecordAdapter. Then, depending on activity.isDialSent,
 * it either loads the recording at that position or releases the media player and clears the flag.
 */
package com.quavarix.soutantivy;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**列表点击事件处理，查看录音*/
class ListItemClickListener implements OnItemClickListener {
	final InServiceActivity activity;
	ListItemClickListener(InServiceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		activity.phoneRecordAdapter.setSelectPosition(position);
		// Invalidating the data set makes the rows redraw so the new selection shows.
		activity.phoneRecordAdapter.notifyDataSetInvalidated();
		if (!activity.isDialSent) {
			activity.loadVideo(position);
		} else {
			activity.mediaPlayer.release();
			activity.isDialSent = false;
		}

	}
}
