/*
 * Robolectric tests of the wallet, recharge, withdrawal, membership and invite screens against the
 * stub server's seed data. Each test resets the server and sets the user id to 1001, starts a
 * screen, waits through TestServer.waitFor for the server's reply, then checks both the views and
 * the server's lists (recharges, withdrawals, ledger, memberships, drivers). The helpers recharge,
 * payPopup, withdraw and fill drive the recharge and withdraw screens to the step each test starts
 * from. ShadowWeekday fixes the weekday DateUtils reports. It takes effect only in tests whose
 * @Config names it and instruments the utils package, and those tests set its static value before
 * opening a screen.
 */
package com.quavarix.soutantivy;

import static com.quavarix.soutantivy.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.utils.DateUtils;
import com.quavarix.stubserver.StubServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** The wallet, membership and invite screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
	/**
	 * The stub server, reset to the seed in signIn; tests read its lists to see what the screens
	 * sent.
	 */
	StubServer server;

	@Before
	public void signIn() throws Exception {
		server = TestServer.get();
		// Only the user id is set and the login flag is left as it is; TestServer.get() dropped
		// the preferences singleton, so getInstance builds one for this test's application.
		UserInfoPrefs.getInstance(RuntimeEnvironment.getApplication()).setUserId("1001");
	}

	@After
	public void tearDown() {
		// Destroying the image loader singleton lets the next test's screens configure it again.
		ImageLoader.getInstance().destroy();
	}

	@Test
	public void aboutWalletListsQuestionsWithTheirAnswers() throws Exception {
		Aboutwallet about = Robolectric.setupActivity(Aboutwallet.class);
		ExpandableListView list = about.expandableListView;
		// The adapter is set only once the question list arrives, so its presence marks the reply;
		// child 0 of group 2 is the answer to the third question.
		TestServer.waitFor(() -> list.getExpandableListAdapter() != null);
		assertEquals("关于钱包", text(about, R.id.wallTitle));
		assertEquals(3, list.getExpandableListAdapter().getGroupCount());
		View answer = list.getExpandableListAdapter().getChildView(2, 0, true, null, list);
		assertEquals("每周三可申请提现，每天限一次，1-7个工作日到账。",
				text(answer, R.id.about_wallet_expandablelistview_item2_content));
	}

	@Test
	public void withdrawalHistoryShowsEachStatus() throws Exception {
		WithdrawDepositSencond history = Robolectric.setupActivity(WithdrawDepositSencond.class);
		ListView list = history.withdrawListView;
		// The seed holds two withdrawals: row 0 succeeded and row 1 failed, and each row shows its
		// status text and amount.
		TestServer.waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		View failed = list.getAdapter().getView(1, null, list);
		assertEquals("提现", text(failed, R.id.withdrawdepositsecond_tv));
		assertEquals("2026-12-02 09:30", text(failed, R.id.withdrawdepositsecond_time));
		assertEquals("失败", text(failed, R.id.withdrawdepositsecond_status));
		assertEquals("50.00元", text(failed, R.id.withdrawdepositsecond_number));
		assertEquals("成功", text(list.getAdapter().getView(0, null, list), R.id.withdrawdepositsecond_status));
	}

	@Test
	public void friendsBonusListsWhomFriendsInvited() throws Exception {
		LookBonusActivity bonus = Robolectric.setupActivity(LookBonusActivity.class);
		// The loading dialog closes when the reply has been handled, so the list is filled by
		// then.
		TestServer.waitFor(() -> !bonus.loadingDialog.isShowing());
		ListView list = (ListView) bonus.findViewById(R.id.lv_friend_bonus);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("139****9000", text(row, R.id.tv_phone1));
		assertEquals("136****6000", text(row, R.id.tv_phone2));
		assertEquals("已赢取20.00元", text(row, R.id.tv_money));
	}

	@Test
	public void rechargeResultShowsFailureAndDoneCloses() {
		// success_type "3" selects the failure image; getCreatedFromResId tells which drawable
		// resource the ImageView was given.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeSucceedActivity.class)
				.putExtra("success_type", "3").putExtra("success_hit_text", "支付失败")
				.putExtra("success_money_text", "30元");
		RechargeSucceedActivity result = Robolectric.buildActivity(RechargeSucceedActivity.class, intent).setup().get();
		assertEquals("支付", text(result, R.id.wallTitle));
		assertEquals(R.drawable.recharge_fail, shadowOf(result.payStatusImage.getDrawable()).getCreatedFromResId());
		assertEquals("支付失败", text(result, R.id.recharge_success_hit_text));
		assertEquals("30元", text(result, R.id.recharge_success_money_text));
		result.findViewById(R.id.title_withdraw).performClick();
		assertTrue(result.isFinishing());
	}

	/**
	 * Returns the newest entry of a server list; an empty list throws IndexOutOfBoundsException.
	 */
	JsonObject last(String list) {
		return server.list(list).get(server.list(list).size() - 1).getAsJsonObject();
	}

	/**
	 * Comparing from the expected text makes a null latest toast give false rather than an
	 * exception.
	 */
	static boolean toasted(String text) {
		return text.equals(ShadowToast.getTextOfLatestToast());
	}

	/** Starts the recharge screen; the root it focuses is what the window reports (Robolectric does not). */
	static ActivityController<BalanceRecharge> recharge() {
		ActivityController<BalanceRecharge> controller = Robolectric.buildActivity(BalanceRecharge.class).setup();
		shadowOf(controller.get()).setCurrentFocus(controller.get().rootLayout);
		return controller;
	}

	/** Opens the pay popup for the amount now in the field, as the confirm button does. */
	static View payPopup(BalanceRecharge recharge) throws Exception {
		// The confirm click is made only after the balance has loaded; the returned view is the
		// popup that click opens.
		TestServer.waitFor(() -> !recharge.loadingDialog.isShowing());
		recharge.findViewById(R.id.ture_balance_btn).performClick();
		return recharge.paymentPopup.getContentView();
	}

	@Test
	public void rechargeByAlipayEndsUnpaidAndTheOrderStaysOpen() throws Exception {
		BalanceRecharge recharge = recharge().get();
		// The seed balance is 120.50; the balance_textc preset puts 500 in the field, so the popup
		// shows "500.0" and the server records the order as "500.00" with status "0", unpaid.
		TestServer.waitFor(() -> text(recharge, R.id.my_recharge_num_tv).equals("120.50"));
		recharge.findViewById(R.id.balance_textc).performClick();
		View popup = payPopup(recharge);
		assertEquals("500.0", text(popup, R.id.popupwind_text_money));
		popup.findViewById(R.id.popupwind_zhifubao).performClick();
		TestServer.waitFor(() -> toasted("支付失败"));
		JsonObject order = server.list("recharges").get(0).getAsJsonObject();
		assertEquals("alipay", order.get("channel").getAsString());
		assertEquals("500.00", order.get("amount").getAsString());
		assertEquals("0", order.get("status").getAsString());
		assertTrue(!recharge.isFinishing());
	}

	@Test
	public void rechargeByWechatSendsThePrepayAndReadsWechatsAnswerOnResume() throws Exception {
		ActivityController<BalanceRecharge> controller = recharge();
		BalanceRecharge recharge = controller.get();
		// With no preset chosen the field keeps its default of 100; the wx channel order is
		// recorded, and awaitingPayment turns true once the prepay reply has been handled.
		payPopup(recharge).findViewById(R.id.popupwind_weixin).performClick();
		TestServer.waitFor(() -> recharge.awaitingPayment);
		JsonObject order = server.list("recharges").get(0).getAsJsonObject();
		assertEquals("wx", order.get("channel").getAsString());
		assertEquals("100.00", order.get("amount").getAsString());

		UserInfoPrefs prefs = UserInfoPrefs.getInstance(recharge);
		// onResume reads the saved result code: "-2" gives the cancel toast, then the code is set
		// back to "1" and awaitingPayment is cleared, so a later resume does not report the same
		// payment again.
		prefs.setWxErrCode("-2");
		controller.pause().resume();
		assertTrue(toasted("您取消了本次支付"));
		assertEquals("1", prefs.getWxErrCode());
		assertTrue(!recharge.awaitingPayment);
	}

	@Test
	public void rechargeNeedsAnAmountOfAtLeastOneYuan() throws Exception {
		BalanceRecharge recharge = recharge().get();
		// balance_textf empties the field: an empty amount gives one toast, "00" is below 1 and
		// gives another, and paymentPopup stays null; "8" opens the popup with "8.0".
		recharge.findViewById(R.id.balance_textf).performClick();
		assertEquals("", recharge.amountInput.getText().toString());
		recharge.findViewById(R.id.ture_balance_btn).performClick();
		assertTrue(toasted("请输入金额"));
		recharge.amountInput.setText("00");
		recharge.findViewById(R.id.ture_balance_btn).performClick();
		assertTrue(toasted("充值金额必须大于1元"));
		assertEquals(null, recharge.paymentPopup);
		recharge.amountInput.setText("8");
		assertEquals("8.0", text(payPopup(recharge), R.id.popupwind_text_money));
	}

	@Test
	public void payResultTellsPendingAndPaidApart() throws Exception {
		BalanceRecharge recharge = recharge().get();
		payPopup(recharge);
		// Alipay's answers other than the stand-in's unpaid one, set here among the tests.
		recharge.handler.sendMessage(Message.obtain(recharge.handler, 1, "resultStatus={8000};memo={};result={}"));
		TestServer.waitFor(() -> toasted("支付结果确认中"));
		assertTrue(!recharge.isFinishing());
		recharge.handler.sendMessage(Message.obtain(recharge.handler, 1, "resultStatus={9000};memo={};result={success=\"true\"}"));
		TestServer.waitFor(() -> toasted("支付成功"));
		assertTrue(recharge.isFinishing());
	}

	@Test
	public void buyingMembershipPaysFromTheBalanceAndShowsTheReceipt() throws Exception {
		OpeningMember member = Robolectric.setupActivity(OpeningMember.class);
		// The screen is ready only when the plans, the balance and all four privileges have
		// arrived from separate replies.
		TestServer.waitFor(() -> member.memberList != null && member.balance != null && member.privileges.size() == 4);
		assertEquals("优先抢单", member.robText.getText().toString());
		assertEquals("12个月", member.yearTwelveText.getText().toString());
		// The one-month plan costs 30; the balance of 120.50 covers it, so the hint button
		// confirms payment, and paying leaves 120.50 − 30 = 90.50.
		member.findViewById(R.id.tv_opening_in_one).performClick();
		View goPay = member.goPayPopup.getContentView();
		assertEquals("1个月", text(goPay, R.id.opening_member_year_tv_go));
		assertEquals("30元", text(goPay, R.id.opening_phone_pay_tv_now_go));
		goPay.findViewById(R.id.tv_opening_in_go).performClick();
		TestServer.waitFor(() -> member.hintPopup != null);
		View hint = member.hintPopup.getContentView();
		assertEquals("30.00元", text(hint, R.id.member_pay_centent_text_money));
		assertEquals("余额：120.50元", text(hint, R.id.member_pay_centent_text_hint_usermoney));
		assertEquals("确认支付", text(hint, R.id.member_pay_down_button));
		hint.findViewById(R.id.member_pay_down_button).performClick();
		TestServer.waitFor(() -> member.isFinishing());
		JsonObject driver = server.find("drivers", "driver_id", "1001");
		assertEquals("90.50", driver.get("balance").getAsString());
		// Paying moves the driver's endtime past the bound the test sets, writes a ledger entry of
		// type "8", and records a one-month membership.
		assertTrue(Long.parseLong(driver.get("endtime").getAsString()) > 1798732800L);
		assertEquals("8", last("ledger").get("type").getAsString());
		assertEquals("1", last("memberships").get("month").getAsString());

		// The receipt is started with the intent the membership screen sent, so it loads the order
		// just paid.
		Intent receipt = shadowOf(member).getNextStartedActivity();
		assertEquals(MemberOpeningWin.class.getName(), receipt.getComponent().getClassName());
		MemberOpeningWin win = Robolectric.buildActivity(MemberOpeningWin.class, receipt).setup().get();
		TestServer.waitFor(() -> !win.loadingDialog.isShowing());
		assertEquals("支付凭证", text(win, R.id.wallTitle));
		assertEquals("余额支付", text(win, R.id.member_open_win_paytype));
		assertEquals("嗖嗖抢客", text(win, R.id.member_open_win_business_name));
		assertEquals("30.00元", text(win, R.id.member_open_win_moeny));
	}

	@Test
	public void receiptOpensBeforeThePreferencesWereRead() throws Exception {
		// Calling get() again drops the preferences singleton that signIn created, so the receipt
		// screen starts before any preferences object exists.
		TestServer.get();
		MemberOpeningWin win = Robolectric.buildActivity(MemberOpeningWin.class, new Intent().putExtra("order_sn", "x")).setup().get();
		assertEquals("支付凭证", text(win, R.id.wallTitle));
	}

	@Test
	public void membershipAboveTheBalanceLeadsToRechargeInstead() throws Exception {
		// The six-month plan costs 150.00, more than the 120.50 balance, so the hint button leads
		// to BalanceRecharge and no membership is added.
		int records = server.list("memberships").size();
		OpeningMember member = Robolectric.setupActivity(OpeningMember.class);
		TestServer.waitFor(() -> member.memberList != null && member.balance != null);
		member.findViewById(R.id.tv_opening_in_six).performClick();
		member.goPayPopup.getContentView().findViewById(R.id.tv_opening_in_go).performClick();
		TestServer.waitFor(() -> member.hintPopup != null);
		View hint = member.hintPopup.getContentView();
		assertEquals("150.00元", text(hint, R.id.member_pay_centent_text_money));
		assertEquals("余额不足，去充值", text(hint, R.id.member_pay_down_button));
		hint.findViewById(R.id.member_pay_down_button).performClick();
		assertEquals(BalanceRecharge.class.getName(), shadowOf(member).getNextStartedActivity().getComponent().getClassName());
		assertEquals(records, server.list("memberships").size());
	}

	@Test
	public void inviteBonusShowsTheRewardsAndSharesThroughWechat() throws Exception {
		InviteBonusActivity invite = Robolectric.setupActivity(InviteBonusActivity.class);
		// The screen is ready only when both invite records and the share link have arrived; the
		// link ends with the signed-in id 1001.
		TestServer.waitFor(() -> invite.inviteRecords.size() == 2 && invite.shareUrl != null);
		assertEquals("40.00元", invite.totalMoneyText.getText().toString());
		// With invite records present, the no-reward view is hidden and the reward view shown.
		assertEquals(View.GONE, invite.relativeWhNoJiangli.getVisibility());
		assertEquals(View.VISIBLE, invite.relativeWh.getVisibility());
		ListView list = (ListView) invite.findViewById(R.id.invite_list);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("139****9000", text(row, R.id.tv_phone));
		assertEquals("已赢取20.00元", text(row, R.id.tv_money));
		assertTrue(invite.shareUrl.endsWith("/id/1001"));

		invite.findViewById(R.id.tv_invite_share).performClick();
		// Choosing the friend share closes the popup and shows the toast for a missing client.
		invite.sharePopup.getContentView().findViewById(R.id.popup_share_friend_linear).performClick();
		assertTrue(!invite.sharePopup.isShowing());
		assertTrue(toasted("您还未安装微信客户端"));
		invite.findViewById(R.id.tv_look_bonus).performClick();
		assertEquals(LookBonusActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void walletShowsTheBalanceAndLoadsMoreTransactions() throws Exception {
		WalletActivity wallet = Robolectric.setupActivity(WalletActivity.class);
		// The first load gives 10 entries and the balance; the footer view at position 10 loads
		// the rest, and once all 12 are shown the footer is removed.
		TestServer.waitFor(() -> wallet.walletAdapter.getCount() == 10 && "120.50".equals(wallet.format));
		assertEquals("120.50", text(wallet, R.id.my_wallet_num_tv));
		ListView list = wallet.walletList;
		View newest = list.getAdapter().getView(0, null, list);
		assertEquals("订单收款", text(newest, R.id.wallet_item_expense));
		assertEquals("2026-12-08 18:00", text(newest, R.id.wallet_item_time));
		assertEquals("+40.00元", text(newest, R.id.wallet_item_expense_number));
		assertEquals("提现审核失败", text(list.getAdapter().getView(4, null, list), R.id.wallet_item_expense));
		assertEquals("-50.00元", text(list.getAdapter().getView(4, null, list), R.id.wallet_item_expense_number));
		assertEquals(1, list.getFooterViewsCount());
		list.getAdapter().getView(10, null, list).performClick();
		TestServer.waitFor(() -> wallet.walletAdapter.getCount() == 12);
		assertEquals(0, list.getFooterViewsCount());
		assertEquals("充值", text(list.getAdapter().getView(11, null, list), R.id.wallet_item_expense));

		// The withdraw screen gets the balance string as its "format" extra, which the withdraw
		// helper below also supplies.
		wallet.findViewById(R.id.my_wallet_Withdraw_deposit).performClick();
		Intent withdraw = shadowOf(wallet).getNextStartedActivity();
		assertEquals(WithdrawDeposit2.class.getName(), withdraw.getComponent().getClassName());
		assertEquals("120.50", withdraw.getStringExtra("format"));
		wallet.findViewById(R.id.my_wallet_pay).performClick();
		assertEquals(BalanceRecharge.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
		wallet.findViewById(R.id.title_withdraw_image).performClick();
		assertEquals(Aboutwallet.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
	}

	/** Fixes the weekday DateUtils reports, so that the Wednesday rule can be tried on any day. */
	@Implements(DateUtils.class)
	public static class ShadowWeekday {
		/**
		 * The weekday that DateUtils.getWeekday returns while this shadow is active; each test
		 * sets it before opening a screen.
		 */
		static String weekday = "三";

		@Implementation
		public static String getWeekday() {
			return weekday;
		}
	}

	/** The withdraw screen for this balance, once is_withdrawals has answered that it may go on. */
	static WithdrawDeposit2 withdraw(String balance) throws Exception {
		// The next button's label changes from its initial text once is_withdrawals has answered,
		// so waiting for that change waits for the reply.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawDeposit2.class).putExtra("format", balance);
		WithdrawDeposit2 withdraw = Robolectric.buildActivity(WithdrawDeposit2.class, intent).setup().get();
		TestServer.waitFor(() -> !"下一步".equals(withdraw.nextButton.getText().toString()));
		return withdraw;
	}

	/**
	 * Fills the account, payee and amount fields; the amount is set last, since the tests check
	 * the button's state after it.
	 */
	static void fill(WithdrawDeposit2 withdraw, String amount) {
		withdraw.payAccountEdit.setText("13800138000");
		withdraw.payeeAccountEdit.setText("张三");
		withdraw.withAccountEdit.setText(amount);
	}

	@Test
	@Config(shadows = ShadowWeekday.class, instrumentedPackages = "com.quavarix.soutantivy.utils")
	public void withdrawOnWednesdayIsRecordedAndOncePerDay() throws Exception {
		ShadowWeekday.weekday = "三";
		// Both screens are opened before any withdrawal is made, so both pass the daily check; the
		// first then succeeds and the second is refused by the server.
		int before = server.list("withdrawals").size();
		WithdrawDeposit2 withdraw = withdraw("120.50");
		WithdrawDeposit2 late = withdraw("120.50");
		// The rules link opens UserGuideActivity with type 1.
		withdraw.findViewById(R.id.tixian_guize).performClick();
		Intent rules = shadowOf(withdraw).getNextStartedActivity();
		assertEquals(UserGuideActivity.class.getName(), rules.getComponent().getClassName());
		assertEquals(1, rules.getIntExtra("type", 0));
		fill(withdraw, "100");
		assertTrue(withdraw.nextButton.isClickable());
		withdraw.nextButton.performClick();
		TestServer.waitFor(() -> withdraw.successDialog != null);
		assertEquals("提现申请成功\n预计1-7个工作日到账", text(withdraw.successDialog.getWindow().getDecorView(), R.id.tvDialogContent));
		assertEquals(before + 1, server.list("withdrawals").size());
		JsonObject made = last("withdrawals");
		assertEquals("100.00", made.get("money").getAsString());
		assertEquals("1", made.get("status").getAsString());
		// A withdrawal of 100 is recorded with status "1" and takes the balance from 120.50 to
		// 20.50.
		assertEquals("20.50", server.find("drivers", "driver_id", "1001").get("balance").getAsString());
		withdraw.successDialog.findViewById(R.id.btnDialogOk).performClick();
		assertTrue(withdraw.isFinishing());
		Intent schedule = shadowOf(withdraw).getNextStartedActivity();
		WithdrawalScheduleActivity shown = Robolectric.buildActivity(WithdrawalScheduleActivity.class, schedule).setup().get();
		// The schedule screen shows the time of the request in the checked digit pattern.
		assertTrue(text(shown, R.id.withdraw_deposit_schedule_tv).matches("\\d{4}\\.\\d{2}\\.\\d{2} \\d{2}:\\d{2}:\\d{2}"));

		fill(late, "10");
		late.nextButton.performClick();
		TestServer.waitFor(() -> toasted("提现失败"));
		assertEquals(null, late.successDialog);

		// A screen opened after today's withdrawal is told the limit is reached, and its button
		// stays unclickable after filling.
		WithdrawDeposit2 again = withdraw("20.50");
		assertEquals("今日提现次数已达上限", again.nextButton.getText().toString());
		fill(again, "10");
		assertTrue(!again.nextButton.isClickable());
		again.findViewById(R.id.title_withdraw).performClick();
		assertEquals(WithdrawDepositSencond.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	@Config(shadows = ShadowWeekday.class, instrumentedPackages = "com.quavarix.soutantivy.utils")
	public void withdrawChecksTheDayTheAmountAndTheBalance() throws Exception {
		// On a day other than Wednesday the button does not become clickable, so the click sends
		// nothing.
		ShadowWeekday.weekday = "二";
		WithdrawDeposit2 tuesday = withdraw("120.50");
		fill(tuesday, "100");
		tuesday.nextButton.performClick();
		assertTrue(!tuesday.nextButton.isClickable());

		ShadowWeekday.weekday = "三";
		// With no balance passed, the amount field only shows a hint and accepts nothing.
		WithdrawDeposit2 unloaded = withdraw(null);
		assertEquals("当前余额不支持提现", unloaded.withAccountEdit.getHint().toString());
		WithdrawDeposit2 withdraw = withdraw("120.50");
		fill(withdraw, ".");
		withdraw.nextButton.performClick();
		assertTrue(toasted("金额需大于1元"));
		// Resetting the toasts makes the next assertion see a new toast, not the one left by ".".
		ShadowToast.reset();
		fill(withdraw, "0.5");
		withdraw.nextButton.performClick();
		assertTrue(toasted("金额需大于1元"));
		// 400 is above the 120.50 balance, so the field is cleared and the button turns off.
		fill(withdraw, "400");
		assertEquals("", withdraw.withAccountEdit.getText().toString());
		assertTrue(!withdraw.nextButton.isClickable());
		assertEquals(null, tuesday.successDialog);
		assertEquals(null, withdraw.successDialog);
	}

	@Test
	@Config(shadows = ShadowWeekday.class, instrumentedPackages = "com.quavarix.soutantivy.utils")
	public void withdrawOf200OrMoreGoesByTheRealName() throws Exception {
		ShadowWeekday.weekday = "三";
		// 200 on a 356.50 balance triggers the real-name check; the popup's yes button opens the
		// authentication screen with type "1".
		WithdrawDeposit2 unverified = withdraw("356.50");
		fill(unverified, "200");
		unverified.nextButton.performClick();
		TestServer.waitFor(() -> unverified.popupWindow != null);
		View popup = unverified.popupWindow.getContentView();
		assertEquals("金额过大\n请先实名认证", text(popup, R.id.costdeta_popup_text));
		popup.findViewById(R.id.costdeta_popup_text_yes).performClick();
		Intent realName = shadowOf(unverified).getNextStartedActivity();
		assertEquals(RealNameAuthenticationAcitvity.class.getName(), realName.getComponent().getClassName());
		assertEquals("1", realName.getStringExtra("type"));

		// Setting realname_status to "0" on the server makes the same request end in the
		// under-review toast.
		server.find("drivers", "driver_id", "1001").addProperty("realname_status", "0");
		unverified.nextButton.performClick();
		TestServer.waitFor(() -> toasted("认证信息审核中"));

		// Switching to driver 1002, whose balance is set to 520.00, lets a withdrawal of 300 go
		// through; the record carries that driver's id.
		UserInfoPrefs.getInstance(unverified).setUserId("1002");
		server.find("drivers", "driver_id", "1002").addProperty("balance", "520.00");
		WithdrawDeposit2 verified = withdraw("520.00");
		fill(verified, "300");
		verified.nextButton.performClick();
		TestServer.waitFor(() -> verified.successDialog != null);
		assertEquals("1002", last("withdrawals").get("driver_id").getAsString());
		assertEquals("300.00", last("withdrawals").get("money").getAsString());
		assertTrue(verified.successDialog.isShowing());
	}
}
