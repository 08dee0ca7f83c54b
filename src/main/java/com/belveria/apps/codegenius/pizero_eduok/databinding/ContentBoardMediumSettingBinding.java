/*
 * Binds the content_board_medium_setting layout, a RelativeLayout root holding two required
 * TextViews, to typed fields. Both inflate overloads end in bind. bind casts the root and looks up
 * the two TextViews by id, then either builds the binding or throws a NullPointerException naming
 * the first one absent.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentBoardMediumSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind takes it from the cast root, so it can never be the missing
     * view.
     */
    @NonNull
    public final RelativeLayout rlParentsBoardMediumSetting;

    @NonNull
    public final TextView tvBoardBoardMediumSetting;

    @NonNull
    public final TextView tvMediumBoardMediumSetting;

    private ContentBoardMediumSettingBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlParentsBoardMediumSetting,
            @NonNull TextView tvBoardBoardMediumSetting,
            @NonNull TextView tvMediumBoardMediumSetting) {
        this.rootView = rootView;
        this.rlParentsBoardMediumSetting = rlParentsBoardMediumSetting;
        this.tvBoardBoardMediumSetting = tvBoardBoardMediumSetting;
        this.tvMediumBoardMediumSetting = tvMediumBoardMediumSetting;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentBoardMediumSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout root that bind expects.
     * A given parent still supplies layout params, and attachToParent with a null parent fails in
     * addView.
     */
    @NonNull
    public static ContentBoardMediumSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_board_medium_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentBoardMediumSettingBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id for the error message.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type fails here with
            // ClassCastException before either TextView is checked.
            RelativeLayout rlParentsBoardMediumSetting = (RelativeLayout) rootView;

            id = R.id.tv_board_board_medium_setting;
            TextView tvBoardBoardMediumSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvBoardBoardMediumSetting == null) {
                break missingId;
            }

            id = R.id.tv_medium_board_medium_setting;
            TextView tvMediumBoardMediumSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvMediumBoardMediumSetting == null) {
                break missingId;
            }

            return new ContentBoardMediumSettingBinding((RelativeLayout) rootView,
                    rlParentsBoardMediumSetting, tvBoardBoardMediumSetting, tvMediumBoardMediumSetting);
        }
        // id still holds the last id tried, which is the one not found. The message carries its
        // resource name, for example one ending in id/tv_medium_board_medium_setting when only the
        // medium TextView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
