package com.quavarix.soutantivy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import java.util.concurrent.Callable;

/** Starts the stub server once, points the app's base URL at it, and waits for replies. */
public final class TestServer {
	private static StubServer server;

	private TestServer() {
	}

	/**
	 * The running server, its state reset to the seed; the preferences singleton, which keeps
	 * an earlier test's Context, is dropped too.
	 */
	public static synchronized StubServer get() {
		if (server == null) {
			try {
				server = new StubServer(0).start();
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
			System.setProperty("soutantivy.base_url", server.baseUrl());
			System.setProperty("soutantivy.bridge_url", server.baseUrl());
		}
		server.reset();
		try {
			Field instance = UserInfoPrefs.class.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return server;
	}

	/** Starts the server (get()) and signs the seed's driver driverId in. */
	public static UserInfoPrefs signIn(String driverId) {
		get();
		UserInfoPrefs prefs = UserInfoPrefs.getInstance(RuntimeEnvironment.getApplication());
		prefs.setUserId(driverId);
		prefs.setLogin(true);
		return prefs;
	}

	/** Runs the main looper until done holds (worker threads post their replies to it). */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!done.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** The text of the TextView id on a screen. */
	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The text of the TextView id in a row, popup or dialog view. */
	public static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The server's order with this order_id, or null. */
	public static JsonObject order(String id) {
		return server.find("orders", "order_id", id);
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
