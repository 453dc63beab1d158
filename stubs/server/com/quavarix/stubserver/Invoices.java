/*
 * Handlers share the StubServer's state lists: mine() picks the caller's entries newest first by
 * scanning backwards, open() keeps those without an invoice_id, and invoiceable() sums their
 * money. Because auth_post_invoice_info stamps invoice_id on the chosen records, the amount
 * reported next time drops by theirs. page() slices a list, so page 2 of size 10 gives items 10 to
 * 19. Paying from balance (payway "1") deducts number × ORDER_PRICE, adds the credits and records
 * a purchase and a consumption; any other payway only returns order data and changes no state.
 */
package com.quavarix.stubserver;

import static com.quavarix.stubserver.StubServer.money;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/**
 * The stub server's endpoints for invoices, grab credits, qualification info and membership
 * records. The invoiceable amount is the sum of the driver's consumption records not yet
 * invoiced; an invoice request uses those records up. Bought credits add to the driver's
 * order_num; WeChat and Alipay purchases stay unpaid. The region tree (seed "regions") serves the
 * invoice address and registration.
 */
class Invoices {
	static final double ORDER_PRICE = 1.0;
	private final StubServer s;
	/** The Alipay order signing key handed to the app, made once per server. */
	private final String privateKey;

	Invoices(StubServer s) throws NoSuchAlgorithmException {
		this.s = s;
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		privateKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
		s.route("H5wallet/auth_get_invoice_moeny", req -> {
			double amount = invoiceable(req);
			JsonObject data = new JsonObject();
			data.addProperty("account_price", money(amount));
			data.addProperty("status", amount >= 50 ? "1" : "0");
			return StubServer.ok(data);
		});
		s.route("Invoice/get_money", req -> {
			JsonObject data = new JsonObject();
			data.addProperty("money", money(invoiceable(req)));
			return StubServer.ok(data);
		});
		s.route("H5wallet/auth_consumption_list", req -> page(open(req, "consumptions"), req, 10, null));
		s.route("Invoice/post_invoice_data", req -> {
			JsonObject line = new JsonObject();
			line.addProperty("id", String.valueOf(s.list("invoice_lines").size() + 1));
			line.addProperty("driver_id", driverId(req));
			line.addProperty("title", req.get("title"));
			line.addProperty("money", req.get("money"));
			s.list("invoice_lines").add(line);
			JsonObject data = new JsonObject();
			data.addProperty("invoice_id", line.get("id").getAsString());
			return StubServer.ok(data);
		});
		s.route("H5wallet/auth_post_invoice_info", req -> {
			List<String> ids = Arrays.asList(req.get("invoice_ids").split(","));
			JsonArray used = new JsonArray();
			JsonArray open = open(req, "consumptions");
			open.addAll(open(req, "invoice_lines"));
			for (JsonElement e : open) {
				if (ids.contains(e.getAsJsonObject().get("id").getAsString())) {
					used.add(e);
				}
			}
			if (used.size() == 0 || req.get("title").isEmpty() || req.get("consignee").isEmpty()) {
				return StubServer.fail("1101", "incomplete");
			}
			JsonObject invoice = new JsonObject();
			invoice.addProperty("id", String.valueOf(s.list("invoices").size() + 1));
			invoice.addProperty("driver_id", driverId(req));
			invoice.addProperty("status", "0");
			invoice.addProperty("create_time", StubServer.now());
			for (String key : new String[] {"title", "content", "money", "consignee", "phone", "province", "city", "area", "address", "zip_code"}) {
				invoice.addProperty(key, req.get(key));
			}
			for (JsonElement e : used) {
				e.getAsJsonObject().addProperty("invoice_id", invoice.get("id").getAsString());
			}
			s.list("invoices").add(invoice);
			return StubServer.ok(null);
		});
		s.route("H5wallet/invoice_list", req -> page(mine(req, "invoices"), req, 15, null));
		s.route("H5wallet/invoice_info", req -> {
			JsonObject invoice = s.find("invoices", "id", req.get("invoice_id"));
			return invoice == null ? StubServer.fail("1106", "no such invoice") : StubServer.ok(invoice);
		});
		s.route("Notlogin/get_city_info", req -> StubServer.ok(s.list("regions")));
		s.route("Author/auth_index", req -> {
			JsonObject d = s.driver(req);
			if (d == null) {
				return StubServer.fail("1001", "no such driver");
			}
			JsonObject data = new JsonObject();
			data.addProperty("order_num", StubServer.field(d, "order_num", "0"));
			data.addProperty("account_price", StubServer.field(d, "balance", "0"));
			data.addProperty("order_price", money(ORDER_PRICE));
			return StubServer.ok(data);
		});
		s.route("Author/auth_bought", this::bought);
		s.route("Author/auth_out_list", req -> page(mine(req, "credit_uses"), req, 10, "1109"));
		s.route("Author/auth_list", req -> page(mine(req, "credit_buys"), req, 10, "1106"));
		s.route("H5changeuser/get_aptitude_info", req -> {
			JsonObject d = s.driver(req);
			return d == null || !d.has("aptitude") ? StubServer.fail("1106", "none") : StubServer.ok(d.get("aptitude"));
		});
		s.route("H5changeuser/updata_aptitude_info", req -> {
			JsonObject d = s.driver(req);
			if (d == null || req.get("id_name").isEmpty() || req.files.isEmpty()) {
				return StubServer.fail("1101", "incomplete");
			}
			JsonObject aptitude = new JsonObject();
			for (String key : new String[] {"id_name", "id_cardnum", "abbreviation"}) {
				aptitude.addProperty(key, req.get(key));
			}
			aptitude.addProperty("status", "2");
			d.add("aptitude", aptitude);
			return StubServer.ok(null);
		});
		s.route("Mywallet/bought_vip_list", req -> page(mine(req, "memberships"), req, 15, null));
		s.route("/H5mtserver/piao_rule", req -> "<html><body><h3>开票规则</h3><p>可开发票金额满50元即可申请开票。</p></body></html>");
	}

