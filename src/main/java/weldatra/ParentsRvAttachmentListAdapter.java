/*
 * Binds class attachments into rows showing date, "subject(type)" and topic, plus an icon chosen
 * from the row's document_type_id. That id is compared case-insensitively against the Config
 * constants for video, audio, document file, YouTube URL and web page. Any other id is treated as
 * an image and loaded from file_url with Picasso. Document files choose a PDF or generic icon from
 * the name's extension. YouTube rows load a thumbnail derived from the URL in document_name.
 * Tapping a row opens ParentsAttachmentDetailsActivity and passes the row's whole map as the
 * "FILE" extra.
 */
package weldatra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.Config;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.lms.ParentsAttachmentDetailsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetClassAttachment;

public class ParentsRvAttachmentListAdapter extends RecyclerView.Adapter<ParentsRvAttachmentListAdapter.MyViewHolder> {
    /**
     * Replaced by the caller's list in the constructor; each map is one attachment keyed by the
     * ApiGetClassAttachment constants.
     */
    ArrayList<HashMap<String,String>> mDataList=new ArrayList<>();

    Activity mActivity;
    Context mContext;

    Functions functions;

    String TAG_OPEN="Open";
    String TAG_DOWNLOAD_NOW="Download Now";

    public ParentsRvAttachmentListAdapter(Activity mActivity, ArrayList<HashMap<String, String>> dataList) {
        mDataList=dataList;
        this.mActivity=mActivity;

        // The application context is used for colours, Picasso and starting the details screen.
        mContext=this.mActivity.getApplicationContext();

        functions=new Functions(mActivity.getApplicationContext());

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.parents_rvitem_attachment_list,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final HashMap<String,String> hm=mDataList.get(position);

        holder.tvAttachmentDate.setText(hm.get(ApiGetClassAttachment.KEY_attachment_date));
        // For example, subject "Maths" with type name "Video" shows "Maths(Video)".
        holder.tvSubject.setText(hm.get(ApiGetClassAttachment.KEY_subject_name)+"("+hm.get(ApiGetClassAttachment.KEY_document_type_name)+")");
        holder.tvTopic.setText(hm.get(ApiGetClassAttachment.KEY_topic));

        // The type id must be present; a null id throws NullPointerException at the first
        // comparison below.
        String document_type_id=hm.get(ApiGetClassAttachment.KEY_document_type_id);
        // Clears any tint a recycled icon kept from an earlier row, since the PDF, YouTube and
        // image branches set none.
        holder.ivIcon.clearColorFilter();

        if(document_type_id.equalsIgnoreCase(Config.VIDEO)){
            //----------------Video file works--------------
            holder.ivIcon.setImageResource(R.drawable.icons_video_96_white);
            // MULTIPLY tints the white icon drawable with card_blue.
            holder.ivIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.card_blue), PorterDuff.Mode.MULTIPLY);
            // These LayoutParams take pixel sizes and replace the icon's params. The YouTube and
            // image branches set no size, so they keep whatever params the view already has.
            LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(180,180);
            holder.ivIcon.setLayoutParams(videoParams);
        }else if(document_type_id.equalsIgnoreCase(Config.AUDIO)){
            //----------------Audio file works--------------
            holder.ivIcon.setImageResource(R.drawable.icons_audio_file_64_white);
            holder.ivIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.card_blue), PorterDuff.Mode.MULTIPLY);
            LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(180,180);
            holder.ivIcon.setLayoutParams(videoParams);
        }else if(document_type_id.equalsIgnoreCase(Config.DOCUMENT_FILE)) {
            //----------------Document file works------------
            String document_name=hm.get(ApiGetClassAttachment.KEY_document_name);
            // For example, "notes.PDF" gives dotIndex 5 and extension ".PDF", which matches
            // ignoring case. "readme" gives -1, an empty extension and the generic file icon.
            int dotIndex = document_name.lastIndexOf(".");
            String extension = dotIndex >= 0 ? document_name.substring(dotIndex) : "";
            if(extension!=null && extension.equalsIgnoreCase(".pdf")){
                //-------------------Pdf file works
                holder.ivIcon.setImageResource(R.drawable.icon_pdf);
                LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(180,180);
                holder.ivIcon.setLayoutParams(videoParams);
            }else {
                //-------------------other file works
                holder.ivIcon.setImageResource(R.drawable.icons_file_64_white);
                holder.ivIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.card_blue), PorterDuff.Mode.MULTIPLY);
                LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(180,180);
                holder.ivIcon.setLayoutParams(videoParams);
            }
        }else if(document_type_id.equalsIgnoreCase(Config.YoutubeVideoURL)){
            //----------------Youtube file works--------------
            String yt_url=hm.get(ApiGetClassAttachment.KEY_document_name);

            // The YouTube link is stored in document_name, not file_url; its video id is turned
            // into a thumbnail URL.
            String youTubeId=Functions.getYouTubeId(yt_url);
            final String thumbnail_url=Functions.getYoutubeVideoThumbnail(youTubeId);

            // The placeholder shows until the thumbnail loads, and both callbacks do nothing.
            Picasso.with(mContext).load(thumbnail_url)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.ivIcon, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });

        }else if(document_type_id.equalsIgnoreCase(Config.WebPage)){
            // Web pages reuse the tinted generic file icon at the same fixed size.
            holder.ivIcon.setImageResource(R.drawable.icons_file_64_white);
            holder.ivIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.card_blue), PorterDuff.Mode.MULTIPLY);

            LinearLayout.LayoutParams imageparams = new LinearLayout.LayoutParams(180, 180);
            holder.ivIcon.setLayoutParams(imageparams);
        }else {
            //----------------Image file works---------------
            String file_url=hm.get(ApiGetClassAttachment.KEY_file_url);

            Picasso.with(mContext).load(file_url)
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

        //-----------------------want to check that same file is already saved or not?----------------
        String document_name=hm.get(ApiGetClassAttachment.KEY_document_name);
        // For example, document_name "a.pdf" maps to "<external storage>/EduOK/a.pdf".
        String file_path = Environment.getExternalStorageDirectory() + "/EduOK/" + document_name;

        //-----------------checking is file is exists or not?-----------
        File file = new File(file_path);
        file.exists();

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, ParentsAttachmentDetailsActivity.class);
                // NEW_TASK is required because the activity is started from the application
                // context rather than an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // HashMap is Serializable, so the whole row map can travel as the "FILE" extra.
                intent.putExtra("FILE",mDataList.get(position));
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return this.mDataList.size();
    }

    /**
     * Holds the three text views and the icon, looked up once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView tvAttachmentDate;
        public TextView tvSubject;
        public TextView tvTopic;
        public ImageView ivIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvAttachmentDate=(TextView) itemView.findViewById(R.id.tv_date_rvitem_attachment_list);
            tvSubject=(TextView) itemView.findViewById(R.id.tv_subject_rvitem_attachment_list);
            tvTopic=(TextView) itemView.findViewById(R.id.tv_topic_rvitem_attachment_list);
            ivIcon=(ImageView) itemView.findViewById(R.id.iv_file_icon_rvitem_attachment_list);
        }
    }
}
