/*
 * Walks through booking cargo: the route screen, the cargo form with its counters, toggles and
 * photos, the request the form sends, and the camera screen that supplies photos. Place picking is
 * answered by hand: the test catches the PlacePicker intent the app starts for a result and hands
 * back an address with coordinates. Photo helpers come from AccountTest. Results are checked in
 * the server's stored booking or, for the exact multipart request, in what a MockWebServer
 * received.
 */
package com.torvonia;

import static com.torvonia.AccountTest.grantCamera;
import static com.torvonia.AccountTest.photo;
import static com.torvonia.AccountTest.returnPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.gson.JsonObject;
import com.torvonia.activity.CameraActivity;
import com.torvonia.dto.DetailsDTO;
import com.torvonia.fragments.AddBookCargo;
import com.torvonia.fragments.BookCargo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

/** Booking cargo: the route, the cargo form with its photos, and the camera. */
public class BookingTest extends AppTestBase {

    private View view(int id) {
        return current().getView().findViewById(id);
    }

    /**
     * The tap must start a PlacePicker for a result; receiveResult then delivers the address and
     * coordinates to the activity as if the picker had answered.
     */
    private void pickPlace(int field, String address, double latitude, double longitude) {
        view(field).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PlacePicker.ACTION_PICK_PLACE, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(PlacePicker.EXTRA_ADDRESS, address)
                .putExtra(PlacePicker.EXTRA_LATITUDE, latitude).putExtra(PlacePicker.EXTRA_LONGITUDE, longitude));
        idle();
    }

    private AddBookCargo showAddBookCargo() {
        // Data is an inner class of DetailsDTO, so it is created through an outer instance; the
        // filled route lets AddBookCargo open without going through BookCargo.
        DetailsDTO.Data route = new DetailsDTO().new Data();
        route.setPickuplocation("A");
        route.setDropofflocation("B");
        route.setSpecificPickuplocation("Door");
        route.setSpecificDropofflocation("Gate");
        route.setVehicletype("Car");
        route.setPickuplat("1");
        route.setPickuplong("2");
        route.setDroplat("3");
        route.setDroplong("4");
        Bundle bundle = new Bundle();
        bundle.putParcelable("DetailsDTO", route);
        AddBookCargo addBookCargo = new AddBookCargo();
        addBookCargo.setArguments(bundle);
        return show(addBookCargo);
    }

    @Test
    public void bookedCargoIsStoredAtTheServer() throws Exception {
        logInCustomer();
        startMain();
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // The menu item is fed straight to the activity's listener instead of opening the drawer.
        activity.onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_book_cargo));
        idle();
        pickPlace(R.id.tv_pickup_location, "10 Downing Street, London", 51.5034, -0.1276);
        pickPlace(R.id.tv_drop_off_location, "Tower Bridge, London", 51.5055, -0.0754);
        ((EditText) view(R.id.et_specific_pickup_location)).setText("Back door");
        ((EditText) view(R.id.et_specific_drop_off_location)).setText("North tower");
        ((Spinner) view(R.id.sp_vehicle)).setSelection(5);
        // Vehicle index 5 is stored as "Truck", as asserted below.
        view(R.id.btn_proceed).performClick();
        idle();
        assertTrue(current() instanceof AddBookCargo);
        assertEquals("10 Downing Street, London", ((TextView) view(R.id.tv_pickup_location)).getText().toString());

        // Two presses of plus give two assistance persons, and one press of fragile gives "yes".
        view(R.id.iv_plus).performClick();
        view(R.id.iv_plus).performClick();
        view(R.id.iv_fragile).performClick();
        ((EditText) view(R.id.et_note)).setText("Piano");
        grantCamera();
        view(R.id.ll_camera).performClick();
        // One photo means one row in the image list and one uploaded file, consignment_image1.
        returnPhoto(activity, photo("crate.jpg"));
        assertEquals(1, ((RecyclerView) view(R.id.rv_images)).getAdapter().getItemCount());
        view(R.id.btn_delivery).performClick();
        waitForCall();
        assertEquals("Your booking has been placed.", dialogMessage());

        // The new booking gets id 105; the drop-off latitude is the second place's, and the image
        // is stored as a URL on the test server.
        JsonObject booking = server.booking("105");
        assertEquals("Piano", booking.get("message_delivery_boy").getAsString());
        assertEquals("2", booking.get("assistance_person").getAsString());
        assertEquals("yes", booking.get("fragile").getAsString());
        assertEquals("Truck", booking.get("vehicletype").getAsString());
        assertEquals("51.5055", booking.get("droplat").getAsString());
        assertEquals("North tower", booking.get("specific_dropofflocation").getAsString());
        assertTrue(booking.get("consignment_image1").getAsString().startsWith("http://localhost"));
        // OK on the success alert goes back to the route screen.
        clickOk();
        assertTrue(current() instanceof BookCargo);
    }

    @Test
    public void bookCargoAsksForTheMissingRoute() throws Exception {
        logInCustomer();
        startMain();
        show(new BookCargo());
        // With nothing picked the pickup is asked for first; with route and details filled the
        // vehicle is asked for, since the spinner was never set, and the screen does not move on.
        view(R.id.btn_proceed).performClick();
        assertEquals(string(R.string.please_select_pickup_location), dialogMessage());
        clickOk();
        pickPlace(R.id.tv_pickup_location, "A", 1, 2);
        pickPlace(R.id.tv_drop_off_location, "B", 3, 4);
        ((EditText) view(R.id.et_specific_pickup_location)).setText("Door");
        ((EditText) view(R.id.et_specific_drop_off_location)).setText("Gate");
        view(R.id.btn_proceed).performClick();
        assertEquals(string(R.string.please_select_vehicle), dialogMessage());
        assertTrue(current() instanceof BookCargo);
    }

    @Test
    public void cargoFormKeepsItsRulesAndSendsOnePartAPhoto() throws Exception {
        logInCustomer();
        startMain();
        showAddBookCargo();
        // One press of minus leaves the count at "0", the value sent below.
        view(R.id.iv_minus).performClick();
        assertEquals("0", ((TextView) view(R.id.tv_person)).getText().toString());
        // Fragile pressed twice goes back to "no"; assembly pressed once is "yes".
        view(R.id.iv_fragile).performClick();
        view(R.id.iv_fragile).performClick();
        view(R.id.iv_assembly).performClick();

        grantCamera();
        for (int i = 1; i <= 3; i++) {
            view(R.id.ll_camera).performClick();
            returnPhoto(activity, photo("cargo" + i + ".jpg"));
        }
        // A fourth photo is refused with an alert and no camera is started.
        view(R.id.ll_camera).performClick();
        assertEquals(string(R.string.maximum_three_images_are_uploaded), dialogMessage());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        clickOk();
        // The first answer refuses the booking so the form can be sent a second time, which the
        // second answer accepts.
        useMockServer("{\"response\":\"false\",\"message\":\"Not placed\"}", "{\"response\":\"true\",\"message\":\"ok\"}");
        view(R.id.btn_delivery).performClick();
        waitForCall();
        // The first request carries all three photos, each under its own numbered part with its
        // file name.
        assertTrue(mockServer.takeRequest().getBody().readUtf8().contains("name=\"consignment_image3\"; filename=\"cargo3.jpg\""));
        clickOk();
        RecyclerView images = (RecyclerView) view(R.id.rv_images);
        // Removing the first photo renumbers the rest: cargo2 is sent as consignment_image1 and
        // cargo3 as image2, with no third part.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_close).performClick();
        idle();

        view(R.id.btn_delivery).performClick();
        waitForCall();
        String body = mockServer.takeRequest().getBody().readUtf8();
        assertEquals("0", part(body, "assistance_person"));
        assertEquals("no", part(body, "fragile"));
        assertEquals("yes", part(body, "assembly_cargo"));
        assertTrue(body.contains("name=\"consignment_image1\"; filename=\"cargo2.jpg\""));
        assertTrue(body.contains("name=\"consignment_image2\"; filename=\"cargo3.jpg\""));
        assertFalse(body.contains("consignment_image3"));
    }

    @Test
    public void permissionResultIsHandedOnToTheFragmentThatAsked() throws Exception {
        logInCustomer();
        startMain();
        showAddBookCargo();
        view(R.id.ll_camera).performClick();
        // Without a grant the tap asks for permissions with code 1234; Robolectric records that as
        // a started ACTION_REQUEST_PERMISSIONS intent.
        assertEquals(1234, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int granted = PackageManager.PERMISSION_GRANTED;
        // The result goes to the activity, which hands it to the fragment: one denial of the three
        // starts nothing, while all three granted start CameraActivity.
        activity.onRequestPermissionsResult(1234, permissions, new int[]{granted, granted, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        activity.onRequestPermissionsResult(1234, permissions, new int[]{granted, granted, granted});
        assertEquals(CameraActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void cameraReturnsTheTakenPhotoAsAJpegFile() throws Exception {
        // CameraActivity asks for a capture as soon as it is set up.
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        CameraActivity camera = controller.get();
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The capture answers with a 4 by 4 bitmap in the "data" extra.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", bitmap));

        // Result code 2 is what the camera returns on success; the file path travels in the
        // "image" extra.
        assertEquals(2, shadowOf(camera).getResultCode());
        byte[] jpeg = Files.readAllBytes(new File(shadowOf(camera).getResultIntent().getStringExtra("image")).toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the file was written as JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertTrue(camera.isFinishing());

        CameraActivity cancelled = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // A cancelled capture is passed on as RESULT_CANCELED, and the activity finishes either
        // way.
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertTrue(cancelled.isFinishing());
    }
}
