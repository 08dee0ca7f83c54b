/*
 * Shows the app users of one class and section as four swipeable pages under a toolbar with an up
 * arrow. An anonymous FragmentPagerAdapter builds a new fragment for each position, takes the page
 * count from PAGE_TITLES and labels each page from the same array. The order of the titles must
 * therefore match the cases in getItem.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentAppUserStudentBinding;

import Fragments.FragmentInstalledStudent;
import Fragments.FragmentLogoutStudent;
import Fragments.FragmentNotInstalledStudent;
import Fragments.FragmentStudent;

/**
 * The app users of one class and section (CLASS_ID, SECTION_ID, SESSION_ID from the app-user
 * matrix), in pages: all students, those who installed the app, those who did not, and those
 * logged out. Each page reads the extras from this screen's intent.
 */
public class AppUserStudentActivity extends AppCompatActivity {

    /**
     * Entry i is the title of the fragment that getItem returns for position i, and the array
     * length sets getCount, so adding a page means adding both a title and a case.
     */
    static final String[] PAGE_TITLES = {"All", "Installed", "Not Installed", "Logged Out"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_user_student);
        // The binding is attached to the already inflated view found by its id, not inflated anew.
        ContentAppUserStudentBinding binding = ContentAppUserStudentBinding.bind(findViewById(R.id.content_app_user_student));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("App Users");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // With this behaviour only the page on screen is resumed; the pages kept beside it stop at
        // the started state.
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 1:
                        return new FragmentInstalledStudent();
                    case 2:
                        return new FragmentNotInstalledStudent();
                    case 3:
                        return new FragmentLogoutStudent();
                    // Position 0 lands here, as would any position outside 1 to 3.
                    default:
                        return new FragmentStudent();
                }
            }

            @Override
            public int getCount() {
                return PAGE_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return PAGE_TITLES[position];
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; every item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
