package com.talnerio.mobile;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.gson.JsonObject;
import com.talnerio.mobile.ui.DashboardActivity;
import com.talnerio.standin.BackendStandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.talnerio.mobile.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Customer Care: creating and tracking requests, the call button, terms and FAQ.
 */
public class CareTest extends AppTest {

    /** Opens Customer Care > Create Request and waits for the stand-in's categories. */
    private static DashboardActivity createRequest() {
        DashboardActivity d = home(ASHA);
        // Group 8 is Customer Care; child 0 is Create Request, child 1 Track Request, 2 Terms &
        // Conditions, 3 FAQ.
        drawer(d, 8, 0);
        waitFor(() -> rows(d, R.id.spin_operator).contains("Network"));
        // The first row is a prompt, shown once, ahead of the backend's categories.
        assertEquals("Select Category\nRecharge\nNetwork\n", rows(d, R.id.spin_operator));
        return d;
    }

    /** Fills the form (category Recharge, sub-category "Recharge not credited") and submits it. */
    private static void file(DashboardActivity d, String message) {
        enter(d, R.id.et_alter_mobile_number, "9123456780");
        // Row 1 is Recharge; picking it fills the sub-category spinner.
        pick(d, R.id.spin_operator, 1);
        assertEquals("Select Sub Category\nRecharge not credited\nAmount debited twice\n", rows(d, R.id.spin_sub_operator));
        pick(d, R.id.spin_sub_operator, 1);
        enter(d, R.id.et_description, message);
        press(d, R.id.tv_submit);
        // Only waits for the confirmation; the callers check it.
        waitFor(() -> dialogText().contains("complaintNo:"));
    }

    // Job 7: a request files the complaint at the stand-in and the confirmation shows its number.
    @Test
    public void raiseRequest() {
        DashboardActivity d = createRequest();
        file(d, "Rs 199 recharge not credited");
        assertEquals(1, BackendStandIn.complaints(ASHA).size());
        JsonObject filed = BackendStandIn.complaints(ASHA).get(0).getAsJsonObject();
        // Both ids the form sent are checked at once, under the key names BackendStandIn stores.
        assertEquals("11/111", filed.get("compTypeID").getAsString() + "/" + filed.get("ompSubTypeID").getAsString());
        assertEquals("Rs 199 recharge not credited", filed.getAsJsonArray("msgDetail").get(0).getAsJsonObject().get("message").getAsString());
        assertEquals("9123456780 asha.rao@mail.example", filed.get("alternativeNo").getAsString() + " " + filed.get("custEmail").getAsString());
        assertTrue(dialogText().contains("complaintNo:CMP5001"));
    }

    // Job 7, issue 15 find 28: an address whose domain has a subdomain, a digit, a hyphen or capitals is taken.
    @Test
    public void raiseRequestWithSubdomainEmail() {
        DashboardActivity d = createRequest();
        enter(d, R.id.et_email, "asha.rao@Mail-2.example.co.in");
        file(d, "Rs 99 recharge not credited");
        assertEquals("asha.rao@Mail-2.example.co.in", BackendStandIn.complaints(ASHA).get(0).getAsJsonObject().get("custEmail").getAsString());
    }

    /** Taps Submit and checks the message it gives. */
    private static void submitSays(DashboardActivity d, String message) {
        press(d, R.id.tv_submit);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    // Job 7: the validation messages, in the screen's order, stop the submit.
    @Test
    public void requestValidation() {
        DashboardActivity d = createRequest();
        // Each check below is passed in turn: mobile, email, category, sub-category, description.
        enter(d, R.id.et_alter_mobile_number, "12345");
        submitSays(d, "Enter mobile number correctly");
        enter(d, R.id.et_alter_mobile_number, "9123456780");
        enter(d, R.id.et_email, "asha@mail");
        submitSays(d, "Enter email correctly");
        enter(d, R.id.et_email, "asha@mail.example");
        submitSays(d, "Please select category/subcategory");
        pick(d, R.id.spin_operator, 2);
        // A category alone, with no sub-category, is refused with the same message.
        submitSays(d, "Please select category/subcategory");
        pick(d, R.id.spin_sub_operator, 2);
        submitSays(d, "Enter Description");
        // No refused submit may reach the backend.
        assertEquals(0, BackendStandIn.complaints(ASHA).size());
    }

    // Issue 8 items 13 and 9: reopened, the form shows "Select Category" once; "call" asks for CALL_PHONE and then calls.
    @Test
    public void reopenAndCall() {
        DashboardActivity d = createRequest();
        press(d, R.id.iv_back);
        // Clicked without running the looper, so the spinner is read from the cached categories
        // before the backend answers.
        view(d, R.id.layout_customercare).performClick(); // the cached categories, before the stand-in answers
        assertEquals("Select Category\nRecharge\nNetwork\n", rows(d, R.id.spin_operator));
        // Cleared, so the check below sees only what the call button starts.
        shadowOf(d).clearNextStartedActivities();
        press(d, R.id.tv_call);
        ShadowActivity.PermissionsRequest asked = shadowOf(d).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // Nothing is dialled until the permission is granted.
        assertNull(shadowOf(d).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not answer the permission request itself, so the grant is delivered by
        // hand.
        d.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:12345", call.getAction() + " " + call.getDataString());
    }

    // Job 8: Track Request lists the customer's complaints, one just filed; a row shows its status and text.
    @Test
    public void trackRequests() {
        DashboardActivity d = createRequest();
        file(d, "Rs 49 recharge of 18 March not credited");
        drawer(d, 8, 1);
        expect(d, "CMP5001");
        tapRow(d, R.id.listView, "CMP5001");
        assertTrue(dialogText(), dialogText().contains("Status: Open\nFeedback: Rs 49 recharge of 18 March not credited"));
    }

    // Job 9: Terms & Conditions and FAQ show the stand-in's entries as question and answer rows.
    @Test
    public void termsAndFaq() {
        DashboardActivity d = home(ASHA);
        drawer(d, 8, 2);
        // Expected as one text across lines: the question, its answer, then the next question.
        expect(d, "Use of the app\nThe app is for T24 mobile customers; recharges are final once paid.\nPrivacy\n");
        drawer(d, 8, 3);
        expect(d, "How do I get free talktime?\nShop at partner stores", "Where can I see my coupons?\nMy Account, then My Coupons");
        // FAQ now lies on top, so the terms' entries no longer show.
        assertFalse(shown(d).contains("Privacy"));
    }
}
