/*
 * Keeps one process-wide instance holding the most recent caller's context, which the network
 * check uses; the dialogs take their own context. Also holds the e-mail and phone checks and the
 * spinner index lookup.
 */
package com.torvonia.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shared checks and message dialogs.
 */
public class Utilities {
    private static Utilities utilities;
    /**
     * Overwritten by every getInstance call, so isNetworkAvailable uses whichever context asked
     * last.
     */
    private Context context;

    public static Utilities getInstance(Context context) {
        if (utilities == null) {
            utilities = new Utilities();
        }
        utilities.context = context;
        return utilities;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * A message with one button; with finish set, the button also closes the activity.
     */
    public void dialogOK(final Context context, String title, String message, String buttonText, final boolean finish) {
        // Not cancelable, so back or an outside tap cannot close it; only the button can.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The cast requires an Activity context whenever finish is true.
                        if (finish) {
                            ((Activity) context).finish();
                        }
                    }
                }).show();
    }

    /**
     * A message with one button that calls the listener's onYes.
     */
    public void dialogOKre(Context context, String title, String message, String buttonText, final OnDialogConfirmListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Dismisses first, then hands control to the listener; onNo is not called
                        // from here.
                        listener.onYes();
                    }
                }).show();
    }

    public boolean checkEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public boolean checkMobile(String mobile) {
        // Digits only, from 7 to 15 of them: "12" fails, "7700900123" (ten digits) passes, and a
        // leading + or any spaces fail.
        return mobile.matches("[0-9]{7,15}");
    }

    /**
     * Index of the entry whose "value" is the given one, else 0.
     */
    public int getSpinnerValue(ArrayList<HashMap<String, String>> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("value").equals(value)) {
                return i;
            }
        }
        // A result of 0 also means the first entry matched, so a miss and a first-place hit look
        // the same.
        return 0;
    }
}
