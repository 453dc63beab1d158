package com.quavarix.soutantivy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Invoices, grab credits, qualification info and membership records against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {
	@Test
	public void creditRecordsListOrShowTheEmptyLayout() throws Exception {
		TestServer.signIn("1001");
		final Activity bought = Robolectric.setupActivity(BuyHistoryActivity.class);
		TestServer.waitFor(() -> ((ListView) bought.findViewById(R.id.buthistory_xxlistview)).getAdapter().getCount() > 0);
		final Activity used = Robolectric.setupActivity(BuyExpenseRecordActivity.class);
		TestServer.waitFor(() -> ((ListView) used.findViewById(R.id.butexpenserecord_xxlistview)).getAdapter().getCount() > 0);

		TestServer.signIn("1002");
		final Activity none = Robolectric.setupActivity(BuyHistoryActivity.class);
		TestServer.waitFor(() -> none.findViewById(R.id.no_buthistory_rl).getVisibility() == View.VISIBLE);
		final Activity noneUsed = Robolectric.setupActivity(BuyExpenseRecordActivity.class);
		TestServer.waitFor(() -> noneUsed.findViewById(R.id.no_butexpenserecord_rl).getVisibility() == View.VISIBLE);
	}
}
