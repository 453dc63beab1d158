package com.quavarix.soutantivy;

/** Requests the next page of membership records. */
class LoadMoreTask implements Runnable {
	final MemberRecordActivity activity;

	LoadMoreTask(MemberRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.requestRecords(activity.pageNum);
	}
}
