/*
 * Fills the period spinners with fixed ranges and opens a 24-hour TimePickerDialog from each of
 * the three time rows, writing the chosen time as HH:mm into that row's text view. The create
 * button checks the name, that each time has been picked and that the device is online.
 * CreateTimeSlotTask then copies every field on the main thread and sends them through
 * ApiCreateTimeSlot in the background. On success it reopens TimeSlotListActivity; a failure shows
 * a snackbar.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentCreateTimeSlotBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import network.ConnectionDetector;

import org.json.JSONException;

import calvora.ApiCreateTimeSlot;

/**
 * Creates a school time slot (createTimeSlot.php): its name, the school start, prayer and first
 * period times, and the period count, length and split around lunch. Goes back to the refreshed
 * TimeSlotListActivity.
 */
public class CreateTimeSlotActivity extends AppCompatActivity {
    ContentCreateTimeSlotBinding binding;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentCreateTimeSlotBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);

        // Periods run from 1 to 12, and periods before and after lunch from 0 to 12, so all
        // periods can be put on one side of lunch.
        initSpinner(binding.spnNoOfPerionds, 1, 12);
        initSpinner(binding.spnPeriodsBeforeLunch, 0, 12);
        initSpinner(binding.spnPeriodsAfterLunch, 0, 12);
        List<String> durations = new ArrayList<>();
        // 20 to 60 in steps of 5 gives nine choices, and 20, the first, is selected until the user
        // changes it.
        for (int minutes = 20; minutes <= 60; minutes += 5) {
            durations.add(String.valueOf(minutes));
        }
        setItems(binding.spnPeriodDuration, durations);

        pickTimeOn(binding.llSchStartTime, binding.tvSchStartTime);
        pickTimeOn(binding.llPrayerTime, binding.tvPrayerTime);
        pickTimeOn(binding.llPeriodStartTime, binding.tvPeriodStart);

        binding.btnCreateTimeSlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, so only the first missing item is reported. An empty
                // time text means its picker was never confirmed, because only onTimeSet writes
                // that text.
                if (binding.etTimeSlotName.getText().toString().trim().isEmpty()) {
                    showAlertMsg("Time Slot Name is required");
                } else if (binding.tvSchStartTime.getText().length() == 0) {
                    showAlertMsg("Select School Start Time");
                } else if (binding.tvPrayerTime.getText().length() == 0) {
                    showAlertMsg("Select Prayer Time");
                } else if (binding.tvPeriodStart.getText().length() == 0) {
                    showAlertMsg("Select Period Start Time");
                } else if (!connectionDetector.isConnectingToInternet()) {
                    showAlertMsg("Internet Connection Problem !!!");
                } else {
                    // Each create starts a new task, because an AsyncTask instance runs only once.
                    new CreateTimeSlotTask().execute();
                }
            }
        });
    }

    /**
     * Both ends are included, so from 0 to 12 yields 13 items.
     */
    private void initSpinner(Spinner spinner, int from, int to) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(String.valueOf(i));
        }
        setItems(spinner, items);
    }

    private void setItems(Spinner spinner, List<String> items) {
        // The same layout serves both the closed spinner and its drop-down rows.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, items);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    private void pickTimeOn(View picker, final TextView tvTime) {
        picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog opens on each tap, always at 08:00 in 24-hour mode rather than at
                // the time already shown.
                new TimePickerDialog(CreateTimeSlotActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Each part gets two digits, so hour 7 and minute 5 give "07:05";
                        // Locale.US keeps the digits ASCII whatever the device locale.
                        tvTime.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
                    }
                }, 8, 0, true).show();
            }
        });
    }

    private void showAlertMsg(String msg) {
        Snackbar.make(binding.rlParent, msg, Snackbar.LENGTH_LONG).show();
    }

    private class CreateTimeSlotTask extends AsyncTask<String, String, Boolean> {
        String name, schoolStart, prayer, periodStart, duration, periods, beforeLunch, afterLunch;

        @Override
        protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The form values are copied here on the main thread so that doInBackground never
            // touches the views.
            name = binding.etTimeSlotName.getText().toString().trim();
            schoolStart = binding.tvSchStartTime.getText().toString();
            prayer = binding.tvPrayerTime.getText().toString();
            periodStart = binding.tvPeriodStart.getText().toString();
            // String.valueOf turns the selected item into its text; each spinner has items, and
            // its first item is selected by default.
            duration = String.valueOf(binding.spnPeriodDuration.getSelectedItem());
            periods = String.valueOf(binding.spnNoOfPerionds.getSelectedItem());
            beforeLunch = String.valueOf(binding.spnPeriodsBeforeLunch.getSelectedItem());
            afterLunch = String.valueOf(binding.spnPeriodsAfterLunch.getSelectedItem());
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                return new ApiCreateTimeSlot(CreateTimeSlotActivity.this).createTimeSlot(name, schoolStart, prayer, periodStart,
                        duration, periods, beforeLunch, afterLunch);
            } catch (JSONException e) {
                // A JSON parse failure is reported as false, the same as a refused request.
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean created) {
            customProgressLoader.dismiss();
            if (created) {
                Toast.makeText(CreateTimeSlotActivity.this, "Created Successfully", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(CreateTimeSlotActivity.this, TimeSlotListActivity.class);
                // With CLEAR_TOP and the standard launch mode, an existing TimeSlotListActivity in
                // the task is finished and started again, so it reloads its list; finish() closes
                // this form as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                showAlertMsg("Time slot not created");
            }
        }
    }
}
