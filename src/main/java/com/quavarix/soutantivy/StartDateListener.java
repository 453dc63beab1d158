/*
 * Writes the picked date into the business screen's start-time view and startDate field, moves
 * focus to the end-time view and closes the dialog.
 */
package com.quavarix.soutantivy;

import android.content.DialogInterface;
import android.widget.DatePicker;

/**
 * 起始时间选择
 *
 */
class StartDateListener implements DialogInterface.OnClickListener {

    final DatePicker dp;
    final Business business;

    StartDateListener(Business business, DatePicker dp) {
        this.business = business;
        this.dp = dp;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StringBuffer sb = new StringBuffer();
        // DatePicker months count from 0, so the +1 gives the calendar month; month index 10 and
        // day 3 format as "-11-03", followed by two spaces.
        sb.append(String.format("%d-%02d-%02d", dp.getYear(), dp.getMonth() + 1, dp.getDayOfMonth())).append("  ");
        business.starttime.setText(sb);
        business.endtime.requestFocus();
        // The trim removes those two spaces, so startDate holds only the year-month-day text.
        business.startDate = business.starttime.getText().toString().trim();
        dialog.cancel();
    }
}
