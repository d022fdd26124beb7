/*
 * Lists the quotes drivers have sent for one booking and lets the customer accept one. onCreate
 * reads the booking id, and onViewCreated sets up the list and action bar and then calls
 * callViewQuotesApi. That response replaces quoteList and builds a BookingAdapter around it. A
 * click on a row's tv_cancel view goes through onItemClickCallback to callAcceptQuoteApi with that
 * quote's driver id, and on success a one-button dialog leads to CurrentBookingDetails for the
 * same booking. bookingId, quoteList and the binding are shared by all three steps.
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
import com.torvonia.dto.OtherDTO;
import com.torvonia.utils.AppConstants;
import com.torvonia.utils.OnDialogConfirmListener;
import com.torvonia.utils.OnItemClickListener;
import com.torvonia.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The drivers' quotes for the open booking "booking_id". Accepting one makes the booking in
 * progress and opens it.
 */
public class ViewQuotes extends BaseFragment implements AppConstants {

    private Context context;
    private RvListBinding rvListBinding;
    private Utilities utilities;
    /**
     * Empty until onCreate reads "booking_id"; both requests send it, and the accept step passes
     * it on to CurrentBookingDetails.
     */
    private String bookingId = "";
    /**
     * Each list response replaces this list rather than adding to it. The adapter and the click
     * callback must see the same list so that a position maps to the quote shown in that row.
     */
    private ArrayList<BookingDTO.Data> quoteList = new ArrayList<>();

    /**
     * Receives clicks with the position bound to the row; only the tv_cancel view reacts, by
     * accepting that row's quote. Example: tv_cancel in the third row sends quoteList.get(2)'s
     * driver id.
     */
    OnItemClickListener.OnItemClickCallback onItemClickCallback = new OnItemClickListener.OnItemClickCallback() {
        @Override
        public void onItemClicked(View view, int position) {
            if (view.getId() == R.id.tv_cancel) {
                callAcceptQuoteApi(quoteList.get(position).getDriverId());
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookingId = getArguments().getString("booking_id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Data binding gives typed access to rvBooking and tvNoRecord, which the list response
        // uses.
        rvListBinding = DataBindingUtil.inflate(inflater, R.layout.rv_list, container, false);
        return rvListBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        utilities = Utilities.getInstance(context);
        // The layout manager is set before any adapter exists, so the list can show as soon as the
        // response sets one.
        rvListBinding.rvBooking.setLayoutManager(new LinearLayoutManager(context));
        ActionBar appBar = ((MainActivity) context).getSupportActionBar();
        appBar.show();
        ((MainActivity) getActivity()).createBackButton(getResources().getString(R.string.view_quotes));
        appBar.setDisplayHomeAsUpEnabled(true);
        appBar.setDisplayShowTitleEnabled(false);
        // Runs last so that context and utilities, which the request needs, are already set.
        callViewQuotesApi();
    }

    public void callViewQuotesApi() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            // The loader cannot be cancelled; both callbacks dismiss it before anything else, so
            // no result dialog sits underneath it.
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);
            Map<String, String> params = new HashMap<>();
            params.put("app_token", "YOUR_APP_TOKEN");
            params.put("booking_id", bookingId);
            APIClient.getClient().callViewQuotesApi(params).enqueue(new Callback<BookingDTO>() {
                @Override
                public void onResponse(Call<BookingDTO> call, Response<BookingDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        try {
                            if (response.body().getResponse().equals("true")) {
                                // The list is swapped before the adapter is built so that
                                // onItemClickCallback indexes the same data. An empty list shows
                                // tvNoRecord over an empty adapter.
                                quoteList = response.body().getData();
                                rvListBinding.tvNoRecord.setVisibility(quoteList.isEmpty() ? View.VISIBLE : View.GONE);
                                rvListBinding.rvBooking.setAdapter(new BookingAdapter(quoteList, onItemClickCallback, true));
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
                    // Any transport failure gets the generic server error rather than the server's
                    // own message.
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }

    /**
     * Accepts the quote of driverId for the current booking. The server's message is shown either
     * way, but only a "true" reply offers the way on to the booking details.
     */
    public void callAcceptQuoteApi(String driverId) {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);
            Map<String, String> params = new HashMap<>();
            params.put("app_token", "YOUR_APP_TOKEN");
            params.put("booking_id", bookingId);
            params.put("driver_id", driverId);
            APIClient.getClient().callAcceptQuoteApi(params).enqueue(new Callback<OtherDTO>() {
                @Override
                public void onResponse(Call<OtherDTO> call, Response<OtherDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        try {
                            if (response.body().getResponse().equals("true")) {
                                // The dialog cannot be dismissed except by its button, and that
                                // button runs onYes, which opens the booking details.
                                utilities.dialogOKre(context, "", response.body().getMessage(), context.getString(R.string.ok), new OnDialogConfirmListener() {
                                    @Override
                                    public void onYes() {
                                        CurrentBookingDetails currentBookingDetails = new CurrentBookingDetails();
                                        Bundle bundle = new Bundle();
                                        // Only the booking id is passed, under the same
                                        // "booking_id" key this screen was itself opened with.
                                        bundle.putString("booking_id", bookingId);
                                        currentBookingDetails.setArguments(bundle);
                                        // Swaps in the details screen through BaseFragment's
                                        // replaceFragmentWithBack inside container_main, naming it
                                        // "CurrentBookingDetails" and this screen "ViewQuotes".
                                        replaceFragmentWithBack(R.id.container_main, currentBookingDetails, "CurrentBookingDetails", "ViewQuotes");
                                    }

                                    @Override
                                    public void onNo() {
                                    }
                                });
                            } else {
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<OtherDTO> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }
}
