/*
 * Binds product maps into rows that show the product name, a validity line taken from the first
 * rate-chart entry, and an icon loaded with Picasso. The constructor keeps the caller's list
 * reference, so onBindViewHolder and getItemCount both read that same list. The Functions helper
 * is only used to turn the rate_chart JSON string into a list of maps during binding.
 */
package adapter_admin;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import ralrania.ApiGetEduOKProduct;

public class RvSchoolProductListAdapter extends RecyclerView.Adapter<RvSchoolProductListAdapter.MyViewHolder> {

    /**
     * The empty initializer is replaced by the constructor argument, so the adapter shows whatever
     * the caller's list holds when it is next bound.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();

    Activity mActivity;
    Context mContext;
    Functions functions;

    public RvSchoolProductListAdapter(Activity mActivity, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mActivity = mActivity;
        // The application context, not the Activity, is what Picasso and the colour lookup in
        // onBindViewHolder receive.
        mContext = this.mActivity.getApplicationContext();
        functions = new Functions(this.mActivity.getApplicationContext());

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_school_my_product, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final HashMap<String, String> map = mDataList.get(position);
        final ArrayList<String> list = new ArrayList<>();
        holder.tvProductName.setText(map.get(ApiGetEduOKProduct.KEY_product_name));

        // rate_chart holds a JSON array string. When the key is missing, the validity view is left
        // empty on this bind.
        String rate_chart = map.get(ApiGetEduOKProduct.KEY_rate_chart);
        // Cleared before parsing because a recycled holder may still show the validity of the row
        // it was last bound to.
        holder.tvValidity.setText("");

        if (rate_chart != null) {
            try {
                // Only the first rate entry's validity is shown. An empty array leaves the view
                // empty. A JSONException is logged and the validity view is left empty.
                ArrayList<HashMap<String, String>> arrayFromString = functions.getArrayFromString(rate_chart);
                if (!arrayFromString.isEmpty()) {
                    // Only entry 0 is read, and there is no space after the colon. If that entry
                    // lacks the validity key, Java string concatenation shows "Validity:null".
                    holder.tvValidity.setText("Validity:"+arrayFromString.get(0).get(ApiGetEduOKProduct.KEY_validity));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String icon = map.get(ApiGetEduOKProduct.KEY_icon_dir);
        // The placeholder drawable stays in place until the icon URL loads. Both callbacks are
        // empty, so a failed load leaves the placeholder showing.
        Picasso.with(mContext)
                .load(icon).placeholder(R.drawable.eduok_white_100).into(holder.ivIcon, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });

        // The filter multiplies the icon's pixels by the R.color.white resource. It is set on
        // every bind, so recycled holders always carry the same tint.
        holder.ivIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.white
                ), PorterDuff.Mode.MULTIPLY);

    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Looks up the three row views once per inflated layout, and binding then reuses them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvProductName, tvValidity;
        public ImageView ivIcon;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvProductName = itemView.findViewById(R.id.tv_product_name_rvitem_school_my_product);
            tvValidity = itemView.findViewById(R.id.tv_validity_rvitem_school_my_product);
            ivIcon = itemView.findViewById(R.id.iv_product_icon_rvitem_school_my_product);

        }
    }

}
