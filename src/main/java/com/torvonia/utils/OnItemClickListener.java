/*
 * Each instance holds one position, fixed when it is built, and forwards every click to a shared
 * callback with the clicked view, so the callback can tell from the view's id which control was
 * hit.
 */
package com.torvonia.utils;

import android.view.View;

/**
 * Click listener that reports the adapter position it was made for.
 */
public class OnItemClickListener implements View.OnClickListener {
    private final int position;
    private final OnItemClickCallback onItemClickCallback;

    public OnItemClickListener(int position, OnItemClickCallback onItemClickCallback) {
        this.position = position;
        this.onItemClickCallback = onItemClickCallback;
    }

    @Override
    public void onClick(View view) {
        onItemClickCallback.onItemClicked(view, position);
    }

    public interface OnItemClickCallback {
        void onItemClicked(View view, int position);
    }
}
