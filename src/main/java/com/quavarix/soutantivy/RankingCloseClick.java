/*
 * On click, sets result code 7 on the ranking activity and finishes it, so the starting activity
 * receives that code.
 */
package com.quavarix.soutantivy;

import android.view.View;

class RankingCloseClick implements View.OnClickListener {
    final RankingActivity ranking;

    RankingCloseClick(RankingActivity rankingActivity) {
        this.ranking = rankingActivity;
    }

    @Override
    public void onClick(View v) {
        this.ranking.setResult(7);
        this.ranking.finish();
    }
}
