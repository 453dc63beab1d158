/*
 * Robolectric tests that drive the account screens against a StubServer obtained from TestServer:
 * ranking, verified name, feedback, the More menu, the message and activity centres, the profile
 * and the real-name form. Each test starts signed in as driver 1001. A test edits the server's
 * lists or state when it needs other data, then clicks views and reads texts, result codes, toasts
 * and next started intents through the shadows. Screens that load over the network are awaited
 * with TestServer.waitFor before their views are read.
 */
package com.quavarix.soutantivy;

import static org.junit.Assert.assertArrayEquals;
import static com.quavarix.soutantivy.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavarix.soutantivy.utils.DateUtils;
import com.quavarix.stubserver.StubServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The account screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * Tests add, remove or replace entries in this server's lists before starting a screen, so the
	 * screen loads the changed data.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.get();
		// Every test begins signed in as 1001. A test that needs another driver signs in again, as
		// the verified-name test does with 1002.
		TestServer.signIn("1001");
	}

	/**
	 * The back row and the hardware back key both finish the ranking screen, but with different
	 * result codes: 7 for the row and 6 for the key.
	 */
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
		TestServer.signIn("1002");
		Activity a = Robolectric.setupActivity(VerifiedNameActivity.class);
		// The name field is filled by an asynchronous load, so the test waits for text before
		// comparing. The 18-character ID number keeps only its first and last characters, with 16
		// asterisks in between.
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
		// Five typed characters leave 195 of the 200-character limit, so the counter shows the
		// remaining count, not the typed length.
		assertEquals("195", text(a, R.id.feedback_text));
		a.submitButton.performClick();
		// A successful send finishes the screen, so isFinishing marks the reply. Exactly one
		// feedback entry must then hold the signed-in driver's id and the typed text.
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
		// 201 appends still leave 200 characters, so the field caps input at 200, and the counter
		// reaches 0.
		assertEquals(200, edit.length());
		assertEquals("0", text(a, R.id.feedback_text));

		// Deleting positions 4 to 200 leaves four characters, one short of the five that sending
		// needs.
		edit.getText().delete(4, 200);
		a.submitButton.performClick();
		// A refused send changes no state that could be awaited, so the test sleeps and drains the
		// main looper before checking that the screen stayed open and nothing reached the server.
		Thread.sleep(300);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(a.isFinishing());
		assertEquals(0, server.list("feedback").size());
	}

	@Test
	public void moreMenuOpensThePagesTheFeedbackAndTheHelpList() {
		MoreActivity a = Robolectric.setupActivity(MoreActivity.class);
		// The menu has four rows. Position 0 starts a page with type 11, position 2 opens
		// feedback, and position 3 opens the user guide with type 52. Position 1 switches to the
		// help list inside the same activity.
		assertEquals(4, a.mainList.getAdapter().getCount());
		a.mainList.performItemClick(null, 0, 0);
		assertEquals(11, shadowOf(a).getNextStartedActivity().getIntExtra("type", 0));
		a.mainList.performItemClick(null, 2, 2);
		assertEquals(FeedbackActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		a.mainList.performItemClick(null, 3, 3);
		Intent version = shadowOf(a).getNextStartedActivity();
		assertEquals(UserGuideActivity.class.getName(), version.getComponent().getClassName());
		assertEquals(52, version.getIntExtra("type", 0));

		// The help list replaces the main list in place. The second back image returns to the menu
		// without finishing, and only the first back image closes the activity.
		a.mainList.performItemClick(null, 1, 1);
		assertEquals("问题帮助", text(a, R.id.title_tv));
		assertEquals(View.GONE, a.mainList.getVisibility());
		assertEquals(View.VISIBLE, a.rearList.getVisibility());
		a.rearList.performItemClick(null, 0, 0);
		assertEquals(11, shadowOf(a).getNextStartedActivity().getIntExtra("type", 0));
		a.backImageSecond.performClick();
		assertEquals("更多", text(a, R.id.title_tv));
		assertEquals(View.VISIBLE, a.mainList.getVisibility());
		assertFalse(a.isFinishing());
		a.backImage.performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void messageCenterShowsTheLatestOrderMessageMaskedAndOpensBothLists() throws Exception {
		MessageCenterActivity a = Robolectric.setupActivity(MessageCenterActivity.class);
		// The loading dialog closing marks the end of the message-centre request.
		TestServer.waitFor(() -> !a.loadingDialog.isShowing());
		// The 11-digit number in the message keeps its first three and last four digits, with four
		// asterisks between them.
		assertEquals("您的订单138****5678已完成，感谢您的服务", text(a, R.id.order_messagecenter_context));
		// The expected time comes from DateUtils.formatTime, so this check follows that
		// formatter's output rather than a fixed string.
		assertEquals(DateUtils.formatTime(1765850400L), text(a, R.id.order_messagecenter_time));
		a.findViewById(R.id.messagecenter_ll).performClick();
		// The two rows open the message list with type "0" for system notices and "1" for order
		// messages, matching the titles checked in the next test.
		assertEquals("0", shadowOf(a).getNextStartedActivity().getStringExtra("type"));
		a.findViewById(R.id.order_messagecenter_ll).performClick();
		assertEquals("1", shadowOf(a).getNextStartedActivity().getStringExtra("type"));
	}

	@Test
	public void orderMessagesAreDatedTodayFirstAndSystemNoticesAreEmpty() throws Exception {
		JsonObject today = new JsonObject();
		today.addProperty("id", "9");
		today.addProperty("driver_id", "1001");
		today.addProperty("content", "您的订单13900001111已接单，请尽快联系客户");
		// nowtime is the current time in epoch seconds, so this entry falls on today and is listed
		// first, under the 今天 header.
		today.addProperty("nowtime", String.valueOf(System.currentTimeMillis() / 1000));
		server.list("news").add(today);
		SystemNotifications orders = Robolectric.buildActivity(SystemNotifications.class,
				new Intent().putExtra("type", "1")).setup().get();
		TestServer.waitFor(() -> orders.listView.getAdapter() != null);
		assertEquals("订单信息", text(orders, R.id.wallTitle));
		// Together with the server's existing entries, the new message gives three rows. A row
		// shows its date header only when it starts a new day, so headers[i] stays null wherever
		// the header is hidden.
		assertEquals(3, orders.listView.getAdapter().getCount());
		String[] headers = new String[3];
		String[] contents = new String[3];
		for (int i = 0; i < 3; i++) {
			View row = orders.listView.getAdapter().getView(i, null, orders.listView);
			TextView header = row.findViewById(R.id.message_center_item_year);
			headers[i] = header.getVisibility() == View.VISIBLE ? header.getText().toString() : null;
			contents[i] = ((TextView) row.findViewById(R.id.message_center_item_content)).getText().toString();
		}
		assertEquals("今天", headers[0]);
		assertEquals("您的订单139****1111已接单，请尽快联系客户", contents[0]);
		// The second row starts an older day, headed by DateUtils.formatDate of its time.
		assertEquals(DateUtils.formatDate(1765850400L), headers[1]);
		assertEquals("客户：张先生 已取消订单，请留意新订单", contents[2]);

		SystemNotifications system = Robolectric.buildActivity(SystemNotifications.class,
				new Intent().putExtra("type", "0")).setup().get();
		assertEquals("系统通知", text(system, R.id.wallTitle));
		assertEquals(View.VISIBLE, system.findViewById(R.id.systemnotifications_tv).getVisibility());
		// With no system notices, the empty-state text is shown and no adapter is set at all.
		assertEquals(null, system.listView.getAdapter());
	}

	@Test
	public void aSecondMessageOfTodayHasNoHeaderAndAShortOneShowsWhole() throws Exception {
		long now = System.currentTimeMillis() / 1000;
		// Two messages one second apart fall on the same day. The later one heads the day, and the
		// earlier one shares it, so its header stays hidden.
		for (String[] m : new String[][] {{"9", "您的订单13900001111已接单，请尽快联系客户", String.valueOf(now)}, {"10", "订单已取消", String.valueOf(now - 1)}}) {
			JsonObject today = new JsonObject();
			today.addProperty("id", m[0]);
			today.addProperty("driver_id", "1001");
			today.addProperty("content", m[1]);
			today.addProperty("nowtime", m[2]);
			server.list("news").add(today);
		}
		SystemNotifications orders = Robolectric.buildActivity(SystemNotifications.class,
				new Intent().putExtra("type", "1")).setup().get();
		TestServer.waitFor(() -> orders.listView.getAdapter() != null);
		View second = orders.listView.getAdapter().getView(1, null, orders.listView);
		assertEquals(View.GONE, second.findViewById(R.id.message_center_item_year).getVisibility());
		// This message has no phone number, so it is shown unchanged.
		assertEquals("订单已取消", text(second, R.id.message_center_item_content));
	}

	@Test
	public void activityCenterListsTheActivitiesAndOpensThePage() throws Exception {
		ActiveActivity a = Robolectric.setupActivity(ActiveActivity.class);
		TestServer.waitFor(() -> a.listView.getAdapter() != null);
		// The first of the two server activities supplies the row's title and time. Its details
		// link opens WebViewShow with type "100", the title and the page URL.
		assertEquals(2, a.listView.getAdapter().getCount());
		View row = a.listView.getAdapter().getView(0, null, a.listView);
		assertEquals("新司机奖励", ((TextView) row.findViewById(R.id.active_item_content_title)).getText().toString());
		assertEquals(DateUtils.formatOtherDayTime(1765850400L),
				((TextView) row.findViewById(R.id.active_item_time_tv)).getText().toString());
		row.findViewById(R.id.active_item_content_details).performClick();
		Intent page = shadowOf(a).getNextStartedActivity();
		assertEquals(WebViewShow.class.getName(), page.getComponent().getClassName());
		assertEquals("100", page.getStringExtra("type"));
		assertEquals("新司机奖励", page.getStringExtra("title"));
		// The expected URL is built from the server's base URL, so the check holds wherever the
		// stub server is listening.
		assertEquals(server.baseUrl() + "/activity/1.html", page.getStringExtra("url"));
	}

	@Test
	public void noActivitiesShowTheEmptyState() throws Exception {
		// Index 1 is removed before index 0 so the second removal still finds its element;
		// afterwards the list is empty.
		server.list("activities").remove(1);
		server.list("activities").remove(0);
		ActiveActivity a = Robolectric.setupActivity(ActiveActivity.class);
		TestServer.waitFor(() -> a.listView.getAdapter() != null);
		// An empty result still sets an adapter, so the wait ends. The screen then shows the image
		// and the text and hides the list.
		assertEquals(View.VISIBLE, a.imageView.getVisibility());
		assertEquals(View.VISIBLE, a.emptyText.getVisibility());
		assertEquals(View.GONE, a.listView.getVisibility());
	}

	/**
	 * Writes realname_status onto driver 1001 on the server, then opens the profile and waits for
	 * authStatus to be set, which marks that the driver data has arrived.
	 */
	private PersonalDetailActivity openProfile(String realNameStatus) throws Exception {
		server.find("drivers", "driver_id", "1001").addProperty("realname_status", realNameStatus);
		PersonalDetailActivity a = Robolectric.setupActivity(PersonalDetailActivity.class);
		TestServer.waitFor(() -> a.authStatus != null);
		return a;
	}

	@Test
	public void profileShowsTheDriverAndTheMemberBadge() throws Exception {
		PersonalDetailActivity a = openProfile("3");
		assertEquals("查看个人资料", text(a, R.id.title_tv));
		assertEquals("张师傅", text(a, R.id.tv_person_name));
		assertEquals("13800138000", text(a, R.id.tv_person_phone));
		assertEquals("搬家", text(a, R.id.tv_person_service));
		assertEquals("小型搬家-面包车", text(a, R.id.tv_person_category));
		assertEquals("实名认证", text(a, R.id.tv_person_authentic));
		// The member badge is identified by the drawable resource its background was created from.
		assertEquals(R.drawable.v2, shadowOf(a.memberImage.getBackground()).getCreatedFromResId());
		assertFalse(a.loadingDialog.isShowing());
	}

	@Test
	public void profileBackOpensTheWalletOnlyWhenComingFromIt() throws Exception {
		// A type of "1" marks arrival from the wallet, so back starts WalletActivity before
		// finishing. Without that extra, back only finishes.
		PersonalDetailActivity fromWallet = Robolectric.buildActivity(PersonalDetailActivity.class,
				new Intent().putExtra("type", "1")).setup().get();
		fromWallet.findViewById(R.id.back_img).performClick();
		assertEquals(WalletActivity.class.getName(), shadowOf(fromWallet).getNextStartedActivity().getComponent().getClassName());
		assertTrue(fromWallet.isFinishing());
		PersonalDetailActivity plain = Robolectric.setupActivity(PersonalDetailActivity.class);
		plain.findViewById(R.id.back_img).performClick();
		assertEquals(null, shadowOf(plain).getNextStartedActivity());
		assertTrue(plain.isFinishing());
	}

	@Test
	public void profileServerErrorClosesTheLoadingDialogWithAToast() throws Exception {
		// A string placed ahead of the driver objects makes the drivers list malformed. The
		// profile must answer with the slow-network toast and a closed loading dialog.
		JsonArray broken = new JsonArray();
		broken.add("not a driver");
		broken.addAll(server.list("drivers"));
		server.state.add("drivers", broken);
		PersonalDetailActivity a = Robolectric.setupActivity(PersonalDetailActivity.class);
		TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("网速太慢，请求不到哦~", ShadowToast.getTextOfLatestToast());
		assertFalse(a.loadingDialog.isShowing());
	}

	@Test
	public void realNameRowLeadsByStatus() throws Exception {
		// Each case lists the status, the label shown, the activity the row opens, and its type
		// extra. Status 3 opens the form with type "2", status 2 opens the form with no type, and
		// status 1 opens the verified view.
		String[][] cases = {{"3", "实名认证", RealNameAuthenticationAcitvity.class.getName(), "2"},
				{"2", "认证失败", RealNameAuthenticationAcitvity.class.getName(), null},
				{"1", "已认证", VerifiedNameActivity.class.getName(), null}};
		for (String[] c : cases) {
			PersonalDetailActivity a = openProfile(c[0]);
			assertEquals(c[1], text(a, R.id.tv_person_authentic));
			a.findViewById(R.id.rl_authentic).performClick();
			Intent next = shadowOf(a).getNextStartedActivity();
			assertEquals(c[2], next.getComponent().getClassName());
			assertEquals(c[3], next.getStringExtra("type"));
		}
		// Status 0 shows the pending label, and tapping the row starts nothing.
		PersonalDetailActivity pending = openProfile("0");
		assertEquals("审核中", text(pending, R.id.tv_person_authentic));
		pending.findViewById(R.id.rl_authentic).performClick();
		assertEquals(null, shadowOf(pending).getNextStartedActivity());
	}

	@Test
	public void newAvatarFromTheCameraIsCroppedUploadedAndKept() throws Exception {
		PersonalDetailActivity a = openProfile("1");
		a.findViewById(R.id.rl_head_image).performClick();
		// The camera entry of the avatar popup starts a capture. Its result starts a crop of
		// imagePath, and the crop's result uploads the file at cropPath.
		a.popupWindow.getContentView().findViewById(R.id.rl_takepic).performClick();
		Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(a.imagePath, crop.getData().getPath());
		// The bytes are written where the crop would write, so the upload can be compared byte for
		// byte with the server's Base64 avatar.
		byte[] image = {1, 2, 3, 4, 5};
		Files.write(new File(a.cropPath).toPath(), image);
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
		// Once the upload finishes, the session's head image URL becomes the file URL of the
		// cropped file.
		TestServer.waitFor(() -> ("file://" + a.cropPath).equals(a.userSession.getUserHeadImageUrl()));
		assertArrayEquals(image, Base64.getDecoder().decode(
				server.state.getAsJsonObject("avatars").get("1001").getAsString()));
	}

	@Test
	public void anAlbumPickWithoutAFilePathStartsNoCrop() throws Exception {
		PersonalDetailActivity a = openProfile("1");
		a.findViewById(R.id.rl_head_image).performClick();
		a.popupWindow.getContentView().findViewById(R.id.rl_album).performClick();
		Intent album = shadowOf(a).getNextStartedActivityForResult().intent;
		// The picked content URI has no file path, so no crop request follows.
		shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.example.photos/picked/1")));
		assertNull(shadowOf(a).getNextStartedActivityForResult());
	}

	@Test
	public void aCancelledCameraStartsNoCropAndARecreatedProfileKeepsItsPhotoPaths() throws Exception {
		ActivityController<PersonalDetailActivity> controller = Robolectric.buildActivity(PersonalDetailActivity.class).setup();
		PersonalDetailActivity a = controller.get();
		a.findViewById(R.id.rl_head_image).performClick();
		a.popupWindow.getContentView().findViewById(R.id.rl_takepic).performClick();
		Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
		// A cancelled capture must start no crop.
		shadowOf(a).receiveResult(camera, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(a).getNextStartedActivityForResult());

		String photo = a.imagePath;
		// imagePath survives recreation, so a camera result delivered to the recreated activity
		// still crops the same photo. cropPath likewise survives a second recreation.
		PersonalDetailActivity recreated = controller.recreate().get();
		shadowOf(recreated).receiveResult(camera, Activity.RESULT_OK, null);
		assertEquals(photo, shadowOf(recreated).getNextStartedActivityForResult().intent.getData().getPath());
		String cropped = recreated.cropPath;
		assertEquals(cropped, controller.recreate().get().cropPath);
	}

	@Test
	public void realNameFormChecksNameThenIdThenPhoto() {
		// The form checks the name first, then the ID number, then the photo. Each missing field
		// gives its own toast, and no result dialog is created.
		RealNameAuthenticationAcitvity a = Robolectric.setupActivity(RealNameAuthenticationAcitvity.class);
		View save = a.findViewById(R.id.real_name_tv_save);
		save.performClick();
		assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
		((EditText) a.findViewById(R.id.real_name_edit_name)).setText("张三");
		save.performClick();
		assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
		((EditText) a.findViewById(R.id.real_name_edit_cdcard)).setText("110101199003071234");
		save.performClick();
		assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());
		assertEquals(null, a.resultDialog);
	}

	@Test
	public void realNameWithPhotoIsSubmittedAndOkOpensTheProfile() throws Exception {
		// External storage is reported as mounted so the photo button can hand the camera an
		// output file.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		RealNameAuthenticationAcitvity a = Robolectric.buildActivity(RealNameAuthenticationAcitvity.class,
				new Intent().putExtra("type", "1")).setup().get();
		a.findViewById(R.id.real_name_tv_photo).performClick();
		Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
		// An 800x600 JPEG is written to the camera's EXTRA_OUTPUT path so the screen can read it
		// as the ID photo when the result arrives.
		BufferedImage photo = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
		ImageIO.write(photo, "jpg", new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
		// Once the photo has arrived, the prompt to take one is hidden.
		assertEquals(View.GONE, a.findViewById(R.id.real_name_tv_photo).getVisibility());
		((EditText) a.findViewById(R.id.real_name_edit_name)).setText("张三");
		((EditText) a.findViewById(R.id.real_name_edit_cdcard)).setText("110101199003071234");
		a.findViewById(R.id.real_name_tv_save).performClick();
		TestServer.waitFor(() -> a.resultDialog != null && a.resultDialog.isShowing());
		assertEquals("您的认证信息已提交,请耐心等待",
				((TextView) a.resultDialog.findViewById(R.id.tvDialogContent)).getText().toString());
		JsonObject driver = server.find("drivers", "driver_id", "1001");
		// Submission sets the driver's realname_status to "0" on the server, which the profile
		// shows as 审核中, and stores the entered name.
		assertEquals("0", driver.get("realname_status").getAsString());
		assertEquals("张三", driver.get("id_name").getAsString());
		// OK starts the profile with type "1", finishes the form and dismisses the dialog.
		a.resultDialog.findViewById(R.id.btnDialogOk).performClick();
		Intent profile = shadowOf(a).getNextStartedActivity();
		assertEquals(PersonalDetailActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals("1", profile.getStringExtra("type"));
		assertTrue(a.isFinishing());
		assertFalse(a.resultDialog.isShowing());
	}
}
