/*
 * Collects a card number and PIN, wraps them with XML escaping in a SOAP GetAccountBalanceRequest,
 * and posts it from an AsyncTask. The answer is read with a pull parser. An AccountBalanceDetails
 * element marks success and supplies the balance values, while a GetAccountBalanceFault ends
 * parsing as a failure. On success the expiry date, available points, card number and a true login
 * flag are saved, and the host is asked to show the balance screen. Otherwise only a false login
 * flag is saved and the form stays open. login writes soapRequest before starting the task that
 * reads it, and the result fields are shared between the parse loop and the saving step.
 */
package com.talnerio.mobile.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnerio.mobile.R;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.FragmentCommunication;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.ui.DashboardActivity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class PayBackForgetPassword extends Fragment implements View.OnClickListener{
    private View view;
    private Activity activity;
    private EditText tvMobileNumber, tvFourDigitPin;
    private TextView tvSubmit, tvTitle;
    private LanguageContent languageContent;
    private FragmentCommunication fragmentCommunication;
    /**
     * Written by login just before the task starts and read by doInBackground to build the request
     * body.
     */
    private String soapRequest;
    /**
     * Written only in onPostExecute and cleared there at the start of each answer.
     */
    boolean loginSuccess = false;
    String payBackTotalPoints = null, payBackAvailablePoints = null, paybackDate = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a DashboardActivity that implements FragmentCommunication, or these
        // casts throw.
        activity = (DashboardActivity) context;
        fragmentCommunication = (FragmentCommunication) context;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_payback_forgetpassword, container, false);
        activity = getActivity();
        initialization();
        return view;
    }


    /**
     * Only the title has a fixed fallback; the hints and submit label keep their layout values
     * when their language entry is missing or empty.
     */
    private void updateLanguage() {
        try {
            languageContent = (LanguageContent) FileDB.defaultInstance().readObject(activity, GlobalConstant.FILE_LANGUAGE_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (languageContent != null) {
            if (languageContent.getForgotpin() != null && languageContent.getForgotpin().length() > 0) {
                tvTitle.setText(languageContent.getForgotpin());
            } else {
                tvTitle.setText("FORGOT PIN");
            }
            if (languageContent.getEnterMobileNumber() != null && languageContent.getEnterMobileNumber().length() > 0) {
                tvMobileNumber.setHint(languageContent.getEnterMobileNumber());
            }
            if (languageContent.getPleaseEnterOTPNumber()!=null && languageContent.getPleaseEnterOTPNumber().length() > 0) {
                tvFourDigitPin.setHint(languageContent.getPleaseEnterOTPNumber());
            }
            if (languageContent.getSubmit() != null && languageContent.getSubmit().length() > 0) {
                tvSubmit.setText(languageContent.getSubmit());
            }

        }
    }

    private void initialization() {
        tvMobileNumber = (EditText) view.findViewById(R.id.edt_mobilenumber);
        tvFourDigitPin = (EditText) view.findViewById(R.id.edt_four_digit_pin);
        tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        ImageView ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ImageView iv_header = (ImageView) view.findViewById(R.id.iv_header);
        iv_header.setVisibility(View.GONE);
        ivBack.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        updateLanguage();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                fragmentCommunication.navigateTo(FragmentTags.PAY_BACK, new Bundle(), false);
                break;
            case R.id.tv_submit:
                // Both fields are checked after trimming, card number first; the first empty one
                // gets an error and no request is sent.
                if (tvMobileNumber.getText() != null && tvMobileNumber.getText().toString().trim().length() > 0) {
                    String cardNum = tvMobileNumber.getText().toString().trim();
                    if (tvFourDigitPin.getText() != null && tvFourDigitPin.getText().toString().trim().length() > 0) {
                        // The card number is saved before the request, so it is stored even when
                        // the login fails; a success saves it again.
                        SharedPreferenceDB.defaultInstance().savePayBackCardNumber(activity,cardNum);
                        // The 3 is sent unchanged as the PrincipalClassifier element.
                        login(cardNum, tvFourDigitPin.getText().toString().trim(), 3);
                    } else {
                        tvFourDigitPin.setError("Please enter a valid PIN.");
                    }
                } else {
                    tvMobileNumber.setError("Please enter a valid card number.");
                }
                break;

        }
    }

    // Escapes user input before it is placed inside the SOAP XML body
    private static String escapeXml(String value) {
        // A null input yields the four-character text null, so that text is what appears in the
        // request.
        if (value == null) {
            return "null";
        }
        // "&" must be replaced first; otherwise the "&" in every entity added by later
        // replacements would be escaped again, e.g. "<" would become "&amp;lt;".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    /**
     * Card number and PIN are escaped; type is an int, so it is inserted as digits without
     * escaping.
     */
    public void login(final String cardNum,final String pin,final int type) {
        soapRequest = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:typ=\"http://www.payback.net/lmsglobal/ws/v1/extint/types\" xmlns:typ1=\"http://www.payback.net/lmsglobal/xsd/v1/types\">\n" +
                "   <soapenv:Header/>\n" +
                "   <soapenv:Body>\n" +
                "      <typ:GetAccountBalanceRequest>\n" +
                "         <typ:Authentication>\n" +
                "            <typ1:Principal>\n" +
                "               <typ1:PrincipalValue>" + escapeXml(cardNum) + "</typ1:PrincipalValue>\n" +
                "               <typ1:PrincipalClassifier>"+type+"</typ1:PrincipalClassifier>\n" +
                "            </typ1:Principal>\n" +
                "            <!--Optional:-->\n" +
                "            <typ1:Credential>"+escapeXml(pin)+"</typ1:Credential>\n" +
                "         </typ:Authentication>\n" +
                "      </typ:GetAccountBalanceRequest>\n" +
                "   </soapenv:Body>\n" +
                "</soapenv:Envelope>";
        // The network call and reading the answer run in doInBackground off the main thread;
        // parsing and all preference writes run in onPostExecute on the main thread.
        new AsyncTask<String,Void,InputStream>(){
            // The endpoint comes from the payback.forgot_pin_url system property, or the built-in
            // default when that property is not set.
            String apiUrl =System.getProperty("payback.forgot_pin_url", "https://api.example/PBExternalServices/v1/soap?wsdl");
            SoapSerializationEnvelope envelope;
            @Override
            protected InputStream doInBackground(String... strings) {
                InputStream content=null;
                try {
                    HttpClient httpClient = new DefaultHttpClient();
                    HttpPost httpPost = new HttpPost(apiUrl);
                    envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                    envelope.encodingStyle = "http://schemas.xmlsoap.org/soap/encoding/";
                    StringEntity se;
                    // The body is the prebuilt soapRequest string, encoded as UTF-8 and sent with
                    // the content type text/xml.
                    se = new StringEntity(soapRequest, HTTP.UTF_8);
                    se.setContentType("text/xml");
                    httpPost.setEntity(se);
                    // Any network or HTTP failure throws into the catch below, so the task returns
                    // null.
                    HttpResponse httpresponse = httpClient.execute(httpPost);
                    HttpEntity resEntity = httpresponse.getEntity();
                    // The answer is read whole here and parsed in onPostExecute; any exception
                    // leaves content null, which later counts as a failed login.
                    content = new ByteArrayInputStream(EntityUtils.toByteArray(resEntity));
                } catch (Exception e) {
                    Log.d("TAG", "Exception");
                    e.printStackTrace();
                }
                return content;
            }

            @Override
            protected void onPostExecute(InputStream inputStream) {
                super.onPostExecute(inputStream);
                // Each answer starts afresh: nothing of an earlier login's answer is kept.
                loginSuccess = false;
                payBackTotalPoints = payBackAvailablePoints = paybackDate = null;
                if(inputStream!=null){
                    try{
                        try {
                            String startTag = "";
                            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                            // With namespaces on, getName returns local names without prefixes, so
                            // a tag written as typ:AccountBalanceDetails matches
                            // "AccountBalanceDetails".
                            factory.setNamespaceAware(true);
                            XmlPullParser xrp = factory.newPullParser();
                            // A null encoding lets the parser find the charset itself from the XML
                            // declaration or the bytes.
                            xrp.setInput(inputStream, null);
                            int parserEvent = xrp.getEventType();
                            while (parserEvent != XmlPullParser.END_DOCUMENT) {
                                if (parserEvent == XmlPullParser.START_TAG) {
                                    // startTag keeps the most recent start tag, so whitespace text
                                    // after a closing tag is still attributed to it; for example,
                                    // the newline after </TotalPointsAmount> is ignored only
                                    // because payBackTotalPoints is already set.
                                    startTag = xrp.getName();
                                        if(xrp.getName().equalsIgnoreCase("AccountBalanceDetails")){
                                        loginSuccess = true;
                                    }else if(xrp.getName().equalsIgnoreCase("GetAccountBalanceFault")){
                                        loginSuccess = false;
                                        // A fault stops the loop at once, so any text after it is
                                        // never read and loginSuccess stays false.
                                        break;
                                    }
                                } else if (parserEvent == XmlPullParser.TEXT) {
                                    if (loginSuccess) {
                                        // The null checks keep the first value seen for each tag
                                        // in this answer; the fields are cleared for each answer.
                                        if (startTag.equalsIgnoreCase("TotalPointsAmount") && payBackTotalPoints == null) {
                                            payBackTotalPoints = xrp.getText();
                                        } else if (startTag.equalsIgnoreCase("AvailablePointsAmount") && payBackAvailablePoints == null) {
                                            payBackAvailablePoints = xrp.getText();
                                        } else if (startTag.equalsIgnoreCase("NextExpiryDate") && paybackDate == null) {
                                            paybackDate = xrp.getText();
                                        }
                                     }
                                }
                                parserEvent = xrp.next();
                            }
                        } catch (Throwable t) {
                           t.printStackTrace();
                        }
                    }catch (Exception e){
                       e.printStackTrace();
                    }
                }
                // loginSuccess is cleared for each answer, so only this answer's balance details
                // count as a success.
                if (loginSuccess) {
                    // A value whose tag never appeared is saved as null; total points are
                    // collected in the loop but are not saved here.
                    SharedPreferenceDB.defaultInstance().savePayBackExpiryDate(activity, paybackDate);
                    SharedPreferenceDB.defaultInstance().savePayBackPoint(activity,payBackAvailablePoints);
                    SharedPreferenceDB.defaultInstance().savePayBackCardNumber(activity,cardNum);
                    SharedPreferenceDB.defaultInstance().savePayBackLogin(activity,true);
                    // Only a successful answer navigates, passing true as the third argument,
                    // unlike the back button on this screen.
                    fragmentCommunication.navigateTo(FragmentTags.PAY_BACK_BALANCE, new Bundle(), true);
                } else {
                    // On failure the stored login flag is set to false and the user stays on this
                    // form without an error message.
                    SharedPreferenceDB.defaultInstance().savePayBackLogin(activity,false);
                }
            }
        }.execute();

    }
}
