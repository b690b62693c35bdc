package com.talnerio.mobile;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talnerio.mobile.fragment.BBPCAccountFragment;
import com.talnerio.mobile.fragment.BBPCDashBoardFragment;
import com.talnerio.mobile.fragment.BBPCLoginFragment;
import com.talnerio.mobile.fragment.BBPCPromotion;
import com.talnerio.mobile.fragment.BBPCShoppingTransactionHistoryFragment;
import com.talnerio.mobile.fragment.BBPromotions;
import com.talnerio.mobile.fragment.CategoryFragment;
import com.talnerio.mobile.fragment.PayBackBalanceFragment;
import com.talnerio.mobile.fragment.PayBackForgetPassword;
import com.talnerio.mobile.fragment.PayBackLoginFragment;
import com.talnerio.mobile.ui.DashboardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import static com.talnerio.mobile.AppHost.*;
import static com.talnerio.standin.BackendStandIn.kept;
import static org.junit.Assert.*;

/** BB Profit Club (drawer group 5) and PAYBACK (drawer group 4), against the backend stand-in. */
public class ClubTest extends AppTest {

    /**
     * Drawer group indexes as drawer() takes them. Group 4 opens PAYBACK and group 5 opens BB
     * Profit Club.
     */
    private static final int PAYBACK = 4, BBPC = 5;

    // Job 1: the card number and password log in through the chain and open the club's home.
    @Test
    public void bbpcLoginOpensClubHome() {
        DashboardActivity d = home(ASHA);
        bbpcLogin(d, "bbpc1234");
        assertTrue(waitFor(() -> top(d) instanceof BBPCDashBoardFragment));
        assertShows(d, "BBProfit Club");
    }

