/*
 * Keeps one message as year, time and content strings, all set together by the only constructor
 * and changeable later through setters.
 */
package com.quavarix.soutantivy.model2;

public class MessageCenterInfo {
    private String year;
    private String time;
    private String content;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * As the only constructor, this requires all three values; a null argument is stored as given
     * and toString then prints it as null.
     */
    public MessageCenterInfo(String year, String time, String content) {
        this.year = year;
        this.time = time;
        this.content = content;
    }

    @Override
    public String toString() {
        return "MessageCenterInfo [year=" + year + ", time=" + time
                + ", content=" + content + "]";
    }

}
