/*
 * Lists every notice held in MyApplication.mDashBoardNotice, without any network call of its own.
 * The empty message is chosen from that list's size when the screen is created. The adapter is
 * given the same shared list, so the screen shows whatever that list held when it opened.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.databinding.ParentsContentNoticeBinding;

import weldatra.ParentsRvNoticeBoardAdapter;

/**
 * All the notices of the student's dashboard; the dashboard itself shows only the newest.
 */
public class ParentsNoticeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ParentsContentNoticeBinding binding = ParentsContentNoticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read once, so later changes to the shared list do not toggle the empty text.
        boolean empty = MyApplication.mDashBoardNotice.isEmpty();
        binding.tvEmptyNoticeMain.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.rvNoticeBoardMain.setLayoutManager(new LinearLayoutManager(this));
        binding.rvNoticeBoardMain.setItemAnimator(new DefaultItemAnimator());
        binding.rvNoticeBoardMain.setAdapter(new ParentsRvNoticeBoardAdapter(this, MyApplication.mDashBoardNotice));
    }
}
