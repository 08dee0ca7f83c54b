/*
 * Robolectric tests that drive the clerk's transport screens by taps and typed text: the transport
 * menu, the vehicle list, the add-vehicle form with its pickup-round screen, vehicle details, the
 * route list, the route form and the pickup-point screen. A test starts a screen, clicks its
 * views, then takes the intent that screen started and starts it with startFrom. A result is
 * therefore checked on the screen it leads to, not by reading the first screen's fields. Checks
 * compare row text, toasts and the rows the test server stores. The seeded data holds one vehicle
 * and one route, so a count of 2 means one was added.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Inherits the static helpers (start, startFrom, waitForRows, rowText, tapRow, latestToast) and
 * the static server that these tests and the static helper below call.
 */
public class TransportTest extends ClerkTest {

    @Test
    public void transportMenuOpensTheVehicleList() throws Exception {
        // The menu is started directly, and the card click must start VehiclesListActivity. Only
        // the component of the started intent is checked; that screen is not started here.
        TransportActivity menu = start(TransportActivity.class);
        menu.findViewById(R.id.card_vehicle_transport).performClick();
        assertEquals(VehiclesListActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vehicleListShowsTheSeededVehicle() throws Exception {
        VehiclesListActivity screen = start(VehiclesListActivity.class);
        // Waits for one row, the seeded vehicle, before reading its number.
        RecyclerView list = waitForRows(screen, R.id.rv_vehicles_list, 1);
        assertEquals("KA01AB1234", rowText(list, 0, R.id.tv_vehicle_number));
    }

    @Test
    public void vehicleAddedWithAPickupRoundShowsTheRoundInItsDetails() throws Exception {
        VehiclesListActivity vehicles = start(VehiclesListActivity.class);
        vehicles.findViewById(R.id.btn_add_new_vehicle).performClick();
        // Each hop starts the activity named in the intent the previous screen started. The later
        // round result therefore comes back to this same form object.
        AddVehiclesActivity screen = (AddVehiclesActivity) startFrom(waitForStartedActivity());
        // The rounds list starts with one row, and that row's ll_add_pickups area opens the pickup
        // screen.
        RecyclerView rounds = waitForRows(screen, R.id.rv_vehicle_pickups_addNewVehicle, 1);
        rowView(rounds, 0).findViewById(R.id.ll_add_pickups).performClick();
        AddVehiclePickupsActivity pickups = (AddVehiclePickupsActivity) startFrom(waitForStartedActivity());
        // The pickup screen's route list must show its one route before the round is saved,
        // because North Loop is later asserted as the round's route.
        waitForRows(pickups, R.id.rv_routes, 1);
        pickups.findViewById(R.id.tv_start_time).performClick();
        // The start-time click opens a TimePickerDialog. updateTime(6, 45) followed by the
        // positive button sets the time that later reads 6:45, with no leading zero on the hour.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(6, 45);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pickups.findViewById(R.id.btn_add_vehicle_pickups).performClick();
        // Saving the round returns to the same form, whose rounds list grows from 1 to 2 rows. Row
        // 0 then shows the saved round's route and time.
        waitForRows(screen, R.id.rv_vehicle_pickups_addNewVehicle, 2);
        assertEquals("North Loop", rowText(rounds, 0, R.id.tv_route_name_add_vehi));
        assertEquals("6:45", rowText(rounds, 0, R.id.tv_pickup_time_add_vehi));

        ((EditText) screen.findViewById(R.id.et_vehicle_name_addNewVehicle)).setText("Van 2");
        // The AC radio button sets the type. A save with no type is refused, as
        // vehicleWithoutATypeIsRefused shows.
        screen.findViewById(R.id.rb_vehicle_type_ac_addNewVehicle).performClick();
        ((EditText) screen.findViewById(R.id.et_vehicle_number_addNewVehicle)).setText("KA01CD5678");
        // The save starts a new vehicle list, and the success toast is read from it.
        screen.findViewById(R.id.btn_add_Vehicle).performClick();
        VehiclesListActivity list = (VehiclesListActivity) startFrom(waitForStartedActivity());
        assertEquals("Vehicle Added Successfull!", latestToast());
        // Row 1 is the added vehicle, after the seeded one at row 0, and its type is stored as AC.
        assertEquals("AC", server.rows("vehicle").get(1).get("vehicle_type").getAsString());
        // Tapping row 1 of the refreshed list opens the added vehicle's details. The round's route
        // must be listed there.
        tapRow(waitForRows(list, R.id.rv_vehicles_list, 2), 1);
        VehicleDetailsActivity details = (VehicleDetailsActivity) startFrom(waitForStartedActivity());
        RecyclerView routes = waitForRows(details, R.id.rv_route_list_vehicle_details, 1);
        assertEquals("North Loop", rowText(routes, 0, R.id.tv_route_name_vehi_details));
    }

    /** The laid-out view of a list row. */
    private static android.view.View rowView(RecyclerView list, int position) {
        // Measures the list at exactly 720 by 4000 px and lays it out, so the RecyclerView binds
        // and attaches its rows. Without the layout, findViewByPosition has no child for the
        // position.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        // Returns null if the position falls outside what fits in the 4000 px height.
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void vehicleWithoutATypeIsRefused() throws Exception {
        // The form is started on its own, with a name typed but no type or number.
        AddVehiclesActivity screen = start(AddVehiclesActivity.class);
        ((EditText) screen.findViewById(R.id.et_vehicle_name_addNewVehicle)).setText("Van 2");
        screen.findViewById(R.id.btn_add_Vehicle).performClick();
        // showedToast matches any toast shown, not only the latest. The refused save leaves the
        // vehicle rows at the single seeded row.
        assertTrue(ShadowToast.showedToast("Select Vehicle Type"));
        assertEquals(1, server.rows("vehicle").size());
    }

    /** The add-vehicle form, opened from the vehicle list's add button, after an AC vehicle is added from it. */
    private static AddVehiclesActivity formAfterAddingAnAcVehicle(String name, String number) throws Exception {
        VehiclesListActivity vehicles = start(VehiclesListActivity.class);
        // Waiting for the seeded row means the list has loaded before add is tapped.
        waitForRows(vehicles, R.id.rv_vehicles_list, 1);
        shown(vehicles.findViewById(R.id.btn_add_new_vehicle)).performClick();
        AddVehiclesActivity screen = (AddVehiclesActivity) startFrom(waitForStartedActivity());
        typeInto(screen.findViewById(R.id.et_vehicle_name_addNewVehicle), name);
        shown(screen.findViewById(R.id.rb_vehicle_type_ac_addNewVehicle)).performClick();
        typeInto(screen.findViewById(R.id.et_vehicle_number_addNewVehicle), number);
        shown(screen.findViewById(R.id.btn_add_Vehicle)).performClick();
        // The started vehicle list is awaited but not started. The form object is returned so a
        // test can keep typing into it after the save, as a user would.
        waitForStartedActivity();
        return screen;
    }

    @Test
    public void secondVehicleFromTheClearedFormWithNoTypeIsRefused() throws Exception {
        AddVehiclesActivity screen = formAfterAddingAnAcVehicle("Blue Van 7", "KA05MN4321");
        // Only the name and number are retyped; the AC choice from the first save is not ticked
        // again. The save must be refused with Select Vehicle Type.
        typeInto(screen.findViewById(R.id.et_vehicle_name_addNewVehicle), "Yellow Bus 9");
        typeInto(screen.findViewById(R.id.et_vehicle_number_addNewVehicle), "KA05PQ8765");
        shown(screen.findViewById(R.id.btn_add_Vehicle)).performClick();
        assertTrue(ShadowToast.showedToast("Select Vehicle Type"));
        // Waits until no background call is running, so a late upload of the refused vehicle would
        // show up in the row count.
        waitFor("no upload running", () -> backgroundCallsDone());
        // Two rows: the seeded one and Blue Van 7 at index 1. Yellow Bus 9 is absent.
        assertEquals(2, server.rows("vehicle").size());
        assertEquals("Blue Van 7", server.rows("vehicle").get(1).get("vehicle_name").getAsString());
    }

    @Test
    public void secondAcVehicleInARowShowsItsTypeTickedAndIsStoredAsAc() throws Exception {
        AddVehiclesActivity screen = formAfterAddingAnAcVehicle("Green Van 3", "KA07RS1122");
        RadioButton ac = screen.findViewById(R.id.rb_vehicle_type_ac_addNewVehicle);
        typeInto(screen.findViewById(R.id.et_vehicle_name_addNewVehicle), "Green Van 4");
        // Clicking AC again must leave it checked, not toggle it off.
        shown(ac).performClick();
        assertTrue(ac.isChecked());
        typeInto(screen.findViewById(R.id.et_vehicle_number_addNewVehicle), "KA07RS3344");
        shown(screen.findViewById(R.id.btn_add_Vehicle)).performClick();
        waitForStartedActivity();
        // Three rows: the seeded vehicle, Green Van 3 and Green Van 4. Both added rows are stored
        // as AC.
        assertEquals(3, server.rows("vehicle").size());
        assertEquals("AC", server.rows("vehicle").get(1).get("vehicle_type").getAsString());
        assertEquals("AC", server.rows("vehicle").get(2).get("vehicle_type").getAsString());
    }

    @Test
    public void vehicleDetailsShowTheVehicleAndItsRoutes() throws Exception {
        // The details screen takes the vehicle id from the VEHICLE_ID extra. VHL001 is the seeded
        // Yellow Bus 1, on the North Loop route.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleDetailsActivity.class).putExtra("VEHICLE_ID", "VHL001");
        VehicleDetailsActivity screen = start(VehicleDetailsActivity.class, intent);
        RecyclerView routes = waitForRows(screen, R.id.rv_route_list_vehicle_details, 1);
        assertEquals("Yellow Bus 1", ((TextView) screen.findViewById(R.id.tv_vehicle_name_details_page)).getText().toString());
        assertEquals("North Loop", rowText(routes, 0, R.id.tv_route_name_vehi_details));
    }

    @Test
    public void routeListOpenedOfflineShowsTheRoutesOnRetryOnceOnline() throws Exception {
        // online() sits in finally so a failed wait does not leave the following tests offline.
        offline();
        RouteListActivity routes;
        try {
            routes = start(RouteListActivity.class);
            // With no connection the route list shows a snackbar with this text.
            waitFor("the offline notice", () -> "Internet Connection Problem !!!".equals(snackbarText(routes)));
        } finally {
            online();
        }
        // Once back online, the snackbar's action retries the load. The route row and rlParent
        // must then be shown.
        routes.findViewById(R.id.snackbar_action).performClick();
        waitForRows(routes, R.id.rv_route_list, 1);
        assertEquals(android.view.View.VISIBLE, routes.findViewById(R.id.rlParent).getVisibility());
    }

    @Test
    public void routeAddedWithANewAndAnExistingPickupPointShowsThemInTheListAndDetails() throws Exception {
        RouteListActivity routes = start(RouteListActivity.class);
        routes.findViewById(R.id.btn_add_new_route).performClick();
        AddRouteActivity form = (AddRouteActivity) startFrom(waitForStartedActivity());
        // As on the vehicle form, row 0 of the pickup-points list holds the add area.
        RecyclerView pickups = waitForRows(form, R.id.rv_pickup_points_add_route, 1);
        rowView(pickups, 0).findViewById(R.id.ll_add_new_pickup_point).performClick();
        AddPickupPointsActivity add = (AddPickupPointsActivity) startFrom(waitForStartedActivity());
        RecyclerView existing = waitForRows(add, R.id.rv_existing_pickup_point, 1);
        // Saving with an empty name sets the error Required on the name field, not a toast.
        add.findViewById(R.id.btn_save_pickup_point).performClick();
        assertEquals("Required", ((EditText) add.findViewById(R.id.et_add_pickup_point_name)).getError().toString());
        ((EditText) add.findViewById(R.id.et_add_pickup_point_name)).setText("Old Market");
        ((EditText) add.findViewById(R.id.et_add_pickup_point_distance)).setText("7");
        // Tapping row 0 of the existing points (Park Gate) ticks it. The one save then adds both
        // the typed Old Market and the ticked Park Gate.
        rowView(existing, 0).performClick();
        add.findViewById(R.id.btn_save_pickup_point).performClick();
        // The form's list grows from one row to three. Rows 0 and 1 are Old Market and Park Gate,
        // in that order.
        waitForRows(form, R.id.rv_pickup_points_add_route, 3);
        assertEquals("Old Market", rowText(pickups, 0, R.id.tv_pickup_point_name));
        assertEquals("Park Gate", rowText(pickups, 1, R.id.tv_pickup_point_name));

        ((EditText) form.findViewById(R.id.et_route_name_add_route)).setText("South Loop");
        ((EditText) form.findViewById(R.id.et_from_add_route)).setText("School");
        ((EditText) form.findViewById(R.id.et_to_add_route)).setText("Old Market");
        ((EditText) form.findViewById(R.id.et_distance_add_route)).setText("9");
        // Saving the route starts a new route list, where the toast and the rows are read.
        form.findViewById(R.id.btn_add_route).performClick();
        RouteListActivity list = (RouteListActivity) startFrom(waitForStartedActivity());
        assertEquals("Route Added Successfull!", latestToast());
        RecyclerView rows = waitForRows(list, R.id.rv_route_list, 2);
        // Row 1 is the new route, after the seeded one. Its nested pickups list holds both points,
        // and the first shows its student count as Student:0.
        RecyclerView listed = rowView(rows, 1).findViewById(R.id.rv_pickups_route_list);
        assertEquals(2, listed.getAdapter().getItemCount());
        assertEquals("Student:0", rowText(listed, 0, R.id.tv_no_of_student_route_list));

        // Tapping the new route opens its details, which list the same two points in the same
        // order.
        tapRow(rows, 1);
        RouteDetailsActivity details = (RouteDetailsActivity) startFrom(waitForStartedActivity());
        RecyclerView stops = waitForRows(details, R.id.rv_pickup_list_route_details, 2);
        assertEquals("Old Market", rowText(stops, 0, R.id.tv_pickup_point_name));
        assertEquals("Park Gate", rowText(stops, 1, R.id.tv_pickup_point_name));

        // The next route's pickup form offers each of the school's points once: the ticked point kept its row.
        list.findViewById(R.id.btn_add_new_route).performClick();
        AddRouteActivity next = (AddRouteActivity) startFrom(waitForStartedActivity());
        // Row 0 of the new route form is again its add area.
        rowView(waitForRows(next, R.id.rv_pickup_points_add_route, 1), 0).findViewById(R.id.ll_add_new_pickup_point).performClick();
        AddPickupPointsActivity again = (AddPickupPointsActivity) startFrom(waitForStartedActivity());
        // Two offered rows: Park Gate first, then Old Market.
        RecyclerView offered = waitForRows(again, R.id.rv_existing_pickup_point, 2);
        assertEquals("Park Gate", rowText(offered, 0, R.id.tv_pickup_point_name_add_vehicle));
        assertEquals("Old Market", rowText(offered, 1, R.id.tv_pickup_point_name_add_vehicle));
    }
}
