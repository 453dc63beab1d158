/*
 * Wraps a single int order identifier that is set by the constructor, can be changed by the
 * setter, and is labelled order_id by toString.
 */
package com.quavarix.soutantivy.model2;

public class OrderId {
    private int orderId;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public OrderId(int orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "OrderId [order_id=" + orderId + "]";
    }

}
