/*
 * Lists school offers by name, each with a promo code and benefit taken from the first entry of a
 * JSON promo list kept as a string in the row map. The promo views are blanked on every bind
 * before parsing, and parsing goes through functions.getArrayFromString.
 */
package adapter_admin;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import ralrania.ApiGetSchoolOffer;

public class RvSchoolOfferListAdapter  extends RecyclerView.Adapter<RvSchoolOfferListAdapter.MyViewHolder> {
    Activity mActivity;
    Context mContext;
    ArrayList<HashMap<String,String>> mDataList =new ArrayList<>();
    /**
     * Built on the application context and used here only to turn promo_details into a list of
     * maps.
     */
    Functions functions;
    public RvSchoolOfferListAdapter(Activity mActivity, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mActivity = mActivity;
        this.mContext = mActivity.getApplicationContext();
        this.functions = new Functions(mActivity.getApplicationContext());

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_school_offer_eduok, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        HashMap<String,String> HashMap=new HashMap<>();
        HashMap=mDataList.get(position);

        // Holds the parsed promo list for this bind only; nothing carries over between rows.
        ArrayList<HashMap<String,String>> array_promocode=new ArrayList<>();

        holder.tvOfferName.setText(HashMap.get(ApiGetSchoolOffer.KEY_offer_name));

        // Null when the row map has no promo_details key, in which case parsing is skipped.
        String promo_details=HashMap.get(ApiGetSchoolOffer.KEY_promo_details);

        // The promo code and benefit views are cleared first, so without promo_details they stay empty.
        holder.tvPromoCode.setText("");
        holder.tvBenefit.setText("");
        if(promo_details!=null)
        {
            try {
                // Only entry 0 is read, and only when the parsed array is non-empty. A JSONException is
                // only logged, and the views stay cleared.
                array_promocode=functions.getArrayFromString(promo_details);
                if(!array_promocode.isEmpty()) {
                holder.tvPromoCode.setText("PromoCode:"+array_promocode.get(0).get(ApiGetSchoolOffer.KEY_promo_code));
                // With promo_code_benefit "50" this reads "Benefit :INR 50"; the currency text is
                // fixed and does not come from the data.
                holder.tvBenefit.setText("Benefit :INR "+array_promocode.get(0).get(ApiGetSchoolOffer.KEY_promo_code_benefit));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public int getItemCount() {
        // Row count is the size of the caller's list.
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvOfferName,tvPromoCode,tvBenefit;
        public MyViewHolder(View view) {
            super(view);
            // Views are found once per holder, so each bind only sets text.
            tvOfferName=(TextView)view.findViewById(R.id.tv_offer_name_rvitem_school_offer_eduok);
            tvPromoCode=(TextView)view.findViewById(R.id.tv_promo_code_rvitem_school_offer_eduok);
            tvBenefit=(TextView)view.findViewById(R.id.tv_promo_code_benefit_rvitem_school_offer_eduok);
        }
    }
}
