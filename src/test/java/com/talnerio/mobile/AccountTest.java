package com.talnerio.mobile;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talnerio.mobile.database.FileDB;
import com.talnerio.mobile.fragment.AddNumberFragment;
import com.talnerio.mobile.fragment.DataUsageFragment;
import com.talnerio.mobile.fragment.MyAccountFragmentList;
import com.talnerio.mobile.fragment.TrancationHistoryFragment;
import com.talnerio.mobile.globalconstands.GlobalConstant;
import com.talnerio.mobile.model.LanguageContent;
import com.talnerio.mobile.model.UsedCouppon;
import com.talnerio.mobile.ui.DashboardActivity;
import com.talnerio.mobile.ui.InvoiceActivity;
import com.talnerio.standin.BackendStandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.talnerio.mobile.AppHost.assertShows;
import static com.talnerio.mobile.AppHost.dialogText;
import static com.talnerio.mobile.AppHost.drawer;
import static com.talnerio.mobile.AppHost.enter;
import static com.talnerio.mobile.AppHost.home;
import static com.talnerio.mobile.AppHost.press;
import static com.talnerio.mobile.AppHost.settle;
import static com.talnerio.mobile.AppHost.shown;
import static com.talnerio.mobile.AppHost.tapRow;
import static com.talnerio.mobile.AppHost.text;
import static com.talnerio.mobile.AppHost.top;
import static com.talnerio.mobile.AppHost.view;
import static com.talnerio.mobile.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The My Account area: its menu, balances, profile, recharge history with invoice, coupons and linked numbers. */
public class AccountTest extends AppTest {

    // Job: the My Account menu opens from the drawer with its entries.
    @Test
    public void myAccountMenuOpensFromTheDrawer() {
        // Group 1 of the drawer is My Account; every test here reaches it by that index, so
        // reordering the drawer groups breaks them all.
        DashboardActivity home = home(ASHA);
        drawer(home, 1);
        assertTrue(top(home) instanceof MyAccountFragmentList);
        assertShows(home, "My Account", "My Profile", "My Transactions", "My Coupons", "Data Balance",
                "My Talktime Balance", "Add Number");
    }

    // Job: check the talktime balance (home tile, My Account, talktime balance): paid and free with validity.
    @Test
    public void talktimeBalanceShowsPaidAndFreeWithValidity() {
        DashboardActivity home = home(ASHA);
        press(home, R.id.layout_myaccount);
        press(home, R.id.llayout_my_balance);
        // The balance arrives from background work, so only the first read waits; the other fields
        // are read once it is in, from the same fill.
        assertTrue(waitFor(() -> "₹ 152.50".equals(shown(home, R.id.tv_paid_amount))));
        assertEquals("Validity: 31-12-2026", shown(home, R.id.tv_paid_validity));
        assertEquals("₹ 40.00", shown(home, R.id.tv_free_amount));
        assertEquals("Validity: 30-06-2026", shown(home, R.id.tv_free_validity));
    }

    // Job: check the data balance from the My Account menu: MB and days left.
    @Test
    public void dataBalanceShowsMegabytesAndDaysLeft() {
        DashboardActivity home = home(ASHA);
        // The home tile fills in first; waiting here lets the data balance screen below be read
        // without a wait.
        assertTrue(waitFor(() -> "1024 MB".equals(shown(home, R.id.tv_data_amount))));
        drawer(home, 1);
        press(home, R.id.llayout_data_balance);
        assertTrue(top(home) instanceof DataUsageFragment);
        assertEquals("1024 MB", shown(home, R.id.tv_data_amount));
        // Days left are shown as a bare number, with no unit.
        assertEquals("21", shown(home, R.id.tv_data_validity));
    }

    // Fault: a data balance with a zero after the point keeps it, on the home tile and the data balance screen
    // (issue 14 finds 7, 24).
    @Test
    public void dataBalanceKeepsItsFraction() {
        DashboardActivity home = home("9876543211");
        // The expected text keeps the 0 in 1.05; a formatting that dropped it would show a
        // different number and fail here.
        assertTrue(waitFor(() -> "1.05 MB".equals(shown(home, R.id.tv_data_amount))));
        drawer(home, 1);
        press(home, R.id.llayout_data_balance);
        assertEquals("1.05 MB", shown(home, R.id.tv_data_amount));
    }

