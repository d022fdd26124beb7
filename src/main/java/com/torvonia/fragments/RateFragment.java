/*
 * Shows a rating screen for the other party of a booking and sends the star rating and review the
 * user enters. onCreate reads the arguments and picks one of two modes: if a "rating" key is
 * present, the name, picture, average, ids and type come from the arguments and the screen runs
 * inside NotificationDialog with its own app bar; otherwise a BookingDTO.Data under "details"
 * supplies them and MainActivity's action bar is used. onViewCreated fills the header from the
 * chosen source. The submit button leads to callDriverRateApi, whose ids depend on both the mode
 * and the session's user type. After the server confirms, the host screen is closed or popped
 * according to the same mode.
 */
package com.torvonia.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvonia.R;
import com.torvonia.activity.MainActivity;
import com.torvonia.activity.NotificationDialog;
import com.torvonia.api.APIClient;
import com.torvonia.api.APIInterface;
import com.torvonia.databinding.DialogRatingsBinding;
import com.torvonia.dto.BookingDTO;
import com.torvonia.dto.OtherDTO;
import com.torvonia.utils.AppConstants;
import com.torvonia.utils.AppSession;
import com.torvonia.utils.OnDialogConfirmListener;
import com.torvonia.utils.Utilities;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for both the submit button and the in-layout back arrow, telling
 * them apart by view id in onClick.
 */
public class RateFragment extends BaseFragment implements AppConstants, View.OnClickListener {
    
    private Context context;
    private AppSession appSession;
    private Utilities utilities;
    private DialogRatingsBinding dialogRatingsBinding;
    /**
     * Booking supplied under "details"; it is read only outside notification mode, so in that mode
     * it must be present or setValues and the request building fail on a null.
     */
    private BookingDTO.Data data;
    /**
     * Whole number of stars as text, set on each submit press and sent as "ratevalue".
     */
    private String rate = "";
    private String review = "";
    private String userId = "";
    /**
     * Comes from the arguments; the value "Rate" makes back and success navigation start
     * MainActivity before finishing NotificationDialog.
     */
    private String type = "";
    /**
     * Booking id used as "booking_id" in notification mode instead of the one in data.
     */
    private String order_id = "";

    private String profileImage = "";
    /**
     * Average rating text shown on the read-only ratingBar in notification mode; it is left
     * unparsed when null or empty.
     */
    private String rateDriver = "";
    private String driverId = "";
    private String fullName = "";
    private String comments = "";
    private String customerRatingValue = "";
    private String serviceRating = "";
    /**
     * True only when the arguments contain "rating". It selects the header source, the bar, the
     * ids sent and how the screen closes afterwards.
     */
    private boolean notificationReviewStatus = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments both modes' values stay empty and data stays null, so the
        // non-notification path then has nothing to show.
        if (getArguments() != null) {
            if (getArguments().containsKey("details")) {
                data = getArguments().getParcelable("details");
            }

            if (getArguments().containsKey("rating")) {
                notificationReviewStatus = true;

                rateDriver = getArguments().getString("rating");
                profileImage = getArguments().getString("profileImage");
                // The value stored under "notification_id" is the other party's id: sent as
                // driver_id by a customer and as user_id by a driver when the rating is submitted.
                driverId = getArguments().getString("notification_id");
                fullName = getArguments().getString("fullName");
                order_id = getArguments().getString("order_id");
                type = getArguments().getString("type");

                Log.e(getClass().getName(),"Rate >>>>>>>>>"+rateDriver+"  Image >>>"+profileImage+"  Id >>>"+driverId+"  Name >>>>"+fullName);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        dialogRatingsBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_ratings, container, false);
        return dialogRatingsBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Context and helpers are set here, not in onCreate, so every method that uses them works
        // only after the view exists.
        context = getActivity();
        appSession = new AppSession(context);
        utilities = Utilities.getInstance(context);
        // The submit listener is wired before the mode branch, so it works the same in both modes.
        initView();

        if (notificationReviewStatus) {
            // The host here is NotificationDialog, which offers no MainActivity action bar, so the
            // layout's own bar and back arrow are used and routed to onClick.
            dialogRatingsBinding.appbar.setVisibility(View.VISIBLE);
            dialogRatingsBinding.ivBack.setOnClickListener(this);
            dialogRatingsBinding.toolbarTitle.setText(getString(R.string.rating));
            setValuesForNotification();
        } else {
            initToolBar();
            setValues();
        }
    }

