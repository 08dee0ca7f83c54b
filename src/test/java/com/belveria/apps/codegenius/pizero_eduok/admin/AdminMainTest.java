/*
 * Tests the admin main screen and the screens it opens, with an admin logged in before each test.
 * adminMain starts the screen and waits for its 12-entry module grid. Started activities are read
 * in order from a queue, and several tests loop past unrelated ones, matching by class name or
 * intent action. Results are checked in three places: the intents' extras and data, toasts and
 * snackbars, and rows the test server stored, such as queries, billing addresses, orders and demo
 * requests.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.ImageFullPreviewActivity;
import com.belveria.apps.codegenius.pizero_eduok.InAppUpdatesActivity;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SchoolRegistrationActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.AdmissionDashBoardActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.HelpDeskActivity;
import com.belveria.apps.codegenius.pizero_eduok.eduok.QueryActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

import network.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The admin panel's own screen (started directly with a logged-in admin, as the product-account
 * check refuses) and the screens it opens: help desk, printable samples, queries, pricing and the
 * unpaid order, school offers; and the demo request of the login screen.
 */
public class AdminMainTest extends AdminScreenTest {

    @Before
    public void logIn() {
        // Runs before every test, so each one starts with the admin's session in place.
        loginAdmin();
    }

    /**
     * The grid holds 12 admin modules once the server's list arrives; the settlement test taps
     * index 11, the last.
     */
    private static AdminMainActivity adminMain() throws Exception {
        AdminMainActivity main = start(AdminMainActivity.class);
        waitForRows(main.findViewById(R.id.rv_modules_admin_admin_main), 12);
        return main;
    }

    @Test
    public void aModuleOfEitherGridOpensTheScreenTheServerNames() throws Exception {
        AdminMainActivity main = adminMain();
        tapRow(main.findViewById(R.id.rv_modules_admin_admin_main), 0);
        Intent admin = waitForStartedActivity();
        // Other screens may be started first, so intents are read until the administration screen
        // appears.
        while (!AdministrationActivity.class.getName().equals(admin.getComponent().getClassName())) {
            admin = waitForStartedActivity();
        }
        RecyclerView erp = main.findViewById(R.id.rv_modules_clerk_admin_main);
        tapRow(erp, 0);
        Intent clerk = waitForStartedActivity();
        // The second grid's first entry opens the admission dashboard and passes the server's
        // module id CM001 as MODULE_ID.
        assertEquals("com.belveria.apps.codegenius.pizero_eduok.cms.AdmissionDashBoardActivity", clerk.getComponent().getClassName());
        assertEquals("CM001", clerk.getStringExtra("MODULE_ID"));
    }

    @Test
    public void aNewSchoolsAdmissionDashboardShowsTheServersRefusal() throws Exception {
        // A school registered just now, for which the server holds no admission figures.
        SchoolRegistrationActivity registration = start(SchoolRegistrationActivity.class);
        // The registration creates a new school with its own admin account.
        typeInto(registration.findViewById(R.id.edt_school_name_school_registration), "Hill Top School");
        typeInto(registration.findViewById(R.id.edt_school_address_school_registration), "4 Lake Road");
        typeInto(registration.findViewById(R.id.edt_country_school_registration), "India");
        typeInto(registration.findViewById(R.id.edt_state_school_registration), "Goa");
        typeInto(registration.findViewById(R.id.edt_admin_name_school_registration), "Vikram Rao");
        typeInto(registration.findViewById(R.id.edt_admin_phone_school_registration), "9876543210");
        shown(registration.findViewById(R.id.btn_submit_school_registration)).performClick();
        waitForLoads("the registration");
        // Its new admin logs in with the user id and password the registration gave.
        LoginActivity login = start(LoginActivity.class);
        typeInto(login.findViewById(R.id.edt_user_email_login), "STF00004");
        // The password is the admin phone typed above with a +91 prefix, which is what the
        // registration issued.
        typeInto(login.findViewById(R.id.edt_password_login), "+919876543210");
        shown(login.findViewById(R.id.btn_login)).performClick();
        AdminMainActivity main = (AdminMainActivity) startFrom(startedScreen(AdminMainActivity.class));
        RecyclerView erp = main.findViewById(R.id.rv_modules_clerk_admin_main);
        waitFor("the clerk modules", () -> erp.getAdapter() != null && erp.getAdapter().getItemCount() > 0);
        waitForLoads("the admin panel");
        tapRow(erp, 0);
        startFrom(startedScreen(AdmissionDashBoardActivity.class));
        waitForLoads("the admission dashboard");
        // The server's refusal is shown to the admin, and nothing crashed on the way.
        assertEquals("No record found", latestToast());
    }

