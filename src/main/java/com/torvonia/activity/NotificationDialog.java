package com.torvonia.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torvonia.fragments.RateFragment;

/**
 * Opened from a rating notification: shows RateFragment with the intent's extras (rating,
 * profileImage, notification_id, fullName, order_id, type) as its arguments.
 */
public class NotificationDialog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            RateFragment rateFragment = new RateFragment();
            rateFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, rateFragment).commit();
        }
    }
}
