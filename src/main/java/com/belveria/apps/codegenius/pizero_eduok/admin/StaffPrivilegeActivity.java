/*
 * Lets an admin pick a staff member and view that person's granted or denied modules. Choosing
 * someone in the staff dialog sets STAFF_ID and starts StaffPrivilegeTaskLoader. The loader
 * replaces the shared mData with the fetched list and redraws the tab chosen last. The Granted and
 * Denied buttons only refilter mData locally, building a new adapter each time. Nothing is fetched
 * until a staff member is chosen.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SelectionStaff;

import java.util.ArrayList;
import java.util.HashMap;

import MyInterface.StaffSelector;
import calvora.ApiGetStaff;
import network.ConnectionDetector;

import org.json.JSONException;

import ralrania.ApiGetStaffPrivilege;
import talrebex.RvStaffPrivilegeAdapter;

/**
 * One staff member's module privileges (getStaffPrivilege.php), shown as the granted or the denied
 * modules. RvStaffPrivilegeAdapter flips a module, writes its new status into mData and drops the
 * row from the list on screen.
 */
public class StaffPrivilegeActivity extends AppCompatActivity {

    static final String TAG_GRANTED = "Granted";
    static final String TAG_DENIED = "Denied";

    /**
     * Public and static, so it is reachable through the class and outlives this screen, which is
     * why onCreate clears it.
     */
    public static ArrayList<HashMap<String, String>> mData = new ArrayList<>();

    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    TextView tvStaffName;
    Button btnGranted, btnDenied;
    RecyclerView rvModules;
    /**
     * SHOWN_STATUS remembers the tab so that a reload redraws the same one; it starts on Granted.
     */
    String STAFF_ID, SHOWN_STATUS = TAG_GRANTED;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_privilege);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Staff Privilege");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        tvStaffName = findViewById(R.id.tv_staff_name_staff_privilege);
        btnGranted = findViewById(R.id.btn_granted_staff_privilege);
        btnDenied = findViewById(R.id.btn_denied_staff_privilege);
        rvModules = findViewById(R.id.rv_modules_staff_privilege);
        rvModules.setLayoutManager(new LinearLayoutManager(this));
        rvModules.setItemAnimator(new DefaultItemAnimator());
        // Drops rows left from an earlier visit, since the list is static.
        mData.clear();

        tvStaffName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SelectionStaff(StaffPrivilegeActivity.this).openStaffListDialog(new StaffSelector() {
                    @Override
                    public void onGetSelectedStaffDetails(HashMap<String, String> selectedStaff) {
                        STAFF_ID = selectedStaff.get(ApiGetStaff.KEY_staff_id);
                        tvStaffName.setText(selectedStaff.get(ApiGetStaff.KEY_staff_name));
                        getStaffPrivilege();
                    }

                    // Only the full-details callback is used; the id-only one does nothing.
                    @Override
                    public void onGetSelectedStaffId(String selectedStaffId) {
                    }
                });
            }
        });
        btnGranted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showModules(TAG_GRANTED);
            }
        });
        btnDenied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showModules(TAG_DENIED);
            }
        });
    }

    /**
     * Without a connection only a toast appears, and the current list stays on screen.
     */
    private void getStaffPrivilege() {
        if (connectionDetector.isConnectingToInternet()) {
            new StaffPrivilegeTaskLoader().execute();
        } else {
            Toast.makeText(this, getResources().getString(R.string.server_conn_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lists the modules of mData whose status is the given one.
     */
    private void showModules(String status) {
        // Stored so that a later reload by StaffPrivilegeTaskLoader shows this same tab.
        SHOWN_STATUS = status;
        ArrayList<HashMap<String, String>> modules = new ArrayList<>();
        for (HashMap<String, String> module : mData) {
            // Status is compared ignoring case, so "granted" and "Granted" both match; a row with
            // no status appears under neither tab.
            if (status.equalsIgnoreCase(module.get(ApiGetStaffPrivilege.KEY_status))) {
                modules.add(module);
            }
        }
        // The adapter gets a filtered list holding the same map objects as mData, together with
        // the current staff id.
        rvModules.setAdapter(new RvStaffPrivilegeAdapter(this, modules, STAFF_ID));
    }

    private class StaffPrivilegeTaskLoader extends AsyncTask<String, String, ArrayList<HashMap<String, String>>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(String... strings) {
            try {
                return new ApiGetStaffPrivilege(StaffPrivilegeActivity.this).getStaffPrevileadge(STAFF_ID);
            } catch (JSONException e) {
                e.printStackTrace();
                // Null tells onPostExecute that the JSON could not be read.
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> privileges) {
            super.onPostExecute(privileges);
            customProgressLoader.dismiss();
            // On failure the list becomes empty instead of keeping the old one, so the toast comes
            // with an empty module list.
            if (privileges == null) {
                Toast.makeText(StaffPrivilegeActivity.this, getResources().getString(R.string.server_conn_error), Toast.LENGTH_SHORT).show();
                privileges = new ArrayList<>();
            }
            // Assignment replaces the reference; the earlier list object is not changed.
            mData = privileges;
            showModules(SHOWN_STATUS);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
