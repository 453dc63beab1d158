/*
 * Drives the invoice, credit-record, credit-purchase, qualification and invite screens under
 * Robolectric against the shared test server. Each test signs in as driver 1001, who has records
 * and 75.00 of invoiceable spend, or as 1002, who has none. It then builds activities and clicks
 * their views. TestServer.waitFor holds each check until the asynchronous server reply reaches the
 * UI. The test then checks toasts, dialogs, started intents and the rows the server stored. The
 * small helpers unwrap list adapters, type into EditTexts and pop the next started intent, and
 * mail fills the mailing form that two tests share.
 */
package com.quavarix.soutantivy;

import static com.quavarix.soutantivy.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavarix.soutantivy.model.InvoiceId;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Invoices, grab credits, qualification info and membership records against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {
	/**
	 * A ListView with header or footer views wraps its adapter in a HeaderViewListAdapter, whose
	 * count and positions include those extra rows. Unwrapping leaves only the data rows, so a
	 * single record counts as 1 whatever headers the screen adds.
	 */
	private static ListAdapter rows(Activity activity, int id) {
		ListAdapter adapter = ((ListView) activity.findViewById(id)).getAdapter();
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call yields the following one.
	 * It returns null when a click started nothing, which the tests use to prove that a navigation
	 * was blocked.
	 */
	private static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void creditRecordsListOrShowTheEmptyLayout() throws Exception {
		TestServer.signIn("1001");
		Activity bought = Robolectric.setupActivity(BuyHistoryActivity.class);
		// setupActivity returns before the list request answers, so the row count is polled rather
		// than asserted at once.
		TestServer.waitFor(() -> rows(bought, R.id.buthistory_xxlistview).getCount() == 1);
		Activity used = Robolectric.setupActivity(BuyExpenseRecordActivity.class);
		TestServer.waitFor(() -> rows(used, R.id.butexpenserecord_xxlistview).getCount() == 1);
		Activity members = Robolectric.setupActivity(MemberRecordActivity.class);
		TestServer.waitFor(() -> rows(members, R.id.lv_member_record).getCount() == 1);

		// Signing in again as 1002, who has no records, checks that each of the three screens
		// shows its empty layout instead of a list.
		TestServer.signIn("1002");
		Activity none = Robolectric.setupActivity(BuyHistoryActivity.class);
		TestServer.waitFor(() -> none.findViewById(R.id.no_buthistory_rl).getVisibility() == View.VISIBLE);
		Activity noneUsed = Robolectric.setupActivity(BuyExpenseRecordActivity.class);
		TestServer.waitFor(() -> noneUsed.findViewById(R.id.no_butexpenserecord_rl).getVisibility() == View.VISIBLE);
		Activity noMembers = Robolectric.setupActivity(MemberRecordActivity.class);
		TestServer.waitFor(() -> noMembers.findViewById(R.id.ll_member_record_null).getVisibility() == View.VISIBLE);
	}

	@Test
	public void invoiceHomeLeadsOnOnlyFrom50() throws Exception {
		TestServer.signIn("1001");
		Activity home = Robolectric.setupActivity(DebitNoteActivity.class);
		TestServer.waitFor(() -> "75.00".equals(text(home, R.id.debit_note_tv_num)));
		// With 75.00 available, both the apply row and the title action navigate. The second
		// next() sees the history intent only because the first call already consumed the calendar
		// intent.
		home.findViewById(R.id.woyaokaifapiao_rl).performClick();
		assertEquals(ExpensecalendarActivity.class.getName(), next(home).getComponent().getClassName());
		home.findViewById(R.id.title_withdraw).performClick();
		assertEquals(MakeOutAnInvoiceActivity.class.getName(), next(home).getComponent().getClassName());

		TestServer.signIn("1002");
		Activity empty = Robolectric.setupActivity(DebitNoteActivity.class);
		TestServer.waitFor(() -> "0.00".equals(text(empty, R.id.debit_note_tv_num)));
		// With 0.00 available, the apply row starts nothing and shows the minimum-50 toast, while
		// the image beside it shows a different, insufficient-quota toast.
		empty.findViewById(R.id.woyaokaifapiao_rl).performClick();
		assertNull(next(empty));
		assertEquals("发票额度不得低于50元", ShadowToast.getTextOfLatestToast());
		empty.findViewById(R.id.woyaokaifapiao_img).performClick();
		assertEquals("可开发票额度不足", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void recordsAreTickedUpTo50ThenPassedOn() throws Exception {
		TestServer.signIn("1001");
		Activity records = Robolectric.setupActivity(ExpensecalendarActivity.class);
		ListView list = (ListView) records.findViewById(R.id.expensecalendar_listview);
		TestServer.waitFor(() -> rows(records, R.id.expensecalendar_listview).getCount() == 3);
		// Ticking only row 2 gives a total of 30.0, which is below 50, so next is refused with a
		// toast and no intent. The status image then ticks all three rows for 75.0, and next
		// passes their three ids on as list_id.
		rows(records, R.id.expensecalendar_listview).getView(2, null, list).performClick();
		assertEquals("30.0", text(records, R.id.tv_xiaofei_money));
		records.findViewById(R.id.next_expensecalendar_tv).performClick();
		assertEquals("发票额度不得低于50元", ShadowToast.getTextOfLatestToast());
		assertNull(next(records));

		records.findViewById(R.id.xiaofei_status_img).performClick();
		assertEquals("75.0", text(records, R.id.tv_xiaofei_money));
		records.findViewById(R.id.next_expensecalendar_tv).performClick();
		Intent receive = next(records);
		assertEquals(FillinthereceiveinfoActivity.class.getName(), receive.getComponent().getClassName());
		assertEquals(3, ((ArrayList<?>) receive.getSerializableExtra("list_id")).size());
	}

	/** Fills the mailing form, picks the first province and taps submit. */
	private static void mail(FillinthereceiveinfoActivity form) throws Exception {
		type(form, R.id.fapiao_title_ed, "某某物流公司");
		type(form, R.id.shoujianren_ed, "张三");
		type(form, R.id.lianxidianhua_ed, "13800138000");
		type(form, R.id.youjidizhi_ed, "人民路1号");
		type(form, R.id.youbian_ed, "100000");
		// The province picker reads cityMap, which fills asynchronously from the server's regions,
		// so the wait has to come before the click.
		TestServer.waitFor(() -> !form.cityMap.isEmpty());
		form.findViewById(R.id.fillinthedetails_mcurrentprovicename).performClick();
		// Confirming without turning the wheel keeps the first province, which
		// mailingDetailsSubmitTheInvoice reads back.
		form.popupWindow.getContentView().findViewById(R.id.tv_confirm).performClick();
		form.findViewById(R.id.fillthereceiveinfo_submit).performClick();
	}

	@Test
	public void mailingDetailsSubmitTheInvoice() throws Exception {
		StubServer server = TestServer.get();
		TestServer.signIn("1001");
		ArrayList<InvoiceId> ids = new ArrayList<InvoiceId>();
		// The form shows the sum of these two ids before any input: 30 + 25 = 55.0.
		ids.add(new InvoiceId("c1", "￥30.00"));
		ids.add(new InvoiceId("c2", "￥25.00"));
		FillinthereceiveinfoActivity form = Robolectric.buildActivity(FillinthereceiveinfoActivity.class,
				new Intent().putExtra("list_id", ids)).setup().get();
		assertEquals("55.0", text(form, R.id.kaipiaojine_ed));
		// Submit stays disabled until mail has filled the mailing fields.
		assertFalse(form.findViewById(R.id.fillthereceiveinfo_submit).isEnabled());
		mail(form);
		assertTrue(form.findViewById(R.id.fillthereceiveinfo_submit).isEnabled());
		assertEquals("北京", text(form, R.id.fillinthedetails_mcurrentprovicename));
		// The first submit only opens a confirmation showing the amount, and its OK sends the
		// invoice. The wait then detects the success dialog taking its place as the latest dialog.
		Dialog amount = ShadowDialog.getLatestDialog();
		assertEquals("发票金额 ￥ 55.0", ((TextView) amount.findViewById(R.id.tvBtnDialogContent)).getText().toString());
		amount.findViewById(R.id.tvBtnDialogOk).performClick();
		TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != amount);
		Dialog done = ShadowDialog.getLatestDialog();
		assertEquals("提交成功，发票将在5日内处理", ((TextView) done.findViewById(R.id.tvDialogContent)).getText().toString());
		JsonObject invoice = server.find("invoices", "driver_id", "1001");
		assertEquals("某某物流公司", invoice.get("title").getAsString());
		assertEquals("500", invoice.get("area").getAsString());

		// A fresh home screen now shows 75.00 − 55.00 = 20.00, so the submitted amount was taken
		// off the available quota.
		Activity home = Robolectric.setupActivity(DebitNoteActivity.class);
		TestServer.waitFor(() -> "20.00".equals(text(home, R.id.debit_note_tv_num)));
		// The success dialog's OK finishes the form.
		done.findViewById(R.id.btnDialogOk).performClick();
		assertTrue(form.isFinishing());
	}

	@Test
	public void aCityWithoutDistrictsIsChosenWithABlankDistrict() throws Exception {
		StubServer server = TestServer.get();
		TestServer.signIn("1001");
		// Appends a third region whose one city has no child_list. The district wheel therefore
		// has no entries, and the district text must stay blank.
		server.list("regions").add(JsonParser.parseString(
				"{\"region_id\":\"4\",\"region_name\":\"天津\",\"child_list\":[{\"region_id\":\"90\",\"region_name\":\"天津\"}]}"));
		FillinthereceiveinfoActivity form = Robolectric.buildActivity(FillinthereceiveinfoActivity.class,
				new Intent().putExtra("list_id", new ArrayList<InvoiceId>())).setup().get();
		TestServer.waitFor(() -> !form.cityMap.isEmpty());
		form.findViewById(R.id.fillinthedetails_mcurrentprovicename).performClick();
		// Index 2 selects the appended region as the third province.
		form.provinceWheel.setCurrentItem(2);
		form.popupWindow.getContentView().findViewById(R.id.tv_confirm).performClick();
		assertEquals("天津", text(form, R.id.fillinthedetails_mcurrentprovicename));
		assertEquals("天津", text(form, R.id.fillinthedetails_mcurrentcityname));
		assertEquals("", text(form, R.id.fillinthedetails_mcurrentdistrictname));
	}

	@Test
	public void invoiceHistoryOpensTheDetails() throws Exception {
		StubServer server = TestServer.get();
		TestServer.signIn("1001");
		JsonObject invoice = new JsonObject();
		// A status-1 invoice owned by 1001, so that the history list shows exactly one row.
		for (String[] kv : new String[][] {{"id", "7"}, {"driver_id", "1001"}, {"status", "1"}, {"money", "60.00"}, {"title", "某某公司"}, {"consignee", "张三"}}) {
			invoice.addProperty(kv[0], kv[1]);
		}
		server.list("invoices").add(invoice);
		Activity history = Robolectric.setupActivity(MakeOutAnInvoiceActivity.class);
		TestServer.waitFor(() -> rows(history, R.id.makeoutaninvoice_listview).getCount() == 1);
		ListView list = (ListView) history.findViewById(R.id.makeoutaninvoice_listview);
		// performItemClick positions count header views, so the first data row sits at
		// getHeaderViewsCount(). The click opens the details screen with the invoice id as a
		// string extra.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Intent open = next(history);
		assertEquals("7", open.getStringExtra("invoice_id"));
		Activity details = Robolectric.buildActivity(InvoicedetailsActivity.class, open).setup().get();
		TestServer.waitFor(() -> "某某公司".equals(text(details, R.id.fapiao_title_details_tv)));
		assertEquals("张三", text(details, R.id.fapiao_shoujianren_details_tv));

		TestServer.signIn("1002");
		Activity none = Robolectric.setupActivity(MakeOutAnInvoiceActivity.class);
		TestServer.waitFor(() -> none.findViewById(R.id.no_kaipiaojilu_rl).getVisibility() == View.VISIBLE);
	}

	@Test
	public void invoiceLinesAreCheckedPostedAndMailedAsOneInvoice() throws Exception {
		StubServer server = TestServer.get();
		TestServer.signIn("1001");
		Activity add = Robolectric.setupActivity(AddDebitNoteActivity.class);
		TestServer.waitFor(() -> "75.00".equals(text(add, R.id.add_debit_note_tv_num)));
		add.findViewById(R.id.add_woyaokaifapiao_rl).performClick();
		Activity line = Robolectric.buildActivity(FillinthedetailsActivity.class, next(add)).setup().get();
		// Each case holds an amount, a title and the expected toast. The empty amount is reported
		// before the missing title, "." is no number, 40 is under the 50 minimum and 80 exceeds
		// the 75.00 available.
		String[][] cases = {{"", "", "请输入开票金额"}, {"60", "", "请输入发票抬头"}, {".", "某某公司", "请输入开票金额"}, {"40", "某某公司", "金额需大于50"},
				{"80", "某某公司", "超出金额限度"}};
		for (String[] c : cases) {
			type(line, R.id.kaipiaojine_ed, c[0]);
			type(line, R.id.fapiao_title_ed, c[1]);
			line.findViewById(R.id.fillinthedetails_queren_tv).performClick();
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		// An amount of 60, with the title left over from the last case, passes. The screen posts
		// the line, returns to the list carrying it, and saves its id in prefs.
		type(line, R.id.kaipiaojine_ed, "60");
		line.findViewById(R.id.fillinthedetails_queren_tv).performClick();
		TestServer.waitFor(line::isFinishing);
		Intent back = next(line);
		assertEquals(AddDebitNoteActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(1, ((ArrayList<?>) back.getSerializableExtra("list")).size());
		assertEquals("1", UserInfoPrefs.getInstance(line).getInvoiceIds());
		assertEquals("60", server.find("invoice_lines", "driver_id", "1001").get("money").getAsString());

		// a second line may not take the listed total past the 75.00 available
		Activity listed = Robolectric.buildActivity(AddDebitNoteActivity.class, back).setup().get();
		TestServer.waitFor(() -> "75.00".equals(text(listed, R.id.add_debit_note_tv_num)));
		listed.findViewById(R.id.add_woyaokaifapiao_rl).performClick();
		Activity second = Robolectric.buildActivity(FillinthedetailsActivity.class, next(listed)).setup().get();
		// 50 alone meets the minimum, but 50 plus the listed 60 makes 110, which is over 75.00, so
		// the limit toast appears.
		type(second, R.id.kaipiaojine_ed, "50");
		type(second, R.id.fapiao_title_ed, "某某公司");
		second.findViewById(R.id.fillinthedetails_queren_tv).performClick();
		assertEquals("超出金额限度", ShadowToast.getTextOfLatestToast());

		// Moving on to mailing carries the listed line, so the form opens with 60.0.
		listed.findViewById(R.id.add_tianxie_info_tv).performClick();
		FillinthereceiveinfoActivity form = Robolectric.buildActivity(FillinthereceiveinfoActivity.class, next(listed)).setup().get();
		assertEquals("60.0", text(form, R.id.kaipiaojine_ed));
		mail(form);
		// OK on the amount dialog sends the invoice. The server is polled because the request
		// completes asynchronously.
		ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnDialogOk).performClick();
		TestServer.waitFor(() -> server.find("invoices", "driver_id", "1001") != null);
		assertEquals("60.0", server.find("invoices", "driver_id", "1001").get("money").getAsString());
	}

	@Test
	public void customCategoryNeedsBothNames() {
		TestServer.signIn("1001");
		Activity form = Robolectric.setupActivity(CustomSampleClassActivity.class);
		// The first name is checked before the second. Once both are set, the screen returns
		// result code 10 with the second name as cateSec.
		form.findViewById(R.id.tv_submit).performClick();
		assertEquals("请输入品类", ShadowToast.getTextOfLatestToast());
		((TextView) form.findViewById(R.id.tv_cate_first)).setText("便利店");
		form.findViewById(R.id.tv_submit).performClick();
		assertEquals("请输入类目", ShadowToast.getTextOfLatestToast());
		((TextView) form.findViewById(R.id.tv_cate_sec)).setText("零食");
		form.findViewById(R.id.tv_submit).performClick();
		assertEquals(10, shadowOf(form).getResultCode());
		assertEquals("零食", shadowOf(form).getResultIntent().getStringExtra("cateSec"));
	}

	@Test
	public void creditsStayWithin999AndAreBoughtFromTheBalance() throws Exception {
		StubServer server = TestServer.get();
		TestServer.signIn("1001");
		// Gives 1001 a balance of 100.00 so that the balance payment can succeed.
		server.find("drivers", "driver_id", "1001").addProperty("balance", "100.00");
		BuyRobCustomerPowerActivity buy = Robolectric.setupActivity(BuyRobCustomerPowerActivity.class);
		TestServer.waitFor(() -> "0".equals(text(buy, R.id.tv_buyrob_num)));
		// A typed 1200 is clamped to 999. Add at the cap shows the limit dialog instead of
		// counting up, and lessen steps down by 10: 999 → 989.
		type(buy, R.id.buy_num, "1200");
		assertEquals("999", text(buy, R.id.buy_num));
		buy.findViewById(R.id.buy_add).performClick();
		assertEquals("最多可以购买999单哦", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogContent)).getText().toString());
		buy.findViewById(R.id.buy_lessen).performClick();
		assertEquals("989", text(buy, R.id.buy_num));

		type(buy, R.id.buy_num, "20");
		buy.findViewById(R.id.tv_go_pay).performClick();
		// Pays from the balance and confirms. success_type 2 marks that path, and the drop from
		// 100.00 to 80.00 means the 20 credits cost 20.00 here.
		buy.pop.getContentView().findViewById(R.id.buypopwer_popupwind_yue).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.bTnDialogOk).performClick();
		// peek rather than pop, so the wait leaves the intent for next(buy) to read.
		TestServer.waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
		assertEquals("2", next(buy).getStringExtra("success_type"));
		assertEquals("20", server.find("drivers", "driver_id", "1001").get("order_num").getAsString());
		assertEquals("80.00", server.find("drivers", "driver_id", "1001").get("balance").getAsString());
	}

	@Test
	public void alipayCreditsStayUnpaid() throws Exception {
		StubServer server = TestServer.get();
		TestServer.signIn("1001");
		BuyRobCustomerPowerActivity buy = Robolectric.setupActivity(BuyRobCustomerPowerActivity.class);
		TestServer.waitFor(() -> "0".equals(text(buy, R.id.tv_buyrob_num)));
		type(buy, R.id.buy_num, "10");
		buy.findViewById(R.id.tv_go_pay).performClick();
		// The Alipay option reports success_type 3, but no credits are added: order_num reads as
		// 0, which is also the fallback given to field.
		buy.pop.getContentView().findViewById(R.id.buypopwer_popupwind_zhifubao).performClick();
		TestServer.waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
		assertEquals("3", next(buy).getStringExtra("success_type"));
		assertEquals("0", StubServer.field(server.find("drivers", "driver_id", "1001"), "order_num", "0"));
	}

	@Test
	public void qualificationChecksItsFieldsThenSubmits() throws Exception {
		StubServer server = TestServer.get();
		UserInfoPrefs prefs = TestServer.signIn("1001");
		prefs.setUserType("1");
		AptitudeInfoActivity form = Robolectric.buildActivity(AptitudeInfoActivity.class,
				new Intent().putExtra("status", "1")).setup().get();
		// Each case holds the real name, the ID number, the short licence name and the expected
		// toast. The fields are checked in that order, with the photo check last.
		String[][] cases = {{"", "", "", "请输入真实姓名"}, {"张三", "", "", "请输入身份证号"}, {"张三", "110101199003071234", "", "请输入执照简称"},
				{"张三", "110101199003071234", "张记", "请上传照片"}};
		for (String[] c : cases) {
			type(form, R.id.tv_merchant_name, c[0]);
			type(form, R.id.tv_contact_name, c[1]);
			type(form, R.id.tv_contact_name_jian, c[2]);
			form.findViewById(R.id.tv_submit).performClick();
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		// the type the screen gives other users needs the two photos that its submit sends
		prefs.setUserType("2");
		// The last case already showed this same text, so the reset makes sure the assertion can
		// only see a toast raised by this click.
		ShadowToast.reset();
		form.findViewById(R.id.tv_submit).performClick();
		assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
		prefs.setUserType("1");
		// A three-byte temp file stands behind all three photo paths that the submit reads from
		// prefs.
		File photo = File.createTempFile("photo", ".jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			out.write(new byte[] {1, 2, 3});
		}
		prefs.setIdentityPath(photo.getPath());
		prefs.setAbilityPath(photo.getPath());
		prefs.setLogisticsPath(photo.getPath());
		form.findViewById(R.id.tv_submit).performClick();
		TestServer.waitFor(form::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// A successful submit changes the local user type to 4 and stores aptitude status 2 on the
		// server.
		assertEquals("4", prefs.getUserType());
		assertEquals("2", server.find("drivers", "driver_id", "1001").getAsJsonObject("aptitude").get("status").getAsString());
	}

	@Test
	public void invitingMerchantsNeedsWechat() {
		TestServer.signIn("1001");
		InvitedMerchantAcyivity invite = Robolectric.setupActivity(InvitedMerchantAcyivity.class);
		invite.findViewById(R.id.invite_merchant_tv).performClick();
		// Sharing to WeChat on a device without it only shows a toast, while the share URL already
		// ends with the signed-in driver id.
		invite.popupWindow.getContentView().findViewById(R.id.popup_share_weixin_linear).performClick();
		assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
		assertTrue(invite.shareUrl.endsWith("share_driver_id=1001"));
	}
}
