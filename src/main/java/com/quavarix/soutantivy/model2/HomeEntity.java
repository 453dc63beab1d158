/*
 * Describes one entry by image, type and item strings plus a sortKey, built either empty and then
 * filled by setters, or through the three-argument constructor.
 */
package com.quavarix.soutantivy.model2;

public class HomeEntity {
    private String image;
    private String type;
    private String item;
    private String sortKey;

    public HomeEntity() {
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public String toString() {
        // Starts with the label HomeEntivity and leaves sortKey out of the printed text.
        return "HomeEntivity [image=" + image + ", type=" + type
                + ", item=" + item + "]";
    }

    /**
     * Does not set sortKey, which stays null until setSortKey is called.
     */
    public HomeEntity(String mImage, String mType, String mItem) {
        this.image = mImage;
        this.type = mType;
        this.item = mItem;
    }
}
