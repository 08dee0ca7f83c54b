/*
 * Drives the accessories issue flow up to the student's bag. The test starts the accessories hub,
 * taps issue, and picks Aarav Gupta with the picker helpers from ServiceStudentTest. It then ticks
 * the record box, adds the first product row to the bag, and opens the bag from its count. The
 * bag, its counter and the issue screen's product list are static, so they are reset around the
 * test to keep other tests' items out of the checked count.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/** The student's accessories bag, opened from its count on the accessories screen. */
public class MyBagTest extends ClerkTest {

    /** The issue screen's static product list starts empty, as in a new process. */
    @org.junit.Before
    public void emptyProductList() {
        // The list is static and lives across tests in one JVM, so a leftover list could change
        // what row 0 shows.
        AddAccessoriesToStudentActivity.mProductList = new java.util.ArrayList<>();
    }

    @Test
    public void bagCountOpensTheBagWithItsProduct() throws Exception {
        // Both the bag and its counter are cleared here, so the title count reflects only the
        // product added below.
        MyApplication.myBag.clear();
        MyApplication.count_baglist = 0;
        AccessoriesActivity hub = start(AccessoriesActivity.class);
        hub.findViewById(R.id.tv_issue_accessories).performClick();
        AddAccessoriesToStudentActivity accessories = (AddAccessoriesToStudentActivity) ServiceStudentTest.pick(
                ServiceStudentTest.picker(waitForStartedActivity()), "Aarav Gupta");
        accessories.findViewById(R.id.cb_manage_record).performClick();
        RecyclerView products = accessories.findViewById(R.id.rv_product_accessories_to_student);
        // The rows bind asynchronously, and until row 0 is laid out
        // findViewHolderForAdapterPosition returns null, so the click below would throw.
        waitFor("the products", () -> products.getAdapter() != null && products.findViewHolderForAdapterPosition(0) != null);
        products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_addtobag_rvitem_accessories_to_student_product).performClick();

        accessories.findViewById(R.id.tv_bag_count_accessories_to_student).performClick();
        Intent open = waitForStartedActivity();
        // The bag screen receives the picked student as a serializable HashMap under
        // "SELECTED_STUDENT", and STU00001 must be Aarav's enrollment number.
        assertEquals("STU00001", ((HashMap<?, ?>) open.getSerializableExtra("SELECTED_STUDENT")).get("student_enrollment_no"));
        MyBagActivity bag = (MyBagActivity) startFrom(open);
        // The title carries the bag size, so one product added gives "My Bag(1)".
        assertEquals("My Bag(1)", bag.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, bag.findViewById(R.id.ll_collect_now_mybag).getVisibility());
        RecyclerView rows = bag.findViewById(R.id.rv_product_mybag);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The static bag is emptied again so later tests in the same process start with no items.
        MyApplication.myBag.clear();
        MyApplication.count_baglist = 0;
    }
}
