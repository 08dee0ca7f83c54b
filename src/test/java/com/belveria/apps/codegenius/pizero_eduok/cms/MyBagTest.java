package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/** The student's accessories bag, opened from its count on the accessories screen. */
public class MyBagTest extends CmsTest {

    @Test
    public void bagCountOpensTheBagWithItsProduct() throws Exception {
        MyApplication.myBag.clear();
        MyApplication.count_baglist = 0;
        HashMap<String, String> student = new HashMap<>();
        student.put("student_enrollment_no", "STU00001");
        student.put("stu_name", "Aarav Gupta");
        student.put("gender", "Male");
        student.put("father_name", "Rakesh Gupta");
        student.put("student_img_path", server.baseUrl() + "PiZeroEduOkDocs/StudentImages/STU00001.png");
        student.put("class", "[{\"class_id\":\"CLS001\",\"class_name\":\"Class 1\",\"section_id\":\"SEC001\",\"section_name\":\"A\","
                + "\"session_id\":\"SSN00002\",\"board_name\":\"CBSE\",\"medium_name\":\"English\",\"student_roll_no\":\"1\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAccessoriesToStudentActivity.class)
                .putExtra("SELECTED_STUDENT", student).putExtra("SESSION_START_DATE", "2026-04-01");
        AddAccessoriesToStudentActivity accessories = start(AddAccessoriesToStudentActivity.class, intent);
        RecyclerView products = accessories.findViewById(R.id.rv_product_accessories_to_student);
        waitFor("the products", () -> products.getAdapter() != null && products.findViewHolderForAdapterPosition(0) != null);
        products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_addtobag_rvitem_accessories_to_student_product).performClick();

        accessories.findViewById(R.id.tv_bag_count_accessories_to_student).performClick();
        Intent open = waitForStartedActivity();
        assertEquals("STU00001", ((HashMap<?, ?>) open.getSerializableExtra("SELECTED_STUDENT")).get("student_enrollment_no"));
        MyBagActivity bag = (MyBagActivity) startFrom(open);
        assertEquals("My Bag(1)", bag.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, bag.findViewById(R.id.ll_collect_now_mybag).getVisibility());
        RecyclerView rows = bag.findViewById(R.id.rv_product_mybag);
        assertEquals(1, rows.getAdapter().getItemCount());
        MyApplication.myBag.clear();
        MyApplication.count_baglist = 0;
    }
}
