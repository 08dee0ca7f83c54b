package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DailyClassUpdateTest extends ClerkTest {

    @Test
    public void dailyClassUpdateIsStoredForTheCurrentSession() throws Exception {
        AddDailyClassUpdateActivity screen = start(AddDailyClassUpdateActivity.class);
        Spinner subject = screen.findViewById(R.id.spin_subject_on_dailyClassUpdate);
        waitFor("the teacher's subjects", () -> subject.getAdapter() != null && subject.getAdapter().getCount() == 3);
        subject.setSelection(2);
        ((Spinner) screen.findViewById(R.id.spin_chapter_on_dailyClassUpdate)).setSelection(3);
        ((EditText) screen.findViewById(R.id.et_chapter_name_on_dailyClassUpdate)).setText("Fractions");
        ((TextView) screen.findViewById(R.id.tv_select_date)).setText("2026-07-02");
        idleFor(100);
        screen.findViewById(R.id.btn_submit_dailyClassUpdate).performClick();
        waitFor("the update", () -> "Submittion Successfull".equals(latestToast()));
        JsonObject stored = server.rows("class_activity").get(0);
        assertEquals("SSN00002", stored.get("session_id").getAsString());
        assertEquals("STF00003", stored.get("staff_id").getAsString());
        assertEquals("SUB002", stored.get("subject_id").getAsString());
        assertEquals("Chapter 4", stored.get("lession_name").getAsString());
    }
}
