package com.quavarix.soutantivy;

/**
 * The lower help list (setupBottomList leaves it empty): a row opens the usage tips page, as the
 * help list above it does.
 */
class MoreBottomItemClickListener extends MoreRearItemClickListener {
    MoreBottomItemClickListener(MoreActivity moreActivity) {
        super(moreActivity);
    }
}