    /** The next started screen of this class, skipping the others the app starts. */
    private static Intent startedScreen(Class<?> screen) throws Exception {
        Intent started = waitForStartedActivity();
        // A null component guard is needed because implicit intents, such as call or view actions,
        // may come through the same queue.
        while (started.getComponent() == null || !screen.getName().equals(started.getComponent().getClassName())) {
            started = waitForStartedActivity();
        }
        return started;
    }

    @Test
    public void settlementModuleOpensTheSettlementScreen() throws Exception {
        AdminMainActivity main = adminMain();
        tapRow(main.findViewById(R.id.rv_modules_admin_admin_main), 11);
        Intent opened = waitForStartedActivity();
        // Same skip loop with the null-component guard inline; the test passes once the settlement
        // screen starts without error.
        while (!SettlementActivity.class.getName().equals(opened.getComponent() == null ? null : opened.getComponent().getClassName())) {
            opened = waitForStartedActivity();
        }
        startFrom(opened);
    }

    @Test
    public void logoutClearsTheDeviceIdAndTheSession() throws Exception {
        AdminMainActivity main = adminMain();
        main.findViewById(R.id.btn_logout_admin_main).performClick();
        waitFor("the logout", () -> !new SessionManager(RuntimeEnvironment.getApplication()).isStaffLoggedIn());
        assertFalse(requestsTo("clearStaffFirebaseId.php").isEmpty());
        // Logout empties the admin's firebase_id in the server's login row as well as ending the
        // local session.
        assertEquals("", rowsWhere("login", "staff_id", "STF00001").get(0).get("firebase_id").getAsString());
    }

    @Test
    public void helpDeskCallsTheSupportNumberButNotAMissingOne() throws Exception {
        AdminMainActivity main = adminMain();
        RecyclerView contacts = main.findViewById(R.id.rv_help_desk_admin_main);
        waitForRows(contacts, 2);
        // The second contact has no number, so tapping call only shows a toast. After CALL_PHONE
        // is granted, the first contact's tap starts an ACTION_CALL intent.
        row(contacts, 1).findViewById(R.id.iv_call_pr_contact_us).performClick();
        assertEquals("Contact Number Not found", latestToast());
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        row(contacts, 0).findViewById(R.id.iv_call_pr_contact_us).performClick();
        Intent call = waitForStartedActivity();
        while (!Intent.ACTION_CALL.equals(call.getAction())) {
            call = waitForStartedActivity();
        }
        assertEquals("tel:9000000900", call.getDataString());
    }

    @Test
    public void aPrintableSampleOpensFullScreen() throws Exception {
        AdminMainActivity main = adminMain();
        RecyclerView samples = main.findViewById(R.id.rv_printable_sample);
        waitForRows(samples, 1);
        tapRow(samples, 0);
        Intent preview = waitForStartedActivity();
        while (!ImageFullPreviewActivity.class.getName().equals(preview.getComponent() == null ? null : preview.getComponent().getClassName())) {
            preview = waitForStartedActivity();
        }
        // The preview receives the sample's image address, which ends with the fee-receipt sample
        // path.
        assertTrue(preview.getStringExtra("IMAGE_URL").endsWith("Samples/fee_receipt.png"));
        startFrom(preview);
    }

    @Test
    public void askQueryOpensTheQueriesWhereOneIsAsked() throws Exception {
        AdminMainActivity main = adminMain();
        main.findViewById(R.id.ll_query_admin_main).performClick();
        Intent opened = waitForStartedActivity();
        while (!QueryActivity.class.getName().equals(opened.getComponent() == null ? null : opened.getComponent().getClassName())) {
            opened = waitForStartedActivity();
        }
        QueryActivity queries = (QueryActivity) startFrom(opened);
        // The empty-list view must show first, confirming there are no queries before one is
        // asked.
        waitFor("no query yet", () -> queries.findViewById(R.id.ll_no_query_query).getVisibility() == View.VISIBLE);
        queries.findViewById(R.id.btn_add_new_query_query).performClick();
        Dialog sheet = dialogWith(R.id.edt_query_ask_new_query);
        ((EditText) sheet.findViewById(R.id.edt_query_ask_new_query)).setText("How do I print receipts?");
        sheet.findViewById(R.id.btn_submit_new_query_ask_new_query).performClick();
        waitForRows(queries.findViewById(R.id.rv_query_query), 1);
        // The new query is stored with the logged-in admin as sender_id.
        JsonObject asked = server.rows("query").get(0);
        assertEquals("STF00001", asked.get("sender_id").getAsString());
        assertEquals("How do I print receipts?", asked.get("query").getAsString());
    }

