/*
 * Shows the free talk time slabs in a RecyclerView under a title taken from cached language
 * content. onAttach stores the navigation host, onCreateView binds the views and sets the title,
 * and onActivityCreated attaches the list adapter. The back button returns to the shop home screen
 * through FragmentCommunication.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.adapter.FreeTalkTimeAdapter;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.ui.DashboardActivity;

public class FreeTalkTimeSlabFragment extends Fragment implements View.OnClickListener {


    private Activity activity;
    private FragmentCommunication fragmentCommunication;
    View view;
    private ImageView ivBack;
    private RecyclerView rView;

    private LanguageContent languageContent = null;
    private TextView tvTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_freetalktime_slab, container, false);
        // Assigned here as well as in onAttach, because updateLanguage below needs it to read the
        // language file.
        activity = getActivity();
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        rView = (RecyclerView) view.findViewById(R.id.recycler_view);
        tvTitle = (TextView)view.findViewById(R.id.tv_title);
        ImageView ivHeader = (ImageView)view.findViewById(R.id.iv_header);
        ivHeader.setBackgroundResource(R.drawable.ic_free_talk_time_slab);
        updateLanguage();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The layout manager is set before the adapter, and the adapter is built from the activity
        // alone, so the rows come entirely from FreeTalkTimeAdapter.
        rView.setLayoutManager(new LinearLayoutManager(getActivity()));
        FreeTalkTimeAdapter adapter = new FreeTalkTimeAdapter(getActivity());
        rView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back always leads to the shop home screen, whatever screen opened this one.
                fragmentCommunication.navigateTo(FragmentTags.SHOP_HOME, null, false);
                break;
        }
    }


    private void updateLanguage(){
        try
        {
            // Any failure while reading the cached file is only printed, so languageContent stays
            // null and the title falls back to the string resource.
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);


        } catch (Exception e)
        {
            e.printStackTrace();
        }
        if(languageContent != null){
            // A null or empty translated title also falls back to the resource string, so the
            // title is never left blank.
            if(languageContent.getFreeTalkTimeSlab() !=null && languageContent.getFreeTalkTimeSlab().length() >0){
                tvTitle.setText(languageContent.getFreeTalkTimeSlab());
            }else{
                tvTitle.setText(getResources().getString(R.string.free_talk_time_slap_title));
            }
        }else{
            tvTitle.setText(getResources().getString(R.string.free_talk_time_slap_title));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both fields come from getActivity() rather than the context argument, so the host must
        // be a DashboardActivity that implements FragmentCommunication, otherwise attaching throws
        // ClassCastException.
        activity = (DashboardActivity) getActivity();
        fragmentCommunication = (FragmentCommunication) getActivity();
    }
}
