/*
 * Declares three private string fields and relies on the implicit default constructor.
 */
package com.quavarix.soutantivy.model2;

public class PlaceholderEntity {
    private String value;
    private String label;
    private String note;
}
