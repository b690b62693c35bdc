// Stand-in for the PayU SDK's payment screen (the PayU SDK is not served here): takes no payment and
// answers unpaid; only a test's own call to answerNextPaid() makes the next payment answer paid.
package com.payu.payuui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PayuConfig;
import com.payu.india.Model.PayuHashes;

import org.json.JSONObject;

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

        String status = paid ? "success" : "failure";
        Map<String, String> response = new LinkedHashMap<>();
        response.put("status", status);
        response.put("txnid", params.getTxnId());
        response.put("amount", params.getAmount());
        setResult(paid ? RESULT_OK : RESULT_CANCELED, new Intent()
                .putExtra("payu_response", new JSONObject(response).toString())
                .putExtra("result", status));
        finish();
    }
}
