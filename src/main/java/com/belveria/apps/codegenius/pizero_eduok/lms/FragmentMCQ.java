/*
 * Builds a form for composing one multiple-choice question and posting it to a server. When the
 * view is created it fetches the chapters for the class, subject and session held in static fields
 * of AddNewQuestionActivity, each chapter carrying its topics as a JSON string, and fills two
 * autocomplete fields from them. Options live in mOptions as string maps and are shown twice: in a
 * RecyclerView and as answer-key radio buttons whose ids are the 1-based option positions.
 * Submitting validates the form, serialises mOptions with Gson and sends everything from an
 * AsyncTask, reopening AddNewQuestionActivity on success.
 */
package com.belveria.apps.codegenius.pizero_eduok.lms;

import drararia.RvQuestionListMcqOptionsAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.databinding.FragmentAddQuestionMcqBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import garsanex.ApiAddNewQuestion;
import garsanex.ApiGetQuestionList;
import garsanex.ApiGetSubjectChapterWithTopic;

/**
 * Fragment holding the whole form state in fields; the two AsyncTask inner classes read and write
 * those same fields, so they must only run while this fragment is attached.
 */
public class FragmentMCQ extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; the chapter loader's callback checks it
     * for null before touching views.
     */
    private FragmentAddQuestionMcqBinding binding;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    /**
     * These string fields are filled on the main thread in a task's onPreExecute and then read by
     * its doInBackground on a worker thread.
     */
    String STR_OPTIONS, SCHOOL_CODE;
    String CHAPTER_NAME;
    String TOPIC_NAME;
    String QUESTION;
    String STAFF_ID;
    Functions functions;
    /**
     * At most one message is shown at a time: every new snackbar dismisses the one stored here
     * first.
     */
    Snackbar snackbar;

    private static final int DURATION = 700;
    /**
     * Length of the shake animation in milliseconds, 700 unless changed.
     */
    protected long mDuration = DURATION;

    /**
     * Each map holds an option id, text, caption and a right-option flag of "0" or "1"; list order
     * is display order.
     */
    ArrayList<HashMap<String, String>> mOptions = new ArrayList<>();
    /**
     * Replaced by the loader's result; may end up null or empty, which onPostExecute guards.
     */
    ArrayList<HashMap<String, String>> mChapter = new ArrayList<>();
    /**
     * Replaced each time a chapter is picked, from that chapter's topic JSON.
     */
    ArrayList<HashMap<String, String>> mTopic = new ArrayList<>();

    /**
     * Both ids stay empty unless an entry is picked from a dropdown; text typed but never picked
     * is sent as a name with an empty id.
     */
    String CHAPTER_ID = "";
    String TOPIC_ID = "";

    /**
     * Fixed values sent with every question; the form has no inputs for them.
     */
    String IS_EDUOK_OFFICIAL = "0";
    String SOLUTION_DESCRIPTION = "";
    String LEVEL = "Easy";
    String REFERENCE_URL = "";

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentAddQuestionMcqBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        connectionDetector = new ConnectionDetector(getContext());
        sessionManager = new SessionManager(getContext());
        customProgressLoader = new CustomProgressLoader(getActivity());
        functions = new Functions(getActivity());
        
        // Loading starts before the listeners are attached; the chapter dropdown is only filled
        // later, when the task finishes.
        getChapterWithTopic();

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidInput()) {
                    submitQuestion();
                }
            }
        });

        binding.btnAddOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text is rejected; the text actually stored is
                // untrimmed.
                if (binding.edtOption.getText().toString().trim().length() == 0) {
                    Toast.makeText(getContext(), "Option is required!", Toast.LENGTH_LONG).show();
                } else if (mOptions.size() == 20) {
                    Toast.makeText(getContext(), "Only 20 Options are allowed", Toast.LENGTH_LONG).show();
                } else {
                    HashMap<String, String> hashMap = new HashMap<>();
                    // The id is the count before adding, plus one: the first option gets "1", the
                    // third gets "3", matching the id its radio button receives.
                    hashMap.put(ApiGetQuestionList.KEY_option_id, String.valueOf(mOptions.size() + 1));
                    hashMap.put(ApiGetQuestionList.KEY_option, binding.edtOption.getText().toString());
                    // Must run before the add, because it indexes the caption list by the current
                    // size; with two options already present it returns the third caption.
                    hashMap.put(ApiGetQuestionList.KEY_option_caption, getOptionCaption());
                    // New options start as not correct; only the answer key sets a "1".
                    hashMap.put(ApiGetQuestionList.KEY_is_right_option, "0");
                    mOptions.add(hashMap);
                    binding.edtOption.setText("");
                    // Both views are refreshed after the add, and setOptionRadioButton reads the
                    // last element, so the add has to come first.
                    setOptionView();
                    setOptionRadioButton();

                    // The caption style row is shown once the first option exists.
                    binding.llCaption.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.rgOption.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // checkedId is a 1-based option position, because the answer-key buttons are given
                // those ids.
                setRightOption(checkedId);
            }
        });

        binding.rgCaption.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Changing the style recaptions every existing option, not just the next one.
                setOptionCaption(checkedId);
            }
        });


    }

    /**
     * When online this shows the form and starts the chapter loader; offline it shows an
     * indefinite snackbar whose RETRY action calls this method again, so retries repeat until a
     * connection is found.
     */
    private void getChapterWithTopic() {
        if (connectionDetector.isConnectingToInternet()) {
            binding.rlParent.setVisibility(View.VISIBLE);
            SubjectChapterWithTopicGetter chapterGetter = new SubjectChapterWithTopicGetter();
            chapterGetter.execute();
        } else {
            // Offline, the form is hidden until a retry finds a connection.
            binding.rlParent.setVisibility(View.GONE);
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(binding.rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getChapterWithTopic();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getContext(), R.color.white));
            // The snackbar view is shaken sideways as it appears to draw attention.
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Loads the chapter list off the main thread behind a progress dialog the user cannot cancel,
     * then fills the chapter dropdown.
     */
    private class SubjectChapterWithTopicGetter extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Read on the main thread so doInBackground only needs the stored value.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... voids) {
            // Clearing first means a JSONException leaves an empty list, which onPostExecute
            // treats as nothing to show.
            mChapter.clear();
            ApiGetSubjectChapterWithTopic getSubjectChapterWithTopic = new ApiGetSubjectChapterWithTopic(getActivity());
            try {
                mChapter = getSubjectChapterWithTopic.getClassSubjectChapterWithTopic(AddNewQuestionActivity.CLASS_ID,
                        AddNewQuestionActivity.SUBJECT_ID, AddNewQuestionActivity.SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String msg) {
            super.onPostExecute(msg);
            customProgressLoader.dismiss();

            // A view destroyed before the answer (the screen was left or turned) is not filled.
            if (binding != null && mChapter != null && !mChapter.isEmpty()) {
                setAutoChapterList();
            }
        }
    }

    /**
     * Checks, in this order, question text, at least one option and a chosen answer; the first
     * failure is shown and false returned. Chapter and topic are not required.
     */
    private boolean isValidInput() {
        if (binding.edtQuestion.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Question");
            return false;
        } else if (mOptions.size() == 0) {
            showAlertMsg("Enter Question Options");
            return false;
        } else if (binding.rgOption.getCheckedRadioButtonId() == -1) {
            showAlertMsg("Select Answer Key");
            return false;
        }

        return true;
    }

    /**
     * Shows a long snackbar with no action, styled like the offline message, replacing any
     * snackbar still on screen.
     */
    private void showAlertMsg(String message) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(binding.rlParent, message, Snackbar.LENGTH_LONG);

        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(getContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();
    }

    /**
     * ofFloat treats every value as a translationX position at evenly spaced times, so the view
     * swings between points near 0 and 25 px either side over 14 keyframes and ends back at 0.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "translationX",
                0, .1f * 1.0f, -1 * 25f, .26f * 1.0f,
                25f, .42f * 1.0f, -1 * 25f, .58f * 1.0f,
                25f, .74f * 1.0f, -1 * 25f, .9f * 1.0f,
                1.0f, 0);
        animator1.setDuration(mDuration);
        animator1.start();
    }

    /**
     * The chosen caption string resource is split on commas, with spaces around them dropped, and
     * option i takes entry i; an unknown id falls back to capital letters. Both views are then
     * rebuilt, keeping the current answer key.
     */
    private void setOptionCaption(int id) {
        List<String> myList = new ArrayList<>();
        if (id == R.id.rbAlphabetCaps)
            myList = Arrays.asList(getString(R.string.alphabet_caps).split("\\s*,\\s*"));
        else if (id == R.id.rbAlphabetSmall)
            myList = Arrays.asList(getString(R.string.alphabet_small).split("\\s*,\\s*"));
        else if (id == R.id.rbRoman)
            myList = Arrays.asList(getString(R.string.roman).split("\\s*,\\s*"));
        else if (id == R.id.rbNumeric)
            myList = Arrays.asList(getString(R.string.numeric).split("\\s*,\\s*"));
        else
            myList = Arrays.asList(getString(R.string.alphabet_caps).split("\\s*,\\s*"));
        // Example: with the capitals style and three options, positions 0, 1 and 2 take the first
        // three entries of that list.
        for (int i = 0; i < mOptions.size(); i++) {
            mOptions.get(i).put(ApiGetQuestionList.KEY_option_caption, String.valueOf(myList.get(i)));
        }
        setOptionView();
        resetOptionRadioButton();
    }

    // Answer key radio button ids are the 1-based option positions
    private void setRightOption(int id) {
        // Every flag is cleared first so that exactly one option carries "1".
        for (HashMap<String, String> option : mOptions) {
            option.put(ApiGetQuestionList.KEY_is_right_option, "0");
        }
        // A checked id of 3 marks mOptions index 2.
        mOptions.get(id - 1).put(ApiGetQuestionList.KEY_is_right_option, "1");
    }

    /**
     * Adds a button only for the newest option, so existing buttons and any checked answer stay as
     * they are.
     */
    private void setOptionRadioButton() {
        RadioButton radioButton = new RadioButton(getContext());
        radioButton.setTextSize(20f);
        radioButton.setBackgroundResource(R.drawable.bg_grey2);
        radioButton.setText(mOptions.get(mOptions.size() - 1).get(ApiGetQuestionList.KEY_option_caption));
        // The id equals the new list size, which is the same number stored as that option's id.
        radioButton.setId(mOptions.size());
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 1, 10, 3);
        radioButton.setLayoutParams(layoutParams);
        radioButton.setPadding(20, 0, 20, 0);
        binding.rgOption.addView(radioButton);
        binding.llAnsKey.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds every answer-key button so each shows its new caption, and re-checks the button at
     * the position that was checked before.
     */
    private void resetOptionRadioButton() {
        int checkedChildId = binding.rgOption.getCheckedRadioButtonId();
        binding.rgOption.removeAllViews();
        for (int i = 0; i < mOptions.size(); i++) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setTextSize(20f);
            radioButton.setBackgroundResource(R.drawable.bg_grey2);
            radioButton.setText(mOptions.get(i).get(ApiGetQuestionList.KEY_option_caption));
            radioButton.setId(i + 1);
            if ((i + 1) == checkedChildId) {
                radioButton.setChecked(true);
            }
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 1, 10, 3);
            radioButton.setLayoutParams(layoutParams);
            radioButton.setPadding(20, 0, 20, 0);
            binding.rgOption.addView(radioButton);
        }
        binding.llAnsKey.setVisibility(View.VISIBLE);
    }

    /**
     * A fresh adapter and layout manager are set on each call instead of notifying an existing
     * adapter, so the list always redraws in full from mOptions.
     */
    private void setOptionView() {
        RvQuestionListMcqOptionsAdapter adapter = new RvQuestionListMcqOptionsAdapter(getContext(), mOptions);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.rvOptions.setLayoutManager(layoutManager);
        binding.rvOptions.setItemAnimator(new DefaultItemAnimator());
        binding.rvOptions.setNestedScrollingEnabled(false);
        binding.rvOptions.setAdapter(adapter);
    }

    /**
     * Returns the caption for the option about to be added: the entry at index mOptions.size() in
     * the chosen style, capitals if none is chosen; with no options yet it is the first entry.
     */
    private String getOptionCaption() {
        int id = binding.rgCaption.getCheckedRadioButtonId();
        List<String> myList = new ArrayList<>();
        if (id == R.id.rbAlphabetCaps)
            myList = Arrays.asList(getString(R.string.alphabet_caps).split("\\s*,\\s*"));
        else if (id == R.id.rbAlphabetSmall)
            myList = Arrays.asList(getString(R.string.alphabet_small).split("\\s*,\\s*"));
        else if (id == R.id.rbRoman)
            myList = Arrays.asList(getString(R.string.roman).split("\\s*,\\s*"));
        else if (id == R.id.rbNumeric)
            myList = Arrays.asList(getString(R.string.numeric).split("\\s*,\\s*"));
        else
            myList = Arrays.asList(getString(R.string.alphabet_caps).split("\\s*,\\s*"));
        return myList.get(mOptions.size());
    }

    /**
     * Dropping the binding lets the view tree be released; later callbacks must check it for null.
     */
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Chapters with an empty name are left out of the dropdown, so dropdown positions no longer
     * match mChapter indexes; if mChapter[0] is unnamed, entry 0 is mChapter[1], which is why
     * mNamedChapter is kept.
     */
    private void setAutoChapterList() {
        List<String> mChapterName = new ArrayList<>();
        // The named chapters, in step with mChapterName
        List<HashMap<String, String>> mNamedChapter = new ArrayList<>();
        mChapterName.clear();
        for (int i = 0; i < mChapter.size(); i++) {
            String chapterName = mChapter.get(i).get(ApiGetSubjectChapterWithTopic.KEY_chapter_name);
            if (!chapterName.isEmpty()) {
                mChapterName.add(chapterName);
                mNamedChapter.add(mChapter.get(i));
            }
        }
        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item, mChapterName);
        // Suggestions appear after a single typed character.
        binding.actvChapter.setThreshold(1);
        binding.actvChapter.setAdapter(adapter);
        binding.actvChapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position i is within the filtered suggestions, not the full list, so the
                // chapter is found by its text; with duplicate names the first match wins.
                int index = mChapterName.indexOf(binding.actvChapter.getText().toString());
                CHAPTER_ID = mNamedChapter.get(index).get(ApiGetSubjectChapterWithTopic.KEY_chapter_id);
                // A topic picked under the previous chapter is dropped.
                TOPIC_ID = "";
                binding.actvTopic.setText("");
                // The topics come as a JSON string inside the chapter map and are parsed into
                // mTopic.
                String topic = mNamedChapter.get(index).get(ApiGetSubjectChapterWithTopic.KEY_topic);
                if (topic != null) {
                    try {
                        mTopic = functions.getArrayFromString(topic);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The topic dropdown is rebuilt only when the chapter has at least one topic.
                if (mTopic != null && !mTopic.isEmpty()) {
                    setAutoTopicList();
                }
            }
        });
    }

    /**
     * Same pattern as the chapter list: unnamed topics are skipped and mNamedTopic keeps ids
     * aligned with the names shown.
     */
    private void setAutoTopicList() {
        List<String> mTopicName = new ArrayList<>();
        // The named topics, in step with mTopicName
        List<HashMap<String, String>> mNamedTopic = new ArrayList<>();
        mTopicName.clear();
        for (int i = 0; i < mTopic.size(); i++) {
            String topicName = mTopic.get(i).get(ApiGetSubjectChapterWithTopic.KEY_topic_name);
            if (!topicName.isEmpty()) {
                mTopicName.add(topicName);
                mNamedTopic.add(mTopic.get(i));
            }
        }
        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item, mTopicName);
        binding.actvTopic.setThreshold(1);
        binding.actvTopic.setAdapter(adapter);
        binding.actvTopic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Looked up by text for the same reason as chapters, since i counts only the
                // filtered suggestions.
                int index = mTopicName.indexOf(binding.actvTopic.getText().toString());
                TOPIC_ID = mNamedTopic.get(index).get(ApiGetSubjectChapterWithTopic.KEY_topic_id);
            }
        });
    }

    /**
     * Same online check and RETRY loop as loading, but the retry resubmits without revalidating
     * the form.
     */
    private void submitQuestion() {
        if (connectionDetector.isConnectingToInternet()) {
            binding.rlParent.setVisibility(View.VISIBLE);
            SubmitQuestionTaskLoader taskLoader = new SubmitQuestionTaskLoader();
            taskLoader.execute();
        } else {
            binding.rlParent.setVisibility(View.GONE);
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(binding.rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitQuestion();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Sends the question off the main thread behind a non-cancellable progress dialog and reports
     * the outcome with a toast.
     */
    private class SubmitQuestionTaskLoader extends AsyncTask<String, String, String> {

        /**
         * False until the server call returns true; a JSONException leaves it false, which shows
         * the failure toast.
         */
        boolean mStatus;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // The staff id comes from the session; without a staff login the login screen is
            // opened.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staffDetails = sessionManager.getStaffDetails();
                STAFF_ID = staffDetails.get(SessionManager.KEY_staff_id);
            } else {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }

            // Field values are read here because doInBackground runs off the main thread and must
            // not touch views.
            CHAPTER_NAME = binding.actvChapter.getText().toString();
            TOPIC_NAME = binding.actvTopic.getText().toString();
            QUESTION = binding.edtQuestion.getText().toString();

            Gson gson = new Gson();
            // Gson turns the list of maps into a JSON array of objects, one per option with its
            // four keys, in display order.
            STR_OPTIONS = gson.toJson(mOptions);


            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... voids) {
            ApiAddNewQuestion addNewQuestion = new ApiAddNewQuestion(getActivity());
            try {
                // Every value goes to the server as a string, including the empty ids when no
                // dropdown entry was picked.
                mStatus = addNewQuestion.addNewQuestion(STAFF_ID, AddNewQuestionActivity.SESSION_ID, IS_EDUOK_OFFICIAL,
                        AddNewQuestionActivity.QUESTION_TYPE_ID, AddNewQuestionActivity.CLASS_ID, AddNewQuestionActivity.SUBJECT_ID,
                        CHAPTER_ID, CHAPTER_NAME, TOPIC_ID, TOPIC_NAME, QUESTION, SOLUTION_DESCRIPTION, REFERENCE_URL, LEVEL, STR_OPTIONS,
                        SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String msg) {
            super.onPostExecute(msg);
            customProgressLoader.dismiss();

            if (mStatus) {
                Toast.makeText(getContext(), "Added Successfully", Toast.LENGTH_LONG).show();
                // Reopens the question screen with the same class, section, session and subject
                // passed as extras; CLEAR_TOP removes screens stacked above an existing instance
                // of it.
                Intent intent = new Intent(getActivity(), AddNewQuestionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("CLASS_ID", AddNewQuestionActivity.CLASS_ID);
                intent.putExtra("CLASS_NAME", AddNewQuestionActivity.CLASS_NAME);
                intent.putExtra("SECTION_ID", AddNewQuestionActivity.SECTION_ID);
                intent.putExtra("SECTION_NAME", AddNewQuestionActivity.SECTION_NAME);
                intent.putExtra("SESSION_ID", AddNewQuestionActivity.SESSION_ID);
                intent.putExtra("SUBJECT_ID", AddNewQuestionActivity.SUBJECT_ID);
                intent.putExtra("SUBJECT_NAME", AddNewQuestionActivity.SUBJECT_NAME);
                startActivity(intent);
            } else {
                Toast.makeText(getContext(), "Something Wrong", Toast.LENGTH_LONG).show();
            }
        }
    }
}
