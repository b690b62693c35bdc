/*
 * Shows the data balance screen: setData reads the balance and days left from the fragment
 * arguments into the amount text and a circular progress ring, and updateLanguage replaces the
 * title, balance label, button text and validity label with stored language content when it has
 * them. onCreateView inflates the layout and calls initilation, which binds views and listeners
 * and then runs setData before updateLanguage; setData runs again from onActivityCreated. The
 * recharge button opens the tariff plan screen and the back image opens the account screen, both
 * through the host activity cast to FragmentCommunication. getDaysLeft counts whole days from
 * today to a dd-MM-yyyy date.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.Util.Utils;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.model.LanguageContent;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DataUsageFragment extends Fragment implements View.OnClickListener {
    private Activity mActivity;
    private View view;
    private TextView tvDataBalnce, tvDataValidity, tvDataValidityText, tvDataBalnceText, tvTitle, btnRechargeNow;
    private ImageView ivBack;
    /**
     * Argument strings are kept in fields, so a key missing from the arguments on a later setData
     * call leaves the value from the earlier call in place.
     */
    private String dataUsage, validity, daysLeft;
    private FragmentCommunication fragmentCommunication;
    /**
     * Empty bundle created in initilation and passed unchanged when the recharge button navigates
     * to the tariff plan screen.
     */
    private Bundle bundle;
    private CircularProgressBar dataBalProgress;
    /**
     * Ring stroke width in dp; setData turns it into pixels with the screen density.
     */
    int dp = 30;
    private LanguageContent languageContent = null;
    private LinearLayout layoutParrent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_data_usage, container, false);
        // mActivity must be set before initilation, which casts it to FragmentCommunication and
        // reads resources and files through it.
        mActivity = getActivity();
        initilation();
        return view;

    }

    private void updateLanguage() {
        try {
            // A failed read is only logged, leaving languageContent null so the resource strings
            // below are used.
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(mActivity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each text prefers a non-empty stored value and falls back to the app's string resource;
        // the validity label has no fallback and keeps its layout text when the condition below
        // fails.
        if (languageContent != null) {
            if (languageContent.getDATABALANCE() != null && languageContent.getDATABALANCE().length() > 0) {
                tvTitle.setText(languageContent.getDATABALANCE());
            } else {
                tvTitle.setText(getResources().getString(R.string.data_balance));
            }

            if (languageContent.getRechargeNow() != null && languageContent.getRechargeNow().length() > 0) {
                btnRechargeNow.setText(languageContent.getRechargeNow());
            } else {
                btnRechargeNow.setText(getResources().getString(R.string.recharge_now));
            }
            if (languageContent.getDATABALANCE() != null && languageContent.getDATABALANCE().length() > 0) {
                tvDataBalnceText.setText(languageContent.getDATABALANCE());
            } else {
                tvDataBalnceText.setText(getResources().getString(R.string.data_balance));
            }

            // The validity label changes only when DAYS is non-empty and its second line,
            // getValidity, is present.
            if(languageContent.getDAYS() != null && languageContent.getDAYS().length() > 0 && languageContent.getValidity() != null){
                tvDataValidityText.setText(languageContent.getDAYS()+"\n"+languageContent.getValidity());
            }


        } else {
            tvTitle.setText(getResources().getString(R.string.data_balance));
            btnRechargeNow.setText(getResources().getString(R.string.recharge_now));
            tvDataBalnceText.setText(getResources().getString(R.string.data_balance));
        }
    }


    private void initilation() {
        bundle = new Bundle();
        // Throws ClassCastException if the host activity does not implement FragmentCommunication.
        fragmentCommunication = (FragmentCommunication) mActivity;
        tvDataBalnce = (TextView) view.findViewById(R.id.tv_data_amount);
        tvDataValidity = (TextView) view.findViewById(R.id.tv_data_validity);
        tvDataValidityText = (TextView) view.findViewById(R.id.tv_data_validity_text);
        tvDataBalnceText = (TextView) view.findViewById(R.id.tv_data_balance);
        btnRechargeNow = (TextView) view.findViewById(R.id.recharge_now);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        dataBalProgress = (CircularProgressBar) view.findViewById(R.id.dataBal_progressDU);
        layoutParrent = (LinearLayout) view.findViewById(R.id.llayout_parrent);
        // Runs on the parent layout before any text is set below.
        Utils.defaultInstance().overrideFonts(mActivity, layoutParrent);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        btnRechargeNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the shared empty bundle with true, where the back navigation passes null
                // with false.
                fragmentCommunication.navigateTo(FragmentTags.TARIFF_PLAN, bundle, true);


            }
        });
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.data_balance));
        ImageView ivHeader = (ImageView) view.findViewById(R.id.iv_header);
        ivHeader.setBackgroundResource(R.drawable.ic_male);

        // All views must be bound above before setData and updateLanguage write to them.
        setData();
        updateLanguage();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs setData a second time after the activity is created; it rereads the arguments and
        // applies the text and ring settings again.
        setData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                fragmentCommunication.navigateTo(FragmentTags.MY_ACCOUNT, null, false);
                break;
        }
    }

    private void setData() {

        try {
            Bundle bundle = getArguments();
            // Without arguments nothing is read and the fields keep their previous values;
            // daysLeft defaults to "0" only inside this branch.
            if (bundle != null) {
                if (bundle.getString("data_usage") != null)
                    dataUsage = bundle.getString("data_usage");
                if (bundle.getString("data_valitity") != null)
                    validity = bundle.getString("data_valitity");
                if (bundle.getString("data_days_left") != null)
                    daysLeft = bundle.getString("data_days_left");
                if (daysLeft == null)
                    daysLeft = "0";

            }
            if (dataUsage == null || dataUsage.length() == 0) {
                dataUsage = "0";
            }
            // Drops a zero fraction at the end only, so "512.0" shows as "512 MB" and "10.05"
            // stays "10.05".
            String dataValue = dataUsage.replaceAll("\\.0+$", "");
            tvDataBalnce.setText(dataValue + " MB");
            tvDataValidity.setText(String.valueOf(daysLeft));

            // Convert the ring width from dp to pixels
            float scale =  mActivity.getResources().getDisplayMetrics().density;
            // Adding 0.5 before the cast rounds to the nearest pixel: 30 dp at density 2.0 gives
            // 60.5, stored as 60; at density 1.5 it gives 45.5, stored as 45.
            int pixelsDp = (int) (dp * scale + 0.5f);

            // For "0" the ring keeps its layout settings. Otherwise progress is three times the
            // day count, so "10" gives 30; a non-numeric value makes parseInt throw and the catch
            // below skips the remaining styling lines.
            if(!daysLeft.equalsIgnoreCase( "0")){
            dataBalProgress.setProgress(Integer.parseInt(daysLeft)*3);
            dataBalProgress.setBackgroundColor(Color.parseColor("#BCBDBF"));
                dataBalProgress.setColor(Color.parseColor("#23356d"));
            dataBalProgress.setBackgroundProgressBarWidth(pixelsDp);
            dataBalProgress.setProgressBarWidth(pixelsDp);}


        } catch (Exception e) {
            // Any exception is only logged, so texts set before it stay on screen.
            e.printStackTrace();
        }
    }

    public long getDaysLeft(String date) {
        // Stays 0 when either date fails to parse, so unparseable input reads the same as a date
        // equal to today.
        long l = 0;
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        // Formatting today and parsing it back drops the time of day, so both dates fall at
        // midnight and the difference is whole days: a date two days ahead gives 172800000 ms,
        // which rounds to 2, and a past date gives a negative count.
        String deviceDate = df.format(c.getTime());
        try {
            Date currentDate = df.parse(deviceDate);
            Date validDate = df.parse(date);

            l = validDate.getTime() - currentDate.getTime();
            // 86400000 ms is one day. Rounding keeps a DST change, which leaves the difference an
            // hour short or long, from counting one day low.
            l = Math.round(l / 86400000d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return l;
    }
}
