/*
 * Registers a new user. It collects first and last name, email and gender; the mobile number is
 * prefilled from the registered id and locked. The fields are checked in a fixed order before a
 * registration request is posted. The registration response stores the customer token and a login
 * flag, then requests the profile. The profile callback saves the token again, writes the profile
 * to file storage and opens DashboardActivity with a welcome popup flag. Hints, labels and
 * validation messages come from a stored LanguageContent when one is readable, with English
 * fallbacks otherwise.
 */
package com.talnerio.mobile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talnerio.mobile.R;
import com.talnerio.mobile.Util.Utils;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.InferfaceSmsResponse;
import com.talnerio.mobile.interfaces.InterfaceForGettingResponse;
import com.talnerio.mobile.interfaces.InterfaceGetProfileResponse;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.Profile;
import com.talnerio.mobile.network.APIConstans;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTPRequests calls back into response(String) after registration and into
 * getProfileResponse(Profile) after the profile fetch.
 */
public class SignupActivity extends Activity implements View.OnClickListener,InterfaceForGettingResponse,InferfaceSmsResponse,InterfaceGetProfileResponse{

    TextView tvsubmit;
    EditText etFirstName,etLastName,etMobileNo,etEmail;
    Activity activity;
    RadioButton btnMale,btnFemale;
    ImageView ivMale,ivFemale;
    /**
     * Set only by the radio clicks; submit refuses to register while both are false.
     */
    boolean isCheckFemalActive,isCheckMaleActive;
    LanguageContent languageContent = null;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
    String firstName,lastName,mobileNumber,email;
    String genderValue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        activity = this;
        initialization();


    }


    public void initialization() {
        etFirstName = (EditText) findViewById(R.id.et_firstt_name);
        etLastName = (EditText) findViewById(R.id.et_last_name);
        etMobileNo = (EditText) findViewById(R.id.et_mobile_number);
        etEmail = (EditText) findViewById(R.id.et_email_id);
        btnMale = (RadioButton)findViewById(R.id.radio_male);
        btnFemale = (RadioButton)findViewById(R.id.radio_female);
        // The number field is disabled, so the user cannot type one. With no stored registration
        // id it stays empty and submit always fails the length check.
        String mobileNumber = new SharedPreferenceDB().getRegistrationId(activity);
        etMobileNo.setEnabled(false);
        if (mobileNumber != null) {
            etMobileNo.setText(mobileNumber);
        }
        tvsubmit = (TextView) findViewById(R.id.tv_submit);
        tvsubmit.setOnClickListener(this);
        btnMale.setOnClickListener(this);
        btnFemale.setOnClickListener(this);
        updateLanguage();

    }

    private void updateLanguage() {
        try {
            // A failed read leaves languageContent null, and the layout's own texts and hints
            // remain.
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (languageContent != null) {
            tvsubmit.setText(languageContent.getSubmit());
            etEmail.setHint(languageContent.getPleaseEnterEmailId());
            etFirstName.setHint(languageContent.getPleaseEnterFirstName());
            etLastName.setHint(languageContent.getPleaseEnterLastName());
            etMobileNo.setHint(languageContent.getPleaseEnterMobileNumber());
            // A leading space pads the label away from the radio circle.
            btnMale.setText(" "+languageContent.getMale());
            btnFemale.setText(" "+languageContent.getFemale());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Both radios are set by hand on each click, so exactly one stays checked and
            // genderValue matches it ("M" or "F").
            case R.id.radio_male:
                genderValue = "M";
                btnMale.setChecked(true);
                btnFemale.setChecked(false);
                isCheckFemalActive = false;
                isCheckMaleActive = true;
                break;
            case R.id.radio_female:
                genderValue = "F";
                btnMale.setChecked(false);
                btnFemale.setChecked(true);
                isCheckFemalActive = true;
                isCheckMaleActive = false;
                break;


            case R.id.tv_submit:
                firstName = etFirstName.getText().toString();
                lastName = etLastName.getText().toString();
                mobileNumber = etMobileNo.getText().toString();
                email = etEmail.getText().toString();

                // Checks run in order: first name, last name, mobile number, email, then gender.
                // Only the first failure shows a toast, and the request is sent only when all
                // pass. A localized message is used when the content exists and its text is
                // non-empty.
                if (firstName.length() > 0 && firstName != null) {
                    if (lastName.length() > 0 && lastName != null) {
                        // At least 10 characters are required, so a 9-digit "987654321" is
                        // rejected.
                        if (mobileNumber.length() > 9 && mobileNumber != null) {
                            // An empty email is accepted; a non-empty one must be valid.
                            if (email.length() != 0 && !Utils.defaultInstance().isValidEmail(email)) {
                                if(languageContent != null && languageContent.getPleaseEnteraValidEmail().length()>0){
                                    Toast.makeText(activity,languageContent.getPleaseEnteraValidEmail(),Toast.LENGTH_SHORT).show();
                                }else{
                                    Toast.makeText(activity, "enter valid mail correctly",Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                // A gender must be picked; this toast has no localized version.
                                if(!isCheckFemalActive && !isCheckMaleActive){
                                    Toast.makeText(activity, "select gender",Toast.LENGTH_SHORT).show();
                                }else{
                                    updateUserDetails(firstName,lastName,mobileNumber,email,genderValue);
                                }

                            }

                        }else{
                            if(languageContent != null && languageContent.getPleaseEnteraValidNumber().length()>0){
                                Toast.makeText(activity,languageContent.getPleaseEnteraValidNumber(),Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(activity, "enter mobile number correctly",Toast.LENGTH_SHORT).show();
                            }

                        }

                    }else{
                        if(languageContent != null && languageContent.getPleaseEnterLastName().length()>0){
                            Toast.makeText(activity,languageContent.getPleaseEnterLastName(),Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(activity, "enter lastName",Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    if(languageContent != null && languageContent.getPleaseEnterFirstName().length()>0){
                        Toast.makeText(activity,languageContent.getPleaseEnterFirstName(),Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(activity, "enter firstName",Toast.LENGTH_SHORT).show();
                    }

                }

                break;
        }
    }

    private void updateUserDetails(String firstName, String lastName, String mobileNo, String eMail, String genderValue) {
        String appToken = new SharedPreferenceDB().getAppTokenKey(activity);
        APIRequestParam apiRequestParam = new APIRequestParam();
        // The mobile number fills two slots of the request, three other slots are sent empty, and
        // the stored app token goes last.
        JSONObject jsonObject = apiRequestParam.requestParamRegistration(mobileNo,firstName,lastName,"", genderValue, eMail, mobileNo, "", "",appToken);
        HTTPRequests.postHTTPRequest(activity, this, APIConstans.CUSTOMBER_REGISTRATION, jsonObject);
    }

    @Override
    public void response(String jsonResponse) {
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            // custToken is read before the success flag is checked. A reply without "data" or
            // "custToken" throws JSONException, which is logged, and nothing is saved. An
            // unsuccessful reply does nothing and shows no message.
            boolean isSucess = jsonObject.getBoolean("isSuccessful");

            String cusToken = jsonObject.getJSONObject("data").getString("custToken");
            if (isSucess) {
                if (cusToken != null) {
                    new SharedPreferenceDB().saveCusToken(activity, cusToken);
                }
                new SharedPreferenceDB().saveLogin(activity, true);
                getProfile();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void getProfile() {
        // The profile is fetched by the stored registration id, which is the same value shown in
        // the locked number field.
        String mobileNo = new SharedPreferenceDB().getRegistrationId(activity);
        String appTok = new SharedPreferenceDB().getAppTokenKey(activity);
        APIRequestParam apiRequestParam = new APIRequestParam();
        JSONObject jsonObject = apiRequestParam.requestParamGetProfile(mobileNo, appTok);
        HTTPRequests.getProfileDetails(activity, this, jsonObject);

    }

    @Override
    public void getProfileResponse(Profile response) {
        // An unsuccessful profile leaves the user on this screen with no message. If writing the
        // profile fails, the token is already saved but the dashboard is not opened.
        if (response.isSuccessful()) {
            new SharedPreferenceDB().saveCusToken(activity, response.getData().getCustToken());
            try {
                FileDB.defaultInstance().writeObject(activity, GlobalConstant.FILE_PROFILE, response);
                Intent intent = new Intent(activity, DashboardActivity.class);
                // CLEAR_TOP with NEW_TASK, followed by finish(), keeps the signup screen out of
                // the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("welcome_popup",true);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void smsResponse(String response) {
        Log.d("SMS Response", response);
    }


    /**
     * Hiding the keyboard needs a window token, which comes from the focused view, so nothing
     * happens when no view has focus.
     */
    private void hideKeyboard() {
        // Check if no view has focus:
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}
