/*
 * Holds one withdrawal's four text values, fixed at construction.
 */
package com.quavarix.soutantivy.model2;

/**
 * 提现记录: one withdrawal with its title, time, status and amount.
 */
public class WithdrawRecord {
    private String title;
    private String time;
    private String status;
    /**
     * The amount is text, kept as given with no parsing.
     */
    private String number;

    /**
     * There are no setters, so a record never changes after this, and any field passed null stays
     * null.
     */
    public WithdrawRecord(String title, String time, String status, String number) {
        this.title = title;
        this.time = time;
        this.status = status;
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public String getNumber() {
        return number;
    }
}
