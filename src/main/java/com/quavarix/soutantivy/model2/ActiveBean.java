/*
 * Carries one list entry made of six strings: a time, a title, body text, an item id, an image
 * reference and a URL. One constructor fills all six and the other fills only time, title and
 * text, and setters can change any field afterwards.
 */
package com.quavarix.soutantivy.model2;

public class ActiveBean {
    private String time;
    private String contentTitle;
    private String contentText;
    private String itemId;
    private String contentImage;
    private String url;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getContentImage() {
        return contentImage;
    }

    public void setContentImage(String contentImage) {
        this.contentImage = contentImage;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Takes itemId first and the image before the text, which is not the field order, so callers
     * must match the arguments one by one.
     */
    public ActiveBean(String itemId, String time, String contentTitle,
                      String contentImage, String contentText, String url) {
        this.itemId = itemId;
        this.time = time;
        this.contentTitle = contentTitle;
        this.contentImage = contentImage;
        this.contentText = contentText;
        this.url = url;
    }

    /**
     * Leaves itemId, contentImage and url null, and no no-argument constructor exists, so every
     * instance comes from one of these two constructors.
     */
    public ActiveBean(String mActiveItemTimeTv, String mActiveItemContentTitle,
                      String mActiveItemContentTv) {
        this.time = mActiveItemTimeTv;
        this.contentTitle = mActiveItemContentTitle;
        this.contentText = mActiveItemContentTv;
    }

    @Override
    public String toString() {
        // The labels use snake_case names instead of the field names, and itemId is not printed.
        return "ActiveBean [active_item_time_tv=" + time
                + ", active_item_content_title=" + contentTitle
                + ", active_item_content_iamge=" + contentImage
                + ", active_item_content_tv=" + contentText + ", url=" + url + "]";
    }

}
