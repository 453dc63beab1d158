package com.quavarix.soutantivy.model;

/** A second-level category under a CategoryOneModel. */
public class CategoryTwoModel {
    private String thirdItem;
    private String thirdKey;

    public String getThirdItem() {
        return thirdItem;
    }

    public String getThirdKey() {
        return thirdKey;
    }
}
