package com.quavarix.stubserver;

import static com.quavarix.stubserver.StubServer.field;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stub server's endpoints for the three tabs. An order in "orders" waits in the grab list
 * (status "0") until a driver grabs it (roborder: driver_id set, status "1", in service); its
 * later statuses are "6" (fees sent, unpaid), "2" (finished), "3" (closed by the customer) and
 * "4" (cancelled). Drivers carry their duty state ("duty"), lock, grab quota ("rob_times"), push
 * token and last position. The served order's endpoints and the call bridge are Serving's.
 */
class Tabs {
	static final String[] STATUS_TEXT = {"0", "", "1", "服务中", "6", "未付款", "2", "已完成", "3", "用户取消", "4", "已取消"};

	Tabs(StubServer s) {
		// The grab list: waiting orders of the driver's service; "status" is the order's kind
		// ("1" real-time, "2" appointment). The reply's status key is the blanked "".
		s.route("Index/getcanroblist", req -> {
			JsonObject reply = StubServer.ok(null);
			reply.addProperty("", "1");
			JsonArray list = new JsonArray();
			for (JsonElement e : s.list("orders")) {
				JsonObject o = e.getAsJsonObject();
				String service = req.get("driver_service");
				if (!"0".equals(field(o, "status")) || !(service.isEmpty() || service.equals(field(o, "driver_service")))) {
					continue;
				}
				JsonObject item = new JsonObject();
				item.addProperty("nowrobid", field(o, "order_id"));
				item.addProperty("", field(o, "kind"));
				item.addProperty("status", field(o, "kind"));
				for (String key : new String[] {"nickname", "address", "voiceret", "voicepath", "stime", "mobile", "driver_service", "distance", "remark"}) {
					item.addProperty(key, field(o, key));
				}
				list.add(item);
			}
			if (list.size() == 0) {
				reply.addProperty("error", "1134");
			}
			reply.add("data", list);
			return reply;
		});
		// IsRealNameRequest, whose action is the blanked "": the driver's real-name status
		// ("3" not authenticated, "0" submitted, "1" verified, "2" refused).
		s.route("Index/", req -> {
			JsonObject d = s.driver(req);
			if (d == null) {
				return StubServer.fail("1118", "no such driver");
			}
			JsonObject data = new JsonObject();
			data.addProperty("status", field(d, "realname_status"));
			JsonObject reply = StubServer.ok(data);
			reply.addProperty("", "1");
			return reply;
		});
		s.route("Index/login_online", req -> duty(s, req, "1"));
		s.route("Index/login_unline", req -> duty(s, req, "0"));
		s.route("Index/roborder", req -> {
			JsonObject d = s.find("drivers", "driver_id", req.get("driverid"));
			JsonObject o = s.find("orders", "order_id", req.get("robid"));
			if (d == null || o == null) {
				return StubServer.fail("1105", "no such order");
			}
			if (!"0".equals(field(o, "status"))) {
				return StubServer.fail("1106", "already grabbed");
			}
			for (JsonElement e : s.list("orders")) {
				JsonObject mine = e.getAsJsonObject();
				if (d.get("driver_id").getAsString().equals(field(mine, "driver_id"))
						&& ("1".equals(field(mine, "status")) || "6".equals(field(mine, "status")))) {
					return StubServer.fail("1136", "an order is open");
				}
			}
			int left = Integer.parseInt(field(d, "rob_times").isEmpty() ? "0" : field(d, "rob_times"));
			if (left <= 0) {
				return StubServer.fail("1137", "no grabs left");
			}
			d.addProperty("rob_times", String.valueOf(left - 1));
			o.addProperty("driver_id", d.get("driver_id").getAsString());
			o.addProperty("status", "1");
			o.addProperty("is_arrive", "0");
			o.addProperty("dlongitude", req.get("dlongitude"));
			o.addProperty("dlatitude", req.get("dlatitude"));
			JsonObject data = new JsonObject();
			data.addProperty("orderid", Integer.parseInt(o.get("order_id").getAsString()));
			return StubServer.ok(data);
		});
		s.route("Index/run_refresh", req -> {
			JsonObject d = s.find("drivers", "driver_id", req.get("driver_id"));
			if (d == null) {
				return StubServer.fail("1118", "no such driver");
			}
			d.addProperty("latitude", req.get("dlatitude"));
			d.addProperty("longitude", req.get("dlongitude"));
			JsonObject o = s.find("orders", "order_id", req.get("order_id"));
			JsonObject data = new JsonObject();
			data.addProperty("is_lock", field(d, "is_lock"));
			data.addProperty("status", o == null ? "0" : field(o, "status"));
			return StubServer.ok(data);
		});
		s.route("Getui/set_token", req -> {
			JsonObject d = s.driver(req);
			if (d == null) {
				return StubServer.fail("1118", "no such driver");
			}
			d.addProperty("push_token", req.get("token"));
			return StubServer.ok(null);
		});
		// The order tab: the driver's orders under a filter (1 all, 2 finished, 3 in service,
		// 4 cancelled, 5 unpaid).
		s.route("Index/getorderlist", req -> {
			String[] wanted = {"", "0123456", "2", "1", "34", "6"};
			int type = req.get("type").matches("[1-5]") ? Integer.parseInt(req.get("type")) : 1;
			JsonArray list = new JsonArray();
			for (JsonElement e : s.list("orders")) {
				JsonObject o = e.getAsJsonObject();
				if (!req.get("driverid").equals(field(o, "driver_id")) || !wanted[type].contains(field(o, "status"))) {
					continue;
				}
				JsonObject item = new JsonObject();
				item.addProperty("o_orderid", field(o, "order_id"));
				item.addProperty("o_status", statusText(field(o, "status")));
				item.addProperty("o_phone", field(o, "mobile"));
				item.addProperty("nickname", field(o, "nickname"));
				item.addProperty("oLongitude", field(o, "longitude"));
				item.addProperty("oLatitude", field(o, "latitude"));
				item.addProperty("o_voicepath", field(o, "voicepath"));
				item.addProperty("o_address", field(o, "address"));
				item.addProperty("o_ctime", field(o, "ctime").matches("\\d+")
						? StubServer.time(Long.parseLong(field(o, "ctime")))
						: field(o, "stime"));
				item.addProperty("o_voiceret", field(o, "voiceret"));
				item.addProperty("o_score", field(o, "score").isEmpty() ? "0" : field(o, "score"));
				item.addProperty("", field(o, "mobile"));
				list.add(item);
			}
			return StubServer.ok(list);
		});
		s.route("Index/user_center", req -> {
			JsonObject d = s.driver(req);
			if (d == null) {
				return StubServer.fail("1118", "no such driver");
			}
			int orders = 0;
			for (JsonElement e : s.list("orders")) {
				if (d.get("driver_id").getAsString().equals(field(e.getAsJsonObject(), "driver_id"))) {
					orders++;
				}
			}
			JsonObject data = new JsonObject();
			data.addProperty("account_price", field(d, "balance"));
			data.addProperty("order_num", String.valueOf(orders));
			data.addProperty("is_member", field(d, "is_member"));
			data.addProperty("endtime", field(d, "endtime").isEmpty() ? "0" : field(d, "endtime"));
			return StubServer.ok(data);
		});
		s.route("Index/logout", req -> {
			JsonObject d = s.find("drivers", "driver_id", req.get("driverid"));
			if (d == null) {
				return StubServer.fail("1118", "no such driver");
			}
			d.addProperty("duty", "0");
			return StubServer.ok(null);
		});
	}

	private static JsonObject duty(StubServer s, StubServer.Request req, String on) {
		JsonObject d = s.find("drivers", "driver_id", req.get("driverid"));
		if (d == null) {
			return StubServer.fail("1118", "no such driver");
		}
		d.addProperty("duty", on);
		return StubServer.ok(null);
	}

	private static String statusText(String status) {
		for (int i = 0; i < STATUS_TEXT.length; i += 2) {
			if (STATUS_TEXT[i].equals(status)) {
				return STATUS_TEXT[i + 1];
			}
		}
		return status;
	}
}
