/*
 * Groups three strings with an Android Drawable, all set through setters after the implicit
 * default constructor; the Drawable is held by reference, so it is the same object the caller
 * passed in.
 */
package com.quavarix.soutantivy.model2;

import android.graphics.drawable.Drawable;

public class ComplaintBean {
    private String content;
    private String service;
    private String text;
    private Drawable image;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    @Override
    public String toString() {
        // The text starts with the label Complanitbean and prints the Drawable through the
        // Drawable's own toString.
        return "Complanitbean [content=" + content + ", service=" + service
                + ", text=" + text + ", mImage=" + image + "]";
    }

}
