/*
 * Binds a list of printable samples, each row showing a sample name and an image that Picasso
 * fetches from the row's image URL. Binding only reads the row maps and sets up no listeners.
 */
package adapter_admin;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import ralrania.ApiGetAdminMainDashboard;

public class RvPrintableSampleListAdapter extends RecyclerView.Adapter<RvPrintableSampleListAdapter.MyViewHolder> {
    Activity mActivity;
    Context mContext;
    /**
     * The constructor replaces this default with the caller's list, so rows are the caller's maps,
     * read at bind time.
     */
    ArrayList<HashMap<String,String>> mDataList =new ArrayList<>();
    Functions functions;

    public RvPrintableSampleListAdapter(Activity mActivity, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mActivity = mActivity;
        this.mContext = mActivity.getApplicationContext();
        this.functions = new Functions(mActivity.getApplicationContext());

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_printable_sample_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        HashMap<String,String> HashMap=new HashMap<>();
        HashMap=mDataList.get(position);

        // Name and URL come from ApiGetAdminMainDashboard keys, so a map lacking them gives a null
        // name and a null URL.
        holder.tvSampleName.setText(HashMap.get(ApiGetAdminMainDashboard.KEY_sample_name));
        String image_url=HashMap.get(ApiGetAdminMainDashboard.KEY_image_url);
        // The placeholder shows until the image arrives; both callbacks are empty, so a failed
        // load is not reported anywhere.
        Picasso.with(mContext).load(image_url).placeholder(R.drawable.icons_report_card100_white).into(holder.ivSample, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });






    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSampleName;
        public ImageView ivSample;
        public MyViewHolder(View view) {
            super(view);
            tvSampleName=(TextView)view.findViewById(R.id.tv_sample_name);
            ivSample=(ImageView)view.findViewById(R.id.iv_sample);
        }
    }
}
