package com.quavarix.soutantivy.model;

/** A district of the server's area tree. */
public class DistrictModel {
    private String region_id;
    private String region_name;

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }
}
