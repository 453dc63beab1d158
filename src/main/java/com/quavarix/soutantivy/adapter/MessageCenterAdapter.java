/*
 * Shows message-center entries as a timeline, each row with a dot icon, a date header, a time and
 * the message text. A date header appears only where a row's date differs from the row above, and
 * today's date is shown as the word for today. A mobile number found at a fixed place in the text
 * is partly masked before display.
 */
package com.quavarix.soutantivy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.android.common.logging.Log;
import com.quavarix.soutantivy.R;
import com.quavarix.soutantivy.model2.MessageCenterInfo;
import com.quavarix.soutantivy.utils.DateUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageCenterAdapter extends BaseAdapter {
	private Context context;
	private List<MessageCenterInfo> messages;

	/**
	 * Holds the date of the row bound just before. It is static, so all instances share it. The
	 * date headers compare each row with the row above it instead.
	 */
	private static String lastDate = "";

	public MessageCenterAdapter(Context context,
			List<MessageCenterInfo> messages) {
		this.context = context;
		this.messages = messages;

	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_msg_center_item, null);
			holder = new MessageViewHolder();
			holder.roundView = (ImageView) convertView
					.findViewById(R.id.message_center_item_round);
			holder.yearView = (TextView) convertView
					.findViewById(R.id.message_center_item_year);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.message_center_item_time);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.message_center_item_content);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		
		// Built on each bind in the same yyyy-MM-dd form that the header comparison uses with
		// getYear().
		String toDay=DateUtils.getCurrentDate("yyyy-MM-dd");
		
		// The first row gets the round icon and all others round1; the header set here is set
		// again by the checks below.
		if (position == 0) {
			holder.roundView.setImageResource(R.drawable.round);
			String date=messages.get(position).getYear();
			if(date.equals(toDay)){
				holder.yearView.setVisibility(View.VISIBLE);
				holder.yearView.setText("今天");
			}else{
				holder.yearView.setText(messages.get(position).getYear());
			}
			
		} else {
			holder.roundView.setImageResource(R.drawable.round1);
		}
		// The header is decided against the row above. Rows dated D1, D1, D2 show the header, hide
		// it, then show D2. For today's date the header shows only on the first of today's rows.
		String prevDate = position > 0 ? messages.get(position - 1).getYear() : "";
		if (messages.get(position).getYear().equals(toDay)) {
			holder.yearView.setVisibility(toDay.equals(prevDate) ? View.GONE : View.VISIBLE);
			holder.yearView.setText("今天");
		}else if(messages.get(position).getYear().equals(prevDate)){
			if(position==0){
				holder.yearView.setVisibility(View.VISIBLE);
			}else{
				holder.yearView.setVisibility(View.GONE);
			}
		} else {
			holder.yearView.setVisibility(View.VISIBLE);
			holder.yearView.setText(messages.get(position).getYear());
		}
		lastDate = messages.get(position).getYear();

		holder.timeView.setText(messages.get(position).getTime());
		
		String content=messages.get(position).getContent();
		// Content shorter than 15 characters is shown as is. The first 4 characters are a prefix, and
		// characters 4 to 14 are tested as a mobile number.
		String phonename = content.length() >= 15 ? content.substring(4, 15) : "";
		String contentA = content.substring(0, Math.min(4, content.length()));
		Log.d("zz", "content"+content);
		Log.d("zz", "phonename"+phonename);
		Log.d("zz", "contentA"+contentA);
		// Spaces are removed only for the test. For a 4-character prefix followed by an 11-digit
		// number and more text, the number is shown with its middle four digits as asterisks and
		// the text from index 15 appended.
		if(!isMobileNumber(phonename.replace(" ", ""))){
			holder.contentView.setText(content);
		}else{
		
		String contentB= content.substring(15, content.length());
		phonename = phonename.substring(0, 3) + "****"
				+ phonename.substring(7, phonename .length());
		holder.contentView.setText(contentA+phonename+contentB);
		}

		return convertView;
	}
	
	
	public  boolean isMobileNumber(String mobiles) {
	// Accepts exactly 11 digits that start with 1 and have 3, 4, 5, 7 or 8 as the second digit;
	// the empty string given for short content never matches.
	Pattern p = Pattern .compile("^1[34578][0-9]{9}$");
	Matcher m = p.matcher(mobiles);
	return m.matches();
	}
	
	private class MessageViewHolder {
		ImageView roundView;
		TextView yearView;
		TextView timeView;
		TextView contentView;

	}

}
