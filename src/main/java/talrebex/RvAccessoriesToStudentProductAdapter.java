/*
 * Lists accessory products that can be added to a student's bag. Each row shows name, stock,
 * category and price, plus either an add button or minus/plus quantity controls. Bag contents live
 * in the shared MyApplication.myBag list, and a running unit total lives in
 * MyApplication.count_baglist. Each click writes that total into
 * AddAccessoriesToStudentActivity.tvBagCount, so that view must be set before any button is
 * clicked. Binding asks Functions whether the product is already in the bag to decide which
 * controls to show. The click handlers then add, update or remove the bag entry through Functions
 * and keep the total in step.
 */
package talrebex;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.AddAccessoriesToStudentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetAccessoriesProductOfClass;
import calvora.ApiGetAllAccessoriesProduct;

public class RvAccessoriesToStudentProductAdapter extends RecyclerView.Adapter<RvAccessoriesToStudentProductAdapter.MyViewHolder> {
    public  static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mClass = new ArrayList<>();
    Context context;
    /**
     * Scratch values shared by every row, so they hold only the last row touched; each handler
     * reloads PRODUCT_ID from its own row before using it.
     */
    String PRODUCT_ID, QUANTITY, PACK_ID;
    Functions functions;
    SessionManager sessionManager;

    public RvAccessoriesToStudentProductAdapter(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
        functions = new Functions(context);
        sessionManager = new SessionManager(context);
    }


