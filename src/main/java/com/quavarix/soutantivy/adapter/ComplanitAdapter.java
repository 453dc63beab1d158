/*
 * Lists ComplaintBean texts in rows of the activity_compaint_item layout and marks at most one row
 * as chosen. The chosen index is stored in selectedPosition through setSelectedPosition. getView
 * reads that index, giving the chosen row the complanittrue background and every other row
 * complanit_false.
 */
package com.quavarix.soutantivy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavarix.soutantivy.R;
import com.quavarix.soutantivy.model2.ComplaintBean;

import java.util.List;

public class ComplanitAdapter extends BaseAdapter {
	List<ComplaintBean> mlist;
	private Context mcontext;
	/**
	 * -1 matches no row, so nothing is marked until a position is set.
	 */
	private int selectedPosition = -1;// 选中的位置      

	 // 选中  
	
	public void setSelectedPosition(int position) {      
	    // Only stores the index; rows already drawn keep their old background until the list
	    // rebinds them, for example after notifyDataSetChanged.
	    selectedPosition = position;      
	}  
	public ComplanitAdapter(Context mcontext, List<ComplaintBean> mlist) {
		super();
		this.mcontext = mcontext;
		this.mlist = mlist;
		
	}

	@Override
	public int getCount() {
		return mlist == null ? 0 : mlist.size();
	}

	@Override
	public Object getItem(int position) {
		

		return mlist == null ? null : mlist.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder mholer;

		// Rows are inflated only when no recycled view is offered, and the ViewHolder tag spares
		// later binds the findViewById lookups.
		if (v == null) {
			mholer = new ViewHolder();
			v = LayoutInflater.from(mcontext).inflate(
					R.layout.activity_compaint_item, null);
			mholer.mtextview = (TextView) v
					.findViewById(R.id.complanit_item_textview);
			mholer.mImageview = (ImageView) v
					.findViewById(R.id.complanit_item_imageview);
			v.setTag(mholer);
		} else {
			mholer = (ViewHolder) v.getTag();
		}
		final ComplaintBean mComplanitbean = mlist.get(position);
		mholer.mtextview.setText(mComplanitbean.getText());
		 // Both branches set the background because a recycled row may still carry the other state
		 // from its previous position.
		 if(selectedPosition==position){     
			 
			 mholer.mImageview.setBackgroundResource(R.drawable.complanittrue);
            }else{      
            	mholer.mImageview.setBackgroundResource(R.drawable.complanit_false);      
            }      
		
		return v;
	}

	class ViewHolder {
		TextView mtextview;
		ImageView mImageview;
	}

}
