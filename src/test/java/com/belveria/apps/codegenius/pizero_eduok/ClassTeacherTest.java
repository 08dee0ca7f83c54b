package com.belveria.apps.codegenius.pizero_eduok;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.admin.ClassSettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/** The class teachers of a class's sections: the list and a change (jobs 27, 28). */
public class ClassTeacherTest extends CoreTest {

    /** The class list row that the admin's class setting hands over (extra "CLASS"). */
    private ClassTeacherSettingActivity startForClass1() {
        loginStaff("STF00001");
        saveCurrentSession();
        HashMap<String, String> class1 = new HashMap<>();
        class1.put("class_id", "CLS001");
        class1.put("class_name", "Class 1");
        class1.put("board_id", "BRD001");
        class1.put("medium_id", "MED001");
        class1.put("student", "3");
        class1.put("section", "[{\"class_id\":\"CLS001\",\"class_name\":\"Class 1\",\"section_id\":\"SEC001\",\"section_name\":\"A\",\"student\":\"2\",\"class_teacher_name\":\"Meena Iyer\"},"
                + "{\"class_id\":\"CLS001\",\"class_name\":\"Class 1\",\"section_id\":\"SEC002\",\"section_name\":\"B\",\"student\":\"1\",\"class_teacher_name\":\"Meena Iyer\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassTeacherSettingActivity.class);
        intent.putExtra("CLASS", class1);
        return start(ClassTeacherSettingActivity.class, intent);
    }

    @Test
    public void eachSectionShowsItsStudentsAndClassTeacherWithTheStaffToChooseFrom() throws Exception {
        ClassTeacherSettingActivity screen = startForClass1();
        final RecyclerView sections = screen.findViewById(R.id.rv_class_class_teacher);
        waitFor("the sections", () -> sections.getAdapter() != null);
        assertEquals(2, sections.getAdapter().getItemCount());
        View sectionB = row(sections, 1);
        assertEquals("Class 1 : B", text(sectionB, R.id.tv_class_section_name_rvitem_class_teacher));
        assertEquals("1 Students", text(sectionB, R.id.tv_student_rvitem_class_teacher));
        assertEquals("Meena Iyer", text(sectionB, R.id.tv_class_teacher_name_rvitem_class_teacher_setting));
        Spinner staff = sectionB.findViewById(R.id.spn_class_teacher_rvitem_class_teacher_setting);
        assertEquals(3, staff.getCount());
        assertEquals("Anita Sharma", staff.getItemAtPosition(0));
    }

    @Test
    public void choosingAnotherTeacherSavesItAndReturnsToTheClassSetting() throws Exception {
        ClassTeacherSettingActivity screen = startForClass1();
        final RecyclerView sections = screen.findViewById(R.id.rv_class_class_teacher);
        waitFor("the sections", () -> sections.getAdapter() != null);
        View sectionA = row(sections, 0);
        sectionA.findViewById(R.id.iv_edit_rvitem_class_teacher_setting).performClick();
        ((Spinner) sectionA.findViewById(R.id.spn_class_teacher_rvitem_class_teacher_setting)).setSelection(1);
        sectionA.findViewById(R.id.btn_done_rvitem_class_teacher_setting).performClick();

        waitForScreen(ClassSettingActivity.class);
        assertEquals("Successfully Updated", latestToast());
        assertEquals("STF00002", server.rows("class_teacher").get(0).get("staff_id").getAsString());
        assertEquals("STF00003", server.rows("class_teacher").get(1).get("staff_id").getAsString());
    }
}
