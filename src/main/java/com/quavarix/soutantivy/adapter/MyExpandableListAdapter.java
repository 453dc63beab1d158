/*
 * Feeds an ExpandableListView with group titles from list_first and child texts from list_second,
 * drawing rows with the about_wallet_expandablelistview_item1 and item2 layouts. getGroupView and
 * getChildView inflate a fresh view on each call rather than reusing convertView. Group rows show
 * the title and an arrow that switches between the top and below drawables with the expanded
 * state. For groups 0 to 5, child 0 reads its text from the first inner list of list_second, one
 * entry per group.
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

public class MyExpandableListAdapter extends BaseExpandableListAdapter {

	private Context context;
	private ArrayList<String> list_first;
	private ArrayList<ArrayList<String>> list_second;

	public MyExpandableListAdapter(Context context,
			ArrayList<String> list_big, ArrayList<ArrayList<String>> list_small) {
		this.context = context;
		this.list_first = list_big;
		this.list_second = list_small;
	}

	//获取组的数量
	@Override
	public int getGroupCount() {
		// The size of list_first sets how many groups appear, and every group title comes from the
		// same index.
		return list_first.size();
	}

	//获取子列表的数量
	@Override
	public int getChildrenCount(int groupPosition) {
		// Every group reports the same count, the number of inner lists in list_second, whatever
		// groupPosition is; an empty list_second gives 0 children.
		return list_second.size() > 0 ? list_second.size() : 0;
	}

	//获取第一列表中的数据
	@Override
	public Object getGroup(int groupPosition) {
		return list_first.get(groupPosition);
	}

	//获取第二列表中的数据
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Indexes list_second by group and then child, whereas getChildView reads only the first
		// inner list.
		return list_second.get(groupPosition).get(childPosition);
	}

	//获取第一列表的数据id
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	//获取第二列表的数据id
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every child shares ID 0, consistent with hasStableIds returning false.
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
		RelativeLayout rl = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.about_wallet_expandablelistview_item1, null);
		TextView tv_title = (TextView) rl.findViewById(R.id.about_wallet_expandablelistview_title);
		ImageView tv_image = (ImageView) rl.findViewById(R.id.about_wallet_expandablelistview_right);
		LinearLayout ll = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.activity_about_wallet,null);
		ExpandableListView elv = (ExpandableListView) ll.findViewById(R.id.about_wallet_expandable_listview);
		if(isExpanded){
			tv_image.setImageResource(R.drawable.top);
		}else{
			tv_image.setImageResource(R.drawable.below);
		}
		tv_title.setText(list_first.get(groupPosition));
		return rl;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		RelativeLayout rl = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.about_wallet_expandablelistview_item2, null);
		TextView tv = (TextView) rl.findViewById(R.id.about_wallet_expandablelistview_item2_content);
		// Each branch reduces to list_second.get(0).get(groupPosition). For example, group 3,
		// child 0 reads list_second.get(3 - 3).get(0 + 3), the fourth entry of the first inner
		// list. Any other child, and any group above 5, keeps the text the item2 layout inflates
		// with.
		if (groupPosition == 0 && childPosition == 0) {
			tv.setText(list_second.get(groupPosition).get(childPosition));
			childPosition++;
		}else if(groupPosition == 1 && childPosition == 0){
			tv.setText(list_second.get(groupPosition-1).get(childPosition+1));
			childPosition++;
		}else if(groupPosition == 2 && childPosition == 0){
			tv.setText(list_second.get(groupPosition-2).get(childPosition+2));
			childPosition++;
		}else if(groupPosition == 3 && childPosition == 0){
			tv.setText(list_second.get(groupPosition-3).get(childPosition+3));
			childPosition++;
		}else if(groupPosition == 4 && childPosition == 0){
			tv.setText(list_second.get(groupPosition-4).get(childPosition+4));
			childPosition++;
		}else if(groupPosition == 5 && childPosition == 0){
			tv.setText(list_second.get(groupPosition-5).get(childPosition+5));
		}
		return rl;
	}

	/**
	 * 子条目可被选中
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Returning true lets child rows receive clicks and selection.
		return true;
	}

}
