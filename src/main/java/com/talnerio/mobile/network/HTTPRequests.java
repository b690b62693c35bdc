package com.talnerio.mobile.network;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.database.SharedPreferenceDB;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.interfaces.InferfaceSmsResponse;
import com.talnerio.mobile.interfaces.InterfaceBBPCCardDetails;
import com.talnerio.mobile.interfaces.InterfaceFeedBackType;
import com.talnerio.mobile.interfaces.InterfaceForGettingResponse;
import com.talnerio.mobile.interfaces.InterfaceForShoppingCouponResponse;
import com.talnerio.mobile.interfaces.InterfaceGetHashCreation;
import com.talnerio.mobile.interfaces.InterfaceGetLanguageList;
import com.talnerio.mobile.interfaces.InterfaceGetProfileResponse;
import com.talnerio.mobile.interfaces.InterfaceGetStateAndCity;
import com.talnerio.mobile.interfaces.InterfaceGettingTariffPlan;
import com.talnerio.mobile.interfaces.InterfaceMyAccount;
import com.talnerio.mobile.interfaces.InterfaceMycomplaint;
import com.talnerio.mobile.interfaces.InterfaceOxygenBrowsePlanArray;
import com.talnerio.mobile.interfaces.InterfaceOxygenBrowsePlanResponse;
import com.talnerio.mobile.interfaces.InterfacePaymentLogin;
import com.talnerio.mobile.interfaces.InterfacePaymentTransaction;
import com.talnerio.mobile.interfaces.InterfaceRechargeHistroy;
import com.talnerio.mobile.interfaces.InterfaceShoppingHistroy;
import com.talnerio.mobile.interfaces.InterfaceStoreLocator;
import com.talnerio.mobile.interfaces.InterfaceT24Validate;
import com.talnerio.mobile.interfaces.InterfaceTermAndConditions;
import com.talnerio.mobile.interfaces.InterfaceTransactionDetails;
import com.talnerio.mobile.interfaces.InterfaceUpdateFeedBack;
import com.talnerio.mobile.interfaces.InterfaceUpdateLangaugeContent;
import com.talnerio.mobile.interfaces.InterfaceUpdateProfileResponse;
import com.talnerio.mobile.interfaces.InterfaceUpdateVerstion;
import com.talnerio.mobile.interfaces.InterfaceUsedCoupon;
import com.talnerio.mobile.interfaces.InterfaceWhatsNew;
import com.talnerio.mobile.model.AccountBalanceDetailsData;
import com.talnerio.mobile.model.CardDetails;
import com.talnerio.mobile.model.Complaint;
import com.talnerio.mobile.model.CoupponPromoList;
import com.talnerio.mobile.model.FeedBackType;
import com.talnerio.mobile.model.HashCreation;
import com.talnerio.mobile.model.Language;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.Payment;
import com.talnerio.mobile.model.PaymentTransactionDetails;
import com.talnerio.mobile.model.Profile;
import com.talnerio.mobile.model.RechargeHistory;
import com.talnerio.mobile.model.ShoppingHistroy;
import com.talnerio.mobile.model.StateList;
import com.talnerio.mobile.model.StoreLocatorData;
import com.talnerio.mobile.model.TariffPlan;
import com.talnerio.mobile.model.TermsAndConditions;
import com.talnerio.mobile.model.UsedCouppon;
import com.talnerio.mobile.model.WhatsNewData;

import org.json.JSONObject;

import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.Scanner;

/**
 * Sends the app's requests to the T24 servers and hands each answer, parsed into the models, to the caller's
 * callback on the main thread. Answers are {isSuccessful, msgCode, msgDesc, data}; a request that fails on the way
 * comes back as an unsuccessful answer of the same shape (FAILED), never as null.
 */
public class HTTPRequests {

    private static final Gson GSON = new Gson();
    /**
     * This has no data key, so parsing it into any model leaves data null. Callers that take the
     * raw text get this JSON as their answer.
     */
    private static final String FAILED = "{\"isSuccessful\":false,\"msgCode\":\"\",\"msgDesc\":\"Could not reach the server\"}";

    public HTTPRequests() {
    }

    /** Takes an answer, parsed as the type send was given. */
    private interface Answer<T> {
        void parsed(T answer);
    }

    /** An answer whose data has no model wrapper of its own. */
    private static class Reply<D> {
        /**
         * Gson maps by field name, so these names must match the reply's keys.
         */
        boolean isSuccessful;
        String msgCode, msgDesc;
        D data;
    }

