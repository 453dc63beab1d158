/*
 * Fills the address field with the tapped suggestion and puts the cursor at its end. The cast
 * requires each adapter item to be a String.
 */
package com.quavarix.soutantivy;

import android.view.View;
import android.widget.AdapterView;

class SearchSuggestItemClick implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchSuggestItemClick(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        this.activity.addressInput.setText((CharSequence) this.activity.suggestionAdapter.getItem(position));
        this.activity.addressInput.setSelection(((String) this.activity.suggestionAdapter.getItem(position)).length());
    }
}
