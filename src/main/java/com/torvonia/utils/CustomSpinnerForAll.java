/*
 * Spinner adapter over a list of string maps. The closed spinner and its drop-down rows both use
 * the given layout, whose root must be a TextView, and show each entry's "value" in one fixed
 * colour.
 */
package com.torvonia.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Spinner adapter that shows each entry's "value" in the given text layout and colour.
 */
public class CustomSpinnerForAll extends ArrayAdapter<HashMap<String, String>> {
    private final int layoutResource;
    private final int textColor;

    public CustomSpinnerForAll(Context context, int layoutResource, ArrayList<HashMap<String, String>> list, int textColor) {
        super(context, layoutResource, list);
        this.layoutResource = layoutResource;
        this.textColor = textColor;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; the cast fails if the layout's root is not a
        // TextView.
        TextView textView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layoutResource, parent, false));
        textView.setText(getItem(position).get("value"));
        textView.setTextColor(textColor);
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows share the closed view's layout and colour.
        return getView(position, convertView, parent);
    }
}
