/*
 * Robolectric tests that drive the order-serving screens against the stub server from TestServer:
 * they click views, then read back both the screen and the server's records. Before each test,
 * signIn stores user 1001, a phone and order 5001 in UserInfoPrefs, so every screen built
 * afterwards works on that order. The screens answer asynchronously, so tests poll with
 * TestServer.waitFor on an activity field, a view state or the latest toast before asserting. Many
 * tests change the order record returned by TestServer.order between steps to steer which branch a
 * screen takes on its next request or load.
 */
package com.quavarix.soutantivy;

import static com.quavarix.soutantivy.TestServer.order;
import static com.quavarix.soutantivy.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.SurfaceView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quavarix.soutantivy.dimensionview.camera.CameraManager;
import android.os.Environment;
import com.quavarix.soutantivy.lbs.BNavigatorActivity;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Serving an order: the in-service screens, fees, details, calls, complaint, goods, reports. */
@RunWith(RobolectricTestRunner.class)
public class ServingTest {
	/**
	 * Shared stub server, read through list and find to check what the screens posted, such as
	 * calls, dials, complaints and goods.
	 */
	StubServer server;

	@Before
	public void signIn() throws Exception {
		server = TestServer.get();
		UserInfoPrefs session = UserInfoPrefs.getInstance(RuntimeEnvironment.getApplication());
		session.setUserId("1001");
		session.setUserPhone("13800138000");
		// Must be set before any activity is built, since the screens take the order id from the
		// session; finishedOrderShowsItsPayment switches it to 5002 for its own screens.
		session.setOrderId("5001");
	}

	/**
	 * ImageLoader is a process-wide singleton, so destroying it after each test keeps one test's
	 * loader state out of the next.
	 */
	@After
	public void tearDown() {
		ImageLoader.getInstance().destroy();
	}

	/**
	 * Returns the content view of the application's latest PopupWindow, or null when none was
	 * shown or it is no longer showing. Tests poll it, so a dismissed popup reads as absent.
	 */
	static View popup() {
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return p == null || !p.isShowing() ? null : p.getContentView();
	}

	/**
	 * Builds and starts InServiceActivity, then waits until customerPhone is filled in, which is
	 * taken as the order having loaded; clicks made before that would act on an empty screen.
	 */
	InServiceActivity inService() throws Exception {
		InServiceActivity a = Robolectric.setupActivity(InServiceActivity.class);
		TestServer.waitFor(() -> a.customerPhone != null);
		return a;
	}

	/**
	 * Counts what is on the map by reading the private overlays list of the activity's baiduMap
	 * object through reflection.
	 */
	static int markers(InServiceActivity a) throws Exception {
		Field overlays = a.baiduMap.getClass().getDeclaredField("overlays");
		overlays.setAccessible(true);
		return ((java.util.List<?>) overlays.get(a.baiduMap)).size();
	}

