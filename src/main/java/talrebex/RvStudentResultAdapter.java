/*
 * Binds one row per exam subject: the subject name, plus a nested list of that subject's papers
 * driven by a new RvStudentResultSubjectMarkAdapter built on every bind. The row's paper string is
 * parsed into maps and handed to the inner adapter with the parents flag, which that adapter uses
 * to pick the screen whose total label it updates. The static total_mark and total_obt_mark are
 * shared by every instance and are added to by the inner adapter. Nothing here resets them, so the
 * screen must zero them before a result list is bound.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetStudentExamResult;

public class RvStudentResultAdapter extends RecyclerView.Adapter<RvStudentResultAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rvSubjectMark;
        TextView tvSubjectName;
        public MyViewHolder(View view) {
            super(view);
            rvSubjectMark = (RecyclerView) view.findViewById(R.id.rv_student_result_subject_mark_rvitem_student_result);
            tvSubjectName = (TextView) view.findViewById(R.id.tv_subject_name_rvitem_student_result);
        }
    }

    /**
     * Holds only the inner adapter made by the latest bind; each row's nested list keeps its own.
     */
    RvStudentResultSubjectMarkAdapter rvStudentResultSubjectMarkAdapter;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context mContext;
    Functions functions;
    public static int total_mark;
    public static float total_obt_mark;
    /**
     * Passed unchanged to every inner adapter.
     */
    boolean FLAG_PARENTS;

    public RvStudentResultAdapter(Context mContext, ArrayList<HashMap<String, String>> gatewayList, boolean FLAG_PARENTS) {
        this.mContext = mContext;
        this.mDataList = gatewayList;
        this.functions = new Functions(mContext);
        this.FLAG_PARENTS = FLAG_PARENTS;
    }

    @Override
    public RvStudentResultAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_student_result, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RvStudentResultAdapter.MyViewHolder holder, final int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mDataList.get(position);

        holder.tvSubjectName.setText(hashMap.get(ApiGetStudentExamResult.KEY_subject_name));

        String arrayPaper = hashMap.get(ApiGetStudentExamResult.KEY_subject_paper);
        ArrayList<HashMap<String, String>> arrayListSubjectPaper = new ArrayList<>();
        // A subject with no paper string gets an empty inner list; a parse failure is logged and
        // also leaves the list empty.
        if (arrayPaper != null) {
            try {
                arrayListSubjectPaper = functions.getArrayFromString(arrayPaper);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The layout manager and animator are set on each bind, replacing any that the recycled
        // nested list had.
        holder.rvSubjectMark.setLayoutManager(new LinearLayoutManager(mContext));
        holder.rvSubjectMark.setItemAnimator(new DefaultItemAnimator());
        // With nested scrolling off, the inner list does not scroll on its own inside the outer
        // one.
        holder.rvSubjectMark.setNestedScrollingEnabled(false);
        rvStudentResultSubjectMarkAdapter = new RvStudentResultSubjectMarkAdapter(mContext, arrayListSubjectPaper, FLAG_PARENTS);
        holder.rvSubjectMark.setAdapter(rvStudentResultSubjectMarkAdapter);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
