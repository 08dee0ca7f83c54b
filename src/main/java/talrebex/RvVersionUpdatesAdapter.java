/*
 * Lists version updates, each row showing a title followed by a colon and a description, read from
 * maps under ApiGetCurrentAppVersion keys. onCreateViewHolder inflates the row and MyViewHolder
 * caches both TextViews once; onBindViewHolder sets their text for the given position.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetCurrentAppVersion;

public class RvVersionUpdatesAdapter extends RecyclerView.Adapter<RvVersionUpdatesAdapter.MyViewHolder> {

    Context context;
    /**
     * The constructor replaces this default with the caller's list; a null argument makes
     * getItemCount throw.
     */
    ArrayList<HashMap<String,String>> mDataList=new ArrayList<>();

    public RvVersionUpdatesAdapter(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.context=context;
        this.mDataList=mDataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).
                inflate(R.layout.rvitem_version_updates,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        HashMap<String,String> mData=new HashMap<>();
        mData=mDataList.get(position);

       // A colon is appended, e.g. title "Bug fixes" shows "Bug fixes:", while a missing title
       // shows "null:".
       holder.tv_version_update_title.setText(mData.get(ApiGetCurrentAppVersion.KEY_version_title)+":");
       // The description is set as it is, so a missing key shows as empty text.
       holder.tv_version_update_description.setText(mData.get(ApiGetCurrentAppVersion.KEY_version_description));

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tv_version_update_title,tv_version_update_description;

        public MyViewHolder(View itemView) {
            super(itemView);

          tv_version_update_title=itemView.findViewById(R.id.tv_version_update_title);
            tv_version_update_description=itemView.findViewById(R.id.tv_version_update_description);
        }
    }

}
