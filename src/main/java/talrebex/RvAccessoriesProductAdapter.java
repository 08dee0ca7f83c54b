/*
 * Lists accessory products; each row shows the product name, stock and category, plus a nested
 * five-column grid of the classes the product is for. Binding turns the row's for_class string
 * into a list of maps through Functions. That list goes to a new RvAccessoriesClassForAdapter
 * together with the row position. Rows are bound and counted from mItems, the list given to this
 * instance.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetAllAccessoriesProduct;

public class RvAccessoriesProductAdapter extends RecyclerView.Adapter<RvAccessoriesProductAdapter.MyViewHolder> {

    Context context;
    /**
     * This field is static, so every constructor call replaces it. It holds the list of the most
     * recently constructed adapter; each instance binds and counts from its own list.
     */
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * This is the list this instance binds and counts, so its rows are unaffected when a later
     * constructor call replaces the static field.
     */
    private ArrayList<HashMap<String, String>> mItems;
    ArrayList<HashMap<String, String>> mClass=new ArrayList<>();
    Functions functions;
    public RvAccessoriesClassForAdapter rvAccessoriesClassForAdapter;

    public RvAccessoriesProductAdapter(Context context, ArrayList<HashMap<String, String>> arrayList) {

        this.context=context;
        this.mDataList=arrayList;
        this.mItems=arrayList;
        functions =  new Functions(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_accessories_product,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ArrayList<HashMap<String,String>> mClass =new ArrayList<>();
        HashMap<String,String> map=new HashMap<>();

        map=mItems.get(position);

        holder.tv_Product.setText(map.get(ApiGetAllAccessoriesProduct.KEY_product_name));
        holder.tvInStock.setText(map.get(ApiGetAllAccessoriesProduct.KEY_in_stock));
        holder.tvCategory.setText(map.get(ApiGetAllAccessoriesProduct.KEY_category_name));

        // A null for_class skips parsing, and a JSONException leaves mClass as the empty list
        // created above, so in both cases the grid shows no classes.
        String for_class = map.get(ApiGetAllAccessoriesProduct.KEY_for_class);

        if (for_class!=null)
        {
            try {
                mClass = functions.getArrayFromString(for_class);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // A new layout manager and adapter are set on every bind, so a recycled row drops the
        // previous product's classes; a span count of 5 puts five classes on each grid line.
        holder.rv_class.setLayoutManager(new GridLayoutManager(context,5));
        // Nested scrolling is switched off so the inner grid does not take scroll gestures away
        // from the outer product list.
        holder.rv_class.setNestedScrollingEnabled(false);
        holder.rv_class.setItemAnimator(new DefaultItemAnimator());
        // The field keeps only the adapter of the most recently bound row; each earlier row's grid
        // still holds its own adapter.
        rvAccessoriesClassForAdapter = new RvAccessoriesClassForAdapter(context, mClass, position);
        holder.rv_class.setAdapter(rvAccessoriesClassForAdapter);

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    /**
     * Finds the three labels and the nested class grid once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_Product,tvCategory,tvInStock;
        public RecyclerView rv_class;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_Product=itemView.findViewById(R.id.tv_product_rvitem_accessories_product);
            tvCategory=itemView.findViewById(R.id.tv_category_rvitem_accessories_product);
            tvInStock=itemView.findViewById(R.id.tv_instock_rvitem_accessories_product);
            rv_class=itemView.findViewById(R.id.rv_classfor_rvitem_accessories_product);
        }
    }
}
