package com.quavarix.stubserver;

import com.google.gson.JsonObject;

/** The stub server's endpoints for starting the app and signing in. */
class Start {
	Start(StubServer s) {
		s.route("Index/get_latest_version", req -> {
			JsonObject v = s.state.getAsJsonObject("version").deepCopy();
			v.add("versionCode", v.get("version_code"));
			v.add("versionName", v.get("version_name"));
			return StubServer.ok(v);
		});
	}
}
