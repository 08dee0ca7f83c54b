package com.belveria.apps.codegenius.pizero_eduok.cms;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AcademicTest extends ClerkTest {

    @Test
    public void assignmentCardOpensTheAssignmentForm() throws Exception {
        AcademicActivity academic = start(AcademicActivity.class);
        academic.findViewById(R.id.card_assignment_academic).performClick();
        AddAssignmentActivity assignment = (AddAssignmentActivity) startFrom(waitForStartedActivity());
        android.widget.Spinner classes = assignment.findViewById(R.id.spn_class_add_assignment);
        waitFor("the class choices", () -> classes.getAdapter() != null && classes.getAdapter().getCount() > 1);
    }

    @Test
    public void syllabusScreenOpensTheAddSyllabusForm() throws Exception {
        AcademicSyllabusActivity syllabus = start(AcademicSyllabusActivity.class);
        syllabus.findViewById(R.id.btn_add_syllabus_academic_syllabus).performClick();
        assertEquals(AddNewAcademicSylllabusActivity.class.getName(), startFrom(waitForStartedActivity()).getClass().getName());
    }
}
