/*
 * Lists syllabus attachments, one string map per row, each with a subject name, an embedded web
 * preview of the file and a button. Binding starts the preview load in the row's WebView and shows
 * a progress bar until a WebViewClient reports that the page has finished. The button opens
 * PdfPreviewActivity with the row's file URL, read again from the list at tap time.
 */
package talrebex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.PdfPreviewActivity;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetClassAttachment;

public class RvAcademicSyllabusAdapter extends RecyclerView.Adapter<RvAcademicSyllabusAdapter.MyViewHolder> {

    Activity mActivity;
    Context mContext;
    ArrayList<HashMap<String, String>> mDataList=new ArrayList<>();
    Functions functions;
    String TAG_OPEN="Open",TAG_DOWNLOAD_NOW="Download Now";

    public RvAcademicSyllabusAdapter(Activity activity, ArrayList<HashMap<String, String>> aList)
    {
        this.mDataList=aList;
        mActivity=activity;
        // Starting an activity from this application context needs FLAG_ACTIVITY_NEW_TASK, which
        // the button handler adds.
        mContext=activity.getApplicationContext();
        functions=new Functions(mActivity.getApplicationContext());
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_academic_syllabus,parent,false);
        return  new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final HashMap<String,String> map=mDataList.get(position);
        holder.tvSubject.setText(map.get(ApiGetClassAttachment.KEY_subject_name));
       // Uri.encode percent-escapes the URL, so characters such as '&' or '?' inside it stay
       // within the viewer's url parameter instead of splitting the query string.
       String file_url=map.get(ApiGetClassAttachment.KEY_file_url);


        holder.progressBar.setVisibility(View.VISIBLE);
        // JavaScript is turned on for the viewer page loaded next, and the setting stays on when
        // the WebView is reused by a recycled row.
        holder.wvFilePreview.getSettings().setJavaScriptEnabled(true);
        // The preview is rendered by the Google Docs viewer in embedded mode, with the row's
        // encoded file URL as its url parameter.
        holder.wvFilePreview.loadUrl("https://docs.google.com/viewer?embedded=true&url=" +Uri.encode(file_url));


        // Once the page has loaded, the progress bar hides and the preview becomes visible. Until
        // then the progress bar shows, also on a recycled row.
        holder.wvFilePreview.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                holder.progressBar.setVisibility(View.GONE);
                holder.wvFilePreview.setVisibility(View.VISIBLE);
            }
        });

    // The button works whether or not the preview has finished loading. It opens
    // PdfPreviewActivity with the file URL in the FILE_URL extra.
    holder.btnView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // This reads from the list when the button is tapped, at the position this row was
            // bound to, rather than reusing the file_url read during binding.
            String file_url=mDataList.get(position).get(ApiGetClassAttachment.KEY_file_url);

            Intent intent = new Intent(mContext, PdfPreviewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("FILE_URL", file_url);
            mContext.startActivity(intent);

        }
    });


    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Finds the subject label, preview WebView, progress bar and view button once per inflated
     * row, so binding only sets content and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
       public TextView tvSubject;
       public WebView wvFilePreview;
       public ProgressBar progressBar;
       public Button btnView;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvSubject=itemView.findViewById(R.id.tv_subject_rvitem_academic_syllabus);
            wvFilePreview=itemView.findViewById(R.id.wv_file_icon_rvitem_academic_syllabus);
            progressBar=itemView.findViewById(R.id.progressBar);
            btnView=itemView.findViewById(R.id.btn_view);

        }
    }


}
