/*
 * Feeds a ListView from a list of ItemEntity entries, showing each entry's subtitle and code in
 * the normal_item layout. getView inflates a row only when no recycled view is offered, and keeps
 * the row's two TextViews in a BillViewHolder stored as the view's tag. Later recycles read that
 * tag instead of calling findViewById again.
 */
package com.quavarix.soutantivy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavarix.soutantivy.R;
import com.quavarix.soutantivy.model2.ItemEntity;

import java.util.List;

public class BillAdapter extends BaseAdapter {
    private  Context context;
    List<ItemEntity> bills;
    LayoutInflater inflater;
    BillViewHolder holder;
    ItemEntity bill;
    public BillAdapter(Context context, List<ItemEntity> bills) {
        this.context=context;
        this.bills=bills;
        inflater=LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        bills.size();
        return bills.size();
    }

    @Override
    public Object getItem(int position) {

        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so an entry's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // bill and holder are fields reused across calls, valid only for the row currently being
        // bound.
        bill=bills.get(position);
        if (convertView==null){
            holder=new BillViewHolder();
            convertView=inflater.inflate(R.layout.normal_item,null);
            holder.timeView=(TextView)convertView.findViewById(R.id.normal_time);
            holder.moneyView=(TextView)convertView.findViewById(R.id.normal_money);
            convertView.setTag(holder);
        }else {
            holder=(BillViewHolder) convertView.getTag();
        }
        // String concatenation turns a null subtitle into " null" rather than throwing.
        holder.timeView.setText(" "+bill.getSubtitle());
        holder.moneyView.setText(""+bill.getCode());
        return convertView;
    }

    class BillViewHolder{
        TextView timeView,moneyView;
    }
}
