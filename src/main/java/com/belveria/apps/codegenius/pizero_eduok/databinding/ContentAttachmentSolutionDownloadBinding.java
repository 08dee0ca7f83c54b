/*
 * Holds typed references to the views of the content_attachment_solution_download layout, so
 * callers do not have to look views up by id. Both inflate methods inflate the layout and pass its
 * root to bind. Callers that already have the view tree can call bind directly. bind either
 * returns an instance whose looked-up fields are all non-null or throws, so callers can use the
 * fields without null checks. The root must be a RelativeLayout, and it is exposed both through
 * getRoot and through rlParentsParentsHomeworkSolutions.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAttachmentSolutionDownloadBinding implements ViewBinding {
    /**
     * Holds the same object as rlParentsParentsHomeworkSolutions, because bind casts the passed
     * root view to RelativeLayout for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDownloadParentHomeworkSolution;

    @NonNull
    public final Button btnRedownloadParentHomeworkSolution;

    @NonNull
    public final ImageView ivFileIconParentHomeworkSolution;

    @NonNull
    public final LinearLayout llAdsBanner;

    @NonNull
    public final LinearLayout llAlreadyAttachedSolutionParentHomeworkSolution;

    @NonNull
    public final LinearLayout llDownloadParentHomeworkSolution;

    @NonNull
    public final ProgressBar progressBarCircularParentHomeworkSolution;

    /**
     * No id lookup backs this field: bind assigns the root view itself, so it is always the same
     * object getRoot returns.
     */
    @NonNull
    public final RelativeLayout rlParentsParentsHomeworkSolutions;

    @NonNull
    public final RelativeLayout rlProgressParentHomeworkSolution;

    @NonNull
    public final Spinner spnHomeworkParentsHomeworkSolution;

    @NonNull
    public final TextView tvAlreadyAttachedSolutionParentHomeworkSolution;

    @NonNull
    public final TextView tvAssignedHomeworkParentsHomeworkSolutions;

    @NonNull
    public final TextView tvBrowseDirectoryParentHomeworkSolution;

    @NonNull
    public final TextView tvDownloadDirectoryParentHomeworkSolution;

    @NonNull
    public final TextView tvDownloadStatusParentHomeworkSolution;

    @NonNull
    public final TextView tvPreviewAttachmentExerciseSolution;

    @NonNull
    public final TextView tvProgressTxtCircularParentHomeworkSolution;

    /**
     * Private, so instances come only from bind, which calls it only after every lookup has
     * succeeded; each argument is stored unchanged in the field of the same name.
     */
    private ContentAttachmentSolutionDownloadBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnDownloadParentHomeworkSolution,
            @NonNull Button btnRedownloadParentHomeworkSolution,
            @NonNull ImageView ivFileIconParentHomeworkSolution, @NonNull LinearLayout llAdsBanner,
            @NonNull LinearLayout llAlreadyAttachedSolutionParentHomeworkSolution,
            @NonNull LinearLayout llDownloadParentHomeworkSolution,
            @NonNull ProgressBar progressBarCircularParentHomeworkSolution,
            @NonNull RelativeLayout rlParentsParentsHomeworkSolutions,
            @NonNull RelativeLayout rlProgressParentHomeworkSolution,
            @NonNull Spinner spnHomeworkParentsHomeworkSolution,
            @NonNull TextView tvAlreadyAttachedSolutionParentHomeworkSolution,
            @NonNull TextView tvAssignedHomeworkParentsHomeworkSolutions,
            @NonNull TextView tvBrowseDirectoryParentHomeworkSolution,
            @NonNull TextView tvDownloadDirectoryParentHomeworkSolution,
            @NonNull TextView tvDownloadStatusParentHomeworkSolution,
            @NonNull TextView tvPreviewAttachmentExerciseSolution,
            @NonNull TextView tvProgressTxtCircularParentHomeworkSolution) {
        this.rootView = rootView;
        this.btnDownloadParentHomeworkSolution = btnDownloadParentHomeworkSolution;
        this.btnRedownloadParentHomeworkSolution = btnRedownloadParentHomeworkSolution;
        this.ivFileIconParentHomeworkSolution = ivFileIconParentHomeworkSolution;
        this.llAdsBanner = llAdsBanner;
        this.llAlreadyAttachedSolutionParentHomeworkSolution = llAlreadyAttachedSolutionParentHomeworkSolution;
        this.llDownloadParentHomeworkSolution = llDownloadParentHomeworkSolution;
        this.progressBarCircularParentHomeworkSolution = progressBarCircularParentHomeworkSolution;
        this.rlParentsParentsHomeworkSolutions = rlParentsParentsHomeworkSolutions;
        this.rlProgressParentHomeworkSolution = rlProgressParentHomeworkSolution;
        this.spnHomeworkParentsHomeworkSolution = spnHomeworkParentsHomeworkSolution;
        this.tvAlreadyAttachedSolutionParentHomeworkSolution = tvAlreadyAttachedSolutionParentHomeworkSolution;
        this.tvAssignedHomeworkParentsHomeworkSolutions = tvAssignedHomeworkParentsHomeworkSolutions;
        this.tvBrowseDirectoryParentHomeworkSolution = tvBrowseDirectoryParentHomeworkSolution;
        this.tvDownloadDirectoryParentHomeworkSolution = tvDownloadDirectoryParentHomeworkSolution;
        this.tvDownloadStatusParentHomeworkSolution = tvDownloadStatusParentHomeworkSolution;
        this.tvPreviewAttachmentExerciseSolution = tvPreviewAttachmentExerciseSolution;
        this.tvProgressTxtCircularParentHomeworkSolution = tvProgressTxtCircularParentHomeworkSolution;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentAttachmentSolutionDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater derives no layout params for the root from a parent, and
        // nothing is attached; the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentAttachmentSolutionDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes attachToRoot as false, because with true the inflater returns the parent
        // instead of the new root, and bind would then search the wrong view. Passing parent still
        // lets the inflater build the root's layout params from it.
        View root = inflater.inflate(R.layout.content_attachment_solution_download, parent, false);
        // Attaching by hand keeps root pointing at the inflated layout. When attachToParent is
        // true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public static ContentAttachmentSolutionDownloadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several views are missing, only the first
            // one in this order is reported.
            id = R.id.btn_download_parent_homework_solution;
            Button btnDownloadParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadParentHomeworkSolution == null) {
                break missingId;
            }

            id = R.id.btn_redownload_parent_homework_solution;
            Button btnRedownloadParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
            if (btnRedownloadParentHomeworkSolution == null) {
                break missingId;
            }

            id = R.id.iv_file_icon_parent_homework_solution;
            ImageView ivFileIconParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
            if (ivFileIconParentHomeworkSolution == null) {
                break missingId;
            }

            // Example: if the layout lacks ll_ads_banner, the three lookups before it succeed, id
            // is set to R.id.ll_ads_banner, the break skips every later lookup, and the exception
            // below names ll_ads_banner.
            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            id = R.id.ll_already_attached_solution_parent_homework_solution;
            LinearLayout llAlreadyAttachedSolutionParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
            if (llAlreadyAttachedSolutionParentHomeworkSolution == null) {
                break missingId;
            }

            id = R.id.ll_download_parent_homework_solution;
            LinearLayout llDownloadParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
            if (llDownloadParentHomeworkSolution == null) {
                break missingId;
            }

            id = R.id.progressBar_circular_parent_homework_solution;
            ProgressBar progressBarCircularParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCircularParentHomeworkSolution == null) {
                break missingId;
            }

            // This view is not found by id; it is the root itself. The cast has no check, so a
            // layout whose root is not a RelativeLayout throws ClassCastException here, not the
            // missing-view exception.
            RelativeLayout rlParentsParentsHomeworkSolutions = (RelativeLayout) rootView;

            id = R.id.rl_progress_parent_homework_solution;
            RelativeLayout rlProgressParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
            if (rlProgressParentHomeworkSolution == null) {
                break missingId;
            }

            id = R.id.spn_homework_parents_homework_solution;
            Spinner spnHomeworkParentsHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
            if (spnHomeworkParentsHomeworkSolution == null) {
                break missingId;
            }

            id = R.id.tv_already_attached_solution_parent_homework_solution;
            TextView tvAlreadyAttachedSolutionParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
            if (tvAlreadyAttachedSolutionParentHomeworkSolution == null) {
                break missingId;
            }

            id = R.id.tv_assigned_homework_parents_homework_solutions;
            TextView tvAssignedHomeworkParentsHomeworkSolutions = ViewBindings.findChildViewById(rootView, id);
            if (tvAssignedHomeworkParentsHomeworkSolutions == null) {
                break missingId;
            }

            id = R.id.tv_browse_directory_parent_homework_solution;
            TextView tvBrowseDirectoryParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
            if (tvBrowseDirectoryParentHomeworkSolution == null) {
                break missingId;
            }

            id = R.id.tv_download_directory_parent_homework_solution;
            TextView tvDownloadDirectoryParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadDirectoryParentHomeworkSolution == null) {
                break missingId;
            }

            id = R.id.tv_download_status_parent_homework_solution;
            TextView tvDownloadStatusParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadStatusParentHomeworkSolution == null) {
                break missingId;
            }

            id = R.id.tv_preview_attachment_exercise_solution;
            TextView tvPreviewAttachmentExerciseSolution = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviewAttachmentExerciseSolution == null) {
                break missingId;
            }

            id = R.id.tv_progress_txt_circular_parent_homework_solution;
            TextView tvProgressTxtCircularParentHomeworkSolution = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressTxtCircularParentHomeworkSolution == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null. The root is cast again for
            // the rootView field, which gives the same object as
            // rlParentsParentsHomeworkSolutions.
            return new ContentAttachmentSolutionDownloadBinding((RelativeLayout) rootView,
                    btnDownloadParentHomeworkSolution, btnRedownloadParentHomeworkSolution,
                    ivFileIconParentHomeworkSolution, llAdsBanner,
                    llAlreadyAttachedSolutionParentHomeworkSolution, llDownloadParentHomeworkSolution,
                    progressBarCircularParentHomeworkSolution, rlParentsParentsHomeworkSolutions,
                    rlProgressParentHomeworkSolution, spnHomeworkParentsHomeworkSolution,
                    tvAlreadyAttachedSolutionParentHomeworkSolution,
                    tvAssignedHomeworkParentsHomeworkSolutions,
                    tvBrowseDirectoryParentHomeworkSolution,
                    tvDownloadDirectoryParentHomeworkSolution,
                    tvDownloadStatusParentHomeworkSolution,
                    tvPreviewAttachmentExerciseSolution,
                    tvProgressTxtCircularParentHomeworkSolution);
        }
        // Runs only after a break. getResourceName turns the numeric id into its full package,
        // type and entry name, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required id fails here at bind time, with its name in the message,
        // rather than later when the field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
