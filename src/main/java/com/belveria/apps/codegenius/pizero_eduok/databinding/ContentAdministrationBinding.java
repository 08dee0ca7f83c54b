/*
 * Binds the content_administration layout, whose root RelativeLayout and single RecyclerView are
 * the only views exposed. With just one required child there is no labeled block: bind casts the
 * root, looks up the list once and throws at once if it is absent.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAdministrationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlParentAdministration;

    @NonNull
    public final RecyclerView rvSubModulesAdministartion;

    /**
     * Receives the root twice, as rootView and as rlParentAdministration, and bind passes the same
     * object for both.
     */
    private ContentAdministrationBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rlParentAdministration,
            @NonNull RecyclerView rvSubModulesAdministartion) {
        this.rootView = rootView;
        this.rlParentAdministration = rlParentAdministration;
        this.rvSubModulesAdministartion = rvSubModulesAdministartion;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentAdministrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent on request; attachToParent true
     * with a null parent fails at addView.
     */
    @NonNull
    public static ContentAdministrationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_administration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentAdministrationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        RelativeLayout rlParentAdministration = (RelativeLayout) rootView;

        // The cast above means a root that is not a RelativeLayout fails before this lookup. The
        // list must be a descendant of the root, because the helper does not match the root
        // itself.
        int id = R.id.rv_sub_modules_administartion;
        RecyclerView rvSubModulesAdministartion = ViewBindings.findChildViewById(rootView, id);
        if (rvSubModulesAdministartion == null) {
            // Names the missing id in the message, with the same text the other bindings use.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ContentAdministrationBinding((RelativeLayout) rootView, rlParentAdministration,
                rvSubModulesAdministartion);
    }
}
