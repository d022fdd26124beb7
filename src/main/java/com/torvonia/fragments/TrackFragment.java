/*
 * Shows where the driver of one booking is. onCreate takes the booking's DetailsDTO.Data from the
 * arguments. onViewCreated binds the two text views, sets up the action bar with a back button and
 * then calls callTrackDriverApi. That request posts the booking and driver ids and, on a "true"
 * reply, fills the name field and an address built from the returned coordinates. context and
 * utilities are set only in onViewCreated, so the request cannot run before it.
 */
package com.torvonia.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvonia.R;
import com.torvonia.activity.MainActivity;
import com.torvonia.api.APIClient;
import com.torvonia.dto.DetailsDTO;
import com.torvonia.dto.UserDTO;
import com.torvonia.utils.AppConstants;
import com.torvonia.utils.Utilities;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The driver's last known position for the booking in "detailsDriver", shown as an address.
 */
public class TrackFragment extends BaseFragment implements AppConstants {

    private Context context;
    private Utilities utilities;
    /**
     * Set in onCreate from the "detailsDriver" argument; its booking and driver ids are what the
     * tracking request sends.
     */
    private DetailsDTO.Data data;
    private TextView tvUserName, tvAddress;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = getArguments().getParcelable("detailsDriver");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.track, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context and utilities must be ready before callTrackDriverApi below, which uses both for
        // the network check, the loader and every dialog.
        context = getActivity();
        utilities = Utilities.getInstance(context);
        tvUserName = view.findViewById(R.id.tv_user_name);
        tvAddress = view.findViewById(R.id.tv_address);
        // The cast requires the host to be MainActivity; the title text goes to createBackButton
        // while the bar's own title is switched off below.
        ActionBar appBar = ((MainActivity) context).getSupportActionBar();
        appBar.show();
        ((MainActivity) getActivity()).createBackButton(getResources().getString(R.string.track_driver));
        appBar.setDisplayHomeAsUpEnabled(true);
        appBar.setDisplayShowTitleEnabled(false);
        callTrackDriverApi();
    }

    public void callTrackDriverApi() {
        // With no network one dialog is shown and nothing is sent.
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            // The user cannot cancel the loader; each callback dismisses it first, so it stays up
            // until the request ends either way.
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);
            Map<String, String> params = new HashMap<>();
            params.put("app_token", "YOUR_APP_TOKEN");
            params.put("booking_id", data.getBookingId());
            params.put("driver_id", data.getDriverId());
            APIClient.getClient().callTrackDriverApi(params).enqueue(new Callback<UserDTO>() {
                @Override
                public void onResponse(Call<UserDTO> call, Response<UserDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A non-2xx status shows no dialog; the loader is dismissed and nothing else
                    // changes.
                    if (response.isSuccessful()) {
                        try {
                            // The server marks success with the string "true" in the body, and
                            // anything else is shown as its message; a missing body throws and the
                            // catch below only logs it.
                            if (response.body().getResponse().equals("true")) {
                                UserDTO.Data driver = response.body().getData();
                                tvUserName.setText(driver.getUsername());
                                // Coordinates arrive as strings. A value such as "" makes
                                // parseDouble throw, and then the name has already been set while
                                // the address keeps its old text.
                                tvAddress.setText(getAddressFromLatLong(Double.parseDouble(driver.getLatitude()), Double.parseDouble(driver.getLongitude()), false));
                            } else {
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserDTO> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Transport failures, and replies that cannot be parsed into UserDTO, get the
                    // generic server error instead of a server message.
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }
}
