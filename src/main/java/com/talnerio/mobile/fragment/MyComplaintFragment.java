/*
 * Lists the user's complaints, drawing the FileDB cache first and then the network reply, and
 * opens a dialog with the status and first message of a tapped complaint. initalization shows any
 * cached list, shows the progress bar, sets the title and sends the request. complaintResponse
 * caches the reply, replaces the list and hides the progress bar. onItemClick reads the tapped row
 * from the adapter and passes its message and open state to showInformation.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.adapter.MyComplaintAdapter;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.interfaces.InterfaceMycomplaint;
import com.talnerio.mobile.model.Complaint;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;
import com.talnerio.mobile.ui.DashboardActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyComplaintFragment extends Fragment implements InterfaceMycomplaint, AdapterView.OnItemClickListener, View.OnClickListener {
    private View view;
    private ListView listView;
    /**
     * Set from the cache in initalization; complaintResponse works on its own parameter, so this
     * field keeps the cached list.
     */
    ArrayList<Complaint> complaints=null;
    /**
     * Host set from getActivity in onCreateView; the file reads, requests and dialogs use it.
     */
    private Activity mContext;
    private FragmentCommunication fragmentCommunication;
    /**
     * Only a holder for the last tapped row's state, passed straight on to showInformation.
     */
    private boolean isOpened;
    private TextView tvStatus,tvCancel;
    private ProgressBar progressBar;
    private LanguageContent languageContent;
    private Activity activity;
    TextView tvTitle;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (DashboardActivity) context;
        fragmentCommunication = (FragmentCommunication) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_complaint, container, false);
        mContext = getActivity();
        initalization();
        return view;
    }

    /**
     * The title takes the translated track-request string when it is non-null and non-empty, and
     * R.string.track_request otherwise, including when no language file exists.
     */
    private void updateLanguage() {
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(mContext, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (languageContent != null) {
            if(languageContent.getTrackRequest()!=null)
            {
                if(languageContent.getTrackRequest().length()>0)
                {
                    tvTitle .setText(languageContent.getTrackRequest());
                }
                else
                {

                    tvTitle.setText(getResources().getString(R.string.track_request));
                }
            }

            else
            {
                tvTitle .setText(getResources().getString(R.string.track_request));
            }

        }
        else
        {
            tvTitle .setText(getResources().getString(R.string.track_request));
        }

    }

    private void initalization() {
        listView = (ListView) view.findViewById(R.id.listView);
        tvStatus= (TextView) view.findViewById(R.id.tv_status);
        progressBar =(ProgressBar) view.findViewById(R.id.progressBar);
        tvTitle=(TextView)view.findViewById(R.id.tv_title);
        listView.setOnItemClickListener(this);
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        try {
            // The cached list is shown only when non-null. A missing file throws, is logged, and
            // leaves the list empty until the reply arrives.
            complaints = (ArrayList<Complaint>) FileDB.defaultInstance().readObject(getActivity(),GlobalConstant.FILE_MY_COMPLAINT);
            if (complaints!=null){
                loadListView(complaints);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
       // Stays visible even when cached rows are shown, until complaintResponse hides it.
       progressBar.setVisibility(View.VISIBLE);
        updateLanguage();
        // The token comes first and the registration id second in this request; the reply returns
        // through this fragment as InterfaceMycomplaint.
        JSONObject jsonObject=new APIRequestParam().requestParamMyComplaint((new SharedPreferenceDB().getCusToekn(mContext)),(new SharedPreferenceDB().getRegistrationId(mContext)));
        HTTPRequests.getMyComplaint(mContext,jsonObject,this);
    }

    @Override
    public void complaintResponse(ArrayList<Complaint> complaints) {

        try {
            // The reply is cached before the size check, so a null or empty reply also overwrites
            // the previous cache and the next visit shows no rows.
            FileDB.defaultInstance().writeObject(getActivity(),GlobalConstant.FILE_MY_COMPLAINT,complaints);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a null or empty reply the progress bar hides and tvStatus shows, but the list keeps
        // any cached rows already set on it.
        if (complaints!=null &&complaints.size()>0){
            tvStatus.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            loadListView(complaints);
        }else {
            progressBar.setVisibility(View.GONE);

            tvStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Complaint complaint = (Complaint) parent.getItemAtPosition(position);
        // The match is exact and case-sensitive: only "Open" counts as open, and any other value,
        // such as "open" or "Closed", shows the closed text.
        if (complaint.getStatus().equals("Open")){
            isOpened=true;
        }
        else {
            isOpened = false;
        }
        // Only the first message of the complaint is shown.
        showInformation(complaint.getMsgDetail().get(0).getMessage(),isOpened);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                fragmentCommunication.navigateTo(FragmentTags.CATEGORY, null, false);
                break;
        }

    }

    /**
     * A new adapter replaces the old one each time, so the list shows exactly the given rows.
     */
    private void loadListView(final ArrayList<Complaint> complaints) {
        final MyComplaintAdapter adapter = new MyComplaintAdapter(mContext, 1, complaints);
        listView.setAdapter(adapter);
    }
    /**
     * Builds a dialog with no title that fills the width, is centered and has a transparent window
     * background. The ok area and the cancel text both close it with cancel.
     */
    private void showInformation(String message, boolean isOpene) {
        final Dialog builder = new Dialog(mContext);
        // FEATURE_NO_TITLE must be requested before setContentView.
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = mContext.getLayoutInflater().inflate(R.layout.dialog_my_complaint,null);
        TextView tvCancel = (TextView)view.findViewById(R.id.tv_cancel);
        builder.setContentView(view);
        builder.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The attributes are copied after show and set back with the width, height and gravity
        // changed, so the other window settings are kept.
        lp.copyFrom(builder.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.getWindow().setAttributes(lp);
        TextView tvTermsAndCondition = (TextView) view.findViewById(R.id.tv_term_and_condtions);
        // This is the dialog's own status view, separate from the fragment's tvStatus field.
        TextView tvStatus=(TextView)view.findViewById(R.id.tv_status);
        if (isOpene){
            tvStatus.setText("Status: "+ getString(R.string.complaint_in_open));
        }else {
            tvStatus.setText("Status: "+getString(R.string.complaint_in_closed));
        }
        tvTermsAndCondition.setText("Feedback: "+message);
        LinearLayout layoutOk = (LinearLayout) view.findViewById(R.id.llayout_ok);
        layoutOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });
    }
}
