/*
 * RecyclerView adapter for recent recharges. Each row shows the recharged number and the amount
 * with a rupee sign in front. A tap on a row goes to the AdapterView.OnItemClickListener given to
 * the constructor, which receives the row's adapter position so the caller can look the item up
 * with getItem.
 */
package com.talnerio.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.model.RechargeHistory;

import java.util.ArrayList;

public class RecentRechargeAdapter extends RecyclerView.Adapter<RecentRechargeAdapter.MyViewHolder> {
    private ArrayList<RechargeHistory> rechargeList;
    private AdapterView.OnItemClickListener onItemClickListener;

    public RecentRechargeAdapter(ArrayList<RechargeHistory> rechargeList,
                                 AdapterView.OnItemClickListener onItemClickListener) {
        this.rechargeList = rechargeList;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Reads straight from the backing list, so the position must lie within 0 to getItemCount() -
     * 1.
     */
    public RechargeHistory getItem(int position) {
        return rechargeList.get(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvMobile;
        public TextView tvAmount;

        public MyViewHolder(View view) {
            super(view);
            tvMobile = (TextView) view.findViewById(R.id.tv_mobile);
            tvAmount = (TextView) view.findViewById(R.id.tv_amount);

            // The listener is attached once per holder, not per bind, so the position is read at
            // click time through getAdapterPosition, which follows later inserts and moves. That
            // value is RecyclerView.NO_POSITION (-1) if the row no longer has an adapter position.
            // The parent argument is null, and the id argument is the row view's id rather than an
            // item id.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(null, view,
                            MyViewHolder.this.getAdapterPosition(), view.getId());
                }
            });
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // lets the layout's own params apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recent_recharge, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RechargeHistory recharge = rechargeList.get(position);
        holder.tvMobile.setText(recharge.getRechargedNo());
        // For example, an amount of 199 shows as "₹ 199".
        holder.tvAmount.setText("₹ " + recharge.getTxnAmt());
    }

    @Override
    public int getItemCount() {
        return rechargeList.size();
    }
}