    // Fault: with no balance cached, the My Account menu's data balance row opens on the fresh one (issue 14 find 10).
    @Test
    public void dataBalanceOpensWithNoCachedBalance() {
        DashboardActivity home = home(ASHA);
        // Settle before deleting, so a fetch still running cannot write the cache back after
        // deleteFile.
        assertTrue(settle());
        FileDB.defaultInstance().deleteFile(home);
        drawer(home, 1);
        // Lets the menu's own fetch finish, so the row opens on the fresh balance rather than on
        // nothing.
        assertTrue(settle());
        press(home, R.id.llayout_data_balance);
        assertTrue(top(home) instanceof DataUsageFragment);
        assertEquals("1024 MB", shown(home, R.id.tv_data_amount));
    }

    // Job: view the profile, edit a field and update it at the stand-in.
    @Test
    public void profileShowsAndUpdates() {
        DashboardActivity home = profile();
        assertEquals("Rao", shown(home, R.id.et_last_name));
        assertEquals(ASHA, shown(home, R.id.et_mobile_number));
        assertEquals("asha.rao@mail.example", shown(home, R.id.et_email_id));
        assertEquals("12-04-1990", shown(home, R.id.et_dob));
        // The first tap puts the form in edit mode; only the second tap sends it.
        press(home, R.id.tv_update);
        enter(home, R.id.et_email_id, "asha.new@mail.example");
        press(home, R.id.tv_update);
        // The update reaches BackendStandIn in the background; the untouched first name must
        // survive it.
        assertTrue(waitFor(() -> "asha.new@mail.example".equals(profileAtStandIn().get("email").getAsString())));
        assertEquals("Asha", profileAtStandIn().get("firstName").getAsString());
    }

    // Fault: the profile's checks, in the screen's order, stop the update and keep the form open.
    @Test
    public void profileValidationStopsTheUpdate() {
        DashboardActivity home = profile();
        press(home, R.id.tv_update);
        // All three fields are wrong at once, so each tap below shows only the first check that
        // fails, in the screen's order.
        enter(home, R.id.et_firstt_name, "");
        enter(home, R.id.et_last_name, "");
        enter(home, R.id.et_email_id, "asha.at.mail");
        refused(home, "enter firstName");
        enter(home, R.id.et_firstt_name, "Asha");
        refused(home, "enter lastName");
        enter(home, R.id.et_last_name, "Mehta");
        refused(home, "enter valid mail correctly");
        // Although Mehta was typed, nothing was sent, so the backend keeps the old last name.
        assertEquals("Rao", profileAtStandIn().get("lastName").getAsString());
    }

    // Fault: a cached language pack that lacks the profile's button and message labels: the English ones stand in
    // (issue 14 find 22).
    @Test
    public void profileWithoutLanguageLabels() throws Exception {
        DashboardActivity home = home(ASHA);
        // An empty LanguageContent over the cached pack leaves every label lookup with nothing to
        // find.
        FileDB.defaultInstance().writeObject(home, GlobalConstant.FILE_LANGUAGE_CONTENT, new LanguageContent());
        drawer(home, 1);
        press(home, R.id.llayout_profile);
        assertTrue(settle());
        press(home, R.id.tv_update);
        enter(home, R.id.et_firstt_name, "");
        refused(home, "enter firstName");
        enter(home, R.id.et_firstt_name, "Asha");
        press(home, R.id.tv_update);
        // Edit again means the update went through with the English label in place.
        assertEquals("Edit", shown(home, R.id.tv_update));
    }

    // Job: recharge history lists the recharges with their status; a successful one opens its invoice.
    @Test
    public void rechargeHistoryAndInvoice() {
        DashboardActivity home = home(ASHA);
        drawer(home, 1);
        press(home, R.id.llayout_transaction);
        ListView list = view(home, R.id.lv);
        // The backend's data holds two recharges for this number: one successful, one failed.
        assertTrue(waitFor(() -> list.getChildCount() == 2));
        String paid = text(list.getChildAt(0)), failed = text(list.getChildAt(1));
        assertTrue(paid, paid.contains("Successful") && paid.contains("T24TXN0901") && paid.contains("+91 9876543210"));
        assertTrue(failed, failed.contains("Failed") && failed.contains("T24TXN0902") && failed.contains("+91 9876543211"));
        // A failed recharge has no invoice: tapping it leaves the history screen on top.
        tapRow(home, R.id.lv, "T24TXN0902");
        assertTrue(top(home) instanceof TrancationHistoryFragment);
        tapRow(home, R.id.lv, "T24TXN0901");
        // top only returns fragments, so InvoiceActivity is checked as the fragment in the
        // container.
        assertTrue(top(home) instanceof InvoiceActivity);
        assertEquals("199", shown(home, R.id.tv_amount));
        assertEquals("T24TXN0901", shown(home, R.id.tv_order_id));
        assertEquals(ASHA, shown(home, R.id.tv_bill_to));
        assertEquals("05-03-2016 14:20:00", shown(home, R.id.tv_date));
    }

