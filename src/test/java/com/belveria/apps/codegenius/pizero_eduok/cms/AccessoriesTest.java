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
}
