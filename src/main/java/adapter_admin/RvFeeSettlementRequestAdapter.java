/*
 * Shows fee settlement requests in a RecyclerView and lets staff settle or reject each one. Each
 * list entry is a map of string fields, and a null entry is drawn as a load-more spinner row. Each
 * request row parses its nested student and class JSON strings with Functions.getArrayFromString
 * to fill in the name, enrollment number, roll number, class and a blurred-then-sharp profile
 * image. A settle or reject tap copies that row's identifiers into adapter fields and opens a
 * bottom-sheet confirmation. The sheet's submit button runs SettlementRequestUpdater, which reads
 * those same fields off the main thread, sends the update and reopens SettlementActivity on
 * success.
 */
package adapter_admin;

import talrebex.ClassSectionListAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.SettlementActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.Blur;

import ralrania.ApiGetFeeSettlementRequest;
import ralrania.ApiUpdateSettlementRequest;

import calvora.ApiGetCurrentStudent;

public class RvFeeSettlementRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Compared case-insensitively against response fields. TAG_NULL matches the literal text
     * "null" that marks an absent nested JSON value. The three status codes choose which action
     * buttons a row shows and which status a tap sends.
     */
    String TAG_NULL = "null";
    String TAG_MALE = "male";
    String TAG_FEMALE = "female";
    String TAG_PENDING = "1";
    String TAG_SETTLED = "2";
    String TAG_REJECTED = "3";

    /**
     * Holds the request chosen by the most recent settle or reject tap. The click listeners write
     * these fields and SettlementRequestUpdater reads them later, so a second tap before submit
     * replaces the first selection.
     */
    String SETTLEMENT_REQUEST_ID;String STUDENT_ID;String CLASS_ID;String SECTION_ID;String STAFF_ID;String FEE_ID;String APPLICABLE_MONTH;String AMOUNT;String SETTLEMENT_STATUS;String SCHOOL_CODE;
    CustomProgressLoader customProgressLoader;
    ArrayList<HashMap<String, String>> mDataList;
    Context mContext;
    Functions functions;
    Activity mActivity;
    SessionManager sessionManager;
    /**
     * Holds the most recent confirmation sheet, since each BottomSheetDialogAlert call replaces
     * it; the close button dismisses only that latest sheet.
     */
    BottomSheetDialog dialog;

    ConnectionDetector connectionDetector;

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Paging state for the scroll listener. isLoading blocks repeated load-more calls until
     * setLoaded clears it, and visibleThreshold is how close to the end the last visible row must
     * come before loading starts.
     */
    private boolean isLoading;
    private int visibleThreshold = 10;
    private int lastVisibleItem, totalItemCount;
    ClassSectionListAdapter classSectionListAdapter;
    Boolean settlement_dash;

    /**
     * Inflates the request row layout or the spinner layout according to the view type. Any other
     * type returns null, but getItemViewType only ever produces these two codes.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rvitem_fee_settlement_request, parent, false);

            vh = new MyViewHolder(v);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_progressbar, parent, false);

            vh = new ViewHolderLoading(v);
        } else {
            return null;
        }
        return vh;
    }

    /**
     * Request rows are filled from the entry's fields; spinner rows only get their progress bar
     * set to indeterminate.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder mHolder = (MyViewHolder) holder;
            HashMap<String, String> map = new HashMap<>();
            map = mDataList.get(position);
            ArrayList<HashMap<String, String>> Studentlist;

            // The student details field is itself a JSON array string, and only its first element
            // is used. When the field reads "null", the else branch blanks the row and removes its
            // listeners, so a recycled holder does not keep text or click targets from an earlier
            // row.
            String data = map.get(ApiGetFeeSettlementRequest.KEY_student_details);
            Studentlist = new ArrayList<>();
            if (!data.equalsIgnoreCase(TAG_NULL)) {
                try {
                    Studentlist = functions.getArrayFromString(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Gender picks the word placed between the student's and the father's name. A
                // "male" value in any case gives a label like "A S/O B"; every other value,
                // including "female", gives "A D/O B".
                if (Studentlist.get(0).get(ApiGetFeeSettlementRequest.KEY_gender).equalsIgnoreCase(TAG_MALE)) {
                    mHolder.tvStudentName.setText(Studentlist.get(0).get(ApiGetFeeSettlementRequest.KEY_stu_name) +
                            " S/O "
                            + Studentlist.get(0).get(ApiGetFeeSettlementRequest.KEY_father_name));
                } else {
                    mHolder.tvStudentName.setText(Studentlist.get(0).get(ApiGetFeeSettlementRequest.KEY_stu_name) +
                            " D/O "
                            + Studentlist.get(0).get(ApiGetFeeSettlementRequest.KEY_father_name));
                }

                // Lifts the enrollment number label by a translation Z of 20 so it draws above
                // overlapping sibling views.
                ViewCompat.setTranslationZ(mHolder.tvEnrollNo, 20);
                mHolder.tvEnrollNo.setText(Studentlist.get(0).get(ApiGetCurrentStudent.KEY_student_enrollment_no));

                final String image_url = Studentlist.get(0).get(ApiGetCurrentStudent.KEY_student_img_path);
                // Blurs the decoded bitmap with radius 15 and recycles the source, because a new
                // bitmap is returned in its place. The fixed key gives blurred results their own
                // cache entry, separate from the unblurred image at the same URL.
                Transformation transformation = new Transformation() {
                    @Override
                    public Bitmap transform(Bitmap source) {
                        Bitmap blurred = Blur.fastblur(mContext, source, 15); //last parameter is the blur radius
                        source.recycle();
                        return blurred;
                    }

                    @Override
                    public String key() {
                        return "blur()";
                    }
                };

                // show a tiny blurred preview first, then load the full-size image
                Picasso.with(mContext)
                        .load(image_url)
                        .placeholder(R.drawable.icons_staff_100_white)   // optional
                        .resize(8, 8) // resizes the image to these dimensions (in pixel)
                        .transform(transformation)
                        .into(mHolder.ivProfile, new com.squareup.picasso.Callback() {
                            // The sharp 140x140 image is requested only after the 8x8 blurred
                            // preview loads, and it goes into the same view. If the preview fails,
                            // the view keeps its placeholder and no full-size load is attempted.
                            @Override
                            public void onSuccess() {
                                Picasso.with(mContext)
                                        .load(image_url)
                                        .resize(140, 140)
                                        .placeholder(R.drawable.icons_students_100_white)   // optional
                                        .into(mHolder.ivProfile, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                            }

                                        });
                            }

                            @Override
                            public void onError() {

                            }
                        });

                // The class field is another nested JSON string. If section is "5" with "A", the
                // label is "5:A"; if the section name reads "null", the label is "Class:5". When
                // the class field itself is "null", the roll number and class labels are left
                // untouched.
                String dataClass = Studentlist.get(0).get(ApiGetFeeSettlementRequest.KEY_class);
                ArrayList<HashMap<String, String>> classDetailslist = new ArrayList<>();
                if (!dataClass.equalsIgnoreCase(TAG_NULL)) {
                    try {
                        classDetailslist = functions.getArrayFromString(dataClass);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mHolder.tvRollNo.setText(classDetailslist.get(0).get(ApiGetCurrentStudent.KEY_student_roll_no));

                    if (!TAG_NULL.equalsIgnoreCase(classDetailslist.get(0).get(ApiGetCurrentStudent.KEY_section_name))) {
                        mHolder.tvClass.setText(classDetailslist.get(0).get(ApiGetCurrentStudent.KEY_class_name) + ":" + classDetailslist.get(0).get(ApiGetCurrentStudent.KEY_section_name));
                    } else {
                        mHolder.tvClass.setText("Class:" + classDetailslist.get(0).get(ApiGetCurrentStudent.KEY_class_name));

                    }
                }

                // Builds the fee label; for example, fee "Tuition", month "April" and due amount
                // "500" give "Tuition(April)-Rs:500".
                mHolder.tvFeeName.setText(
                        map.get(ApiGetFeeSettlementRequest.KEY_fee_name)
                                + "(" +
                                map.get(ApiGetFeeSettlementRequest.KEY_applicable_month) +
                                ")-" +
                                "Rs:" + map.get(ApiGetFeeSettlementRequest.KEY_due_amount)
                );

                // Status "1" shows both buttons. Status "2" hides settle and leaves reject, and
                // status "3" hides reject and leaves settle. Any other value shows both. This lets
                // an already handled request be switched to the other outcome.
                if (map.get(ApiGetFeeSettlementRequest.KEY_settlement_status).equalsIgnoreCase(TAG_PENDING)) {
                    mHolder.llSettleRequest.setVisibility(View.VISIBLE);
                    mHolder.llRejectRequest.setVisibility(View.VISIBLE);
                } else if (map.get(ApiGetFeeSettlementRequest.KEY_settlement_status).equalsIgnoreCase(TAG_SETTLED)) {
                    mHolder.llSettleRequest.setVisibility(View.GONE);
                    mHolder.llRejectRequest.setVisibility(View.VISIBLE);
                } else if (map.get(ApiGetFeeSettlementRequest.KEY_settlement_status).equalsIgnoreCase(TAG_REJECTED)) {
                    mHolder.llSettleRequest.setVisibility(View.VISIBLE);
                    mHolder.llRejectRequest.setVisibility(View.GONE);
                } else {
                    mHolder.llSettleRequest.setVisibility(View.VISIBLE);
                    mHolder.llRejectRequest.setVisibility(View.VISIBLE);
                }

                // Reads the row by the position captured at bind time. It copies the row's ids,
                // month, amount and school code, plus the logged-in staff id, into the shared
                // fields with status "3", then opens the sheet. Nothing is sent until the sheet's
                // submit button is pressed.
                mHolder.llRejectRequest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SETTLEMENT_REQUEST_ID = mDataList.get(position).get(ApiGetFeeSettlementRequest.KEY_settlement_request_id);
                        STUDENT_ID = mDataList.get(position).get(ApiGetFeeSettlementRequest.KEY_student_id);
                        CLASS_ID = mDataList.get(position).get(ApiGetFeeSettlementRequest.KEY_class_id);
                        SECTION_ID = mDataList.get(position).get(ApiGetFeeSettlementRequest.KEY_section_id);
                        APPLICABLE_MONTH = mDataList.get(position).get(ApiGetFeeSettlementRequest.KEY_applicable_month);
                        AMOUNT = mDataList.get(position).get(ApiGetFeeSettlementRequest.KEY_due_amount);
                        HashMap<String, String> user = new HashMap<String, String>();
                        user = sessionManager.getStaffDetails();
                        STAFF_ID = user.get(SessionManager.KEY_staff_id);
                        SETTLEMENT_STATUS = TAG_REJECTED;
                        FEE_ID = mDataList.get(position).get(ApiGetFeeSettlementRequest.KEY_fee_id);
                        SCHOOL_CODE = mDataList.get(position).get(ApiGetFeeSettlementRequest.KEY_school_code);
                        BottomSheetDialogAlert("Rejection Confirmation");
                    }
                });

                // Does the same as the reject listener, but records status "2" and uses the
                // settlement title for the sheet.
                mHolder.llSettleRequest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SETTLEMENT_REQUEST_ID = mDataList.get(position).get(ApiGetFeeSettlementRequest.KEY_settlement_request_id);
                        STUDENT_ID = mDataList.get(position).get(ApiGetFeeSettlementRequest.KEY_student_id);
                        CLASS_ID = mDataList.get(position).get(ApiGetFeeSettlementRequest.KEY_class_id);
                        SECTION_ID = mDataList.get(position).get(ApiGetFeeSettlementRequest.KEY_section_id);
                        APPLICABLE_MONTH = mDataList.get(position).get(ApiGetFeeSettlementRequest.KEY_applicable_month);
                        AMOUNT = mDataList.get(position).get(ApiGetFeeSettlementRequest.KEY_due_amount);
                        HashMap<String, String> user = new HashMap<String, String>();
                        user = sessionManager.getStaffDetails();
                        STAFF_ID = user.get(SessionManager.KEY_staff_id);
                        SETTLEMENT_STATUS = TAG_SETTLED;
                        FEE_ID = mDataList.get(position).get(ApiGetFeeSettlementRequest.KEY_fee_id);
                        SCHOOL_CODE = mDataList.get(position).get(ApiGetFeeSettlementRequest.KEY_school_code);

                        BottomSheetDialogAlert("Settlement Confirmation");
                    }
                });
            } else {
                // Cancels any pending Picasso load for this view before clearing it, so a late
                // image from an earlier row cannot land on this holder.
                Picasso.with(mContext).cancelRequest(mHolder.ivProfile);
                mHolder.ivProfile.setImageDrawable(null);
                mHolder.tvStudentName.setText("");
                mHolder.tvEnrollNo.setText("");
                mHolder.tvRollNo.setText("");
                mHolder.tvClass.setText("");
                mHolder.tvFeeName.setText("");
                mHolder.llRejectRequest.setOnClickListener(null);
                mHolder.llSettleRequest.setOnClickListener(null);
            }
        } else if (holder instanceof ViewHolderLoading) {
            ViewHolderLoading loadingViewHolder = (ViewHolderLoading) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    /**
     * Builds a new sheet showing msg as its title and the selected AMOUNT after the currency
     * string resource. It depends on a click listener having filled the shared fields first,
     * because submit hands off to SettlementRequestUpdater, which reads them.
     */
    private void BottomSheetDialogAlert(String msg) {
        dialog = new BottomSheetDialog(mActivity);
        View dialogView = View.inflate(mContext, R.layout.bottomsheet_confirmation_settlement_request_update, null);
        Button btnSubmit = (Button) dialogView.findViewById(R.id.btn_done_bottomsheet_settlement_request_update_confirmation);
        ImageView ivClose = (ImageView) dialogView.findViewById(R.id.iv_close_bottomsheet_settlement_request_update_confirmation);
        TextView tvAmount = (TextView) dialogView.findViewById(R.id.tv_amount_bottomsheet_settlement_request_update_confirmation);
        TextView tvMsg = (TextView) dialogView.findViewById(R.id.tv_title_bottomsheet_settlement_request_update_confirmation);

        tvMsg.setText(msg);
        tvAmount.setText(mContext.getResources().getString(R.string.Rs) + AMOUNT);

        dialog.setContentView(dialogView);
        dialog.show();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each press starts a fresh task instance, as an AsyncTask can be executed only
                // once. The sheet stays open while the request runs.
                new SettlementRequestUpdater().execute();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows instead of throwing.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry in the list is the load-more placeholder and renders as the spinner row;
        // any non-null map is a request row.
        return mDataList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Re-arms the scroll listener. After a load-more trigger, no further onLoadMore calls are made
     * until this is called.
     */
    public void setLoaded() {
        isLoading = false;
    }

    /**
     * Shows a non-cancelable progress loader, then calls updateRequest with the ten selected
     * fields on a background thread. On the main thread it dismisses the loader and reports the
     * result.
     */
    private class SettlementRequestUpdater extends AsyncTask<String, String, String> {

        /**
         * Remains null if updateRequest throws a JSONException; onPostExecute treats null the same
         * as false through Boolean.TRUE.equals.
         */
        Boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A ColorDrawable of 0 is fully transparent, so only the loader's own content appears
            // over the screen.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiUpdateSettlementRequest apiUpdateSettlementRequest = new ApiUpdateSettlementRequest(mActivity);
            try {
                status = apiUpdateSettlementRequest.updateRequest(SETTLEMENT_REQUEST_ID, STUDENT_ID, CLASS_ID, SECTION_ID, STAFF_ID, FEE_ID, APPLICABLE_MONTH, AMOUNT, SETTLEMENT_STATUS, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (Boolean.TRUE.equals(status)) {
                Toast.makeText(mContext, "Successfully Sent", Toast.LENGTH_LONG).show();
                // Starting from the application context requires FLAG_ACTIVITY_NEW_TASK. CLEAR_TOP
                // removes activities above an existing SettlementActivity instance in that task.
                Intent intent = new Intent(mActivity, SettlementActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            } else {
                Toast.makeText(mContext, "Errer", Toast.LENGTH_LONG).show();
            }


        }
    }

    /**
     * Looks up the row's views once per holder, so binding does not repeat findViewById for every
     * recycled row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvStudentName;
        public TextView tvClass;
        public TextView tvRollNo;
        public TextView tvFeeName;
        public LinearLayout llRejectRequest;
        public LinearLayout llSettleRequest;
        public TextView tvEnrollNo;
        public ImageView ivProfile;

        public MyViewHolder(View view) {
            super(view);
            tvStudentName = (TextView) view.findViewById(R.id.tv_student_name_rvitem_fee_settlement_request);
            tvClass = (TextView) view.findViewById(R.id.tv_class_section_rvitem_fee_settlement_request);
            tvRollNo = (TextView) view.findViewById(R.id.tv_rollno_rvitem_fee_settlement_request);
            tvFeeName = (TextView) view.findViewById(R.id.tv_fee_name_rvitem_fee_settlement_request);
            llRejectRequest = (LinearLayout) view.findViewById(R.id.ll_reject_request_rvitem_fee_settlement_request);
            llSettleRequest = (LinearLayout) view.findViewById(R.id.ll_settle_request_rvitem_fee_settlement_request);

            tvEnrollNo = (TextView) view.findViewById(R.id.tv_enrollment_no_rvitem_fee_settlement_request);
            ivProfile = (ImageView) view.findViewById(R.id.iv_profile_pic_rvitem_fee_settlement_request);

        }

    }

    /**
     * Holds the progress bar for the spinner row shown at null list entries.
     */
    public class ViewHolderLoading extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ViewHolderLoading(View v) {
            super(v);
            progressBar = (ProgressBar) itemView.findViewById(R.id.loadMoreProgressbar);
        }
    }

    /**
     * Keeps the caller's list reference rather than a copy, so rows the caller adds appear after a
     * notify call. The RecyclerView must already have a LinearLayoutManager, because it is cast
     * and captured here for the scroll listener.
     */
    public RvFeeSettlementRequestAdapter(Activity activity, final ArrayList<HashMap<String, String>> mDataList, RecyclerView mRecyclerView) {
        this.mDataList = mDataList;
        this.mActivity = activity;
        this.mContext = mActivity.getApplicationContext();
        functions = new Functions(mContext);
        connectionDetector = new ConnectionDetector(mContext);
        customProgressLoader = new CustomProgressLoader(mActivity);
        sessionManager = new SessionManager(mActivity.getApplicationContext());
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count. With 30 items and last visible position 20, the
                // check 30 <= 20 + 10 holds, so onLoadMore fires once and isLoading is set. With
                // last visible position 19, the check 30 <= 29 fails.
                if (dy > 0) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // isLoading is set even when no listener is registered, so a listener
                        // added later still waits for setLoaded before it is called.
                        isLoading = true;
                    }
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(HashMap<String, String> item);
    }

    /**
     * Called from the scroll listener when the user nears the end of the list; setLoaded must
     * follow to allow the next call.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
