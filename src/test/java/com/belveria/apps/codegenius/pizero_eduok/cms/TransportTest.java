package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TransportTest extends ClerkTest {

    @Test
    public void transportMenuOpensTheVehicleList() throws Exception {
        TransportActivity menu = start(TransportActivity.class);
        menu.findViewById(R.id.card_vehicle_transport).performClick();
        assertEquals(VehiclesListActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vehicleListShowsTheSeededVehicle() throws Exception {
        VehiclesListActivity screen = start(VehiclesListActivity.class);
        RecyclerView list = waitForRows(screen, R.id.rv_vehicles_list, 1);
        assertEquals("KA01AB1234", rowText(list, 0, R.id.tv_vehicle_number));
    }

    @Test
    public void addingAVehicleStoresItAndOpensTheList() throws Exception {
        AddVehiclesActivity screen = start(AddVehiclesActivity.class);
        ((EditText) screen.findViewById(R.id.et_vehicle_name_addNewVehicle)).setText("Van 2");
        screen.findViewById(R.id.rb_vehicle_type_ac_addNewVehicle).performClick();
        ((EditText) screen.findViewById(R.id.et_vehicle_number_addNewVehicle)).setText("KA01CD5678");
        screen.findViewById(R.id.btn_add_Vehicle).performClick();
        assertEquals(VehiclesListActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertEquals("Vehicle Added Successfull!", latestToast());
        assertEquals("KA01CD5678", server.rows("vehicle").get(1).get("vehicle_number").getAsString());
    }

    @Test
    public void vehicleWithoutATypeIsRefused() throws Exception {
        AddVehiclesActivity screen = start(AddVehiclesActivity.class);
        ((EditText) screen.findViewById(R.id.et_vehicle_name_addNewVehicle)).setText("Van 2");
        screen.findViewById(R.id.btn_add_Vehicle).performClick();
        assertTrue(ShadowToast.showedToast("Select Vehicle Type"));
        assertEquals(1, server.rows("vehicle").size());
    }

    @Test
    public void vehicleDetailsShowTheVehicleAndItsRoutes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleDetailsActivity.class).putExtra("VEHICLE_ID", "VHL001");
        VehicleDetailsActivity screen = start(VehicleDetailsActivity.class, intent);
        RecyclerView routes = waitForRows(screen, R.id.rv_route_list_vehicle_details, 1);
        assertEquals("Yellow Bus 1", ((TextView) screen.findViewById(R.id.tv_vehicle_name_details_page)).getText().toString());
        assertEquals("North Loop", rowText(routes, 0, R.id.tv_route_name_vehi_details));
    }

    @Test
    public void addingARouteStoresItAndOpensTheRouteList() throws Exception {
        AddRouteActivity screen = start(AddRouteActivity.class);
        ((EditText) screen.findViewById(R.id.et_route_name_add_route)).setText("South Loop");
        ((EditText) screen.findViewById(R.id.et_from_add_route)).setText("School");
        ((EditText) screen.findViewById(R.id.et_to_add_route)).setText("Old Market");
        ((EditText) screen.findViewById(R.id.et_distance_add_route)).setText("9");
        screen.findViewById(R.id.btn_add_route).performClick();
        assertEquals(RouteListActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertEquals("Route Added Successfull!", latestToast());
        java.util.List<com.google.gson.JsonObject> routes = server.rows("route_list");
        assertEquals("Old Market", routes.get(routes.size() - 1).get("end_to").getAsString());
    }
}
