/*
 * Pair of callbacks for a dialog's confirm and decline answers.
 */
package com.torvonia.utils;

public interface OnDialogConfirmListener {
    void onYes();

    void onNo();
}
