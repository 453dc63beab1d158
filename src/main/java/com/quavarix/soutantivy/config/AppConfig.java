package com.quavarix.soutantivy.config;

/**
 * The server's addresses. Every URL derives from BASE_URL, whose default is the production
 * host; the system property "soutantivy.base_url" points it elsewhere (runs and tests use the
 * stub server on 127.0.0.1). VersionCheckCallback rewrites these when the server names a host.
 */
public class AppConfig {
	public static String BASE_URL = System.getProperty("soutantivy.base_url",
			"http://www.app-service.example");
	public static String MT_SERVER_URL = BASE_URL + "/index.php/Mtserver/";
	public static String INDEX_URL = BASE_URL + "/index.php/Mtserver/Index/";
	public static String ICON_URL = BASE_URL + "/Public/Uploads/icon/";
	public static String INDUSTRY_INVITE_URL = BASE_URL
			+ "/index.php/Mtserver/Invite/Industry_main/id/";
	/** The call bridge; the system property "soutantivy.bridge_url" points it elsewhere. */
	public static String BRIDGE_URL = System.getProperty("soutantivy.bridge_url",
			"http://203.0.113.12:8000");
}
