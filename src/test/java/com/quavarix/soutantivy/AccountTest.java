package com.quavarix.soutantivy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.stubserver.StubServer;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The account screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.get();
		signIn("1001");
	}

	private static void signIn(String driverId) throws Exception {
		Field instance = UserInfoPrefs.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		UserInfoPrefs.getInstance(RuntimeEnvironment.getApplication()).setUserId(driverId);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void rankingBackRowAndBackKeyGiveTheirResults() {
		Activity row = Robolectric.setupActivity(RankingActivity.class);
		assertEquals("队员排行", text(row, R.id.wallTitle));
		row.findViewById(R.id.llBackView).performClick();
		assertTrue(row.isFinishing());
		assertEquals(7, shadowOf(row).getResultCode());

		Activity key = Robolectric.setupActivity(RankingActivity.class);
		key.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(key.isFinishing());
		assertEquals(6, shadowOf(key).getResultCode());
	}

	@Test
	public void verifiedNameShowsTheNameAndTheMaskedIdNumber() throws Exception {
		signIn("1002");
		Activity a = Robolectric.setupActivity(VerifiedNameActivity.class);
		TestServer.waitFor(() -> text(a, R.id.et_name_renzheng).length() > 0);
		assertEquals("李四", text(a, R.id.et_name_renzheng));
		assertEquals("1****************4", text(a, R.id.et_name_card));
	}

	@Test
	public void feedbackIsSentFromTheFifthCharacterAndKept() throws Exception {
		FeedbackActivity a = Robolectric.setupActivity(FeedbackActivity.class);
		EditText edit = a.findViewById(R.id.feedback_editext);
		for (int i = 0; i < 4; i++) {
			edit.append("好");
		}
		edit.append("啊");
		assertEquals("195", text(a, R.id.feedback_text));
		a.submitButton.performClick();
		TestServer.waitFor(a::isFinishing);
		assertEquals("您的反馈发送成功", ShadowToast.getTextOfLatestToast());
		JsonObject kept = server.list("feedback").get(0).getAsJsonObject();
		assertEquals(1, server.list("feedback").size());
		assertEquals("1001", kept.get("driver_id").getAsString());
		assertEquals("好好好好啊", kept.get("content").getAsString());
	}

	@Test
	public void feedbackStopsAtTwoHundredAndNeedsMoreThanFourCharacters() throws Exception {
		FeedbackActivity a = Robolectric.setupActivity(FeedbackActivity.class);
		EditText edit = a.findViewById(R.id.feedback_editext);
		for (int i = 0; i < 201; i++) {
			edit.append("字");
		}
		assertEquals(200, edit.length());
		assertEquals("0", text(a, R.id.feedback_text));

		edit.getText().delete(4, 200);
		a.submitButton.performClick();
		Thread.sleep(300);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(a.isFinishing());
		assertEquals(0, server.list("feedback").size());
	}
}
