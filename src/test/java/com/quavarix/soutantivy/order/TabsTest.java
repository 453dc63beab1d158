/*
 * Runs MainActivity under Robolectric against the test server's seeded drivers, orders and calls,
 * and checks what each tab's actions change: server records, UserInfoPrefs, toasts and the screens
 * started. Each test signs a driver in, launches the activity, then drives views directly. Between
 * steps it edits the JSON objects the server hands back, so later requests see a taken order, a
 * used-up grab count or a locked account. Results that come back asynchronously are checked
 * through TestServer.waitFor. The tab fragments are read from MainActivity's private fields by
 * reflection.
 */
package com.quavarix.soutantivy.order;

import static com.quavarix.soutantivy.TestServer.order;
import static com.quavarix.soutantivy.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavarix.soutantivy.MainActivity;
import com.quavarix.soutantivy.R;
import com.quavarix.soutantivy.TestServer;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.DateUtils;
import com.quavarix.stubserver.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The three tabs' jobs against the stub server, from MainActivity as the program starts it. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
	/**
	 * Set in setUp. Tests change the objects that find and list return and expect later server
	 * answers to reflect those edits.
	 */
	StubServer server;
	/**
	 * Set by signIn. Tests read it after actions to see office state, current order id and login
	 * state.
	 */
	UserInfoPrefs prefs;
	/**
	 * Null until launch runs; a second start in one test replaces it with a new activity.
	 */
	MainActivity main;

	@Before
	public void setUp() {
		server = TestServer.get();
	}

	@After
	public void tearDown() {
		// The ImageLoader singleton outlives each activity, so it is destroyed after every test to
		// reset it.
		ImageLoader.getInstance().destroy();
	}

	/** Signs driverId in, starts MainActivity on the grab tab and waits for the grab list. */
	void start(String driverId) throws Exception {
		// signIn must run before launch. Tests that seed data or broadcasts before the activity
		// exists call the two separately, as in the voice-note, push and location tests.
		signIn(driverId);
		launch();
	}

	/** Signs a seeded driver in with the phone that login stores. */
	void signIn(String driverId) {
		prefs = TestServer.signIn(driverId);
		// Copies the seeded driver's "mobile" into prefs as the user phone, matching what login
		// stores.
		prefs.setUserPhone(driver(driverId).get("mobile").getAsString());
	}

	void launch() throws Exception {
		// setupActivity takes MainActivity through create, start and resume, so the grab tab
		// starts loading at once.
		main = Robolectric.setupActivity(MainActivity.class);
		// rows gives -1 while the list or its adapter is missing, so this wait also covers the
		// adapter not being set yet.
		TestServer.waitFor(() -> rows(R.id.lvCustomerOrder) > 0);
	}

	int rows(int listId) {
		ListView list = main.findViewById(listId);
		// Counts only data rows: an adapter of 4 items with one header and one footer gives 2. A
		// missing list or adapter gives -1 instead of throwing.
		return list == null || list.getAdapter() == null ? -1
				: list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Taps the view viewId in the row of list listId at position. */
	void tapRow(int listId, int position, int viewId) {
		ListView list = main.findViewById(listId);
		// position is a data position. With one header, position 1 becomes adapter index 2.
		int at = position + list.getHeaderViewsCount();
		// getView with a null convertView inflates a fresh row that is not attached to the list.
		// The click reaches the listener the adapter bound to that row's child view.
		list.getAdapter().getView(at, null, list).findViewById(viewId).performClick();
	}

	void grab(String id) {
		tapOrder(id, R.id.tvCustomerToGrab);
	}

	/** Taps the view viewId in order id's row of the grab list. */
	void tapOrder(String id, int viewId) {
		ListView list = main.findViewById(R.id.lvCustomerOrder);
		// Starts past the headers but runs to getCount, so footer items are visited too. Any item
		// that is not a Map fails the check below and is skipped.
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			Object row = list.getAdapter().getItem(i);
			// Grab-list rows are maps keyed by "b_order_id", whereas server orders use "order_id".
			if (row instanceof java.util.Map && id.equals(((java.util.Map<?, ?>) row).get("b_order_id"))) {
				// Converts back to a data position because tapRow adds the header count again.
				tapRow(R.id.lvCustomerOrder, i - list.getHeaderViewsCount(), viewId);
				return;
			}
		}
		// Fails the test when no row carries the order id, for example after the list reloaded
		// without it.
		throw new AssertionError("no row for order " + id);
	}

	JsonObject driver(String id) {
		// Returns the driver's live record, which tests both read and edit.
		return server.find("drivers", "driver_id", id);
	}

	List<String> started() {
		List<String> names = new ArrayList<>();
		// getNextStartedActivity consumes the most recent intent each time, so this loop drains
		// the queue newest first. Inserting at index 0 puts the names back in start order. Calling
		// started() and ignoring the result therefore discards earlier intents.
		for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
			// Activity intents are named by short class name, which starts with "." for app
			// classes. Intents without a component, such as ACTION_DIAL, are named by their
			// action.
			names.add(0, i.getComponent() == null ? i.getAction() : i.getComponent().getShortClassName());
		}
		return names;
	}

	/** Switches tabs and lets the screen lay out (list headers and footers join then). */
	void tab(int navId) {
		main.findViewById(navId).performClick();
		// Running the main looper for 100 ms lets the new tab lay out, so row counts include its
		// headers and footers.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
	}

	// --- grab tab

	@Test
	public void grabListShowsBothKindsWithCountsAndRefreshes() throws Exception {
		start("1001");
		// Driver 1001 sees two real-time rows. The badges read 2 real-time and 1 appointment
		// order.
		assertEquals(2, rows(R.id.lvCustomerOrder));
		assertEquals("2", ((TextView) main.findViewById(R.id.layout_index_selest_realorder_text_number)).getText());
		assertEquals("1", ((TextView) main.findViewById(R.id.layout_index_selest_appointmentorder_text_number)).getText());
		main.findViewById(R.id.layout_index_selest_appointmentorder_linear).performClick();
		TestServer.waitFor(() -> rows(R.id.lvCustomerOrder) == 1);

		// A copy of appointment order 6003 under id 6004 adds a second appointment order on the
		// server only.
		JsonObject another = order("6003").deepCopy();
		another.addProperty("order_id", "6004");
		server.list("orders").add(another);
		ListView list = main.findViewById(R.id.lvCustomerOrder);
		long now = SystemClock.uptimeMillis();
		// A drag from y 0 to 2000 on the list is expected to pull it down and refresh, bringing in
		// the copy and raising the badge to 2.
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 0, 0));
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 2000, 0));
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 2000, 0));
		TestServer.waitFor(() -> rows(R.id.lvCustomerOrder) == 2);
		assertEquals("2", ((TextView) main.findViewById(R.id.layout_index_selest_appointmentorder_text_number)).getText());
	}

	@Test
	public void goingOffAndOnDuty() throws Exception {
		start("1001");
		main.findViewById(R.id.title_textview).performClick();
		// Tapping the title opens the grab fragment's confirm dialog. OK toggles duty: office 2
		// pairs with server duty "0" and the off-duty hint.
		click(scare().alertDialog, R.id.btnDialogOk);
		TestServer.waitFor(() -> prefs.getOffice() == 2);
		assertEquals("0", driver("1001").get("duty").getAsString());
		assertFalse(main.findViewById(R.id.lvCustomerOrder).isShown());
		assertTrue(main.findViewById(R.id.buying_index_text_show_big_hint).isShown());

		main.findViewById(R.id.title_textview).performClick();
		click(scare().alertDialog, R.id.btnDialogOk);
		TestServer.waitFor(() -> prefs.getOffice() == 1);
		assertEquals("1", driver("1001").get("duty").getAsString());
		TestServer.waitFor(() -> main.findViewById(R.id.lvCustomerOrder).isShown());
		assertFalse(main.findViewById(R.id.buying_index_text_show_big_hint).isShown());
	}

	@Test
	public void grabbingAnOrderGivesItToTheDriverAndCallsTheCustomer() throws Exception {
		start("1002");
		grab("6001");
		// A successful grab sets the order's status to "1" and its driver_id to the grabber, and
		// rob_times is expected to read 9.
		TestServer.waitFor(() -> "1".equals(order("6001").get("status").getAsString()));
		assertEquals("1002", order("6001").get("driver_id").getAsString());
		assertEquals("9", driver("1002").get("rob_times").getAsString());
		TestServer.waitFor(() -> started().contains(".CallPhoneWaitingActivity"));
		assertEquals("6001", prefs.getOrderId());
		// The first call record's callFlags carries the grabbed order id.
		assertEquals("6001", server.list("calls").get(0).getAsJsonObject().get("callFlags").getAsString());
	}

	@Test
	public void grabErrorsEachTellWhy() throws Exception {
		start("1002");
		// Marking 6001 taken first makes the grab fail with its own toast, after which the list
		// reloads to one row.
		order("6001").addProperty("status", "1");
		grab("6001");
		TestServer.waitFor(() -> "手慢了，下次要快".equals(toast()));
		TestServer.waitFor(() -> rows(R.id.lvCustomerOrder) == 1);

		// Each later failure has its own cause and toast: no grabs left, an unfinished order 5001
		// assigned to this driver, then 6002 gone from the server while its row is still shown.
		driver("1002").addProperty("rob_times", "0");
		grab("6002");
		TestServer.waitFor(() -> "抢单次数已用完".equals(toast()));

		driver("1002").addProperty("rob_times", "5");
		order("5001").addProperty("driver_id", "1002");
		grab("6002");
		TestServer.waitFor(() -> "您有未完成的订单".equals(toast()));

		server.list("orders").remove(order("6002"));
		grab("6002");
		TestServer.waitFor(() -> "暂无更新抢单信息！".equals(toast()));
		// The failed grabs left 6003 untaken.
		assertEquals("0", order("6003").get("status").getAsString());
	}

	@Test
	public void grabbingAnOrderWithoutAPhoneCallsNoEarlierCustomer() throws Exception {
		start("1002");
		// 6001 is taken so the list drops to one row. 6002 has an empty mobile, so its grab
		// succeeds on the server, but only a toast follows and no call record is made.
		order("6001").addProperty("status", "1");
		order("6002").addProperty("mobile", "");
		grab("6001");
		TestServer.waitFor(() -> rows(R.id.lvCustomerOrder) == 1);
		grab("6002");
		TestServer.waitFor(() -> "网速太慢，请求不到哦~".equals(toast()));
		assertEquals("1002", order("6002").get("driver_id").getAsString());
		assertEquals(0, server.list("calls").size());
	}

	@Test
	public void realNameStatusGatesTheGrabForSpecialTrades() throws Exception {
		start("1002");
		// With special trade set, realname_status decides the outcome. "3" opens the real-name
		// gate, "2" opens offlineDialog without grabbing, and "1" lets the grab through.
		prefs.setIsSpecial("1");
		driver("1002").addProperty("realname_status", "3");
		grab("6001");
		TestServer.waitFor(() -> scare().realNameDialog != null && scare().realNameDialog.isShowing());
		Dialog gate = scare().realNameDialog;
		assertEquals("因特殊行业，需先进行实名认证", ((TextView) gate.findViewById(R.id.tvDialogContent)).getText());
		click(gate, R.id.btnDialogOk);
		Intent auth = shadowOf(main).getNextStartedActivity();
		assertEquals(".RealNameAuthenticationAcitvity", auth.getComponent().getShortClassName());
		// The gate's OK opens the authentication screen with type "0".
		assertEquals("0", auth.getStringExtra("type"));

		driver("1002").addProperty("realname_status", "2");
		grab("6001");
		TestServer.waitFor(() -> scare().offlineDialog != null && scare().offlineDialog.isShowing());
		assertEquals("0", order("6001").get("status").getAsString());
		click(scare().offlineDialog, R.id.btnDialogCancel);

		driver("1002").addProperty("realname_status", "1");
		grab("6001");
		TestServer.waitFor(() -> "1".equals(order("6001").get("status").getAsString()));
		assertEquals("1002", order("6001").get("driver_id").getAsString());
	}

	@Test
	public void playingAnOrdersVoiceNote() throws Exception {
		signIn("1001");
		String voice = server.baseUrl() + "/voice/6001.amr";
		order("6001").addProperty("voicepath", voice);
		// The media info must be registered before the row is tapped, or the shadow player cannot
		// prepare the URL. MediaInfo(1000, 0) gives a 1000 ms clip with no preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(voice)),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		launch();
		tapOrder("6001", R.id.llCustomerVoice);
		MediaPlayer player = scare().mediaPlayer;
		assertNotNull(player);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
	}

	@Test
	public void inviteShareFetchesTheInviteLink() throws Exception {
		start("1001");
		main.findViewById(R.id.ivTitleMore_image).performClick();
		PopupWindow share = scare().shareWindow;
		assertTrue(share.isShowing());
		// Tapping the popup's view requests the invite link. shareTitle is expected to hold the
		// server path ending in this driver's id.
		share.getContentView().findViewById(R.id.dialog_mask_text_view).performClick();
		TestServer.waitFor(() -> scare().shareTitle != null);
		assertEquals(server.baseUrl() + "/index.php/Mtserver/Invite/Industry_main/id/1001", scare().shareTitle);
	}

	@Test
	public void pushTokenIsUploadedAndAPushReloadsTheList() throws Exception {
		signIn("1001");
		Intent cid = new Intent("com.igexin.sdk.action.yzNe4lw3J86kwxn1J5PkG3");
		// Action code 10002 with a clientid carries the push token. Idling the looper before
		// launch lets receivers handle it, and the token is expected on the driver record once the
		// activity is up.
		cid.putExtra("action", 10002);
		cid.putExtra("clientid", "cid-1");
		RuntimeEnvironment.getApplication().sendBroadcast(cid);
		shadowOf(Looper.getMainLooper()).idle();
		launch();
		TestServer.waitFor(() -> driver("1001").has("push_token"));
		assertEquals("cid-1", driver("1001").get("push_token").getAsString());

		JsonObject another = order("6001").deepCopy();
		another.addProperty("order_id", "6005");
		server.list("orders").add(another);
		Intent push = new Intent("");
		Bundle extras = new Bundle();
		// Action code 10001 with a payload is a push message. The test expects it to reload the
		// grab list to three rows, now including copy 6005.
		extras.putInt("action", 10001);
		extras.putByteArray("payload", "{\"payload\":\"5005\"}".getBytes("UTF-8"));
		push.putExtras(extras);
		main.sendBroadcast(push);
		TestServer.waitFor(() -> rows(R.id.lvCustomerOrder) == 3);
	}

	@Test
	public void locationIsUploadedOnDutyAndALockSignsOut() throws Exception {
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// The GPS fix is simulated before launch so the activity's location source finds it on
		// start.
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.9);
		fix.setLongitude(116.4);
		fix.setTime(System.currentTimeMillis());
		shadowOf(locations).simulateLocation(fix);
		signIn("1001");
		// Prefs claim order 5001 is in hand with orderHave 2 while the server shows status "3".
		// The test expects orderHave to become 1 after launch.
		prefs.setOrderNumber("5001");
		prefs.setOrderHave(2);
		order("5001").addProperty("status", "3");
		launch();
		TestServer.waitFor(() -> driver("1001").has("latitude"));
		assertEquals("39.9", driver("1001").get("latitude").getAsString());
		TestServer.waitFor(() -> prefs.getOrderHave() == 1);

		driver("1001").addProperty("is_lock", "1");
		// Advancing the clock 15 seconds lets the periodic check see is_lock "1" and raise the
		// lock popup. Its yes button signs the driver out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		TestServer.waitFor(() -> scare().userLockPopup != null && scare().userLockPopup.isShowing());
		View lock = scare().userLockPopup.getContentView();
		assertEquals("您的信息未通过审核，账号已被暂时停用",
				((TextView) lock.findViewById(R.id.fragment_userlock_popup_text)).getText().toString());
		lock.findViewById(R.id.costdeta_popup_text_yes).performClick();
		assertTrue(started().contains(".SignInActivity"));
		assertFalse(prefs.isLogin());
	}

	ScareBuyingFragment scare() {
		return (ScareBuyingFragment) fragment(ScareBuyingFragment.class);
	}

	Object fragment(Class<?> type) {
		// Tries three MainActivity fields by name and returns the first value that is an instance
		// of type, or null. A renamed field surfaces as IllegalStateException.
		for (String name : new String[] {"orderFragment", "scareFragment", "accountFragment"}) {
			try {
				java.lang.reflect.Field f = MainActivity.class.getDeclaredField(name);
				f.setAccessible(true);
				if (type.isInstance(f.get(main))) {
					return f.get(main);
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return null;
	}

	// --- order tab

	@Test
	public void orderHistoryFiltersAndStats() throws Exception {
		start("1001");
		tab(R.id.ll_order_nav);
		TestServer.waitFor(() -> rows(R.id.lvBuyingDetails) == 4);
		TestServer.waitFor(() -> "98%".equals(((TextView) main.findViewById(R.id.tvPositiveRatio)).getText().toString()));
		assertEquals("4", ((TextView) main.findViewById(R.id.tvScareOrderCount)).getText().toString());

		// Each triple is filter view, expected row count and expected prefs indent. For example,
		// {indent_overindent, 1, 4} leaves one row with indent 4. The loop ends on the all-orders
		// filter, whose title is checked after.
		int[][] filters = {{R.id.indent_trueindent, 2, 2}, {R.id.indent_overindent, 1, 4}, {R.id.indent_wayindent, 1, 3},
				{R.id.indent_wait_overindent, 0, 5}, {R.id.indent_allindent, 4, 1}};
		for (int[] filter : filters) {
			main.findViewById(R.id.title_indentA).performClick();
			PopupWindow popup = orders().popupWindow;
			assertTrue(popup.isShowing());
			popup.getContentView().findViewById(filter[0]).performClick();
			assertFalse(popup.isShowing());
			TestServer.waitFor(() -> rows(R.id.lvBuyingDetails) == filter[1]);
			assertEquals(filter[2], prefs.getIndent());
		}
		assertEquals("全部订单", ((TextView) main.findViewById(R.id.indentTitle)).getText().toString());
	}

	AccountFragment account() {
		return (AccountFragment) fragment(AccountFragment.class);
	}

	OrderListFragment orders() {
		return (OrderListFragment) fragment(OrderListFragment.class);
	}

	@Test
	public void dutyToggleOnTheOrderTab() throws Exception {
		start("1001");
		driver("1001").addProperty("duty", "1");
		tab(R.id.ll_order_nav);
		main.findViewById(R.id.tvAfterHours).performClick();
		TestServer.waitFor(() -> prefs.getOffice() == 2);
		assertEquals("0", driver("1001").get("duty").getAsString());
		// Going off duty from the order tab also sets isRecording.
		assertTrue(orders().isRecording);
		tab(R.id.ll_scare_buying_nav);
		// With the driver off duty, the grab tab's real-time filter shows the big hint instead of
		// orders.
		main.findViewById(R.id.layout_index_selest_realorder_linear).performClick();
		assertTrue(main.findViewById(R.id.buying_index_text_show_big_hint).isShown());
		tab(R.id.ll_order_nav);
		main.findViewById(R.id.tvAfterHours).performClick();
		TestServer.waitFor(() -> prefs.getOffice() == 1);
		assertEquals("1", driver("1001").get("duty").getAsString());
	}

	@Test
	public void openingAnOrderGoesByWhetherTheDriverHasArrived() throws Exception {
		start("1001");
		tab(R.id.ll_order_nav);
		TestServer.waitFor(() -> rows(R.id.lvBuyingDetails) == 4);
		// Discards intents started so far, so the checks below see only what the taps start.
		started();
		// Row 1 is order 5002 and opens OrderMoneySend. Row 0's arrow opens InServiceActivity for
		// 5001, and each tap stores its order id in prefs.
		tapRow(R.id.lvBuyingDetails, 1, R.id.llOrderDetails);
		TestServer.waitFor(() -> started().contains(".OrderMoneySend"));
		assertEquals("5002", prefs.getOrderId());
		tapRow(R.id.lvBuyingDetails, 0, R.id.ivOrderRight);
		TestServer.waitFor(() -> started().contains(".InServiceActivity"));
		assertEquals("5001", prefs.getOrderId());

		// With 5002 gone from the server, the same tap only closes the loading dialog and starts
		// nothing.
		server.list("orders").remove(server.find("orders", "order_id", "5002"));
		tapRow(R.id.lvBuyingDetails, 1, R.id.llOrderDetails);
		TestServer.waitFor(() -> !orders().loadingDialog.isShowing());
		assertTrue(started().isEmpty());
	}

	@Test
	public void callingTheCustomerThenItsRecordingPlays() throws Exception {
		start("1001");
		tab(R.id.ll_order_nav);
		TestServer.waitFor(() -> rows(R.id.lvBuyingDetails) == 4);
		started();
		// Calling from row 1 adds a call record whose callFlags is 5002 and whose fileName names
		// the recording.
		tapRow(R.id.lvBuyingDetails, 1, R.id.ivOrderCallPhone);
		TestServer.waitFor(() -> started().contains(".CallPhoneWaitingActivity"));
		JsonElement call = server.list("calls").get(0);
		assertEquals("5002", call.getAsJsonObject().get("callFlags").getAsString());

		String url = server.baseUrl() + "/records/" + call.getAsJsonObject().get("fileName").getAsString();
		// The recording URL is built from the call's fileName and registered so the player can
		// prepare it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
		tapRow(R.id.lvBuyingDetails, 1, R.id.ivOrderPlayRecord);
		OrderListFragment orders = orders();
		TestServer.waitFor(() -> orders.phoneRecordPopup.isShowing() && orders.phoneRecordListView.getAdapter() != null
				&& orders.phoneRecordListView.getAdapter().getCount() == 1);
		// Clicking the popup's single recording creates the fragment's player. Idling the looper
		// lets preparation finish so its state reads STARTED.
		orders.phoneRecordListView.performItemClick(null, 0, 0);
		TestServer.waitFor(() -> orders.mediaPlayer != null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(orders.mediaPlayer).getState());
	}

	// --- account tab

	@Test
	public void profileShowsBalanceOrdersAndMembership() throws Exception {
		start("1001");
		tab(R.id.account_linear_nav);
		AccountFragment account = account();
		TestServer.waitFor(() -> "120.50元".equals(account.purseNumView.getText().toString()));
		assertEquals("4单", account.singularNumView.getText().toString());
		// The membership line is the expiry timestamp 1798732800 formatted by DateUtils, followed
		// by the renew text. Driver 1002 below has no membership and a zero balance.
		assertEquals(DateUtils.formatDate(1798732800L) + "到期  (续费)", account.memberTextView.getText().toString());

		// A second start signs in 1002 and launches a new activity, so account() is read again
		// rather than reusing the earlier fragment.
		start("1002");
		tab(R.id.account_linear_nav);
		TestServer.waitFor(() -> "（点亮成为会员）".equals(account().memberTextView.getText().toString()));
		assertEquals("0.00元", account().purseNumView.getText().toString());
	}

	@Test
	public void headerShortcutsAndMenuRowsOpenTheirScreens() throws Exception {
		start("1001");
		tab(R.id.account_linear_nav);
		started();
		View header = account().memberTextView.getRootView();
		// Each of the five header views starts one screen, in the order clicked.
		for (int id : new int[] {R.id.account_member_tv, R.id.purse_and_singular, R.id.my_singular, R.id.title_reght_img,
				R.id.account_nick_tv}) {
			header.findViewById(id).performClick();
		}
		assertEquals(Arrays.asList(".OpeningMember", ".WalletActivity", ".Business", ".ActiveActivity", ".PersonalDetailActivity"),
				started());
		ListView menu = main.findViewById(R.id.user_list);
		// Clicking rows 1 to 5 starts four screens. The account fragment's alertDialog is then
		// expected, and its OK starts a dial intent.
		for (int row = 1; row <= 5; row++) {
			menu.performItemClick(null, row, row);
		}
		assertEquals(Arrays.asList(".OpeningMember", ".MessageCenterActivity", ".InviteBonusActivity", ".MoreActivity"), started());
		click(account().alertDialog, R.id.btnDialogOk);
		assertEquals(Arrays.asList(Intent.ACTION_DIAL), started());
	}

	@Test
	public void loggingOutClearsTheSessionOrSaysItFailed() throws Exception {
		start("1001");
		tab(R.id.account_linear_nav);
		// Renaming driver_id stops the server finding driver 1001, so logout fails with a toast
		// and the session stays.
		driver("1001").addProperty("driver_id", "1001-gone");
		ListView menu = main.findViewById(R.id.user_list);
		// The logout control sits in the menu adapter's last item.
		menu.getAdapter().getView(menu.getAdapter().getCount() - 1, null, menu).findViewById(R.id.exit_login_person_ll)
				.performClick();
		Dialog confirm = account().infoDialog;
		assertEquals("退出登录?", ((TextView) confirm.findViewById(R.id.tvDialogContent)).getText().toString());
		click(confirm, R.id.btnDialogOk);
		TestServer.waitFor(() -> "退出失败 ， 请重试！".equals(toast()));
		assertTrue(prefs.isLogin());

		// Restoring the id lets the same confirm dialog succeed: prefs are cleared, SignInActivity
		// starts and MainActivity finishes.
		server.find("drivers", "driver_id", "1001-gone").addProperty("driver_id", "1001");
		click(confirm, R.id.btnDialogOk);
		TestServer.waitFor(() -> started().contains(".SignInActivity"));
		assertFalse(prefs.isLogin());
		assertEquals("", prefs.getUserId());
		assertTrue(main.isFinishing());
	}
}
