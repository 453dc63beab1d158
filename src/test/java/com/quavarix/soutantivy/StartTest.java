/*
 * Robolectric tests of how the app starts. Each test begins from the stub server's seed state.
 * TestServer.get() resets the server and drops the UserInfoPrefs singleton, and setUp also drops
 * ShowGuidePrefs, so first-run and sign-in state start empty. A test starts a screen, then reads
 * where it went through started() or waits for the server's reply with TestServer.waitFor, which
 * runs the main looper until a condition holds. Some tests edit the server's JSON state before
 * starting a screen, so the app reads the edited record. tearDown destroys the ImageLoader
 * singleton between tests.
 */
package com.quavarix.soutantivy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavarix.soutantivy.model2.ShowGuidePrefs;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.stubserver.StubServer;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Starting the app: launch routing, the guide, signing in, the tabs and the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * The shared stub server, reset to its seed by setUp; tests change its records through find
	 * and state before they start the screen that reads them.
	 */
	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.get();
		// The static instance field is cleared by reflection so that ShowGuidePrefs is built again
		// in this test, instead of reusing the object an earlier test left behind; the first-run
		// routing checked below depends on that fresh state.
		Field instance = ShowGuidePrefs.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		Contacts.install();
	}

	@After
	public void tearDown() {
		// Destroying the image loader singleton lets the next test's screens configure it again.
		ImageLoader.getInstance().destroy();
	}

	/**
	 * getNextStartedActivity consumes the intent it returns, so each call reports the next start;
	 * the short class name keeps the leading dot when the class is in the app's package, hence
	 * ".MainActivity"; null means nothing was started.
	 */
	static String started(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		return next == null ? null : next.getComponent().getShortClassName();
	}

	@Test
	public void launchGoesToTheGuideOnFirstRunAndToTheGrabTabWhenSignedIn() throws Exception {
		Activity logo = Robolectric.setupActivity(LogoActivity.class);
		// Idling the main looper for three seconds lets the logo screen's delayed start run before
		// its result is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(".MainActivity", started(logo));
		assertTrue(logo.isFinishing());
		// With no sign-in and a fresh ShowGuidePrefs, MainActivity sends a first user to the guide
		// and finishes.
		MainActivity first = Robolectric.setupActivity(MainActivity.class);
		assertEquals(".GuideActivity", started(first));
		assertTrue(first.isFinishing());

		UserInfoPrefs prefs = TestServer.signIn("1001");
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertFalse(main.isFinishing());
		assertTrue(main.findViewById(R.id.layout_index_selest_realorder_linear).isShown());
		// The feedback rate "98" and the order count 4 come from driver 1001's seed record and
		// arrive only after the server replies, so the test waits on the first before checking the
		// second.
		TestServer.waitFor(() -> "98".equals(prefs.getFeedbackRate()));
		assertEquals(4, prefs.getOrderCount());
	}

	@Test
	public void aLockedDriverIsSignedOutOnStart() throws Exception {
		UserInfoPrefs prefs = TestServer.signIn("1001");
		// Setting is_lock to "1" on the seed record before the screen starts makes the start-up
		// check sign the driver out, finish, and open SignInActivity.
		server.find("drivers", "driver_id", "1001").addProperty("is_lock", "1");
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		TestServer.waitFor(main::isFinishing);
		assertEquals(".SignInActivity", started(main));
		assertFalse(prefs.isLogin());
	}

	@Test
	public void signInShowsItsFirstRunHintOnceAndLaterLaunchesGoStraightToSignIn() {
		// Focus is passed explicitly, and the test expects the hint popup to be showing once it
		// has; the second screen's popupWindow stays null, which shows the hint is given only
		// once.
		SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().windowFocusChanged(true).get();
		assertTrue(signIn.popupWindow.isShowing());
		signIn.popupWindow.getContentView().findViewById(R.id.popup_guide_iknow).performClick();
		assertFalse(signIn.popupWindow.isShowing());
		SignInActivity again = Robolectric.buildActivity(SignInActivity.class).setup().windowFocusChanged(true).get();
		assertEquals(null, again.popupWindow);

		// After that, a fresh MainActivity goes straight to sign-in and no longer to the guide.
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertEquals(".SignInActivity", started(main));
		assertTrue(main.isFinishing());
	}

	@Test
	public void backTwiceLeavesForTheHomeScreenAndResultsChooseTheTab() {
		TestServer.signIn("1001");
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		android.view.KeyEvent back = new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK);
		// The first back press only shows the toast and starts nothing; the second starts an
		// intent in the HOME category.
		main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次返回键退出" + main.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(main).getNextStartedActivity());
		main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, back);
		assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

		// Request code 8 with result 2 selects the order tab, where tvAfterHours shows, and with
		// result 6 the account tab, where user_list shows; idle() runs the switch the result
		// triggers.
		main.onActivityResult(8, 2, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.findViewById(R.id.tvAfterHours).isShown());
		main.onActivityResult(8, 6, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.findViewById(R.id.user_list).isShown());
	}

	@Test
	public void guideLeadsToSignIn() {
		GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
		guide.findViewById(R.id.tvSkip).performClick();
		assertEquals(".SignInActivity", started(guide));
		assertTrue(guide.isFinishing());
	}

	@Test
	public void signInWithPhoneAndCodeAndItsChecks() throws Exception {
		SignInActivity signIn = Robolectric.setupActivity(SignInActivity.class);
		EditText phone = signIn.findViewById(R.id.etSignUserPhone);
		EditText code = signIn.findViewById(R.id.etSignUserPwd);
		// An 11-digit number the app rejects gives a format toast and sends no request;
		// 13800138000 passes, and the server records the code it issued under sms_codes keyed by
		// the phone.
		phone.setText("12345678901");
		signIn.findViewById(R.id.tv_get_code).performClick();
		assertEquals("手机号码格式错误！", ShadowToast.getTextOfLatestToast());

		phone.setText("13800138000");
		signIn.findViewById(R.id.tv_get_code).performClick();
		TestServer.waitFor(() -> server.state.has("sms_codes") && server.state.getAsJsonObject("sms_codes").has("13800138000"));
		String issued = server.state.getAsJsonObject("sms_codes").get("13800138000").getAsString();
		// The phone field becomes unfocusable once the code request has gone out; the test waits
		// for that before changing the number.
		TestServer.waitFor(() -> !phone.isFocusable());

		phone.setText("13900139000");
		code.setText(issued);
		signIn.findViewById(R.id.tv_sign_in).performClick();
		// This mismatch is asserted without waiting, so it is decided on the device: the code was
		// issued for another number.
		assertEquals("验证码与手机不匹配", ShadowToast.getTextOfLatestToast());

		phone.setText("13800138000");
		// iv_check toggles the agreement; one click unchecks it for the toast, the second checks
		// it again.
		signIn.findViewById(R.id.iv_check).performClick();
		signIn.findViewById(R.id.tv_sign_in).performClick();
		assertEquals("请选择协议", ShadowToast.getTextOfLatestToast());
		signIn.findViewById(R.id.iv_check).performClick();

		// Whichever of the two values differs from the issued code is sent, so the server's "code
		// does not match" reply is awaited.
		code.setText(issued.equals("000000") ? "111111" : "000000");
		signIn.findViewById(R.id.tv_sign_in).performClick();
		TestServer.waitFor(() -> "验证码不匹配".equals(ShadowToast.getTextOfLatestToast()));

		// The issued code signs in; the user id and name come from the seed driver 1001.
		code.setText(issued);
		signIn.findViewById(R.id.tv_sign_in).performClick();
		TestServer.waitFor(signIn::isFinishing);
		assertEquals(".MainActivity", started(signIn));
		UserInfoPrefs prefs = UserInfoPrefs.getInstance(signIn);
		assertTrue(prefs.isLogin());
		assertEquals("1001", prefs.getUserId());
		assertEquals("张师傅", prefs.getUserName());
	}

	@Test
	public void tabsSwitchAndANewerVersionAsksForTheUpdate() throws Exception {
		TestServer.signIn("1001");
		// The version record is edited before MainActivity starts; the dialog text shows current
		// 1.0 against latest 1.1, and is_force "1" makes the dialog's cancel button close the app.
		JsonObject version = server.state.getAsJsonObject("version");
		version.addProperty("version_code", "11");
		version.addProperty("version_name", "1.1");
		version.addProperty("is_force", "1");
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		TestServer.waitFor(() -> main.dialog != null && main.dialog.isShowing());
		assertTrue(((TextView) main.dialog.findViewById(R.id.tvDialogContent)).getText().toString().startsWith("当前版本:1.0\n最新版本:1.1"));

		// Each nav click shows one tab and hides the others; idle() lets the posted switch run
		// before visibility is checked.
		main.findViewById(R.id.ll_order_nav).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.findViewById(R.id.tvAfterHours).isShown());
		assertFalse(main.findViewById(R.id.layout_index_selest_realorder_linear).isShown());
		main.findViewById(R.id.account_linear_nav).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.findViewById(R.id.user_list).isShown());
		assertFalse(main.findViewById(R.id.tvAfterHours).isShown());
		main.findViewById(R.id.ll_scare_buying_nav).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.findViewById(R.id.layout_index_selest_realorder_linear).isShown());

		main.dialog.findViewById(R.id.btnDialogCancel).performClick();
		assertTrue(main.isFinishing());
	}
}
