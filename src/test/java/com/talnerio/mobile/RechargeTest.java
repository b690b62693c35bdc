package com.talnerio.mobile;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.payu.india.Model.PayuHashes;
import com.payu.payuui.Activity.PayUBaseActivity;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.fragment.FreeShoppingCouponFragment;
import com.talnerio.mobile.fragment.PaymentFailureFragment;
import com.talnerio.mobile.fragment.ShopHomeFragment;
import com.talnerio.mobile.fragment.TalkTimeFragment;
import com.talnerio.mobile.fragment.TariffPlanHomeFragment;
import com.talnerio.mobile.fragment.TrancationHistoryFragment;
import com.talnerio.mobile.globalconstands.FragmentTags;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.ui.DashboardActivity;
import com.talnerio.mobile.ui.PayUMoneyGateway;
import com.talnerio.standin.BackendStandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.talnerio.mobile.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Recharge and payment: tariff plans, the recharge dialog, coupons, PayU and the payment result. */
public class RechargeTest extends AppTest {

    // Job 1: drawer "T24 TALK" shows one tab per category of the stand-in's plans, each listing its plans.
    @Test
    public void browsesTariffPlansByCategory() {
        DashboardActivity dashboard = home(ASHA);
        drawer(dashboard, 2);
        TariffPlanHomeFragment plans = tariffs(dashboard);
        for (JsonElement e : BackendStandIn.kept().getAsJsonArray("tariffPlans")) {
            JsonObject plan = e.getAsJsonObject();
            String page = text(page(plans, plan.get("category").getAsString()));
            // The trailing newline makes the amount match exactly. For example, "₹ 10" would
            // otherwise also match the row "₹ 100".
            assertTrue(page, page.contains("\u20B9 " + plan.get("amount").getAsString() + "\n"));
            assertTrue(page, page.contains(plan.get("description_1").getAsString()));
            // The page shows the validity message without the word "Validity".
            assertTrue(page, page.contains(plan.get("validityMsg").getAsString().replace("Validity", "")));
        }
        TabLayout tabs = (TabLayout) plans.getView().findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        // ₹ 199 is a Data plan in these tests. It must not appear on the Topup page, so pages do
        // not mix categories.
        assertFalse(text(page(plans, "Topup")).contains("\u20B9 199\n"));
    }

    // Job 2: a plan opens the recharge dialog; a non-T24 number is refused; Continue leads to the coupons,
    // and a chosen coupon to PayU with the hash the stand-in made for that promo.
    @Test
    public void checksOutWithCouponToPayU() {
        DashboardActivity dashboard = home(ASHA);
        Dialog dialog = rechargeDialog(dashboard, "Topup", "100");
        assertEquals("\u20B9 100", textOf(dialog.findViewById(R.id.et_amount)));
        assertEquals(ASHA, textOf(dialog.findViewById(R.id.et_mobile_number)));
        EditText number = (EditText) dialog.findViewById(R.id.et_mobile_number);
        number.setText("9000000000");
        // The number is checked asynchronously. Continue is pressed only after the check has set
        // its error.
        assertTrue(waitFor(() -> number.getError() != null));
        click(dialog.findViewById(R.id.llayout_continue));
        assertEquals("Please Enter T24 Number", number.getError().toString());
        // A refused number keeps the dialog open.
        assertTrue(dialog.isShowing());
        number.setText(ASHA);
        // The number is set back to a T24 number before continuing.
        FreeShoppingCouponFragment coupons = continueToCoupons(dashboard, dialog);
        for (JsonElement promo : BackendStandIn.kept().getAsJsonArray("promos"))
            assertNotNull(couponRow(coupons, promo.getAsJsonObject().get("promoCode").getAsString()));
        click(couponRow(coupons, "BB100").findViewById(R.id.btn_select_coupon));
        Activity gateway = next(dashboard);
        assertTrue(gateway instanceof PayUMoneyGateway);
        Intent payu = startedBy(gateway);
        assertEquals(PayUBaseActivity.class.getName(), payu.getComponent().getClassName());
        JsonObject txn = lastRecharge(ASHA);
        assertEquals("BB100", txn.get("promoCode").getAsString());
        assertEquals("100", txn.get("txnAmt").getAsString());
        assertEquals(txn.get("hash").getAsString(), ((PayuHashes) payu.getSerializableExtra("payu_hashes")).getPaymentHash());
    }

