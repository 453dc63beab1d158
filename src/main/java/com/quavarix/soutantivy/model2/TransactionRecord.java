/*
 * Holds one transaction row as four strings: a time, two money-related values and an inout marker.
 * It can be created empty and filled by setters, or built with all four values at once.
 */
package com.quavarix.soutantivy.model2;

public class TransactionRecord {

    private String time;
    private String serviceMoney, serviceMoneyNumber;
    private String inout;

    public TransactionRecord() {
        super();
    }

    /**
     * The argument order is time, serviceMoney, serviceMoneyNumber, inout; because all four are
     * strings, swapping two of them still compiles.
     */
    public TransactionRecord(String time, String serviceMoney,
                             String serviceMoneyNumber, String inout) {
        super();
        this.time = time;
        this.serviceMoney = serviceMoney;
        this.serviceMoneyNumber = serviceMoneyNumber;
        this.inout = inout;
    }


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(String serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public String getServiceMoneyNumber() {
        return serviceMoneyNumber;
    }

    public void setServiceMoneyNumber(String serviceMoneyNumber) {
        this.serviceMoneyNumber = serviceMoneyNumber;
    }

    public String getInout() {
        return inout;
    }

    public void setInout(String inout) {
        this.inout = inout;
    }

    @Override
    public String toString() {
        // The text starts with the label TestEntity and uses snake_case names for the money
        // fields.
        return "TestEntity [time=" + time + ", service_money=" + serviceMoney
                + ", service_money_number=" + serviceMoneyNumber + ", inout="
                + inout + "]";
    }

}
