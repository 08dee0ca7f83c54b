/*
 * Lists files with their name, a whole-number size in KB or MB, and an icon chosen from the name's
 * extension. Each holder saves the icon drawable and layout params it had when it was created.
 * Rows that are not PDF or Word files restore those saved values, so a recycled holder does not
 * keep a document icon or its fixed size.
 */
package drararia;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.io.File;
import java.util.ArrayList;

import network.Functions;

public class RvFilePickerAdapter extends RecyclerView.Adapter<RvFilePickerAdapter.MyViewHolder> {
    private ArrayList<File> mFileList;
    Activity mActivity;
    Context mContext;
    Functions functions;

    /**
     * The suffixes are matched with endsWith, which is case-sensitive, so "REPORT.PDF" gets the
     * default icon. ".docx" does not end with ".doc", so both suffixes are checked.
     */
    String pdfPattern = ".pdf", DocsPattern = ".doc", DocxPattern = ".docx";

    public RvFilePickerAdapter(Activity activity, ArrayList<File> FillList) {
        this.mFileList = FillList;
        this.mActivity = activity;
        mContext = activity.getApplicationContext();
        functions = new Functions(mActivity.getApplicationContext());
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_file_picker, parent, false);
        return new RvFilePickerAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        String fileName = mFileList.get(position).getName();
        holder.tvFileName.setText(fileName);
        String fileSize=getFileSize(mFileList.get(position));
        holder.tvSize.setText(fileSize);


        if (fileName.endsWith(pdfPattern)) {
            holder.ivIcon.setImageResource(R.drawable.icon_pdf);
            // The document icons get fixed 180 by 180 pixel LinearLayout params. This is why the
            // else branch must reset the params as well as the drawable.
            LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(180, 180);
            holder.ivIcon.setLayoutParams(vp);
        } else if (fileName.endsWith(DocsPattern) || fileName.endsWith(DocxPattern)) {
            holder.ivIcon.setImageResource(R.drawable.icon_doc);
            LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(180, 180);
            holder.ivIcon.setLayoutParams(vp);
        } else {
            holder.ivIcon.setImageDrawable(holder.defaultIcon);
            holder.ivIcon.setLayoutParams(holder.defaultIconParams);
        }
    }

    /**
     * Integer division truncates at each step. For example, 3,000,000 bytes is 2929 KB, which is
     * over 1024, so it shows "2 MB". 1536 bytes shows "1 KB", and exactly 1024 KB stays "1024 KB".
     * A file under 1024 bytes, or one that does not exist (its length is 0), shows "0 KB".
     */
    private String getFileSize(File file)
    {
        String sizeMB;
        long fileSize=file.length()/1024;

        if (fileSize>1024)
        {
            fileSize=fileSize/1024;
            sizeMB=fileSize+" MB";
        }
        else {
            sizeMB=fileSize+" KB";
        }
        return sizeMB;
    }

    @Override
    public int getItemCount() {
        return mFileList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvFileName, tvSize, tvDate;
        public ImageView ivIcon;
        private final Drawable defaultIcon;
        private final ViewGroup.LayoutParams defaultIconParams;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date_rvitem_attachment_list);
            tvFileName = (TextView) itemView.findViewById(R.id.tv_file_name_rvitem_file_picker);
            tvSize = (TextView) itemView.findViewById(R.id.tv_size_rvitem_file_picker);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_file_icon_rvitem_file_picker);
            // These are read once, before any bind changes the icon, so they hold the layout's own
            // defaults.
            defaultIcon = ivIcon.getDrawable();
            defaultIconParams = ivIcon.getLayoutParams();
        }
    }
}
