package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class AdmissionAndFeeTest extends ClerkTest {

    @Test
    public void admissionQueriesShowTheSeededQuery() throws Exception {
        AdmissionQueryActivity screen = start(AdmissionQueryActivity.class);
        RecyclerView list = waitForRows(screen, R.id.rv_admission_query, 1);
        assertEquals("Ishaan Verma(Sunil Verma)", rowText(list, 0, R.id.tv_student_name_rvitem_admission_query));
    }

    @Test
    public void feesOfADateListTheDayPayments() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeeCollectionByDateActivity.class).putExtra("DATE", "2026-07-01");
        FeeCollectionByDateActivity screen = start(FeeCollectionByDateActivity.class, intent);
        RecyclerView list = waitForRows(screen, R.id.rv_student_fee_collection_details, 1);
        assertEquals("Amount Rs:1500", rowText(list, 0, R.id.tv_amount_rvitem_fee_collection_student_list));
    }
}
