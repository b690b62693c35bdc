/*
 * Builds a customer-care feedback form: the user picks an issue category and a sub-category from
 * two spinners, fills in contact fields and a description, and submits them over HTTP. When the
 * view is created, it reads cached language text, feedback types and profile from file storage,
 * fills the form from shared preferences, shows the cached categories and then requests fresh
 * types. The network callback caches the fresh types and shows them. Picking a category rebuilds
 * the sub-category list from that category's nested entries. A successful submit clears the form
 * and shows the returned complaint number in a dialog.
 */
package com.talnerio.mobile.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.talnerio.mobile.R;
import com.talnerio.mobile.Util.Utils;
import com.talnerio.mobile.adapter.FeedBackAdaptor;
import com.talnerio.mobile.adapter.FeedBackSubCategoryAdaptor;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.interfaces.InterfaceFeedBackType;
import com.talnerio.mobile.interfaces.InterfaceUpdateFeedBack;
import com.talnerio.mobile.model.FeedBackSubType;
import com.talnerio.mobile.model.FeedBackType;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.Profile;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;
import com.talnerio.mobile.ui.DashboardActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The fragment passes itself to HTTPRequests as the callback for both the feedback-type request
 * (feedBackResponse) and the submit request (feedbackUpdateResponse), and it also handles every
 * click on the form.
 */
