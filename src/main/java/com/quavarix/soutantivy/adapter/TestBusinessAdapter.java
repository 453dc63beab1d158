/*
 * Fills business_middle_item rows from a list of string maps, reading values under keys such as
 * b_nickname, b_level, b_ctime and b_avatar. If a nickname without spaces is a mobile number under
 * isMobileNum, the row masks its middle digits; otherwise it shows the nickname unchanged. Each
 * bind also creates a BitmapLoader with disk caching in the app cache directory and asks it to
 * load the b_avatar URL. A null data list counts as empty for the count, item and id methods.
 */
package com.quavarix.soutantivy.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quavarix.soutantivy.R;
import com.quavarix.soutantivy.utils.BitmapLoader;
import com.quavarix.soutantivy.view.CircleImageView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TestBusinessAdapter extends BaseAdapter{
    private LayoutInflater layoutInflater;
    /**
     * Shared by every getView call and replaced on each one, so it only holds the holder for the
     * row being bound.
     */
    Holder holder;
    private List<LinkedHashMap<String,String>> businessData;
    private Context context;
    public  TestBusinessAdapter(List<LinkedHashMap<String, String>> businessData,Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.businessData = businessData;
    }

    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position.
        return businessData==null?0:businessData.size();
    }

    public Object getItem(int pos) {
        return businessData==null?null:businessData.get(pos);
    }

    public long getItemId(int pos) {
        // Ids are the positions themselves; with a null list 0 is returned.
        return businessData==null?0:pos;
    }
    public View getView(int position, View arg1, ViewGroup arg2) {
        if (arg1 == null) {
            holder = new Holder();
            // 关联布局xml文件
            arg1 = layoutInflater.inflate(R.layout.business_middle_item, null);
            holder.tv_nickname=(TextView) arg1.findViewById(R.id.tv_nickname);

            holder.tv_level=(TextView) arg1.findViewById(R.id.tv_level);
            holder.tv_ctime=(TextView) arg1.findViewById(R.id.tv_ctime);
            holder.tv_address=(TextView) arg1.findViewById(R.id.tv_address);
            holder.tv_voiceret=(TextView) arg1.findViewById(R.id.tv_voiceret);
            holder.tv_over_price=(TextView) arg1.findViewById(R.id.tv_over_price);
            holder.tv_errands_price=(TextView) arg1.findViewById(R.id.tv_errands_price);
            holder.tv_use_time=(TextView) arg1.findViewById(R.id.tv_use_time);
            // The holder is stored as the view's tag so a recycled view can skip the findViewById
            // lookups.
            arg1.setTag(holder);
        } else {
            //如果不为空 就继承这个视图 实现复用
            holder = (Holder) arg1.getTag();
        }

        String stringName= businessData.get(position).get("b_nickname").replace(" " , "");
        // b_nickname must not be null. Spaces are stripped before the check and the masking.
        boolean flag=isMobileNum(stringName);
        // Names that don't match are shown from the map as given, so any spaces removed for the
        // check are still displayed.
        if(!flag){
            holder.tv_nickname.setText(businessData.get(position).get("b_nickname"));
        }else{
            // Keeps the first 3 characters and everything from index 7 on. For example,
            // 13812345678 becomes 138****5678.
            String maskNumberzhuli=stringName.substring(0, 3)+"****"+stringName.substring(7, stringName.length());
            holder.tv_nickname.setText(maskNumberzhuli);
        }

        holder.tv_level.setText(businessData.get(position).get("b_level"));
        holder.tv_ctime.setText(businessData.get(position).get("b_ctime"));
        holder.tv_address.setText(businessData.get(position).get("b_address"));
        holder.tv_voiceret.setText(businessData.get(position).get("b_voiceret"));
        holder.tv_over_price.setText(businessData.get(position).get("b_totalPrice"));
        holder.tv_errands_price.setText(businessData.get(position).get("b_errandsPrice"));
        holder.tv_use_time.setText(businessData.get(position).get("b_useTime"));

        /**
         * 服务人员头像
         */
        BitmapLoader img1=new BitmapLoader(context);
        // A new loader is built and configured on every bind, including for recycled rows.
        img1.setDiskCacheEnabled(true);
        img1.setCacheDir(context.getCacheDir().getAbsolutePath());
        // The second argument is passed as true; onLoaded receives the bitmap and its URL.
        img1.load(businessData.get(position).get("b_avatar"), true, new BitmapLoader.BitmapCallback() {
            public void onLoaded(Bitmap imageDrawable, String imageUrl) {

            }
        });

        return arg1;
    }
    /**验证手机号**/
    public boolean isMobileNum(String mobiles) {
        // Compiled on each call; it matches exactly 11 digits that begin with 1 and have 3, 4, 5,
        // 7 or 8 second. For example, 13812345678 matches, 16612345678 fails on its second digit
        // and 1381234567 fails on length.
        Pattern p = Pattern.compile("^1[34578][0-9]{9}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();

    }


    //定义一个内部类保存数据
    public final class Holder{
        CircleImageView img_avatar;
        TextView tv_nickname, tv_level, tv_ctime, tv_use_time;
        RatingBar rating_score;
        TextView tv_address, tv_voiceret;
        TextView tv_over_price,tv_errands_price;
    }
}
