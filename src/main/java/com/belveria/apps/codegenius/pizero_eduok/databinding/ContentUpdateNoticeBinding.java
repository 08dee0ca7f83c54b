/*
 * Binds the content_update_notice layout, which holds an update button, a CardView and two text
 * fields, one for the notice and one for who ordered it. Both inflate overloads end in bind. bind
 * finds each child by id below the root, stops at the first one that is missing, and otherwise
 * builds the instance through a private constructor. The root must be a RelativeLayout, and it is
 * exposed both by getRoot and as rlParentUpdateNotice.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentUpdateNoticeBinding implements ViewBinding {
  /**
   * Held privately for getRoot; bind stores the same cast root in rlParentUpdateNotice.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpdateNoticeUpdateNotice;

  @NonNull
  public final CardView cardUpdateNoticeUpdateNotice;

  @NonNull
  public final EditText edtNoticeUpdateNotice;

  @NonNull
  public final EditText edtOrderedByUpdateNotice;

  @NonNull
  public final RelativeLayout rlParentUpdateNotice;

  /**
   * Called only from bind after the four lookups succeed, so none of these fields can be null.
   */
  private ContentUpdateNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUpdateNoticeUpdateNotice, @NonNull CardView cardUpdateNoticeUpdateNotice,
      @NonNull EditText edtNoticeUpdateNotice, @NonNull EditText edtOrderedByUpdateNotice,
      @NonNull RelativeLayout rlParentUpdateNotice) {
    this.rootView = rootView;
    this.btnUpdateNoticeUpdateNotice = btnUpdateNoticeUpdateNotice;
    this.cardUpdateNoticeUpdateNotice = cardUpdateNoticeUpdateNotice;
    this.edtNoticeUpdateNotice = edtNoticeUpdateNotice;
    this.edtOrderedByUpdateNotice = edtOrderedByUpdateNotice;
    this.rlParentUpdateNotice = rlParentUpdateNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUpdateNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplying no parent leaves the inflated root unattached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUpdateNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so inflate returns this layout's root, which
    // bind then searches.
    View root = inflater.inflate(R.layout.content_update_notice, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUpdateNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each null result breaks here with id still set to the failed lookup, and the code after the
    // block reports that id.
    missingId: {
      id = R.id.btn_update_notice_update_notice;
      Button btnUpdateNoticeUpdateNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNoticeUpdateNotice == null) {
        break missingId;
      }

      id = R.id.card_update_notice_update_notice;
      CardView cardUpdateNoticeUpdateNotice = ViewBindings.findChildViewById(rootView, id);
      if (cardUpdateNoticeUpdateNotice == null) {
        break missingId;
      }

      id = R.id.edt_notice_update_notice;
      EditText edtNoticeUpdateNotice = ViewBindings.findChildViewById(rootView, id);
      if (edtNoticeUpdateNotice == null) {
        break missingId;
      }

      id = R.id.edt_ordered_by_update_notice;
      EditText edtOrderedByUpdateNotice = ViewBindings.findChildViewById(rootView, id);
      if (edtOrderedByUpdateNotice == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a missing child is reported before
      // a root that is not a RelativeLayout fails with ClassCastException.
      RelativeLayout rlParentUpdateNotice = (RelativeLayout) rootView;

      return new ContentUpdateNoticeBinding((RelativeLayout) rootView, btnUpdateNoticeUpdateNotice,
          cardUpdateNoticeUpdateNotice, edtNoticeUpdateNotice, edtOrderedByUpdateNotice,
          rlParentUpdateNotice);
    }
    // The id left over from the failed step becomes a readable resource name in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
