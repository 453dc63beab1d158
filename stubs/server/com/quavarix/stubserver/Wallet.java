package com.quavarix.stubserver;

import static com.quavarix.stubserver.StubServer.money;
import static com.quavarix.stubserver.StubServer.now;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * The stub server's endpoints for the wallet: the balance is the driver's, and each wallet
 * transaction moves it and joins the ledger that lists them; recharges are orders that stay unpaid
 * (no payment is ever made here), withdrawals are limited to one a day and wait for review, a
 * membership is paid from the balance, extends the driver's end time and joins the membership
 * records (the list Invoices serves), and invite rewards are the invites' money.
 */
class Wallet {
	static final int PAGE = 10;
	/** The merchant key that signs Alipay orders, made once per run. */
	private static KeyPair alipayKey;

	private final StubServer s;

	Wallet(StubServer s) {
		this.s = s;
		s.route("Index/money_balance", req -> {
			if (find("drivers", "driver_id", req.get("driverid")) == null) {
				return StubServer.fail("1001", "no such driver");
			}
			JsonObject data = new JsonObject();
			data.addProperty("money", money(balance(s, req.get("driverid"))));
			return StubServer.ok(data);
		});
		s.route("Index/balance_tip", req -> {
			List<JsonObject> mine = s.all("ledger", "driver_id", req.get("driver_id"));
			mine.sort((a, b) -> b.get("optime").getAsString().compareTo(a.get("optime").getAsString()));
			int page = Math.max(1, Integer.parseInt(req.get("pages").isEmpty() ? "1" : req.get("pages")));
			JsonArray rows = new JsonArray();
			for (int i = (page - 1) * PAGE; i < Math.min(mine.size(), page * PAGE); i++) {
				JsonObject e = mine.get(i);
				JsonObject row = new JsonObject();
				row.addProperty("type", type(s, e));
				row.addProperty("inout", e.get("inout").getAsString());
				row.addProperty("amount", e.get("amount").getAsString());
				row.addProperty("optime", e.get("optime").getAsString());
				rows.add(row);
			}
			return StubServer.ok(rows);
		});
		s.route("Index/balance_Assistant", req -> StubServer.ok(s.list("wallet_faq")));
		s.route("Index/problem_help", req -> StubServer.ok(s.list("problem_faq")));

		// Recharge: WeChat (an order, then its prepay data) and Alipay (an order signed by the app).
		s.route("Index/fans_recharge_addAndroid", req -> {
			JsonObject order = recharge(req, "wx");
			if (order == null) {
				return StubServer.fail("2001", "bad amount");
			}
			JsonObject data = new JsonObject();
			data.addProperty("in_flow_sn", order.get("order_sn").getAsString());
			return StubServer.ok(data);
		});
		s.route("Index/wxpay_Android_predata", req -> {
			JsonObject order = find("recharges", "order_sn", req.get("in_flow_sn"));
			if (order == null || !order.get("driver_id").getAsString().equals(req.get("driver_id"))
					|| !req.get("total_fee").equals(String.valueOf(Math.round(order.get("amount").getAsDouble() * 100)))) {
				return StubServer.fail("2002", "no such order");
			}
			JsonObject data = new JsonObject();
			data.addProperty("appid", "wx-stub-app");
			data.addProperty("partnerid", "1900000109");
			data.addProperty("prepayid", "wx" + order.get("order_sn").getAsString());
			data.addProperty("package", "Sign=WXPay");
			data.addProperty("noncestr", Long.toHexString(System.nanoTime()));
			data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
			StringBuilder signed = new StringBuilder();
			for (String key : new String[] {"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
				signed.append(key).append('=').append(data.get(key).getAsString()).append('&');
			}
			data.addProperty("sign", StubServer.hex("MD5", signed.append("key=stub").toString()).toUpperCase(Locale.ROOT));
			return StubServer.ok(data);
		});
		s.route("Index/zhifubao", req -> {
			JsonObject order = recharge(req, "alipay");
			if (order == null) {
				return StubServer.fail("2001", "bad amount");
			}
			JsonObject data = new JsonObject();
			data.addProperty("notify_url", s.baseUrl() + StubServer.MT + "Index/alipay_notify");
			data.addProperty("order_sn", order.get("order_sn").getAsString());
			data.addProperty("pid", "2088000000000000");
			data.addProperty("private_key", Base64.getEncoder().encodeToString(alipayKey().getPrivate().getEncoded()));
			data.addProperty("seller_id", "pay@soutantivy.example");
			return StubServer.ok(data);
		});

		// Withdrawals: one a day, at least 1 yuan, not above the balance, 200 and more only when
		// the driver's real name is verified (Tabs answers the real-name status). The answers'
		// status goes under the key "".
		s.route("Index/is_withdrawals", req -> {
			JsonObject reply = answer("1");
			JsonObject data = new JsonObject();
			data.addProperty("status", withdrawnToday(req.get("driver_id")) ? "1" : "0");
			reply.add("data", data);
			return reply;
		});
		s.route("Index/tixian", req -> {
			String driverId = req.get("driver_id");
			JsonObject d = find("drivers", "driver_id", driverId);
			double amount;
			try {
				amount = Double.parseDouble(req.get("money"));
			} catch (NumberFormatException e) {
				amount = 0;
			}
			String error = d == null ? "no such driver"
					: req.get("account").isEmpty() || req.get("name").isEmpty() ? "no account"
					: amount < 1 ? "amount below 1"
					: amount > balance(s, driverId) ? "balance too low"
					: withdrawnToday(driverId) ? "already withdrawn today"
					: amount >= 200 && !"1".equals(StubServer.field(d, "realname_status", "3")) ? "real name not verified"
					: null;
			if (error != null) {
				JsonObject reply = answer("0");
				reply.addProperty("error", error);
				return reply;
			}
			JsonObject w = new JsonObject();
			w.addProperty("id", "W" + (s.list("withdrawals").size() + 1));
			w.addProperty("driver_id", driverId);
			w.addProperty("account", req.get("account"));
			w.addProperty("name", req.get("name"));
			w.addProperty("money", money(amount));
			w.addProperty("optime", now());
			w.addProperty("status", "1");
			s.list("withdrawals").add(w);
			ledger(driverId, "6", "2", amount, w.get("id").getAsString());
			return answer("1");
		});
		s.route("Index/withdrawals_list", req -> {
			JsonArray rows = new JsonArray();
			for (JsonElement e : s.list("withdrawals")) {
				JsonObject w = e.getAsJsonObject();
				if (w.get("driver_id").getAsString().equals(req.get("driver_id"))) {
					JsonObject row = new JsonObject();
					for (String key : new String[] {"money", "optime", "status"}) {
						row.add(key, w.get(key));
					}
					rows.add(row);
				}
			}
			return StubServer.ok(rows);
		});

		// Membership: plans, privileges, paying from the balance, the receipt.
		s.route("Index/member", req -> StubServer.ok(s.list("member_plans")));
		s.route("Index/member_privilege", req -> StubServer.ok(s.list("member_privileges")));
		s.route("/Public/Uploads/icon/banner_h.png", req -> png(0xFFFF7A00));
		for (JsonElement e : s.list("member_privileges")) {
			s.route("/Public/Uploads/icon/" + e.getAsJsonObject().get("icon").getAsString(), req -> png(0xFFFFB060));
		}
		s.route("Index/money_contrast", req -> {
			double balance = balance(s, req.get("driver_id"));
			JsonObject data = new JsonObject();
			data.addProperty("status", balance >= Double.parseDouble(req.get("money")) ? "1" : "0");
			data.addProperty("money", money(balance));
			return StubServer.ok(data);
		});
		s.route("Index/driver_member_add", req -> {
			String driverId = req.get("driver_id");
			JsonObject d = find("drivers", "driver_id", driverId);
			JsonObject plan = find("member_plans", "month", req.get("month"));
			if (d == null || plan == null || !plan.get("money").getAsString().equals(req.get("money"))) {
				return StubServer.fail("3001", "no such plan");
			}
			double price = plan.get("money").getAsDouble();
			if (balance(s, driverId) < price) {
				return StubServer.fail("3002", "balance too low");
			}
			long nowSeconds = System.currentTimeMillis() / 1000;
			long end = Math.max(nowSeconds, Long.parseLong(StubServer.field(d, "endtime", "0"))) + plan.get("month").getAsLong() * 30 * 24 * 3600;
			d.addProperty("is_member", "1");
			d.addProperty("endtime", String.valueOf(end));
			ledger(driverId, "8", "2", price, null);
			JsonObject m = new JsonObject();
			m.addProperty("order_sn", "M" + nowSeconds + (s.list("memberships").size() + 1));
			m.addProperty("driver_id", driverId);
			m.addProperty("create_time", now().substring(0, 10));
			m.addProperty("month", plan.get("month").getAsString());
			m.addProperty("money", money(price));
			m.addProperty("paytype", "余额支付");
			m.addProperty("business_name", "嗖嗖抢客");
			m.addProperty("time", String.valueOf(nowSeconds));
			m.addProperty("end_time", String.valueOf(end));
			s.list("memberships").add(m);
			JsonObject data = new JsonObject();
			data.add("order_sn", m.get("order_sn"));
			return StubServer.ok(data);
		});
		s.route("Index/member_info", req -> {
			JsonObject m = find("memberships", "order_sn", req.get("order_sn"));
			if (m == null || !m.get("driver_id").getAsString().equals(req.get("driver_id"))) {
				return StubServer.fail("3003", "no such order");
			}
			return StubServer.ok(m);
		});

		// Invites: the links to share, the friends a driver invited, and whom those friends invited.
		s.route("Index/invate_url", req -> {
			String driverId = req.get("driver_id").isEmpty() ? req.get("") : req.get("driver_id");
			JsonObject data = new JsonObject();
			data.addProperty("url1", s.baseUrl() + "/index.php/Mtserver/Invite/Industry_main/id/" + driverId);
			data.addProperty("url2", s.baseUrl() + "/H5mtserver/Login/Weixin?share_driver_id=" + driverId);
			return StubServer.ok(data);
		});
		s.route("Index/invite_list", req -> {
			double total = 0;
			JsonArray rows = new JsonArray();
			for (JsonObject invite : invites(req.get("driver_id"))) {
				total += invite.get("money").getAsDouble();
				JsonObject row = new JsonObject();
				row.add("mobile", invite.get("mobile"));
				row.add("money", invite.get("money"));
				rows.add(row);
			}
			JsonObject data = new JsonObject();
			data.addProperty("total_money", money(total));
			data.add("data", rows);
			return StubServer.ok(data);
		});
		s.route("Index/friend_bonus", req -> {
			JsonArray rows = new JsonArray();
			for (JsonObject mine : invites(req.get("driver_id"))) {
				JsonObject friend = find("drivers", "mobile", mine.get("mobile").getAsString());
				for (JsonObject theirs : friend == null ? new ArrayList<JsonObject>() : invites(friend.get("driver_id").getAsString())) {
					JsonObject row = new JsonObject();
					row.add("y_mobile", mine.get("mobile"));
					row.add("mobile", theirs.get("mobile"));
					row.add("money", theirs.get("money"));
					rows.add(row);
				}
			}
			return StubServer.ok(rows);
		});
	}

	/** The driver's balance, kept on the driver (other areas' payments change it too). */
	static double balance(StubServer s, String driverId) {
		JsonObject d = s.find("drivers", "driver_id", driverId);
		return d == null ? 0 : Double.parseDouble(StubServer.field(d, "balance", "0"));
	}

	/** A ledger entry's type; a withdrawal's follows its review: 6 pending, 5 paid, 7 failed. */
	private static String type(StubServer s, JsonObject entry) {
		if (!entry.has("withdrawal")) {
			return entry.get("type").getAsString();
		}
		String status = s.find("withdrawals", "id", entry.get("withdrawal").getAsString()).get("status").getAsString();
		return "2".equals(status) ? "5" : "3".equals(status) ? "7" : "6";
	}

	/** A transaction: it moves the driver's balance and shows in the list of transactions. */
	private void ledger(String driverId, String type, String inout, double amount, String withdrawal) {
		double balance = balance(s, driverId) + ("1".equals(inout) ? amount : -amount);
		s.find("drivers", "driver_id", driverId).addProperty("balance", money(balance));
		JsonObject entry = new JsonObject();
		entry.addProperty("driver_id", driverId);
		entry.addProperty("type", type);
		entry.addProperty("inout", inout);
		entry.addProperty("amount", money(amount));
		entry.addProperty("optime", now());
		if (withdrawal != null) {
			entry.addProperty("withdrawal", withdrawal);
		}
		s.list("ledger").add(entry);
	}

	/** A new unpaid recharge order of at least 1 yuan, or null. */
	private JsonObject recharge(StubServer.Request req, String channel) {
		double amount;
		try {
			amount = Double.parseDouble(req.get("amount"));
		} catch (NumberFormatException e) {
			return null;
		}
		if (find("drivers", "driver_id", req.get("driver_id")) == null || amount < 1) {
			return null;
		}
		JsonObject order = new JsonObject();
		order.addProperty("order_sn", "R" + System.currentTimeMillis() + (s.list("recharges").size() + 1));
		order.addProperty("driver_id", req.get("driver_id"));
		order.addProperty("amount", money(amount));
		order.addProperty("channel", channel);
		order.addProperty("status", "0");
		s.list("recharges").add(order);
		return order;
	}

	private boolean withdrawnToday(String driverId) {
		String today = now().substring(0, 10);
		for (JsonElement e : s.list("withdrawals")) {
			JsonObject w = e.getAsJsonObject();
			if (w.get("driver_id").getAsString().equals(driverId) && w.get("optime").getAsString().startsWith(today)) {
				return true;
			}
		}
		return false;
	}

	private List<JsonObject> invites(String driverId) {
		return s.all("invites", "driver_id", driverId);
	}

	/** The older requests' answer: the status under the key "", as they read it. */
	private static JsonObject answer(String status) {
		JsonObject o = new JsonObject();
		o.addProperty("", status);
		o.addProperty("rt", status);
		o.addProperty("error", "");
		return o;
	}

	private JsonObject find(String key, String field, String value) {
		return s.find(key, field, value);
	}

	private static synchronized KeyPair alipayKey() throws Exception {
		if (alipayKey == null) {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(1024);
			alipayKey = generator.generateKeyPair();
		}
		return alipayKey;
	}

	private static byte[] png(int argb) throws Exception {
		BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < 32; x++) {
			for (int y = 0; y < 32; y++) {
				image.setRGB(x, y, argb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