    // Job 3, issue 8 items 7 and 9: an unpaid payment shows the failure with name, amount and transaction; the
    // stand-in has it failed; "call customer care" asks for CALL_PHONE and calls once it is allowed.
    @Test
    public void unpaidPaymentShowsFailureAndCallsCustomerCare() {
        DashboardActivity dashboard = home(ASHA);
        Dialog dialog = rechargeDialog(dashboard, "Topup", "100");
        continueToCoupons(dashboard, dialog);
        // Skipping the coupon sends the recharge with an empty promo code, as checked below.
        press(dashboard, R.id.tv_skip);
        // Without answerNextPaid, the payment screen answers unpaid. The dashboard that receives
        // the result shows the outcome.
        DashboardActivity result = (DashboardActivity) nextAfterResult(next(dashboard));
        Fragment failure = top(result);
        assertTrue(failure instanceof PaymentFailureFragment);
        JsonObject txn = lastRecharge(ASHA);
        String shown = text(view(result, R.id.rechargeId));
        assertTrue(shown, shown.contains("Asha") && shown.contains(" 100 ") && shown.contains(txn.get("txnNo").getAsString()));
        assertEquals("15999", txn.get("paymentStatus").getAsString());
        assertEquals("", txn.get("promoCode").getAsString());

        press(result, R.id.myCouponLay);
        ShadowActivity.PermissionsRequest asked = shadowOf(result).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, asked.requestedPermissions);
        // The permission is granted and the result fed back by hand. The call intent is started
        // only after the grant arrives in onRequestPermissionsResult.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        result.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(result).getNextStartedActivity();
        assertNotNull(call);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:55555", call.getDataString());
    }

    // Job 3: the payment result opened without arguments, with a language pack kept, shows the failure.
    @Test
    public void paymentResultWithoutArgumentsShowsFailure() throws Exception {
        DashboardActivity dashboard = home(ASHA);
        // A kept English language pack lets the failure screen take its title text from the pack.
        FileDB.defaultInstance().writeObject(dashboard, GlobalConstant.FILE_LANGUAGE_CONTENT, new Gson().fromJson(
                BackendStandIn.kept().getAsJsonObject("languages").get("ENGLISH"), LanguageContent.class));
        // Null arguments must still lead to the failure screen, not to a crash or the success
        // screen.
        dashboard.navigateTo(FragmentTags.PAYMENT_STATUS, null, true);
        assertTrue(top(dashboard) instanceof PaymentFailureFragment);
        assertEquals("Recharge failure", shown(dashboard, R.id.recharge_title));
    }

    // Job 4: a paid payment shows the success with the amount; the stand-in has it successful with the chosen
    // promo (udf5), and it shows in the customer's transactions.
    @Test
    public void paidPaymentShowsSuccessAndHistory() {
        DashboardActivity dashboard = home(ASHA);
        Dialog dialog = rechargeDialog(dashboard, "Data", "199");
        FreeShoppingCouponFragment coupons = continueToCoupons(dashboard, dialog);
        click(couponRow(coupons, "FBB250").findViewById(R.id.btn_select_coupon));
        // This is set before the PayU screen runs, so the next payment answers paid.
        PayUBaseActivity.answerNextPaid();
        DashboardActivity result = (DashboardActivity) nextAfterResult(next(dashboard));
        JsonObject txn = lastRecharge(ASHA);
        String shown = text(view(result, R.id.rechargeId));
        assertTrue(shown, shown.contains("Asha") && shown.contains(" 199 ") && shown.contains("successful")
                && shown.contains(txn.get("txnNo").getAsString()));
        assertEquals("15050", txn.get("paymentStatus").getAsString());
        assertEquals("FBB250", txn.get("promoCode").getAsString());
        press(result, R.id.doAnotherRec);
        assertTrue(waitFor(() -> top(result) instanceof TrancationHistoryFragment));
        // The new transaction number must appear in a row of the history list.
        assertNotNull(row(view(result, R.id.lv), r -> text(r).contains(txn.get("txnNo").getAsString())));
    }

    // Job 5, issue 8 item 5: a coupon chosen from the shop home goes to the tariff plans, and the recharge that
    // follows goes straight to PayU with that promo code.
    @Test
    public void shopCouponGoesWithTheRecharge() {
        DashboardActivity dashboard = home(ASHA);
        drawer(dashboard, 3);
        assertTrue(top(dashboard) instanceof ShopHomeFragment);
        press(dashboard, R.id.layout_shopping_coppons);
        FreeShoppingCouponFragment coupons = (FreeShoppingCouponFragment) top(dashboard);
        // Choosing a coupon from the shop leads to the tariff plans. rechargeDialog then skips
        // pressing the home tile.
        click(couponRow(coupons, "CT500").findViewById(R.id.btn_select_coupon));
        Dialog dialog = rechargeDialog(dashboard, "Rate Cutter", "34");
        // With a coupon already chosen, Continue skips the coupon screen and opens the gateway
        // directly.
        click(dialog.findViewById(R.id.llayout_continue));
        Activity gateway = next(dashboard);
        assertTrue(gateway instanceof PayUMoneyGateway);
        assertNotNull(startedBy(gateway));
        JsonObject txn = lastRecharge(ASHA);
        assertEquals("CT500", txn.get("promoCode").getAsString());
        // The amount is compared as a number, so "34" and "34.0" both pass.
        assertEquals(34, Double.parseDouble(txn.get("txnAmt").getAsString()), 0);
    }

    // Job 6: the coupon's T&C link shows the coupon's terms from the stand-in.
    @Test
    public void couponTermsShowFromStandIn() {
        DashboardActivity dashboard = home(ASHA);
        press(dashboard, R.id.layout_shopping_coppons);
        FreeShoppingCouponFragment coupons = (FreeShoppingCouponFragment) top(dashboard);
        click(couponRow(coupons, "FBB250").findViewById(R.id.tv_tc));
        String terms = null;
        for (JsonElement e : BackendStandIn.kept().getAsJsonArray("terms"))
            if (e.getAsJsonObject().get("subCategory").getAsString().equals("FBB250"))
                terms = e.getAsJsonObject().get("desc1").getAsString();
        // Copied into an effectively final local so the lambda below can read it.
        String wanted = terms;
        // The terms dialog appears once its text has loaded. The wait covers both its showing and
        // its text.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && wanted.equals(textOf(ShadowDialog.getLatestDialog().findViewById(R.id.tv_term_and_condtions)))));
    }

    // ---- private helpers ----

    /** The tariff plans on top, once their tabs are there. */
    private static TariffPlanHomeFragment tariffs(DashboardActivity dashboard) {
        assertTrue(waitFor(() -> top(dashboard) instanceof TariffPlanHomeFragment
                && ((TabLayout) view(dashboard, R.id.tabLayout)).getTabCount() > 0));
        return (TariffPlanHomeFragment) top(dashboard);
    }

    /** Selects the category's tab and returns its page's list once it shows rows. */
    private static ListView page(TariffPlanHomeFragment plans, String category) {
        TabLayout tabs = (TabLayout) plans.getView().findViewById(R.id.tabLayout);
        // The tab is chosen by its label. If no label matches, nothing is selected and the wait
        // below fails, naming the category.
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (category.equals(String.valueOf(tabs.getTabAt(i).getText())))
                tabs.getTabAt(i).select();
        // A one-element array lets the lambda hand the list back.
        ListView[] list = new ListView[1];
        assertTrue(category, waitFor(() -> {
            for (Fragment f : plans.getChildFragmentManager().getFragments())
                if (f instanceof TalkTimeFragment && f.getView() != null && category.equals(f.getArguments().getString("category")))
                    list[0] = f.getView().findViewById(R.id.lv);
            // The list counts only once it shows rows, so callers can find plans in it.
            return list[0] != null && list[0].getChildCount() > 0;
        }));
        return list[0];
    }

    /** Home "Recharge", the category's tab, then the plan of that amount: the recharge dialog. */
    private static Dialog rechargeDialog(DashboardActivity dashboard, String category, String amount) {
        // The tariff plans may already be on top, for example after a shop coupon. Pressing the
        // home tile is then skipped.
        if (!(top(dashboard) instanceof TariffPlanHomeFragment))
            press(dashboard, R.id.layout_recharge);
        click(row(page(tariffs(dashboard), category), r -> text(r).contains("\u20B9 " + amount + "\n")));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    /** Continue in the recharge dialog (again while the number's check is on its way): the coupon screen. */
    private static FreeShoppingCouponFragment continueToCoupons(DashboardActivity dashboard, Dialog dialog) {
        // Continue is clicked again on every poll while the dialog shows, because a click made
        // while the number check is on its way does not move on.
        assertTrue(waitFor(() -> {
            if (dialog.isShowing())
                click(dialog.findViewById(R.id.llayout_continue));
            return top(dashboard) instanceof FreeShoppingCouponFragment;
        }));
        return (FreeShoppingCouponFragment) top(dashboard);
    }

    /** The coupon's row, once the list shows it. */
    private static View couponRow(FreeShoppingCouponFragment coupons, String promoCode) {
        // A coupon row is recognised by its promo code, which is kept as the tag of its select
        // button.
        return row(coupons.getView().findViewById(R.id.lv),
                r -> promoCode.equals(r.findViewById(R.id.btn_select_coupon).getTag()));
    }

    /** The customer's newest transaction opened by a hash request, as the stand-in keeps it. */
    private static JsonObject lastRecharge(String number) {
        JsonObject[] txn = new JsonObject[1];
        assertTrue(waitFor(() -> {
            // The last matching entry wins, so the newest transaction is the one last in the list
            // that has a hash.
            for (JsonElement e : BackendStandIn.customer(number).getAsJsonArray("recharges"))
                if (e.getAsJsonObject().has("hash"))
                    txn[0] = e.getAsJsonObject();
            return txn[0] != null;
        }));
        return txn[0];
    }
}
