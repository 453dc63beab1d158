/*
 * Holds one product's data as ten mutable fields of three kinds (five strings, three ints and two
 * doubles), each with a plain getter and setter. Only the implicit default constructor exists, so
 * strings start as null and numbers as zero until they are set.
 */
package com.quavarix.soutantivy.model2;

public class ProductInfo {
    private String name;
    private String code;
    /**
     * count and stock are separate ints that no method links; the setters accept any value,
     * including negatives.
     */
    private int count;
    private String description;
    private String type;
    private String unit;
    private int status;
    /**
     * Price and weight are binary doubles, so sums can show rounding: for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double price;
    private double weight;
    private int stock;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
