/*
 * Reads the IMAGE_URL extra and lets Picasso load it into a full-screen image view, showing the
 * app's placeholder drawable until the picture arrives.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belveria.apps.codegenius.pizero_eduok.databinding.ImageFullscreenPreviewBinding;
import com.squareup.picasso.Picasso;

/**
 * Shows one image (extra IMAGE_URL) over the whole screen.
 */
public class ImageFullPreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageFullscreenPreviewBinding binding = ImageFullscreenPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String imageUrl = getIntent().getStringExtra("IMAGE_URL");
        Picasso.with(this).load(imageUrl).placeholder(R.drawable.logo_place_holder).into(binding.imagePreview);
    }
}
