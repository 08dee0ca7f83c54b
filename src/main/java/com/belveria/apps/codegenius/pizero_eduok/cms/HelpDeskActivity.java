/*
 * Loads the support contacts once on a background thread through ApiGetContactUsList.
 * onPostExecute then hides llHelpDesk when the list is empty and hands the list to
 * RvContactUs2Adapter. When offline it only shows the server-error toast and loads nothing, with
 * no retry.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.databinding.AddOnHelpDeskBinding;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetContactUsList;
import network.ConnectionDetector;
import talrebex.RvContactUs2Adapter;

/**
 * The help desk: the support team's contacts (getContactUsList.php), each with call and WhatsApp
 * buttons.
 */
public class HelpDeskActivity extends AppCompatActivity {

    AddOnHelpDeskBinding binding;
    ArrayList<HashMap<String, String>> mContactList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddOnHelpDeskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rvHelpDeskAdminMain.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHelpDeskAdminMain.setItemAnimator(new DefaultItemAnimator());
        // The connectivity check runs once, in onCreate; only a new visit to the screen tries
        // again.
        if (new ConnectionDetector(this).isConnectingToInternet()) {
            new ContactListLoader().execute();
        } else {
            Toast.makeText(this, getResources().getString(R.string.server_conn_error), Toast.LENGTH_SHORT).show();
        }
    }

    private class ContactListLoader extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // A JSONException leaves the earlier empty list, so the help-desk section ends up
                // hidden.
                mContactList = new ApiGetContactUsList(HelpDeskActivity.this).getContactUsList();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The adapter is set even for an empty list, while its container is hidden.
            binding.llHelpDesk.setVisibility(mContactList.isEmpty() ? View.GONE : View.VISIBLE);
            binding.rvHelpDeskAdminMain.setAdapter(new RvContactUs2Adapter(HelpDeskActivity.this, mContactList));
        }
    }

}
