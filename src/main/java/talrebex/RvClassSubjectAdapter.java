/*
 * Lists a class's subjects, each row showing the subject name with its code, its book, and its
 * numbered parts parsed from a JSON array string. Tapping a row's add button parses the parts the
 * class already has and stores the row's subject and class ids in adapter fields. If the device is
 * online, it then runs SubjectPartGetter to fetch that subject's parts for the session's school
 * code. When the fetch finishes, a bottom sheet shows the fetched parts in a three-column grid,
 * with entries whose id matches a class part removed. Its done button runs ClassSubjectPartLoader,
 * which sends that list as JSON and, on a true result, opens SubjectSettingActivity. These steps
 * share the id fields, dialog and part lists, so each step relies on the one before it having set
 * them.
 */
package talrebex;

import adapter.RvSubjectPartSelectionAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.SubjectSettingActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiAddClassSubjectPart;
import calvora.ApiGetClassSubjects;
import calvora.ApiGetSubjectPart;

public class RvClassSubjectAdapter extends RecyclerView.Adapter<RvClassSubjectAdapter.MyViewHolder> {

    /**
     * One map per class subject row, keyed by ApiGetClassSubjects keys; the constructor replaces
     * it with the caller's list.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    ConnectionDetector connectionDetector;

    Context mContext;
    Activity mActivity;
    /**
     * Parts fetched for the tapped subject; each SubjectPartGetter run clears it and then replaces
     * it with the API result.
     */
    ArrayList<HashMap<String, String>> mSubjectParts = new ArrayList<>();
    Functions functions;
    CustomProgressLoader customProgressLoader;
    RvSubjectPartSelectionAdapter rvSubjectPartSelectionAdapter;
    /**
     * SUBJECT_ID and CLASS_ID are set when a row is tapped, SCHOOL_CODE before each task runs, and
     * STR_SUBJECT_PART_ID just before the add call.
     */
    String SUBJECT_ID, STR_SUBJECT_PART_ID, CLASS_ID, SCHOOL_CODE;
    /**
     * Current bottom sheet, kept so a successful add can dismiss it.
     */
    BottomSheetDialog dialog;
    /**
     * After BottomSheetDialogAlert runs, this refers to the same list object as the fetched parts,
     * so the selection grid and the add request work on one list.
     */
    ArrayList<HashMap<String, String>> mFilteredSubjectPartList = new ArrayList<>();
    SessionManager sessionManager;

