package com.quavarix.soutantivy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavarix.stubserver.StubServer;

import java.util.concurrent.Callable;

/** Starts the stub server once, points the app's base URL at it, and waits for replies. */
public final class TestServer {
	private static StubServer server;

	private TestServer() {
	}

	/** The running server, its state reset to the seed. */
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
		return server;
	}

	/** Runs the main looper until done holds (worker threads post their replies to it). */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!done.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