    /**
     * Builds Reply<ArrayList<item>>, e.g. listOf(Complaint.class) gives
     * Reply<ArrayList<Complaint>>. A plain class literal would lose the item type, and Gson would
     * fill the list with maps.
     */
    private static Type listOf(Class<?> item) {
        return TypeToken.getParameterized(Reply.class, TypeToken.getParameterized(ArrayList.class, item).getType()).getType();
    }

    private static String appToken(Context context) {
        return new SharedPreferenceDB().getAppTokenKey(context);
    }

    private static String bbpcId(Context context) {
        return new SharedPreferenceDB().getBBPCId(context);
    }

    /**
     * POSTs body as JSON to url (a GET when body is null) off the main thread, then hands the answer, parsed as type
     * (String.class: as it came), to answer on the main thread.
     */
    @SuppressWarnings("unchecked")
    private static <T> void send(final String url, final JSONObject body, final Type type, final Answer<T> answer) {
        // onPostExecute runs on the main thread, so callbacks may touch views. execute() queues
        // tasks on one serial executor, so a slow request holds back those queued after it.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // A dead server can take up to 20 s to connect plus 30 s to read before the
                    // caller gets FAILED.
                    connection.setConnectTimeout(20000);
                    connection.setReadTimeout(30000);
                    // Without a body the connection keeps its default GET. setDoOutput switches it
                    // to POST.
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json");
                        OutputStream out = connection.getOutputStream();
                        out.write(body.toString().getBytes("UTF-8"));
                        out.close();
                    }
                    // "\\A" makes the whole stream one token. An empty body becomes FAILED. On an
                    // error status getInputStream throws, so the server's error text is replaced
                    // by FAILED.
                    Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
                    return in.hasNext() ? in.next() : FAILED;
                } catch (Exception e) {
                    e.printStackTrace();
                    return FAILED;
                }
            }

            @Override
            protected void onPostExecute(String response) {
                T parsed;
                try {
                    // String.class passes the text through unparsed. Any other type goes through
                    // Gson, and unparseable text falls back to FAILED parsed into the same type.
                    parsed = type == String.class ? (T) response : (T) GSON.fromJson(response, type);
                } catch (Exception e) {
                    e.printStackTrace();
                    parsed = (T) GSON.fromJson(FAILED, type);
                }
                // Runs once per send, whether the request succeeded or not.
                answer.parsed(parsed);
            }
        }.execute();
    }

    public static void validateT24(Context context, JSONObject body, final InterfaceT24Validate callback) {
        // The answer is parsed as a raw Reply, and only isSuccessful is read.
        send(APIConstans.T24_VALIDATE, body, Reply.class, (Reply reply) -> callback.response(reply.isSuccessful));
    }

    /** url is the whole SMS gateway request (APIRequestParam.requestParamSMS). */
    public static void getOTP(Context context, InferfaceSmsResponse callback, String url) {
        // This is a GET; the gateway's answer comes back as raw text.
        send(url, null, String.class, callback::smsResponse);
    }

    public static void getProfileDetails(Context context, InterfaceGetProfileResponse callback, JSONObject body) {
        send(APIConstans.GET_PROFILE, body, Profile.class, callback::getProfileResponse);
    }

    /** Calls back only with a balance to show: the callers show its first row. */
    public static void myAccount(Context context, JSONObject body, final InterfaceMyAccount callback) {
        // A failed or empty answer never reaches the callback, so callers are not told of
        // failures.
        send(APIConstans.BALANCE, body, listOf(AccountBalanceDetailsData.class), (Reply<ArrayList<AccountBalanceDetailsData>> reply) -> {
            if (reply.data != null && !reply.data.isEmpty()) callback.myAccountResponse(reply.data);
        });
    }

    /** Hands back the answer as it came. */
    public static void postHTTPRequest(Context context, InterfaceForGettingResponse callback, String url, JSONObject body) {
        send(url, body, String.class, callback::response);
    }

    public static void paymentTransactionStatus(Context context, JSONObject body, InterfacePaymentTransaction callback) {
        send(APIConstans.PAYMENT_TRANSACTION_STATUS_CHECK, body, String.class, callback::paymentTransactionResponse);
    }

    public static void getHashCreation(Context context, InterfaceGetHashCreation callback, JSONObject body) {
        send(APIConstans.HASH_CREATION, body, HashCreation.class, callback::getHashCreation);
    }

    /** Hands back the answer as it came: the caller reads isSuccessful and data.complaintNo. */
    public static void upDateFeedBack(Context context, JSONObject body, InterfaceUpdateFeedBack callback) {
        send(APIConstans.FEED_BACK_UPDATE, body, String.class, callback::feedbackUpdateResponse);
    }

    public static void getFeedBackType(Context context, final InterfaceFeedBackType callback) {
        // Needs the app token stored by SplashScreenActivity. A null token is appended as the text
        // "null". On failure the callback gets null.
        send(APIConstans.FEED_BACK + appToken(context), null, listOf(FeedBackType.class),
                (Reply<ArrayList<FeedBackType>> reply) -> callback.feedBackResponse(reply.data));
    }

    /** Links a number to the customer's account and tells the user how that went. */
    public static void addAccount(final Context context, JSONObject body) {
        // On failure the toast shows the server's msgDesc, or "Could not reach the server" from
        // FAILED.
        send(APIConstans.LINK_CARD, body, Reply.class, (Reply reply) ->
                Toast.makeText(context, reply.isSuccessful ? "Number added to your account" : reply.msgDesc, Toast.LENGTH_SHORT).show());
    }

    /** Success comes with at least one entry: some callers show the first at once. */
    public static void getTermsAndCondition(Context context, final InterfaceTermAndConditions callback, JSONObject body) {
        // The flag is true only for success with at least one entry. data may still be non-null
        // when it is false.
        send(APIConstans.TERM_AND_CONDITION, body, listOf(TermsAndConditions.class), (Reply<ArrayList<TermsAndConditions>> reply) ->
                callback.termandCondition(reply.data, reply.isSuccessful && reply.data != null && !reply.data.isEmpty()));
    }

    public static void getLanguageList(Context context, JSONObject body, final InterfaceGetLanguageList callback) {
        // data is a list of plain names, each wrapped in a Language. The callback always gets a
        // list, empty on failure.
        send(APIConstans.LANGUAGE_LIST, body, listOf(String.class), (Reply<ArrayList<String>> reply) -> {
            ArrayList<Language> languages = new ArrayList<>();
            for (int i = 0; reply.data != null && i < reply.data.size(); i++) {
                languages.add(new Language());
                languages.get(i).setLanguageNames(reply.data.get(i));
            }
            callback.languageResponseList(languages);
        });
    }

    /** Keeps the downloaded texts under GlobalConstant.FILE_LANGUAGE_CONTENT, where every screen reads them, then calls back. */
    public static void getLanguage(final Context context, JSONObject body, final InterfaceUpdateLangaugeContent callback) {
        // This is typed Reply<LanguageContent>, because data here is one object, not a list.
        send(APIConstans.LANGUAGE_API, body, TypeToken.getParameterized(Reply.class, LanguageContent.class).getType(),
                (Reply<LanguageContent> reply) -> {
                    boolean kept = false;
                    try {
                        if (reply.isSuccessful && reply.data != null) {
                            // The file is written before the callback, so screens reloading on it
                            // read the new texts. A write error is reported as false.
                            FileDB.defaultInstance().writeObject(context, GlobalConstant.FILE_LANGUAGE_CONTENT, reply.data);
                            kept = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    callback.languageContentUpdate(kept);
                });
    }

    /** url is APIConstans.BBPC_LOGIN or FGSC_LOGIN, with the body that goes with it. */
    public static void paymentLogin(Context context, InterfacePaymentLogin callback, JSONObject body, String url) {
        send(url, body, Payment.class, callback::paymentLoginResponse);
    }

    public static void getBBCCardDetails(Context context, InterfaceBBPCCardDetails callback) {
        // The stored BBPC id is appended to the URL path or query as is.
        send(APIConstans.BBPC_CARD_DETAILS + bbpcId(context), null, CardDetails.class, callback::carddetailsResponse);
    }

    public static void getTransactionDetails(Context context, InterfaceTransactionDetails callback) {
        send(APIConstans.GET_BBPC_SHOPPING_LIST + bbpcId(context), null, PaymentTransactionDetails.class, callback::transactionDetailsResponse);
    }

    public static void getMyComplaint(Context context, JSONObject body, final InterfaceMycomplaint callback) {
        send(APIConstans.MY_COMPLAINT, body, listOf(Complaint.class), (Reply<ArrayList<Complaint>> reply) -> callback.complaintResponse(reply.data));
    }

    public static void myCouppon(Context context, JSONObject body, InterfaceUsedCoupon callback) {
        send(APIConstans.MY_COUPON, body, UsedCouppon.class, callback::usedCoupponResponse);
    }

    public static void getWhatsNewDetails(Context context, final InterfaceWhatsNew callback, JSONObject body) {
        send(APIConstans.WHATS_NEW, body, listOf(WhatsNewData.class), (Reply<ArrayList<WhatsNewData>> reply) -> callback.whatsNewResponse(reply.data));
    }

    public static void getStoreLocator(Context context, JSONObject body, final InterfaceStoreLocator callback) {
        send(APIConstans.STORE_LOCATOR, body, listOf(StoreLocatorData.class), (Reply<ArrayList<StoreLocatorData>> reply) -> callback.response(reply.data));
    }

    public static void getSateAndCity(Context context, JSONObject body, final InterfaceGetStateAndCity callback) {
        send(APIConstans.GET_STATE, body, listOf(StateList.class), (Reply<ArrayList<StateList>> reply) -> callback.StateAndCityResponse(reply.data));
    }

    /** The list comes with data, empty when the request failed: the caller puts it straight into an adapter. */
    public static void getCoupponPromoList(Context context, final InterfaceForShoppingCouponResponse callback, JSONObject body) {
        // A failed request leaves data null. The substitute carries only an empty data list, so
        // the adapter never gets null.
        send(APIConstans.COUPPON_PROMO_LIST, body, CoupponPromoList.class, (CoupponPromoList list) ->
                callback.shopingCoupponResonse(list.getData() != null ? list : GSON.fromJson("{\"data\":[]}", CoupponPromoList.class)));
    }

    /** Hands back the version string alone (null when unknown): the caller compares it with the app's versionName. */
    public static void getAppVerstion(Context context, final InterfaceUpdateVerstion callback) {
        // A raw Reply makes Gson turn the data object into a Map, so appVersion is read by key.
        // The result is null when data is missing or not an object.
        send(APIConstans.APP_VERSTION + appToken(context), null, Reply.class, (Reply reply) ->
                callback.updateVerstionResponse(reply.data instanceof Map ? (String) ((Map) reply.data).get("appVersion") : null));
    }

    public static void shoppingHistory(Context context, JSONObject body, InterfaceShoppingHistroy callback) {
        send(APIConstans.SHOPPING_HISTORY, body, ShoppingHistroy.class, callback::shopingHistroryResponse);
    }

    public static void getRechargeHistory(Context context, final InterfaceRechargeHistroy callback, JSONObject body) {
        send(APIConstans.RECHARGE_HISTORY, body, listOf(RechargeHistory.class), (Reply<ArrayList<RechargeHistory>> reply) ->
                callback.rechargeHistoryResponse(reply.data));
    }

    /** Hands back the browse-plan answer as it came, for parseRechargePlans. */
    public static void getOxygenBrowsePlanResponse(Context context, String operatorId, String circleId, InterfaceOxygenBrowsePlanResponse callback) {
        // The ids go into the query unencoded, so they must hold only URL-safe characters.
        send(APIConstans.BROWSE_PLAN + appToken(context) + "&operatorId=" + operatorId + "&circleId=" + circleId, null, String.class,
                callback::oxygenBrowsePlanResponse);
    }

    /** Turns a browse-plan answer (plans of categoryName, amount, description, validity) into one TariffPlan; none when it doesn't parse. */
    public static void parseRechargePlans(String response, InterfaceOxygenBrowsePlanArray callback) {
        // Runs on the caller's thread. The callback always fires, with one plan or none.
        ArrayList<TariffPlan> plans = new ArrayList<>();
        try {
            JsonObject answer = JsonParser.parseString(response).getAsJsonObject();
            JsonArray details = new JsonArray();
            // A reply without a data array throws here and ends in the empty list.
            for (JsonElement element : answer.getAsJsonArray("data")) {
                JsonObject plan = element.getAsJsonObject(), detail = new JsonObject();
                // Renames keys to TariffPlanDetails field names. A missing key becomes JSON null,
                // so the field stays null.
                detail.add("category", plan.get("categoryName"));
                detail.add("amount", plan.get("amount"));
                detail.add("description_1", plan.get("description"));
                detail.add("validityMsg", plan.get("validity"));
                details.add(detail);
            }
            // Replaces data in place; isSuccessful, msgCode and msgDesc are kept.
            answer.add("data", details);
            // One TariffPlan holds every plan. Each plan's category decides its tab.
            plans.add(GSON.fromJson(answer, TariffPlan.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.oxygenBrowsePlanArrayResponse(plans);
    }

    public static void getTarriffPlan(Context context, InterfaceGettingTariffPlan callback, JSONObject body) {
        send(APIConstans.TARIFF_PLANS, body, TariffPlan.class, callback::response);
    }

    /** Hands back the answer as it came. */
    public static void updateProfileData(Context context, InterfaceUpdateProfileResponse callback, JSONObject body) {
        send(APIConstans.UPDATE_PROFILE, body, String.class, callback::updateProfileResponse);
    }
}