public class FeedbackFragment extends Fragment implements View.OnClickListener, InterfaceFeedBackType, InterfaceUpdateFeedBack {
    private View view;
    private EditText etMobileNumber;
    private EditText etAlterNativeNumber;
    private EditText etDescription;
    private EditText etMail;
    private EditText etName;
    private TextView tvIssueCateogry;
    private TextView tvSubCategory;
    private ArrayList<FeedBackType> feedBackTypes;
    private Spinner categoryOperator;
    private Spinner subCategoryOperator;
    /**
     * Holds the category name that filterSubCategory matches, ignoring case, against
     * feedBackTypes; the sub-category listener also writes its name here.
     */
    private String selectedCatrgoryValue;
    private String selectedSubCategoryValue;
    /**
     * A single list reused for every category change: filterSubCategory clears and refills it, and
     * loadSubCategory hands that same instance to the sub-category adapter.
     */
    private ArrayList<FeedBackSubType> feedBackSubTypesArray;
    private TextView tvSubmit;
    RelativeLayout rlayoutCategory;
    RelativeLayout rLayoutSubCategory;
    private TextView tvProfileName;
    private TextView tvTitle;
    /**
     * Stays null until the category spinner reports a selection; "0" is the id of the placeholder
     * row, and submit accepts only a non-null id other than "0".
     */
    private String categoryId;
    private String subCategoryID;
    private String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
    private String specialChar = "[a-zA-Z.? ]*";
    private TextView tvCall;
    /**
     * Dailog view
     */
    private TextView tvOk;
    private TextView tvCancel;
    private ProgressBar progressBar;
    /**
     * Set from the mobile-number field on each submit and sent as-is; unlike the alternate number,
     * it is not length-checked.
     */
    private String registeredNumber = null;
    Profile profile = null;
    Activity activity;
    private LanguageContent languageContent = null;
    private FragmentCommunication fragmentCommunication;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_feedback, container, false);
        // Must be set before initlaization, because the file reads, shared-preference reads and
        // adapters there all take this activity as their context.
        activity = getActivity();
        initlaization();
        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast both to DashboardActivity and to FragmentCommunication, so attaching to
        // any other activity throws ClassCastException here.
        activity = (DashboardActivity) getActivity();
        fragmentCommunication = (FragmentCommunication) getActivity();
    }

    @Override
    public void feedBackResponse(ArrayList<FeedBackType> feedBackTypes) {
        // Replaces the list that filterSubCategory searches, so later category picks use the fresh
        // data.
        this.feedBackTypes = feedBackTypes;
        try {
            // The list is written before loadIssueCategory inserts the placeholder row into it; a
            // failed write is only printed, so the spinner still loads.
            FileDB.defaultInstance().writeObject(activity, GlobalConstant.FILE_FEED_BACK_TYPE, feedBackTypes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadIssueCategory(feedBackTypes);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back navigation goes through the host interface rather than popping the back
                // stack.
                fragmentCommunication.navigateTo(FragmentTags.CATEGORY, null, false);
                break;
            case R.id.tv_submit:
                registeredNumber = etMobileNumber.getText().toString();
                String alterNativeNumber = etAlterNativeNumber.getText().toString();
                String mailId = etMail.getText().toString();
                String name = etName.getText().toString();
                String description = etDescription.getText().toString();
                // Checks run in a fixed order: a 10-character alternate number, the email pattern,
                // a category, a sub-category, a non-empty description, then the network. The first
                // failure shows its toast and stops, so an input such as "98765 43210" (11
                // characters) is rejected here.
                if (alterNativeNumber.length() == 10) {
                    if (mailId.matches(emailPattern)) {
                        if (categoryId != null && !categoryId.equals("0")) {
                            if (subCategoryID != null && !subCategoryID.equals("0")) {
                                if (description.length() > 0) {
                                    if (Utils.defaultInstance().isNetworkAvailable(activity)) {
                                        // The spinner stays visible until feedbackUpdateResponse
                                        // hides it.
                                        progressBar.setVisibility(View.VISIBLE);
                                        String appToken = SharedPreferenceDB.defaultInstance().getAppTokenKey(activity);
                                        JSONObject jsonObject = new APIRequestParam().requestParamFeedBackUpdate
                                                (appToken, categoryId, registeredNumber, description, name,
                                                        mailId, alterNativeNumber, "0", subCategoryID);
                                        // The request completes asynchronously through this
                                        // fragment's feedbackUpdateResponse.
                                        HTTPRequests.upDateFeedBack(activity, jsonObject, this);
                                    } else {
                                        Toast.makeText(activity, "Please check network connection", Toast.LENGTH_SHORT).show();
                                    }
                                } else {

                                    Toast.makeText(activity, "Enter Description", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(activity, "Please select category/subcategory", Toast.LENGTH_SHORT).show();
                            }
                        } else {

                            Toast.makeText(activity, "Please select category/subcategory", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        Toast.makeText(activity, "Enter email correctly", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    Toast.makeText(activity, "Enter mobile number correctly", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rlayout_category:
                // Makes the whole row open the spinner's dropdown, not just the spinner's own
                // area.
                categoryOperator.performClick();
                break;
            case R.id.rlayout_sub_category:
                subCategoryOperator.performClick();
                break;
            case R.id.tv_call:
                makePhoneCall();
                break;
            default:
                break;
        }
    }

    /**
     * Lets onRequestPermissionsResult tell this request apart from any others.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    public void makePhoneCall() {

        // Calling requestPermissions on the fragment rather than the activity routes the result to
        // this fragment's onRequestPermissionsResult.
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                    MY_PERMISSIONS_REQUEST_CALL_PHONE);
        } else {
            callPhone();
        }
    }
        /*Handle the result of the call permission request*/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {

            // Only a grant continues to callPhone; a denial or a cancellation does nothing
            // further.
            case MY_PERMISSIONS_REQUEST_CALL_PHONE:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Permission was granted
                    callPhone();

                }
                break;
        }
    }
         /*method call phone*/
    private void callPhone() {

        // ACTION_CALL dials immediately without a confirmation screen, which is why CALL_PHONE is
        // required.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + "12345"));
        // Rechecks the permission, because starting ACTION_CALL without it throws a
        // SecurityException.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    /**
     * Each label takes the downloaded language text when it is non-null and non-empty, otherwise
     * the string resource. With no language content at all, the email hint is left as the layout
     * sets it.
     */
    private void updateLanguage() {
        if (languageContent != null) {
            if (languageContent.getCustomerCare() != null && languageContent.getCustomerCare().length() > 0) {
                tvTitle.setText(languageContent.getCustomerCare());

            } else {
                tvTitle.setText(getResources().getString(R.string.customer_care));
            }
            if (languageContent.getEmailID() != null && languageContent.getEmailID().length() > 0) {
                etMail.setHint(languageContent.getEmailID());
            } else {
                etMail.setHint(getResources().getString(R.string.email_id));
            }
            if (languageContent.getDescription() != null && languageContent.getDescription().length() > 0) {
                etDescription.setHint(languageContent.getDescription());

            } else {
                etDescription.setHint(getResources().getString(R.string.description));
            }
            if (languageContent.getSubmit() != null && languageContent.getSubmit().length() > 0) {
                tvSubmit.setText(languageContent.getSubmit());
            } else {
                tvSubmit.setText(getResources().getString(R.string.submit));
            }
            if (languageContent.getAlternatenont24number() != null && languageContent.getAlternatenont24number().length() > 0) {
                etAlterNativeNumber.setHint(languageContent.getAlternatenont24number());
            } else {
                etAlterNativeNumber.setHint(getResources().getString(R.string.alternate_mn));
            }

        } else {
            tvTitle.setText(getResources().getString(R.string.customer_care));
            etDescription.setHint(getResources().getString(R.string.description));
            tvSubmit.setText(getResources().getString(R.string.submit));
            etAlterNativeNumber.setHint(getResources().getString(R.string.alternate_mn));
        }

    }

    /*initlization of view*/
    private void initlaization() {

        try {
            // A failed read leaves languageContent null, so every label below falls back to its
            // string resource.
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        feedBackSubTypesArray = new ArrayList<>();

        etMobileNumber = (EditText) view.findViewById(R.id.et_mobile_number);
        etAlterNativeNumber = (EditText) view.findViewById(R.id.et_alter_mobile_number);
        etMail = (EditText) view.findViewById(R.id.et_email);
        etName = (EditText) view.findViewById(R.id.et_name);
        etDescription = (EditText) view.findViewById(R.id.et_description);
        tvIssueCateogry = (TextView) view.findViewById(R.id.tv_issue_category);
        tvSubCategory = (TextView) view.findViewById(R.id.tv_sub_category);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvCall = (TextView) view.findViewById(R.id.tv_call);
        tvCall.setOnClickListener(this);


        ImageView ivImageHeader = (ImageView) view.findViewById(R.id.iv_header);
        ivImageHeader.setBackgroundResource(R.drawable.ic_customer_care_menu);
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        tvProfileName = (TextView) view.findViewById(R.id.tv_profile_name);
        categoryOperator = (Spinner) view.findViewById(R.id.spin_operator);
        subCategoryOperator = (Spinner) view.findViewById(R.id.spin_sub_operator);
        categoryOperator.setPrompt("Issue Category");
        subCategoryOperator.setPrompt("Sub Category");
        tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        rlayoutCategory = (RelativeLayout) view.findViewById(R.id.rlayout_category);
        rLayoutSubCategory = (RelativeLayout) view.findViewById(R.id.rlayout_sub_category);
        tvSubmit.setOnClickListener(this);
        rlayoutCategory.setOnClickListener(this);
        rLayoutSubCategory.setOnClickListener(this);

        try {
            // Each read is separate from the spinner setup; if the cached types are absent,
            // feedBackTypes stays null and loadIssueCategory skips the adapter until the network
            // reply arrives.
            feedBackTypes = (ArrayList) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_FEED_BACK_TYPE);
            profile = (Profile) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_PROFILE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows cached categories right away, then getFeedBackType replaces them through
        // feedBackResponse once the server answers.
        loadIssueCategory(feedBackTypes);
        displayInFormation(profile);
        HTTPRequests.getFeedBackType(activity, this);
        categoryOperator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Choosing the placeholder row gives categoryId "0" and an empty nested list, so
                // the sub-category spinner then holds only its own placeholder.
                FeedBackType feedback = (FeedBackType) parentView.getItemAtPosition(position);
                selectedCatrgoryValue = feedback.getFdbkName();
                categoryId = feedback.getFdbkTypeId();
                // filterSubCategory runs twice here (again inside loadSubCategory); each run
                // clears and rebuilds the same list, so the result is the same.
                filterSubCategory();
                loadSubCategory();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
        subCategoryOperator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Setting subCategoryID here is the only way submit passes the sub-category check;
                // choosing the placeholder sets it back to "0".
                FeedBackSubType feedbackSubCategiry = (FeedBackSubType) parentView.getItemAtPosition(position);
                selectedCatrgoryValue = feedbackSubCategiry.getSubFdbkName();
                subCategoryID = feedbackSubCategiry.getFdbkSubTypeId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Runs last, so the text it sets overrides the prompts and defaults applied above.
        updateLanguage();
    }

    /*Set user information*/
    private void displayInFormation(Profile profile) {
        // Prefills from shared preferences; the profile argument is not read. A null value leaves
        // the field as the layout sets it.
        if (SharedPreferenceDB.defaultInstance().getRegistrationId(activity) != null) {
            etMobileNumber.setText(SharedPreferenceDB.defaultInstance().getRegistrationId(activity));
        }
        if (SharedPreferenceDB.defaultInstance().getEmail(activity) != null) {
            etMail.setText(SharedPreferenceDB.defaultInstance().getEmail(activity));
        }
        // With name "A" and registration id "123" and no language welcome text, the header reads
        // "Welcome A-123".
        if (SharedPreferenceDB.defaultInstance().getName(activity) != null && SharedPreferenceDB.defaultInstance().getName(activity).length() > 0) {
            etName.setText(SharedPreferenceDB.defaultInstance().getName(activity));
            tvProfileName.setVisibility(View.VISIBLE);
            if (languageContent != null) {
                if (languageContent.getWelcome() != null && languageContent.getWelcome().length() > 0) {
                    tvProfileName.setText(languageContent.getWelcome() + " " +
                            SharedPreferenceDB.defaultInstance().getName(activity) + "-" + SharedPreferenceDB.defaultInstance().getRegistrationId(activity));
                } else {
                    tvProfileName.setText("Welcome" + " " +
                            SharedPreferenceDB.defaultInstance().getName(activity) + "-" + SharedPreferenceDB.defaultInstance().getRegistrationId(activity));
                }
            } else {
                tvProfileName.setText("Welcome" + " " +
                        SharedPreferenceDB.defaultInstance().getName(activity) + "-" + SharedPreferenceDB.defaultInstance().getRegistrationId(activity));
            }

        } else {
            // Without a stored name, the greeting is hidden rather than showing an empty label.
            tvProfileName.setVisibility(View.GONE);
        }

    }

    /* Load spinner drop down*/
    private void loadIssueCategory(ArrayList<FeedBackType> feedBackTypes) {
        // With no list there is no adapter, so categoryId stays null and submit stops at the
        // category check.
        if (feedBackTypes != null) {
            if (languageContent != null) {
                if (languageContent.getSelectCategory() != null && languageContent.getSelectCategory().length() > 0) {
                    // The placeholder goes in at index 0 with id "0" and no sub-types, so it is
                    // the default selection that validation rejects.
                    feedBackTypes.add(0, new FeedBackType("0", languageContent.getSelectCategory(), new ArrayList<FeedBackSubType>()));

                } else {
                    feedBackTypes.add(0, new FeedBackType("0", "Select Category", new ArrayList<FeedBackSubType>()));

                }
            } else {
                feedBackTypes.add(0, new FeedBackType("0", "Select Category", new ArrayList<FeedBackSubType>()));

            }

            // A new adapter is built on every call, so the network reply fully replaces the cached
            // list in the spinner.
            FeedBackAdaptor adaptor = new FeedBackAdaptor(activity, feedBackTypes);
            categoryOperator.setAdapter(adaptor);
        }
    }

    /*load sub category */
    private void loadSubCategory() {
        // The adapter gets the shared list returned by filterSubCategory, not a fresh copy.
        FeedBackSubCategoryAdaptor adaptor = new FeedBackSubCategoryAdaptor(activity, filterSubCategory());
        subCategoryOperator.setAdapter(adaptor);
    }

    /*filter sub Category*/
    private ArrayList<FeedBackSubType> filterSubCategory() {
        // Clearing first drops the previous category's rows; without it, the rows for each pick
        // would pile up.
        feedBackSubTypesArray.clear();
        for (int i = 0; i < feedBackTypes.size(); i++) {
            // Matching is by name, not id, so every category whose name equals the selection
            // (ignoring case) adds its sub-types. selectedCatrgoryValue must already be set, which
            // the category listener does before calling here.
            if (selectedCatrgoryValue.equalsIgnoreCase(feedBackTypes.get(i).getFdbkName())) {
                for (int j = 0; j < feedBackTypes.get(i).getFeedbackSubType().size(); j++) {
                    // Each sub-type is copied into a new object holding only its name and id.
                    FeedBackSubType feedBackSubType = new FeedBackSubType();
                    feedBackSubType.setSubFdbkName(feedBackTypes.get(i).getFeedbackSubType().get(j).getSubFdbkName());
                    feedBackSubType.setFdbkSubTypeId(feedBackTypes.get(i).getFeedbackSubType().get(j).getFdbkSubTypeId());
                    feedBackSubTypesArray.add(feedBackSubType);
                }
            }
        }

        if (languageContent != null) {
            if (languageContent.getSelectSubCategory() != null && languageContent.getSelectSubCategory().length() > 0) {
                // The placeholder takes index 0 after the real rows are added, so it is both the
                // first row and the default selection, with id "0".
                feedBackSubTypesArray.add(0, new FeedBackSubType("0", languageContent.getSelectSubCategory()));
            } else {
                feedBackSubTypesArray.add(0, new FeedBackSubType("0", "Select Sub Category"));
            }

        } else {
            feedBackSubTypesArray.add(0, new FeedBackSubType("0", "Select Sub Category"));
        }

        return feedBackSubTypesArray;

    }

    @Override
    public void feedbackUpdateResponse(String response) {
        // isSuccessful is read before data.complaintNo. If only the second read fails, success
        // still opens the dialog, and the complaint number shows as "null". If the response does
        // not parse, the fields are not cleared and a toast says the request was not submitted.
        progressBar.setVisibility(View.GONE);
        // Stays false unless the response parses and isSuccessful is true, so an empty or
        // malformed body leads to the failure toast.
        boolean isSucess = false;
        String complainNumber = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            isSucess = jsonObject.getBoolean("isSuccessful");
            complainNumber = jsonObject.getJSONObject("data").getString("complaintNo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isSucess) {
            // The fields are cleared before the dialog opens, so the form is empty behind it.
            clearData();
            showFeedBackDialog(complainNumber);
        } else {
            Toast.makeText(activity, "Request not submitted, please try again", Toast.LENGTH_SHORT).show();
        }

    }

    /*Show dailog box*/
    private void showFeedBackDialog(String complaintNo) {
        // Built from the activity because a Dialog needs an activity context to show its window.
        final Dialog dialog = new Dialog(activity);
        // Must come before setContentView; the window features are fixed once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // With a null root, the layout is inflated on its own; this local view shadows the
        // fragment's view field.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_feed_back_conformation, null);
        TextView tvComplint = (TextView) view.findViewById(R.id.tv_complaint);
        tvOk = (TextView) view.findViewById(R.id.tv_ok);
        dialog.setContentView(view);
        dialog.show();
        // A missing complaint number is concatenated as the text "null".
        tvComplint.setText("complaintNo:" + complaintNo);
        // tvOk is overwritten with the button of the newest dialog each time one is shown.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /*Clear entire data*/
    private void clearData() {
        // Clears the prefilled mobile, email and name fields too, so a second submission needs
        // them typed again.
        etMobileNumber.setText("");
        etAlterNativeNumber.setText("");
        etMail.setText("");
        etName.setText("");
        etDescription.setText("");
        // Resetting the ids to "0" makes a repeat submit fail validation until new choices are
        // made, even if the spinners do not report a new selection.
        categoryId = "0";
        subCategoryID = "0";
        // Moves both spinners back to their placeholder rows at index 0.
        categoryOperator.setSelection(0);
        subCategoryOperator.setSelection(0);

    }
}
