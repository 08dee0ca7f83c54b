/*
 * Shows a gallery full screen by opening ParentsSlideshowDialogFragment over this otherwise empty
 * activity. It passes on the image list and the start index, which is parsed from a text extra.
 * The ClosingSlideshow subclass finishes the activity when the dialog is dismissed, so closing the
 * slideshow also leaves the screen.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsSlideshowDialogFragment;

/**
 * The gallery's images full screen from the tapped one ("images", "position" as text): the
 * slideshow pager that the parents' gallery uses, closed with this screen.
 */
public class FullScreenImageGalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the dialog itself, so showing it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putSerializable("images", getIntent().getSerializableExtra("images"));
            // parseInt throws NumberFormatException if "position" is missing or not a number.
            args.putInt("position", Integer.parseInt(getIntent().getStringExtra("position")));
            ParentsSlideshowDialogFragment slideshow = new ClosingSlideshow();
            slideshow.setArguments(args);
            slideshow.show(getSupportFragmentManager(), "slideshow");
        }
    }

    /**
     * Public and static so the framework can re-create the fragment on its own.
     */
    public static class ClosingSlideshow extends ParentsSlideshowDialogFragment {
        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);
            // The activity may already be gone when the dialog is dismissed.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }
}
