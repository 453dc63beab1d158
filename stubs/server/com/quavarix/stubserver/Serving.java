package com.quavarix.stubserver;

import static com.quavarix.stubserver.StubServer.field;
import static com.quavarix.stubserver.StubServer.hex;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stub server's endpoints for serving an order: the served order and its statuses ("1" in
 * service, "6" fees sent and waiting for the customer's payment, "2" finished, "3" cancelled by
 * the customer, "4" closed by the driver, "0" back in the grab list), calls through the call
 * bridge and their recordings, fees, complaints, goods, the business report and settlements.
 * Orders live in state "orders" (seed/base.json); the rest in seed/serving.json.
 */
class Serving {
	private final StubServer s;

	Serving(StubServer s) {
		this.s = s;
		s.route("Index/getmyorder", req -> {
			JsonObject o = order(req.get("orderid"));
			return o == null ? StubServer.fail("1001", "订单不存在") : StubServer.ok(o.deepCopy());
		});
		s.route("Index/is_cancel", req -> {
			JsonObject o = order(req.get("order_id"));
			return o == null ? StubServer.fail("1001", "订单不存在") : StubServer.ok(status(o));
		});
		s.route("Index/have_arrived", req -> {
			JsonObject o = order(req.get("order_id"));
			if (o == null || !"1".equals(field(o, "status"))) {
				return StubServer.fail("1002", "订单不在服务中");
			}
			o.addProperty("is_arrive", "1");
			return StubServer.ok(status(o));
		});
		s.route("Index/scrap_order", req -> {
			JsonObject o = driverOrder(req.get("driverid"), req.get("orderid"));
			if (o == null || !"1".equals(field(o, "status"))) {
				return StubServer.fail("1002", "订单不能关闭");
			}
			o.addProperty("status", "4");
			return StubServer.ok(status(o));
		});
		s.route("Index/driverstart", req -> {
			JsonObject o = driverOrder(req.get("driverid"), req.get("orderid"));
			if (o == null) {
				return StubServer.fail("1001", "订单不存在");
			}
			o.addProperty("start_longitude", req.get("longitude"));
			o.addProperty("start_latitude", req.get("latitude"));
			o.addProperty("is_start", "1");
			return StubServer.ok(status(o));
		});
		// fees: the driver's goods fee and service fee; the customer then pays (status "6")
		s.route("Index/goods_driver", req -> {
			JsonObject o = driverOrder(req.get("driverid"), req.get("orderid"));
			BigDecimal goods = money(req.get("over_price"));
			BigDecimal fee = money(req.get("total_fee"));
			if (o == null) {
				return StubServer.fail("1001", "订单不存在");
			}
			if (!"3".equals(field(o, "status"))) {
				if (!"1".equals(field(o, "status")) || goods == null || fee == null) {
					return StubServer.fail("1003", "金额不正确");
				}
				setFees(o, goods, fee);
				o.addProperty("status", "6");
			}
			return StubServer.ok(status(o));
		});
		s.route("Index/editrunfee", req -> {
			JsonObject o = driverOrder(req.get("driver_id"), req.get("order_id"));
			BigDecimal fee = money(req.get("total_fee"));
			if (o == null || fee == null) {
				return StubServer.fail("1003", "金额不正确");
			}
			setFees(o, money(field(o, "over_price")), fee);
			return StubServer.ok(status(o));
		});
		s.route("Index/sendover2fans", req -> {
			JsonObject o = driverOrder(req.get("driverid"), req.get("orderid"));
			BigDecimal goods = money(req.get("over_price"));
			if (o == null || goods == null) {
				return StubServer.fail("1003", "金额不正确");
			}
			setFees(o, goods, money(field(o, "errands_price")));
			o.addProperty("status", "6");
			return StubServer.ok(status(o));
		});
		s.route("Index/sendpre2fans", req -> {
			JsonObject o = driverOrder(req.get("driverid"), req.get("orderid"));
			BigDecimal pre = money(req.get("pre_price"));
			if (o == null || pre == null) {
				return StubServer.fail("1003", "金额不正确");
			}
			o.addProperty("pre_price", pre.toPlainString());
			o.addProperty("time_last", req.get("time_last"));
			return StubServer.ok(status(o));
		});
		s.route("Index/close_order", req -> move(req, "1", "4"));
		s.route("Index/resend_order", req -> {
			JsonObject reply = move(req, "1", "0");
			JsonObject o = order(req.get("orderid"));
			if ("1".equals(field(reply, "rt"))) {
				o.addProperty("driver_id", "");
			}
			return reply;
		});
		s.route("Index/get_cash_status", req -> {
			JsonObject o = driverOrder(req.get("driverid"), req.get("order_id"));
			if (o == null) {
				return StubServer.fail("1001", "订单不存在");
			}
			JsonObject d = status(o);
			d.addProperty("pay_type", field(o, "pay_type"));
			return StubServer.ok(d);
		});
		// paying for the customer: an instead-payment record; no payment is ever made here
		s.route("Index/driver_instead_add", req -> {
			JsonObject o = driverOrder(req.get("driverid"), req.get("order_id"));
			if (o == null || !"6".equals(field(o, "status"))) {
				return StubServer.fail("1004", "订单不能代付");
			}
			JsonObject pay = new JsonObject();
			pay.addProperty("in_flow_sn", "IF" + o.get("order_id").getAsString() + s.list("instead_pays").size());
			pay.addProperty("order_id", o.get("order_id").getAsString());
			pay.addProperty("amount", new BigDecimal(field(o, "must_price")));
			pay.addProperty("paid", "0");
			s.list("instead_pays").add(pay);
			return StubServer.ok(pay.deepCopy());
		});
		s.route("Index/driver_android_predata", req -> {
			JsonObject pay = s.find("instead_pays", "in_flow_sn", req.get("in_flow_sn"));
			if (pay == null) {
				return StubServer.fail("1005", "代付单不存在");
			}
			JsonObject d = new JsonObject();
			d.addProperty("appid", "wx_stub");
			d.addProperty("partnerid", "stub_partner");
			d.addProperty("prepayid", "PP" + req.get("in_flow_sn"));
			d.addProperty("noncestr", Long.toHexString(System.nanoTime()));
			d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
			d.addProperty("package", "Sign=WXPay");
			d.addProperty("sign", Integer.toHexString((req.get("in_flow_sn") + req.get("total_fee")).hashCode()));
			return StubServer.ok(d);
		});
		s.route("Index/check_instead_order", req -> {
			JsonObject pay = s.find("instead_pays", "in_flow_sn", req.get("in_flow_sn"));
			return pay != null && "1".equals(field(pay, "paid")) ? StubServer.ok(pay.deepCopy())
					: StubServer.fail("1006", "未支付");
		});
		// calls: the bridge calls the driver, then the customer; each call leaves a recording
		s.route("Index/phone", req -> {
			String caller = trunk(req.get("Employeephone"));
			String called = trunk(req.get("Customerphone"));
			if (caller.isEmpty() || called.isEmpty()) {
				return StubServer.fail("1007", "号码不正确");
			}
			JsonObject call = new JsonObject();
			call.addProperty("callFlags", req.get("CALLFLAGS"));
			call.addProperty("caller", caller);
			call.addProperty("called", called);
			call.addProperty("fileName", "rec" + (s.list("calls").size() + 1) + ".wav");
			call.addProperty("recordTime", now("yyyy-MM-dd HH:mm:ss"));
			s.list("calls").add(call);
			s.route("/records/" + call.get("fileName").getAsString(), r -> wav());
			JsonObject reply = StubServer.ok(call.deepCopy());
			reply.addProperty("", "1"); // the order tab's CallPhoneCallback reads the blanked key
			return reply;
		});
		s.route("Index/phone_list", req -> {
			JsonArray data = new JsonArray();
			for (JsonElement e : s.list("calls")) {
				JsonObject c = e.getAsJsonObject();
				if (field(c, "caller").equals(trunk(req.get("Employeephone")))
						&& field(c, "called").equals(trunk(req.get("Customerphone")))
						&& field(c, "callFlags").equals(req.get("CALLFLAGS"))) {
					data.add(c.deepCopy());
				}
			}
			return record("100", data);
		});
		s.route("Index/video", req -> s.find("calls", "fileName", req.get("filename")) == null
				? record("101", null)
				: record("100", new com.google.gson.JsonPrimitive(s.baseUrl() + "/records/" + req.get("filename"))));
		s.route("/open/key", req -> {
			JsonObject key = new JsonObject();
			key.addProperty("key", "K" + Long.toHexString(System.nanoTime()));
			s.list("bridge_keys").add(key);
			return key;
		});
		s.route("/open/dial", req -> {
			if (req.get("text").isEmpty()) {
				return StubServer.fail("1008", "没有号码");
			}
			JsonObject dial = new JsonObject();
			dial.addProperty("name", req.get("name"));
			dial.addProperty("text", req.get("text"));
			s.list("dials").add(dial);
			return StubServer.ok(dial.deepCopy());
		});
		// the driver's reason for a closed order
		s.route("Index/reason_text", req -> {
			JsonArray texts = s.state.getAsJsonArray("cancel_reasons");
			JsonObject c = s.find("complaints", "order_id", req.get("order_id"));
			JsonObject d = new JsonObject();
			for (int i = 0; i < 3; i++) {
				d.addProperty("text" + (i + 1), texts.get(i).getAsString());
			}
			d.addProperty("content", c == null ? "" : field(c, "content"));
			d.addProperty("service", c == null ? "" : field(c, "service"));
			d.addProperty("status", c == null ? "0" : "1");
			return StubServer.ok(d);
		});
		s.route("Index/cancel_reason", req -> {
			JsonObject reply;
			if (order(req.get("order_id")) == null) {
				reply = StubServer.fail("1001", "订单不存在");
			} else if (s.find("complaints", "order_id", req.get("order_id")) != null) {
				reply = StubServer.fail("1133", "已提交过");
			} else if (req.get("service").isEmpty() && req.get("content").length() < 5) {
				reply = StubServer.fail("1134", "请选择条件或输入内容");
			} else {
				JsonObject c = new JsonObject();
				for (String k : new String[] {"order_id", "driver_id", "service", "content"}) {
					c.addProperty(k, req.get(k));
				}
				s.list("complaints").add(c);
				reply = StubServer.ok(null);
			}
			reply.add("", reply.get("rt"));
			return reply;
		});
		// goods the driver bought
		s.route("Index/goodsjoin", req -> {
			if (s.find("drivers", "driver_id", req.get("driverid")) == null) {
				return StubServer.fail("1001", "no such driver");
			}
			JsonObject g = new JsonObject();
			g.addProperty("driver_id", req.get("driverid"));
			g.addProperty("shop_name", req.get("company_name"));
			g.addProperty("goods_name", req.get("goods_name"));
			g.addProperty("amount", req.get("amount"));
			g.addProperty("goods_danjia", req.get("goods_danjia"));
			g.addProperty("goods_price", req.get("goods_price"));
			s.list("goods").add(g);
			return StubServer.ok(g.deepCopy());
		});
		s.route("Index/get_products", req -> StubServer.ok(goods(req.get("driverid"), null)));
		s.route("Index/recordproducts", req -> {
			JsonArray rows = com.google.gson.JsonParser.parseString(req.get("goods_detail")).getAsJsonArray();
			for (JsonElement e : rows) {
				JsonObject g = e.getAsJsonObject().deepCopy();
				g.addProperty("driver_id", req.get("driverid"));
				g.addProperty("order_id", req.get("orderid"));
				s.list("goods").add(g);
			}
			return StubServer.ok(goods(req.get("driverid"), req.get("orderid")));
		});
		s.route("Index/getsimilarcompany", req -> {
			JsonArray data = new JsonArray();
			for (JsonElement e : s.list("goods")) {
				String name = field(e.getAsJsonObject(), "shop_name");
				JsonObject n = new JsonObject();
				n.addProperty("name", name);
				if (!req.get("company").isEmpty() && name.contains(req.get("company")) && !data.contains(n)) {
					data.add(n);
				}
			}
			return StubServer.ok(data);
		});
		// the business report: the driver's finished orders in a date range
		s.route("Index/get_business_list", req -> {
			JsonArray list = new JsonArray();
			BigDecimal over = BigDecimal.ZERO;
			BigDecimal errands = BigDecimal.ZERO;
			for (JsonElement e : s.list("orders")) {
				JsonObject o = e.getAsJsonObject();
				String day = day(o.get("ftime").getAsLong());
				if (field(o, "driver_id").equals(req.get("driverid")) && "2".equals(field(o, "status"))
						&& day.compareTo(req.get("starttime")) >= 0 && day.compareTo(req.get("endtime")) <= 0) {
					JsonObject row = new JsonObject();
					for (String k : new String[] {"avatar", "nickname", "level", "address", "voiceret", "score",
							"over_price", "errands_price"}) {
						row.add(k, o.get(k));
					}
					row.addProperty("ctime", StubServer.time(o.get("ctime").getAsLong()));
					row.addProperty("use_time", (o.get("ftime").getAsLong() - o.get("ctime").getAsLong()) / 60 + "分钟");
					list.add(row);
					over = over.add(new BigDecimal(field(o, "over_price")));
					errands = errands.add(new BigDecimal(field(o, "errands_price")));
				}
			}
			JsonObject count = new JsonObject();
			count.addProperty("all_over_price", over.toPlainString());
			count.addProperty("all_order_sum", String.valueOf(list.size()));
			count.addProperty("all_errands_price", errands.toPlainString());
			JsonObject d = new JsonObject();
			d.add("count", count);
			d.add("list", list);
			return StubServer.ok(d);
		});
		// settlements: finished orders' money per day, unsettled until the day is cleared
		s.route("Index/get_clearing_no", req -> {
			Map<String, BigDecimal> days = new LinkedHashMap<>();
			for (JsonElement e : s.list("orders")) {
				JsonObject o = e.getAsJsonObject();
				String day = "2".equals(field(o, "status")) ? day(o.get("ftime").getAsLong()) : null;
				if (day != null && field(o, "driver_id").equals(req.get("driverid")) && settled(req.get("driverid"), day) == null) {
					days.merge(day, new BigDecimal(field(o, "must_price")), BigDecimal::add);
				}
			}
			JsonArray data = new JsonArray();
			for (Map.Entry<String, BigDecimal> d : days.entrySet()) {
				JsonObject row = new JsonObject();
				row.addProperty("daytime", d.getKey());
				row.addProperty("clear_price", d.getValue().setScale(2, RoundingMode.HALF_UP).toPlainString());
				data.add(row);
			}
			return StubServer.ok(data);
		});
		s.route("Index/get_clearing_yes", req -> {
			JsonArray data = new JsonArray();
			for (JsonElement e : s.list("settlements")) {
				if (field(e.getAsJsonObject(), "driver_id").equals(req.get("driverid"))) {
					data.add(e.deepCopy());
				}
			}
			return StubServer.ok(data);
		});
		// a merchant's QR code: the driver's scan binds the key to the driver
		s.route("Index/driver_scan", req -> {
			JsonObject p = com.google.gson.JsonParser.parseString(
					new String(java.util.Base64.getDecoder().decode(req.get("params")), "UTF-8")).getAsJsonObject();
			JsonObject key = s.find("qr_keys", "driver_key", field(p, "driver_key"));
			String signed = hex("SHA-1", hex("MD5", req.get("params") + s.state.get("sign_key").getAsString() + req.get("nowtime")));
			if (key == null || !signed.equals(req.get("verify"))
					|| Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(req.get("nowtime"))) > 300) {
				return StubServer.fail("1009", "二维码已失效");
			}
			key.addProperty("driver_id", field(p, "driver_id"));
			return StubServer.ok(key.deepCopy());
		});
	}

	private JsonObject order(String id) {
		return s.find("orders", "order_id", id);
	}

	private JsonObject driverOrder(String driverId, String orderId) {
		JsonObject o = order(orderId);
		return o != null && field(o, "driver_id").equals(driverId) ? o : null;
	}

	/** Moves a driver's order from one status to another. */
	private JsonObject move(StubServer.Request req, String from, String to) {
		JsonObject o = driverOrder(req.get("driverid"), req.get("orderid"));
		if (o == null || !from.equals(field(o, "status"))) {
			return StubServer.fail("1002", "订单状态不对");
		}
		o.addProperty("status", to);
		return StubServer.ok(status(o));
	}

	private static JsonObject status(JsonObject o) {
		JsonObject d = new JsonObject();
		d.addProperty("order_id", field(o, "order_id"));
		d.addProperty("status", field(o, "status"));
		d.addProperty("is_arrive", field(o, "is_arrive"));
		return d;
	}

	private static void setFees(JsonObject o, BigDecimal goods, BigDecimal fee) {
		goods = goods == null ? BigDecimal.ZERO : goods;
		fee = fee == null ? BigDecimal.ZERO : fee;
		o.addProperty("over_price", goods.setScale(2, RoundingMode.HALF_UP).toPlainString());
		o.addProperty("errands_price", fee.setScale(2, RoundingMode.HALF_UP).toPlainString());
		o.addProperty("must_price", goods.add(fee).setScale(2, RoundingMode.HALF_UP).toPlainString());
	}

	private JsonArray goods(String driverId, String orderId) {
		JsonArray data = new JsonArray();
		for (JsonElement e : s.list("goods")) {
			JsonObject g = e.getAsJsonObject();
			if (field(g, "driver_id").equals(driverId) && (orderId == null || field(g, "order_id").equals(orderId))) {
				data.add(g.deepCopy());
			}
		}
		return data;
	}

	private JsonObject settled(String driverId, String day) {
		for (JsonElement e : s.list("settlements")) {
			JsonObject d = e.getAsJsonObject();
			if (field(d, "driver_id").equals(driverId) && field(d, "daytime").equals(day)) {
				return d;
			}
		}
		return null;
	}

	/** The recordings service's envelope: {"Code":..., "Data":...}. */
	private static JsonObject record(String code, JsonElement data) {
		JsonObject o = new JsonObject();
		o.addProperty("Code", code);
		o.add("Data", data == null ? new com.google.gson.JsonPrimitive("") : data);
		return o;
	}

	/** A money amount with at most two decimals, or null. */
	private static BigDecimal money(String text) {
		try {
			BigDecimal v = new BigDecimal(text.trim());
			return v.signum() < 0 || v.scale() > 2 ? null : v;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** A number without its leading trunk "0". */
	private static String trunk(String phone) {
		return phone.startsWith("0") ? phone.substring(1) : phone;
	}

	private static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	private static String day(long seconds) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
	}

	/** A recording: half a second of silence as 8 kHz 8-bit mono WAV. */
	private static byte[] wav() {
		int n = 4000;
		java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
				.putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
				.put("data".getBytes()).putInt(n);
		while (b.hasRemaining()) {
			b.put((byte) 128);
		}
		return b.array();
	}
}
