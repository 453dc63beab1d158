package com.quavarix.soutantivy.model;

import java.util.List;

/** A city of the server's area tree, with its districts. */
public class CityModel {
    private String region_id;
    private String region_name;
    private List<DistrictModel> child_list;

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public List<DistrictModel> getChild_list() {
        return child_list;
    }
}
