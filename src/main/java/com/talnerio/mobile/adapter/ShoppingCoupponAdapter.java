/*
 * Fills ListView rows for shopping coupons from a list of CoupponPromoDetails. Labels are
 * localized from a LanguageContent object that the constructor reads from file storage. Each
 * getView reuses a row holder and writes the localized labels, falling back to built-in text when
 * the language content or a single label is missing or empty. It then writes the row text, picks a
 * store logo from the promo format code and loads the coupon image with Picasso. A select click
 * passes the promo code to the select callback, and a terms click passes it to the sub-category
 * callback.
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

import com.android.volley.toolbox.ImageLoader;
import com.talnerio.mobile.R;
import com.talnerio.mobile.Util.Utils;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.InterfaceCopponSelectOption;
import com.talnerio.mobile.interfaces.InterfaceSubCategoryId;
import com.talnerio.mobile.model.CoupponPromoDetails;
import com.talnerio.mobile.model.LanguageContent;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ShoppingCoupponAdapter extends ArrayAdapter<CoupponPromoDetails> {

    /**
     * This is the same list handed to the superclass, so rows are read by position from the
     * caller's data.
     */
    ArrayList<CoupponPromoDetails> objects;
    Activity activity;
    LayoutInflater inflater;
    InterfaceSubCategoryId interfaceSubCategoryId;
    LanguageContent languageContent = null;
    InterfaceCopponSelectOption interfaceCopponSelectOption;
    private ImageLoader imageLoader;

    public ShoppingCoupponAdapter(Context context, int resourceId, ArrayList<CoupponPromoDetails> objects, InterfaceSubCategoryId interfaceSubCategoryId, InterfaceCopponSelectOption interfaceCopponSelectOption) {
        super(context, resourceId, objects);
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
        this.objects = objects;
        this.interfaceSubCategoryId = interfaceSubCategoryId;
        this.interfaceCopponSelectOption = interfaceCopponSelectOption;

        // If the read fails, the exception is printed and languageContent stays null. getView then
        // uses the default labels.
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;


        // A new row is inflated only when there is no recycled view. The holder is kept in the
        // view's tag so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_shopping_couppon, null);

            holder.btnSelect = (TextView) convertView.findViewById(R.id.btn_select_coupon);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvCategory = (TextView) convertView.findViewById(R.id.tv_category);
            holder.tvValidity = (TextView) convertView.findViewById(R.id.tv_validity);
            holder.tvTermCondition = (TextView) convertView.findViewById(R.id.tv_tc);
            holder.ivCouponImage = (ImageView) convertView.findViewById(R.id.iv_coupon);
            holder.ivCoupponLogo = (ImageView) convertView.findViewById(R.id.iv_couppon_logo);
            holder.tvDescription2 = (TextView) convertView.findViewById(R.id.tv_description2);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        if (languageContent != null) {

            // Each label falls back on its own. A null or empty "select" text gives "Select" even
            // when the other labels are localized.
            if (languageContent.getSelect() != null && languageContent.getSelect().length() > 0) {
                holder.btnSelect.setText(languageContent.getSelect());
            } else {
                holder.btnSelect.setText("Select");
            }
            if (languageContent.getTermsCondition() != null && languageContent.getTermsCondition().length() > 0) {
                // Wraps the text in a u tag so Html.fromHtml shows the terms link underlined.
                holder.tvTermCondition.setText(Html.fromHtml("<u>" + languageContent.getTermsCondition() + "</u>"));
            } else {
                holder.tvTermCondition.setText(activity.getResources().getString(R.string.terms_and_conditions));
            }
            if (languageContent.getValidity() != null && languageContent.getValidity().length() > 0) {
                // For example, a validity label "Valid till" produces "Valid till: " followed by
                // the promo end date formatted by Utils.getDate.
                holder.tvValidity.setText(languageContent.getValidity() + ": " + Utils.getDate(objects.get(position).getPromoEndDate()));
            } else {
                // The fallback text puts a space before the colon, unlike the localized form
                // above.
                holder.tvValidity.setText("Validity :" + Utils.getDate(objects.get(position).getPromoEndDate()));
            }


        } else {
            holder.tvTermCondition.setText(activity.getResources().getString(R.string.terms_and_conditions));
            holder.btnSelect.setText("Select");
            holder.tvValidity.setText("Validity :" + Utils.getDate(objects.get(position).getPromoEndDate()));
        }




        holder.tvTitle.setText(objects.get(position).getPromoHeader1());
        holder.tvCategory.setText(objects.get(position).getPromoFormat());
        // The promo code goes into the button's tag on every bind, so a recycled row's button
        // always carries the current row's code.
        holder.btnSelect.setTag(objects.get(position).getPromoCode());

        // A null header2 clears the text a recycled row had.
        if (objects.get(position).getPromoHeader2() != null) {
            holder.tvDescription2.setText(objects.get(position).getPromoHeader2());
        } else {
            holder.tvDescription2.setText("");
        }

        // The format code is compared ignoring case. CT, BB and BF each map to a store image, and
        // any other value or null sets a transparent background, which clears the logo left by a
        // recycled row.
        if (objects.get(position).getPromoFormat() != null && objects.get(position).getPromoFormat().equalsIgnoreCase("CT")) {
            holder.ivCoupponLogo.setBackgroundResource(R.drawable.img_central_mall);
        } else if (objects.get(position).getPromoFormat() != null && objects.get(position).getPromoFormat().equalsIgnoreCase("BB")) {
            holder.ivCoupponLogo.setBackgroundResource(R.drawable.img_big_bazar);
        } else if (objects.get(position).getPromoFormat() != null && objects.get(position).getPromoFormat().equalsIgnoreCase("BF")) {
            holder.ivCoupponLogo.setBackgroundResource(R.drawable.img_brand_factory);
        } else {
            holder.ivCoupponLogo.setBackgroundResource(android.R.color.transparent);
        }


        // The placeholder shows while the image loads and stays if the load fails.
        Picasso.with(activity).load(objects.get(position).getPromoImage()).placeholder(R.drawable.bg_place_holder).error(R.drawable.bg_place_holder).into(holder.ivCouponImage);


        // The listener reads the code from the clicked view's tag, not from the position.
        holder.btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String promoCode = (String) v.getTag();
                interfaceCopponSelectOption.coupponSelectOprtion(promoCode);
            }
        });

        // This listener is replaced on every bind, so the captured position always belongs to the
        // row currently shown.
        holder.tvTermCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interfaceSubCategoryId.getSubCategoryID(objects.get(position).getPromoCode());
            }
        });


        return convertView;
    }

    private class ViewHolder {
        TextView tvTitle, tvCategory, tvValidity, tvTermCondition, tvDescription2;
        ImageView ivCouponImage;
        TextView btnSelect;
        ImageView ivCoupponLogo;
    }
}
