/*
 * Feeds an ExpandableListView of wallet help entries. Each group row shows a title from groups and
 * an arrow that reflects whether it is expanded, and each child row shows a text. All child text
 * is read from the first inner list of children, indexed by group position, and only the first
 * child of groups 0 to 5 gets text. Views are inflated anew on every call instead of being
 * recycled.
 */
package com.quavarix.soutantivy.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavarix.soutantivy.R;

import java.util.ArrayList;

public class ExpandableWalletAdapter extends BaseExpandableListAdapter {
	private Context context;
	/** 父布局 */
	private ArrayList<String> groups;
	/** 孩子布局 */
	private ArrayList<ArrayList<String>> children;

	public ExpandableWalletAdapter(Context context,
			ArrayList<String> groups, ArrayList<ArrayList<String>> children) {
		this.context = context;
		this.groups = groups;
		this.children = children;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group reports the size of the outer children list as its count, whatever
		// groupPosition is; with six inner lists, each group has six child rows, of which
		// getChildView fills only child 0.
		return children.size() > 0 ? children.size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return children.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// All children share id 0, which fits hasStableIds returning false.
		return 0;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		RelativeLayout about_wallet_expandablelistview_item1 = null;
		// convertView is ignored, so each call inflates a fresh group row.
		about_wallet_expandablelistview_item1 = (RelativeLayout) LayoutInflater
				.from(context).inflate(
						R.layout.about_wallet_expandablelistview_item1, null);
		// 找到textview对象
		TextView about_wallet_expandablelistview_title = (TextView) about_wallet_expandablelistview_item1
				.findViewById(R.id.about_wallet_expandablelistview_title);
		// 找到向下的图片
		ImageView about_wallet_expandablelistview_right = (ImageView) about_wallet_expandablelistview_item1
				.findViewById(R.id.about_wallet_expandablelistview_right);
		LinearLayout ll = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.activity_about_wallet, null);
		// 找到ExpandableListView控件
		ExpandableListView about_wallet_expandable_listview = (ExpandableListView) ll
				.findViewById(R.id.about_wallet_expandable_listview);
		// 默认设置箭头向下
		if (isExpanded) {
			// Expanded groups get the top arrow and collapsed ones the below arrow; the image is
			// set on every call, so it follows the current state.
			about_wallet_expandablelistview_right
					.setImageResource(R.drawable.top);
		} else {
			about_wallet_expandablelistview_right
					.setImageResource(R.drawable.below);
		}
		// 设置标题内容
		about_wallet_expandablelistview_title.setText(groups.get(groupPosition));
		return about_wallet_expandablelistview_item1;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		RelativeLayout about_wallet_expandablelistview_item2 = null;
		about_wallet_expandablelistview_item2 = (RelativeLayout) LayoutInflater
				.from(context).inflate(
						R.layout.about_wallet_expandablelistview_item2, null);
		TextView about_wallet_expandablelistview_item2_content = (TextView) about_wallet_expandablelistview_item2
				.findViewById(R.id.about_wallet_expandablelistview_item2_content);
		// Child 0 of group g reads children.get(0).get(g): for group 3 the outer index is 3 - 3 =
		// 0 and the inner index is 0 + 3 = 3. The post-increments change only the local parameter
		// after it has been read. Any other child, or any group above 5, keeps the layout's
		// default text.
		if (groupPosition == 0 && childPosition == 0) {
			about_wallet_expandablelistview_item2_content.setText(children.get(
					groupPosition).get(childPosition++));
		} else if (groupPosition == 1 && childPosition == 0) {
			about_wallet_expandablelistview_item2_content.setText(children.get(
					groupPosition - 1).get(childPosition++ + 1));
		} else if (groupPosition == 2 && childPosition == 0) {
			about_wallet_expandablelistview_item2_content.setText(children.get(
					groupPosition - 2).get(childPosition++ + 2));
		} else if (groupPosition == 3 && childPosition == 0) {
			about_wallet_expandablelistview_item2_content.setText(children.get(
					groupPosition - 3).get(childPosition++ + 3));
		} else if (groupPosition == 4 && childPosition == 0) {
			about_wallet_expandablelistview_item2_content.setText(children.get(
					groupPosition - 4).get(childPosition++ + 4));
		} else if (groupPosition == 5 && childPosition == 0) {
			about_wallet_expandablelistview_item2_content.setText(children.get(
					groupPosition - 5).get(childPosition + 5));
		}
		return about_wallet_expandablelistview_item2;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets child rows receive click events.
		return true;
	}

}
