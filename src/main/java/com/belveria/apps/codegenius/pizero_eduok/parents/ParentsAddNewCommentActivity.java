/*
 * Lets a parent write a comment of type Feedback, Suggestion or Parents Query and send it to the
 * server, then opens the comments list on success. The starting type comes from the "DEFAULT"
 * intent extra, and changing the spinner relabels the two text labels. Submitting runs
 * isValidData, then addComment, which either starts addCommentTaskLoader or shows an offline
 * snackbar with RETRY. The task reads the form and the student's enrollment number on the UI
 * thread, posts them through ApiAddCommentParents in the background and reports the outcome in a
 * toast.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import cyrinia.ApiAddCommentParents;

public class ParentsAddNewCommentActivity extends AppCompatActivity {

    private static final int DURATION = 700;
    /**
     * shakeAnimation uses this as the total animator length, about 54 ms for each of the 13 steps
     * between its 14 keyframes.
     */
    protected long mDuration = DURATION;// duration of the snackbar shake animation in ms

    Snackbar snackbar;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Functions functions;

    String SCHOOL_CODE;
    String STUDENT_ID;
    /**
     * onPreExecute captures these from the form and spinner, and doInBackground reads them.
     */
    String COMMENT,COMMENT_FOR,COMMENT_TYPE;
    /**
     * This value is sent unchanged with every request; nothing in this class assigns another
     * value.
     */
    String PARENT_COMMENT_ID = "0";


    RelativeLayout rlParent;
    EditText edtComment,edtCommentFor;
    Spinner spnCommentType;
    TextView tvCommentLabel,tvCommentFor;
    Button btnSubmitComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.parents_activity_add_new_comment);

        customProgressLoader = new CustomProgressLoader(this);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        FindView();
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // initiate spinner of comment type
        initSpnType(getIntent().getStringExtra("DEFAULT"));

        btnSubmitComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The task starts only when both fields pass validation. A failing check shows its
                // message and nothing is sent.
                if (isValidData())    addComment();

            }
        });

        spnCommentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // This keeps the labels in step with the chosen type. For example, choosing
                // "Suggestion" sets them to "Suggestion" and "Suggestion For : ".
                tvCommentLabel.setText(spnCommentType.getSelectedItem().toString());
                tvCommentFor.setText(spnCommentType.getSelectedItem().toString()+" For : ");
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });



        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(ParentsAddNewCommentActivity.this, 1,4);
    }

    /***************************  submit comment if internet is available  **********************/
    private void addComment(){
        if (connectionDetector.isConnectingToInternet()){
            // A new task object is needed for every submission, because an AsyncTask can be
            // executed only once.
            new ParentsAddNewCommentActivity.addCommentTaskLoader().execute();
        }else{
            // Dismissing the earlier snackbar keeps repeated offline taps from stacking indefinite
            // snackbars.
            if (snackbar != null){
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent,"Internet Connection Problem !!!",Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // RETRY goes straight back through the connectivity check, and validation is
                    // not repeated.
                    addComment();
                }
            });
            View view1 = snackbar.getView();
            TextView tv = (TextView)view1.findViewById(R.id.snackbar_text);
            tv.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            view1.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.red4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            shakeAnimation(view1);
            snackbar.show();
        }
    }

    /***************************  Async Task for add comment to server **********************/
    private class addCommentTaskLoader extends AsyncTask<String,String,String> {
        /**
         * This stays false unless addComment returns true, so a JSONException leaves it false and
         * onPostExecute reports "Failed".
         */
        boolean status;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // STUDENT_ID is refreshed from the stored user details only when a user is logged in.
            if (sessionManager.isLoggedIn()){
                HashMap<String,String> mUserData = sessionManager.getUserDetails();
                STUDENT_ID = mUserData.get(SessionManager.KEY_student_enrollment_no);
            }


            // The form is read here because onPreExecute runs on the UI thread, where views may be
            // touched; doInBackground only uses these copies. The text is sent as typed, without
            // the trim that validation applies.
            COMMENT = edtComment.getText().toString();
            COMMENT_FOR = edtCommentFor.getText().toString();
            COMMENT_TYPE = spnCommentType.getSelectedItem().toString();
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... param) {

            ApiAddCommentParents apiAddCommentParents = new ApiAddCommentParents(ParentsAddNewCommentActivity.this);

            try {
                // This runs off the UI thread, and the boolean reply decides which toast
                // onPostExecute shows.
                status = apiAddCommentParents.addComment(STUDENT_ID,COMMENT,COMMENT_FOR,COMMENT_TYPE,PARENT_COMMENT_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            customProgressLoader.dismiss();
            if (status){
                Toast.makeText(ParentsAddNewCommentActivity.this, "added Successfully", Toast.LENGTH_LONG).show();
                // On success, ParentsCommentsActivity is opened with CLEAR_TOP, which brings an
                // existing instance in the task forward and removes the activities above it.
                Intent intent = new Intent(ParentsAddNewCommentActivity.this,ParentsCommentsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }else{
                Toast.makeText(ParentsAddNewCommentActivity.this, "Failed", Toast.LENGTH_LONG).show();
            }


        }
    }

    /******************************* validation before submit comment  ***********************************/
    private boolean isValidData(){

        boolean status = true;

        // Whitespace-only input counts as empty. The checks run in order and stop at the first
        // empty field, so with both fields empty only "This field required !!!" appears.
        if (edtComment.getText().toString().trim().length() == 0){
            showAlertMsg("This field required !!!");
            status = false;
        }else if (edtCommentFor.getText().toString().trim().length() == 0){
            showAlertMsg("Comment For field required !!!");
            status = false;
        }

        return status;
    }


    /***************************  show error message in snakebar   *************************/
    private void showAlertMsg(String message){
        if (snackbar != null){
            snackbar.dismiss();
        }
        // LENGTH_LONG with no action lets a validation message disappear by itself, unlike the
        // indefinite offline snackbar.
        snackbar = Snackbar.make(rlParent,message,Snackbar.LENGTH_LONG);

        View view1 = snackbar.getView();
        TextView tv = (TextView)view1.findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        view1.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.red4));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
        shakeAnimation(view1);
        snackbar.show();
    }

    /************** shake animation for snakebar  ******************/
    private void shakeAnimation(View view){
        // The keyframes swing translationX between -25 and 25 pixels and end at 0, so the snackbar
        // settles back in place after about 700 ms.
        ObjectAnimator
                .ofFloat(view, "translationX", 0f, 0.1f, -25f, 0.26f, 25f, 0.42f, -25f, 0.58f, 25f, 0.74f, -25f, 0.9f, 1f, 0f)
                .setDuration(mDuration)
                .start();
    }

    /************** find view from xml *****************/
    private void FindView() {
        rlParent = (RelativeLayout)findViewById(R.id.rl_parents_add_new_comment);
        edtComment = (EditText)findViewById(R.id.edt_comment_add_new_comment);
        edtCommentFor = (EditText)findViewById(R.id.edt_comment_for_add_new_comment);
        tvCommentLabel = (TextView)findViewById(R.id.tv_comment_label_add_new_comment);
        tvCommentFor = (TextView)findViewById(R.id.tv_comment_for_add_new_comment);
        spnCommentType = (Spinner)findViewById(R.id.spn_comment_type_add_new_comment);
        btnSubmitComment = (Button)findViewById(R.id.btn_submit_comment_add_new_comment);
    }

    /******************************* Init adapter for COMMENT_TYPE spinner  ***********************************/
    private void initSpnType(String da){
        // The list order defines the indexes that the DEFAULT extra refers to: 0 is Feedback, 1 is
        // Suggestion and 2 is Parents Query.
        List<String> data = new ArrayList<>();
        data.add("Feedback");
        data.add("Suggestion");
        data.add("Parents Query");

        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, data);
        // The open dropdown rows use the app's spinner_dropdown_item, while the closed spinner
        // uses the platform's simple_spinner_item.
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnCommentType.setAdapter(dataAdapter);
        spnCommentType.setSelection(Integer.parseInt(da));
        // The labels are set here directly because initSpnType runs before onCreate attaches the
        // selection listener.
        tvCommentLabel.setText(spnCommentType.getSelectedItem().toString());
        tvCommentFor.setText(spnCommentType.getSelectedItem().toString()+" For : ");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
        }
        // The up arrow reports android.R.id.home. The screen finishes, and super still receives
        // the item and supplies the return value.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                // Returning true consumes the back press, so it is not handled again after
                // finish().
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
