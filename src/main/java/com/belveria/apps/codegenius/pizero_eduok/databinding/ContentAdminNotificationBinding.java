/*
 * Gives typed access to the views of the content_admin_notification layout: the home button, the
 * ad banner container, the message list and the two containers around it. inflate builds the
 * layout and delegates to bind. bind looks up all five children, reports the first one missing,
 * and passes them to the private constructor along with the root RelativeLayout, which getRoot
 * then returns.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAdminNotificationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnHomeNotification;

    @NonNull
    public final LinearLayout llAdsBanner;

    @NonNull
    public final LinearLayout llMainViewMessagelistNotification;

    @NonNull
    public final LinearLayout llNoMessageFoundNotification;

    @NonNull
    public final RecyclerView rvMessagelistAdminNotification;

    /**
     * Only bind calls this, after confirming that each view exists, so every field is non-null.
     */
    private ContentAdminNotificationBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnHomeNotification, @NonNull LinearLayout llAdsBanner,
            @NonNull LinearLayout llMainViewMessagelistNotification,
            @NonNull LinearLayout llNoMessageFoundNotification,
            @NonNull RecyclerView rvMessagelistAdminNotification) {
        this.rootView = rootView;
        this.btnHomeNotification = btnHomeNotification;
        this.llAdsBanner = llAdsBanner;
        this.llMainViewMessagelistNotification = llMainViewMessagelistNotification;
        this.llNoMessageFoundNotification = llNoMessageFoundNotification;
        this.rvMessagelistAdminNotification = rvMessagelistAdminNotification;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentAdminNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so the inflater returns the layout root itself. The root is added
     * to parent only when attachToParent is true, and that case needs a non-null parent.
     */
    @NonNull
    public static ContentAdminNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_admin_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout, because it is cast when the binding is built. Lookups run
     * in field order: with btn_home_notification and ll_ads_banner present but
     * ll_main_view_messagelist_notification absent, id holds the third id when the break fires.
     */
    @NonNull
    public static ContentAdminNotificationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break leaves this block with id still set to the view that was not found, and control
        // goes to the throw below.
        missingId: {
            id = R.id.btn_home_notification;
            Button btnHomeNotification = ViewBindings.findChildViewById(rootView, id);
            if (btnHomeNotification == null) {
                break missingId;
            }

            id = R.id.ll_ads_banner;
            LinearLayout llAdsBanner = ViewBindings.findChildViewById(rootView, id);
            if (llAdsBanner == null) {
                break missingId;
            }

            id = R.id.ll_main_view_messagelist_notification;
            LinearLayout llMainViewMessagelistNotification = ViewBindings.findChildViewById(rootView, id);
            if (llMainViewMessagelistNotification == null) {
                break missingId;
            }

            id = R.id.ll_no_message_found_notification;
            LinearLayout llNoMessageFoundNotification = ViewBindings.findChildViewById(rootView, id);
            if (llNoMessageFoundNotification == null) {
                break missingId;
            }

            id = R.id.rv_messagelist_admin_notification;
            RecyclerView rvMessagelistAdminNotification = ViewBindings.findChildViewById(rootView, id);
            if (rvMessagelistAdminNotification == null) {
                break missingId;
            }

            // Unlike ContentAdminMainBinding, this layout's root has no separate public field; it
            // is reachable only through getRoot.
            return new ContentAdminNotificationBinding((RelativeLayout) rootView, btnHomeNotification,
                    llAdsBanner, llMainViewMessagelistNotification, llNoMessageFoundNotification,
                    rvMessagelistAdminNotification);
        }
        // Converts the failing id to its resource name, so the exception message identifies which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
