/*
 * Wraps an array for WheelView. getItemText returns each element's toString, an empty string for a
 * null element, and null for any index outside the array; WheelView uses that null to skip rows.
 */
package com.quavarix.soutantivy.wheel.widget.adapters;

import android.content.Context;

/**
 * The items of a WheelView, shown by their text.
 */
public class ArrayWheelAdapter<T> {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.length) {
            T item = items[index];
            return item == null ? "" : item.toString();
        }
        return null;
    }
}
