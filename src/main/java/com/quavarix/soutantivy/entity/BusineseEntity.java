/*
 * Holds one row of the business order list as nine string fields, read only through getters.
 * Nothing in this class assigns them, so each field stays null unless code that writes fields
 * directly fills it.
 */
package com.quavarix.soutantivy.entity;

/**
 * 商户订单: one row of the business list.
 */
public class BusineseEntity {
    private String nickname;
    private String level;
    private String ctime;
    private String addres;
    private String voiceret;
    private String over_price;
    private String errands_price;
    private String use_time;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public String getLevel() {
        return level;
    }

    public String getCtime() {
        return ctime;
    }

    public String getAddres() {
        return addres;
    }

    public String getVoiceret() {
        return voiceret;
    }

    public String getOver_price() {
        return over_price;
    }

    public String getErrands_price() {
        return errands_price;
    }

    public String getUse_time() {
        return use_time;
    }

    public String getAvatar() {
        return avatar;
    }
}
