package com.quavarix.soutantivy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The account screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	@Test
	public void rankingBackRowAndBackKeyGiveTheirResults() {
		Activity row = Robolectric.setupActivity(RankingActivity.class);
		assertEquals("队员排行", ((TextView) row.findViewById(R.id.wallTitle)).getText().toString());
		row.findViewById(R.id.llBackView).performClick();
		assertTrue(row.isFinishing());
		assertEquals(7, shadowOf(row).getResultCode());

		Activity key = Robolectric.setupActivity(RankingActivity.class);
		key.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(key.isFinishing());
		assertEquals(6, shadowOf(key).getResultCode());
	}
}
