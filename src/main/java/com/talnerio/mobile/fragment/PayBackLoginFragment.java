/*
 * Runs a points-account login screen: the user enters either a card number or a mobile number plus
 * a PIN, and tapping login builds a SOAP GetAccountBalanceRequest that an AsyncTask posts and
 * parses. After a successful answer, the expiry date, available points, card number and a
 * logged-in flag go to SharedPreferenceDB, and the host is asked to show the balance screen; any
 * other answer stores the flag as false. The class is also the callback for a separate chain:
 * paymentLoginResponse requests card details, carddetailsResponse requests transactions, and
 * transactionDetailsResponse stores them and opens the BBPC home screen. Screen texts come from a
 * LanguageContent object read from file, with string resources as fallback.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.talnerio.mobile.R;
import com.talnerio.mobile.Util.Utils;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.interfaces.InferfaceSmsResponse;
import com.talnerio.mobile.interfaces.InterfaceBBPCCardDetails;
import com.talnerio.mobile.interfaces.InterfacePaymentLogin;
import com.talnerio.mobile.interfaces.InterfaceTransactionDetails;
import com.talnerio.mobile.model.CardDetails;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.Payment;
import com.talnerio.mobile.model.PaymentTransactionDetails;
import com.talnerio.mobile.network.HTTPRequests;
import com.talnerio.mobile.ui.DashboardActivity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Implements the click listener and four response interfaces so that this instance itself can be
 * handed to HTTPRequests as the callback; the callbacks use activity and fragmentCommunication, so
 * they rely on onAttach having run.
 */
public class PayBackLoginFragment extends Fragment implements View.OnClickListener, InterfacePaymentLogin, InferfaceSmsResponse, InterfaceBBPCCardDetails, InterfaceTransactionDetails {
    View view;
    EditText etCardNumber,etMobileNum;
    EditText etPassword;
    TextView tvLogin;
    Activity activity;
    ImageView ivBack;
    Toolbar toolbar;
    /**
     * These three are filled by the parse in login's onPostExecute; each is reset to null when an
     * answer arrives, and only the first text seen for its tag is kept.
     */
    String payBackTotalPoints = null;
    String payBackAvailablePoints = null;
    String paybackDate = null;

    /**
     * Becomes true once an AccountBalanceDetails element is seen in the current answer; it also
     * decides whether value texts are captured and whether anything is saved.
     */
    boolean loginSuccess = false;
    private boolean mIsBBCLogin;
    private boolean mIsFGSCLogin;
    private FragmentCommunication fragmentCommunication;
    private ProgressBar progressBar;
    private TextView tvForgetPassword;
    private TextView tvPayBackTitle;

