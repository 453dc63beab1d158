package com.quavarix.soutantivy.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of the invoice, category and scan flows that are open.
 */
public class ActivityStack {
    public static List<Activity> activities = new ArrayList<Activity>();
}