	private Object bought(StubServer.Request req) {
		JsonObject d = s.driver(req);
		int number = Integer.parseInt(req.get("number").trim().isEmpty() ? "0" : req.get("number").trim());
		if (d == null || number <= 0) {
			return StubServer.fail("1101", "bad number");
		}
		double total = number * ORDER_PRICE;
		String payWay = req.get("payway");
		JsonObject data = new JsonObject();
		if ("1".equals(payWay)) {
			double balance = Double.parseDouble(StubServer.field(d, "balance", "0"));
			if (balance < total) {
				return StubServer.fail("1120", "余额不足");
			}
			d.addProperty("balance", money(balance - total));
			d.addProperty("order_num", String.valueOf(Integer.parseInt(StubServer.field(d, "order_num", "0")) + number));
			String now = String.valueOf(System.currentTimeMillis() / 1000);
			JsonObject buy = new JsonObject();
			buy.addProperty("driver_id", d.get("driver_id").getAsString());
			buy.addProperty("oper_time", StubServer.now());
			buy.addProperty("order_money", money(total));
			buy.addProperty("order_num", String.valueOf(number));
			s.list("credit_buys").add(buy);
			JsonObject consumption = new JsonObject();
			consumption.addProperty("id", "c" + (s.list("consumptions").size() + 1));
			consumption.addProperty("driver_id", d.get("driver_id").getAsString());
			consumption.addProperty("money", money(total));
			consumption.addProperty("create_time", now);
			consumption.addProperty("order_num", String.valueOf(number));
			s.list("consumptions").add(consumption);
			return StubServer.ok(null);
		}
		String orderSn = "B" + System.nanoTime();
		if ("2".equals(payWay)) {
			data.addProperty("appid", "wx-stub");
			data.addProperty("partnerid", "stub-partner");
			data.addProperty("prepayid", orderSn);
			data.addProperty("package", "Sign=WXPay");
			data.addProperty("noncestr", Long.toHexString(System.nanoTime()));
			data.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
			data.addProperty("sign", Integer.toHexString(orderSn.hashCode()));
		} else {
			data.addProperty("amount", money(total));
			data.addProperty("notify_url", s.baseUrl() + "/notify/alipay");
			data.addProperty("order_sn", orderSn);
			data.addProperty("pid", "stub-partner");
			data.addProperty("private_key", privateKey);
			data.addProperty("seller_id", "stub-seller");
		}
		return StubServer.ok(data);
	}

	private String driverId(StubServer.Request req) {
		JsonObject d = s.driver(req);
		return d == null ? "" : d.get("driver_id").getAsString();
	}

	/** The driver's entries of state list key, newest first. */
	private JsonArray mine(StubServer.Request req, String key) {
		JsonArray out = new JsonArray();
		String id = driverId(req);
		JsonArray all = s.list(key);
		for (int i = all.size() - 1; i >= 0; i--) {
			JsonObject o = all.get(i).getAsJsonObject();
			if (o.has("driver_id") && o.get("driver_id").getAsString().equals(id)) {
				out.add(o);
			}
		}
		return out;
	}

	/** The driver's entries of state list key (consumption records, invoice lines) not yet invoiced. */
	private JsonArray open(StubServer.Request req, String key) {
		JsonArray out = new JsonArray();
		for (JsonElement e : mine(req, key)) {
			if (!e.getAsJsonObject().has("invoice_id")) {
				out.add(e);
			}
		}
		return out;
	}

	private double invoiceable(StubServer.Request req) {
		double sum = 0;
		for (JsonElement e : open(req, "consumptions")) {
			sum += e.getAsJsonObject().get("money").getAsDouble();
		}
		return sum;
	}

	/** One page of items (pages count from 1; the app may pad the number with a space); an empty page fails with emptyFailure when one is given. */
	private static Object page(JsonArray items, StubServer.Request req, int size, String emptyFailure) {
		String p = req.get("page").trim();
		int page = p.isEmpty() ? 1 : Integer.parseInt(p);
		JsonArray out = new JsonArray();
		for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
			out.add(items.get(i));
		}
		return out.size() == 0 && emptyFailure != null ? StubServer.fail(emptyFailure, "暂无数据") : StubServer.ok(out);
	}
}
