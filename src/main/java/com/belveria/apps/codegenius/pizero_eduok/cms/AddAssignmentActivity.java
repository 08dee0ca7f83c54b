/*
 * Screen for adding an assignment, with class and subject spinners and an image attachment picker.
 * On creation GetClassesGetter resolves the session id on the UI thread, either from the shared
 * MyApplication cache or by parsing the stored session string and caching it. It then reads the
 * school code, calls the class-with-subjects API in the background and finally fills both spinners
 * from fixed arrays. Tapping the attachment area opens a bottom sheet. Its gallery icon launches a
 * multi-select image picker, and each returned image is appended to mArrayUri and shown in the
 * grid.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetClassWithSubjects;
import talrebex.RvGridAdapterAssignment;

public class AddAssignmentActivity extends AppCompatActivity {

    Activity mActivity;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    /**
     * Result of the class-with-subjects call, replaced on each successful fetch.
     */
    ArrayList<HashMap<String, String>> mData = new ArrayList<HashMap<String, String>>();
    Functions functions;
    /**
     * Both values are set in onPreExecute before the background call reads them.
     */
    String SESSION_ID, SCHOOL_CODE;
    Spinner spn_class_add_assignment, spn_subject_add_assignment;
    LinearLayout ll_attachment;
    BottomSheetDialog dialog;
    ImageView ivGalleryBottomSheet, ivCameraBottomSheet;
    private GridView gvGallery;
    private Button btn;

    String imageEncoded;
    List<String> imagesEncodedList;
    GridView gv;
    /**
     * The images chosen from the gallery, shown in gv.
     */
    ArrayList<Uri> mArrayUri = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;
    /**
     * Request code for the gallery picker; onActivityResult only handles results carrying it.
     */
    int PICK_IMAGE_MULTIPLE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_assignment);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mActivity = this;
        customProgressLoader = new CustomProgressLoader(mActivity);
        connectionDetector = new ConnectionDetector(mActivity);
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        initialise();
        getClasses();
        ll_attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomSheetDialogAlert();
            }
        });
    }

    /**
     * Each tap builds a fresh dialog and stores it in dialog, replacing the earlier reference; the
     * two icons are wired after show, on the inflated sheet's views.
     */
    private void BottomSheetDialogAlert() {
        dialog = new BottomSheetDialog(AddAssignmentActivity.this);
        View sheetView = View.inflate(getApplicationContext(), R.layout.bottomsheet_select_media, null);
        ivGalleryBottomSheet = sheetView.findViewById(R.id.iv_gallery_bottomsheet);
        ivCameraBottomSheet = sheetView.findViewById(R.id.iv_camera_bottomsheet);
        dialog.setContentView(sheetView);

        dialog.show();
        ivGalleryBottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageFromGallery();
            }
        });
        ivCameraBottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captureImageFromCamera();
            }
        });
    }

    private void getImageFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        // Lets the picker return several images, which arrive as clip data in onActivityResult;
        // the chooser lets the user pick which app serves the request.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_MULTIPLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen images join the grid: several come as clip data, a single one as the data.
        if (requestCode == PICK_IMAGE_MULTIPLE && resultCode == RESULT_OK && data != null) {
            if (data.getClipData() != null) {
                // Every item of the clip data is appended, in order.
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    mArrayUri.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                mArrayUri.add(data.getData());
            }
            // Builds a new adapter over the whole accumulated list, and mArrayUri is not cleared
            // here, so picks add up: choosing 2 images and then 1 shows 3 in the grid.
            gv.setAdapter(new RvGridAdapterAssignment(getApplicationContext(), mArrayUri));
        }
    }

    private void captureImageFromCamera() {


    }

    private void getClasses() {
        new GetClassesGetter().execute();
    }

    private void initialise() {
        gv = findViewById(R.id.gv);

        spn_class_add_assignment = findViewById(R.id.spn_class_add_assignment);
        spn_subject_add_assignment = findViewById(R.id.spn_subject_add_assignment);
        ll_attachment = findViewById(R.id.ll_attachment);
    }

    private class GetClassesGetter extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Prefers the session already cached in MyApplication and takes the session id of its
            // first entry.
            if (MyApplication.mDashBoardCurrentSession != null && MyApplication.mDashBoardCurrentSession.isEmpty() == false) {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            } else {
                // Fallback: the stored session string is parsed into a list, which replaces the
                // shared cache so later screens can read it.
                String current_session = sessionManager.getCurrentSession();
                if (MyApplication.mDashBoardCurrentSession != null) {
                    // The cache is cleared before parsing, so if parsing throws JSONException the
                    // cache stays empty and SESSION_ID keeps its earlier value, possibly null.
                    MyApplication.mDashBoardCurrentSession.clear();
                }
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(current_session);
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClassWithSubjects apiGetClassWithSubjects = new ApiGetClassWithSubjects(mActivity);
            try {
                // Both paths return null, so on JSONException mData keeps its earlier contents and
                // onPostExecute still fills the spinners.
                mData = apiGetClassWithSubjects.getClassWithSubject(SESSION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String json) {
            super.onPostExecute(json);
            // Each spinner opens on entry 0, a prompt, with the choices at positions 1 and up.
            String[] classNames = new String[]{"Select Clasas","Nursary","Primary","LKG","UKG"};
            // The closed spinner uses the one-line dropdown layout, and the open list uses the
            // spinner dropdown layout set next.
            ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(mActivity, android.R.layout.simple_dropdown_item_1line, classNames);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spn_class_add_assignment.setAdapter(spinnerArrayAdapter);
            String[] subjectNames = new String[]{"Select Subject","Maths","English","Science"};
            ArrayAdapter spinnerArrayAdapterSubject = new ArrayAdapter(mActivity, android.R.layout.simple_dropdown_item_1line, subjectNames);
            spinnerArrayAdapterSubject.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spn_subject_add_assignment.setAdapter(spinnerArrayAdapterSubject);
        }
    }
}
