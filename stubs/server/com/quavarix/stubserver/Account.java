/*
 * Handlers read and write the shared JSON state of the StubServer passed in, most of them finding
 * the caller with s.driver(req) and answering through StubServer.ok or fail. An uploaded avatar is
 * kept base64 under state "avatars" by driver_id, and the driver's avatar URL gets a nanoTime
 * value so each upload gives a new URL. A real-name submission sets realname_status to "0", which
 * driver_info reports as status ("3" when unset).
 */
package com.quavarix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/**
 * The stub server's endpoints for the account screens: the profile and its avatar, real-name
 * authentication, the message center, the activity center and feedback.
 */
class Account {
	Account(StubServer s) {
		s.route("Index/driver_info", req -> {
			JsonObject d = s.driver(req);
			if (d == null) {
				return StubServer.fail("1001", "no such driver");
			}
			JsonObject data = new JsonObject();
			for (String key : new String[] {"avatar", "is_member", "name", "mobile", "one_item", "sec_item", "third_item"}) {
				data.addProperty(key, StubServer.field(d, key, ""));
			}
			data.addProperty("status", StubServer.field(d, "realname_status", "3"));
			return StubServer.ok(data);
		});
		// The avatar is kept in the state (base64) and served back by Index/avatar.
		s.route("Index/upload_avatar", req -> {
			JsonObject d = s.driver(req);
			byte[] image = req.files.get("0");
			if (d == null || image == null || image.length == 0) {
				return StubServer.fail("1002", "no avatar");
			}
			JsonObject avatars = s.state.getAsJsonObject("avatars");
			avatars.addProperty(req.get("driver_id"), Base64.getEncoder().encodeToString(image));
			d.addProperty("avatar", s.baseUrl() + StubServer.MT + "Index/avatar?driver_id="
					+ req.get("driver_id") + "&v=" + System.nanoTime());
			return StubServer.ok(null);
		});
		s.route("Index/avatar", req -> {
			JsonElement image = s.state.getAsJsonObject("avatars").get(req.get("driver_id"));
			return image == null ? null : Base64.getDecoder().decode(image.getAsString());
		});
		s.route("Index/real_name", req -> {
			JsonObject d = s.driver(req);
			if (d == null || req.get("id_name").isEmpty() || req.get("id_card").isEmpty() || req.files.isEmpty()) {
				return StubServer.fail("1003", "incomplete");
			}
			d.addProperty("id_name", req.get("id_name"));
			d.addProperty("id_card", req.get("id_card"));
			d.addProperty("realname_status", "0");
			return StubServer.ok(null);
		});
		s.route("Index/realname_info", req -> {
			JsonObject d = s.driver(req);
			if (d == null) {
				return StubServer.fail("1001", "no such driver");
			}
			JsonObject data = new JsonObject();
			data.addProperty("id_name", StubServer.field(d, "id_name", ""));
			data.addProperty("id_card", StubServer.field(d, "id_card", ""));
			return StubServer.ok(data);
		});
		s.route("Index/news_center", req -> {
			List<JsonObject> sorted = s.all("news", "driver_id", req.get("driver_id"));
			sorted.sort(Comparator.comparingLong(e -> -e.get("nowtime").getAsLong()));
			JsonArray newest = new JsonArray();
			sorted.forEach(newest::add);
			return StubServer.ok(newest);
		});
		s.route("Index/activity_center", req -> {
			JsonArray items = new JsonArray();
			for (JsonElement e : s.list("activities")) {
				JsonObject a = e.getAsJsonObject().deepCopy();
				a.addProperty("url", s.baseUrl() + a.get("url").getAsString());
				items.add(a);
			}
			return StubServer.ok(items);
		});
		// every listed activity's page, looked up by its path
		s.route("/activity/*", req -> {
			JsonObject a = s.find("activities", "url", req.path);
			return a == null ? null : "<html><body><h3>" + a.get("top_title").getAsString() + "</h3><p>"
					+ a.get("content").getAsString() + "</p></body></html>";
		});
		s.route("Index/suggestion_feedback", req -> {
			if (s.driver(req) == null || req.get("content").isEmpty()) {
				return StubServer.fail("1004", "empty feedback");
			}
			JsonObject f = new JsonObject();
			f.addProperty("driver_id", req.get("driver_id"));
			f.addProperty("content", req.get("content"));
			s.list("feedback").add(f);
			return StubServer.ok(null);
		});
	}
}
