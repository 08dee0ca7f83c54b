/*
 * Lets the user pick a PDF or Word document from device storage and returns it to the caller.
 * onCreate chooses the file suffixes from the "FILE_TYPE" extra. FileFinderTaskLoader then walks
 * the external storage directory tree behind a progress dialog, and findFiles collects the matches
 * into mFileList. When the walk ends the list is shown. Tapping a row sets RESULT_OK with that
 * File and closes the screen.
 */
package com.belveria.apps.codegenius.pizero_eduok.lms;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentFilePickerBinding;

import java.io.File;
import java.util.ArrayList;

import drararia.RvFilePickerAdapter;
import listener.RecycleViewTouchListener;

/**
 * Lists the device's PDF files ("FILE_TYPE" PDF) or Word documents ("FILE_TYPE" DOCS) found under
 * the external storage; a tap returns the chosen File in the "FILE" extra.
 */
public class FilePickerActivity extends AppCompatActivity {

    ArrayList<File> mFileList = new ArrayList<>();
    ContentFilePickerBinding binding;
    CustomProgressLoader customProgressLoader;
    /**
     * These are lower-case suffixes, because findFiles lowercases each name before comparing.
     */
    String[] suffixes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentFilePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        customProgressLoader = new CustomProgressLoader(this);

        // Any value other than "PDF" in any letter case, including a missing extra, selects Word
        // documents.
        suffixes = "PDF".equalsIgnoreCase(getIntent().getStringExtra("FILE_TYPE"))
                ? new String[]{".pdf"} : new String[]{".doc", ".docx"};
        // Storage can hold many folders, so they are searched off the UI thread.
        new FileFinderTaskLoader().execute();

        binding.rvFilePickerFilePicker.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(),
                binding.rvFilePickerFilePicker, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent result = new Intent();
                // File is Serializable, so the chosen file travels as a serializable extra.
                result.putExtra("FILE", mFileList.get(position));
                setResult(Activity.RESULT_OK, result);
                finish();
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    /**
     * Searches the external storage, then lists the files found.
     */
    private class FileFinderTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            findFiles(Environment.getExternalStorageDirectory(), suffixes);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // mFileList is filled on the worker thread and handed to the adapter only here, after
            // the walk has finished.
            binding.rvFilePickerFilePicker.setAdapter(new RvFilePickerAdapter(FilePickerActivity.this, mFileList));
        }
    }

    /**
     * Walks the tree depth-first and appends every matching file under directory to mFileList, in
     * the order the folders list them.
     */
    private void findFiles(File directory, String[] suffixes) {
        File[] files = directory.listFiles();
        if (files == null) {
            // listFiles returns null for a folder that can't be read; that folder is skipped and
            // the walk goes on.
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                findFiles(file, suffixes);
            } else {
                for (String suffix : suffixes) {
                    // For example, "Notes.DOCX" lowercases to "notes.docx", which fails ".doc" and
                    // matches ".docx".
                    if (file.getName().toLowerCase().endsWith(suffix)) {
                        mFileList.add(file);
                        // The loop stops at the first matching suffix, so a file is added at most
                        // once.
                        break;
                    }
                }
            }
        }
    }
}
