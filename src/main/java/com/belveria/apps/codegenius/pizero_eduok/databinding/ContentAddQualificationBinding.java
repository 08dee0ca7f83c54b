/*
 * Binds the add-qualification layout to typed fields: a submit button, three text inputs, a
 * passing-year spinner, a container and the root RelativeLayout. Both inflate overloads produce
 * the view tree and pass it to bind, which finds the five required children by ID, reuses the root
 * for the parent field and builds the instance only when every lookup succeeds. A missing child
 * stops the binding with a NullPointerException that names its resource ID.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAddQualificationBinding implements ViewBinding {
  /**
   * The same instance as rlParentsAddQualification; bind supplies the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddQualificationAddQualification;

  @NonNull
  public final EditText edtStaffDegreeAddQualification;

  @NonNull
  public final EditText edtStaffPercentageAddQualification;

  @NonNull
  public final EditText edtUniversityAddQualification;

  @NonNull
  public final LinearLayout llAddQualification;

  @NonNull
  public final RelativeLayout rlParentsAddQualification;

  /**
   * The spinner is only located; its year entries and selection handling are left to the caller.
   */
  @NonNull
  public final Spinner spnPassingYearAddQualification;

  private ContentAddQualificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddQualificationAddQualification,
      @NonNull EditText edtStaffDegreeAddQualification,
      @NonNull EditText edtStaffPercentageAddQualification,
      @NonNull EditText edtUniversityAddQualification, @NonNull LinearLayout llAddQualification,
      @NonNull RelativeLayout rlParentsAddQualification,
      @NonNull Spinner spnPassingYearAddQualification) {
    this.rootView = rootView;
    this.btnAddQualificationAddQualification = btnAddQualificationAddQualification;
    this.edtStaffDegreeAddQualification = edtStaffDegreeAddQualification;
    this.edtStaffPercentageAddQualification = edtStaffPercentageAddQualification;
    this.edtUniversityAddQualification = edtUniversityAddQualification;
    this.llAddQualification = llAddQualification;
    this.rlParentsAddQualification = rlParentsAddQualification;
    this.spnPassingYearAddQualification = spnPassingYearAddQualification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the LayoutParams here; attachment happens once below, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.content_add_qualification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddQualificationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path with id unchanged, so the message names the first
    // missing view in lookup order, for example edt_staff_degree_add_qualification before
    // edt_university_add_qualification.
    missingId: {
      id = R.id.btn_add_qualification_add_qualification;
      // The generic result is cast to Button here, so a different view type under this ID throws
      // ClassCastException.
      Button btnAddQualificationAddQualification = ViewBindings.findChildViewById(rootView, id);
      if (btnAddQualificationAddQualification == null) {
        break missingId;
      }

      id = R.id.edt_staff_degree_add_qualification;
      EditText edtStaffDegreeAddQualification = ViewBindings.findChildViewById(rootView, id);
      if (edtStaffDegreeAddQualification == null) {
        break missingId;
      }

      id = R.id.edt_staff_percentage_add_qualification;
      EditText edtStaffPercentageAddQualification = ViewBindings.findChildViewById(rootView, id);
      if (edtStaffPercentageAddQualification == null) {
        break missingId;
      }

      id = R.id.edt_university_add_qualification;
      EditText edtUniversityAddQualification = ViewBindings.findChildViewById(rootView, id);
      if (edtUniversityAddQualification == null) {
        break missingId;
      }

      id = R.id.ll_add_qualification;
      LinearLayout llAddQualification = ViewBindings.findChildViewById(rootView, id);
      if (llAddQualification == null) {
        break missingId;
      }

      // The root doubles as this field; a non-RelativeLayout root fails here with
      // ClassCastException.
      RelativeLayout rlParentsAddQualification = (RelativeLayout) rootView;

      id = R.id.spn_passing_year_add_qualification;
      Spinner spnPassingYearAddQualification = ViewBindings.findChildViewById(rootView, id);
      if (spnPassingYearAddQualification == null) {
        break missingId;
      }

      // Runs only after all five child lookups succeed.
      return new ContentAddQualificationBinding((RelativeLayout) rootView,
          btnAddQualificationAddQualification, edtStaffDegreeAddQualification,
          edtStaffPercentageAddQualification, edtUniversityAddQualification, llAddQualification,
          rlParentsAddQualification, spnPassingYearAddQualification);
    }
    // Converts the failing ID into its package:id/name form so the exception message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
