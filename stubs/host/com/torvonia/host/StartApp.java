// The host's part of the start: Robolectric stands in for the phone. It starts the stand-in backend, launches
// MainActivity (which opens the log-in screen), prints the texts on screen and saves a PNG of it; then logs in
// as the seeded customer and does the same for the home screen.
package com.torvonia.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvonia.activity.LogInActivity;
import com.torvonia.activity.MainActivity;
import com.torvonia.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer(8099);
        server.start();
        try {
            MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
            Activity logIn = Robolectric.buildActivity(LogInActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
            show(logIn, "target/start-log-in.png");

            ((TextView) logIn.findViewById(com.torvonia.R.id.et_email)).setText("customer@example.com");
            ((TextView) logIn.findViewById(com.torvonia.R.id.et_password)).setText("secret1");
            logIn.findViewById(com.torvonia.R.id.btn_sign_in).performClick();
            for (int i = 0; i < 100 && !logIn.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Activity home = Robolectric.buildActivity(MainActivity.class, shadowOf(logIn).getNextStartedActivity()).setup().get();
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            show(home, "target/start-home.png");
        } finally {
            server.stop();
        }
    }

    private static void show(Activity activity, String png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
