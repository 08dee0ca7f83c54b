/*
 * Lists error reports in two row layouts, chosen per row by whether its screenshot URL is empty.
 * getItemViewType picks the type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills date, title and description in either one. For screenshot rows,
 * onBindViewHolder also loads the image with Picasso. Both the type choice and the image load read
 * the same map key.
 */
package adapter_admin;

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

import ralrania.ApiGetErrorList;

public class RvErrorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes: getItemViewType returns only these two, and onCreateViewHolder maps each to
     * its own layout and holder class.
     */
    public static final int ERROR_REPORT_WITHOUT_SCREENSHOT = 0;
    public static final int ERROR_REPORT_WITH_SCREENSHOT = 1;
    /**
     * Set on each bind of a screenshot row and read straight away, so between binds it holds the
     * URL of the last such row bound.
     */
    String error_img_url = "";
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context context;

    public RvErrorListAdapter(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The default branch returns null, but getItemViewType yields only the two constants, so
        // one of the named cases always matches.
        switch (viewType) {

            case ERROR_REPORT_WITHOUT_SCREENSHOT:
                View view2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.rvitem_error_list_without_screenshot, parent, false);
                return new WithoutScreenshot(view2);

            case ERROR_REPORT_WITH_SCREENSHOT:
                View view1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.rvitem_error_list_with_screenshot, parent, false);
                return new WithScreenshot(view1);

            default:
                return null;
        }


    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map = mDataList.get(position);

        // Rows are dispatched by holder class rather than view type. Every other holder is cast to
        // WithScreenshot, which holds because onCreateViewHolder creates only these two classes.
        if (holder instanceof WithoutScreenshot) {

                WithoutScreenshot withoutScreenshot = (WithoutScreenshot) holder;
                String added_date1 = map.get(ApiGetErrorList.KEY_date_added);
                String error_title1 = map.get(ApiGetErrorList.KEY_error_title);
                String error_des1 = map.get(ApiGetErrorList.KEY_error_description);

                withoutScreenshot.tv_date_error_report_Without.setText(added_date1);
                withoutScreenshot.tv_error_title_Without.setText(error_title1);
                withoutScreenshot.tv_error_desc_Without.setText(error_des1);

        } else {

                WithScreenshot withScreenshot = (WithScreenshot) holder;
                String added_date = map.get(ApiGetErrorList.KEY_date_added);
                String error_title = map.get(ApiGetErrorList.KEY_error_title);
                String error_des = map.get(ApiGetErrorList.KEY_error_description);

                withScreenshot.tv_error_date.setText(added_date);
                withScreenshot.tv_error_title.setText(error_title);
                withScreenshot.tv_error_desc.setText(error_des);
                error_img_url = map.get(ApiGetErrorList.KEY_error_img_dir);
                // This repeats the emptiness test from getItemViewType, so a row bound here
                // normally has a non-empty URL. A null URL throws on isEmpty, both here and when
                // the view type is chosen.
                if (!error_img_url.isEmpty()){

                    // Picasso scales the screenshot to 140 by 140 pixels and shows the generic
                    // placeholder while loading. Both callbacks are empty, so the load's outcome
                    // triggers nothing more.
                    Picasso.with(context).load(error_img_url).resize(140, 140)
                            .placeholder(R.drawable.icons_placeholder).into(withScreenshot.iv_error_screenshot, new Callback() {
                        @Override
                        public void onSuccess() {


                        }

                        @Override
                        public void onError() {

                        }
                    });
                }

        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView then requests no types, holders or
        // binds.
        return (mDataList==null)?0:mDataList.size();

    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // For example, a row whose image dir is "" gets type 0 and the text-only layout, while any
        // non-empty string gets type 1.
        String url = mDataList.get(position).get(ApiGetErrorList.KEY_error_img_dir);
        if (!url.isEmpty()) {

            type = ERROR_REPORT_WITH_SCREENSHOT;
        } else {
            type = ERROR_REPORT_WITHOUT_SCREENSHOT;
        }

        return type;
    }

    /**
     * Holder for the text-only layout. Its view ids differ from WithScreenshot's, so the two
     * holders can't share a layout.
     */
    public static class WithoutScreenshot extends RecyclerView.ViewHolder {
        TextView tv_date_error_report_Without;
        TextView tv_error_title_Without;
        TextView tv_error_desc_Without;

        public WithoutScreenshot(View view) {
            super(view);
            tv_date_error_report_Without = (TextView) view.findViewById(R.id.tv_date_error_report_Without);
            tv_error_title_Without = (TextView) view.findViewById(R.id.tv_error_title_Without);
            tv_error_desc_Without = (TextView) view.findViewById(R.id.tv_error_desc_Without);
        }
    }

    /**
     * Holder for the screenshot layout, adding the image view that Picasso fills.
     */
    public static class WithScreenshot extends RecyclerView.ViewHolder {
        TextView tv_error_date;
        TextView tv_error_title;
        TextView tv_error_desc;
        ImageView iv_error_screenshot;

        public WithScreenshot(View view) {
            super(view);
            tv_error_date = (TextView) view.findViewById(R.id.tv_error_date);
            tv_error_title = (TextView) view.findViewById(R.id.tv_error_title);
            tv_error_desc = (TextView) view.findViewById(R.id.tv_error_desc);
            iv_error_screenshot = (ImageView) view.findViewById(R.id.iv_error_screenshot);

        }

    }


}