    private void setValuesForNotification() {
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        options.override(100, 100);
        options.placeholder(R.drawable.user);
        options.error(R.drawable.user);
        Glide.with(context)
                .setDefaultRequestOptions(options)
                .load(profileImage)
                .into(dialogRatingsBinding.ivProfile);

        // A null from a missing argument or an empty string leaves the bar at its layout default
        // instead of reaching parseFloat.
        if (rateDriver != null && !rateDriver.equals("")) {
            dialogRatingsBinding.ratingBar.setRating(Float.parseFloat(rateDriver));
        }
        dialogRatingsBinding.tvUserName.setText(fullName);
    }

    private void setValues() {
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        options.override(150, 150);
        options.placeholder(R.drawable.user);
        options.error(R.drawable.user);

        // User type "1" rates a driver, so the driver's picture, name and average are shown; any
        // other type sees the passenger's picture, name and rating.
        if (appSession.getUserType().equals("1")) {
            Log.e(getClass().getName(), "Rate is >>>>" + data.getAvgratingdriver());
            Log.e(getClass().getName(), "Image is >>>>" + data.getDriverProfilePic());
            Log.e(getClass().getName(), "Name is >>>>" + data.getDrivername());

            if (data.getDriverProfilePic() != null && !data.getDriverProfilePic().equals("")) {
                Glide.with(context)
                        .setDefaultRequestOptions(options)
                        .load(data.getDriverProfilePic().trim())
                        .into(dialogRatingsBinding.ivProfile);

            }
            dialogRatingsBinding.tvUserName.setText(data.getDrivername());
            if(data.getAvgratingdriver() != null && !data.getAvgratingdriver().equals("")){
                dialogRatingsBinding.ratingBar.setRating(Float.parseFloat(data.getAvgratingdriver()));
            }
        } else {

            Log.e(getClass().getName(), "Rate is >>>>" + data.getRating());
            Log.e(getClass().getName(), "Image is >>>>" + data.getUserProfilePic());
            Log.e(getClass().getName(), "Name is >>>>" + data.getUsername());

            if (data.getUserProfilePic() != null && !data.getUserProfilePic().equals("")) {
                Glide.with(context)
                        .setDefaultRequestOptions(options)
                        .load(data.getUserProfilePic().trim())
                        .into(dialogRatingsBinding.ivProfile);

            }
            dialogRatingsBinding.tvUserName.setText(data.getUsername());
            if(data.getRating() != null && !data.getRating().equals("")){
                dialogRatingsBinding.ratingBar.setRating(Float.parseFloat(data.getRating()));
            }
        }
    }

    private void initToolBar() {
        // Casts to MainActivity, so this path requires that host; it is reached only outside
        // notification mode.
        ActionBar appBar = ((MainActivity) context).getSupportActionBar();
        appBar.show();
        ((MainActivity) getActivity()).createBackButton(getResources().getString(R.string.rating));
        ColorDrawable layoutColor = new ColorDrawable();
        layoutColor.setColor(getResources().getColor(R.color.colorPrimary));
        appBar.setBackgroundDrawable(layoutColor);
        appBar.setDisplayHomeAsUpEnabled(true);
        appBar.setDisplayShowTitleEnabled(false);
    }

