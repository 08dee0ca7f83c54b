/*
 * Binds the content_search_student layout (a search field, two linear layouts and two lists) to
 * typed fields. bind finds five child views by ID in order, treats the root itself as
 * rlParentSearchStudent, and throws naming the first missing ID; otherwise the private constructor
 * stores them all.
 */
package com.belveria.apps.codegenius.pizero_eduok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belveria.apps.codegenius.pizero_eduok.R;

/** ViewBinding implementation for content_search_student.xml. */
public final class ContentSearchStudentBinding implements ViewBinding {
    public final AutoCompleteTextView edtSearchKeywordSearchStudent;

    public final LinearLayout llSearchSearchStudent;

    public final LinearLayout llTop;

    /**
     * Holds the root view, the same object as rootView.
     */
    public final RelativeLayout rlParentSearchStudent;

    private final RelativeLayout rootView;

    public final RecyclerView rvSearchOptionSearchOption;

    public final RecyclerView rvStudentSearchSchool;

    /**
     * Private; instances come only from bind, after every view has been found.
     */
    private ContentSearchStudentBinding(@NonNull RelativeLayout rootView,
            @NonNull AutoCompleteTextView edtSearchKeywordSearchStudent,
            @NonNull LinearLayout llSearchSearchStudent, @NonNull LinearLayout llTop,
            @NonNull RelativeLayout rlParentSearchStudent,
            @NonNull RecyclerView rvSearchOptionSearchOption,
            @NonNull RecyclerView rvStudentSearchSchool) {
        this.rootView = rootView;
        this.edtSearchKeywordSearchStudent = edtSearchKeywordSearchStudent;
        this.llSearchSearchStudent = llSearchSearchStudent;
        this.llTop = llTop;
        this.rlParentSearchStudent = rlParentSearchStudent;
        this.rvSearchOptionSearchOption = rvSearchOptionSearchOption;
        this.rvStudentSearchSchool = rvStudentSearchSchool;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attaching off, then binds.
     */
    @NonNull
    public static ContentSearchStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSearchStudentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the layout root, not the parent, so bind
        // receives the right view; the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.content_search_student, parent, false);
        // Attaching is manual, so a true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSearchStudentBinding bind(@NonNull View rootView) {
        // Set before each lookup so the throw can name the view that was not found.
        int id;
        // Every failed lookup breaks to the throw after this block; the return runs only when all
        // five are present.
        missingId: {
            id = R.id.edt_search_keyword_search_student;
            AutoCompleteTextView edtSearchKeywordSearchStudent = ViewBindings.findChildViewById(rootView, id);
            if (edtSearchKeywordSearchStudent == null) {
                break missingId;
            }

            id = R.id.ll_search_search_student;
            LinearLayout llSearchSearchStudent = ViewBindings.findChildViewById(rootView, id);
            if (llSearchSearchStudent == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            // Cast instead of looked up, so there is no null check and id is left at ll_top's ID;
            // a root of another type throws ClassCastException.
            RelativeLayout rlParentSearchStudent = (RelativeLayout) rootView;

            id = R.id.rv_search_option_search_option;
            RecyclerView rvSearchOptionSearchOption = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchOptionSearchOption == null) {
                break missingId;
            }

            id = R.id.rv_student_search_school;
            RecyclerView rvStudentSearchSchool = ViewBindings.findChildViewById(rootView, id);
            if (rvStudentSearchSchool == null) {
                break missingId;
            }

            // rootView is cast again here, yielding the same object already held in
            // rlParentSearchStudent.
            return new ContentSearchStudentBinding((RelativeLayout) rootView,
                    edtSearchKeywordSearchStudent, llSearchSearchStudent, llTop,
                    rlParentSearchStudent, rvSearchOptionSearchOption, rvStudentSearchSchool);
        }
        // If rv_student_search_school is the one missing, the four lookups before it succeed and
        // the message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
