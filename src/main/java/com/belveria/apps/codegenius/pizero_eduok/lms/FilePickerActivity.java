package com.belveria.apps.codegenius.pizero_eduok.lms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentFilePickerBinding binding = ContentFilePickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String[] suffixes = "PDF".equalsIgnoreCase(getIntent().getStringExtra("FILE_TYPE"))
                ? new String[]{".pdf"} : new String[]{".doc", ".docx"};
        findFiles(Environment.getExternalStorageDirectory(), suffixes);

        binding.rvFilePickerFilePicker.setAdapter(new RvFilePickerAdapter(this, mFileList));
        binding.rvFilePickerFilePicker.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(),
                binding.rvFilePickerFilePicker, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent result = new Intent();
                result.putExtra("FILE", mFileList.get(position));
                setResult(Activity.RESULT_OK, result);
                finish();
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    private void findFiles(File directory, String[] suffixes) {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                findFiles(file, suffixes);
            } else {
                for (String suffix : suffixes) {
                    if (file.getName().toLowerCase().endsWith(suffix)) {
                        mFileList.add(file);
                        break;
                    }
                }
            }
        }
    }
}