    private void initView() {
        dialogRatingsBinding.btnDelivery.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delivery:
                // Hides the keyboard opened by the review field before any dialog appears.
                InputMethodManager keyboard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.hideSoftInputFromWindow(dialogRatingsBinding.btnDelivery.getWindowToken(), 0);
                // The cast drops fractions: 4.5 stars becomes "4", and 0.5 becomes "0", which the
                // check below rejects like no rating at all.
                this.rate = (int) dialogRatingsBinding.rbDriver.getRating() + "";
                this.review = dialogRatingsBinding.etReviewDelivery.getText().toString();
                // rate is never null here, so only a zero rating blocks the request and shows the
                // prompt.
                if (rate != null && !rate.equals("0"))
                    callDriverRateApi();
                else
                    utilities.dialogOK(context, "", "Please give rating to user.", context.getString(R.string.ok), false);

                break;


            case R.id.iv_back:
                // A "Rate" type opens MainActivity first so the user lands on the main screen;
                // other types just close the dialog activity.
                if (type != null && type.equals("Rate")) {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    ((NotificationDialog) context).finish();
                } else {
                    ((NotificationDialog) context).finish();
                }
                break;
        }
    }

    /**
     * Sends the rating in one request. When there is no network it only shows an error dialog and
     * sends nothing.
     */
    public void callDriverRateApi() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {

            // The loader cannot be cancelled by the user and is dismissed in both callbacks, so it
            // blocks the screen until the server answers or the call fails.
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);

            // Token, rating and review are common to both roles; the ids and the endpoint are
            // added below per role.
            Map<String, String> map = new HashMap<String, String>();
            map.put("app_token", "YOUR_APP_TOKEN");
            map.put("ratevalue", rate);
            map.put("reviewdelivery", review);


            Call<OtherDTO> responseCall = null;
            final APIInterface apiService = APIClient.getClient();
            // A type "1" user is the rater and sends its own id as user_id. The rated driver and
            // the booking come from the arguments in notification mode, or from data otherwise.
            if (appSession.getUserType().equals("1")) {
                if (notificationReviewStatus) {
                    map.put("user_id", appSession.getUser().getData().getUserId());
                    map.put("driver_id", driverId);
                    map.put("booking_id", order_id);
                } else {
                    map.put("user_id", appSession.getUser().getData().getUserId());
                    map.put("driver_id", data.getDriverId());
                    map.put("booking_id", data.getBookingId());

                }
                responseCall = apiService.callUserRateToDriverApi(map);
            } else {
                // The driver branch takes the customer and booking ids from the arguments in
                // notification mode, and from data otherwise.
                map.put("user_id", notificationReviewStatus ? driverId : data.getUserid()); // passenger id;
                map.put("driver_id", appSession.getUser().getData().getUserId()); // Driver id
                map.put("booking_id", notificationReviewStatus ? order_id : data.getBookingId());
                responseCall = apiService.callDriverRatingByUserApi(map);

            }

            // enqueue runs the call asynchronously; Retrofit on Android delivers both callbacks on
            // the main thread, so the dialogs can be shown from them directly.
            responseCall.enqueue(new Callback<OtherDTO>() {
                @Override
                public void onResponse(Call<OtherDTO> call, final Response<OtherDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        try {
                            // The server reports success as the string "true" in the body; a
                            // missing body or response field throws and is only logged by the
                            // catch below.
                            if (response.body().getResponse().equals("true")) {
                                utilities.dialogOKre(context, "", response.body().getMessage(), getString(R.string.ok), new OnDialogConfirmListener() {
                                    @Override
                                    public void onYes() {

                                        // In notification mode the dialog activity is finished, as
                                        // the back arrow does; otherwise MainActivity's back press
                                        // pops this fragment.
                                        if (notificationReviewStatus) {
                                            if (type != null && type.equals("Rate")) {
                                                startActivity(new Intent(getActivity(), MainActivity.class));
                                                ((NotificationDialog) context).finish();
                                            } else {
                                                ((NotificationDialog) context).finish();
                                            }
                                        } else {
                                            ((MainActivity) context).onBackPressed();
                                        }
                                    }

                                    @Override
                                    public void onNo() {

                                    }
                                });

                            } else {
                                // The server refused the rating, so its message is shown and the
                                // screen stays open for another try.
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<OtherDTO> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A failed transport call is logged and reported with the generic server
                    // error; the entered rating stays in place.
                    Log.e(getClass().getName(), t.getMessage() + "  " + t.getStackTrace());

                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }

}
