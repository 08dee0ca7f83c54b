package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AccessoriesTest extends ClerkTest {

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
        assertEquals("2 Hill Road", server.rows("accessories_publication").get(1).get("address").getAsString());
    }

    @Test
    public void stockDashboardShowsTheCounts() throws Exception {
        AccessoriesManageStockActivity screen = start(AccessoriesManageStockActivity.class);
        TextView categories = screen.findViewById(R.id.tv_total_category_accessories);
        waitFor("category count", () -> categories.getText().toString().startsWith("2"));
        assertTrue(((TextView) screen.findViewById(R.id.tv_total_product_accessories)).getText().toString().startsWith("2"));
    }

    @Test
    public void productListShowsAllProducts() throws Exception {
        AccessoriesProductListActivity screen = start(AccessoriesProductListActivity.class);
        RecyclerView list = waitForRows(screen, R.id.rv_product_accessories_productlist, 2);
        assertEquals("School Tie", rowText(list, 1, R.id.tv_product_rvitem_accessories_product));
    }

    @Test
    public void issuingAccessoriesCountsTheBagAndStoresTheCollection() throws Exception {
        java.util.HashMap<String, String> student = new java.util.HashMap<>();
        student.put("student_enrollment_no", "STU00001");
        student.put("stu_name", "Aarav Gupta");
        student.put("gender", "Male");
        student.put("father_name", "Rakesh Gupta");
        student.put("student_img_path", server.baseUrl() + "PiZeroEduOkDocs/StudentImages/STU00001.png");
        student.put("class", "[{\"class_id\":\"CLS001\",\"class_name\":\"Class 1\",\"section_id\":\"SEC001\",\"section_name\":\"A\","
                + "\"session_id\":\"SSN00002\",\"board_name\":\"CBSE\",\"medium_name\":\"English\",\"student_roll_no\":\"1\"}]");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddAccessoriesToStudentActivity.class)
                .putExtra("SELECTED_STUDENT", student).putExtra("SESSION_START_DATE", "2026-04-01");
        AddAccessoriesToStudentActivity screen = start(AddAccessoriesToStudentActivity.class, intent);
        RecyclerView products = waitForRows(screen, R.id.rv_product_accessories_to_student, 2);
        rowText(products, 0, R.id.tv_product_rvitem_accessories_product);
        products.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_addtobag_rvitem_accessories_to_student_product).performClick();
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_bag_count_accessories_to_student)).getText().toString());

        ((EditText) screen.findViewById(R.id.edt_accessories_amount)).setText("220");
        ((EditText) screen.findViewById(R.id.edt_discount)).setText("20");
        RecyclerView months = waitForRows(screen, R.id.rv_select_collection_month, 12);
        rowText(months, 0, R.id.tv_applicable_month);
        months.getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_month_rvitem_class_feelist_inner_design).performClick();
        screen.findViewById(R.id.btn_submit_accessories_to_student).performClick();
        Intent provided = waitForStartedActivity();
        assertEquals(AccessoriesProvidedStudentActivity.class.getName(), provided.getComponent().getClassName());
        assertEquals("Added Successfully", latestToast());
        com.google.gson.JsonObject stored = server.rows("accessories_issue").get(0);
        assertEquals("STU00001", stored.get("student_id").getAsString());
        assertEquals("200", stored.get("net_payable_amount").getAsString());
        assertEquals("SRV006", stored.get("service_id").getAsString());

        android.app.Activity list = startFrom(provided);
        RecyclerView classes = list.findViewById(R.id.rv_class_class_fee_setting);
        waitFor("the classes", () -> classes.getAdapter() != null && classes.getAdapter().getItemCount() > 0);
        tapRow(classes, 0);
        RecyclerView students = waitForRows(list, R.id.rv_student_accessories_provided, 1);
        assertEquals("Aarav Gupta", rowText(students, 0, R.id.tv_student_name_rvitem_accessories_provided_student_list));
    }

    @Test
    public void hubOpensTheDueScreenAndTheStockDashboard() throws Exception {
        AccessoriesActivity hub = start(AccessoriesActivity.class);
        hub.findViewById(R.id.ll_due_amount_accessories).performClick();
        assertEquals(AccessoriesDueActivity.class.getName(), startFrom(waitForStartedActivity()).getClass().getName());
        hub.findViewById(R.id.tv_manage_stock_accessories).performClick();
        assertEquals(AccessoriesManageStockActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addedProductIsStoredForTheTickedClassesAndOpensTheProductList() throws Exception {
        AddProductActivity form = start(AddProductActivity.class);
        android.widget.Spinner vendors = form.findViewById(R.id.spn_vendor_add_product);
        android.widget.Spinner categories = form.findViewById(R.id.spn_category_add_product);
        waitFor("the vendors", () -> vendors.getAdapter() != null && vendors.getAdapter().getCount() > 1);
        waitFor("the categories", () -> categories.getAdapter() != null && categories.getAdapter().getCount() > 1);
        RecyclerView boards = waitForRows(form, R.id.rv_board_mediam_add_product, 1);
        rowText(boards, 0, R.id.tv_boardmediam_name_rvitem_select_board_mediam);
        ((android.widget.CompoundButton) boards.getLayoutManager().findViewByPosition(0).findViewById(R.id.switch_allclass_rvitem_select_board_mediam)).setChecked(true);
        categories.setSelection(1);
        vendors.setSelection(1);
        ((EditText) form.findViewById(R.id.edt_productname_add_product)).setText("School Tie");
        ((EditText) form.findViewById(R.id.edt_mrp_add_product)).setText("150");
        ((EditText) form.findViewById(R.id.edt_cp_add_product)).setText("90");
        ((EditText) form.findViewById(R.id.edt_sp_add_product)).setText("130");
        ((EditText) form.findViewById(R.id.edt_quantity_add_product)).setText("40");
        form.findViewById(R.id.btn_submit_add_product).performClick();

        assertEquals(AccessoriesProductListActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertEquals("Added Successfully", latestToast());
        java.util.List<com.google.gson.JsonObject> products = server.rows("accessories_product");
        com.google.gson.JsonObject product = products.get(products.size() - 1);
        assertEquals("School Tie", product.get("product_name").getAsString());
        assertEquals("CLS001#CLS002", product.get("class_for").getAsString());
        assertEquals("VEN001", product.get("vendor_id").getAsString());
        assertEquals("40", product.get("in_stock").getAsString());
    }
}
