/*
 * Holds four strings (title, subtitle, code and detail) and is created only through the implicit
 * default constructor, so each field stays null until its setter is called; with no toString of
 * its own, printing shows the default Object form.
 */
package com.quavarix.soutantivy.model2;

public class ItemEntity {
    private String title;
    private String subtitle;
    private String code;
    private String detail;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
