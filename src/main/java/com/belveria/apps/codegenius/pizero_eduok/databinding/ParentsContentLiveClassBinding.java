/*
 * Gives typed references to the views of the parents live class layout: two RecyclerViews for
 * class subjects and live classes, a no-record panel for each, and the ads banner. inflate creates
 * R.layout.parents_content_live_class and passes its root to bind. bind looks up the five children
 * by id in a fixed order, uses the root itself as rlParentParentsLiveClass, and builds the binding
 * only when all lookups succeed. The first missing id ends the lookup with a NullPointerException
 * that names it.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ParentsContentLiveClassBinding implements ViewBinding {
    /**
     * Shares its object with rlParentParentsLiveClass, since bind passes the same cast root for
     * both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llAdsBanner;

    /**
     * A separate panel from llNoRecordFoundSubjectParentsLiveClass; bind requires both to exist.
     */
    @NonNull
    public final LinearLayout llNoRecordFoundParentsLiveClass;

    @NonNull
    public final LinearLayout llNoRecordFoundSubjectParentsLiveClass;

    /**
     * Not an id lookup: this is the root view cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlParentParentsLiveClass;

    @NonNull
    public final RecyclerView rvClassSubjectParentsLiveClass;

    @NonNull
    public final RecyclerView rvLiveClassParentsLiveClass;

    /**
     * Private constructor; bind is the only source of instances and passes only non-null views.
     */
    private ParentsContentLiveClassBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llAdsBanner,
            @NonNull LinearLayout llNoRecordFoundParentsLiveClass,
            @NonNull LinearLayout llNoRecordFoundSubjectParentsLiveClass,
            @NonNull RelativeLayout rlParentParentsLiveClass,
            @NonNull RecyclerView rvClassSubjectParentsLiveClass,
            @NonNull RecyclerView rvLiveClassParentsLiveClass) {
        this.rootView = rootView;
        this.llAdsBanner = llAdsBanner;
        this.llNoRecordFoundParentsLiveClass = llNoRecordFoundParentsLiveClass;
        this.llNoRecordFoundSubjectParentsLiveClass = llNoRecordFoundSubjectParentsLiveClass;
        this.rlParentParentsLiveClass = rlParentParentsLiveClass;
        this.rvClassSubjectParentsLiveClass = rvClassSubjectParentsLiveClass;
        this.rvLiveClassParentsLiveClass = rvLiveClassParentsLiveClass;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParentsContentLiveClassBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the returned root stands alone until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParentsContentLiveClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; parent only supplies layout params. Attaching
        // through addView below needs parent to be non-null.
        View root = inflater.inflate(R.layout.parents_content_live_class, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParentsContentLiveClassBinding bind(@NonNull View rootView) {
        int id;
        // Each null result breaks to the throw after this block, with id still holding the failing
        // id. If the second no-record panel is missing, for example, the message names
        // R.id.ll_no_record_found_subject_parents_live_class and neither RecyclerView is searched.
        missingId: {
            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            id = R.id.ll_no_record_found_parents_live_class;
            LinearLayout llNoRecordFoundParentsLiveClass = ViewBindings.findChildViewById(rootView, id);
            if (llNoRecordFoundParentsLiveClass == null) {
                break missingId;
            }

            id = R.id.ll_no_record_found_subject_parents_live_class;
            LinearLayout llNoRecordFoundSubjectParentsLiveClass = ViewBindings.findChildViewById(rootView, id);
            if (llNoRecordFoundSubjectParentsLiveClass == null) {
                break missingId;
            }

            // A non-RelativeLayout root throws a ClassCastException here, before the two
            // RecyclerView lookups.
            RelativeLayout rlParentParentsLiveClass = (RelativeLayout) rootView;

            id = R.id.rv_class_subject_parents_live_class;
            RecyclerView rvClassSubjectParentsLiveClass = ViewBindings.findChildViewById(rootView, id);
            if (rvClassSubjectParentsLiveClass == null) {
                break missingId;
            }

            id = R.id.rv_live_class_parents_live_class;
            RecyclerView rvLiveClassParentsLiveClass = ViewBindings.findChildViewById(rootView, id);
            if (rvLiveClassParentsLiveClass == null) {
                break missingId;
            }

            // Reached only when all five children were found.
            return new ParentsContentLiveClassBinding((RelativeLayout) rootView, llAdsBanner,
                    llNoRecordFoundParentsLiveClass, llNoRecordFoundSubjectParentsLiveClass,
                    rlParentParentsLiveClass, rvClassSubjectParentsLiveClass,
                    rvLiveClassParentsLiveClass);
        }
        // Turns the failing id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
