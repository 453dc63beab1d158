package com.quavarix.soutantivy.classphone;

import org.apache.http.client.CookieStore;

/***
 * 网络
 */

public class NetworkTool {
	/***
	 * 保存登录后的cookie
	 */
	public static CookieStore cookieStore = null;
}