    private LanguageContent languageContent = null;
    private TextView tvWelcome;
    private TextView tvTitle;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a DashboardActivity that also implements FragmentCommunication;
        // otherwise either cast throws ClassCastException before any view exists.
        activity = (DashboardActivity) context;
        fragmentCommunication = (FragmentCommunication) context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_payback_login, container, false);
        activity = getActivity();

        // initialization needs view assigned first, because every lookup goes through
        // view.findViewById.
        initialization();

        return view;
    }

    /**
     * Finds the views, wires the three click targets to onClick and makes the card and mobile
     * fields exclusive. Only then does it call updateLanguage, which writes to tvTitle, tvWelcome
     * and the other views found here.
     */
    private void initialization() {
        getArguments();


        tvForgetPassword = (TextView) view.findViewById(R.id.tv_forgetpassword);

        etCardNumber = (EditText) view.findViewById(R.id.et_cardnumber);
        etMobileNum = (EditText) view.findViewById(R.id.et_mobile_number);
        etPassword = (EditText) view.findViewById(R.id.et_password);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvPayBackTitle = (TextView) view.findViewById(R.id.tv_paybacl_title);
        tvWelcome = (TextView) view.findViewById(R.id.tv_welcome_to);


        tvLogin = (TextView) view.findViewById(R.id.tv_login);
        tvLogin.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        tvForgetPassword.setOnClickListener(this);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView ivHeader=(ImageView) view.findViewById(R.id.iv_header);
        // The header image in this layout is always hidden.
        ivHeader.setVisibility(View.GONE);

        // Any non-blank text in the mobile field disables the card field; clearing it, or leaving
        // only spaces, enables it again. The watcher on the card field mirrors this, so when
        // typing, only one of the two fields can hold an entry at a time.
        etMobileNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if(etMobileNum.getText() != null && etMobileNum.getText().toString().trim().length() > 0)
                {
                    etCardNumber.setEnabled(false);
                }else {
                    etCardNumber.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if(etCardNumber.getText() != null && etCardNumber.getText().toString().trim().length() > 0)
                {
                    etMobileNum.setEnabled(false);
                }else {
                    etMobileNum.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        updateLanguage();

    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {

            case R.id.tv_login:
                int type;
                String cardNum;
                // The card number takes precedence over the mobile number, and the classifier type
                // passed on is 1 for the card field and 3 for the mobile field. When both are
                // blank, the error appears on the card field only.
                if(etCardNumber.getText() != null && etCardNumber.getText().toString().trim().length() > 0)
                {
                    cardNum=etCardNumber.getText().toString().trim();
                    type=1;

                }else if(etMobileNum.getText()!=null && etMobileNum.getText().toString().trim().length()>0){
                    cardNum=etMobileNum.getText().toString().trim();
                    type=3;
                }else {
                    // The message is a fixed English literal; it is not taken from languageContent
                    // like the hints are.
                    etCardNumber.setError("Please enter a valid card number.");
                    return;
                }

                // The PIN check comes after the account check, so with both blank only the account
                // error shows; a blank or spaces-only PIN stops here before any request is sent.
                if(etPassword.getText() != null && etPassword.getText().toString().trim().length() > 0)
                {

                }else
                {

                    etPassword.setError("Please enter a valid PIN.");
                    return;
                }

                // The progress bar stays visible until onPostExecute hides it.
                progressBar.setVisibility(View.VISIBLE);
                // The number is stored before the server answers, so it stays in preferences even
                // when the login then fails; the success path stores it again.
                SharedPreferenceDB.defaultInstance().savePayBackCardNumber(activity, cardNum);

                login(cardNum, etPassword.getText().toString().trim(),type);
                break;

            case R.id.iv_back:

                // Both navigations pass an empty Bundle and false as the third argument, unlike
                // the true used after a successful login.
                fragmentCommunication.navigateTo(FragmentTags.CATEGORY, new Bundle(), false);

                break;

            case R.id.tv_forgetpassword:

                fragmentCommunication.navigateTo(FragmentTags.PAY_BACK_FORGOT_PASSWORd, new Bundle(), false);

                break;
        }
    }

    /*
    we have to pass different parameters for getting balance of different cards.
    type=1 for pay back card number
    type=3 for mobile number
     */
    String soapRequest;
    /**
     * cardNum is captured by the task and saved again on success; pin and type only go into the
     * envelope text.
     */
    public void login(final String cardNum, final String pin, int type)
    {
        // htmlEncode escapes characters such as < and & in the user's input, so typed text cannot
        // close or add XML elements; type is an int and goes in as digits, for example 3 for a
        // mobile login. The string is kept in a field that doInBackground reads when the task
        // runs, not when the task is created.
        soapRequest = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:typ=\"http://www.payback.net/lmsglobal/ws/v1/extint/types\" xmlns:typ1=\"http://www.payback.net/lmsglobal/xsd/v1/types\">\n" +
                "   <soapenv:Header/>\n" +
                "   <soapenv:Body>\n" +
                "      <typ:GetAccountBalanceRequest>\n" +
                "         <typ:Authentication>\n" +
                "            <typ1:Principal>\n" +
                "               <typ1:PrincipalValue>"+TextUtils.htmlEncode(cardNum)+"</typ1:PrincipalValue>\n" +
                "               <typ1:PrincipalClassifier>"+type+"</typ1:PrincipalClassifier>\n" +
                "            </typ1:Principal>\n" +
                "            <!--Optional:-->\n" +
                "            <typ1:Credential>"+TextUtils.htmlEncode(pin)+"</typ1:Credential>\n" +
                "         </typ:Authentication>\n" +
                "      </typ:GetAccountBalanceRequest>\n" +
                "   </soapenv:Body>\n" +
                "</soapenv:Envelope>";

        AsyncTask<String, Void, XmlPullParser> parserAsyncTask = new AsyncTask<String, Void, XmlPullParser>() {
            // The endpoint can be overridden through a system property; otherwise the built-in
            // default is used.
            String apiUrl = System.getProperty("payback.login_url", "https://payback-services.example/PBExternalServices/v1/soap?wsdl");
            SoapSerializationEnvelope envelope;

            @Override
            protected XmlPullParser doInBackground(String... strings) {
                // Runs off the main thread; any failure, whether in the connection or the parser
                // setup, is logged and leaves the result null, which onPostExecute treats as a
                // failed login.
                XmlPullParser parser = null;
                try {
                    HttpClient httpClient = new DefaultHttpClient();
                    HttpPost httpPost = new HttpPost(apiUrl);
                    envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";
                    // The body is sent as UTF-8 with content type text/xml; httpClient.execute
                    // blocks until the server answers or the connection fails.
                    StringEntity se = new StringEntity(soapRequest, "UTF-8");

                    se.setContentType("text/xml");
                    httpPost.setEntity(se);
                    HttpResponse httpResponse = httpClient.execute(httpPost);
                    HttpEntity resEntity = httpResponse.getEntity();

                    // The whole answer is read here, off the main thread.
                    InputStream response = new ByteArrayInputStream(EntityUtils.toByteArray(resEntity));
                    if (response != null) {
                        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                        // With namespaces on, getName returns the local name without the typ or
                        // typ1 prefix, which lets the plain names below match elements in the
                        // answer.
                        factory.setNamespaceAware(true);
                        parser = factory.newPullParser();
                        // A null encoding lets the parser take the encoding from the XML
                        // declaration or its own default.
                        parser.setInput(response, null);
                    }
                } catch (Exception e) {
                    Log.d("TAG", "Exception");
                    e.printStackTrace();
                }
                // The parser reads the answer already held in memory, so parsing in onPostExecute
                // reads nothing from the connection.
                return parser;
            }

            @Override
            protected void onPostExecute(XmlPullParser parser) {
                // Runs on the main thread after doInBackground, so it may touch the views and
                // preferences directly.
                super.onPostExecute(parser);
                // Each answer starts afresh: nothing of an earlier login's answer is kept.
                loginSuccess = false;
                payBackTotalPoints = payBackAvailablePoints = paybackDate = null;

                /*
                parsing the xml tags.
                xml parser is a collection of event (start tag,end tag,text).
                we have to check that parser is a start tag or not.
                if it start tag then we have to check the name of the tag.
                after then if the event  is text then we have to get the text value.
                combination of start tag and text will give us complete data.
                 */
                if (parser != null) {
                    // Holds the name of the most recent start tag; each TEXT event is attributed
                    // to it, including any whitespace text that follows that element's end tag.
                    String startTag = "";
                    try {
                        try {

                            int eventType = parser.getEventType();
                            /*
                            reading the event while reaching the end of document.
                             */
                            while (eventType != XmlPullParser.END_DOCUMENT) {
                                if (eventType == XmlPullParser.START_TAG) {
                                    startTag = parser.getName();

/*
Both of following condition will give that login is success or not because when login is successful then data will in Account balance tag
and in other case GetAccountBalanceFault will given in tag.
 */
                                    if (parser.getName().equalsIgnoreCase("AccountBalanceDetails")) {

                                        // The flag is cleared for each answer, so a response
                                        // without either tag counts as a failed login.
                                        loginSuccess = true;

                                    } else if (parser.getName().equalsIgnoreCase("GetAccountBalanceFault")) {

                                        loginSuccess = false;
                                        // Exits the while loop at once, so nothing after the fault
                                        // element is read.
                                        break;

                                    }



                                } else if (eventType == XmlPullParser.TEXT) {


                                    // Values are taken only after AccountBalanceDetails has
                                    // opened, and the null checks keep the first text per tag. For
                                    // example, with "<TotalPointsAmount>120</TotalPointsAmount>\n
                                    // <AvailablePointsAmount>", the text 120 is stored; the
                                    // newline-and-spaces text that follows, if reported as TEXT
                                    // while startTag is still TotalPointsAmount, is ignored.
                                    if (loginSuccess) {
                                        /*
                                        It will given the total points earned by payback user.
                                         */
                                        if (startTag.equalsIgnoreCase("TotalPointsAmount") && payBackTotalPoints == null) {

                                            payBackTotalPoints = parser.getText();

                                            /*
                                            It will given the total available points of payback user.
                                             */
                                        } else if (startTag.equalsIgnoreCase("AvailablePointsAmount") && payBackAvailablePoints == null) {

                                            payBackAvailablePoints = parser.getText();
                                            /*
                                            It will given the points expiry date of user.
                                             */
                                        } else if (startTag.equalsIgnoreCase("NextExpiryDate") && paybackDate == null) {

                                            paybackDate = parser.getText();

                                        }

                                    }
                                }

                                // next advances to the following event; an error here ends the
                                // loop through the catch below.
                                eventType = parser.next();
                            }


                        } catch (Throwable e) {
                            // After an error, loginSuccess keeps whatever value it had reached, so
                            // the saving step below depends on how far the parse got.
                            e.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();

                        progressBar.setVisibility(View.GONE);
                    }
                }

                /*
                we have to check the login status when login is success we have to save following data
                in preference.
                1->  saving expiry date of payback card
                2-> saving available points of payback.
                3-> saving user card or mobile number
                4-> saving login status favour user
                 */
                if (loginSuccess) {
                    // Any value that never appeared in the answer is saved as null.
                    SharedPreferenceDB.defaultInstance().savePayBackExpiryDate(activity,paybackDate);
                    SharedPreferenceDB.defaultInstance().savePayBackPoint(activity, payBackAvailablePoints);
                    SharedPreferenceDB.defaultInstance().savePayBackCardNumber(activity, cardNum);

                    SharedPreferenceDB.defaultInstance().savePayBackLogin(activity,true);
                    // Navigation happens only on success; on failure the user stays on this form
                    // with no message shown, and only the progress bar is hidden.
                    fragmentCommunication.navigateTo(FragmentTags.PAY_BACK_BALANCE, new Bundle(), true);


                } else
                    SharedPreferenceDB.defaultInstance().savePayBackLogin(activity,false);
                // Reached on both paths; when loginSuccess is false the logged-in flag has just
                // been stored as false, including after a network error that left the parser null.
                progressBar.setVisibility(View.GONE);


            }
        };

        // The task takes no parameters; everything it needs comes from soapRequest and the
        // captured cardNum.
        parserAsyncTask.execute();

    }


    /**
     * If reading the file throws, the exception is logged and languageContent keeps its earlier
     * value, null on first use, in which case every view keeps its layout text.
     */
    private void updateLanguage() {
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);

        } catch (Exception e) {
            e.printStackTrace();
        }

        tvForgetPassword = (TextView) view.findViewById(R.id.tv_forgetpassword);

        etMobileNum = (EditText) view.findViewById(R.id.et_mobile_number);
        if(languageContent != null){

            // Each text uses the loaded value when it is non-empty and a string resource
            // otherwise; the PAYBACK value fills both title views.
            if (languageContent.getPAYBACK() != null && languageContent.getPAYBACK().length()>0){
                tvPayBackTitle.setText(languageContent.getPAYBACK());
                tvTitle.setText(languageContent.getPAYBACK());
            } else {
                tvPayBackTitle.setText(getResources().getString(R.string.pay_back));
                tvTitle.setText(getResources().getString(R.string.payback));
            }

            if (languageContent.getWelcometoBBprofitclub() != null && languageContent.getWelcometoBBprofitclub().length()>0){
                tvWelcome.setText(languageContent.getWelcometoBBprofitclub());
            } else {
                tvWelcome.setText(getResources().getString(R.string.welcome_to_payback));
            }

            if (languageContent.getEnterCardNumber() != null && languageContent.getEnterCardNumber().length()>0){
                etCardNumber.setHint(languageContent.getEnterCardNumber());
            } else {
                etCardNumber.setHint(getResources().getString(R.string.enter_card_number));
            }

            if (languageContent.getEnterPassword() != null && languageContent.getEnterPassword().length()>0){
                etPassword.setHint(languageContent.getEnterPassword());
            } else {
                etPassword.setHint(getResources().getString(R.string.password));
            }

            if (languageContent.getEnterMobileNumber() != null && languageContent.getEnterMobileNumber().length()>0){
                etMobileNum.setHint(languageContent.getEnterMobileNumber());
            } else {
                etMobileNum.setHint(getResources().getString(R.string.enter_mobile_number));
            }

            // The login and forgot-PIN texts have no resource fallback: when their values are
            // empty, the layout text stays.
            if (languageContent.getLogin() != null && languageContent.getLogin().length()>0){
                tvLogin.setText(languageContent.getLogin());
            }

            if (languageContent.getForgotpin() != null && languageContent.getForgotpin().length()>0){
                tvForgetPassword.setText(languageContent.getForgotpin());
            }

        }

    }

    @Override
    public void paymentLoginResponse(Payment response) {
        // On success with data, the whole Payment is written to file, a fresh random number and
        // the data id go to preferences, and card details are requested with this fragment as the
        // callback. The two toasts end the chain without further requests.
        if (response.getIsSuccessful()) {
            if(response.getData() != null) {
                Log.d("login response", "Json Res Interface " + response.getData().getId());
                try {
                    FileDB.defaultInstance().writeObject(activity, GlobalConstant.FILE_BBPC_ACCOUNT, response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int rendomNumber = new Utils().getRendomNumber();
                new SharedPreferenceDB().saveRendomNumber(activity, rendomNumber);
                new SharedPreferenceDB().saveBBPCId(activity, response.getData().getId());
                HTTPRequests.getBBCCardDetails(activity, this);
            }
            else
                Toast.makeText(activity,"No data found",Toast.LENGTH_SHORT).show();
        }else
        {
            Toast.makeText(activity, "Invalid Login", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * SMS responses are received here but trigger nothing.
     */
    @Override
    public void smsResponse(String response) {

    }

    @Override
    public void carddetailsResponse(final CardDetails response) {
        // This is the second step of the chain: the card details are written to file before the
        // transaction request is made. On failure, the server's own message is shown and no
        // further request follows.
        if (response.getIsSuccessful())
        {
            try {
                FileDB.defaultInstance().writeObject(activity, GlobalConstant.FILE_BBPC_CARD_DETAILS, response);
            } catch (Exception e) {
                e.printStackTrace();
            }
            HTTPRequests.getTransactionDetails(activity, this);


        }
        else
        {
            Toast.makeText(activity, response.getMsgDesc(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void transactionDetailsResponse(final PaymentTransactionDetails response) {
        // This is the last step: the response is written to file without checking for success,
        // then the host opens the BBPC home screen. A write failure is only logged, so navigation
        // still happens.
        try
        {
            FileDB.defaultInstance().writeObject(activity, GlobalConstant.FILE_BBPC_TRANSACTION_HISTORY, response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragmentCommunication.navigateTo(FragmentTags.BBPC_HOME, new Bundle(), false);
    }
}
