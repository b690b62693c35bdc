/*
 * Shows the app language screen from fragment_app_language. Tapping the back arrow returns to the
 * Settings screen through the host's FragmentCommunication, with no arguments. A private helper
 * sets the checked state of each of the seven language radio buttons from one flag per button.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.talnerio.mobile.R;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.ui.DashboardActivity;

public class AppLangauageFragment extends Fragment implements View.OnClickListener{
    private  Activity activity;
    private FragmentCommunication fragmentCommunication;
    private  ImageView ivBack;
    private  View view;

    private RadioButton rbEnglish,rbHindi,rbMarathi,rbGujarathi,rbTamil,rbTelugu,rbKanada;
    /**
     * Casts the host returned by getActivity() to DashboardActivity and to FragmentCommunication,
     * so any other host fails here with a ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity= (DashboardActivity) getActivity();
        fragmentCommunication= (FragmentCommunication) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_app_language,container,false);
        activity=getActivity();
        initilazation();
        return view;
    }

    private void initilazation() {
        ivBack= (ImageView) view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                Bundle bundle=null;
                // Passes the same false flag to navigateTo that the close action in
                // AddNumberFragment passes.
                fragmentCommunication.navigateTo(FragmentTags.SETTINGS,bundle,false);

                break;
        }
    }

    /**
     * Applies the flags in the order English, Hindi, Marathi, Gujarathi, Tamil, Telugu, Kanada.
     * Passing exactly one true leaves a single language checked.
     */
    private void selectLanguage(boolean english,boolean hindi,boolean marathi,boolean gujarathi,boolean tamil,boolean telugu,boolean kanada){
        rbEnglish.setChecked(english);
        rbHindi.setChecked(hindi);
        rbMarathi.setChecked(marathi);
        rbGujarathi.setChecked(gujarathi);
        rbTamil.setChecked(tamil);
        rbTelugu.setChecked(telugu);
        rbKanada.setChecked(kanada);
    }
}
