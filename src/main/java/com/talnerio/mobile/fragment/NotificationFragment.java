/*
 * Shows the stored notifications in a list, or an empty-state layout when there are none, with the
 * title, greeting and empty message taken from saved language content or from fixed fallbacks.
 * Building the view also resets the saved notification count to zero. Each time the fragment
 * resumes, it sends the NOTIFICATION_COUNT tag to the host activity through FragmentCommunication.
 * The back button asks the host to show the category screen.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.adapter.NotificationAdapter;
import com.talnerio.mobile.database.DBHelper;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.NotificationData;
import com.talnerio.mobile.ui.DashboardActivity;

import java.util.ArrayList;

public class NotificationFragment extends Fragment implements View.OnClickListener
{
    /**
     * Inflated root, assigned in onCreateView before initalization runs, because every
     * findViewById call there goes through it.
     */
    View view;
    private Activity mActivity;
    private FragmentCommunication fragmentCommunication;
    private RelativeLayout rlayoutNotifciation;
    private TextView tvStatus,tvHi;
    TextView tvTitle;
    private ListView lvNotification;
    DBHelper dbHelper;
    private Switch swDisableEnable;
    ArrayList<NotificationData> notificationData = null;
    private LanguageContent languageContent=null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.notification_fragment,container,false);
        mActivity=getActivity();
        initalization();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must implement FragmentCommunication or this cast throws; onActivityCreated
        // runs before onResume, so the field is set before onResume uses it.
        mActivity=(DashboardActivity)getActivity();
        fragmentCommunication = (FragmentCommunication) getActivity();
    }

    private void initalization()
    {
        ImageView ivBack= (ImageView) view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        rlayoutNotifciation=(RelativeLayout)view.findViewById(R.id.notification_empty_layput);
        lvNotification=(ListView)view.findViewById(R.id.lv);
        tvStatus=(TextView)view.findViewById(R.id.tv_status);
        tvHi=(TextView)view.findViewById(R.id.tv_hi);
        tvTitle=(TextView)view.findViewById(R.id.tv_title);
        ImageView	ivHeader= (ImageView) view.findViewById(R.id.iv_header);
        ivHeader.setVisibility(View.GONE);
        // Created before loadListView below, which reads notifications through it.
        dbHelper=new DBHelper(getActivity());
        // The count is cleared whenever the view is built, so opening this screen marks the
        // notifications as seen in the stored count.
        SharedPreferenceDB.defaultInstance().saveNotificationCount(getActivity(),0);
        loadListView();
        updateLanguage();


    }

    private void updateLanguage(){
        // If reading the file throws, languageContent keeps its previous value (null on first use)
        // and every text falls back below.
        try {
            languageContent=(LanguageContent) FileDB.defaultInstance().readObject(mActivity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(languageContent!=null){
            // Each text uses its language entry only when it is non-null and non-empty, and
            // otherwise uses its own fallback.
            if(languageContent.getNotification()!=null && languageContent.getNotification().length()>0){
                tvTitle.setText(languageContent.getNotification());
            }else{
                tvTitle.setText(getResources().getString(R.string.notification));
            }

            if(languageContent.getHi()!=null && languageContent.getHi().length()>0){
                tvHi.setText(languageContent.getHi());
            }else{
                tvHi.setText("Hi!");
            }

            if(languageContent.getCurrentlytherearenonotifications()!=null && languageContent.getCurrentlytherearenonotifications().length()>0){

                tvStatus.setText(languageContent.getCurrentlytherearenonotifications());
            }else{

                tvStatus.setText("Currently there are no Notifications");
            }

        }else{
            tvTitle.setText(getResources().getString(R.string.notification));
            tvStatus.setText("Currently there are no Notifications");
            tvHi.setText("Hi!");
        }
    }

    private void loadListView(){
        // A null or empty result shows the empty layout and sets no adapter, so the list stays
        // blank.
        notificationData=dbHelper.getAllNotificationMessage();
        if(notificationData!=null && notificationData.size()>0){
            rlayoutNotifciation.setVisibility(View.GONE);
            NotificationAdapter adapter=new NotificationAdapter(getActivity(),notificationData);
            lvNotification.setAdapter(adapter);
        }else{
            rlayoutNotifciation.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, with an empty bundle and false as the third
        // argument.
        fragmentCommunication.navigateTo(FragmentTags.NOTIFICATION_COUNT, new Bundle(), false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.iv_back:
                // Unlike the other navigation calls in these fragments, this one passes a null
                // bundle.
                Bundle bundle= null;
                fragmentCommunication.navigateTo(FragmentTags.CATEGORY, bundle, false);
                break;
            case R.id.switch1:
                 // The switch's checked state is saved as the notification setting, true when
                 // checked.
                 if(swDisableEnable.isChecked()){
                     SharedPreferenceDB.defaultInstance().saveNotification(mActivity, true);

                 }else{
                     SharedPreferenceDB.defaultInstance().saveNotification(mActivity, false);

                 }
                break;
            default:
                break;
        }
    }
}
