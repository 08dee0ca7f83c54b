/*
 * Wraps the inflated content_add_daily_class_update layout and holds its two buttons, chapter text
 * field, date container and label, three recycler lists and two spinners as final fields. Both
 * inflate overloads end in bind, which looks the views up once in a fixed order. bind either
 * builds the instance or throws an exception naming the first missing id. getRoot returns the same
 * RelativeLayout that rlParent holds, so callers can attach the hierarchy and reach the widgets
 * without further lookups.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAddDailyClassUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddPages;

  @NonNull
  public final Button btnSubmitDailyClassUpdate;

  @NonNull
  public final EditText etChapterNameOnDailyClassUpdate;

  /**
   * Typed as RelativeLayout; findChildViewById returns it through a generic cast, so the view
   * under ll_select_date must be a RelativeLayout or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llSelectDate;

  /**
   * Same object as rootView; bind assigns the root itself rather than searching for it.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RecyclerView rvClassSelecionToDailyclassupdate;

  @NonNull
  public final RecyclerView rvPagesList;

  @NonNull
  public final RecyclerView rvStaffListOnDailyclassupdate;

  @NonNull
  public final Spinner spinChapterOnDailyClassUpdate;

  @NonNull
  public final Spinner spinSubjectOnDailyClassUpdate;

  @NonNull
  public final TextView tvSelectDate;

  /**
   * Private; instances come only from bind, after each view has been found.
   */
  private ContentAddDailyClassUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddPages, @NonNull Button btnSubmitDailyClassUpdate,
      @NonNull EditText etChapterNameOnDailyClassUpdate, @NonNull RelativeLayout llSelectDate,
      @NonNull RelativeLayout rlParent, @NonNull RecyclerView rvClassSelecionToDailyclassupdate,
      @NonNull RecyclerView rvPagesList, @NonNull RecyclerView rvStaffListOnDailyclassupdate,
      @NonNull Spinner spinChapterOnDailyClassUpdate,
      @NonNull Spinner spinSubjectOnDailyClassUpdate, @NonNull TextView tvSelectDate) {
    this.rootView = rootView;
    this.btnAddPages = btnAddPages;
    this.btnSubmitDailyClassUpdate = btnSubmitDailyClassUpdate;
    this.etChapterNameOnDailyClassUpdate = etChapterNameOnDailyClassUpdate;
    this.llSelectDate = llSelectDate;
    this.rlParent = rlParent;
    this.rvClassSelecionToDailyclassupdate = rvClassSelecionToDailyclassupdate;
    this.rvPagesList = rvPagesList;
    this.rvStaffListOnDailyclassupdate = rvStaffListOnDailyclassupdate;
    this.spinChapterOnDailyClassUpdate = spinChapterOnDailyClassUpdate;
    this.spinSubjectOnDailyClassUpdate = spinSubjectOnDailyClassUpdate;
    this.tvSelectDate = tvSelectDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddDailyClassUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddDailyClassUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params. When attachToParent is
    // true the view is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.content_add_daily_class_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddDailyClassUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before the lookup, so a break leaves id holding the id of the first
    // missing view. Example: if rv_pagesList is absent, the five lookups before it succeed, id is
    // R.id.rv_pagesList at the break, the exception names it, and the staff list, spinners and
    // date label are never searched.
    missingId: {
      id = R.id.btn_add_pages;
      Button btnAddPages = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPages == null) {
        break missingId;
      }

      id = R.id.btn_submit_dailyClassUpdate;
      Button btnSubmitDailyClassUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDailyClassUpdate == null) {
        break missingId;
      }

      id = R.id.et_chapter_name_on_dailyClassUpdate;
      EditText etChapterNameOnDailyClassUpdate = ViewBindings.findChildViewById(rootView, id);
      if (etChapterNameOnDailyClassUpdate == null) {
        break missingId;
      }

      id = R.id.ll_select_date;
      RelativeLayout llSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDate == null) {
        break missingId;
      }

      // The root is taken directly, so the layout root must be a RelativeLayout.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.rv_class_selecion_to_dailyclassupdate;
      RecyclerView rvClassSelecionToDailyclassupdate = ViewBindings.findChildViewById(rootView, id);
      if (rvClassSelecionToDailyclassupdate == null) {
        break missingId;
      }

      id = R.id.rv_pagesList;
      RecyclerView rvPagesList = ViewBindings.findChildViewById(rootView, id);
      if (rvPagesList == null) {
        break missingId;
      }

      id = R.id.rv_staff_list_on_dailyclassupdate;
      RecyclerView rvStaffListOnDailyclassupdate = ViewBindings.findChildViewById(rootView, id);
      if (rvStaffListOnDailyclassupdate == null) {
        break missingId;
      }

      id = R.id.spin_chapter_on_dailyClassUpdate;
      Spinner spinChapterOnDailyClassUpdate = ViewBindings.findChildViewById(rootView, id);
      if (spinChapterOnDailyClassUpdate == null) {
        break missingId;
      }

      id = R.id.spin_subject_on_dailyClassUpdate;
      Spinner spinSubjectOnDailyClassUpdate = ViewBindings.findChildViewById(rootView, id);
      if (spinSubjectOnDailyClassUpdate == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their views.
      return new ContentAddDailyClassUpdateBinding((RelativeLayout) rootView, btnAddPages,
          btnSubmitDailyClassUpdate, etChapterNameOnDailyClassUpdate, llSelectDate, rlParent,
          rvClassSelecionToDailyclassupdate, rvPagesList, rvStaffListOnDailyclassupdate,
          spinChapterOnDailyClassUpdate, spinSubjectOnDailyClassUpdate, tvSelectDate);
    }
    // Turns the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
