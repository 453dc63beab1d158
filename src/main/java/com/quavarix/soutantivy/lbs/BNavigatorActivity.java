/*
 * Shows the name of the start node it receives in a plain text view.
 */
package com.quavarix.soutantivy.lbs;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.quavarix.soutantivy.InServiceActivity;

/**
 * 导航页：承载百度导航的诱导界面，起点由 InServiceActivity 经 routePlanNode 传入
 */
public class BNavigatorActivity extends Activity {

    BNRoutePlanNode startNode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView guide = new TextView(this);
        // If the extra is missing the cast yields null, so the view is shown empty instead of
        // failing.
        startNode = (BNRoutePlanNode) getIntent().getSerializableExtra(InServiceActivity.ROUTE_PLAN_NODE);
        if (startNode != null) {
            guide.setText("导航中：" + startNode.getName());
        }
        setContentView(guide);
    }
}
