/*
 * Wraps the content_academic layout, whose root must be a RelativeLayout, and exposes its six card
 * views as final public fields. Both inflate overloads end in bind. bind looks each card up below
 * the root in a fixed order, then either builds the binding or throws naming the first card it
 * could not find. getRoot returns the same view that bind received.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

public final class ContentAcademicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardAcademicSyllabusAcademic;

  @NonNull
  public final CardView cardAchievementAcademic;

  @NonNull
  public final CardView cardAssignmentAcademic;

  @NonNull
  public final CardView cardExamAcademic;

  @NonNull
  public final CardView cardPunishmentAcademic;

  @NonNull
  public final CardView cardTopperlistAcademic;

  private ContentAcademicBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardAcademicSyllabusAcademic, @NonNull CardView cardAchievementAcademic,
      @NonNull CardView cardAssignmentAcademic, @NonNull CardView cardExamAcademic,
      @NonNull CardView cardPunishmentAcademic, @NonNull CardView cardTopperlistAcademic) {
    this.rootView = rootView;
    this.cardAcademicSyllabusAcademic = cardAcademicSyllabusAcademic;
    this.cardAchievementAcademic = cardAchievementAcademic;
    this.cardAssignmentAcademic = cardAssignmentAcademic;
    this.cardExamAcademic = cardExamAcademic;
    this.cardPunishmentAcademic = cardPunishmentAcademic;
    this.cardTopperlistAcademic = cardTopperlistAcademic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAcademicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAcademicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of the parent, which
    // bind needs for its cast. Attaching is done next, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_academic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAcademicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The first absent card decides the message: if only card_exam_academic is missing, three
    // lookups succeed, id is left at that card's id and the block exits to the throw below.
    missingId: {
      id = R.id.card_academic_syllabus_academic;
      CardView cardAcademicSyllabusAcademic = ViewBindings.findChildViewById(rootView, id);
      if (cardAcademicSyllabusAcademic == null) {
        break missingId;
      }

      id = R.id.card_achievement_academic;
      CardView cardAchievementAcademic = ViewBindings.findChildViewById(rootView, id);
      if (cardAchievementAcademic == null) {
        break missingId;
      }

      id = R.id.card_assignment_academic;
      CardView cardAssignmentAcademic = ViewBindings.findChildViewById(rootView, id);
      if (cardAssignmentAcademic == null) {
        break missingId;
      }

      id = R.id.card_exam_academic;
      CardView cardExamAcademic = ViewBindings.findChildViewById(rootView, id);
      if (cardExamAcademic == null) {
        break missingId;
      }

      id = R.id.card_punishment_academic;
      CardView cardPunishmentAcademic = ViewBindings.findChildViewById(rootView, id);
      if (cardPunishmentAcademic == null) {
        break missingId;
      }

      id = R.id.card_topperlist_academic;
      CardView cardTopperlistAcademic = ViewBindings.findChildViewById(rootView, id);
      if (cardTopperlistAcademic == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ContentAcademicBinding((RelativeLayout) rootView, cardAcademicSyllabusAcademic,
          cardAchievementAcademic, cardAssignmentAcademic, cardExamAcademic, cardPunishmentAcademic,
          cardTopperlistAcademic);
    }
    // getResourceName maps the numeric id back to its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
