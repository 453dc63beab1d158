package com.quavarix.soutantivy.model;

/** A brand: its name and id. */
public class BandItemModel {
    private String item;
    private String type;

    public String getItem() {
        return item;
    }

    public String getType() {
        return type;
    }
}
