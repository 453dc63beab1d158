/*
 * Sends one POST from a new worker thread and delivers the outcome on the main looper. Fields and
 * file paths are collected in insertion order before execute. With no files the body is
 * URL-encoded; otherwise it is multipart. The public constructor reports through RequestCallback
 * after checking rt, while the protected one hands the raw reply to RequestCodeCallback. An I/O
 * failure, an HTTP error status included, yields no body.
 */
package com.quavarix.soutantivy.http.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quavarix.soutantivy.callback.RequestCallback;
import com.quavarix.soutantivy.config.ApiConfig;
import com.quavarix.soutantivy.config.AppConfig;
import com.quavarix.soutantivy.http.code.RequestCode;
import com.quavarix.soutantivy.model2.UserInfoPrefs;
import com.quavarix.soutantivy.net.RequestCodeCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request to the server: POSTs its fields (and files, as multipart parts) to the base URL +
 * path on a worker thread and answers on the main thread. The signed-in driver goes along as
 * driver_id; a setter may send another one.
 */
public class BaseApiRequest {
	/**
	 * Failure message when there is no reply or the reply is not JSON.
	 */
	private static final String NO_ANSWER = "网络异常";

	private final String url;
	private final RequestCode requestCode;
	private RequestCallback callback;
	private RequestCodeCallback codeCallback;
	/**
	 * LinkedHashMap keeps first-insertion order, and putting a name again replaces its value in
	 * place.
	 */
	private final Map<String, String> fields = new LinkedHashMap<String, String>();
	private final Map<String, String> files = new LinkedHashMap<String, String>();

	/** Posts to ApiConfig.HTTP_SUPER_URL + path; success when rt is "1", else the server's error code. */
	public BaseApiRequest(String path, RequestCallback callback, RequestCode requestCode, Context context) {
		this.url = ApiConfig.HTTP_SUPER_URL + path;
		this.requestCode = requestCode;
		this.callback = callback;
		// driver_id goes in first, so a subclass setter can replace it later.
		put("driver_id", UserInfoPrefs.getInstance(context).getUserId());
	}

	/** The older form: posts to AppConfig.INDEX_URL + action and hands on the raw reply (null when none). */
	protected BaseApiRequest(String action, RequestCodeCallback callback, RequestCode requestCode) {
		this.url = AppConfig.INDEX_URL + action;
		this.requestCode = requestCode;
		this.codeCallback = callback;
	}

	protected void put(String name, String value) {
		// Null becomes an empty value, so the encoders never see null.
		fields.put(name, value == null ? "" : value);
	}

	/** Sends the file at path as a multipart part (none when path is null). */
	protected void putFile(String name, String path) {
		if (path != null) {
			files.put(name, path);
		}
	}

	public void setPage(String page) {
		put("page", page);
	}

	public void sendPost() {
		execute();
	}

	public void execute() {
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		// A new thread on each call, so calling execute twice sends the request twice.
		new Thread(new Runnable() {
			public void run() {
				String body = null;
				try {
					// An IOException is logged and leaves body null.
					body = post();
				} catch (IOException e) {
					Log.w("BaseApiRequest", url + ": " + e);
				}
				final String answer = body;
				mainHandler.post(new Runnable() {
					public void run() {
						deliver(answer);
					}
				});
			}
		}).start();
	}

	void deliver(String body) {
		if (codeCallback != null) {
			codeCallback.onRequestResult(body, requestCode);
			return;
		}
		// Starts as a failure, so a null body or unparsable JSON ends up failing with NO_ANSWER.
		// For example, {"rt":"0"} with no error key fails with "", optString's default.
		String error = NO_ANSWER;
		if (body != null) {
			try {
				JSONObject reply = new JSONObject(body);
				if ("1".equals(reply.optString("rt"))) {
					error = null;
				} else {
					error = reply.optString("error");
				}
			} catch (JSONException e) {
				Log.w("BaseApiRequest", url + ": " + e);
			}
		}
		if (error == null) {
			callback.onRequestSuccess(body, requestCode);
		} else {
			callback.onRequestFailure(error, requestCode);
		}
	}

	private String post() throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Connecting and reading each give up after 15 seconds.
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(15000);
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		try {
			if (files.isEmpty()) {
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				StringBuilder form = new StringBuilder();
				for (Map.Entry<String, String> field : fields.entrySet()) {
					if (form.length() > 0) {
						form.append('&');
					}
					// For example, fields a=1 and b=x y encode as a=1&b=x+y.
					form.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(field.getValue(), "UTF-8"));
				}
				OutputStream out = connection.getOutputStream();
				out.write(form.toString().getBytes("UTF-8"));
				out.close();
			} else {
				String boundary = "----BaseApiRequest" + System.currentTimeMillis();
				connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
				OutputStream out = connection.getOutputStream();
				for (Map.Entry<String, String> field : fields.entrySet()) {
					// In multipart, field values go out as raw UTF-8, not URL-encoded.
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
							+ "\"\r\n\r\n" + field.getValue() + "\r\n").getBytes("UTF-8"));
				}
				for (Map.Entry<String, String> file : files.entrySet()) {
					File part = new File(file.getValue());
					// Every file part is declared image/jpeg, whatever the file is.
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey()
							+ "\"; filename=\"" + part.getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n")
							.getBytes("UTF-8"));
					out.write(readAll(new FileInputStream(part)));
					out.write("\r\n".getBytes("UTF-8"));
				}
				out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
				out.close();
			}
			// getInputStream throws for an error status, so such replies reach deliver as null.
			return new String(readAll(connection.getInputStream()), "UTF-8");
		} finally {
			// Disconnects even when writing or reading fails.
			connection.disconnect();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// read returns -1 at end of stream, which ends the loop; the stream is closed in any
			// case.
			for (int n; (n = in.read(buffer)) > 0; ) {
				bytes.write(buffer, 0, n);
			}
			return bytes.toByteArray();
		} finally {
			in.close();
		}
	}
}
