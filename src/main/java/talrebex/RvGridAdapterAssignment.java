/*
 * Feeds a grid of image URIs: the count and items come straight from the list passed in, and each
 * cell is a freshly inflated layout whose image view shows the URI at that index.
 */
package talrebex;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;

public class RvGridAdapterAssignment extends BaseAdapter {

    private Context ctx;
    private LayoutInflater inflater;
    private ImageView ivGallery;
    private int pos;
    ArrayList<Uri> mArrayUri;

    public RvGridAdapterAssignment(Context context, ArrayList<Uri> array) {
        this.ctx = context;
        mArrayUri = array;
    }

    @Override
    public int getCount() {
        return mArrayUri.size();
    }

    @Override
    public Object getItem(int i) {
        return mArrayUri.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // pos and ivGallery are overwritten on every call, so they only hold the values of the
        // most recently built cell.
        pos = i;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.rvitem_grid_assignment, viewGroup, false);
        ivGallery = (ImageView) view.findViewById(R.id.ivGallery);
        ivGallery.setImageURI(mArrayUri.get(i));
        return view;
    }
}
