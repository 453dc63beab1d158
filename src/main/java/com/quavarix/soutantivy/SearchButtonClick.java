/*
 * Dispatches clicks on the search screen by view id. The back icon finishes the activity with
 * result code 6, and the search button sends the typed address to geocoding.
 */
package com.quavarix.soutantivy;

import android.view.View;

class SearchButtonClick implements View.OnClickListener {
    final SearchActivity activity;

    SearchButtonClick(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                this.activity.setResult(6);
                this.activity.finish();
                break;

            case R.id.true_search_btn:
                String targetAddress = this.activity.addressInput.getText().toString();
                // Addresses of 3 characters or fewer are ignored. For example, "abcd" (4) is
                // geocoded, while "abc" does nothing.
                if (targetAddress.length() > 3) {
                    this.activity.geocodeAddress(targetAddress);
                    break;
                }
        }
    }
}
