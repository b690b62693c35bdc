/*
 * Builds request payloads for the REST endpoints. All methods but one create a fresh org.json
 * JSONObject, copy their arguments into it under the field names the server expects, and return
 * it; requestParamSMS instead builds a full GET URL from APIConstans.SMS_URL. The methods keep no
 * state, so they can be called in any order, and requestParamRegistration is the only static one.
 * A JSONException from put is printed and swallowed, so the caller then gets whatever keys were
 * added before the failure rather than an exception.
 */
package com.talnerio.mobile.network;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class APIRequestParam {

    /**
     * Sends the three credentials as given. With Android's org.json, putting a null value removes
     * that key instead of storing JSON null, and this holds for every builder here.
     */
    public JSONObject requestParamAppToken(String RequesterID, String userId, String password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("requesterId", RequesterID);
            jsonObject.put("userId", userId);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Only the token varies; stateName is always sent as an empty string.
     */
    public JSONObject requestParamSateAndCity(String appTocken) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appToken", appTocken);
            jsonObject.put("stateName", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Static, unlike the other builders, so it needs no instance. The userId argument goes out
     * under the key 'usr1'.
     */
    public static JSONObject requestParamRegistration(String registeredID, String firstName, String lastName, String dob, String gender, String email, String contactNo, String deviceID, String userId, String appToken) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registeredID", registeredID);
            jsonObject.put("firstName", firstName);
            jsonObject.put("lastName", lastName);
            jsonObject.put("dob", dob);
            jsonObject.put("gender", gender);
            jsonObject.put("email", email);
            jsonObject.put("contactNo", contactNo);
            jsonObject.put("usr1", userId);
            jsonObject.put("appToken", appToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String requestParamSMS(String username,String password,
              String type,String dir, String destination,String source,String message,int rendomNumber){
        // Each caller-supplied value is percent-escaped with Uri.encode, while type=0, dlr=1 and
        // the message text are fixed and already escaped (%20 for spaces). The number is appended
        // as plain decimal, so rendomNumber 4821 makes the message end in 'App%20is%204821'. The
        // result is a complete GET URL, not a JSON body.
        String url = APIConstans.SMS_URL+"username="+Uri.encode(username)+"&password="+Uri.encode(password)+"&type=0&dlr=1&destination="+Uri.encode(destination)+"&source="+Uri.encode(source)+"&message=Your%20one%20time%20password%20for%20T24%20Mobile%20App%20is%20"+rendomNumber;
        return url;
    }

    public JSONObject requestParamCouponPromoList(String appToken, String formatID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appToken", appToken);
            jsonObject.put("formatID", formatID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JSONObject requestParamTariffPlan(String appToken, String operatorID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appToken", appToken);
            jsonObject.put("operatorID", operatorID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * customberID is sent under 'customerID'; key spelling must match what the server expects, not
     * the parameter name.
     */
    public JSONObject requestParamBBCPPaymentLogin(String customberID, String password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customerID", customberID);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JSONObject requestParamFGSFPaymentLogin(String userName, String password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userName", userName);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JSONObject requestParamGetProfile(String registeredID, String appToken) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registeredID", registeredID);
            jsonObject.put("appToken", appToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Arguments map to keys by name except mobileNumber, which becomes 'contactNo', and cusToken,
     * which becomes 'custToken'. JSON key order carries no meaning, so putting dob before
     * contactNo despite its last argument position is harmless.
     */
    public JSONObject requestParamUpdateProfile(String registeredID, String firstName, String lastName, String email, String gender, String mobileNumber, String cusToken, String dob) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registeredID", registeredID);
            jsonObject.put("firstName", firstName);
            jsonObject.put("lastName", lastName);
            jsonObject.put("email", email);
            jsonObject.put("gender", gender);
            jsonObject.put("dob", dob);
            jsonObject.put("contactNo", mobileNumber);
            jsonObject.put("custToken", cusToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The phone number goes under 'mobileNo' here, whereas other builders identify the customer
     * with 'registeredID' or 'registeredId'.
     */
    public JSONObject requestParamMyAccount(String mobileNumber, String cusToken) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobileNo", mobileNumber);
            jsonObject.put("custToken", cusToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the same two-key payload as requestParamShoppingHistory.
     */
    public JSONObject requestParamMyCoppon(String customberToken, String registrationId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("custToken", customberToken);
            jsonObject.put("registeredID", registrationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Copies all fourteen arguments one-to-one under keys of the same name, including the five
     * pass-through udf fields, with no validation. amount stays a string, so its format is
     * whatever the caller passes.
     */
    public JSONObject requestParamHashCreation(String custToken, String appConfigMob, String amount, String productInfo,
                                               String firstName, String email, String udf1, String udf2, String udf3, String udf4,
                                               String udf5, String circleID, String accRegMobile, String rechargeType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("custToken", custToken);
            jsonObject.put("appConfigMob", appConfigMob);
            jsonObject.put("amount", amount);
            jsonObject.put("productInfo", productInfo);
            jsonObject.put("firstName", firstName);
            jsonObject.put("email", email);
            jsonObject.put("udf1", udf1);
            jsonObject.put("udf2", udf2);
            jsonObject.put("udf3", udf3);
            jsonObject.put("udf4", udf4);
            jsonObject.put("udf5", udf5);
            jsonObject.put("circleID", circleID);
            jsonObject.put("accRegMobile", accRegMobile);
            jsonObject.put("rechargeType", rechargeType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JSONObject requestParamShoppingHistory(String customberToken, String registrationId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("custToken", customberToken);
            jsonObject.put("registeredID", registrationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Uses 'registeredId' with a lower-case d, unlike the 'registeredID' used by the profile and
     * coupon builders; each endpoint's spelling must be kept as it is.
     */
    public JSONObject requestParamTransactionStatus(String customberToken, String registrationId, String transactionNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("custToken", customberToken);
            jsonObject.put("registeredId", registrationId);
            jsonObject.put("txnNo", transactionNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * sucategoryId is sent as 'subCategory'.
     */
    public JSONObject requestParamTermsAndCondition(String appToken, String category, String sucategoryId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appToken", appToken);
            jsonObject.put("category", category);
            jsonObject.put("subCategory", sucategoryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JSONObject requestParamWhatsNew(String appToken, String category) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appToken", appToken);
            jsonObject.put("category", category);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The token comes first and the mobile number second, and the number is sent as
     * 'registeredId'. Swapping the arguments would still build a valid object but send the wrong
     * values.
     */
    public JSONObject requestParamRechargeHistory(String cusToken, String mobileNumber) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registeredId", mobileNumber);
            jsonObject.put("custToken", cusToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * mobileNumber fills 'registeredID' (capital D here); the card fields are passed through as
     * raw strings.
     */
    public JSONObject requestParamAddAccount(String cusToken, String mobileNumber, String cardNo, String cardType, String cardHolderName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("registeredID", mobileNumber);
            jsonObject.put("custToken", cusToken);
            jsonObject.put("cardNo", cardNo);
            jsonObject.put("cardType", cardType);
            jsonObject.put("cardHolderName", cardHolderName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Only 'subject' is a fixed literal; every other key takes an argument, with appCustNumber
     * sent as 'isAppCust' and supCategoryId as 'compSubTypeId'.
     */
    public JSONObject requestParamFeedBackUpdate(String appToken, String complaintTypeId, String customberMobileNo, String message, String customerName
            , String custEmail, String alternatieNumber, String appCustNumber, String supCategoryId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appToken", appToken);
            jsonObject.put("compTypeID", complaintTypeId);
            jsonObject.put("custMobile", customberMobileNo);
            jsonObject.put("message", message);
            jsonObject.put("custName", customerName);
            jsonObject.put("custEmail", custEmail);
            jsonObject.put("alternativeNo", alternatieNumber);
            jsonObject.put("subject", "TEST");
            jsonObject.put("isAppCust", appCustNumber);
            jsonObject.put("compSubTypeId", supCategoryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same key spelling as the transaction-status builder ('registeredId').
     */
    public JSONObject requestParamMyComplaint(String cusToken, String registerId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("custToken", cusToken);
            jsonObject.put("registeredId", registerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * city and state are dereferenced by contains, so a null for either throws
     * NullPointerException before anything is built. Only formatCode may be null; then storeName
     * is null and the formatCode key is left out.
     */
    public JSONObject requestParamStoreLocator(String appToken, String formatCode, String city, String state) {
        JSONObject jsonObject = new JSONObject();
        String cityName;
        String stateName;
        String storeName;

        // Drop the "Select ..." placeholder texts so they are not sent as filters
        if (city.contains("Select City")){
            // replace removes every occurrence, so 'Select City' yields an empty string while
            // surrounding text is kept; for example, 'Select CityPune' becomes 'Pune'.
            cityName = city.replace("Select City","");
        } else {
            cityName = city;
        }

        if (state.contains("Select State")){
            stateName = state.replace("Select State","");
        } else {
            stateName = state;
        }

        if (formatCode != null && formatCode.contains("Select Store")){
            storeName = formatCode.replace("Select Store","");
        } else {
            storeName = formatCode;
        }

        try {
            jsonObject.put("appToken", appToken);
            jsonObject.put("formatCode", storeName);
            jsonObject.put("city", cityName);
            jsonObject.put("state", stateName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends the number under 'mobileNo', the same key as requestParamMyAccount.
     */
    public JSONObject requestT24ValidateNumber(String appToken,String mobile){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appToken", appToken);
            jsonObject.put("mobileNo", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public JSONObject requestGetLanguageList(String appToken){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appToken", appToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * deviceType is fixed to 'ANDROID'; only the token and the language name come from arguments.
     */
    public JSONObject requestGetLanguage(String appToken,String language){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appToken", appToken);
            jsonObject.put("languageName", language);
            jsonObject.put("deviceType", "ANDROID");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }



}
