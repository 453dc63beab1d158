package com.quavarix.soutantivy.model;

import java.util.List;

/** A province of the server's area tree, with its cities. */
public class ProvinceModel {
    private String region_id;
    private String region_name;
    private List<CityModel> child_list;

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public List<CityModel> getChild_list() {
        return child_list;
    }
}
