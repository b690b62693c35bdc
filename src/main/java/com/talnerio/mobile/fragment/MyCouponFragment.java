/*
 * Lists the user's coupons from the FileDB cache and then from the network, and shows a coupon's
 * terms in a dialog. initalization sets up the views, fonts and header, then setData draws the
 * cached UsedCouppon and sends the request. A successful reply replaces both the list and the
 * cache in usedCoupponResponse. The adapter gets this fragment as a callback, and getSubCategoryID
 * starts a terms request whose reply, in termandCondition, opens showTermsAndCondition.
 * languageContent, loaded by updateLanguage during initalization, also sets that dialog's title.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.talnerio.mobile.R;
import com.talnerio.mobile.Util.Utils;
import com.talnerio.mobile.adapter.MyCoupponAdapter;
import com.talnerio.mobile.database.DBHelper;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.interfaces.InterfaceSubCategoryId;
import com.talnerio.mobile.interfaces.InterfaceTermAndConditions;
import com.talnerio.mobile.interfaces.InterfaceUsedCoupon;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.TermsAndConditions;
import com.talnerio.mobile.model.UsedCouppon;
import com.talnerio.mobile.model.UsedCoupponDetailsData;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;
import com.talnerio.mobile.ui.DashboardActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyCouponFragment extends Fragment implements InterfaceUsedCoupon, View.OnClickListener, InterfaceTermAndConditions, InterfaceSubCategoryId {
    private ListView lv;
    private DBHelper db;
    private ImageView ivBack, ivTalk;
    private FragmentCommunication fragmentCommunication;
    private View view;
    private Activity activity;
    private UsedCouppon usedCouppon;
    private TextView tvStatus;
    private LinearLayout layoutParrent;
    private LanguageContent languageContent = null;
    private TextView tvTitle;
    private ProgressBar progressBar;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView has built the view, so fragmentCommunication is null during
        // initalization and is set only here.
        super.onActivityCreated(savedInstanceState);
        activity = (DashboardActivity) getActivity();
        fragmentCommunication = (FragmentCommunication) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_my_couppon, container, false);
        // initalization needs activity right away, so it is set here before onActivityCreated
        // assigns it again.
        activity = getActivity();
        initalization();
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                fragmentCommunication.navigateTo(FragmentTags.MY_ACCOUNT, null, false);
                break;
        }
    }

    @Override
    public void getSubCategoryID(String subCategory) {

        updateTermAndCondition(subCategory);
    }

    private void initalization() {
        lv = (ListView) view.findViewById(R.id.lv);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        progressBar=(ProgressBar)view.findViewById(R.id.progress_bar);
        // Shown from the start and hidden only in usedCoupponResponse, whatever that reply holds.
        progressBar.setVisibility(View.VISIBLE);
        db = new DBHelper(activity);
        ivBack.setOnClickListener(this);
        tvStatus = (TextView) view.findViewById(R.id.tv_status);
        layoutParrent = (LinearLayout) view.findViewById(R.id.llayout_parrent);
        // Applies the app fonts to the views under the parent layout before the title text is set.
        Utils.defaultInstance().overrideFonts(activity, layoutParrent);
        tvTitle=(TextView)view.findViewById(R.id.tv_title);
        ImageView ivHeader  =(ImageView)view.findViewById(R.id.iv_header);
        ivHeader.setBackgroundResource(R.drawable.ic_free_shopping_coupons);
        setData();
        updateLanguage();
    }

    /**
     * A missing cache file throws inside the try and is logged, and the list then waits for the
     * network reply.
     */
    private void setData() {
        try {
            usedCouppon = (UsedCouppon) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_MY_COUPON_NEW);
            loadListView(usedCouppon.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The token comes first, then the registration id; the reply returns to
        // usedCoupponResponse.
        JSONObject jsonObject=new APIRequestParam().requestParamMyCoppon((new SharedPreferenceDB().getCusToekn(activity)),(new SharedPreferenceDB().getRegistrationId(activity)));
        HTTPRequests.myCouppon(activity,jsonObject,this);
    }

    @Override
    public void usedCoupponResponse(UsedCouppon response) {

        progressBar.setVisibility(View.GONE);
        // On failure the server message is shown as a toast, and the list and the cache keep the
        // earlier coupons.
        if (response.isSuccessful()) {
            try {

                loadListView(response.getData());
                // Caches the whole response rather than only its list, because that is the type
                // setData reads back.
                FileDB.defaultInstance().writeObject(activity, GlobalConstant.FILE_MY_COUPON_NEW, response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity, response.getMsgDesc(), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * A new adapter is set each time. An error while building it is logged, and the old adapter
     * stays in place.
     */
    private void loadListView(final ArrayList<UsedCoupponDetailsData> data) {
        try {
            MyCoupponAdapter myCoupponAdapter = new MyCoupponAdapter(activity, 1, data, this);
            lv.setAdapter(myCoupponAdapter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void updateTermAndCondition(String subcategoryId) {

        // The category comes from a string resource and the subcategory from the coupon's
        // callback. The app token key is sent here, not the customer token used in the coupon
        // request.
        JSONObject jsonObject = new APIRequestParam().requestParamTermsAndCondition(new SharedPreferenceDB().getAppTokenKey(getActivity()), getActivity().getResources().getString(R.string.tc_category_coupontac), subcategoryId);
        HTTPRequests.getTermsAndCondition(getActivity(), this, jsonObject);
    }

    @Override
    public void termandCondition(ArrayList<TermsAndConditions> response, boolean isSucess) {

        // On success the list must have at least one entry, and a null first description opens no
        // dialog. A failure shows "No Record found" instead.
        if (isSucess) {
            if (response.get(0).getDesc1() != null)

            {
                showTermsAndCondition(response.get(0).getDesc1());
            }
        } else

        {
            showTermsAndCondition("No Record found");
        }
    }
    /**
     * The title and the empty-state text each take the translated string when it is non-null and
     * non-empty, and an English literal otherwise. With no language file only the title is set,
     * and tvStatus keeps its layout text.
     */
    private void updateLanguage() {
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (languageContent != null) {
            if(languageContent.getMyCoupons()!=null)
            {
                if(languageContent.getMyCoupons().length()>0)
                {
                    tvTitle .setText(languageContent.getMyCoupons());
                }
                else
                {

                    tvTitle .setText("My Coupons");;
                }
            }
            else
            {
                tvTitle .setText("My Coupons");;
            }



            if(languageContent.getNoDataAvailable()!=null)
            {
                if(languageContent.getNoDataAvailable().length()>0)
                {
                    tvStatus.setText(languageContent.getNoDataAvailable());
                }
                else
                {

                    tvStatus.setText("No Data Available");
                }
            }
            else
            {
                tvStatus .setText("No Data Available");
            }
        }
        else
        {
            tvTitle .setText("My Coupons");;

        }

    }
    /**
     * Opens a full-width, centered dialog with no title bar. Its heading follows the same
     * translated-or-literal rule, and its body is parsed as HTML, so tags in the server text
     * format it rather than showing as text.
     */
    private void showTermsAndCondition(final String termAndCondtionValue) {
        final Dialog builder = new Dialog(activity);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_term_conditions, null);
        builder.setContentView(view);
        builder.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(builder.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        if (languageContent != null) {
            if(languageContent.getTermsCondition()!=null)
            {
                if(languageContent.getTermsCondition().length()>0)
                {
                    tvTitle.setText(languageContent.getTermsCondition());
                }
                else
                {

                    tvTitle.setText("TERMS & CONDITIONS");
                }
            }
            else

                tvTitle.setText("TERMS & CONDITIONS");
            }
       else
        {
            tvTitle.setText("TERMS & CONDITIONS");
        }
        // Width, height and gravity are applied after show, on a copy of the current attributes,
        // so the other window settings stay unchanged.
        builder.getWindow().setAttributes(lp);
        TextView tvTermsAndCondition = (TextView) view.findViewById(R.id.tv_term_and_condtions);
        tvTermsAndCondition.setText(Html.fromHtml(termAndCondtionValue));
        LinearLayout layoutOk = (LinearLayout) view.findViewById(R.id.llayout_ok);
        layoutOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });
    }
}
