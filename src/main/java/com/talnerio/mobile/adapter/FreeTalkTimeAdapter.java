/*
 * Shows a free talk time slab table from parallel resource arrays indexed by position.
 * free_talk_time_value decides whether a row is a header, and free_talk_time_shop_value gives the
 * header title or the row's shopping value. Header rows take their column labels from a
 * LanguageContent object read from FileDB in the constructor, with string resources as the
 * fallback. The item count comes from the shop value array, so the value array must be at least as
 * long or getItemViewType throws ArrayIndexOutOfBoundsException.
 */
package com.talnerio.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.model.LanguageContent;

public class FreeTalkTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    int[] bgList;
    String[] freeTalkSlabValue, freeTalkSlabShopValue;
    private LanguageContent languageContent = null;

    public FreeTalkTimeAdapter(Context context) {
        this.mContext = context;
        bgList = mContext.getResources().getIntArray(R.array.free_talk_time_bg);
        freeTalkSlabShopValue = mContext.getResources().getStringArray(R.array.free_talk_time_shop_value);
        freeTalkSlabValue = mContext.getResources().getStringArray(R.array.free_talk_time_value);
        // A failed read is printed and leaves languageContent null, which sends every header to
        // the resource labels.
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(context, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Rows whose value is "SlabTitle" are headers (type 1), the rest are slab rows (type 2)
    @Override
    public int getItemViewType(int position) {
        return freeTalkSlabValue[position].equals("SlabTitle") ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // getItemViewType yields only 1 or 2, so one of these cases always matches.
        switch (viewType) {
            case 1:
                vh = new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.free_talktime_slab_header, parent, false));
                break;
            case 2:
                vh = new BodyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.free_talktime_slab, parent, false));
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's own type, so each cast matches the holder class
        // onCreateViewHolder built for it.
        if (holder.getItemViewType() == 1) {
            ((TitleViewHolder) holder).tvTitle.setText(freeTalkSlabShopValue[position]);
            if (languageContent != null) {
                // Each label is checked on its own: a non-null, non-empty translation wins,
                // otherwise the resource string is used.
                if ((languageContent.getSHOPPINGVALUE() != null) && (languageContent.getSHOPPINGVALUE().length() > 0)) {
                    ((TitleViewHolder) holder).tvShoppingValue.setText(languageContent.getSHOPPINGVALUE());
                } else {
                    ((TitleViewHolder) holder).tvShoppingValue.setText(mContext.getResources().getString(R.string.shopping_value));
                }
                if ((languageContent.getFreetalktime() != null) && (languageContent.getFreetalktime().length() > 0)) {
                    ((TitleViewHolder) holder).tvFreeTalktime.setText(languageContent.getFreetalktime());
                } else {
                    ((TitleViewHolder) holder).tvFreeTalktime.setText(mContext.getResources().getString(R.string.free_talktime));
                }
            } else {
                ((TitleViewHolder) holder).tvShoppingValue.setText(mContext.getResources().getString(R.string.shopping_value));
                ((TitleViewHolder) holder).tvFreeTalktime.setText(mContext.getResources().getString(R.string.free_talktime));
            }
        } else {
            ((BodyViewHolder) holder).tvShopValue.setText(freeTalkSlabShopValue[position]);
            ((BodyViewHolder) holder).tvTalkValue.setText(freeTalkSlabValue[position]);
            ((BodyViewHolder) holder).slabLayout.setBackgroundResource(R.drawable.free_talk_slab_five);
        }
    }

    @Override
    public int getItemCount() {
        // A null array counts as an empty list.
        return freeTalkSlabShopValue != null ? freeTalkSlabShopValue.length : 0;
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {
        TextView tvShopValue, tvTalkValue;
        View slabLayout;

        public BodyViewHolder(View itemView) {
            super(itemView);
            tvShopValue = (TextView) itemView.findViewById(R.id.tv_shop_value);
            tvTalkValue = (TextView) itemView.findViewById(R.id.tv_talk_value);
            slabLayout = itemView.findViewById(R.id.slabLay);
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvShoppingValue, tvFreeTalktime;

        public TitleViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_free_talk_time_title);
            tvShoppingValue = (TextView) itemView.findViewById(R.id.tv_shopping_value);
            tvFreeTalktime = (TextView) itemView.findViewById(R.id.tv_free_talk_time);
        }
    }


}
