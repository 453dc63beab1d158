/*
 * Writes the picked date into the business screen's end-time view and endDate field, then closes
 * the dialog.
 */
package com.quavarix.soutantivy;

import android.content.DialogInterface;
import android.widget.DatePicker;

/**
 * 结束时间选择
 */
class EndDateListener implements DialogInterface.OnClickListener {

    final DatePicker dp;
    final Business business;

    EndDateListener(Business business, DatePicker dp) {
        this.business = business;
        this.dp = dp;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StringBuffer sb = new StringBuffer();
        // DatePicker months count from 0, so the +1 gives the calendar month; month index 2 and
        // day 7 format as "-03-07", followed by two spaces.
        sb.append(String.format("%d-%02d-%02d", dp.getYear(), dp.getMonth() + 1, dp.getDayOfMonth())).append("  ");
        business.endtime.setText(sb);
        // Read back from the view and trimmed, so endDate drops the two trailing spaces added
        // above.
        business.endDate = business.endtime.getText().toString().trim();
        dialog.cancel();
    }
}
