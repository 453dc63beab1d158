/*
 * Handlers read the seeded lists industries, categories, brands and pages from the StubServer
 * state and add or change entries of drivers. applicant() finds a driver by mobile or appends one
 * with driver_id 2001 plus the list size (with two drivers listed, the new one gets 2003), and
 * gives null when the found driver's status is not "3". new_driver_register and get_repush_data
 * return the profile at once only for a chosen category, and only get_repush_data issues a token.
 * Each entry of state "pages" becomes an Index/ route serving a page with that title.
 */
package com.quavarix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

/**
 * The stub server's endpoints for registering: industries (by the cities of the area tree that
 * Invoices serves), categories and brands (seed/register.json), the registration forms, the
 * re-choice of a category and the web pages.
 * A registration becomes a driver in "drivers": status "1" may sign in at once, "2" waits for
 * review, "3" was rejected and may register again; check_reg_status reports the status, "0" for
 * none. The SMS code comes from Start's get_code (state "sms_codes").
 */
class Register {
	private final StubServer s;

	Register(StubServer s) {
		this.s = s;
		s.route("Index/get_provide_service", req -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : s.list("industries")) {
				JsonObject i = e.getAsJsonObject();
				if (req.get("area").isEmpty() || i.getAsJsonArray("cities").contains(new JsonPrimitive(req.get("area")))) {
					out.add(industry(i, true));
				}
			}
			return StubServer.ok(out);
		});
		s.route("Notlogin/get_provide_service_new", req -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : s.list("industries")) {
				out.add(industry(e.getAsJsonObject(), false));
			}
			return StubServer.ok(out);
		});
		s.route("Index/get_service_child", req -> {
			JsonArray out = new JsonArray();
			for (JsonObject c : categories(req.get("type"))) {
				JsonObject o = c.deepCopy();
				o.remove("industry");
				out.add(o);
			}
			return StubServer.ok(out);
		});
		s.route("Notlogin/get_next_services", req -> {
			JsonArray out = new JsonArray();
			for (JsonObject c : categories(req.get("type"))) {
				out.add(pair(c.get("secItem").getAsString(), c.get("secKey").getAsString()));
			}
			return StubServer.ok(out);
		});
		s.route("Notlogin/get_third_services", req -> {
			JsonArray out = new JsonArray();
			for (JsonElement e : s.list("brands")) {
				JsonObject b = e.getAsJsonObject();
				if (b.get("category").getAsString().equals(req.get("type"))) {
					out.add(pair(b.get("item").getAsString(), b.get("type").getAsString()));
				}
			}
			return StubServer.ok(out);
		});
		s.route("Index/check_reg_status", req -> {
			if (!req.get("code").equals(sentCode(req.get("phone")))) {
				return StubServer.fail("1138", "验证码不匹配");
			}
			JsonObject d = s.find("drivers", "mobile", req.get("phone"));
			JsonObject data = new JsonObject();
			data.addProperty("reg_status", d == null ? "0" : d.get("status").getAsString());
			return StubServer.ok(data);
		});
		s.route("Index/new_driver_register", this::newDriverRegister);
		s.route("Index/driver_register", this::driverRegister);
		s.route("Login/get_repush_data", this::repush);
		for (Map.Entry<String, JsonElement> page : s.state.getAsJsonObject("pages").entrySet()) {
			String title = page.getValue().getAsString();
			s.route("Index/" + page.getKey(), req -> "<html><head><meta charset=\"utf-8\"><title>" + title
					+ "</title></head><body><h1>" + title + "</h1></body></html>");
		}
	}

	/** The code the get_code endpoint sent to this mobile. */
	private String sentCode(String mobile) {
		JsonObject codes = s.state.getAsJsonObject("sms_codes");
		return codes == null || !codes.has(mobile) ? null : codes.get(mobile).getAsString();
	}

	private static JsonObject industry(JsonObject i, boolean withSort) {
		JsonObject o = pair(i.get("item").getAsString(), i.get("type").getAsString());
		if (withSort) {
			o.add("sort", i.get("sort"));
		}
		return o;
	}

	private static JsonObject pair(String item, String type) {
		JsonObject o = new JsonObject();
		o.addProperty("item", item);
		o.addProperty("type", type);
		return o;
	}

	private List<JsonObject> categories(String industry) {
		return s.all("categories", "industry", industry);
	}

	/** The driver with this mobile, made anew (or reused when rejected); null if one is active or waiting. */
	private JsonObject applicant(String mobile) {
		JsonObject d = s.find("drivers", "mobile", mobile);
		if (d == null) {
			d = new JsonObject();
			d.addProperty("driver_id", String.valueOf(2001 + s.list("drivers").size()));
			d.addProperty("mobile", mobile);
			d.addProperty("avatar", "");
			d.addProperty("is_lock", "0");
			d.addProperty("is_special", "0");
			s.list("drivers").add(d);
		} else if (!"3".equals(d.get("status").getAsString())) {
			return null;
		}
		return d;
	}

	private static boolean missing(StubServer.Request req, String... names) {
		for (String n : names) {
			if (req.get(n).trim().isEmpty()) {
				return true;
			}
		}
		return false;
	}

	/** RegisterCareerActivity: is_custom "1" (a category of one's own) waits for review. */
	private Object newDriverRegister(StubServer.Request req) {
		if (missing(req, "name", "company_name", "mobile", "sort1", "province", "city", "flag")
				|| missing(req, "sort2") && missing(req, "item") || !req.files.containsKey("image0")
				|| !req.files.containsKey("image1")) {
			return StubServer.fail("1001", "资料不全");
		}
		JsonObject industry = s.find("industries", "type", req.get("sort1"));
		JsonObject d = industry == null ? null : applicant(req.get("mobile"));
		if (d == null) {
			return StubServer.fail("1131", "该手机号已注册");
		}
		boolean custom = !req.get("item").isEmpty();
		for (String f : new String[] {"name", "company_name", "province", "city", "area", "sort2", "sort3"}) {
			d.addProperty(f, req.get(f));
		}
		d.addProperty("driver_service", req.get("sort1"));
		d.addProperty("item", custom ? req.get("item") : industry.get("item").getAsString());
		d.addProperty("status", custom ? "2" : "1");
		JsonObject data = custom ? new JsonObject() : profile(d);
		data.addProperty("is_custom", custom ? "1" : "0");
		return StubServer.ok(data);
	}

	/** RegisterActivity: every application waits for review. */
	private Object driverRegister(StubServer.Request req) {
		JsonObject d = s.find("drivers", "mobile", req.get("mobile"));
		if (d != null && "2".equals(d.get("status").getAsString())) {
			return StubServer.fail("1131", "正在审核");
		}
		if (d != null && "1".equals(d.get("status").getAsString())) {
			return StubServer.fail("1132", "已加入");
		}
		if (missing(req, "name", "company_name", "company_abbreviation", "mobile", "service", "province")
				|| !req.files.containsKey("image0")) {
			return StubServer.fail("1001", "资料不全");
		}
		d = applicant(req.get("mobile"));
		for (String f : new String[] {"name", "company_name", "company_abbreviation", "province", "city", "area"}) {
			d.addProperty(f, req.get(f));
		}
		d.addProperty("driver_service", req.get("service"));
		d.addProperty("status", "2");
		return StubServer.ok(null);
	}

	/** ReChooseCategoryActivity: a typed category or brand waits for review; a chosen one signs in. */
	private Object repush(StubServer.Request req) {
		JsonObject d = s.find("drivers", "mobile", req.get("mobile"));
		JsonObject industry = s.find("industries", "type", req.get("sort1"));
		if (d == null || industry == null) {
			return StubServer.fail("1130", "账号未注册");
		}
		boolean custom = !req.get("item2").isEmpty() || !req.get("item3").isEmpty();
		for (String f : new String[] {"sort2", "sort3", "item2", "item3"}) {
			d.addProperty(f, req.get(f));
		}
		d.addProperty("driver_service", req.get("sort1"));
		d.addProperty("item", industry.get("item").getAsString());
		d.addProperty("status", custom ? "2" : "1");
		JsonObject data = custom ? new JsonObject() : profile(d);
		if (!custom) {
			d.addProperty("token", "token-" + d.get("driver_id").getAsString() + "-" + System.nanoTime());
			data.add("token", d.get("token"));
			data.addProperty("is_service", "1");
		}
		data.addProperty("is_custom", custom ? "1" : "0");
		return StubServer.ok(data);
	}

	private static JsonObject profile(JsonObject d) {
		JsonObject p = new JsonObject();
		p.add("driverid", d.get("driver_id"));
		for (String f : new String[] {"name", "driver_service", "item", "avatar", "is_special"}) {
			p.add(f, d.get(f));
		}
		return p;
	}
}
