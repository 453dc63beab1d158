package com.quavarix.soutantivy.model;

import java.util.List;

/** The reply of the category requests: rt and the first-level categories. */
public class CategoryModel {
    private String rt;
    private List<CategoryOneModel> data;

    public String getRt() {
        return rt;
    }

    public List<CategoryOneModel> getData() {
        return data;
    }
}
