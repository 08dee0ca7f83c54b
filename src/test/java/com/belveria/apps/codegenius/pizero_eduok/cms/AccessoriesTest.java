/*
 * Drives the clerk's accessories screens: categories, publications, products, the stock dashboard
 * and the issuing of accessories to a student. Tests type into forms, submit, and then check the
 * screen started next, its toast, and the rows the server stores. Each new row follows the seeded
 * ones, so a new category lands at index 2 and a new publication at index 1. addProduct fills and
 * submits the product form and is shared by the stock test and the product test. Static lists of
 * the issue screen and of MyApplication's bag are reset before the tests that depend on them,
 * because a static field outlives each started activity.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AccessoriesTest extends ClerkTest {

    /** The issue screen's static product list starts empty, as in a new process. */
    @org.junit.Before
    public void emptyProductList() {
        // Assigning a new list drops any products an earlier test left in the shared static field.
        AddAccessoriesToStudentActivity.mProductList = new java.util.ArrayList<>();
    }

    @Test
    public void categoryListShowsTheSeededCategories() throws Exception {
        AccessoriesCategoryActivity screen = start(AccessoriesCategoryActivity.class);
        RecyclerView list = waitForRows(screen, R.id.rv_product_category_list, 2);
        assertEquals("Books", rowText(list, 0, R.id.tv_category_name_product_category_list));
    }

    @Test
    public void addingACategoryStoresItAndOpensTheList() throws Exception {
        AccessoriesAddCategoryActivity screen = start(AccessoriesAddCategoryActivity.class);
        ((EditText) screen.findViewById(R.id.et_product_category_)).setText("Sports Kit");
        screen.findViewById(R.id.btn_submit_product_category).performClick();
        Intent next = waitForStartedActivity();
        assertEquals(AccessoriesCategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Product Category Added Successfull!", latestToast());
        assertEquals("Sports Kit", server.rows("accessories_category").get(2).get("category_name").getAsString());
    }

    @Test
    public void emptyCategoryNameIsRefused() throws Exception {
        AccessoriesAddCategoryActivity screen = start(AccessoriesAddCategoryActivity.class);
        screen.findViewById(R.id.btn_submit_product_category).performClick();
        // Idling gives any request time to run before the count is checked, so an unchanged count
        // of 2 shows that nothing was stored.
        idleFor(500);
        assertEquals("Required", ((EditText) screen.findViewById(R.id.et_product_category_)).getError().toString());
        assertEquals(2, server.rows("accessories_category").size());
    }

    @Test
    public void publicationListShowsTheSeededPublication() throws Exception {
        AccessoriesPublicationListActivity screen = start(AccessoriesPublicationListActivity.class);
        RecyclerView list = waitForRows(screen, R.id.rv_publication_list, 1);
        assertEquals("Bright Minds Press", rowText(list, 0, R.id.tv_publication_name_publication_list));
    }

    @Test
    public void addingAPublicationStoresIt() throws Exception {
        AddNewPublicationsActivity screen = start(AddNewPublicationsActivity.class);
        ((EditText) screen.findViewById(R.id.et_publication_name)).setText("Sunrise Books");
        ((EditText) screen.findViewById(R.id.et_publication_address)).setText("2 Hill Road");
        ((EditText) screen.findViewById(R.id.et_publication_desc)).setText("Story books");
        screen.findViewById(R.id.btn_submit_new_publication).performClick();
        assertEquals(AccessoriesPublicationListActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertEquals("Publication Added Successfully!", latestToast());
        // The address is read from the second row, which follows the one seeded publication.
        assertEquals("2 Hill Road", server.rows("accessories_publication").get(1).get("address").getAsString());
    }

    @Test
    public void stockDashboardCountsTheStockOfTheProducts() throws Exception {
        AccessoriesManageStockActivity dashboard = start(AccessoriesManageStockActivity.class);
        TextView stock = dashboard.findViewById(R.id.tv_total_stock_accessories);
        // The seeded products start with 40 in stock and none out of stock. Both strings are
        // matched as the tiles show them, with their own spacing and case.
        waitFor("the stock", () -> stock.getText().toString().equals("40\n In Stock"));
        assertEquals("0\nOut Of stock", ((TextView) dashboard.findViewById(R.id.tv_out_of_stock_accessories)).getText().toString());
        // Adds one product of quantity 12 and one of quantity 0. Each pass opens the form from the
        // dashboard, submits it and then consumes the screen the submit started, so the next
        // click's intent is the next one waited for.
        for (String quantity : new String[]{"12", "0"}) {
            dashboard.findViewById(R.id.btn_add_product_accessories).performClick();
            addProduct((AddProductActivity) startFrom(waitForStartedActivity()), "Sports Cap", quantity);
            waitForStartedActivity();
        }

        // A new dashboard loads the totals again. 40 plus 12 gives 52 in stock, and the product
        // with quantity 0 makes one out of stock.
        AccessoriesManageStockActivity after = start(AccessoriesManageStockActivity.class);
        TextView newStock = after.findViewById(R.id.tv_total_stock_accessories);
        waitFor("the new stock", () -> newStock.getText().toString().equals("52\n In Stock"));
        assertEquals("1\nOut Of stock", ((TextView) after.findViewById(R.id.tv_out_of_stock_accessories)).getText().toString());
    }

    /** Fills the product form for every class of the board, with the vendor and category Uniform, and submits it. */
    private static void addProduct(AddProductActivity form, String name, String quantity) throws Exception {
        android.widget.Spinner vendors = form.findViewById(R.id.spn_vendor_add_product);
        android.widget.Spinner categories = form.findViewById(R.id.spn_category_add_product);
        // Both spinners are set to index 1 below, so their adapters must hold more than one entry
        // before setSelection is called.
        waitFor("the vendors", () -> vendors.getAdapter() != null && vendors.getAdapter().getCount() > 1);
        waitFor("the categories", () -> categories.getAdapter() != null && categories.getAdapter().getCount() > 1);
        RecyclerView boards = waitForRows(form, R.id.rv_board_mediam_add_product, 1);
        rowText(boards, 0, R.id.tv_boardmediam_name_rvitem_select_board_mediam);
        ((android.widget.CompoundButton) boards.getLayoutManager().findViewByPosition(0).findViewById(R.id.switch_allclass_rvitem_select_board_mediam)).setChecked(true);
        categories.setSelection(1);
        vendors.setSelection(1);
        ((EditText) form.findViewById(R.id.edt_productname_add_product)).setText(name);
        ((EditText) form.findViewById(R.id.edt_mrp_add_product)).setText("150");
        ((EditText) form.findViewById(R.id.edt_cp_add_product)).setText("90");
        ((EditText) form.findViewById(R.id.edt_sp_add_product)).setText("130");
        ((EditText) form.findViewById(R.id.edt_quantity_add_product)).setText(quantity);
        // The fixed prices are MRP 150, cost 90 and selling 130, so only the name and quantity
        // differ between callers.
        form.findViewById(R.id.btn_submit_add_product).performClick();
    }

    @Test
    public void productListShowsAllProducts() throws Exception {
        AccessoriesProductListActivity screen = start(AccessoriesProductListActivity.class);
        RecyclerView list = waitForRows(screen, R.id.rv_product_accessories_productlist, 2);
        assertEquals("School Tie", rowText(list, 1, R.id.tv_product_rvitem_accessories_product));
    }

    @Test
    public void issuingAccessoriesToThePickedStudentStoresHisBag() throws Exception {
        // The bag and its count are static on MyApplication, so they are cleared so that the bag
        // count starts at zero in this test.
        MyApplication.myBag.clear();
        MyApplication.count_baglist = 0;
        AccessoriesActivity hub = start(AccessoriesActivity.class);
        hub.findViewById(R.id.tv_issue_accessories).performClick();
        AddAccessoriesToStudentActivity screen = (AddAccessoriesToStudentActivity) ServiceStudentTest.pick(
                ServiceStudentTest.picker(waitForStartedActivity()), "Aarav Gupta");
        screen.findViewById(R.id.cb_manage_record).performClick();
        RecyclerView products = waitForRows(screen, R.id.rv_product_accessories_to_student, 2);
        rowText(products, 0, R.id.tv_product_rvitem_accessories_product);
        // Add to bag puts one of the first product in the bag and plus raises it to two, which
        // both the bag count and the stored line's quantity show.
        products.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_addtobag_rvitem_accessories_to_student_product).performClick();
        products.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_plus_rvitem_accessories_to_student_product).performClick();
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_bag_count_accessories_to_student)).getText().toString());

        // The discount typed before any amount counts against the amount typed next.
        typeInto(screen.findViewById(R.id.edt_discount), "20");
        typeInto(screen.findViewById(R.id.edt_accessories_amount), "220");
        // The net amount is the amount minus the discount: 220 − 20 = 200, which is also the value
        // stored as net_payable_amount.
        assertEquals("200", ((TextView) screen.findViewById(R.id.tv_net_amount)).getText().toString());
        RecyclerView months = waitForRows(screen, R.id.rv_select_collection_month, 12);
        rowText(months, 0, R.id.tv_applicable_month);
        // The first of the twelve collection months is picked before the issue is submitted.
        months.getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_month_rvitem_class_feelist_inner_design).performClick();
        screen.findViewById(R.id.btn_submit_accessories_to_student).performClick();
        Intent provided = waitForStartedActivity();
        assertEquals(AccessoriesProvidedStudentActivity.class.getName(), provided.getComponent().getClassName());
        assertEquals("Added Successfully", latestToast());
        com.google.gson.JsonObject stored = server.rows("accessories_issue").get(0);
        assertEquals("STU00001", stored.get("student_id").getAsString());
        assertEquals("200", stored.get("net_payable_amount").getAsString());
        assertEquals("20", stored.get("discount").getAsString());
        assertEquals("SRV006", stored.get("service_id").getAsString());
        // accessories_details is stored as a JSON string, so it is parsed into an array. Its first
        // entry holds the product and the quantity put in the bag.
        com.google.gson.JsonObject line = com.google.gson.JsonParser.parseString(stored.get("accessories_details").getAsString()).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("PRD001", line.get("product_id").getAsString());
        assertEquals("2", line.get("quantity").getAsString());

        // The provided-student screen lists classes first. Tapping the first class shows its
        // students, and the student just issued to must be among them.
        android.app.Activity list = startFrom(provided);
        RecyclerView classes = list.findViewById(R.id.rv_class_class_fee_setting);
        waitFor("the classes", () -> classes.getAdapter() != null && classes.getAdapter().getItemCount() > 0);
        tapRow(classes, 0);
        RecyclerView students = waitForRows(list, R.id.rv_student_accessories_provided, 1);
        assertEquals("Aarav Gupta", rowText(students, 0, R.id.tv_student_name_rvitem_accessories_provided_student_list));
    }

    /**
     * A 360dp by 640dp screen with native graphics gives real text measurement at phone width, so
     * getLineCount reflects actual wrapping.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void eachMonthCellShowsItsWordsOnOneLineWithAMonthPicked() throws Exception {
        AccessoriesActivity hub = start(AccessoriesActivity.class);
        hub.findViewById(R.id.tv_issue_accessories).performClick();
        AddAccessoriesToStudentActivity screen = (AddAccessoriesToStudentActivity) ServiceStudentTest.pick(
                ServiceStudentTest.picker(waitForStartedActivity()), "Aarav Gupta");
        RecyclerView months = waitForRows(screen, R.id.rv_select_collection_month, 12);
        // A view at position 11 means all twelve cells are laid out, which the loop needs because
        // it reads each cell by position.
        waitFor("the months laid out", () -> months.getLayoutManager().findViewByPosition(11) != null);
        // The fourth month is picked first, so the check covers picked and unpicked cells alike.
        shown(months.getLayoutManager().findViewByPosition(3).findViewById(R.id.rl_month_rvitem_class_feelist_inner_design)).performClick();
        idleFor(100);
        for (int i = 0; i < 12; i++) {
            android.view.View cell = months.getLayoutManager().findViewByPosition(i);
            android.view.ViewGroup select = cell.findViewById(R.id.rl_month_rvitem_class_feelist_inner_design);
            // Each cell is checked for its month, its year and the first child of its select area.
            for (TextView word : new TextView[] {cell.findViewById(R.id.tv_applicable_month), cell.findViewById(R.id.tv_applicable_year), (TextView) select.getChildAt(0)}) {
                assertEquals("'" + word.getText() + "' of cell " + i + " on one line", 1, shown(word).getLineCount());
            }
        }
    }

    @Test
    public void hubOpensTheDueScreenAndTheStockDashboard() throws Exception {
        AccessoriesActivity hub = start(AccessoriesActivity.class);
        hub.findViewById(R.id.ll_due_amount_accessories).performClick();
        // startFrom creates the due screen, while the stock dashboard is checked only through its
        // intent.
        assertEquals(AccessoriesDueActivity.class.getName(), startFrom(waitForStartedActivity()).getClass().getName());
        hub.findViewById(R.id.tv_manage_stock_accessories).performClick();
        assertEquals(AccessoriesManageStockActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addedProductIsListedWithItsCategoryAndClassesAndIssuedToThoseClassesOnly() throws Exception {
        AddProductActivity form = start(AddProductActivity.class);
        // The board's all-class switch gives the product, quantity 40, both classes of that board.
        addProduct(form, "Sports Cap", "40");

        AccessoriesProductListActivity list = (AccessoriesProductListActivity) startFrom(waitForStartedActivity());
        assertEquals("Added Successfully", latestToast());
        // The new product is third, after the two seeded ones.
        RecyclerView products = waitForRows(list, R.id.rv_product_accessories_productlist, 3);
        assertEquals("Sports Cap", rowText(products, 2, R.id.tv_product_rvitem_accessories_product));
        assertEquals("Uniform", rowText(products, 2, R.id.tv_category_rvitem_accessories_product));
        // Each product row holds its own list of classes: here two, the second being Class 2.
        RecyclerView classes = products.getLayoutManager().findViewByPosition(2).findViewById(R.id.rv_classfor_rvitem_accessories_product);
        assertEquals(2, classes.getAdapter().getItemCount());
        assertEquals("Class 2", rowText(classes, 1, R.id.tv_classname_rvitem_select_class_product));

        AccessoriesActivity hub = start(AccessoriesActivity.class);
        hub.findViewById(R.id.tv_issue_accessories).performClick();
        android.app.Activity picker = ServiceStudentTest.picker(waitForStartedActivity());
        android.widget.Spinner classes2 = picker.findViewById(R.id.spn_class_select_single_recipient);
        // Index 1 of the class spinner is the class from which Diya Gupta is picked.
        classes2.setSelection(1);
        // A Spinner reports a changed selection to its listener during layout, so it is measured
        // and laid out by hand here to load the students of the new class.
        classes2.measure(0, 0);
        classes2.layout(0, 0, 600, 100);
        waitForRows(picker, R.id.rv_student_select_single_recipient, 1);
        AddAccessoriesToStudentActivity screen = (AddAccessoriesToStudentActivity) ServiceStudentTest.pick(picker, "Diya Gupta");
        RecyclerView offered = waitForRows(screen, R.id.rv_product_accessories_to_student, 2);
        // Only School Tie and the new Sports Cap are offered to this class. The product listed
        // first on the product list does not appear here.
        assertEquals("School Tie", rowText(offered, 0, R.id.tv_product_rvitem_accessories_product));
        assertEquals("Sports Cap", rowText(offered, 1, R.id.tv_product_rvitem_accessories_product));
    }
}