	@Test
	public void inServiceShowsTheOrderMarksTheMapAndNavigates() throws Exception {
		// Set before the activity is built, so its setup already sees mounted external storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Gives GPS a last known fix before the screen starts; together with the order's
		// destination this is expected to yield two overlays.
		fixAt(39.90, 116.39);
		InServiceActivity a = inService();
		// The customer's number is shown with its middle four digits masked: 13812345678 becomes
		// 138****5678.
		assertEquals("138****5678", text(a, R.id.tv_user_name));
		assertEquals("北京市朝阳区建国路88号", text(a, R.id.tv_end_address));
		// Moves the main looper's clock eight seconds ahead so that delayed work runs before the
		// overlays are counted.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(8));
		TestServer.waitFor(() -> markers(a) == 2);

		a.findViewById(R.id.tv_navigate).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The navigate click only records the started intent, so the test builds
		// BNavigatorActivity from that same intent to check what it shows.
		Intent navigator = shadowOf(a).getNextStartedActivity();
		assertEquals(BNavigatorActivity.class.getName(), navigator.getComponent().getClassName());
		Activity guide = Robolectric.buildActivity(BNavigatorActivity.class, navigator).setup().get();
		TextView guideText = (TextView) ((android.view.ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("导航中：北京市朝阳区建国路88号", guideText.getText().toString());
	}

	@Test
	public void callingTheCustomerOpensTheWaitingScreenAndLeavesARecording() throws Exception {
		InServiceActivity a = inService();
		// The phone icon posts a call to the server with the driver's phone as caller, then opens
		// the waiting screen. That screen's extras carry the customer's number under "name" and
		// the gender under "sex".
		a.findViewById(R.id.iv_tel).performClick();
		TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent waiting = shadowOf(a).getNextStartedActivity();
		assertEquals(CallPhoneWaitingActivity.class.getName(), waiting.getComponent().getClassName());
		assertEquals("13812345678", waiting.getStringExtra("name"));
		assertEquals("女", waiting.getStringExtra("sex"));
		assertEquals("13800138000", server.list("calls").get(0).getAsJsonObject().get("caller").getAsString());

		String url = server.baseUrl() + "/records/rec1.wav";
		// ShadowMediaPlayer only accepts a data source that has media info registered for it; here
		// that is a 500 ms clip with no preparation delay, under the URL the recording list will
		// hand out.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(500, 0));
		a.findViewById(R.id.iv_megaphone).performClick();
		TestServer.waitFor(() -> a.phoneRecords.size() == 1);
		assertTrue(a.phoneRecordPopup.isShowing());
		// Clicking the first row plays that recording; the test waits for isDialSent before
		// checking that the player's source is the registered URL.
		a.phoneRecordListView.performItemClick(null, 0, 0);
		TestServer.waitFor(() -> a.isDialSent);
		assertEquals(DataSource.toDataSource(url), shadowOf(a.mediaPlayer).getDataSource());
	}

	/**
	 * Swaps in FoundGeocoder, so every name lookup resolves to the single address at 39.91,
	 * 116.36.
	 */
	@Config(shadows = FoundGeocoder.class)
	@Test
	public void aNewDestinationComesBackFromTheSearch() throws Exception {
		InServiceActivity a = inService();
		a.findViewById(R.id.ll_target_address).performClick();
		// The destination row starts the search screen with the current destination passed in
		// loc_address.
		Intent search = shadowOf(a).getNextStartedActivity();
		assertEquals("北京市朝阳区建国路88号", search.getStringExtra("loc_address"));

		SearchActivity s = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
		s.addressInput.setText("金融街1号");
		s.findViewById(R.id.true_search_btn).performClick();
		TestServer.waitFor(s::isFinishing);
		Intent result = shadowOf(s).getResultIntent();
		assertEquals(2, shadowOf(s).getResultCode());
		// Robolectric does not deliver results between separately built activities, so the
		// search's result code 2 and intent are handed to InServiceActivity by hand.
		shadowOf(a).receiveResult(search, 2, result);
		assertEquals("金融街1号", text(a, R.id.tv_end_address));
		// The new coordinates are the geocoder's 39.91 and 116.36, compared with a 1e-9 tolerance.
		assertEquals(39.91, a.endLatitude, 1e-9);
		assertEquals(116.36, a.endLongitude, 1e-9);
	}

	@Test
	public void anAddressNobodyKnowsIsNotFound() throws Exception {
		SearchActivity s = Robolectric.setupActivity(SearchActivity.class);
		s.addressInput.setText("某某");
		s.findViewById(R.id.true_search_btn).performClick();
		s.addressInput.setText("不存在的地方1号");
		s.findViewById(R.id.true_search_btn).performClick();
		// Two searches run back to back; only after the second does the test wait for the
		// not-found toast, and the screen must stay open.
		TestServer.waitFor(() -> "抱歉，未找到结果".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!s.isFinishing());
		s.findViewById(R.id.img_return).performClick();
		// Leaving through the return icon sets result code 6.
		assertEquals(6, shadowOf(s).getResultCode());
	}

	/** Android's geocoder knowing one place. */
	@Implements(Geocoder.class)
	public static class FoundGeocoder {
		/**
		 * Reports a geocoder as present, so code that checks Geocoder.isPresent goes on to look
		 * names up.
		 */
		@Implementation
		protected static boolean isPresent() {
			return true;
		}

		/**
		 * Answers the listener form of getFromLocationName at once, on the calling thread, with
		 * one address whatever the name or max.
		 */
		@Implementation
		protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
			Address address = new Address(java.util.Locale.CHINA);
			address.setLatitude(39.91);
			address.setLongitude(116.36);
			listener.onGeocode(java.util.Collections.singletonList(address));
		}
	}

	/**
	 * Waits until the activity's confirmDialog is shown and presses its OK button; used after
	 * actions that ask before changing the order.
	 */
	void confirm(InServiceActivity a) throws Exception {
		TestServer.waitFor(() -> a.confirmDialog != null && a.confirmDialog.isShowing());
		a.confirmDialog.findViewById(R.id.btnDialogOk).performClick();
	}

	@Test
	public void arrivingOpensTheFees() throws Exception {
		InServiceActivity a = inService();
		a.findViewById(R.id.tv_arrive).performClick();
		confirm(a);
		TestServer.waitFor(a::isFinishing);
		// Confirming arrival finishes the screen with result code 2, starts the fee screen and
		// sets is_arrive to "1" on the server.
		assertEquals(2, shadowOf(a).getResultCode());
		assertEquals(OrderMoneySend.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals("1", order("5001").get("is_arrive").getAsString());
	}

	@Test
	public void anOrderTheCustomerCancelledCannotBeArrivedAt() throws Exception {
		InServiceActivity a = inService();
		// Changed after the screen has loaded, so only the arrive click can see it; that click
		// must show the cancelled popup and leave is_arrive at "0".
		order("5001").addProperty("status", "3");
		a.findViewById(R.id.tv_arrive).performClick();
		TestServer.waitFor(() -> popup() != null);
		assertEquals("订单已被用户取消", ((TextView) popup().findViewById(R.id.inservice_costdeta_popup_text)).getText().toString());
		popup().findViewById(R.id.inservice_costdeta_popup_text_yes).performClick();
		assertTrue(a.isFinishing());
		assertEquals("0", order("5001").get("is_arrive").getAsString());
	}

	@Test
	public void closingTheOrderAsksForTheReason() throws Exception {
		InServiceActivity a = inService();
		a.findViewById(R.id.tv_right).performClick();
		// Confirming the close sets status "4", shows a success toast and opens ComplaintActivity
		// for order 5001.
		confirm(a);
		TestServer.waitFor(a::isFinishing);
		assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
		Intent reason = shadowOf(a).getNextStartedActivity();
		assertEquals(ComplaintActivity.class.getName(), reason.getComponent().getClassName());
		assertEquals("5001", reason.getStringExtra("orderid"));
		assertEquals("4", order("5001").get("status").getAsString());
	}

	@Test
	public void anOrderWithFeesSentCannotBeClosed() throws Exception {
		InServiceActivity a = inService();
		// With status "6" the server refuses the close: the failure toast appears and the screen
		// stays open.
		order("5001").addProperty("status", "6");
		a.findViewById(R.id.tv_right).performClick();
		confirm(a);
		TestServer.waitFor(() -> "取消失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(!a.isFinishing());
	}

	/**
	 * Enables the GPS provider and sets a last known location stamped with the current time, so
	 * the fix is not years old.
	 */
	static void fixAt(double latitude, double longitude) {
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
	}

	/**
	 * OrderDetails reads the order id from a Bundle nested under "result". The helper waits until
	 * mSend is visible, which marks the order as loaded.
	 */
	OrderDetails orderDetails() throws Exception {
		Bundle result = new Bundle();
		result.putString("orderid", "5001");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetails.class).putExtra("result", result);
		OrderDetails d = Robolectric.buildActivity(OrderDetails.class, intent).setup().get();
		TestServer.waitFor(() -> d.mSend.getVisibility() == View.VISIBLE);
		return d;
	}

	@Test
	public void orderDetailsSendsTheAdvanceStartsTheServiceAndSendsTheFees() throws Exception {
		fixAt(39.90, 116.39);
		OrderDetails d = orderDetails();
		assertEquals("发送", d.mSend.getText().toString());
		d.mDetailAdvance.setText("10");
		d.mSend.performClick();
		// ifPreDone is read through the class, not the instance; the advance of 10 must then be
		// stored as pre_price.
		TestServer.waitFor(() -> OrderDetails.ifPreDone);
		assertEquals("10", order("5001").get("pre_price").getAsString());
		assertEquals("已发送预付款，等待确认", d.mShowStatus.getText().toString());

		// Reloads by hand and waits for the send button to move on to its start-service step.
		d.loadOrder(d.orderId);
		TestServer.waitFor(() -> "开始服务".equals(d.mSend.getText().toString()));
		d.mSend.performClick();
		TestServer.waitFor(() -> d.startService);
		assertEquals("1", order("5001").get("is_start").getAsString());
		assertEquals("服务中", d.mShowStatus.getText().toString());

		TestServer.waitFor(() -> "发送尾款".equals(d.mSend.getText().toString()));
		assertEquals(View.VISIBLE, d.runningFeeLayout.getVisibility());
		assertEquals("关闭订单", d.mDetailsNav.getText().toString());
		// A goods fee of "0." with a service fee of 5 is rejected with the invalid-amount toast.
		// The test proceeds through amdialog's btnDialogCancel both here and below.
		d.mDetailBalanceDue.setText("0.");
		d.mDetailRuningFee.setText("5");
		d.mSend.performClick();
		d.amdialog.findViewById(R.id.btnDialogCancel).performClick();
		assertEquals("输入的金额不正确", ShadowToast.getTextOfLatestToast());
		d.mDetailBalanceDue.setText("20");
		d.mSend.performClick();
		// With goods 20 and service 5 the confirmation names both amounts, and the server later
		// stores must_price "25.00", their sum.
		assertEquals("您输入的商品费为20元,服务费为5确定后将无法修改！您确认订单金额吗？",
				((TextView) d.amdialog.findViewById(R.id.tvDialogContent)).getText().toString());
		d.amdialog.findViewById(R.id.btnDialogCancel).performClick();
		// the reload races the fees on the server; the screen shows them from the next load on
		TestServer.waitFor(() -> "6".equals(order("5001").get("status").getAsString()));
		d.loadOrder(d.orderId);
		TestServer.waitFor(() -> d.tvConfirmPayButton.getVisibility() == View.VISIBLE);
		assertEquals("25.00", order("5001").get("must_price").getAsString());
		assertEquals("已发送尾款，等待支付", d.mShowStatus.getText().toString());

		// the next order opens at its own first step, not at this one's
		order("5001").addProperty("status", "1");
		assertEquals("发送", orderDetails().mSend.getText().toString());
	}

	@Test
	public void orderDetailsClosesOrPassesOnTheOrder() throws Exception {
		OrderDetails d = orderDetails();
		// The title menu's dialog hands the order back: status returns to "0" and driver_id is
		// cleared.
		d.findViewById(R.id.ivTitleMore_image).performClick();
		d.rdialog.findViewById(R.id.btnDialogOk).performClick();
		TestServer.waitFor(d::isFinishing);
		assertEquals("0", order("5001").get("status").getAsString());
		assertEquals("", order("5001").get("driver_id").getAsString());

		order("5001").addProperty("status", "1");
		order("5001").addProperty("driver_id", "1001");
		OrderDetails c = orderDetails();
		// showDialog is called directly; its OK closes the order with status "4" and result code
		// 2.
		c.showDialog();
		c.mdialog.findViewById(R.id.btnDialogOk).performClick();
		TestServer.waitFor(c::isFinishing);
		assertEquals(2, shadowOf(c).getResultCode());
		assertEquals("4", order("5001").get("status").getAsString());
	}

	@Test
	public void orderDetailsCallsThroughTheBridgeAndPaysForTheCustomerUnpaid() throws Exception {
		OrderDetails d = orderDetails();
		d.findViewById(R.id.ivOrderDetailCallPhone).performClick();
		TestServer.waitFor(() -> "电话接通中，请确认".equals(ShadowToast.getTextOfLatestToast()));
		// The call goes through the server's dial bridge rather than the dialer, recording the
		// customer's number as the dial text.
		assertEquals("13812345678", server.list("dials").get(0).getAsJsonObject().get("text").getAsString());

		order("5001").addProperty("status", "6");
		order("5001").addProperty("must_price", "12.50");
		d.loadOrder(d.orderId);
		TestServer.waitFor(() -> d.tvConfirmPayButton.getVisibility() == View.VISIBLE);
		d.tvConfirmPayButton.performClick();
		TestServer.waitFor(() -> d.inFlowSn != null);
		// totalFee is in cents: must_price 12.50 times 100 gives 1250.
		assertEquals(1250, d.totalFee);
		d.mPayanothertext.performClick();
		TestServer.waitFor(() -> d.isPay);
		UserInfoPrefs.getInstance(d).setWxErrCode("-2");
		// onResume is called directly, so the screen reads the stored error code "-2" as it would
		// on coming back. It then shows the cancelled-payment toast, and the instead_pays record
		// stays unpaid.
		d.onResume();
		assertEquals("您取消了本次支付", ShadowToast.getTextOfLatestToast());
		assertEquals("0", server.find("instead_pays", "in_flow_sn", d.inFlowSn).get("paid").getAsString());
	}

	@Test
	public void scanningAMerchantsCodeBindsItsKey() throws Exception {
		((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
				.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		MipcaActivityCapture scan = Robolectric.setupActivity(MipcaActivityCapture.class);
		// No real surface is created under Robolectric, so surfaceCreated is called by hand. The
		// camera that CameraManager then holds is read through reflection for its preview size.
		scan.surfaceCreated(((SurfaceView) scan.findViewById(R.id.preview_view)).getHolder());
		Field open = CameraManager.class.getDeclaredField("camera");
		open.setAccessible(true);
		Camera camera = (Camera) open.get(CameraManager.get());
		Camera.Size size = camera.getParameters().getPreviewSize();

		// The scanned text points at the stub server's driver_scan path with key mk7f3a; a success
		// must bind that key to driver 1001.
		String text = server.baseUrl() + "/index.php/Mtserver/Index/driver_scan?driver_key=mk7f3a";
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
		// Builds a YUV 4:2:0 frame: a luma plane of width times height bytes, followed by half as
		// many chroma bytes. All are filled with 128, the neutral value. For 640x480 that is
		// 307200 luma bytes plus 153600 chroma bytes.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		java.util.Arrays.fill(frame, (byte) 128);
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.width; x++) {
				// Writes the QR module into the luma plane, with dark modules as 0 and light ones
				// as 255, so the decoder sees the code in grey.
				frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
			}
		}
		shadowOf(camera).invokePreviewCallback(frame);
		TestServer.waitFor(scan::isFinishing);
		assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());
		assertEquals("1001", server.find("qr_keys", "driver_key", "mk7f3a").get("driver_id").getAsString());

		MipcaActivityCapture other = Robolectric.setupActivity(MipcaActivityCapture.class);
		// A decoded text with the same key, but on a host other than the stub server, is rejected
		// with the wrong-code toast.
		other.handleDecodeResult(new Result("http://scan.invalid/driver_scan?driver_key=mk7f3a", null, null, null), null);
		assertEquals("二维码不正确", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feesGoToTheCustomerAndThePaidOrderOpensItsDetails() throws Exception {
		OrderMoneySend send = Robolectric.setupActivity(OrderMoneySend.class);
		TestServer.waitFor(() -> send.submitButton.getVisibility() == View.VISIBLE);
		assertEquals("138****5678", text(send, R.id.ordermoneysend_tv_user_name));

		send.commodityEdit.setText("20");
		send.serviceFeeEdit.setText("5.5");
		// Goods 20 and service 5.5 are sent; the server stores status "6" and must_price "25.50",
		// and the screen shows the goods fee as "20.00" and hides the submit button.
		send.submitButton.performClick();
		TestServer.waitFor(() -> send.commodityShowLayout.getVisibility() == View.VISIBLE);
		assertEquals("6", order("5001").get("status").getAsString());
		assertEquals("25.50", order("5001").get("must_price").getAsString());
		assertEquals("20.00", send.commodityShowText.getText().toString());
		assertEquals(View.GONE, send.submitButton.getVisibility());

		order("5001").addProperty("status", "2");
		// Once the order reads status "2", reloading finishes with result code 2 and opens
		// IndentDetails.
		send.loadOrder();
		TestServer.waitFor(send::isFinishing);
		assertEquals(2, shadowOf(send).getResultCode());
		assertEquals(IndentDetails.class.getName(),
				shadowOf(send).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void feeChecksAndInputLimits() throws Exception {
		OrderMoneySend send = Robolectric.setupActivity(OrderMoneySend.class);
		TestServer.waitFor(() -> send.submitButton.getVisibility() == View.VISIBLE);
		send.submitButton.performClick();
		assertEquals("请输入商品费", ShadowToast.getTextOfLatestToast());
		send.commodityEdit.setText("12");
		send.submitButton.performClick();
		assertEquals("请输入服务费", ShadowToast.getTextOfLatestToast());
		// A goods fee of "." with service 5 sends nothing: no loading dialog shows and the order
		// keeps status "1".
		send.commodityEdit.setText(".");
		send.serviceFeeEdit.setText("5");
		send.submitButton.performClick();
		assertTrue(!send.loadingDialog.isShowing());
		assertEquals("1", order("5001").get("status").getAsString());

		// The inputs cap the goods fee at five characters and the service fee at two decimals with
		// a single dot: "123456" becomes "12345", "1.234" becomes "1.23" and "1.2." becomes "1.2".
		send.commodityEdit.setText("123456");
		assertEquals("12345", send.commodityEdit.getText().toString());
		send.serviceFeeEdit.setText("1.234");
		assertEquals("1.23", send.serviceFeeEdit.getText().toString());
		send.serviceFeeEdit.setText("1.2.");
		assertEquals("1.2", send.serviceFeeEdit.getText().toString());
	}

	@Test
	public void feesForAnOrderTheCustomerCancelledShowThePopup() throws Exception {
		OrderMoneySend send = Robolectric.setupActivity(OrderMoneySend.class);
		TestServer.waitFor(() -> send.submitButton.getVisibility() == View.VISIBLE);
		// Set after loading, so the submit sees the cancelled status and answers with the popup;
		// its yes button finishes with result code 2.
		order("5001").addProperty("status", "3");
		send.commodityEdit.setText("3");
		send.serviceFeeEdit.setText("2");
		send.submitButton.performClick();
		TestServer.waitFor(() -> popup() != null);
		assertEquals("订单已被用户取消", ((TextView) popup().findViewById(R.id.costdeta_popup_text)).getText().toString());
		popup().findViewById(R.id.costdeta_popup_text_yes).performClick();
		assertTrue(send.isFinishing());
		assertEquals(2, shadowOf(send).getResultCode());
	}

	@Test
	public void feesScreenCallsTheCustomerOnceAndListsTheRecordings() throws Exception {
		OrderMoneySend send = Robolectric.setupActivity(OrderMoneySend.class);
		TestServer.waitFor(() -> send.phone != null);
		send.findViewById(R.id.ordermoneysend_iv_megaphone).performClick();
		// Before any call there are no recordings, so the empty text shows and the list is hidden.
		TestServer.waitFor(() -> send.recordEmptyText.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, send.phoneRecordList.getVisibility());
		send.recordPopup.dismiss();

		send.findViewById(R.id.ordermoneysend_iv_tel).performClick();
		TestServer.waitFor(() -> shadowOf(send).peekNextStartedActivity() != null);
		assertEquals("女", shadowOf(send).getNextStartedActivity().getStringExtra("sex"));
		// A second call click adds no second call: the server's calls list stays at one entry, and
		// the recording list then shows one row.
		send.findViewById(R.id.ordermoneysend_iv_tel).performClick();
		send.findViewById(R.id.ordermoneysend_iv_megaphone).performClick();
		TestServer.waitFor(() -> send.phoneRecordList.getVisibility() == View.VISIBLE);
		assertEquals(1, send.phoneRecordList.getAdapter().getCount());
		assertEquals(1, server.list("calls").size());
	}

	@Test
	public void leavingTheFeesAsksFirst() throws Exception {
		OrderMoneySend send = Robolectric.setupActivity(OrderMoneySend.class);
		send.findViewById(R.id.back_img).performClick();
		// The back icon asks first; "no" keeps the screen open and "yes" finishes with result code
		// 2.
		assertEquals("您的订单尚未完成,确定返回吗？", ((TextView) popup().findViewById(R.id.costdeta_popup_text)).getText().toString());
		popup().findViewById(R.id.costdeta_popup_text_no).performClick();
		assertTrue(!send.isFinishing());
		send.findViewById(R.id.back_img).performClick();
		popup().findViewById(R.id.costdeta_popup_text_yes).performClick();
		assertTrue(send.isFinishing());
		assertEquals(2, shadowOf(send).getResultCode());
	}

	@Test
	public void finishedOrderShowsItsPayment() throws Exception {
		UserInfoPrefs.getInstance(RuntimeEnvironment.getApplication()).setOrderId("5002");
		IndentDetails details = Robolectric.setupActivity(IndentDetails.class);
		TestServer.waitFor(() -> text(details, R.id.indentdetails_text_state_show).length() > 0);
		assertEquals("已完成", text(details, R.id.indentdetails_text_state_show));
		assertEquals("139****2222", text(details, R.id.indentdetails_text_phone_show));
		assertEquals("30.00元", text(details, R.id.indentdetails_text_paymoney_show));
		assertEquals("余额支付", text(details, R.id.indentdetails_text_paytype_show));

		// With must_price "0.00", the same finished order shows the cash label instead of the
		// balance label.
		order("5002").addProperty("must_price", "0.00");
		IndentDetails cash = Robolectric.setupActivity(IndentDetails.class);
		TestServer.waitFor(() -> text(cash, R.id.indentdetails_text_state_show).length() > 0);
		assertEquals("现金支付", text(cash, R.id.indentdetails_text_paytype_show));
	}

	@Test
	public void waitingForTheCallMasksTheNumberAndClosesWhenThePhoneRings() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CallPhoneWaitingActivity.class)
				.putExtra("name", "13812345678").putExtra("sex", "女");
		CallPhoneWaitingActivity waiting = Robolectric.buildActivity(CallPhoneWaitingActivity.class, intent).setup().get();
		assertEquals("138****5678", text(waiting, R.id.call_phone_tv));
		// The "sex" extra 女 selects the phone_woman background for the picture.
		assertEquals(R.drawable.phone_woman,
				shadowOf(waiting.findViewById(R.id.call_phone_img).getBackground()).getCreatedFromResId());
		TelephonyManager phone = (TelephonyManager) waiting.getSystemService(Activity.TELEPHONY_SERVICE);
		// A ringing call state, delivered once the main looper runs, closes the waiting screen.
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "02088886666");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(waiting.isFinishing());
	}

	/**
	 * Builds ComplaintActivity for order 5001 and waits until sourceType is set, taken as its
	 * reasons having loaded.
	 */
	ComplaintActivity complaint() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class).putExtra("orderid", "5001");
		ComplaintActivity c = Robolectric.buildActivity(ComplaintActivity.class, intent).setup().get();
		TestServer.waitFor(() -> c.sourceType != null);
		return c;
	}

