/*
 * Shows used coupons as item_my_coupon rows. Each row shows a title built from two promo headers,
 * the promo format as category, the coupon code, the end date, a logo picked by promo format and a
 * promo image loaded by Picasso. Label texts come from LanguageContent read once in the
 * constructor. When that content is null or a label is empty, fixed English text or a string
 * resource is used instead. Tapping a row's terms text passes that coupon's promo code to the
 * InterfaceSubCategoryId callback given to the constructor.
 */
package com.talnerio.mobile.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.InterfaceSubCategoryId;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.UsedCoupponDetailsData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyCoupponAdapter extends ArrayAdapter<UsedCoupponDetailsData> {

    Activity activity;
    ArrayList<UsedCoupponDetailsData> objects;
    LayoutInflater inflater;
    LanguageContent languageContent = null;
    InterfaceSubCategoryId interfaceSubCategoryId;

    public MyCoupponAdapter(Context context, int textViewResourceId, ArrayList<UsedCoupponDetailsData> objects, InterfaceSubCategoryId interfaceSubCategoryId) {
        super(context, textViewResourceId, objects);
        this.activity = (Activity) context;
        this.objects = objects;
        this.interfaceSubCategoryId = interfaceSubCategoryId;
        // A failed read or cast is caught and printed, which leaves languageContent null, so
        // getView takes its fallback branch with fixed English labels for every row.
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity,
                    GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and its seven views are cached in a holder set as the tag. A
        // reused view returns that holder from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.item_my_coupon, null);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvCategory = (TextView) convertView.findViewById(R.id.tv_category);
            holder.tvValidity = (TextView) convertView.findViewById(R.id.tv_validity);
            holder.tvTermCondition = (TextView) convertView.findViewById(R.id.tv_tc);
            holder.ivCouponImage = (ImageView) convertView.findViewById(R.id.iv_coupon);
            holder.tvCoupponId = (TextView) convertView.findViewById(R.id.tv_couppon_id);
            holder.ivCoupponLogo = (ImageView) convertView.findViewById(R.id.iv_couppon_logo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The headers are joined with a blank line between them. String concatenation prints a
        // null header as "null".
        holder.tvTitle.setText(objects.get(position).getPromoHeader1() + "\n\n" + objects.get(position).getPromoHeader2());
        holder.tvCategory.setText(objects.get(position).getPromoFormat());
        holder.tvCoupponId.setText("");

        // With language content present, each label uses its localized text when that text is
        // non-empty. The terms text is wrapped in <u> and parsed with Html.fromHtml, so it shows
        // underlined, while the fallback resource string is plain.
        if (languageContent != null) {
            if (languageContent.getTermsCondition() != null && languageContent.getTermsCondition().length() > 0) {
                holder.tvTermCondition.setText(Html.fromHtml("<u>" + languageContent.getTermsCondition() + "</u>"));
            } else {
                holder.tvTermCondition.setText(activity.getResources().getString(R.string.terms_and_conditions));
            }

            // Example: a label "Code" and a coupon code "AB12" give "Code: AB12". With an empty
            // label the prefix is the fixed "Coupon code: ".
            if (languageContent.getCouponCode() != null && languageContent.getCouponCode().length() > 0) {
                // The coupon code line stays empty (cleared above) when the code is null.
                if (objects.get(position).getCouponCode() != null) {
                    holder.tvCoupponId.setText(languageContent.getCouponCode() + ": " + objects.get(position).getCouponCode());
                }

            } else {
                if (objects.get(position).getCouponCode() != null) {
                    holder.tvCoupponId.setText("Coupon code: " + objects.get(position).getCouponCode());
                }
            }
            // The label and end date are joined by one space. A null end date prints as "null"
            // here and in the fallback branch.
            if (languageContent.getOffervalidtill() != null && languageContent.getOffervalidtill().length() > 0) {
                holder.tvValidity.setText(languageContent.getOffervalidtill() + " " + objects.get(position).getCouponEndDate());
            } else {
                holder.tvValidity.setText("offer valid till " + objects.get(position).getCouponEndDate());
            }

        } else {
            if (objects.get(position).getCouponCode() != null) {
                holder.tvCoupponId.setText(("Coupon code: ") + objects.get(position).getCouponCode());
            }
            holder.tvValidity.setText("offer valid till " + objects.get(position).getCouponEndDate());
        }


        // The promo format is compared case-insensitively against three codes, so "ct" also
        // matches "CT". A null or any other value sets a transparent background, so a recycled row
        // does not keep an earlier logo.
        if (objects.get(position).getPromoFormat() != null && objects.get(position).getPromoFormat().equalsIgnoreCase("CT")) {
            holder.ivCoupponLogo.setBackgroundResource(R.drawable.img_central_mall);
        } else if (objects.get(position).getPromoFormat() != null && objects.get(position).getPromoFormat().equalsIgnoreCase("BB")) {
            holder.ivCoupponLogo.setBackgroundResource(R.drawable.img_big_bazar);
        } else if (objects.get(position).getPromoFormat() != null && objects.get(position).getPromoFormat().equalsIgnoreCase("BF")) {
            holder.ivCoupponLogo.setBackgroundResource(R.drawable.img_brand_factory);
        } else {
            holder.ivCoupponLogo.setBackgroundResource(android.R.color.transparent);
        }
        // The placeholder drawable shows while the image loads and stays in place if the load
        // fails.
        Picasso.with(activity).load(objects.get(position).getPromoImage()).placeholder(R.drawable.bg_place_holder).error(R.drawable.bg_place_holder).into(holder.ivCouponImage);


        // A new listener is set on every bind and replaces the one left from the row's earlier
        // position. Because it captures the final position, a tap reports the promo code of the
        // coupon the row currently shows.
        holder.tvTermCondition.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                interfaceSubCategoryId.getSubCategoryID(objects.get(position).getPromoCode());
            }
        });
        return convertView;
    }

    /**
     * Caches the row's views so rebinding skips findViewById.
     */
    private class ViewHolder {
        TextView tvTitle;
        TextView tvCategory;
        TextView tvValidity;
        TextView tvTermCondition;
        ImageView ivCouponImage;
        TextView tvCoupponId;
        ImageView ivCoupponLogo;

    }

}
