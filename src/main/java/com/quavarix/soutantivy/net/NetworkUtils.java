/*
 * Sends a form-encoded POST on a new thread for each call and hands the reply text, or null on any
 * failure, to the callback on the handler's thread.
 */
package com.quavarix.soutantivy.net;

import android.os.Handler;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Posts a form off the UI thread and hands the reply to the callback through the handler.
 */
public class NetworkUtils {

    public static void startListRequest(final Handler handler, final List<? extends NameValuePair> params,
            final String url, final StringCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread; the callback is posted to the handler so it runs on
                // the handler's thread instead.
                final String result = post(url, params);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // result is null when the status is not 200 or anything threw, so the
                        // callback must handle null.
                        callback.onResult(result);
                    }
                });
            }
        }).start();
    }

    static String post(String url, List<? extends NameValuePair> params) {
        HttpURLConnection conn = null;
        try {
            StringBuilder form = new StringBuilder();
            for (NameValuePair pair : params) {
                // Pairs are joined with '&' in list order, and a null value is sent as empty, so
                // [a=1, b=null] becomes "a=1&b=".
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=');
                if (pair.getValue() != null) {
                    form.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
                }
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each wait up to 15000 ms before throwing, and the catch below
            // turns that into null.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200 returns null without reading the reply body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                body.write(buf, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the server declares.
            return body.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                // Runs on every path, including the early null returns, so the connection is
                // always released.
                conn.disconnect();
            }
        }
    }
}
