/*
 * Gives each subject part one editable text field and keeps the backing list in step with what the
 * user types. Each field's watcher writes its current text into that row's map under the subject
 * part name key. The caller can therefore read edited names back from the same list it passed to
 * the constructor.
 */
package adapter_admin;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetSubjectMasterList;

public class RvEditSubjectPartAdapter extends RecyclerView.Adapter<RvEditSubjectPartAdapter.MyViewHolder> {
    Context mContext;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Functions functions;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public EditText edtSubjectPart;
        public MyViewHolder(View view) {
            super(view);
            edtSubjectPart = (EditText) view.findViewById(R.id.edt_subject_part_name_add_subject_part);
            // The watcher is attached once per holder rather than on each bind. It finds its row
            // through getAdapterPosition when the text changes, so a recycled holder writes into
            // the row it currently shows.
            edtSubjectPart.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    int pos = getAdapterPosition();
                    // NO_POSITION is reported while the holder has no valid row, such as after its
                    // row is removed and before layout runs; the change is then dropped instead of
                    // indexing the list with -1.
                    if (pos != RecyclerView.NO_POSITION) {
                        mDataList.get(pos).put(ApiGetSubjectMasterList.KEY_subject_part_name, s.toString());
                    }
                }
            });
        }
    }

    public RvEditSubjectPartAdapter(Context mContext, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mContext = mContext;
        functions = new Functions(mContext);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_edit_subject_part, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Binding only refills the text, and setText also fires the watcher set up in the holder. The
     * row's map entry is therefore rewritten with the text just shown.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        HashMap<String, String> map = new HashMap<>();
        map = mDataList.get(position);
        // The field is refilled from the map on every bind, and edits are written back to the map.
        // A recycled row therefore shows its new row's name, never the text of the row it held before.
        holder.edtSubjectPart.setText(map.get(ApiGetSubjectMasterList.KEY_subject_part_name));
    }

    @Override
    public int getItemCount() {
        // The list is shared with the caller, so a change to its size needs a notify call before
        // the view reflects it.
        return mDataList.size();
    }



}
