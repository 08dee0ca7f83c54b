/*
 * Reads the version list passed by the panel and uses only its first entry. Its update_mode
 * decides between the required notice and the Exit button, version_name builds the install label,
 * and version_details, a JSON array, fills the list of changes. With no version extra or an empty
 * one, the layout keeps its default texts and visibilities, and the buttons still work.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentInAppUpdatesBinding;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetCurrentAppVersion;
import network.Functions;
import talrebex.RvVersionUpdatesAdapter;

/**
 * The new-version notice a logged-in panel opens when the server's app_update names a newer
 * version ("version" extra): what is new, Update (Play Store) and, unless the update is
 * required, Exit back to the panel.
 */
public class InAppUpdatesActivity extends AppCompatActivity {

    ContentInAppUpdatesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentInAppUpdatesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ArrayList<HashMap<String, String>> version = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("version");
        if (version != null && !version.isEmpty()) {
            HashMap<String, String> data = version.get(0);
            // Matched ignoring case; any other mode or a missing one counts as optional, so Exit
            // stays visible.
            boolean required = "Required".equalsIgnoreCase(data.get(ApiGetCurrentAppVersion.KEY_update_mode));
            binding.tvRequiredNewUpdatesText.setVisibility(required ? View.VISIBLE : View.GONE);
            binding.btnExitVersionUpdates.setVisibility(required ? View.GONE : View.VISIBLE);
            // For version_name 2.4 the label reads the app name followed by "_2.4_INSTALL".
            binding.tvVersionUpdateName.setText(getResources().getString(R.string.app_name) + "_" + data.get(ApiGetCurrentAppVersion.KEY_version_name) + "_INSTALL");
            String details = data.get(ApiGetCurrentAppVersion.KEY_version_details);
            if (details != null) {
                try {
                    ArrayList<HashMap<String, String>> detailList = new Functions(this).getArrayFromString(details);
                    binding.rvVersionUpdates.setLayoutManager(new LinearLayoutManager(this));
                    binding.rvVersionUpdates.setItemAnimator(new DefaultItemAnimator());
                    binding.rvVersionUpdates.setAdapter(new RvVersionUpdatesAdapter(this, detailList));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        binding.btnUpdateVersionUpdates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page for this app's own package id; this screen stays open
                // underneath.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
        binding.btnExitVersionUpdates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes this screen, returning to whatever opened it.
                finish();
            }
        });
    }

}
