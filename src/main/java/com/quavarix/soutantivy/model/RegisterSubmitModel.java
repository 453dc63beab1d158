/*
 * Collects the registration form's place, company, contact and service choices as fifteen text
 * fields with plain getters and setters. Because it is Serializable and has only String fields,
 * the whole object can be stored and read back, for example in a Bundle, and each field reads back
 * null until its setter runs.
 */
package com.quavarix.soutantivy.model;

import java.io.Serializable;

/** What the registration form holds between its steps (kept across a recreated activity). */
public class RegisterSubmitModel implements Serializable {
    /**
     * provinceName, cityName and areaName are separate from province, city and area below; setting
     * one of a pair leaves the other untouched.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String serviceName;
    /**
     * company_name keeps its underscore in getCompany_name and setCompany_name.
     */
    private String company_name;
    private String name;
    /**
     * The two service categories and the two target category ids are independent fields, and
     * nothing ties serviceCategory1 to firstTargetCategoryId.
     */
    private String serviceCategory1;
    private String serviceCategory2;
    private String serviceId;
    /**
     * mDivCategory keeps that name in its accessors, getmDivCategory and setmDivCategory.
     */
    private String mDivCategory;
    private String firstTargetCategoryId;
    private String secondTargetCategoryId;
    private String province;
    private String city;
    private String area;

    /**
     * Getters return the stored reference as it is.
     */
    public String getProvinceName() {
        return provinceName;
    }

    /**
     * Setters accept null and do no checks or trimming; the value is stored as given.
     */
    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServiceCategory1() {
        return serviceCategory1;
    }

    public void setServiceCategory1(String serviceCategory1) {
        this.serviceCategory1 = serviceCategory1;
    }

    public String getServiceCategory2() {
        return serviceCategory2;
    }

    public void setServiceCategory2(String serviceCategory2) {
        this.serviceCategory2 = serviceCategory2;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getmDivCategory() {
        return mDivCategory;
    }

    public void setmDivCategory(String mDivCategory) {
        this.mDivCategory = mDivCategory;
    }

    public String getFirstTargetCategoryId() {
        return firstTargetCategoryId;
    }

    public void setFirstTargetCategoryId(String firstTargetCategoryId) {
        this.firstTargetCategoryId = firstTargetCategoryId;
    }

    public String getSecondTargetCategoryId() {
        return secondTargetCategoryId;
    }

    public void setSecondTargetCategoryId(String secondTargetCategoryId) {
        this.secondTargetCategoryId = secondTargetCategoryId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
