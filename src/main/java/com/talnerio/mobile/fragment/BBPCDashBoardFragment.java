/*
 * Shows the profit club menu: account, shopping history and two promotion screens, plus a back
 * arrow. Each tap is routed through the host's FragmentCommunication. onCreateView inflates the
 * layout and calls initilation, which binds the views, sets a fixed title and header logo, and
 * registers this fragment as the click listener for all five tappable views. It then calls
 * updateLanguage, which relabels the title and menu entries from cached LanguageContent, falling
 * back to string resources or the fixed title literal. onAttach casts the host to
 * DashboardActivity and FragmentCommunication, so any other host throws ClassCastException.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.ui.DashboardActivity;

public class BBPCDashBoardFragment extends Fragment implements View.OnClickListener {
    /**
     * Serves as the Context for the FileDB read. It is set in onAttach and reset from
     * getActivity() in onCreateView.
     */
    private Activity mActivity;
    View view;
    private LinearLayout mLLMyAccount, mLlShoppingHistory, mLlBigBazaarPromotion, mLlBBPCProfitClubPromotion;
    private TextView tvMyAccouny, tvShoppingHistory, tvbbpcProfitClubPromotion, tvBigbazaarPromotion, tvTitle;
    FragmentCommunication fragmentCommunication;
    private Bundle mBundle;

    /**
     * Starts null, so a failed read on the first call sends updateLanguage to its fallback branch.
     */
    private LanguageContent languageContent = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (DashboardActivity) context;
        fragmentCommunication = (FragmentCommunication) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bbpc_dashboard, container, false);
        mActivity = getActivity();
        initilation();
        return view;
    }

    /**
     * Every lookup uses the view field, so this must run after inflation in onCreateView.
     */
    private void initilation() {
        mLLMyAccount = (LinearLayout) view.findViewById(R.id.ll_my_account);
        mLlShoppingHistory = (LinearLayout) view.findViewById(R.id.ll_shopping_history);
        mLlBigBazaarPromotion = (LinearLayout) view.findViewById(R.id.ll_bigbazaar_promotion);
        mLlBBPCProfitClubPromotion = (LinearLayout) view.findViewById(R.id.ll_bbpc_profit_club_promotion);
        tvMyAccouny = (TextView) view.findViewById(R.id.tv_bbpc_my_account);
        tvShoppingHistory = (TextView) view.findViewById(R.id.tv_bbpc_shopping_history);
        tvbbpcProfitClubPromotion = (TextView) view.findViewById(R.id.tv_bbpc_profit_club_promotion);
        tvBigbazaarPromotion = (TextView) view.findViewById(R.id.tv_big_bazzar_promotions);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // updateLanguage overwrites this in every branch, using the same literal when no cached
        // title exists.
        tvTitle.setText("BBProfit Club");

        ImageView mIvHeader = (ImageView) view.findViewById(R.id.iv_header);
        mIvHeader.setBackgroundResource(R.drawable.ic_bbc_profit_club_logo);
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        mLLMyAccount.setOnClickListener(this);
        mLlBBPCProfitClubPromotion.setOnClickListener(this);
        mLlShoppingHistory.setOnClickListener(this);
        mLlBigBazaarPromotion.setOnClickListener(this);

        // Runs last, after all text views are bound, since it writes to them.
        updateLanguage();
    }

    @Override
    public void onClick(View v) {
        // Back goes to the category screen with a null bundle and false as the third argument. The
        // four menu rows pass mBundle and true.
        switch (v.getId()) {

            case R.id.iv_back:
                fragmentCommunication.navigateTo(FragmentTags.CATEGORY, null, false);
                break;
            case R.id.ll_my_account:
                fragmentCommunication.navigateTo(FragmentTags.BBPC_ACCOUNT, mBundle, true);
                break;

            case R.id.ll_bbpc_profit_club_promotion:
                fragmentCommunication.navigateTo(FragmentTags.BBPC_PROMOTION, mBundle, true);
                break;

            case R.id.ll_bigbazaar_promotion:
                fragmentCommunication.navigateTo(FragmentTags.BB_PROMOTION, mBundle, true);
                break;

            case R.id.ll_shopping_history:
                fragmentCommunication.navigateTo(FragmentTags.BBPC_HISTORY, mBundle, true);
                break;
        }
    }

    /**
     * A cached string is used only when it is non-null and non-empty. For example, a null
     * getShoppingHistory() gives R.string.shopping_history.
     */
    private void updateLanguage() {
        try {
            // If the read throws, the exception is logged and the field keeps its previous value
            // (null on the first call).
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(mActivity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (languageContent != null) {

            // The title falls back to a fixed literal, not a string resource, unlike the four menu
            // labels.
            if (languageContent.getBBPROFITCLUB() != null && languageContent.getBBPROFITCLUB().length() > 0) {
                tvTitle.setText(languageContent.getBBPROFITCLUB());
            } else {
                tvTitle.setText("BBProfit Club");
            }
            if (languageContent.getMyAccount() != null && languageContent.getMyAccount().length() > 0) {
                tvMyAccouny.setText(languageContent.getMyAccount());
            } else {
                tvMyAccouny.setText(getResources().getString(R.string.my_account));
            }
            if (languageContent.getShoppingHistory() != null && languageContent.getShoppingHistory().length() > 0) {
                tvShoppingHistory.setText(languageContent.getShoppingHistory());
            } else {
                tvShoppingHistory.setText(getResources().getString(R.string.shopping_history));
            }
            if (languageContent.getBBProfitClubPromotion() != null && languageContent.getBBProfitClubPromotion().length() > 0) {
                tvbbpcProfitClubPromotion.setText(languageContent.getBBProfitClubPromotion());
            } else {
                tvbbpcProfitClubPromotion.setText(getResources().getString(R.string.bbpc_profit_club_promotions));
            }
            if (languageContent.getBigBazarPromotion() != null && languageContent.getBigBazarPromotion().length() > 0) {
                tvBigbazaarPromotion.setText(languageContent.getBigBazarPromotion());
            } else {
                tvBigbazaarPromotion.setText(getResources().getString(R.string.big_bazzar_promotions));
            }
        } else {
            // With no cached content, all five texts get their defaults.
            tvTitle.setText("BBProfit Club");
            tvMyAccouny.setText(getResources().getString(R.string.my_account));
            tvbbpcProfitClubPromotion.setText(getResources().getString(R.string.bbpc_profit_club_promotions));
            tvShoppingHistory.setText(getResources().getString(R.string.shopping_history));
            tvBigbazaarPromotion.setText(getResources().getString(R.string.big_bazzar_promotions));
        }
    }
}
