/*
 * Checks adding a holiday, refusing one without an occasion, and listing the session's holidays.
 * It counts the server's holiday rows to see what was stored.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HolidayTest extends ClerkTest {

    @Test
    public void registeringAHolidayStoresItAndOpensTheHolidayList() throws Exception {
        AddHolidayActivity screen = start(AddHolidayActivity.class);
        ((EditText) screen.findViewById(R.id.edt_occasion_add_holidays)).setText("Diwali & Bhai Dooj");
        ((EditText) screen.findViewById(R.id.edt_remark_add_holidays)).setText("Festival");
        ((EditText) screen.findViewById(R.id.edt_holiday_type_add_holidays)).setText("Festival");
        screen.findViewById(R.id.btn_submit_holidays_add_holidays).performClick();
        HolidaysActivity list = (HolidaysActivity) startFrom(waitForStartedActivity());
        assertEquals("Registered Successfully", latestToast());
        // The list holds the one holiday already stored plus the new one at row 1.
        RecyclerView holidays = waitForRows(list, R.id.rv_holidays, 2);
        assertEquals("Diwali & Bhai Dooj", rowText(holidays, 1, R.id.tv_occasion_rvitem_holidays));
        // The announced date is compared with the device's current date, in the yyyy-MM-dd form
        // that LocalDate prints.
        assertEquals("Announced Date :" + java.time.LocalDate.now(), rowText(holidays, 1, R.id.tv_tv_tv_announced_date_rvitem_holidays));
    }

    @Test
    public void holidayWithoutAnOccasionIsRefused() throws Exception {
        AddHolidayActivity screen = start(AddHolidayActivity.class);
        screen.findViewById(R.id.btn_submit_holidays_add_holidays).performClick();
        idleFor(100);
        assertEquals("Occation is required !!!", snackbarText(screen));
        // A refused form stores nothing: the holiday table keeps the single row it started with,
        // the one the list test shows.
        assertEquals(1, server.rows("holiday").size());
    }

    @Test
    public void holidayListShowsTheSessionHolidays() throws Exception {
        HolidaysActivity screen = start(HolidaysActivity.class);
        RecyclerView list = waitForRows(screen, R.id.rv_holidays, 1);
        assertEquals("Independence Day", rowText(list, 0, R.id.tv_occasion_rvitem_holidays));
    }
}
