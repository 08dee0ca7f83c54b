/*
 * Shows a parents' academic menu with two cards, one opening the exams list and one opening the
 * class syllabus screen. onCreate inflates the layout and binds the cards through FindView. It
 * then sets the toolbar as action bar with an up arrow, attaches the card click listeners and
 * finally loads banner ads. The up arrow and the hardware back key both close the screen with
 * finish().
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import utils.AdsUtils;

public class ParentsAcademicActivity extends AppCompatActivity {

    CardView cardExams,cardAcademicSyllabus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parents_academic);

        FindView();
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        // This must follow setSupportActionBar so that the up arrow is enabled on this toolbar's
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        cardExams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            Intent intent = new Intent(ParentsAcademicActivity.this,ParentsExamListActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings an instance of the target that is already in the task
            // forward and removes the activities above it, so a second copy is not stacked. The
            // syllabus card uses the same flags.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            }
        });


        cardAcademicSyllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            Intent intent = new Intent(ParentsAcademicActivity.this,ParentsAcademicSyllabusActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            }
        });



        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(ParentsAcademicActivity.this, 1,4);
    }

    /************** find view from xml *****************/
    private void FindView() {
       cardExams = (CardView)findViewById(R.id.card_exam_parents_academic);
      cardAcademicSyllabus = (CardView)findViewById(R.id.card_academic_syllabus);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The up arrow reports android.R.id.home. The screen finishes, and the item is
                // still passed to super, whose return value is used.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                // Returning true consumes the back press, so the default back handling does not
                // run again after finish().
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

}
