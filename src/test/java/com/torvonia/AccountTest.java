/*
 * Drives the log-in screen, the navigation drawer and the settings, change-password and profile
 * fragments under Robolectric the way a user would, by filling fields and clicking views. Requests
 * go to the backing server, whose stored users the tests read back through server.user. After
 * useMockServer they go instead to a MockWebServer, whose canned reply and recorded requests are
 * checked. Each test starts with logInCustomer or logInDriver and startMain, waits with
 * waitForCall after a request or idle after a local step, and then asserts on the current
 * fragment, the toolbar title, the dialog message or the session.
 */
package com.torvonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.location.places.ui.PlacePicker;
import com.torvonia.activity.CameraActivity;
import com.torvonia.activity.LogInActivity;
import com.torvonia.activity.MainActivity;
import com.torvonia.fragments.ChangePassword;
import com.torvonia.fragments.MyBookings;
import com.torvonia.fragments.Profile;
import com.torvonia.fragments.Settings;
import com.torvonia.utils.AppSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.RecordedRequest;

/** Log-in, the drawer, settings, password and profile. */
public class AccountTest extends AppTestBase {

    /**
     * Looks the id up within the fragment currently on screen, not the whole activity.
     */
    private View view(int id) {
        return current().getView().findViewById(id);
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /**
     * The screen title lives in toolbar_title, not in the action bar's own title.
     */
    private String title() {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /**
     * Selects the item as a tap in the drawer would, then waits with waitForCall before the caller
     * checks the screen.
     */
    private void open(int drawerItem) {
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(navigationView.getMenu().findItem(drawerItem));
        waitForCall();
    }

    /**
     * Writes a five-byte file to the app cache and returns its path, for use as a taken photo; the
     * file name becomes the upload's filename.
     */
    static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        return file.getAbsolutePath();
    }

    /**
     * Grants the camera and both storage permissions so that camera clicks go straight to
     * CameraActivity.
     */
    static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Hands a taken photo back as CameraActivity does, for the camera request just started. */
    static void returnPhoto(Activity activity, String path) {
        // Fails the test if the last request started for a result was not for CameraActivity.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), started.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(started.intent, 2, new Intent().putExtra("image", path));
        idle();
    }

    @Test
    public void logInStoresTheUserAndOpensTheHomeScreen() {
        // With no stored user, MainActivity's first step is to start LogInActivity.
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LogInActivity.class.getName(), next.getComponent().getClassName());
        LogInActivity logIn = Robolectric.buildActivity(LogInActivity.class, next).setup().get();
        ((EditText) logIn.findViewById(R.id.et_email)).setText("customer@example.com");
        ((EditText) logIn.findViewById(R.id.et_password)).setText("secret1");
        logIn.findViewById(R.id.btn_sign_in).performClick();
        // Log-in finishes its activity on success, which marks the request as done.
        waitFor(logIn::isFinishing);

        AppSession appSession = new AppSession(logIn);
        assertEquals("1", appSession.getUser().getData().getUserId());
        assertEquals("1", appSession.getUserType());
        // MainActivity is built from the intent that log-in started; its home screen is
        // MyBookings, whose list is checked for four bookings.
        activity = Robolectric.buildActivity(MainActivity.class, shadowOf(logIn).getNextStartedActivity()).setup().get();
        waitForCall();
        assertTrue(current() instanceof MyBookings);
        assertEquals("My Bookings", title());
        assertEquals(4, ((RecyclerView) view(R.id.rv_booking)).getAdapter().getItemCount());
    }

    @Test
    public void logInChecksTheFieldsAndShowsTheServersRefusal() {
        LogInActivity logIn = Robolectric.buildActivity(LogInActivity.class).setup().get();
        ((EditText) logIn.findViewById(R.id.et_email)).setText("not-an-email");
        // Validation runs before any request, so the message is there without waiting.
        logIn.findViewById(R.id.btn_sign_in).performClick();
        assertEquals(string(R.string.please_enter_valid_email), dialogMessage());

        ((EditText) logIn.findViewById(R.id.et_email)).setText("customer@example.com");
        ((EditText) logIn.findViewById(R.id.et_password)).setText("wrong");
        logIn.findViewById(R.id.btn_sign_in).performClick();
        // The server's refusal is shown as its message; nothing is stored and the log-in screen
        // stays open.
        waitForCall();
        assertEquals("Invalid e-mail or password.", dialogMessage());
        assertNull(new AppSession(logIn).getUser());
        assertFalse(logIn.isFinishing());
    }

