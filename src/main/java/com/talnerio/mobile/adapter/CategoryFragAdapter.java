/*
 * Fills a list of category tiles from two resource arrays matched by position: titles from
 * category_frag and icons from category_frag_icon. The title array alone sets the item count. Each
 * tile's click handler reads the adapter position at click time and asks FragmentCommunication to
 * open a fixed destination, so the order of entries in both arrays must match the switch in
 * MyViewHolder. Some destinations also save false through SharedPreferenceDB.saveShoppingScreen.
 */
package com.talnerio.mobile.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;

public class CategoryFragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    String[] titleList;
    TypedArray iconList;
    FragmentCommunication fragmentCommunication;

    /**
     * The context is kept for resources and for the preference writes made on click.
     */
    public CategoryFragAdapter(Context context, FragmentCommunication fragmentCommunication) {
        this.mContext = context;
        this.fragmentCommunication = fragmentCommunication;
        titleList = mContext.getResources().getStringArray(R.array.category_frag);
        // The TypedArray is kept open for binding and released when the adapter is detached; a
        // bind after a reattach obtains it again.
        iconList = mContext.getResources().obtainTypedArray(R.array.category_frag_icon);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // The superclass detach is called only when iconList is non-null. iconList is recycled
        // and cleared here, so a second detach does not recycle it again.
        if (iconList != null) {
            iconList.recycle();
            iconList = null;
            super.onDetachedFromRecyclerView(recyclerView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_frag, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).tvTitle.setText(titleList[position]);
        if (iconList == null)
            iconList = mContext.getResources().obtainTypedArray(R.array.category_frag_icon);
        ((MyViewHolder) holder).ivImage.setImageResource(iconList.getResourceId(position, -1));
    }

    @Override
    public int getItemCount() {
        // A null title array counts as an empty list.
        return titleList != null ? titleList.length : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.title);
            ivImage = (ImageView) itemView.findViewById(R.id.image);
            // The listener is installed once per holder; reading the position inside onClick keeps
            // it correct after the holder is rebound to another row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Positions with no case, including RecyclerView.NO_POSITION (-1) for a holder
                    // no longer bound, do nothing.
                    switch (getAdapterPosition()) {
                        case 0:
                            // The tariff tile passes the same false value through the global flag
                            // and through the isFromRecharge bundle key.
                            GlobalConstant.isTeriffStartedFromRecharge = false;
                            bundle.putBoolean("isFromRecharge", false);
                            fragmentCommunication.navigateTo(FragmentTags.TARIFF_PLAN, bundle, true);
                            // Positions 0, 1 and 3 save false for the shopping screen; positions
                            // 2, 4 and 5 leave the stored value unchanged.
                            new SharedPreferenceDB().saveShoppingScreen(mContext, false);
                            break;
                        case 1:
                            fragmentCommunication.navigateTo(FragmentTags.SHOP_HOME, bundle, true);
                            new SharedPreferenceDB().saveShoppingScreen(mContext, false);
                            break;
                        case 2:
                            fragmentCommunication.navigateTo(FragmentTags.SHOP_COUPON, bundle, true);
                            break;
                        case 3:
                            fragmentCommunication.navigateTo(FragmentTags.MY_ACCOUNT, bundle, true);
                            new SharedPreferenceDB().saveShoppingScreen(mContext, false);
                            break;
                        case 4:
                            fragmentCommunication.navigateTo(FragmentTags.ADD_NUMBER, bundle, true);
                            break;
                        case 5:
                            fragmentCommunication.navigateTo(FragmentTags.CUSTOMER_CARE, bundle, true);
                            break;
                    }

                }
            });
        }
    }

}
