/*
 * Displays a list of billing addresses, one card per string map, binding each field of the map to
 * its own text view. The list is held by reference, so changes the caller makes to it appear once
 * the adapter is notified.
 */
package adapter_admin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import ralrania.ApiGetBillingAddress;

public class RvChangeBillingAddressAdapter extends RecyclerView.Adapter<RvChangeBillingAddressAdapter.MyViewHolder> {

    Context mContext;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();

    public RvChangeBillingAddressAdapter(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mContext = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_change_billing_address, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        HashMap<String, String> billingAddress = new HashMap<>();
        // The map at this position replaces the empty one created just above; the adapter only
        // reads it and never changes it.
        billingAddress = mDataList.get(position);

        // set data//
        holder.tvUserName.setText(billingAddress.get(ApiGetBillingAddress.KEY_contact_name));
        holder.tvAddress1.setText(billingAddress.get(ApiGetBillingAddress.KEY_address_one));
        holder.tvAddress2.setText(billingAddress.get(ApiGetBillingAddress.KEY_address_two));
        // City and state share one line separated by a space, so a city value and a state value
        // become "city state"; a missing key prints as null.
        holder.tvCityState.setText(billingAddress.get(ApiGetBillingAddress.KEY_city_name) + " "+billingAddress.get(ApiGetBillingAddress.KEY_state_name));
        // Each labelled line puts a fixed caption before the raw value, with no formatting of the
        // pincode or the mobile number.
        holder.tvPincode.setText("Pincode :" + billingAddress.get(ApiGetBillingAddress.KEY_pincode));
        holder.tvContact.setText("Contact :" + billingAddress.get(ApiGetBillingAddress.KEY_contact_mobile));
        holder.tvLandmatk.setText("Landmark :" + billingAddress.get(ApiGetBillingAddress.KEY_landmark));
        holder.tvSchoolName.setText(billingAddress.get(ApiGetBillingAddress.KEY_school_name));



    }

    @Override
    public int getItemCount() {
        // The list must not be null, since size is called on it directly.
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvUserName, tvAddress1, tvAddress2, tvCityState, tvPincode, tvContact, tvLandmatk, tvSchoolName;


        /**
         * Views are looked up once per holder and reused for every position the holder is later
         * bound to.
         */
        public MyViewHolder(View view) {
            super(view);

            tvUserName = (TextView) view.findViewById(R.id.tv_user_name_change_address);
            tvAddress1 = (TextView) view.findViewById(R.id.tv_address1_change_address);
            tvAddress2 = (TextView) view.findViewById(R.id.tv_address2_change_address);
            tvCityState = (TextView) view.findViewById(R.id.tv_city_state_change_address);
            tvPincode = (TextView) view.findViewById(R.id.tv_pincode_change_address);
            tvContact = (TextView) view.findViewById(R.id.tv_contact2_change_address);
            tvLandmatk = (TextView) view.findViewById(R.id.tv_landmark_change_address);
            tvSchoolName = (TextView) view.findViewById(R.id.tv_school_name_change_address);



        }
    }
}
