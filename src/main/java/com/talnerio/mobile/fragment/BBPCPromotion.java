/*
 * Shows the profit club promotion screen: a header logo, a title taken from the cached language
 * file with a string-resource fallback, and a back icon that returns to the BBPC home screen with
 * a null bundle.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.ui.DashboardActivity;

public class BBPCPromotion extends Fragment implements View.OnClickListener {
    View view;
    FragmentCommunication fragmentCommunication;
    private Activity mActivity;
    private TextView tvTitle;
    private LanguageContent languageContent = null;

    /**
     * The host must be a DashboardActivity implementing FragmentCommunication, or a cast here
     * throws ClassCastException; onCreateView later replaces mActivity with getActivity().
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (DashboardActivity) context;
        fragmentCommunication = (FragmentCommunication) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bbpc_promotion, container, false);
        mActivity = getActivity();
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView ivHeader = (ImageView) view.findViewById(R.id.iv_header);
        ivHeader.setBackgroundResource(R.drawable.ic_bbc_profit_club_logo);
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);

        ivBack.setOnClickListener(this);
        // tvTitle must be assigned above before this call, since updateLanguage writes to it.
        updateLanguage();
        return view;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.iv_back:

                // A null bundle is passed here, where the login screen passes an empty Bundle.
                fragmentCommunication.navigateTo(FragmentTags.BBPC_HOME, null, false);
                break;

        }
    }

    /**
     * Uses the translated promotion title only when it is non-null and non-empty. A failed file
     * read is logged and leaves languageContent null, which also selects the resource string.
     */
    private void updateLanguage() {
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(mActivity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (languageContent != null) {
            if (languageContent.getBBProfitClubPromotion() != null && languageContent.getBBProfitClubPromotion().length() > 0) {
                tvTitle.setText(languageContent.getBBProfitClubPromotion());
            } else {
                tvTitle.setText(getResources().getString(R.string.bbpc_profit_club_promotions));
            }
        } else {
            tvTitle.setText(getResources().getString(R.string.bbpc_profit_club_promotions));
        }
    }
}
