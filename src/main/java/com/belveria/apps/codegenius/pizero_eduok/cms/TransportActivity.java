/*
 * Shows three cards, each opening one transport screen, and loads a banner ad. The target screens
 * are named as strings and resolved by open at click time, so this class has no compile-time link
 * to them.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import utils.AdsUtils;

/**
 * The transport menu that the route and transport-student screens go back to: routes, transport
 * students and vehicles.
 */
public class TransportActivity extends AppCompatActivity {

    CardView cardRoute, cardStudent, cardVehicle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Transport");

        cardRoute = findViewById(R.id.card_route_transport);
        cardStudent = findViewById(R.id.card_student_transport);
        cardVehicle = findViewById(R.id.card_vehicle_transport);

        cardRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open("RouteListActivity");
            }
        });
        cardStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open("TransportStudentListActivity");
            }
        });
        cardVehicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open("VehiclesListActivity");
            }
        });

        new AdsUtils().LoadBannerAds(this, 1, 1);
    }

    /** Opens a cms screen by class name, as the panels open their modules. */
    private void open(String activity) {
        Intent intent = new Intent();
        // Resolves to the app package plus ".cms." plus the given name at run time. A name with no
        // matching activity declared in the manifest makes startActivity throw
        // ActivityNotFoundException instead of failing at compile time.
        intent.setClassName(this, getPackageName() + ".cms." + activity);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this menu.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
