/*
 * Gives each screen test a running backend and helpers to drive the app against it. Before each
 * test a BackendServer is started and its URL is written to the "torvonia.base_url" system
 * property. After each test both servers stop and the property is cleared, so no test inherits
 * another's backend. Steps that may reach the network end in waitForCall, which drives the main
 * looper until the progress dialog is gone. useMockServer repoints the property, so it must come
 * before the request it should answer.
 */
package com.torvonia;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.torvonia.activity.MainActivity;
import com.torvonia.api.APIClient;
import com.torvonia.dto.LoginDTO;
import com.torvonia.server.BackendServer;
import com.torvonia.utils.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Runs each test against a fresh stand-in backend at the app's base URL, or a MockWebServer where a
 * test checks what the app sent.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendServer server;
    protected MockWebServer mockServer;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // Port 0 goes in and the bound port is read back with getListeningPort, so the URL always
        // names the port the server really holds.
        server = new BackendServer(0);
        server.start();
        System.setProperty("torvonia.base_url", "http://localhost:" + server.getListeningPort() + "/api/");
    }

    @After
    public void stopServers() throws Exception {
        server.stop();
        if (mockServer != null) {
            mockServer.shutdown();
        }
        System.clearProperty("torvonia.base_url");
    }

    /** Stores the server's log-in answer, as the log-in screen does. */
    protected void logIn(String email, String password) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("password", password);
        // execute() is synchronous, so the session holds the user before the test goes on; a
        // failed log-in gives a null body and the lines below throw.
        LoginDTO user = APIClient.getClient().callLoginApi(map).execute().body();
        AppSession appSession = new AppSession(RuntimeEnvironment.getApplication());
        appSession.setUser(user);
        appSession.setUserType(user.getData().getUserType());
    }

    protected void logInCustomer() throws Exception {
        logIn("customer@example.com", "secret1");
    }

    protected void logInDriver() throws Exception {
        logIn("driver@example.com", "secret2");
    }

    /** From here on the app talks to a MockWebServer that answers with these bodies in turn. */
    protected void useMockServer(String... bodies) throws Exception {
        mockServer = new MockWebServer();
        for (String body : bodies) {
            // Each body answers one request, in the order given, e.g. the first call gets
            // bodies[0].
            mockServer.enqueue(new MockResponse().setBody(body));
        }
        mockServer.start();
        System.setProperty("torvonia.base_url", mockServer.url("/api/").toString());
    }

    protected MainActivity startMain() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForCall();
        return activity;
    }

    protected <T extends Fragment> T show(T fragment) {
        // commitNow applies the swap at once, so current() returns the new fragment right after.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container_main, fragment).commitNow();
        waitForCall();
        return fragment;
    }

    protected Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_main);
    }

    protected static Bundle args(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Arguments pair up as key, value: args("booking_id", "101") holds one string; an odd
        // count throws on the missing value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    /** Runs the main looper, frames included. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static void waitFor(BooleanSupplier condition) {
        // Up to 200 rounds of 25 ms sleep, about five seconds, give the server thread time to
        // answer while idle() runs whatever the answer posts to the main looper.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
        idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Waits until the screen's progress loader is gone, i.e. the server's answer was handled. */
    protected static void waitForCall() {
        idle();
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Also true when no dialog has been shown yet, since null is not a ProgressDialog.
            return !(dialog instanceof ProgressDialog) || !dialog.isShowing();
        });
    }

    protected static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // null means no alert is on screen, whether none was shown or the last one was dismissed.
        return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
    }

    protected static void clickOk() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The value of a multipart body's text part. */
    protected static String part(String body, String name) {
        // After the part's name line, any header lines and the blank line are skipped and the
        // first value line is captured: name="fragile", a Content-Length line, a blank line, then
        // "no" gives "no".
        Matcher matcher = Pattern.compile("name=\"" + name + "\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)").matcher(body);
        return matcher.find() ? matcher.group(1) : null;
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
