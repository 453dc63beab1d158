package com.quavarix.soutantivy.model;

import java.util.List;

/** The reply of Notlogin/get_third_services: rt and the brands of a category. */
public class BandModel {
    private String rt;
    private List<BandItemModel> data;

    public String getRt() {
        return rt;
    }

    public List<BandItemModel> getData() {
        return data;
    }
}
