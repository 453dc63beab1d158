package com.quavarix.soutantivy.config;

/** The addresses the request framework uses, derived from the same base URL as AppConfig. */
public class ApiConfig {
	public static String BASE_URL = AppConfig.BASE_URL;
	public static String HTTP_SUPER_URL = BASE_URL + "/index.php/Mtserver/";
	public static String H5_BASE_URL = BASE_URL + "/H5mtserver/";
}
