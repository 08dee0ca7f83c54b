/*
 * Bottom sheet in which the user picks a page, a set of paragraphs, activity types and a remark
 * for one entry of a daily class update. onCreateView binds views, fills the page spinner with a
 * placeholder plus pages 1 to 300, fills the paragraph grid with Para-1 to Para-10, and wires the
 * save button. On save, isValidData checks the page and collects the paragraph and activity
 * strings. The entry is then appended to the static AddDailyClassUpdateActivity.mPages list, and
 * that screen's static page adapter is told to refresh before the sheet closes.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvAdapterParagraphsSelection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PageSelectionFrag extends BottomSheetDialogFragment {

    View itemView;
    RecyclerView rv_paragraphs;
    Spinner spin_pages;
    List<String> pagesList = new ArrayList<>();
    ArrayList<HashMap<String, String>> paragList = new ArrayList<>();
    RvAdapterParagraphsSelection rvParagraphAdapter;
    Button btn_save_parag_data;
    CheckBox cb_reading, cb_writing, cb_dictation, cb_excercise, cb_test, cb_other;
    EditText et_any_remark;
    /**
     * Values collected for the entry; Paragraphs and activity start empty and are rebuilt by
     * isValidData on each save.
     */
    String PAGE_NAME, Paragraphs = "", REMARK, activity = "";

    /**
     * Returns a new fragment with no arguments; all of its state is built in onCreateView.
     */
    public static PageSelectionFrag getInstance() {
        return new PageSelectionFrag();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        itemView = inflater.inflate(R.layout.fragment_page_selection, container, false);

        FindView();

        // create an OnItemSelectedListener
        spin_pages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 is the Select Page placeholder, so it never sets PAGE_NAME, and
                // choosing it after a real page keeps the earlier page. Example: position 5 gives
                // Page Number - 5.
                if (position > 0) {
                    PAGE_NAME = pagesList.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btn_save_parag_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (activity != null && activity.length() > 0)
                    activity = activity.substring(0, activity.length() - 1);

                if (isValidData()) {

                    // Each save adds one map. The list and its adapter are static members of
                    // AddDailyClassUpdateActivity, so that screen must have set them up before
                    // this sheet is saved.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("page", PAGE_NAME);
                    map.put("para", Paragraphs);
                    map.put("activity", activity);
                    map.put("remark", REMARK);
                    AddDailyClassUpdateActivity.mPages.add(map);
                    AddDailyClassUpdateActivity.rvPageAdapter.notifyDataSetChanged();

                    dismiss();
                }
            }
        });


        pagesList.add("Select Page");
        // Pages 1 to 300 follow the placeholder, so spinner position n maps to Page Number - n.
        for (int i = 1; i < 301; i++) {
            pagesList.add("Page Number - " + i);
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, pagesList);
        spin_pages.setAdapter(dataAdapter);

        paragList.clear();
        // Ten paragraph rows, laid out five per row by the grid below.
        for (int i = 1; i < 11; i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("Para", "Para-" + i);
            paragList.add(map);
        }

        rv_paragraphs.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rv_paragraphs.setNestedScrollingEnabled(false);
        rv_paragraphs.setItemAnimator(new DefaultItemAnimator());
        rvParagraphAdapter = new RvAdapterParagraphsSelection(getActivity(), paragList, 0);
        rv_paragraphs.setAdapter(rvParagraphAdapter);

        return itemView;
    }

    /*
     * Validate data
     * */
    private boolean isValidData() {

        // The page is the only required field; an entry can be saved with no paragraph, activity
        // or remark.
        if (PAGE_NAME == null) {
            Toast.makeText(getActivity(), "Please select page", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Joins the labels of rows whose selected value parses as true, using # as the separator;
        // a missing key parses as false. Example: rows 2 and 5 selected give Para-2#Para-5.
        Paragraphs = "";
        for (int i = 0; i < paragList.size(); i++) {
            boolean flag = Boolean.valueOf(paragList.get(i).get("selected"));
            if (flag) {
                if (Paragraphs.isEmpty()) {
                    Paragraphs = paragList.get(i).get("Para");
                } else {
                    Paragraphs = Paragraphs + "#" + paragList.get(i).get("Para");
                }
            }
        }

        // Each checked box adds its label followed by a comma and a space, so checked boxes A and
        // B give "A, B, " with the trailing separator.
        activity = "";
        if (cb_reading.isChecked()) {
            String str = cb_reading.getText().toString();
            activity = activity + str + ", ";
        }
        if (cb_writing.isChecked()) {
            String str = cb_writing.getText().toString();
            activity = activity + str + ", ";
        }
        if (cb_dictation.isChecked()) {
            String str = cb_dictation.getText().toString();
            activity = activity + str + ", ";
        }
        if (cb_excercise.isChecked()) {
            String str = cb_excercise.getText().toString();
            activity = activity + str + ", ";
        }
        if (cb_test.isChecked()) {
            String str = cb_test.getText().toString();
            activity = activity + str + ", ";
        }
        if (cb_other.isChecked()) {
            String str = cb_other.getText().toString();
            activity = activity + str + ", ";
        }
        // The remark is trimmed, and an empty remark is accepted.
        REMARK = et_any_remark.getText().toString().trim();

        return true;
    }

    private void FindView() {
        spin_pages = itemView.findViewById(R.id.spin_pages);
        rv_paragraphs = itemView.findViewById(R.id.rv_paragraphs);
        btn_save_parag_data = itemView.findViewById(R.id.btn_save_parag_data);
        cb_reading = itemView.findViewById(R.id.cb_reading);
        cb_writing = itemView.findViewById(R.id.cb_writing);
        cb_dictation = itemView.findViewById(R.id.cb_dictation);
        cb_excercise = itemView.findViewById(R.id.cb_excercise);
        cb_test = itemView.findViewById(R.id.cb_test);
        cb_other = itemView.findViewById(R.id.cb_other);
        et_any_remark = itemView.findViewById(R.id.et_any_remark);
    }
}
