// Stand-in for the PayU SDK's payment screen (the PayU SDK is not served here): takes no payment and
// answers unpaid; only a test's own call to answerNextPaid() makes the next payment answer paid. As PayU
// does, it posts the outcome to the merchant's surl or furl before it returns.
package com.payu.payuui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;

import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class PayUBaseActivity extends Activity {

    private static boolean answerPaid;

    /** For tests only: the next payment answers "success". */
    public static synchronized void answerNextPaid() {
        answerPaid = true;
    }

    private static synchronized boolean takeAnswerPaid() {
        boolean paid = answerPaid;
        answerPaid = false;
        return paid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        PayuConfig config = (PayuConfig) intent.getSerializableExtra("payuConfig");
        PaymentParams params = (PaymentParams) intent.getSerializableExtra("payment_params");
        PayuHashes hashes = (PayuHashes) intent.getSerializableExtra("payu_hashes");
        // a payment needs its configuration and a signed request
        boolean paid = takeAnswerPaid() && config != null && hashes != null && hashes.getPaymentHash() != null;

        final String status = paid ? "success" : "failure";
        final Map<String, String> response = new LinkedHashMap<>();
        response.put("status", status);
        response.put("txnid", params.getTxnId());
        response.put("amount", params.getAmount());
        final String merchantUrl = paid ? params.getSurl() : params.getFurl();
        final int resultCode = paid ? RESULT_OK : RESULT_CANCELED;
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(merchantUrl, response);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setResult(resultCode, new Intent()
                                .putExtra("payu_response", new JSONObject(response).toString())
                                .putExtra("result", status));
                        finish();
                    }
                });
            }
        }).start();
    }

    private static void post(String url, Map<String, String> form) {
        if (url == null)
            return;
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> field : form.entrySet())
                body.append(body.length() > 0 ? "&" : "").append(field.getKey()).append('=')
                        .append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