    // Job: my coupons lists the customer's coupon, shown fresh and cached (issue 8 item 6); its T&C opens the terms.
    @Test
    public void myCouponsListedCachedAndTermsShown() throws Exception {
        DashboardActivity home = home(ASHA);
        drawer(home, 1);
        press(home, R.id.llayout_my_coupons);
        ListView list = view(home, R.id.lv);
        assertTrue(waitFor(() -> list.getChildCount() == 1));
        View row = list.getChildAt(0);
        String coupon = text(row);
        assertTrue(coupon, coupon.contains("Rs 250 off") && coupon.contains("Coupon code: FBB250-7Q2K"));
        // The list read straight from the cache file shows the fresh list was written there.
        UsedCouppon cached = (UsedCouppon) FileDB.defaultInstance().readObject(home, GlobalConstant.FILE_MY_COUPON_NEW);
        assertEquals("FBB250-7Q2K", cached.getData().get(0).getCouponCode());
        row.findViewById(R.id.tv_tc).performClick();
        // The T&C tap shows a dialog, which arrives after a turn of the looper.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null));
        assertTrue(dialogText().contains("Rs 250 off on fashion above Rs 1500 at fbb; twice per customer."));
    }

    // Job: link another T24 number from the My Account menu (issue 8 item 11); the stand-in links it and the user is told.
    @Test
    public void addNumberLinksAnotherT24Number() {
        DashboardActivity home = addNumber();
        enter(home, R.id.et_mobile_number, "9876543211");
        enter(home, R.id.et_name, "Vikram");
        press(home, R.id.tv_add_new);
        assertTrue(waitFor(() -> linked().size() == 1));
        assertEquals("9876543211", linked().get(0).getAsJsonObject().get("cardNo").getAsString());
        assertEquals("Vikram", linked().get(0).getAsJsonObject().get("cardHolderName").getAsString());
        assertTrue(waitFor(() -> "Number added to your account".equals(ShadowToast.getTextOfLatestToast())));
    }

    // Fault: refused numbers: too short or no name (the screen), own number or not T24 (the stand-in); the user is told.
    @Test
    public void addNumberRefusals() {
        DashboardActivity home = addNumber();
        // The first two are refused by the screen, the last two by BackendStandIn; the first two
        // give the same message.
        String[][] cases = {{"98765", "Vikram", "Enter correct parameter"}, {"9876543211", "", "Enter correct parameter"},
                {ASHA, "Asha", "Number already linked"}, {"9999999999", "Someone", "Not a T24 number"}};
        for (String[] c : cases) {
            // Without the reset, the second case would pass on the first case's toast, as both say
            // the same.
            ShadowToast.reset();
            enter(home, R.id.et_mobile_number, c[0]);
            enter(home, R.id.et_name, c[1]);
            press(home, R.id.tv_add_new);
            assertTrue(c[2], waitFor(() -> c[2].equals(ShadowToast.getTextOfLatestToast())));
        }
        // None of the refused numbers may be linked.
        assertEquals(0, linked().size());
    }

    private static DashboardActivity profile() {
        DashboardActivity home = home(ASHA);
        drawer(home, 1);
        press(home, R.id.llayout_profile);
        // The cached first name is the sign that the screen has opened; the comment below explains
        // why that alone is not enough.
        assertTrue(waitFor(() -> "Asha".equals(shown(home, R.id.et_firstt_name))));
        // the cached profile shows first; the fresh one from the stand-in must be in before the form is edited
        assertTrue(settle());
        return home;
    }

    /** Taps Update: the message is shown and the form stays open (nothing was sent). */
    private static void refused(DashboardActivity home, String message) {
        press(home, R.id.tv_update);
        // Read at once, with no wait: the checks run on the screen, so nothing goes to the
        // background.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // The button still reads Update, so the form stayed in edit mode.
        assertEquals("Update", shown(home, R.id.tv_update));
    }

    private static DashboardActivity addNumber() {
        DashboardActivity home = home(ASHA);
        drawer(home, 1);
        press(home, R.id.llayout_add_number);
        assertTrue(top(home) instanceof AddNumberFragment);
        return home;
    }

    private static JsonObject profileAtStandIn() {
        return BackendStandIn.customer(ASHA).getAsJsonObject("profile");
    }

    private static JsonArray linked() {
        return BackendStandIn.customer(ASHA).getAsJsonArray("linked");
    }
}
