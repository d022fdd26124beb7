/*
 * Loads the user's bookings every time the view is created and shows them in a RecyclerView, with
 * a no-record label when the list is empty. The reply's list replaces the bookingList field, and
 * the same list is given to a new BookingAdapter, so the position passed to the item callback
 * indexes both. A tap builds the arguments for CurrentBookingDetails from the booking's status and
 * replaces this screen with it.
 */
package com.torvonia.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvonia.R;
import com.torvonia.activity.MainActivity;
import com.torvonia.adapter.BookingAdapter;
import com.torvonia.api.APIClient;
import com.torvonia.databinding.RvListBinding;
import com.torvonia.dto.BookingDTO;
import com.torvonia.utils.AppConstants;
import com.torvonia.utils.AppSession;
import com.torvonia.utils.OnItemClickListener;
import com.torvonia.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen: the user's bookings. A tap opens CurrentBookingDetails in the mode of the
 * booking's status: "0" open, "1" in progress, "2" completed.
 */
public class MyBookings extends BaseFragment implements AppConstants {

    private Context context;
    private RvListBinding rvListBinding;
    private AppSession appSession;
    private Utilities utilities;
    /**
     * Each successful reply replaces this list outright rather than appending to it, so reloading
     * never duplicates bookings.
     */
    private ArrayList<BookingDTO.Data> bookingList = new ArrayList<>();

    /**
     * Runs on a row tap with the adapter position. That position matches bookingList because the
     * adapter was built from the same list.
     */
    OnItemClickListener.OnItemClickCallback onItemClickCallback = new OnItemClickListener.OnItemClickCallback() {
        @Override
        public void onItemClicked(View view, int position) {
            BookingDTO.Data data = bookingList.get(position);
            Bundle bundle = new Bundle();
            // Status "1" passes only the booking id. Every other status passes the whole record as
            // a Parcelable under "details", and status "2" also adds "completed". So "0" gives
            // details only, and "2" gives details plus completed.
            if (data.getStatus().equals("1")) {
                bundle.putString("booking_id", data.getBookingId());
            } else {
                bundle.putParcelable("details", data);
                if (data.getStatus().equals("2")) {
                    bundle.putString("completed", "completed");
                }
            }
            CurrentBookingDetails currentBookingDetails = new CurrentBookingDetails();
            currentBookingDetails.setArguments(bundle);
            replaceFragmentWithBack(R.id.container_main, currentBookingDetails, "CurrentBookingDetails", "MyBookings");
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rvListBinding = DataBindingUtil.inflate(inflater, R.layout.rv_list, container, false);
        return rvListBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        appSession = new AppSession(context);
        utilities = Utilities.getInstance(context);
        // The layout manager is set before any adapter arrives from the reply.
        rvListBinding.rvBooking.setLayoutManager(new LinearLayoutManager(context));
        ActionBar appBar = ((MainActivity) context).getSupportActionBar();
        appBar.show();
        ((MainActivity) getActivity()).createMenuButton(getResources().getString(R.string.my_bookings));
        appBar.setDisplayHomeAsUpEnabled(true);
        appBar.setDisplayShowTitleEnabled(false);
        // Called on every view creation, so a rebuilt view always fetches a fresh list.
        callMyBookingsApi();
    }

    public void callMyBookingsApi() {
        // Without a connection, no request is made and the list stays empty on screen.
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The loader cannot be cancelled, so no row can be tapped before the reply arrives.
            // Both callbacks dismiss it.
            mProgressDialog.setCancelable(false);
            Map<String, String> params = new HashMap<>();
            params.put("app_token", "YOUR_APP_TOKEN");
            params.put("user_id", appSession.getUser().getData().getUserId());
            APIClient.getClient().callMyBookingsApi(params).enqueue(new Callback<BookingDTO>() {
                @Override
                public void onResponse(Call<BookingDTO> call, Response<BookingDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        // If the body, the response field or the data list is missing, an
                        // exception is thrown here. It is printed, and the screen is left as it
                        // was.
                        try {
                            // On a "true" reply, the list and the empty-state label are refreshed
                            // together. Any other reply shows the server's message and leaves the
                            // old list in place.
                            if (response.body().getResponse().equals("true")) {
                                bookingList = response.body().getData();
                                rvListBinding.tvNoRecord.setVisibility(bookingList.isEmpty() ? View.VISIBLE : View.GONE);
                                rvListBinding.rvBooking.setAdapter(new BookingAdapter(bookingList, onItemClickCallback, false));
                            } else {
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BookingDTO> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }
}