	@Test
	public void complaintSendsTheChosenReason() throws Exception {
		ComplaintActivity c = complaint();
		assertEquals("用户故意爽约", c.itemTextB.getText().toString());
		// Tapping the fixed-reason row selects the text of itemTextB, and that text is stored as
		// the complaint's service field.
		c.fixedReasonLayout.performClick();
		c.submitButton.performClick();
		TestServer.waitFor(c::isFinishing);
		assertEquals(2, shadowOf(c).getResultCode());
		assertEquals("用户故意爽约", server.find("complaints", "order_id", "5001").get("service").getAsString());

		ComplaintActivity again = complaint();
		// Once a complaint exists, the screen opens as submitted with submit not clickable, and
		// back closes it without the confirm popup.
		assertEquals("已提交", again.titleView.getText().toString());
		assertTrue(!again.submitButton.isClickable());
		again.findViewById(R.id.llBackView).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void complaintTextRules() throws Exception {
		ComplaintActivity c = complaint();
		c.findViewById(R.id.llBackView).performClick();
		assertEquals("确定不输入条件？", ((TextView) popup().findViewById(R.id.costdeta_popup_text)).getText().toString());
		popup().findViewById(R.id.costdeta_popup_text_no).performClick();
		c.submitButton.performClick();
		assertEquals("请选择条件或输入内容", ShadowToast.getTextOfLatestToast());
		c.reasonEdit.setText("没人接");
		c.submitButton.performClick();
		assertEquals("请输入5字以上内容", ShadowToast.getTextOfLatestToast());
		// The counter shows what is left after the text: three characters leave 97. A text under
		// five characters is refused.
		assertEquals("97", c.numberText.getText().toString());
		c.reasonEdit.setText("用户电话一直打不通");
		c.submitButton.performClick();
		TestServer.waitFor(c::isFinishing);
		assertEquals("用户电话一直打不通", server.find("complaints", "order_id", "5001").get("content").getAsString());
	}

	@Test
	public void goodsRowsAreLoadedAddedRemovedAndSaved() throws Exception {
		SendGoods goods = Robolectric.setupActivity(SendGoods.class);
		TestServer.waitFor(() -> goods.searchShopsInput.getText().length() > 0);
		assertEquals("华联超市", goods.searchShopsInput.getText().toString());
		assertEquals("矿泉水", goods.goodsDetailsInput.getText().toString());
		assertTrue(!goods.isFinishing());

		goods.findViewById(R.id.tvMoreGoods).performClick();
		assertEquals(2, goods.parentView.getChildCount());
		assertEquals("2", ((TextView) goods.parentView.getChildAt(1).findViewById(R.id.tv_sendgoods_title)).getText().toString());
		// findViewById returns the first view with that id, so both clicks hit the same delete
		// icon. The first removes a row; the second is refused because only one row is left.
		goods.findViewById(R.id.img_sendgoods_title).performClick();
		goods.findViewById(R.id.img_sendgoods_title).performClick();
		assertEquals(1, goods.parentView.getChildCount());
		assertEquals("不能再删除了！", ShadowToast.getTextOfLatestToast());

		goods.infoInput.setText("百货大楼");
		goods.findViewById(R.id.title_withdraw).performClick();
		// A save with a shop but no goods content is refused with the fill-in toast.
		TestServer.waitFor(() -> "请填写商品内容".equals(ShadowToast.getTextOfLatestToast()));
		goods.contentInput.setText("毛巾");
		goods.numInput.setText("2");
		goods.singlePriceInput.setText("6");
		goods.priceInput.setText("12");
		goods.findViewById(R.id.title_withdraw).performClick();
		TestServer.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
		assertNotNull(server.find("goods", "goods_name", "毛巾"));

		// After signing in as user 9999 the same save fails.
		TestServer.signIn("9999");
		goods.findViewById(R.id.title_withdraw).performClick();
		TestServer.waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Opens the date dialog by sending an ACTION_DOWN to Business.onTouch for the field. It then
	 * sets the picker, presses OK and idles the main looper so the chosen date is applied.
	 * DatePicker months count from zero, as Calendar.MONTH does, so Calendar values pass straight
	 * through.
	 */
	void pickDate(Business business, TextView field, int year, int month, int day) {
		business.onTouch(field, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void businessReportForTheChosenDays() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Business.class).putExtra("userid", "1001");
		Business business = Robolectric.buildActivity(Business.class, intent).setup().get();
		TestServer.waitFor(() -> business.num.getText().length() > 0);
		assertEquals("0", business.num.getText().toString());

		java.util.Calendar day = java.util.Calendar.getInstance();
		// The dates are taken from fixed instants in the default time zone; the end instant is two
		// hours after the start.
		day.setTimeInMillis(1765681200000L);
		pickDate(business, business.starttime, day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH),
				day.get(java.util.Calendar.DAY_OF_MONTH));
		day.setTimeInMillis(1765688400000L);
		pickDate(business, business.endtime, day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH),
				day.get(java.util.Calendar.DAY_OF_MONTH));
		business.findViewById(R.id.search_btn).performClick();
		// Searching that range must return two orders totalling 65.50, listed as two rows.
		TestServer.waitFor(() -> "2".equals(business.num.getText().toString()));
		assertEquals("65.50", business.money.getText().toString());
		assertEquals(2, business.listview.getAdapter().getCount());
	}

