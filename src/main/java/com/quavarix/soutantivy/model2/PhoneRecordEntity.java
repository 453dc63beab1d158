/*
 * Records one phone recording entry as year, file name and record time strings. It can be built
 * empty, with only the year and file name (which leaves recordTime null), or with all three.
 */
package com.quavarix.soutantivy.model2;

public class PhoneRecordEntity {

    private String year;
    private String fileName;
    private String recordTime;

    /**
     * The explicit super() calls only Object's constructor, so it changes nothing.
     */
    public PhoneRecordEntity() {
        super();
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        // The printed label is TestEntityPopu, and the year appears under the name
        // phone_record_year.
        return "TestEntityPopu [phone_record_year=" + year + ", fileName="
                + fileName + ", recordTime=" + recordTime + "]";
    }

    public PhoneRecordEntity(String year, String fileName, String recordTime) {
        super();
        this.year = year;
        this.fileName = fileName;
        this.recordTime = recordTime;
    }

    public PhoneRecordEntity(String year, String fileName) {
        super();
        this.year = year;
        this.fileName = fileName;
    }

}
