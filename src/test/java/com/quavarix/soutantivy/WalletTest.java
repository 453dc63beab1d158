package com.quavarix.soutantivy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.stubserver.StubServer;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wallet, membership and invite screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
	StubServer server;

	@Before
	public void signIn() throws Exception {
		server = TestServer.get();
		Field instance = UserInfoPrefs.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		UserInfoPrefs.getInstance(RuntimeEnvironment.getApplication()).setUserId("1001");
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String text(android.view.View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void aboutWalletListsQuestionsWithTheirAnswers() throws Exception {
		Aboutwallet about = Robolectric.setupActivity(Aboutwallet.class);
		ExpandableListView list = about.expandableListView;
		TestServer.waitFor(() -> list.getExpandableListAdapter() != null);
		assertEquals("关于钱包", text(about, R.id.wallTitle));
		assertEquals(3, list.getExpandableListAdapter().getGroupCount());
		android.view.View answer = list.getExpandableListAdapter().getChildView(2, 0, true, null, list);
		assertEquals("每周三可申请提现，每天限一次，1-7个工作日到账。",
				text(answer, R.id.about_wallet_expandablelistview_item2_content));
	}

	@Test
	public void withdrawalHistoryShowsEachStatus() throws Exception {
		WithdrawDepositSencond history = Robolectric.setupActivity(WithdrawDepositSencond.class);
		ListView list = history.withdrawListView;
		TestServer.waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		android.view.View failed = list.getAdapter().getView(1, null, list);
		assertEquals("提现", text(failed, R.id.withdrawdepositsecond_tv));
		assertEquals("2026-12-02 09:30", text(failed, R.id.withdrawdepositsecond_time));
		assertEquals("失败", text(failed, R.id.withdrawdepositsecond_status));
		assertEquals("50.00元", text(failed, R.id.withdrawdepositsecond_number));
		assertEquals("成功", text(list.getAdapter().getView(0, null, list), R.id.withdrawdepositsecond_status));
	}

	@Test
	public void friendsBonusListsWhomFriendsInvited() throws Exception {
		LookBonusActivity bonus = Robolectric.setupActivity(LookBonusActivity.class);
		TestServer.waitFor(() -> !bonus.loadingDialog.isShowing());
		ListView list = (ListView) bonus.findViewById(R.id.lv_friend_bonus);
		assertEquals(1, list.getAdapter().getCount());
		android.view.View row = list.getAdapter().getView(0, null, list);
		assertEquals("139****9000", text(row, R.id.tv_phone1));
		assertEquals("136****6000", text(row, R.id.tv_phone2));
		assertEquals("已赢取20.00元", text(row, R.id.tv_money));
	}

	@Test
	public void rechargeResultShowsFailureAndDoneCloses() {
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
}
