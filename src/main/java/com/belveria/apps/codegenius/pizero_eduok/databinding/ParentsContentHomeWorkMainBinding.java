/*
 * Binds the parents homework main layout, which has two required children: the today-homework card
 * and the ads banner container. inflate builds R.layout.parents_content_home_work_main and hands
 * its root to bind. bind looks both views up by id and returns a binding only if both exist;
 * otherwise it throws a NullPointerException naming the first id it could not find. The root must
 * be a RelativeLayout because getRoot returns it with that type.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ParentsContentHomeWorkMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardTodayHomeworkHomeWorkMain;

    @NonNull
    public final LinearLayout llAdsBanner;

    /**
     * Private, so bind is the only place that creates instances, always with non-null views.
     */
    private ParentsContentHomeWorkMainBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardTodayHomeworkHomeWorkMain, @NonNull LinearLayout llAdsBanner) {
        this.rootView = rootView;
        this.cardTodayHomeworkHomeWorkMain = cardTodayHomeworkHomeWorkMain;
        this.llAdsBanner = llAdsBanner;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParentsContentHomeWorkMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParentsContentHomeWorkMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; it is never told to attach. With
        // attachToParent true and a null parent, addView throws.
        View root = inflater.inflate(R.layout.parents_content_home_work_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParentsContentHomeWorkMainBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks here, leaving id set to the view that was not found. If the
        // card is missing, the banner is never looked up.
        missingId: {
            id = R.id.card_today_homework_home_work_main;
            CardView cardTodayHomeworkHomeWorkMain = ViewBindings.findChildViewById(rootView, id);
            if (cardTodayHomeworkHomeWorkMain == null) {
                break missingId;
            }

            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the layout root is not a RelativeLayout,
            // even after both children were found.
            return new ParentsContentHomeWorkMainBinding((RelativeLayout) rootView,
                    cardTodayHomeworkHomeWorkMain, llAdsBanner);
        }
        // The resource name makes the exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