    @Test
    public void rateUsOpensTheAppsStorePage() throws Exception {
        AdminMainActivity main = adminMain();
        main.findViewById(R.id.ll_add_on_rate_us).performClick();
        Intent store = waitForStartedActivity();
        // The rate action starts an ACTION_VIEW intent on the app's store page; other started
        // intents are skipped.
        while (!Intent.ACTION_VIEW.equals(store.getAction())) {
            store = waitForStartedActivity();
        }
        assertEquals("http://play.google.com/store/apps/details?id=com.belveria.apps.codegenius.pizero_eduok", store.getDataString());
    }

    @Test
    public void helpDeskScreenListsTheSupportContacts() throws Exception {
        HelpDeskActivity desk = start(HelpDeskActivity.class);
        waitForRows(desk.findViewById(R.id.rv_help_desk_admin_main), 2);
        assertEquals("Support Desk", text(row(desk.findViewById(R.id.rv_help_desk_admin_main), 0), R.id.tv_contact_person_contact_us));
    }

    @Test
    public void newVersionNoticeOffersTheStorePage() throws Exception {
        // The update notice takes a list of maps. version_details is a JSON array string, and the
        // "Optional" update_mode shows the exit button.
        HashMap<String, String> version = new HashMap<>();
        version.put("version_code", "82");
        version.put("version_name", "8.2");
        version.put("update_mode", "Optional");
        version.put("version_details", "[{\"version_title\":\"Version 8.2\",\"version_description\":\"Fixes\"}]");
        ArrayList<HashMap<String, String>> versions = new ArrayList<>();
        versions.add(version);
        InAppUpdatesActivity notice = start(InAppUpdatesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InAppUpdatesActivity.class).putExtra("version", versions));
        assertEquals(View.VISIBLE, notice.findViewById(R.id.btn_exit_version_updates).getVisibility());
        notice.findViewById(R.id.btn_update_version_updates).performClick();
        assertTrue(waitForStartedActivity().getDataString().endsWith("id=com.belveria.apps.codegenius.pizero_eduok"));
    }

    @Test
    public void pricingListsProductsAndOrderNowOpensTheProduct() throws Exception {
        EduokProductActivity pricing = start(EduokProductActivity.class);
        RecyclerView products = pricing.findViewById(R.id.rv_product_eduok_product);
        waitForRows(products, 1);
        // The first product's rate is shown as "Rate:INR 12000", and ordering it passes the whole
        // product map as PRODUCT.
        assertEquals("Rate:INR 12000", text(row(products, 0), R.id.tv_product_rate_rvitem_eduok_product));
        row(products, 0).findViewById(R.id.btn_order_now_rvitem_eduok_product).performClick();
        Intent details = waitForStartedActivity();
        assertEquals(EduOkProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("EDUOK-ERP", ((HashMap<?, ?>) details.getSerializableExtra("PRODUCT")).get("product_code"));
    }

    @Test
    public void anOrderIsPlacedUnpaidOnceABillingAddressIsAdded() throws Exception {
        HashMap<String, String> product = new HashMap<>();
        // The screen expects a map of strings, so each field of the first product row is copied.
        // Primitives become their string value; arrays and objects become JSON text.
        for (String key : server.rows("eduok_product").get(0).keySet()) {
            JsonObject row = server.rows("eduok_product").get(0);
            product.put(key, row.get(key).isJsonPrimitive() ? row.get(key).getAsString() : row.get(key).toString());
        }
        EduOkProductDetailsActivity details = start(EduOkProductDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EduOkProductDetailsActivity.class).putExtra("PRODUCT", product));
        // The total fills in after a load, so the test waits for the exact text. 14160.0 equals
        // 12000 × 1.18.
        waitFor("the tax", () -> text(details, R.id.tv_total_product_details).equals("Total: INR 14160.0"));
        // Ordering stays disabled until a billing address is attached.
        assertFalse(details.findViewById(R.id.btn_place_order_product_details).isEnabled());
        details.findViewById(R.id.btn_billing_address_product_details).performClick();
        AddBillingAddressActivity form = (AddBillingAddressActivity) startFrom(waitForStartedActivity());
        Spinner states = form.findViewById(R.id.spn_state_add_address);
        // The state spinner is read once its two entries load. The saved address later shows the
        // default pick, Karnataka.
        waitFor("the states", () -> states.getAdapter() != null && states.getAdapter().getCount() == 2);
        form.findViewById(R.id.btn_continue_add_new_address).performClick();
        // Continuing with an empty form is refused with a snackbar naming the first missing field.
        waitFor("the missing name noted", () -> "First Name is required !!!".equals(snackbarText(form)));
        setText(form, R.id.edt_firstname_add_new_address, "Anita");
        setText(form, R.id.edt_lastname_add_new_address, "Sharma");
        setText(form, R.id.edt_school_name_add_new_address, "Green Valley Public School");
        setText(form, R.id.edt_phone_add_new_address, "9000000001");
        setText(form, R.id.edt_address1_add_new_address, "12 Park Road");
        setText(form, R.id.edt_address2_add_new_address, "Near the lake");
        setText(form, R.id.edt_landmark_add_new_address, "City Library");
        setText(form, R.id.edt_city_name_add_new_address, "Springfield");
        setText(form, R.id.edt_pincode_add_new_address, "560001");
        form.findViewById(R.id.btn_continue_add_new_address).performClick();
        // Saving the address stores a billing_address row and starts the product details screen
        // again, now carrying it.
        Intent withAddress = waitForStartedActivity();
        JsonObject address = server.rows("billing_address").get(0);
        assertEquals("Karnataka", address.get("state_name").getAsString());
        assertEquals("12 Park Road", address.get("address_one").getAsString());

        EduOkProductDetailsActivity order = (EduOkProductDetailsActivity) startFrom(withAddress);
        assertTrue(text(order, R.id.tv_billing_address_product_details).contains("Springfield"));
        waitFor("the tax", () -> text(order, R.id.tv_total_product_details).equals("Total: INR 14160.0"));
        order.findViewById(R.id.btn_place_order_product_details).performClick();
        // Placing the order shows the confirmation sheet. The stored order is Pending, holds the
        // same total and links the new address by id.
        dialogWith(R.id.btn_done_bottomsheet_order_confirmation);
        JsonObject placed = server.rows("product_order").get(0);
        assertEquals("Pending", placed.get("payment_status").getAsString());
        assertEquals("14160.0", placed.get("total_amount").getAsString());
        assertEquals(address.get("address_id").getAsString(), placed.get("billing_address_id").getAsString());
    }

    @Test
    public void schoolOffersAreListed() throws Exception {
        EduOkOfferActivity offers = start(EduOkOfferActivity.class);
        RecyclerView list = offers.findViewById(R.id.rv_offer_eduok_offer);
        waitForRows(list, 1);
        assertEquals("PromoCode:EARLY10", text(row(list, 0), R.id.tv_promo_code_rvitem_school_offer_eduok));
    }

    @Test
    public void aDemoRequestNeedsTheSchoolAndIsRegistered() throws Exception {
        DemoActivity demo = start(DemoActivity.class);
        demo.findViewById(R.id.btn_submit_demo_request).performClick();
        // Submitting without a school name is refused with a snackbar before anything is sent.
        waitFor("the missing school noted", () -> "School Name is required".equals(snackbarText(demo)));
        setText(demo, R.id.edt_school_name_demo, "Hill Top School");
        setText(demo, R.id.edt_school_location_demo, "Mysuru");
        setText(demo, R.id.edt_contact_person_name_demo, "R. Rao");
        setText(demo, R.id.edt_contact_no_demo, "9000000777");
        setText(demo, R.id.edt_email_demo, "rao@hilltop.example");
        ((Spinner) demo.findViewById(R.id.spn_designation_demo)).setSelection(1);
        demo.findViewById(R.id.btn_submit_demo_request).performClick();
        // The expected toast matches the app's own spelling.
        waitFor("the demo registered", () -> "Seccessfully Registered".equals(latestToast()));
        assertEquals("Hill Top School", server.rows("demo_request").get(0).get("SchoolName").getAsString());
        Intent sent = waitForStartedActivity();
        assertEquals(DemoSentActivity.class.getName(), sent.getComponent().getClassName());
        // After the request is stored, the sent screen opens, and tapping its link starts the
        // login screen.
        startFrom(sent).findViewById(R.id.ll_belveria_demo_sent).performClick();
        assertEquals("com.belveria.apps.codegenius.pizero_eduok.LoginActivity", waitForStartedActivity().getComponent().getClassName());
    }

    /**
     * Fills a field directly by id; it does not go through typeInto.
     */
    private static void setText(android.app.Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
