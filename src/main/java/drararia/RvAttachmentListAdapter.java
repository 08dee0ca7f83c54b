/*
 * Shows class attachments, each a string map keyed by ApiGetClassAttachment constants, as
 * RecyclerView rows. Each row shows a date, the subject followed by the document type in
 * parentheses, a topic and an icon. onBindViewHolder chooses the icon by comparing the document
 * type id, ignoring case, with Config constants. Video, audio, web page and unrecognised document
 * files get bundled drawables tinted with card_blue. PDF and Word documents get their own untinted
 * drawables. A YouTube entry gets a thumbnail derived through Functions, and any other type gets
 * the attachment's file URL, loaded through Picasso.
 */
package drararia;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.Config;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetClassAttachment;

public class RvAttachmentListAdapter extends RecyclerView.Adapter<RvAttachmentListAdapter.MyViewHolder> {

    /**
     * This default is replaced by the list passed to the constructor, which the adapter keeps as a
     * reference.
     */
    ArrayList<HashMap<String,String>> mDataList = new ArrayList<>();
    Activity mActivity;
    Context mContext;
    Functions functions;

    String TAG_OPEN = "Open";
    String TAG_DOWNLOAD_NOW = "Download Now";

    public RvAttachmentListAdapter(Activity mActivity,
                                   ArrayList<HashMap<String,String>> dataList) {
        this.mDataList = dataList;
        this.mActivity = mActivity;
        // The application context taken from the activity is used for ContextCompat colour lookups
        // and as Picasso's context.
        this.mContext = this.mActivity.getApplicationContext();
        functions = new Functions(this.mActivity.getApplicationContext());
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvAttachmentDate, tvSubject, tvTopic;
        public ImageView ivIcon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAttachmentDate = itemView.findViewById(R.id.tv_date_rvitem_attachment_list);
            tvSubject = itemView.findViewById(R.id.tv_subject_rvitem_attachment_list);
            tvTopic = itemView.findViewById(R.id.tv_topic_rvitem_attachment_list);
            ivIcon = itemView.findViewById(R.id.iv_file_icon_rvitem_attachment_list);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_attachment_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        HashMap<String,String> hashMap = mDataList.get(position);

        holder.tvAttachmentDate.setText(hashMap.get(ApiGetClassAttachment.KEY_attachment_date));
        // The subject and type name are joined with no space, for example "Maths(Notes)".
        holder.tvSubject.setText(hashMap.get(ApiGetClassAttachment.KEY_subject_name)+"("+hashMap.get(ApiGetClassAttachment.KEY_document_type_name)+")");
        holder.tvTopic.setText(hashMap.get(ApiGetClassAttachment.KEY_topic));

        // The type id must be non-null, because every branch below calls equalsIgnoreCase on it.
        String doc_type_id = hashMap.get(ApiGetClassAttachment.KEY_document_type_id);
        // Holders are recycled, so a tint set for an earlier row is cleared first. Otherwise the
        // untinted PDF, DOC and Picasso-loaded icons would keep a stale card_blue multiply filter.
        holder.ivIcon.clearColorFilter();

        if (doc_type_id.equalsIgnoreCase(Config.VIDEO)){
            holder.ivIcon.setImageResource(R.drawable.icons_video_96_white);
            // MULTIPLY tinting colours the white icon with card_blue.
            holder.ivIcon.setColorFilter(ContextCompat.getColor(mContext,R.color.card_blue), PorterDuff.Mode.MULTIPLY);
            // The icon is fixed at 180 by 180 pixels; LayoutParams sizes are raw pixels, not dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams (180,180) ;
            holder.ivIcon.setLayoutParams(layoutParams);



        }else if (doc_type_id.equalsIgnoreCase(Config.AUDIO)){
            // Audio uses the same tint and size as video, with a different drawable.
            holder.ivIcon.setImageResource(R.drawable.icons_audio_file_64_white);
            holder.ivIcon.setColorFilter(ContextCompat.getColor(mContext,R.color.card_blue), PorterDuff.Mode.MULTIPLY);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams (180,180) ;
            holder.ivIcon.setLayoutParams(layoutParams);


        }else if (doc_type_id.equalsIgnoreCase(Config.DOCUMENT_FILE)){


            // For document files the name field carries the file name, and its extension selects
            // the icon.
            String documentName = hashMap.get(ApiGetClassAttachment.KEY_document_name);
            // names without an extension fall through to the generic file icon
            int dotIndex = documentName.lastIndexOf(".");
            // lastIndexOf takes the last dot, so "notes.final.docx" yields ".docx", and
            // "report.PDF" yields ".PDF", which still matches below because the comparisons ignore
            // case.
            String file_extension = dotIndex >= 0 ? documentName.substring(dotIndex) : null;


            // The null check comes first, so equalsIgnoreCase is never called on a missing
            // extension.
            if (file_extension!=null && file_extension.equalsIgnoreCase(".pdf")){

                holder.ivIcon.setImageResource(R.drawable.icon_pdf);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams (180,180) ;
                holder.ivIcon.setLayoutParams(layoutParams);

            }else if (file_extension!=null && file_extension.equalsIgnoreCase(".doc")){

                holder.ivIcon.setImageResource(R.drawable.icon_doc);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams (180,180) ;
                holder.ivIcon.setLayoutParams(layoutParams);

            }else if (file_extension!=null && file_extension.equalsIgnoreCase(".docx")){

                // .docx reuses the .doc icon; neither of these branches applies a tint.
                holder.ivIcon.setImageResource(R.drawable.icon_doc);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams (180,180) ;
                holder.ivIcon.setLayoutParams(layoutParams);

            }else {
                // Any extension other than .pdf, .doc or .docx also lands here and gets the tinted
                // generic icon.
                holder.ivIcon.setImageResource(R.drawable.icons_file_64_white);
                holder.ivIcon.setColorFilter(ContextCompat.getColor(mContext,R.color.card_blue), PorterDuff.Mode.MULTIPLY);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams (180,180) ;
                holder.ivIcon.setLayoutParams(layoutParams);
            }


        }else if (doc_type_id.equalsIgnoreCase(Config.YoutubeVideoURL)){


            // For this type the document name field holds the video link. Functions extracts the
            // video id from it and builds the thumbnail URL from that id.
            String documentUrl = hashMap.get(ApiGetClassAttachment.KEY_document_name);
            String videoId = Functions.getYouTubeId(documentUrl);
            String thumbnailImage = Functions.getYoutubeVideoThumbnail(videoId);

            // The placeholder is shown until the thumbnail arrives; both callbacks do nothing.
            Picasso.with(mContext).load(thumbnailImage)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.ivIcon, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });


        }
        else if (doc_type_id.equalsIgnoreCase(Config.WebPage)){
            // Web pages share the generic file icon and tint used for unrecognised documents.
            holder.ivIcon.setImageResource(R.drawable.icons_file_64_white);
            holder.ivIcon.setColorFilter(ContextCompat.getColor(mContext,R.color.card_blue), PorterDuff.Mode.MULTIPLY);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams (180,180) ;
            holder.ivIcon.setLayoutParams(layoutParams);


        }
        else
        {
            // Any type id not matched above loads the attachment's file URL directly as the icon
            // image.
            String imageUrl = hashMap.get(ApiGetClassAttachment.KEY_file_url);

            Picasso.with(mContext).load(imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.ivIcon, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });
        }

        String fileName = hashMap.get(ApiGetClassAttachment.KEY_document_name);
        String filePath = Environment.getExternalStorageDirectory() + "/EduOK/" + fileName;

        File file = new File(filePath);
        file.exists();


    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list held by reference.
        return mDataList.size();
    }

}
