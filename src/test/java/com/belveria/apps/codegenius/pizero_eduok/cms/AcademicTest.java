package com.belveria.apps.codegenius.pizero_eduok.cms;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AcademicTest extends ClerkTest {

    @Test
    public void assignmentCardOpensTheAssignmentForm() throws Exception {
        AcademicActivity academic = start(AcademicActivity.class);
        academic.findViewById(R.id.card_assignment_academic).performClick();
        assertEquals(AddAssignmentActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }
}
