/*
 * Shows product cards, each with a name, an icon and the first entry of a rate chart kept as a
 * JSON string in the row map. Binding blanks the three rate views, parses the chart through
 * functions.getArrayFromString and fills them from entry 0, then loads the icon with Picasso. The
 * Order Now button opens EduOkProductDetailsActivity with the whole row map as the "PRODUCT"
 * extra.
 */
package adapter_admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.EduOkProductDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import ralrania.ApiGetEduOKProduct;

public class RvProductListAdapter extends RecyclerView.Adapter<RvProductListAdapter.MyViewHolder> {
    Activity mActivity;
    Context mContext;
    ArrayList<HashMap<String,String>> mDataList =new ArrayList<>();
    /**
     * Built on the application context; here it only parses the rate chart string.
     */
    Functions functions;
    public RvProductListAdapter(Activity mActivity, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mActivity = mActivity;
        this.mContext = mActivity.getApplicationContext();
        this.functions = new Functions(mActivity.getApplicationContext());

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_eduok_product, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        HashMap<String,String> HashMap=new HashMap<>();
        HashMap=mDataList.get(position);

        ArrayList<HashMap<String,String>> array_product=new ArrayList<>();

        holder.tvProductName.setText(HashMap.get(ApiGetEduOKProduct.KEY_product_name));

        String rateArrayString=HashMap.get(ApiGetEduOKProduct.KEY_rate_chart);
        // Holders are reused, so these views are blanked first; otherwise a row without a usable
        // chart would show the previous row's rates.
        holder.tvRate.setText("");
        holder.tvRenewalRate.setText("");
        holder.tvValidity.setText("");
        // With no rate chart, the rate, renewal and validity views are left empty on this bind.
        if(rateArrayString!=null)
        {
            try {
                // Only entry 0 is read. An empty array leaves the three views empty. Only
                // JSONException is caught, and it is just logged.
                array_product=functions.getArrayFromString(rateArrayString);
                if(!array_product.isEmpty())
                {
                    // Each line joins currency and value with a space, e.g. currency "INR" and
                    // product_rate "999" give "Rate:INR 999".
                    holder.tvRate.setText("Rate:"+array_product.get(0).get(ApiGetEduOKProduct.KEY_currency)+" "+array_product.get(0).get(ApiGetEduOKProduct.KEY_product_rate));
                    holder.tvRenewalRate.setText("Renewal:"+array_product.get(0).get(ApiGetEduOKProduct.KEY_currency)+" "+array_product.get(0).get(ApiGetEduOKProduct.KEY_renewal_rate));
                    holder.tvValidity.setText("Validity:"+array_product.get(0).get(ApiGetEduOKProduct.KEY_validity));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        String icon_url=HashMap.get(ApiGetEduOKProduct.KEY_icon_dir);
        // The placeholder shows until the icon loads; both callbacks are empty, so a failed load
        // is not reported.
        Picasso.with(mContext).load(icon_url).placeholder(R.drawable.eduok_white_100).into(holder.ivIcon, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
        // The filter is set again on every bind, so recycled holders all get the same tint.
        holder.ivIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.white), PorterDuff.Mode.MULTIPLY);

        holder.btnOrderNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,EduOkProductDetailsActivity.class);
                // NEW_TASK is needed because mContext is the application context, not an Activity;
                // CLEAR_TOP closes any activities above a details screen already in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The row's HashMap goes in as a Serializable extra, so the details screen gets
                // every key of the row, the raw rate chart string included.
                intent.putExtra("PRODUCT",mDataList.get(position));
                mContext.startActivity(intent);
            }
        });









    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvProductName,tvRate,tvRenewalRate,tvValidity;
        public ImageView ivIcon;
        Button btnOrderNow;
        public MyViewHolder(View view) {
            super(view);
            tvProductName=(TextView)view.findViewById(R.id.tv_product_name_rvitem_eduok_product);
            tvRate=(TextView)view.findViewById(R.id.tv_product_rate_rvitem_eduok_product);
            tvRenewalRate=(TextView)view.findViewById(R.id.tv_renewal_rate_rvitem_eduok_product);
            tvValidity=(TextView)view.findViewById(R.id.tv_validity_rvitem_eduok_product);
            ivIcon=(ImageView)view.findViewById(R.id.iv_product_icon_rvitem_eduok_product);
            btnOrderNow=(Button)view.findViewById(R.id.btn_order_now_rvitem_eduok_product);
        }
    }
}
