package com.quavarix.soutantivy.model;

import java.util.List;

/**
 * A first-level category. get_service_child sends secItem, secKey and thirdItems;
 * Notlogin/get_next_services sends item and type.
 */
public class CategoryOneModel {
    private String secItem;
    private String secKey;
    private List<CategoryTwoModel> thirdItems;
    private String item;
    private String type;

    public String getSecItem() {
        return secItem;
    }

    public String getSecKey() {
        return secKey;
    }

    public List<CategoryTwoModel> getThirdItems() {
        return thirdItems;
    }

    public String getItem() {
        return item;
    }

    public String getType() {
        return type;
    }
}
