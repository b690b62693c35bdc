/*
 * Runs one top-up payment. On creation it gathers the recharge details from the launching intent,
 * the stored profile and shared preferences, and posts them as a hash-creation request. The
 * asynchronous getHashCreation(HashCreation) callback copies the server's key, transaction id,
 * return URLs and hashes into the shared params map. makePayment then turns that map into the PayU
 * SDK's PaymentParams, PayuHashes and PayuConfig and starts PayUBaseActivity for a result.
 * onActivityResult reads the SDK's JSON response and sends the user to DashboardActivity on a
 * fresh task with the outcome. The uppercase request fields are filled by getHashCreation() and
 * read again by the callback and the result handler, so the request must run before either.
 */
package com.talnerio.mobile.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.InterfaceGetHashCreation;
import com.talnerio.mobile.interfaces.InterfacePaymentTransaction;
import com.talnerio.mobile.model.HashCreation;
import com.talnerio.mobile.model.Profile;
import com.talnerio.mobile.network.APIRequestParam;
import com.talnerio.mobile.network.HTTPRequests;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;
import com.payu.payuui.Activity.PayUBaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTPRequests is handed this activity as the listener, so the hash response arrives through
 * getHashCreation(HashCreation).
 */
public class PayUMoneyGateway extends Activity  implements InterfaceGetHashCreation,InterfacePaymentTransaction {

    private ArrayList<String> post_val = new ArrayList<String>();
    private String post_Data = "";
    private PaymentParams mPaymentParams;
    private PayuConfig payuConfig;

    final Activity activity = this;
    private String tag = "PayUMoneyGateway";
    String action1 = "";
    String base_url = "https://test.payu.in";
    int error = 0;
    String hashString = "";
    private String txnid = "", hash;

    /**
     * Filled once by getHashCreation() and reused as is: they go into params for the SDK, and
     * AMOUNT and NAME are also passed to the dashboard when the payment fails.
     */
    private String AMOUNT;
    private String PHONE;
    private String PRODUCT_INFO;
    private String EMAIL;
    private String NAME;
    private String CUSTOMER_TOKEN;
    private String UDF1;
    private String UDF2;
    private String UDF3;
    private String UDF4;
    private String UDF5;
    private String CIRCLE_ID;
    private String ACC_REG_MOBILE;
    private String RECHARGE_TYPE;
    private String hashSequence;


    ProgressDialog progressDialog;

    WebView webView;

    Spinner spinner;

    Handler mHandler = new Handler();
    //  Bundle data

    String rechargeAmount = null;
    String mobileNumber = null;
    String circularID;
    String operatorID;
    String promoCode;
    String udf1 = null;
    String udf4 = null;
    Profile profile;
    boolean isPayBill;
    String rechargedmobileNumber;

    String rechargeType;

    /**
     * Copied from params in makePayment, so it is null if the SDK is never started; it is sent as
     * "recharge_id" in every dashboard intent.
     */
    String transactionId;

    /**
     * Keyed by the PayU form field names; written in the hash callback and read back key by key in
     * makePayment.
     */
    Map<String, String> params;

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        spinner = new Spinner(activity);
        params = new HashMap<String, String>();
        // Window features must be requested before any content is added, so this has to precede
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        webView = new WebView(this);

        // The WebView is only placed as the content view here; the payment screens come from the
        // SDK activity started later.
        setContentView(webView);

        getHashCreation();