    // Job 1: a wrong password is refused with the screen's message and stays on the login, logged out.
    @Test
    public void bbpcWrongPasswordIsRefused() {
        DashboardActivity d = home(ASHA);
        bbpcLogin(d, "wrong");
        // A refused club login shows only as a toast. waitFor is needed because the answer arrives
        // after the press returns.
        assertTrue(waitFor(() -> "Invalid Login".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(top(d) instanceof BBPCLoginFragment);
        // Opening the group again still lands on the login. This shows the refused attempt left no
        // session behind, because a logged-in drawer goes straight to the club home.
        drawer(d, BBPC);
        assertTrue(top(d) instanceof BBPCLoginFragment);
    }

    // Job 2: the member area: account with the stand-in's member and card details, redemption history, both
    // promotions pages, and logout back to home, after which the drawer offers the login again.
    @Test
    public void bbpcMemberArea() {
        DashboardActivity d = home(ASHA);
        bbpcLogin(d, "bbpc1234");
        assertTrue(waitFor(() -> top(d) instanceof BBPCDashBoardFragment));

        // The club home is the hub. Each entry below is opened from it, and iv_back returns to it.
        press(d, R.id.ll_my_account);
        assertTrue(top(d) instanceof BBPCAccountFragment);
        assertShows(d, "Asha", "Rao", "12-04-1990", "asha.rao@mail.example", "1250.00", "500.00", "01-06-2015",
                "31-12-2026");
        press(d, R.id.iv_back);
        assertTrue(top(d) instanceof BBPCDashBoardFragment);

        press(d, R.id.ll_shopping_history);
        assertTrue(top(d) instanceof BBPCShoppingTransactionHistoryFragment);
        expect(d, "Food Bazaar Pune");
        assertShows(d, "Big Bazaar Lower Parel", "14-02-2016", "1840.00", "200.00", "27-02-2016", "150.00");
        press(d, R.id.iv_back);

        press(d, R.id.ll_bbpc_profit_club_promotion);
        assertTrue(top(d) instanceof BBPCPromotion);
        press(d, R.id.iv_back);
        press(d, R.id.ll_bigbazaar_promotion);
        assertTrue(top(d) instanceof BBPromotions);
        assertShows(d, "Big Bazaar Promotions");
        press(d, R.id.iv_back);

        // Logout sits on the account screen, so the account is opened again before pressing it.
        press(d, R.id.ll_my_account);
        press(d, R.id.tv_log_out);
        // After logout the home (CategoryFragment) is on top, and the next visit to group 5 must
        // ask for the login again.
        assertTrue(top(d) instanceof CategoryFragment);
        drawer(d, BBPC);
        assertTrue(top(d) instanceof BBPCLoginFragment);
    }

    // Job 3 (issue 8 item 1): card number and PIN log in through the SOAP service; the balance shows the card,
    // the available points and the expiry date.
    @Test
    public void payBackLoginShowsBalance() {
        DashboardActivity d = home(ASHA);
        payBackLogin(d, "3100123412341234", "4321");
        balanceShows(d, "3100123412341234", "1980", "2026-12-31");
    }

    // Job 3: no number is refused at once, a wrong PIN is refused by the service and stays on the login; then
    // the mobile number (type 3) and its PIN log in.
    @Test
    public void payBackRefusesWrongPinThenLogsInByMobile() {
        DashboardActivity d = home(ASHA);
        drawer(d, PAYBACK);
        press(d, R.id.tv_login);
        // With both number fields empty, the press sets this error on the card field and no
        // request is sent.
        assertEquals("Please enter a valid card number.", error(d, R.id.et_cardnumber));
        enter(d, R.id.et_cardnumber, "3100123412341234");
        enter(d, R.id.et_password, "1111");
        press(d, R.id.tv_login);
        // Waiting for the progress bar to hide means the service's refusal has been handled. Only
        // then does "still on the login" prove anything.
        assertTrue(waitFor(() -> !view(d, R.id.progressBar).isShown()));
        assertTrue(top(d) instanceof PayBackLoginFragment);

        // The card number is cleared so that the mobile number is the one the login sends.
        enter(d, R.id.et_cardnumber, "");
        enter(d, R.id.et_mobile_number, "9876543211");
        enter(d, R.id.et_password, "8765");
        press(d, R.id.tv_login);
        assertTrue(waitFor(() -> top(d) instanceof PayBackBalanceFragment));
        // The balance shows the mobile number where a card login shows the card.
        balanceShows(d, "9876543211", "410", "2027-03-31");
    }

    // Job 3: a second card's login, sent before the first one's answer, shows that card's own points and expiry.
    @Test
    public void payBackSecondLoginShowsItsOwnPoints() {
        DashboardActivity d = home(ASHA);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // both answers are handled by the next idle()
        drawer(d, PAYBACK);
        enter(d, R.id.et_cardnumber, "3100123412341234");
        enter(d, R.id.et_password, "4321");
        // performClick does not wait for the answer, so the second login below is sent before the
        // first one's answer comes back.
        view(d, R.id.tv_login).performClick();
        enter(d, R.id.et_cardnumber, "3100987698769876");
        enter(d, R.id.et_password, "8765");
        press(d, R.id.tv_login);
        // The first card's figures are 1980 and 2026-12-31. Seeing 410 and 2027-03-31 means the
        // answer handled last is the second card's.
        balanceShows(d, "3100987698769876", "410", "2027-03-31");
    }

    // Job 4 (issue 8 item 2): forgot PIN from the login's link; submit sends the request to the SOAP service,
    // a refused answer keeps the screen, an accepted one opens the balance with the service's points.
    @Test
    public void payBackForgotPinSendsRequest() {
        DashboardActivity d = home(ASHA);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the answer is handled by the next idle()
        drawer(d, PAYBACK);
        press(d, R.id.tv_forgetpassword);
        assertTrue(top(d) instanceof PayBackForgetPassword);
        press(d, R.id.tv_submit);
        // An empty submit is refused on the field itself and nothing is sent.
        assertEquals("Please enter a valid card number.", error(d, R.id.edt_mobilenumber));

        enter(d, R.id.edt_mobilenumber, ASHA);
        enter(d, R.id.edt_four_digit_pin, "0000");
        press(d, R.id.tv_submit);
        assertEquals(1, kept().getAsJsonArray("paybackRequests").size());
        assertTrue(top(d) instanceof PayBackForgetPassword);

        enter(d, R.id.edt_four_digit_pin, "4321");
        press(d, R.id.tv_submit);
        assertTrue(waitFor(() -> top(d) instanceof PayBackBalanceFragment));
        assertEquals(ASHA, shown(d, R.id.tv_payback_caarnumber));
        assertEquals("1980", shown(d, R.id.tv_payback_point));
        // Index 1 is the second, accepted request. Classifier "3" is the mobile-number type,
        // matching the login by mobile.
        JsonObject sent = kept().getAsJsonArray("paybackRequests").get(1).getAsJsonObject();
        assertEquals(ASHA, sent.get("principal").getAsString());
        assertEquals("3", sent.get("classifier").getAsString());
    }

    // Job 4: a second submit, sent before the first one's answer, whose request reaches no server opens no
    // balance of its own: the first number's balance stays on top.
    @Test
    public void payBackForgotPinFailedSecondSubmitOpensNoBalance() {
        DashboardActivity d = home(ASHA);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // both answers are handled by the next idle()
        drawer(d, PAYBACK);
        press(d, R.id.tv_forgetpassword);
        enter(d, R.id.edt_mobilenumber, ASHA);
        enter(d, R.id.edt_four_digit_pin, "4321");
        // performClick does not wait, so the first submit's answer is still pending when the
        // second is sent.
        view(d, R.id.tv_submit).performClick();
        String url = System.getProperty("payback.forgot_pin_url");
        // Only the second submit is pointed at a port where nothing answers.
        System.setProperty("payback.forgot_pin_url", "http://127.0.0.1:1/"); // no server listens there
        try {
            enter(d, R.id.edt_mobilenumber, "9876543211");
            press(d, R.id.tv_submit);
        } finally {
            System.setProperty("payback.forgot_pin_url", url);
        }
        // The failed second submit must not replace or cover the balance the first submit opened.
        assertTrue(top(d) instanceof PayBackBalanceFragment);
        assertEquals(ASHA, shown(d, R.id.tv_payback_caarnumber));
    }

    // Job 5: once logged in, the drawer's PAYBACK and BB PROFIT CLUB groups go straight to balance / club home.
    @Test
    public void loggedInDrawerGoesStraightIn() {
        DashboardActivity d = home(ASHA);
        payBackLogin(d, "3100987698769876", "8765");
        bbpcLogin(d, "bbpc1234");
        assertTrue(waitFor(() -> top(d) instanceof BBPCDashBoardFragment));

        // Group 0 moves away from the club home first. The next two drawer picks then show where a
        // logged-in group leads on its own.
        drawer(d, 0);
        drawer(d, PAYBACK);
        assertTrue(top(d) instanceof PayBackBalanceFragment);
        // 410 belongs to card 3100987698769876, so the kept login is the one made at the start of
        // this test.
        assertEquals("410", shown(d, R.id.tv_payback_point));
        drawer(d, BBPC);
        assertTrue(top(d) instanceof BBPCDashBoardFragment);
    }

    /** Opens PAYBACK's login from the drawer and logs in with the card number and PIN: the balance opens. */
    private static void payBackLogin(DashboardActivity d, String card, String pin) {
        drawer(d, PAYBACK);
        enter(d, R.id.et_cardnumber, card);
        enter(d, R.id.et_password, pin);
        press(d, R.id.tv_login);
        assertTrue(waitFor(() -> top(d) instanceof PayBackBalanceFragment));
    }

    /** The balance on top shows the card (or mobile) number, the available points and their expiry date. */
    private static void balanceShows(DashboardActivity d, String number, String points, String expiry) {
        assertEquals(number, shown(d, R.id.tv_payback_caarnumber));
        assertEquals(points, shown(d, R.id.tv_payback_point));
        assertEquals(expiry, shown(d, R.id.tv_payback_expirydate));
    }

    /** Opens the club's login from the drawer and logs in with Asha's card and the given password. */
    private static void bbpcLogin(DashboardActivity d, String password) {
        drawer(d, BBPC);
        assertTrue(top(d) instanceof BBPCLoginFragment);
        // The club card number is fixed. Only the password varies between tests.
        enter(d, R.id.et_cardnumber, "2700100012345678");
        enter(d, R.id.et_password, password);
        press(d, R.id.tv_login);
    }

    /** The error a field of the top screen shows. */
    private static CharSequence error(DashboardActivity d, int id) {
        return ((TextView) view(d, id)).getError();
    }
}