    @Test
    public void drawerEntriesOpenTheirScreensAndHomeOpensTheDrawerOrGoesBack() throws Exception {
        logInCustomer();
        startMain();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // On a top-level screen, the home item opens the drawer.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // the drawer slides in as it is drawn
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // Ten drawn frames, each after idle, let the slide finish before the open state is read.
        for (int i = 0; i < 10; i++) {
            idle();
            window.draw(canvas);
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        open(R.id.nav_book_cargo);
        assertEquals("Book Cargo", title());
        open(R.id.nav_profile);
        assertTrue(current() instanceof Profile);
        assertEquals("Profile", title());
        open(R.id.nav_settings);
        assertEquals("Settings", title());

        view(R.id.cv_change_password).performClick();
        idle();
        assertEquals("Change Password", title());
        // On a screen opened from Settings, home goes back instead of opening the drawer.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        idle();
        assertTrue(current() instanceof Settings);
        open(R.id.nav_my_bookings);
        assertEquals("My Bookings", title());
    }

    @Test
    public void settingsSwitchIsSavedAtTheServerAndInTheSession() throws Exception {
        logInCustomer();
        startMain();
        show(new Settings());
        Switch email = (Switch) view(R.id.switch_email);
        assertTrue(email.isChecked());

        // Unchecking the switch is enough to send the request, and the new "0" is saved both at
        // the server and in the stored user.
        email.setChecked(false);
        waitForCall();
        assertEquals("0", server.user("1").get("emailcheck").getAsString());
        assertEquals("0", new AppSession(activity).getUser().getData().getEmailcheck());
    }

    @Test
    public void settingsSendNothingWhileApplyingStoredValuesAndKeepTheSessionOnFalse() throws Exception {
        logInCustomer();
        startMain();
        useMockServer("{\"response\":\"false\",\"message\":\"Not saved\"}");
        show(new Settings());
        // Setting the switches from the stored user as the screen shows must send nothing, so the
        // mock server has no requests yet.
        assertEquals(0, mockServer.getRequestCount());

        ((Switch) view(R.id.switch_message)).setChecked(false);
        waitForCall();
        RecordedRequest request = mockServer.takeRequest();
        // The request is form-encoded with the new value; on a "false" reply the server's message
        // is shown and the session keeps "1".
        assertTrue(request.getBody().readUtf8().contains("value=0"));
        assertEquals("Not saved", dialogMessage());
        assertEquals("1", new AppSession(activity).getUser().getData().getMessage());
    }

    @Test
    public void noNetworkShowsTheErrorAndSendsNothing() throws Exception {
        logInCustomer();
        startMain();
        useMockServer();
        show(new Settings());
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, isNetworkAvailable is false and the toggle stops at the
        // network-error dialog.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);

        ((Switch) view(R.id.switch_notification)).setChecked(false);
        idle();
        assertEquals(string(R.string.network_error), dialogMessage());
        assertEquals(0, mockServer.getRequestCount());
    }

    @Test
    public void changePasswordStoresTheNewPasswordAndGoesBackToSettings() throws Exception {
        logInCustomer();
        startMain();
        show(new Settings());
        view(R.id.cv_change_password).performClick();
        idle();
        assertTrue(current() instanceof ChangePassword);

        type(R.id.et_old_password, "secret1");
        type(R.id.et_new_password, "newpass");
        type(R.id.et_confirm_password, "newpass");
        // A matching new and confirm password go to the server, and after OK on the reply the
        // screen returns to Settings.
        view(R.id.btn_submit).performClick();
        waitForCall();
        assertEquals("newpass", server.user("1").get("password").getAsString());
        clickOk();
        assertTrue(current() instanceof Settings);
    }

    @Test
    public void changePasswordRefusesAMismatchAndAWrongCurrentPassword() throws Exception {
        logInCustomer();
        startMain();
        show(new ChangePassword());
        type(R.id.et_old_password, "secret1");
        type(R.id.et_new_password, "newpass");
        type(R.id.et_confirm_password, "other");
        // The mismatch is caught locally, with no request.
        view(R.id.btn_submit).performClick();
        assertEquals(string(R.string.password_not_match), dialogMessage());

        type(R.id.et_old_password, "wrong");
        type(R.id.et_confirm_password, "newpass");
        view(R.id.btn_submit).performClick();
        waitForCall();
        // The server refuses a wrong current password and its message is shown, while the stored
        // password stays unchanged.
        assertEquals("Current password is wrong.", dialogMessage());
        assertEquals("secret1", server.user("1").get("password").getAsString());
    }

    @Test
    public void customerProfileIsUpdatedWithAndWithoutANewPhoto() throws Exception {
        logInCustomer();
        startMain();
        open(R.id.nav_profile);
        type(R.id.et_user_name, "Alice Carter-Smith");
        view(R.id.btn_signup).performClick();
        waitForCall();
        assertEquals("Alice Carter-Smith", server.user("1").get("username").getAsString());
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // The drawer header picks up the new name after the save.
        assertEquals("Alice Carter-Smith", ((TextView) navigationView.getHeaderView(0).findViewById(R.id.tv_user_name)).getText().toString());
        clickOk();

        grantCamera();
        view(R.id.iv_profile).performClick();
        // Taking a photo and saving again uploads it; the server keeps a URL it serves, and the
        // session stores the same URL.
        returnPhoto(activity, photo("me.jpg"));
        view(R.id.btn_signup).performClick();
        waitForCall();
        assertTrue(server.user("1").get("user_profile_pic").getAsString().startsWith("http://localhost"));
        assertEquals(server.user("1").get("user_profile_pic").getAsString(), new AppSession(activity).getUser().getData().getUserProfilePic());
    }

    @Test
    public void profileValidationStopsAtTheFirstBadField() throws Exception {
        logInCustomer();
        startMain();
        useMockServer();
        show(new Profile());
        // An empty name and a two-digit contact are both bad, but only the name message shows.
        // Fixing each field in turn reveals the next check, in the order name, mobile, address.
        type(R.id.et_user_name, "");
        type(R.id.et_contact, "12");
        view(R.id.btn_signup).performClick();
        assertEquals(string(R.string.please_enter_user_name), dialogMessage());
        clickOk();
        type(R.id.et_user_name, "Alice");
        view(R.id.btn_signup).performClick();
        assertEquals(string(R.string.please_enter_valid_mobile_number), dialogMessage());
        clickOk();
        // Ten digits are accepted where two were not.
        type(R.id.et_contact, "7700900123");
        type(R.id.et_address, "");
        view(R.id.btn_signup).performClick();
        assertEquals(string(R.string.please_enter_address), dialogMessage());
        // No request at any step, since each stop is local.
        assertEquals(0, mockServer.getRequestCount());
    }

    @Test
    @Config(shadows = GeocoderShadow.class)
    public void driverProfileNeedsThreeVehiclePhotosAndTakesThePickedAddress() throws Exception {
        logInDriver();
        startMain();
        open(R.id.nav_profile);
        // Driver profiles show the vehicle fields, and saving with no vehicle photo stops at the
        // photo message.
        assertEquals(View.VISIBLE, view(R.id.et_plate_number).getVisibility());
        view(R.id.btn_signup).performClick();
        assertEquals(string(R.string.please_select_vehicle_image), dialogMessage());
        clickOk();

        view(R.id.et_address).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The place-picker result is answered with a point. The address field then shows the
        // geocoded text the shadow in this test's config gives for it, and that text is what the
        // server stores.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PlacePicker.EXTRA_LATITUDE, 51.5).putExtra(PlacePicker.EXTRA_LONGITUDE, -0.12));
        assertEquals("51.5,-0.12 London", ((EditText) view(R.id.et_address)).getText().toString());

        view(R.id.ll_camera).performClick();
        shadowOf(activity).getNextStartedActivityForResult();
        grantCamera();
        // The first camera click happens before the permissions are granted. The grant is then
        // answered through onRequestPermissionsResult with request code 231, after which the
        // camera result arrives.
        activity.onRequestPermissionsResult(231, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        returnPhoto(activity, photo("vehicle1.jpg"));
        // Each returned photo adds one row to rv_images.
        assertEquals(1, ((RecyclerView) view(R.id.rv_images)).getAdapter().getItemCount());
        for (int i = 2; i <= 3; i++) {
            view(R.id.ll_camera).performClick();
            returnPhoto(activity, photo("vehicle" + i + ".jpg"));
        }
        type(R.id.et_plate_number, "TR-9999");
        view(R.id.btn_signup).performClick();
        waitForCall();
        assertEquals("Profile updated.", dialogMessage());
        assertEquals("TR-9999", server.user("2").get("platenumber").getAsString());
        assertEquals("51.5,-0.12 London", server.user("2").get("address").getAsString());
        for (int i = 1; i <= 3; i++) {
            // All three vehicle photos are stored at the server as URLs it serves.
            assertTrue(server.user("2").get("vehicleimage" + i).getAsString().startsWith("http://localhost"));
        }
    }

    @Test
    public void driverProfileReusesTheSlotOfARemovedPhoto() throws Exception {
        logInDriver();
        startMain();
        open(R.id.nav_profile);
        grantCamera();
        for (int i = 1; i <= 3; i++) {
            view(R.id.ll_camera).performClick();
            returnPhoto(activity, photo("vehicle" + i + ".jpg"));
        }
        view(R.id.ll_camera).performClick();
        // A fourth photo is refused while three are held.
        assertEquals(string(R.string.maximum_three_images_are_uploaded), dialogMessage());
        clickOk();

        RecyclerView images = (RecyclerView) view(R.id.rv_images);
        // Removing a row frees its numbered slot. The first removal frees vehicleimage1, which
        // replacement.jpg then takes, the second frees vehicleimage2 for second.jpg, and
        // vehicle3.jpg keeps slot 3.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_close).performClick();
        idle();
        assertEquals(2, images.getAdapter().getItemCount());
        view(R.id.ll_camera).performClick();
        returnPhoto(activity, photo("replacement.jpg"));
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_close).performClick();
        idle();
        view(R.id.ll_camera).performClick();
        returnPhoto(activity, photo("second.jpg"));

        // A "false" reply still leaves the multipart body recorded, and the body is all this step
        // checks.
        useMockServer("{\"response\":\"false\",\"message\":\"checked\"}");
        view(R.id.btn_signup).performClick();
        waitForCall();
        String body = mockServer.takeRequest().getBody().readUtf8();
        assertTrue(body.contains("name=\"vehicleimage1\"; filename=\"replacement.jpg\""));
        assertTrue(body.contains("name=\"vehicleimage2\"; filename=\"second.jpg\""));
        assertTrue(body.contains("name=\"vehicleimage3\"; filename=\"vehicle3.jpg\""));
    }
}
