/*
 * Shows the shop menu as tiles. Each tile's title, icon and background flag come from three
 * resource arrays that line up by adapter position. The constructor loads all three arrays, and
 * onBindViewHolder reads them at the bound position. The holder's click listener stores a
 * shopping-screen flag and then opens a screen chosen by position. The icon TypedArray is recycled
 * on detach and obtained again on the next bind. The item count follows the titles array, so the
 * icon and background arrays need at least as many entries.
 */
package com.talnerio.mobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.fragment.FreeTalkTimeSlabFragment;
import com.talnerio.mobile.ui.DashboardActivity;
import com.talnerio.mobile.fragment.ShoppingHistoryFragment;
import com.talnerio.mobile.fragment.WatsNewFragment;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.ui.OTPVerifyActivity;

public class ShopFragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds one flag per position: 1 selects the blue circle background, and any other value
     * selects yellow.
     */
    int[] bgList;
    String[] titleList;
    /**
     * Set to null after it is recycled. Null is the signal for onBindViewHolder to obtain the
     * array again.
     */
    TypedArray iconList;
    private Context mContext;
    /**
     * Used only by the tile at position 3, which navigates inside the host instead of starting an
     * activity.
     */
    FragmentCommunication fragmentCommunication;

    public ShopFragAdapter(Context context, FragmentCommunication fragmentCommunication) {
        this.mContext = context;
        this.fragmentCommunication = fragmentCommunication;
        bgList = mContext.getResources().getIntArray(R.array.shop_frag_bg);
        titleList = mContext.getResources().getStringArray(R.array.shop_frag);
        // The TypedArray must be recycled once it is no longer needed; onDetachedFromRecyclerView
        // does this, and a bind after a reattach obtains it again.
        iconList = mContext.getResources().obtainTypedArray(R.array.shop_frag_icon);
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // After the first recycle the field is null, so a second detach does not recycle the same
        // TypedArray again. A TypedArray throws if it is recycled twice.
        if (iconList != null) {
            iconList.recycle();
            iconList = null;
            super.onDetachedFromRecyclerView(recyclerView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent lets the item XML's layout params apply. Passing false for attach
        // leaves adding the view to the RecyclerView.
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_frag, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((MyViewHolder) holder).tvTitle.setText(titleList[position]);
        // Happens after onDetachedFromRecyclerView has recycled and cleared the icon array.
        if (iconList == null)
            iconList = mContext.getResources().obtainTypedArray(R.array.shop_frag_icon);
        ((MyViewHolder) holder).ivImage.setImageResource(iconList.getResourceId(position, -1));
        // For example, if bgList[2] is 1, the third tile gets circle_blue_big; if it is 0, the
        // tile gets circle_yellow_big.
        if (bgList[position] == 1) {
            ((MyViewHolder) holder).ivImage.setBackground(ContextCompat.getDrawable(mContext, R.drawable.circle_blue_big));
        } else {
            ((MyViewHolder) holder).ivImage.setBackground(ContextCompat.getDrawable(mContext, R.drawable.circle_yellow_big));
        }
    }

    @Override
    public int getItemCount() {
        // A null titles array yields zero items instead of throwing.
        return titleList != null ? titleList.length : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.title);
            ivImage = (ImageView) itemView.findViewById(R.id.image);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // getAdapterPosition is read at click time, so it reflects the current
                    // position. A value with no matching case, such as -1 or anything above 4,
                    // does nothing.
                    switch (getAdapterPosition()) {
                        case 0:
                            // Every tile writes the shopping-screen flag before navigating. Only
                            // the coupon tile at position 1 writes true.
                            new SharedPreferenceDB().saveShoppingScreen(mContext, false);
                            mContext.startActivity(new Intent(mContext, FreeTalkTimeSlabFragment.class));
                            break;
                        case 1:
                            new SharedPreferenceDB().saveShoppingScreen(mContext, true);
                            // Opens the dashboard with the extra key fragment_tag set to
                            // SHOP_COUPON.
                            mContext.startActivity(new Intent(mContext, DashboardActivity.class).putExtra("fragment_tag", FragmentTags.SHOP_COUPON));
                            break;
                        case 2:
                            new SharedPreferenceDB().saveShoppingScreen(mContext, false);
                            // History opens only when a login is stored. Otherwise the OTP
                            // verification screen opens with isFromOtherthnSpashScreen set to
                            // true.
                            if (new SharedPreferenceDB().getlogin(mContext)) {
                                mContext.startActivity(new Intent(mContext, ShoppingHistoryFragment.class));
                            } else {
                                mContext.startActivity(new Intent(mContext, OTPVerifyActivity.class).putExtra("isFromOtherthnSpashScreen", true));
                            }

                            break;
                        case 3:
                            new SharedPreferenceDB().saveShoppingScreen(mContext, false);
                            // Passes an empty bundle with true as the third argument to the host's
                            // navigateTo.
                            fragmentCommunication.navigateTo(FragmentTags.ADD_NUMBER, bundle, true);
                            break;
                        case 4:
                            new SharedPreferenceDB().saveShoppingScreen(mContext, false);
                            // Starts the screen with isWatsNew set to false.
                            mContext.startActivity(new Intent(mContext, WatsNewFragment.class).putExtra("isWatsNew", false));
                            break;
                    }

                }
            });

        }
    }

}