        // The dialog stays up until the hash callback dismisses it, either in makePayment or in
        // the failure branch.
        progressDialog = new ProgressDialog(activity);
        progressDialog.show();

    }

    private void checkTransactionDetails(String Url)
    {
        // Only the success URL triggers a transaction status request.
        if (Url.equalsIgnoreCase("http://devapi.example/PayUWeb/payusuccess") ) {

            APIRequestParam apiRequestParam = new APIRequestParam();
            // The status request uses the txnid captured in the hash callback, so it carries a
            // real id only after that callback has succeeded.
            JSONObject jsonObject =  apiRequestParam.requestParamTransactionStatus(new SharedPreferenceDB().getCusToekn(activity),new SharedPreferenceDB().getRegistrationId(activity),txnid);
            HTTPRequests.paymentTransactionStatus(activity,jsonObject,this);
        }

    }




    //=========================Payu Hash Creation===========================//

    private void getHashCreation(){
        try{

            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {


                // Spaces are stripped from the amount, so " 100 " becomes "100".
                if (bundle.getString("recharge_amount") != null)
                    rechargeAmount = bundle.getString("recharge_amount").replace(" ", "");
                if (bundle.getString("mobile_number") != null)
                    rechargedmobileNumber = bundle.getString("mobile_number");
                if (bundle.getString("circularID") != null)
                    circularID = bundle.getString("circularID");
                if (bundle.getString("operatorID") != null)
                    operatorID = bundle.getString("operatorID");
                if (bundle.getString("promoCode") != null)
                    promoCode = bundle.getString("promoCode");
                if (bundle.getString("udf1") != null)
                    udf1 = bundle.getString("udf1");

                if (bundle.getString("udf4") != null)
                    udf4 = bundle.getString("udf4");
                if (bundle.getString("RechargeType") != null)
                    rechargeType = bundle.getString("RechargeType");

                Log.v(tag,"Bundle Values : "+rechargeAmount+"   "+mobileNumber+"  "+circularID+"   "+operatorID+"   "+promoCode+"  "+udf1);


                // mobileNumber is never read from the extras, so within this branch it is filled
                // from the registered number; it later becomes UDF2.
                if (mobileNumber == null){
                    mobileNumber = new SharedPreferenceDB().getRegistrationId(activity);
                }

            }



            try {
                // If readObject throws anything but a NullPointerException, every field set in
                // this block stays null. A null profile or null data instead fails at
                // getFirstName, after the token, phone, amount and product info are already set,
                // and the catch supplies an empty name and the fallback email.
                profile = (Profile) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_PROFILE);

                CUSTOMER_TOKEN = new SharedPreferenceDB().getCusToekn(activity);
                PHONE = new SharedPreferenceDB().getRegistrationId(activity);
                AMOUNT = rechargeAmount;
                // For example, number 9876543210 gives "rechared-9876543210".
                PRODUCT_INFO = "rechared-" + rechargedmobileNumber;


                NAME = profile.getData().getFirstName();


                if(profile.getData().getEmail() != null && profile.getData().getEmail().length()>0){
                    EMAIL = profile.getData().getEmail();
                }
                else{
                    EMAIL = "testpayer@mail.example";
                }
            } catch (NullPointerException e) {
                NAME = "";
                EMAIL = "testpayer@mail.example";
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The five UDF slots carry udf1 from the extras, the customer's number, the operator
            // id, a fixed "TOPUP" and the promo code. A null promo code is sent as an empty
            // string.
            UDF1 = udf1;
            UDF2 = mobileNumber;
            UDF3 = operatorID;
            UDF4 = "TOPUP";


            if(promoCode !=null)
            {
                UDF5 = promoCode;
            }
            else
            {
                UDF5 = "";
            }
            // The circle id read from the extras is not used; the request always sends null here.
            CIRCLE_ID = null;
            ACC_REG_MOBILE = new SharedPreferenceDB().getRegistrationId(activity);
            RECHARGE_TYPE = "MOBILE";

            Log.v("PayU",mobileNumber+"   "+rechargeAmount+"   "+operatorID+"   "+circularID);
            APIRequestParam apiRequestParam = new APIRequestParam();
            JSONObject jsonObject = apiRequestParam.requestParamHashCreation(CUSTOMER_TOKEN,PHONE,AMOUNT,PRODUCT_INFO,NAME,EMAIL,UDF1,UDF2,UDF3,UDF4,UDF5,CIRCLE_ID,ACC_REG_MOBILE,RECHARGE_TYPE);
            // The reply comes back asynchronously to getHashCreation(HashCreation).
            HTTPRequests.getHashCreation(activity,this,jsonObject);


        }catch (Exception e){

            e.printStackTrace();
        }
    }


    //==========================Hash creatiion response============================//

    @Override
    public void getHashCreation(HashCreation hashCreation) {

        try {

            String isSuccessful = hashCreation.getIsSuccessful();
            // Only the literal "true" after trimming counts as success, so " true " passes and
            // "TRUE" does not. A null flag throws inside the try, is logged, and leaves the
            // progress dialog showing.
            if(isSuccessful.trim().equals("true")) {

                  // Address and name fields the form does not collect are sent as empty strings.
                  // Everything else comes from the server reply or the fields set before the
                  // request.
                  params.put("key", hashCreation.getData().getKey());
                  params.put("amount",AMOUNT );
                  params.put("firstname", NAME);
                  params.put("email", EMAIL);
                  params.put("phone",PHONE );
                  params.put("productinfo", PRODUCT_INFO);
                params.put("surl", hashCreation.getData().getPayuSURL());
                params.put("furl",hashCreation.getData().getPayuFURL());
                params.put("service_provider", "");
                params.put("lastname", "");
                params.put("address1", "");
                params.put("address2", "");
                params.put("city", "");
                params.put("state", "");
                params.put("country", "");
                params.put("zipcode", "");
                params.put("udf1", UDF1);
                params.put("udf2", UDF2);
                params.put("udf3", UDF3);
                params.put("udf4", UDF4);
                params.put("udf5", UDF5);
                params.put("pg", "");




                params.put("txnid",hashCreation.getData().getTxnNo());
                params.put("hash",hashCreation.getData().getPaymentHash());
                params.put("paymentRelatedMobileSdkHash",hashCreation.getData().getPaymentRelatedMobileHash());
                params.put("merchantIbiboCodesHash",hashCreation.getData().getMerchantIbiboCodesHash());
                params.put("vasHash",hashCreation.getData().getVasHash());
                params.put("merchantCodesHash",hashCreation.getData().getMerchantCodesHash());
                params.put("saveUserCardHash",hashCreation.getData().getSaveUserCardHash());
                params.put("deleteCardHash",hashCreation.getData().getDeleteCardHash());
                params.put("getUserCardHash",hashCreation.getData().getGetUserCardHash());
                params.put("editUserCardHash",hashCreation.getData().getEditUserCardHash());
                params.put("user_credentials",hashCreation.getData().getUserCredential());
                // txnid and hash are kept in fields so checkTransactionDetails can query the
                // transaction later.
                txnid = params.get("txnid");
                hash = params.get("hash");
                action1 = base_url.concat("/_payment");
                makePayment();

            }else{
                // On failure the dialog is dismissed. If the server gave no message, no dialog
                // appears and the activity stays open on the blank view.
                progressDialog.dismiss();
                if (hashCreation.getMsgDesc() != null){
                    showInformation(hashCreation.getMsgDesc());
                }
            }

        }catch (Exception e){
                e.printStackTrace();
        }
    }

    @Override
    public void paymentTransactionResponse(String isSucess) {


    }

    /**
     * Shows a message in the complaint dialog layout and hides its status line. Tapping OK closes
     * the dialog and finishes this activity, ending the payment flow.
     */
    private void showInformation(String error) {
        final Dialog builder = new Dialog(this);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final LayoutInflater  inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_my_complaint, null);
        builder.setContentView(view);
        builder.show();

        // The width, height and gravity are applied after show(), copying the window's current
        // attributes, so the dialog spans the screen width and is centred.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(builder.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        builder.getWindow().setAttributes(lp);

        TextView tvTermsAndCondition = (TextView) view.findViewById(R.id.tv_term_and_condtions);
        TextView tvstatus = (TextView) view.findViewById(R.id.tv_status);
        tvstatus.setVisibility(View.INVISIBLE);
        tvTermsAndCondition.setText(error);
        LinearLayout layoutOk = (LinearLayout) view.findViewById(R.id.llayout_ok);
        layoutOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.cancel();
                finish();
            }
        });


    }

    /**
     * Builds the SDK inputs purely from params. Each PayuHashes setter receives the matching
     * server hash, so any key missing from the map is passed on as null.
     */
    private void makePayment(){

        progressDialog.dismiss();

        Intent intent = new Intent(this,PayUBaseActivity.class);

        mPaymentParams = new PaymentParams();
        payuConfig = new PayuConfig();

        PayuHashes payuHashes = new PayuHashes();

        // Captured before launch so onActivityResult can report the transaction id whatever the
        // SDK returns.
        transactionId = params.get("txnid");

        mPaymentParams.setKey(params.get("key"));
        mPaymentParams.setAmount(params.get("amount"));
        mPaymentParams.setProductInfo(params.get("productinfo"));
        mPaymentParams.setFirstName(params.get("firstname"));
        mPaymentParams.setEmail(params.get("email"));
        mPaymentParams.setTxnId(params.get("txnid"));
        mPaymentParams.setSurl(params.get("surl"));
        mPaymentParams.setFurl(params.get("furl"));
        mPaymentParams.setUdf1(params.get("udf1"));
        mPaymentParams.setUdf2(params.get("udf2"));
        mPaymentParams.setUdf3(params.get("udf3"));
        mPaymentParams.setUdf4(params.get("udf4"));
        mPaymentParams.setUdf5(params.get("udf5"));

        mPaymentParams.setUserCredentials(params.get("user_credentials"));

        Log.v("PAUY","Key:"+params.get("key"));
        Log.v("PAUY","AmT:"+params.get("amount"));
        Log.v("PAUY","PINF:"+params.get("productinfo"));
        Log.v("PAUY","FN:"+params.get("firstname"));
        Log.v("PAUY","EMAL:"+params.get("email"));
        Log.v("PAUY","TXN:"+params.get("txnid"));
        Log.v("PAUY","SURL:"+params.get("surl"));
        Log.v("PAUY","FURL:"+params.get("furl"));
        Log.v("PAUY","UDF1:"+params.get("udf1"));
        Log.v("PAUY","UDF2:"+params.get("udf2"));
        Log.v("PAUY","UDF3:"+params.get("udf3"));
        Log.v("PAUY","UDF4:"+params.get("udf4"));
        Log.v("PAUY","UDF5:"+params.get("udf5"));

        payuHashes.setPaymentHash(params.get("hash"));
        payuHashes.setMerchantIbiboCodesHash(params.get("merchantIbiboCodesHash"));
        payuHashes.setVasForMobileSdkHash(params.get("vasHash"));
        payuHashes.setPaymentRelatedDetailsForMobileSdkHash(params.get("paymentRelatedMobileSdkHash"));
        payuHashes.setDeleteCardHash(params.get("deleteCardHash"));
        payuHashes.setStoredCardsHash(params.get("getUserCardHash"));
        payuHashes.setEditCardHash(params.get("editUserCardHash"));
        payuHashes.setSaveCardHash(params.get("saveUserCardHash"));


        payuConfig.setEnvironment(0);


        intent.putExtra("payuConfig", payuConfig);
        intent.putExtra("payment_params", mPaymentParams);
        intent.putExtra("payu_hashes",payuHashes);
        intent.putExtra("store_one_click_hash", 1);

        // Request code 100 is the value onActivityResult checks; results with other codes are
        // ignored.
        startActivityForResult(intent, 100);



    }


    @Override
 protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(requestCode==100)
        {
            if(data!=null) {
                try {
                    // The SDK returns its result as a JSON string in "payu_response". A "status"
                    // of "success", in any case, reports the amount echoed by the SDK; any other
                    // status reports the locally requested AMOUNT as failed.
                    JSONObject payuResult = new JSONObject(data.getStringExtra("payu_response"));
                    if (payuResult.getString("status").equalsIgnoreCase("success")) {
                        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the
                        // dashboard cannot return into the payment screens.
                        startActivity(new Intent(PayUMoneyGateway.this, DashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("recharge_id", transactionId).putExtra("amount", payuResult.getString("amount")).putExtra("isPaymentSucess", true).putExtra("name", NAME).putExtra("isFromPayment", true));
                    } else {
                        startActivity(new Intent(PayUMoneyGateway.this, DashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("recharge_id", transactionId).putExtra("amount", AMOUNT).putExtra("isPaymentSucess", false).putExtra("name", NAME).putExtra("isFromPayment", true));

                    }
                    finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                    startActivity(new Intent(PayUMoneyGateway.this, DashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("recharge_id", transactionId).putExtra("amount", AMOUNT).putExtra("isPaymentSucess", false).putExtra("name", NAME).putExtra("isFromPayment", true));
                    finish();
                }
                // These logs still run after finish(), which only schedules the activity to close.
                Log.v("PayUMoneyActivity", "Payu's Data : " + data.getStringExtra("payu_response"));
                Log.v("PayUMoneyActivity", "Merchant's Data : " + data.getStringExtra("result"));
            }
            else{
                    // A result with no data is reported to the dashboard as a failed payment.
                    startActivity(new Intent(PayUMoneyGateway.this, DashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("recharge_id", transactionId).putExtra("amount", AMOUNT).putExtra("isPaymentSucess", false).putExtra("name", NAME).putExtra("isFromPayment", true));
                finish();
            }



        }
    }



}