	@Test
	public void settlementListsOpenTheDaysAmount() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettleAccount.class).putExtra("userid", "1001");
		SettleAccount settle = Robolectric.buildActivity(SettleAccount.class, intent).setup().get();
		// Both lists are filled asynchronously, so the test waits until each has an adapter.
		TestServer.waitFor(() -> settle.normalList.getAdapter() != null && settle.achieveList.getAdapter() != null);
		assertEquals(1, settle.achieveList.getAdapter().getCount());
		ListView unsettled = settle.normalList;
		assertEquals(1, unsettled.getAdapter().getCount());
		unsettled.performItemClick(null, 0, 0);
		// Opening the unsettled row passes its amount as clear_price, and SellteActivity shows
		// that same "83.50".
		Intent sellte = shadowOf(settle).getNextStartedActivity();
		assertEquals("83.50", sellte.getStringExtra("clear_price"));
		SellteActivity detail = Robolectric.buildActivity(SellteActivity.class, sellte).setup().get();
		assertEquals("83.50", text(detail, R.id.sellter_money_num_tv));

		settle.findViewById(R.id.achieves_tv).performClick();
		// The achieves tab flips view_flipper2 to its second child.
		assertEquals(1, ((android.widget.ViewFlipper) settle.findViewById(R.id.view_flipper2)).getDisplayedChild());
	}

	@Test
	public void merchantFormSubmitAndBack() {
		BusinessInputActivity input = Robolectric.setupActivity(BusinessInputActivity.class);
		input.findViewById(R.id.business_submit_tv).performClick();
		assertEquals("点击了提交", ShadowToast.getTextOfLatestToast());
		input.findViewById(R.id.llBackView).performClick();
		// The back view finishes the form with result code 7.
		assertEquals(7, shadowOf(input).getResultCode());
	}
}
