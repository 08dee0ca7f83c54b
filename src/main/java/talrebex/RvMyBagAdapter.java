/*
 * The constructor sums the amount helper over the given list into the static subTotal and writes
 * that sum to MyBagActivity.tvTotalAmt when that view exists. Binding shows each product's name,
 * "price x quantity" and the same computed amount. The total is computed only when an adapter is
 * constructed, so a quantity change needs a new adapter for the total to follow. The rows come
 * from mProducts, the constructor's list, which is separate from the static mDataList field.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.MyBagActivity;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetAccessoriesProductOfClass;
import network.SessionManager;

/**
 * The products in the accessories bag, each with its quantity and amount (sale price times
 * quantity). mDataList is static and is the bag the user fills (MyApplication.myBag: product id
 * and quantity): the issue screen sends it as the order's lines. subTotal, the sum of the
 * amounts, is shown on MyBagActivity's total.
 */
public class RvMyBagAdapter extends RecyclerView.Adapter<RvMyBagAdapter.MyViewHolder> {

    /**
     * This holds the list object MyApplication.myBag referred to when the class was loaded, and it
     * keeps that object if myBag is later reassigned.
     */
    public static ArrayList<HashMap<String, String>> mDataList = MyApplication.myBag;
    public static int subTotal = 0;
    Context mContext;
    ArrayList<HashMap<String, String>> mProducts;

    public RvMyBagAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        mContext = context;
        mProducts = list;
        // The reset is needed because the static total outlives each adapter, and without it a
        // second adapter would add onto the first one's sum.
        subTotal = 0;
        for (HashMap<String, String> product : mProducts) {
            subTotal = subTotal + amount(product);
        }
        // When the bag screen's view is not set, only subTotal is updated.
        if (MyBagActivity.tvTotalAmt != null) {
            MyBagActivity.tvTotalAmt.setText(String.valueOf(subTotal));
        }
    }

    /**
     * The amount is sale price times quantity, so sp "120" and quantity "3" give 360. Decimal text
     * such as "120.50", or a missing value (parseInt of null throws NumberFormatException), gives
     * 0.
     */
    private static int amount(HashMap<String, String> product) {
        try {
            return Integer.parseInt(product.get(ApiGetAccessoriesProductOfClass.KEY_sp)) * Integer.parseInt(product.get(SessionManager.KEY_QUANTITY));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_my_bag, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HashMap<String, String> product = mProducts.get(position);
        holder.tvProductName.setText(product.get(ApiGetAccessoriesProductOfClass.KEY_product_name));
        // The raw strings are shown, for example "120 x 3", even when the amount beside them fell
        // back to 0.
        holder.tvQuantity.setText(product.get(ApiGetAccessoriesProductOfClass.KEY_sp) + " x " + product.get(SessionManager.KEY_QUANTITY));
        holder.tvAmount.setText(String.valueOf(amount(product)));
    }

    @Override
    public int getItemCount() {
        return mProducts.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductName, tvQuantity, tvAmount;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvProductName = itemView.findViewById(R.id.tv_product_name_my_bag);
            tvQuantity = itemView.findViewById(R.id.tv_quantity_my_bag);
            tvAmount = itemView.findViewById(R.id.tv_amount_my_bag);
        }
    }
}