    /**
     * Binds the row layout's name, book and parts texts and its add button.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvSubjectName, tvBookName, tvSubjectPart;
        public Button btnAddSubjectPart;


        public MyViewHolder(View view) {
            super(view);
            tvSubjectName = (TextView) view.findViewById(R.id.tv_subject_name_rvitem_class_subject);
            tvBookName = (TextView) view.findViewById(R.id.tv_book_name_rvitem_class_subject);
            tvSubjectPart = (TextView) view.findViewById(R.id.tv_subject_part_rvitem_class_subject);
            btnAddSubjectPart = (Button) view.findViewById(R.id.btn_add_subject_part_rvitem_class_subject);

        }
    }

    /**
     * The activity is kept for the bottom sheet, toasts and progress loader; its application
     * context feeds the helper objects. The list is used as given.
     */
    public RvClassSubjectAdapter(Activity activity, ArrayList<HashMap<String, String>> listArray) {
        this.mDataList = listArray;
        this.mActivity = activity;
        this.mContext = activity.getApplicationContext();
        this.functions = new Functions(this.mContext);
        this.connectionDetector = new ConnectionDetector(this.mContext);
        this.customProgressLoader = new CustomProgressLoader(this.mActivity);
        this.sessionManager = new SessionManager(this.mContext);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_class_subject, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Text is built fresh on every bind because recycled holders keep the previous row's
        // values. For example, name "Math" with code "M1" shows "Math(M1)", and a null or empty
        // code shows just "Math".
        HashMap<String, String> item = new HashMap<>();
        item = mDataList.get(position);

        String subjectName = item.get(ApiGetClassSubjects.KEY_subject_name);
        String subjectCode = item.get(ApiGetClassSubjects.KEY_subject_code);
        if (subjectCode != null && !subjectCode.isEmpty()) {
            holder.tvSubjectName.setText(subjectName + "(" + subjectCode + ")");
        } else {
            holder.tvSubjectName.setText(subjectName);
        }

        String bookName = item.get(ApiGetClassSubjects.KEY_book_name);
        holder.tvBookName.setText(bookName);

        // An empty book name hides the view, so rows without a book take no space.
        if (bookName.isEmpty()) {
            holder.tvBookName.setVisibility(View.GONE);
        } else {
            holder.tvBookName.setVisibility(View.VISIBLE);
        }


        ArrayList<HashMap<String, String>> subjectPartsList = new ArrayList<>();
        String subjectParts = item.get(ApiGetClassSubjects.KEY_subject_part);
        // The subject part value is a JSON array string. When it is absent or does not parse, the
        // part text is left empty.
        holder.tvSubjectPart.setText("");
        if (subjectParts != null) {
            try {
                subjectPartsList = functions.getArrayFromString(subjectParts);
                String subjectsName = getSubjectPartName(subjectPartsList);
                holder.tvSubjectPart.setText(subjectsName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The click reads the row again from mDataList at the position captured at bind, so it
        // sees any change made to the map after binding.
        holder.btnAddSubjectPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<HashMap<String, String>> mClassSubjectParts = new ArrayList<>();
                String subjectParts = mDataList.get(position).get(ApiGetClassSubjects.KEY_subject_part);
                // A missing or unparsable value leaves the list empty, so the sheet later filters
                // out nothing.
                if (subjectParts != null) {
                    try {
                        mClassSubjectParts = functions.getArrayFromString(subjectParts);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Stored in fields because the fetch task and the later add request read them
                // after this click returns.
                SUBJECT_ID = mDataList.get(position).get(ApiGetClassSubjects.KEY_subject_id);
                CLASS_ID = mDataList.get(position).get(ApiGetClassSubjects.KEY_class_id);

                getSubjectPart(mClassSubjectParts);
            }
        });
    }

    /**
     * When offline, only a toast appears and no fetch or sheet follows.
     */
    private void getSubjectPart(ArrayList<HashMap<String, String>> mClassSubjectParts) {
        if (connectionDetector.isConnectingToInternet()) {
            new SubjectPartGetter(mClassSubjectParts).execute();
        } else {
            Toast.makeText(mActivity, "Internet Connection Problem", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Numbers the parts from 1 and joins them with commas, each with two leading spaces: names A
     * and B give "  (1)A,  (2)B". An empty list gives "".
     */
    private String getSubjectPartName(ArrayList<HashMap<String, String>> subjectPartsList) {
        String subjectParts = "";

        for (int i = 0; i < subjectPartsList.size(); i++) {
            if (i == 0) {
                subjectParts = "  (" + (i + 1) + ")" + subjectPartsList.get(i).get(ApiGetClassSubjects.KEY_subject_part_name);
            } else {
                subjectParts = subjectParts + ",  (" + (i + 1) + ")" + subjectPartsList.get(i).get(ApiGetClassSubjects.KEY_subject_part_name);

            }
        }
        return subjectParts;
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Shows the sheet first and then fills it, choosing between the grid and the no-part text from
     * the fetched list.
     */
    private void BottomSheetDialogAlert(ArrayList<HashMap<String, String>> mClassSubjectParts, ArrayList<HashMap<String, String>> mSubjectParts) {
        dialog = new BottomSheetDialog(mActivity);

        View view = View.inflate(mContext, R.layout.bottomsheet_select_subject_part, null);

        TextView tvNoSubjectPart = (TextView) view.findViewById(R.id.tv_no_subject_bottom_sheet_select_subject_part);

        RecyclerView rvSubjectPart = (RecyclerView) view.findViewById(R.id.rv_subject_part_name_bottom_sheet_select_subject_part);
        Button btnDone = (Button) view.findViewById(R.id.btn_done_bottom_sheet_select_subject_part);
        Button btnClose = (Button) view.findViewById(R.id.btn_close_bottom_sheet_select_subject_part);


        dialog.setContentView(view);
        dialog.show();

        // This check runs before filtering, so when every fetched part is already on the class,
        // the grid shows with no items instead of the no-part text.
        if (mSubjectParts.isEmpty()) {
            rvSubjectPart.setVisibility(View.GONE);
            tvNoSubjectPart.setVisibility(View.VISIBLE);
        } else {
            rvSubjectPart.setVisibility(View.VISIBLE);
            tvNoSubjectPart.setVisibility(View.GONE);
        }

        // The old list is cleared before the field is pointed at the fetched list, so removals
        // below change mSubjectParts too.
        mFilteredSubjectPartList.clear();
        mFilteredSubjectPartList = mSubjectParts;

        // drop the parts the class already has
        for (int i = 0; i < mClassSubjectParts.size(); i++) {
            for (int j = 0; j < mSubjectParts.size(); j++) {
                // Part ids are compared ignoring case.
                if (mClassSubjectParts.get(i).get(ApiGetSubjectPart.KEY_subject_part_id)
                        .equalsIgnoreCase(mSubjectParts.get(j).get(ApiGetSubjectPart.KEY_subject_part_id))) {
                    mFilteredSubjectPartList.remove(j);
                }
            }
        }

        // Three-column grid; nested scrolling is off so the grid scrolls with the sheet.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvSubjectPart.setLayoutManager(layoutManager);
        rvSubjectPart.setNestedScrollingEnabled(false);
        rvSubjectPart.setItemAnimator(new DefaultItemAnimator());

        // The selection adapter gets the same list object that ClassSubjectPartLoader later
        // serialises.
        rvSubjectPartSelectionAdapter = new RvSubjectPartSelectionAdapter(mContext, mFilteredSubjectPartList);
        rvSubjectPart.setAdapter(rvSubjectPartSelectionAdapter);

        // Done starts the add request without closing the sheet; it is dismissed only after a
        // successful add.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addClassSubjectPart();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


    }

    /**
     * Needs a prior tap and fetch, because the add request reads CLASS_ID, SUBJECT_ID and the
     * filtered list set by those steps.
     */
    private void addClassSubjectPart() {
        if (connectionDetector.isConnectingToInternet()) {
            new ClassSubjectPartLoader().execute();
        } else {
            Toast.makeText(mActivity, "Internet Connection Problem", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * The progress loader and the school code are handled on the UI thread before the fetch; the
     * bottom sheet opens on the UI thread after it.
     */
    private class SubjectPartGetter extends AsyncTask<String, String, String> {

        /**
         * The class's existing parts, captured at the tap and passed on to the sheet for
         * filtering.
         */
        ArrayList<HashMap<String, String>> mClassSubjectParts = new ArrayList<>();

        public SubjectPartGetter(ArrayList<HashMap<String, String>> mClassSubjectParts) {
            this.mClassSubjectParts = mClassSubjectParts;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A transparent window background leaves only the loader's own content visible; it
            // cannot be cancelled while the fetch runs.
            customProgressLoader.getWindow().
                    setBackgroundDrawable(new ColorDrawable(
                            android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... args) {

            ApiGetSubjectPart apiGetSubjectPart = new ApiGetSubjectPart(mActivity);
            mSubjectParts.clear();
            try {
                // If this throws, mSubjectParts stays the cleared empty list, so the sheet shows
                // the no-part text.
                mSubjectParts = apiGetSubjectPart.getSubjectPart(SUBJECT_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();
            // Runs whether or not the fetch succeeded, so a sheet always follows a fetch.
            BottomSheetDialogAlert(mClassSubjectParts, mSubjectParts);

        }
    }


    /**
     * Sends the filtered parts to the class and reacts to the returned flag on the UI thread.
     */
    private class ClassSubjectPartLoader extends AsyncTask<String, String, String> {

        Boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().
                    setBackgroundDrawable(new ColorDrawable(
                            android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            Gson gson = new Gson();
            // Every remaining map is serialised with all its keys as one JSON array, and that
            // string is sent as the part ids.
            STR_SUBJECT_PART_ID = gson.toJson(mFilteredSubjectPartList);
            Log.d("sub>>>", STR_SUBJECT_PART_ID);
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... args) {

            ApiAddClassSubjectPart apiAddClassSubjectPart = new ApiAddClassSubjectPart(mActivity);

            try {
                status = apiAddClassSubjectPart.addSubjectPartToClass(CLASS_ID, SUBJECT_ID, STR_SUBJECT_PART_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();
            // status is set only when addSubjectPartToClass returns without throwing; when it stays
            // null the add counts as failed.
            if (Boolean.TRUE.equals(status)) {

                dialog.dismiss();
                Toast.makeText(mContext, "added Successfully", Toast.LENGTH_LONG).show();
                // Starting an activity from the application context requires
                // FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP removes activities above an existing
                // SubjectSettingActivity.
                Intent mIntent = new Intent(mContext, SubjectSettingActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(mIntent);
            } else {
                Toast.makeText(mContext, "Failed", Toast.LENGTH_LONG).show();
            }
        }
    }


}
