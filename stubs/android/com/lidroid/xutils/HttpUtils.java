// Stand-in for xUtils' HttpUtils (com.lidroid.xutils, not served by any registry): sends the request
// with HttpURLConnection on a worker thread and calls the RequestCallBack back on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.List;

/**
 * Sends each request on its own thread with HttpURLConnection rather than Apache HttpClient and
 * reads the whole body as UTF-8 text. It posts onSuccess to the main thread, or onFailure for a
 * status of 300 or more or an I/O error. The configured store's cookies go out in a Cookie header,
 * and Set-Cookie replies are added back to it.
 */
public class HttpUtils {
    private static final int TIMEOUT = 15000;
    private CookieStore cookieStore;

    /** Sets the cookie store whose cookies go with each request and which keeps the cookies set. */
    public void configCookieStore(CookieStore store) {
        cookieStore = store;
    }

    public <T> void send(HttpMethod method, String url, RequestCallBack<T> callBack) {
        send(method, url, null, callBack);
    }

    /**
     * Returns nothing, unlike xUtils, whose send returns an HttpHandler that can cancel the
     * request; here a started request cannot be stopped.
     */
    public <T> void send(final HttpMethod method, final String url, final RequestParams params,
            final RequestCallBack<T> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        final CookieStore store = cookieStore;
        new Thread(new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                try {
                    final String body = request(method, url, params, store);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<T>((T) body));
                        }
                    });
                } catch (final HttpException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(e, e.getMessage());
                        }
                    });
                }
            }
        }, "HttpUtils").start();
    }

    private static String request(HttpMethod method, String url, RequestParams params, CookieStore store)
            throws HttpException {
        try {
            boolean get = method == HttpMethod.GET;
            if (get && params != null) {
                url += (url.indexOf('?') < 0 ? "?" : "&") + params.encoded();
            }
            URL target = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) target.openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod(method.name());
            if (store != null) {
                conn.setRequestProperty("Cookie", cookieHeader(store, target.getHost()));
            }
            if (!get) {
                conn.setDoOutput(true);
                String boundary = "----xutils" + Long.toHexString(System.nanoTime());
                boolean multipart = params != null && params.hasFiles();
                conn.setRequestProperty("Content-Type", multipart
                        ? "multipart/form-data; boundary=" + boundary
                        : "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                if (multipart) {
                    params.writeMultipart(out, boundary);
                } else if (params != null) {
                    out.write(params.encoded().getBytes("UTF-8"));
                }
                out.close();
            }
            int code = conn.getResponseCode();
            if (store != null) {
                keepCookies(store, conn, target.getHost());
            }
            if (code >= 300) {
                conn.disconnect();
                throw new HttpException(code + " " + conn.getResponseMessage());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
            in.close();
            conn.disconnect();
            return buf.toString("UTF-8");
        } catch (IOException e) {
            throw new HttpException(e);
        }
    }

    /**
     * Matches a cookie by domain suffix alone; unlike HttpClient's cookie rules, the path and
     * secure flag are not checked.
     */
    private static String cookieHeader(CookieStore store, String host) {
        store.clearExpired(new Date());
        StringBuilder header = new StringBuilder();
        for (Cookie cookie : store.getCookies()) {
            String domain = cookie.getDomain();
            if (domain == null || host.endsWith(domain.startsWith(".") ? domain.substring(1) : domain)) {
                header.append(header.length() > 0 ? "; " : "").append(cookie.getName()).append('=')
                        .append(cookie.getValue());
            }
        }
        return header.toString();
    }

    private static void keepCookies(CookieStore store, HttpURLConnection conn, String host) {
        List<String> headers = conn.getHeaderFields().get("Set-Cookie");
        if (headers == null) {
            return;
        }
        for (String header : headers) {
            for (HttpCookie parsed : HttpCookie.parse(header)) {
                BasicClientCookie cookie = new BasicClientCookie(parsed.getName(), parsed.getValue());
                cookie.setDomain(parsed.getDomain() != null ? parsed.getDomain() : host);
                cookie.setPath(parsed.getPath() != null ? parsed.getPath() : "/");
                if (parsed.getMaxAge() >= 0) {
                    cookie.setExpiryDate(new Date(System.currentTimeMillis() + parsed.getMaxAge() * 1000));
                }
                store.addCookie(cookie);
            }
        }
    }
}
