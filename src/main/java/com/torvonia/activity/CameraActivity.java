/*
 * Hands the capture to the system camera app, saves the returned thumbnail bitmap as a JPEG in the
 * cache directory and finishes with that file's path. onCreate starts the request once, and
 * onActivityResult ends the activity on every outcome.
 */
package com.torvonia.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Takes a photo with the phone's camera app and returns result code 2 with the JPEG file's path in
 * the extra "image". Cancelled, it returns RESULT_CANCELED.
 */
public class CameraActivity extends AppCompatActivity {
    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity, for example after rotation, already has the request pending, so
        // the camera starts only on first creation.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no output URI in the request, the camera app returns only a small Bitmap under
        // "data". Any other result skips saving.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && data != null && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                // The result is set only after compress has written the file. If writing throws,
                // the caller sees the default RESULT_CANCELED.
                setResult(2, new Intent().putExtra("image", file.getAbsolutePath()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