    @Override
    public RvAccessoriesToStudentProductAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_accessories_to_student_product, parent, false);
        return new RvAccessoriesToStudentProductAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RvAccessoriesToStudentProductAdapter.MyViewHolder holder, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map = mDataList.get(position);
        holder.tv_Product.setText(map.get(ApiGetAllAccessoriesProduct.KEY_product_name));
        holder.tvInStock.setText(map.get(ApiGetAllAccessoriesProduct.KEY_in_stock));
        holder.tvCategory.setText(map.get(ApiGetAllAccessoriesProduct.KEY_category_name));
        // The sell-stock value is a JSON array string; when the key is absent the list stays empty
        // and the price shows blank.
        String sell_stock = map.get(ApiGetAccessoriesProductOfClass.KEY_in_sell_stock);
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        try {
            if (sell_stock != null) {
                list = functions.getArrayFromString(sell_stock);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The displayed price is the sp value of the first element of the row's sell-stock array,
        // or blank when that array is missing or empty.
        String price = (list == null || list.isEmpty()) ? "" : list.get(0).get(ApiGetAccessoriesProductOfClass.KEY_sp);
        holder.tvPrice.setText("Rs :" + price);
        PRODUCT_ID = mDataList.get(position).get(ApiGetAccessoriesProductOfClass.KEY_product_id);

        // Rows are recycled, so both branches set the add button and the quantity container; a
        // product already in the bag shows its saved quantity in place of the add button.
        if (functions.findProductInBag(PRODUCT_ID)) {
            Log.d(">>>>>>>", "find");
            HashMap<String, String> map_product_in_bag = functions.getProductFromBag(PRODUCT_ID);
            Log.d(">>>>>>>", "find" + map_product_in_bag);
            holder.btnAddToBag.setVisibility(View.GONE);
            holder.llBtnContainer.setVisibility(View.VISIBLE);
            String quantity = map_product_in_bag.get(SessionManager.KEY_QUANTITY);
            holder.tvQuantity.setText(quantity);

        } else {
            holder.btnAddToBag.setVisibility(View.VISIBLE);
            holder.llBtnContainer.setVisibility(View.GONE);
        }
        holder.btnAddToBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> map = new HashMap<>();
                PRODUCT_ID = mDataList.get(position).get(ApiGetAccessoriesProductOfClass.KEY_product_id);
                // The quantity text is set to 1 and read back as QUANTITY, so a new bag entry
                // always starts at one unit.
                holder.tvQuantity.setText("1");
                QUANTITY = holder.tvQuantity.getText().toString();

                // If the product is already present, only a toast appears and neither the bag nor
                // the total changes; either way the row then switches to the quantity controls.
                if (findProductInBag(PRODUCT_ID)) {
                    Toast.makeText(context, "Already Added In Cart", Toast.LENGTH_LONG).show();

                } else {

                    map.put(sessionManager.KEY_PRODUCT_ID, PRODUCT_ID);
                    map.put(SessionManager.KEY_QUANTITY, QUANTITY);
                    MyApplication.myBag.add(map);
                    functions.saveBag();
                    // count_baglist counts units, not distinct products: adding gives +1, plus
                    // gives +1 and minus gives -1.
                    MyApplication.count_baglist++;
                    AddAccessoriesToStudentActivity.tvBagCount.setText(String.valueOf(MyApplication.count_baglist));
                }
                holder.btnAddToBag.setVisibility(View.GONE);
                holder.llBtnContainer.setVisibility(View.VISIBLE);

            }
        });

        holder.btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PRODUCT_ID = mDataList.get(position).get(ApiGetAccessoriesProductOfClass.KEY_product_id);
                // tvQuantity must hold integer text, or parseInt throws.
                int quantity = Integer.parseInt(holder.tvQuantity.getText().toString());

                // Above one, the quantity drops and the bag entry is updated; for example, 3
                // becomes 2 and updateBag receives "2". At one, the product is removed and the row
                // returns to the add button. Both paths lower the total by one unit.
                if (quantity > 1) {
                    holder.tvQuantity.setText(String.valueOf(--quantity));
                    MyApplication.count_baglist--;
                    AddAccessoriesToStudentActivity.tvBagCount.setText(String.valueOf(MyApplication.count_baglist));
                    QUANTITY = holder.tvQuantity.getText().toString();
                    functions.updateBag(PRODUCT_ID, QUANTITY);
                    Log.d("cartt>>>>>>", "" + MyApplication.myBag);
                    Log.d("positionn>>>>>", "" + position);
                } else {
                    holder.llBtnContainer.setVisibility(View.GONE);
                    holder.btnAddToBag.setVisibility(View.VISIBLE);
                    functions.removeProductFromCart(PRODUCT_ID);
                    MyApplication.count_baglist--;
                    AddAccessoriesToStudentActivity.tvBagCount.setText(String.valueOf(MyApplication.count_baglist));

                }
            }
        });
        holder.btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Increments with no upper bound: for example, 4 becomes 5, the total rises by one
                // and updateBag stores "5".
                int quantity = Integer.parseInt(holder.tvQuantity.getText().toString());
                holder.tvQuantity.setText(String.valueOf(++quantity));
                MyApplication.count_baglist++;
                AddAccessoriesToStudentActivity.tvBagCount.setText(String.valueOf(MyApplication.count_baglist));
                PRODUCT_ID = mDataList.get(position).get(ApiGetAccessoriesProductOfClass.KEY_product_id);
                QUANTITY = holder.tvQuantity.getText().toString();
                functions.updateBag(PRODUCT_ID, QUANTITY);

            }
        });

    }

    /**
     * Scans MyApplication.myBag in order, comparing each entry's KEY_PRODUCT_ID with the argument.
     * Returns true on the first match, and false for an empty bag or no match. The add button uses
     * this method, while binding uses the Functions lookup.
     */
    public boolean findProductInBag(String mPRODUCT_ID) {
        for (Map<String, String> bagProduct : MyApplication.myBag) {
            if (bagProduct.get(sessionManager.KEY_PRODUCT_ID).equals(mPRODUCT_ID)) {

                return true;
            }
        }
        return false;
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds a row's views, looked up once per inflated item so later binds reuse them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_Product, tvCategory, tvInStock, tvQuantity, tvPrice;
        Button btnAddToBag, btnMinus, btnPlus;
        LinearLayout llBtnContainer;


        public MyViewHolder(View itemView) {
            super(itemView);

            tv_Product = itemView.findViewById(R.id.tv_product_rvitem_accessories_product);
            tvCategory = itemView.findViewById(R.id.tv_category_rvitem_accessories_product);
            tvInStock = itemView.findViewById(R.id.tv_instock_rvitem_accessories_product);
            btnAddToBag = itemView.findViewById(R.id.btn_addtobag_rvitem_accessories_to_student_product);
            llBtnContainer = itemView.findViewById(R.id.ll_btncontainer_rvitem_accessories_to_student_product);
            btnPlus = itemView.findViewById(R.id.btn_plus_rvitem_accessories_to_student_product);
            btnMinus = itemView.findViewById(R.id.btn_minus_rvitem_accessories_to_student_product);
            tvQuantity = itemView.findViewById(R.id.tv_quantity_rvitem_accessories_to_student_product);
            tvPrice = itemView.findViewById(R.id.tv_price_rvitem_accessories_product);

        }
    }
}
