package com.quavarix.stubserver;

import static com.quavarix.stubserver.StubServer.field;
import static com.quavarix.stubserver.StubServer.hex;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;

/**
 * The stub server's endpoints for starting the app and signing in: the version check, the phone
 * check, the signed SMS code request (get_code issues it under the phone's number in state
 * "sms_codes", for signing in or registering; login takes it once) and the driver's stats.
 */
class Start {
	private final Random random = new Random();

	Start(StubServer s) {
		s.route("Index/get_latest_version", req -> {
			JsonObject v = s.state.getAsJsonObject("version").deepCopy();
			v.add("versionCode", v.get("version_code"));
			v.add("versionName", v.get("version_name"));
			return StubServer.ok(v);
		});
		s.route("Index/validate", req -> {
			JsonObject d = s.find("drivers", "mobile", req.get("phone"));
			if (d == null) {
				return StubServer.fail("1130", "not registered");
			}
			if ("2".equals(d.get("status").getAsString())) {
				return StubServer.fail("1131", "under review");
			}
			return StubServer.ok(null);
		});
		// params is the encoded JSON {"mobile", "phone_id"}; the code goes to that mobile.
		s.route("Index/get_code", req -> {
			JsonObject params = decode(req.get("params"));
			String mobile = params == null || !params.has("mobile") ? "" : params.get("mobile").getAsString();
			if (!req.get("verify").equals(hex("SHA-1", hex("MD5", req.get("params") + "YOUR_SIGN_KEY" + req.get("nowtime"))))) {
				return StubServer.fail("1140", "bad signature");
			}
			if (!mobile.matches("\\d{11}")) {
				return StubServer.fail("1130", "no mobile");
			}
			codes(s).addProperty(mobile, String.format("%06d", random.nextInt(1000000)));
			JsonObject data = new JsonObject();
			data.addProperty("value", "成功");
			return StubServer.ok(data);
		});
		s.route("Index/login", req -> {
			String phone = req.get("phone");
			JsonObject d = s.find("drivers", "mobile", phone);
			if (d == null) {
				return StubServer.fail("1101", "no such phone");
			}
			JsonElement code = codes(s).get(phone);
			if (code == null) {
				return StubServer.fail("1102", "no code issued");
			}
			if (!code.getAsString().equals(req.get("code"))) {
				return StubServer.fail("1138", "code mismatch");
			}
			if (!"1".equals(d.get("status").getAsString())) {
				return StubServer.fail("1139", "not approved");
			}
			codes(s).remove(phone);
			JsonObject data = new JsonObject();
			data.addProperty("driverid", d.get("driver_id").getAsString());
			for (String key : new String[] {"is_lock", "name", "driver_service", "is_special", "item", "avatar"}) {
				data.addProperty(key, field(d, key));
			}
			return StubServer.ok(data);
		});
		s.route("Index/getdriverinfo", req -> {
			JsonObject d = s.find("drivers", "driver_id", req.get("driverid"));
			if (d == null) {
				return StubServer.fail("1118", "no such driver");
			}
			int orders = 0;
			for (JsonElement o : s.list("orders")) {
				if (req.get("driverid").equals(field(o.getAsJsonObject(), "driver_id"))) {
					orders++;
				}
			}
			JsonObject data = new JsonObject();
			data.addProperty("good", field(d, "good"));
			data.addProperty("ordernum", orders);
			data.addProperty("status", field(d, "status"));
			data.addProperty("is_lock", field(d, "is_lock"));
			return StubServer.ok(data);
		});
	}

	private static JsonObject codes(StubServer s) {
		if (!s.state.has("sms_codes")) {
			s.state.add("sms_codes", new JsonObject());
		}
		return s.state.getAsJsonObject("sms_codes");
	}

	/** The app's encoded parameters: JSON, possibly Base64-encoded. */
	private static JsonObject decode(String params) {
		String text = params.trim();
		if (!text.startsWith("{")) {
			try {
				text = new String(Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8);
			} catch (IllegalArgumentException notBase64) {
				return null;
			}
		}
		try {
			return JsonParser.parseString(text).getAsJsonObject();
		} catch (RuntimeException notJson) {
			return null;
		}
	}
}
