package com.quavarix.soutantivy.model;

import java.util.List;

/** The region tree reply of Notlogin/get_city_info, read with Gson. */
public class AreaModel {
	private String rt;
	private List<ProvinceModel> data;

	public String getRt() {
		return rt;
	}

	public List<ProvinceModel> getData() {
		return data;
	}
}
