/*
 * Shows one delivery booking in one of three modes picked from the fragment arguments: completed,
 * open or in progress. In completed and open modes the booking arrives parcelled, and setValues
 * fills the offer_accepted views from it. In progress mode only a booking id arrives, and
 * callOfferAcceptedApi fetches the details, fills the same views and records the driver in the
 * shared data field. The order is fixed: onCreate sets the mode flags and ids, then onViewCreated
 * runs initView, initToolBar and then either the fetch or setValues. Every server call follows one
 * pattern: check the network, show a loader that cannot be cancelled, enqueue a Retrofit call, and
 * dismiss the loader in both callbacks.
 */
package com.torvonia.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torvonia.R;
import com.torvonia.activity.MainActivity;
import com.torvonia.adapter.DocAndImageAdapter;
import com.torvonia.api.APIClient;
import com.torvonia.databinding.OfferAcceptedBinding;
import com.torvonia.dto.BookingDTO;
import com.torvonia.dto.DetailsDTO;
import com.torvonia.dto.OtherDTO;
import com.torvonia.dto.UserDTO;
import com.torvonia.utils.AppConstants;
import com.torvonia.utils.AppSession;
import com.torvonia.utils.ImageViewCircular;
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
 * Handles its own clicks through onClick, which routes the track, profile, delivery and rate views
 * to their screens or calls.
 */
public class CurrentBookingDetails extends BaseFragment implements AppConstants, View.OnClickListener {

    /**
     * Binding for R.layout.offer_accepted, created in onCreateView; every view below is reached
     * through it.
     */
    private OfferAcceptedBinding offerAcceptedBinding;
    private Utilities utilities;
    private Context context;
    /**
     * Each entry is a map with "name" set to "jpg" and "value" set to an image reference from the
     * booking. DocAndImageAdapter shows the list in the three-column grid built in initView.
     */
    private ArrayList<HashMap<String, String>> consignmentImageList;
    private DocAndImageAdapter docAndImageAdapter;
    private GridLayoutManager gridLayoutManager;
    private AppSession appSession;
    private RequestOptions options;
    /**
     * In completed and open modes this is the parcelled booking. In progress mode it is an empty
     * Data that the offer-accepted reply fills. RateFragment receives it as "details".
     */
    private BookingDTO.Data data;
    /**
     * onCreate sets at most one of these to true. If the arguments hold neither "details" nor
     * "booking_id", all three stay false.
     */
    private boolean inProgressStatus = false, completeStatus = false, openStatus = false;
    /**
     * These start as empty strings. name and profileImage are set only by the offer-accepted
     * reply.
     */
    private String bookingId = "", driverId = "", name = "", profileImage = "";

    /**
     * Passed to every DocAndImageAdapter created here. A click removes that entry and redraws the
     * whole list; with three images, clicking position 1 leaves the former positions 0 and 2.
     */
    OnItemClickListener.OnItemClickCallback onItemClickCallback = new OnItemClickListener.OnItemClickCallback() {
        @Override
        public void onItemClicked(View view, int position) {
            consignmentImageList.remove(position);
            docAndImageAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Only the presence of keys is checked, never their values. "details" is tested first, so it
     * wins over "booking_id". Within it, a "completed" key, whatever its value, selects completed
     * mode, and its absence selects open mode.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("details")) {
                data = getArguments().getParcelable("details");
                bookingId = data.getBookingId();
                driverId = data.getDriverId();
                if (getArguments().containsKey("completed")) {
                    completeStatus = true;
                } else {
                    openStatus = true;
                }
            } else if (getArguments().containsKey("booking_id")) {
                inProgressStatus = true;
                bookingId = getArguments().getString("booking_id");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        offerAcceptedBinding = DataBindingUtil.inflate(inflater, R.layout.offer_accepted, container, false);
        return offerAcceptedBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is kept as the context for dialogs, Glide and the keyboard service;
        // initToolBar also casts it to MainActivity.
        context = getActivity();
        appSession = new AppSession(context);
        utilities = Utilities.getInstance(context);
        // initView must run before setValues or callOfferAcceptedApi, because it creates
        // consignmentImageList, options and, in progress mode, data, which both of them use.
        initView();
        initToolBar();
        // In progress mode the delivery button is hidden and the views stay empty until the
        // offer-accepted reply arrives.
        if (inProgressStatus) {
            offerAcceptedBinding.btnDelivery.setVisibility(View.GONE);
            offerAcceptedBinding.ivProfile.setOnClickListener(this);
            callOfferAcceptedApi();
        } else {
            setValues();
        }
    }

    /**
     * Fills the screen from the parcelled data, so data must be non-null here. The common fields
     * are set first, then only the completed or the open branch adjusts visibility and content.
     */
    private void setValues() {
        offerAcceptedBinding.tvReviewText.setVisibility(View.VISIBLE);
        offerAcceptedBinding.etReviewDelivery.setVisibility(View.VISIBLE);
        offerAcceptedBinding.btnDelivery.setVisibility(View.GONE);
        offerAcceptedBinding.tvOffer.setVisibility(View.GONE);
        offerAcceptedBinding.etNote.setEnabled(false);
        offerAcceptedBinding.etNote.setFocusable(false);
        offerAcceptedBinding.tvRate.setOnClickListener(this);
        offerAcceptedBinding.tvUserName.setText(data.getDrivername());
        offerAcceptedBinding.tvPickupLocation.setText(data.getPickuplocation());
        offerAcceptedBinding.tvDropOffLocation.setText(data.getDropofflocation());
        offerAcceptedBinding.tvVehicleType.setText(data.getVehicletype());
        offerAcceptedBinding.tvPerson.setText(data.getAssistancePerson());
        offerAcceptedBinding.tvSpecificPickupLocation.setText(data.getSpecificPickuplocation());
        offerAcceptedBinding.tvSpecificDropOffLocation.setText(data.getSpecificDropofflocation());
        // The rating text is parsed as a float, so "4.5" shows four and a half stars. A null or
        // empty rating leaves the bar unchanged.
        if (data.getRating() != null && !data.getRating().equals("")) {
            offerAcceptedBinding.ratingBar.setRating(Float.parseFloat(data.getRating()));
        }
        // The match ignores case, so "Yes" and "YES" show the checked image; any other value, "no"
        // included, shows unchecked.
        if (data.getAssemblyCargo().equalsIgnoreCase("yes")) {
            offerAcceptedBinding.ivAssembly.setImageResource(R.drawable.checked);
        } else {
            offerAcceptedBinding.ivAssembly.setImageResource(R.drawable.unchecked);
        }
        if (data.getFragile().equalsIgnoreCase("yes")) {
            offerAcceptedBinding.ivFragile.setImageResource(R.drawable.checked);
        } else {
            offerAcceptedBinding.ivFragile.setImageResource(R.drawable.unchecked);
        }
        // The URL is trimmed before loading. The shared options show the user drawable while
        // loading and on error.
        if (data.getDriverProfilePic() != null && !data.getDriverProfilePic().equals("")) {
            Glide.with(context).load(data.getDriverProfilePic().trim()).apply(options).into(offerAcceptedBinding.ivProfile);
        }
        // Completed mode makes the review and note read-only, hides tracking and image capture,
        // and swaps the booking rating for the driver rating.
        if (completeStatus) {
            offerAcceptedBinding.llTrack.setVisibility(View.GONE);
            offerAcceptedBinding.llImageCapture.setVisibility(View.GONE);
            offerAcceptedBinding.etReviewDelivery.setEnabled(false);
            offerAcceptedBinding.etReviewDelivery.setFocusable(false);
            offerAcceptedBinding.etNote.setText(data.getMessageDeliveryBoy());
            offerAcceptedBinding.etReviewDelivery.setText(data.getReviewdelivery());
            offerAcceptedBinding.tvRateText.setVisibility(View.VISIBLE);
            offerAcceptedBinding.llRate.setVisibility(View.VISIBLE);
            offerAcceptedBinding.ratingBar.setVisibility(View.GONE);
            if (data.getDriverrating() != null && !data.getDriverrating().equals("")) {
                offerAcceptedBinding.rbDriver.setRating(Float.parseFloat(data.getDriverrating()));
                // The rate link appears only when the stored driver rating is the exact text "0"
                // or "0.0". A spelling such as "0.00" still sets zero stars but keeps the link
                // hidden.
                if (data.getDriverrating().equals("0") || data.getDriverrating().equals("0.0")) {
                    offerAcceptedBinding.tvRate.setVisibility(View.VISIBLE);
                }
            }
        } else if (openStatus) {
            offerAcceptedBinding.etReviewDelivery.setVisibility(View.GONE);
            offerAcceptedBinding.tvReviewText.setVisibility(View.GONE);
            offerAcceptedBinding.llProfile.setVisibility(View.GONE);
            offerAcceptedBinding.etNote.setText(data.getMessageDeliveryBoy());
            offerAcceptedBinding.btnDelivery.setText("View Quotes");
            offerAcceptedBinding.btnDelivery.setVisibility(View.VISIBLE);
            // The three image slots are checked one by one and null or empty ones are skipped. If
            // only slots 1 and 3 are set, the grid shows two images.
            if (data.getConsignmentImage1() != null && !data.getConsignmentImage1().equals("")) {
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("name", "jpg");
                stringStringHashMap.put("value", data.getConsignmentImage1());
                consignmentImageList.add(stringStringHashMap);
            }
            if (data.getConsignmentImage2() != null && !data.getConsignmentImage2().equals("")) {
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("name", "jpg");
                stringStringHashMap.put("value", data.getConsignmentImage2());
                consignmentImageList.add(stringStringHashMap);
            }
            if (data.getConsignmentImage3() != null && !data.getConsignmentImage3().equals("")) {
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("name", "jpg");
                stringStringHashMap.put("value", data.getConsignmentImage3());
                consignmentImageList.add(stringStringHashMap);
            }
            docAndImageAdapter = new DocAndImageAdapter(context, consignmentImageList, onItemClickCallback, false);
            offerAcceptedBinding.rvImages.setAdapter(docAndImageAdapter);
        }
    }

    /**
     * Init method; Initialise all the view here.
     */
    private void initView() {
        // A fresh list on each view creation, so images added by setValues or the offer-accepted
        // reply start from empty.
        consignmentImageList = new ArrayList<>();
        gridLayoutManager = new GridLayoutManager(context, 3);
        offerAcceptedBinding.rvImages.setLayoutManager(gridLayoutManager);
        // ivProfile gets a listener in every mode, but onClick acts on it only in progress mode.
        offerAcceptedBinding.btnDelivery.setOnClickListener(this);
        offerAcceptedBinding.btnTrack.setOnClickListener(this);
        offerAcceptedBinding.btnMessage.setOnClickListener(this);
        offerAcceptedBinding.btnMessageUser.setOnClickListener(this);
        offerAcceptedBinding.ivProfile.setOnClickListener(this);
        if (inProgressStatus) {
            // In progress mode the offer-accepted reply fills this with the booking and its
            // driver, for the rate screen that follows the completion.
            data = new BookingDTO().new Data();
        }
        // Shared by setValues and the offer-accepted reply: 150 by 150 pixels, centre-cropped,
        // with the user drawable as both placeholder and error image.
        options = new RequestOptions();
        options.centerCrop();
        options.override(150, 150);
        options.placeholder(R.drawable.user);
        options.error(R.drawable.user);
    }

    /**
     * Method to initialise tool bar
     */
    private void initToolBar() {
        // Requires the host activity to be MainActivity. The back-button title follows the mode,
        // and if no mode flag is set no back button is created.
        ActionBar actionBar = ((MainActivity) context).getSupportActionBar();
        actionBar.show();
        if (completeStatus) {
            ((MainActivity) getActivity()).createBackButton(getResources().getString(R.string.completed_delivery));
        } else if (inProgressStatus) {
            ((MainActivity) getActivity()).createBackButton(getResources().getString(R.string.offer_accepted));
        } else if (openStatus) {
            ((MainActivity) getActivity()).createBackButton(getResources().getString(R.string.current_booking_details));
        }
        // Paints the bar with colorPrimary, turns on the up arrow and hides the default title,
        // since createBackButton supplies the heading.
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(getResources().getColor(R.color.colorPrimary));
        actionBar.setBackgroundDrawable(colorDrawable);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
    }

    /**
     * Method to handle click
     */
    @Override
    public void onClick(View v) {
        // bookingId and driverId come from the parcelled booking, or in progress mode from the
        // "booking_id" argument and the offer-accepted reply.
        switch (v.getId()) {
            // TrackFragment receives a DetailsDTO.Data holding only the driver and booking ids,
            // under the key "detailsDriver".
            case R.id.btn_track:
                TrackFragment trackFragment = new TrackFragment();
                Bundle bundle = new Bundle();
                // This local stays in scope for the later cases of the same switch block, so those
                // cases must write this.data to reach the field.
                DetailsDTO.Data data = new DetailsDTO().new Data();
                data.setDriverId(driverId);
                data.setBookingId(bookingId);
                bundle.putParcelable("detailsDriver", data);
                trackFragment.setArguments(bundle);
                replaceFragmentWithBack(R.id.container_main, trackFragment, "TrackFragment", "DriverBookingDetails");
                break;
            // driverId stays an empty string until the offer-accepted reply sets it, so a tap
            // before the reply sends an empty user_id.
            case R.id.iv_profile:
                if (inProgressStatus)
                    callProfileApi(driverId);
                break;
            // Hides the keyboard first. Only open mode navigates; setValues and onViewCreated hide
            // this button in the other two modes.
            case R.id.btn_delivery:
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(offerAcceptedBinding.btnDelivery.getWindowToken(), 0);
                if (!inProgressStatus) {
                    if (openStatus) {
                        ViewQuotes viewQuotes = new ViewQuotes();
                        Bundle bundle1 = new Bundle();
                        // Sends just the booking id to ViewQuotes, under the same "booking_id" key
                        // this fragment reads in progress mode.
                        bundle1.putString("booking_id", this.data.getBookingId());
                        viewQuotes.setArguments(bundle1);
                        replaceFragmentWithBack(R.id.container_main, viewQuotes, "ViewQuotes", "CurrentBookingDetails");
                    }
                }
                break;
            // tv_rate gets its listener only in setValues and is shown only in completed mode with
            // a zero driver rating. RateFragment replaces this screen without a back-stack entry.
            case R.id.tv_rate:
                RateFragment rateFragment = new RateFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("details", this.data);
                rateFragment.setArguments(bundle2);
                replaceFragmentWithoutBack(R.id.container_main, rateFragment, "RateFragment ");
                break;
        }
    }

    /**
     * Api call for offer accepted
     **/
    public void callOfferAcceptedApi() {
        // When offline, only an OK dialog appears and nothing is retried; the screen stays empty.
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            // The window background is transparent, so only the progress_loader layout is visible.
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);
            Map<String, String> params = new HashMap<>();
            params.put("app_token", "YOUR_APP_TOKEN");
            params.put("booking_id", bookingId);
            APIClient.getClient().callOfferAcceptedApi(params).enqueue(new Callback<DetailsDTO>() {
                @Override
                public void onResponse(Call<DetailsDTO> call, Response<DetailsDTO> response) {
                    // The loader is dismissed before the reply is inspected, so it closes on every
                    // outcome of a completed call.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A non-2xx status only closes the loader; no message is shown.
                    if (response.isSuccessful()) {
                        try {
                            // Success is the literal string "true" in the body's response field.
                            // Any other value shows the server's message in an OK dialog.
                            if (response.body().getResponse().equals("true")) {
                                // This local shadows the field, which is why the field is reached
                                // as CurrentBookingDetails.this.data.
                                DetailsDTO.Data data = response.body().getData();
                                Log.i(getClass().getName(), ">>>>>>>>>>" + data.getPickuplocation());
                                driverId = data.getDriverId();
                                name = data.getDrivername();
                                profileImage = data.getDriverProfilePic();
                                // Copies the booking and driver identity into the field, so that
                                // RateFragment, via tv_rate or the completion dialog, gets a
                                // populated booking.
                                CurrentBookingDetails.this.data.setBookingId(bookingId);
                                CurrentBookingDetails.this.data.setDriverId(driverId);
                                CurrentBookingDetails.this.data.setDrivername(name);
                                CurrentBookingDetails.this.data.setDriverProfilePic(profileImage);
                                offerAcceptedBinding.tvUserName.setText(data.getDrivername());
                                // The quote is wrapped in parentheses, so a quoteoffer of "250"
                                // shows "(250)".
                                offerAcceptedBinding.tvOffer.setText("(" + data.getQuoteoffer() + ")");
                                offerAcceptedBinding.tvPickupLocation.setText(data.getPickuplocation());
                                offerAcceptedBinding.tvDropOffLocation.setText(data.getDropofflocation());
                                offerAcceptedBinding.tvSpecificPickupLocation.setText(data.getSpecificPickuplocation());
                                offerAcceptedBinding.tvSpecificDropOffLocation.setText(data.getSpecificDropofflocation());
                                offerAcceptedBinding.tvVehicleType.setText(data.getVehicletype());
                                offerAcceptedBinding.tvPerson.setText(data.getAssistancePerson());
                                offerAcceptedBinding.etNote.setEnabled(false);
                                offerAcceptedBinding.etNote.setFocusable(false);
                                offerAcceptedBinding.etNote.setText(data.getMessageDeliveryBoy());
                                if (data.getRating() != null && !data.getRating().equals("")) {
                                    offerAcceptedBinding.ratingBar.setRating(Float.parseFloat(data.getRating()));
                                }
                                if (data.getAssemblyCargo().equalsIgnoreCase("yes")) {
                                    offerAcceptedBinding.ivAssembly.setImageResource(R.drawable.checked);
                                } else {
                                    offerAcceptedBinding.ivAssembly.setImageResource(R.drawable.unchecked);
                                }
                                if (data.getFragile().equalsIgnoreCase("yes")) {
                                    offerAcceptedBinding.ivFragile.setImageResource(R.drawable.checked);
                                } else {
                                    offerAcceptedBinding.ivFragile.setImageResource(R.drawable.unchecked);
                                }
                                if (data.getDriverProfilePic() != null && !data.getDriverProfilePic().equals("")) {
                                    Glide.with(context).load(data.getDriverProfilePic().trim()).apply(options).into(offerAcceptedBinding.ivProfile);
                                }

                                // Images are appended to the list created in initView and then
                                // bound through a new adapter, the same way as in open mode.
                                if (data.getConsignmentImage1() != null && !data.getConsignmentImage1().equals("")) {
                                    HashMap<String, String> stringStringHashMap = new HashMap<>();
                                    stringStringHashMap.put("name", "jpg");
                                    stringStringHashMap.put("value", data.getConsignmentImage1());
                                    consignmentImageList.add(stringStringHashMap);
                                }
                                if (data.getConsignmentImage2() != null && !data.getConsignmentImage2().equals("")) {
                                    HashMap<String, String> stringStringHashMap = new HashMap<>();
                                    stringStringHashMap.put("name", "jpg");
                                    stringStringHashMap.put("value", data.getConsignmentImage2());
                                    consignmentImageList.add(stringStringHashMap);
                                }
                                if (data.getConsignmentImage3() != null && !data.getConsignmentImage3().equals("")) {
                                    HashMap<String, String> stringStringHashMap = new HashMap<>();
                                    stringStringHashMap.put("name", "jpg");
                                    stringStringHashMap.put("value", data.getConsignmentImage3());
                                    consignmentImageList.add(stringStringHashMap);
                                }
                                docAndImageAdapter = new DocAndImageAdapter(context, consignmentImageList, onItemClickCallback, false);
                                offerAcceptedBinding.rvImages.setAdapter(docAndImageAdapter);
                            } else {
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Retrofit calls this on a network or conversion failure; the user sees the
                // generic server error dialog.
                @Override
                public void onFailure(Call<DetailsDTO> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }

    /**
     * Api call for delivery completed
     **/
    public void callDeliveryCompletedApi() {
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
            params.put("completedBy", "2");
            APIClient.getClient().callDeliveryCompleted(params).enqueue(new Callback<OtherDTO>() {
                @Override
                public void onResponse(Call<OtherDTO> call, Response<OtherDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        try {
                            // On "true" the server message is shown in a confirm dialog. Its onYes
                            // opens RateFragment with the data field in place of this screen, with
                            // no way back; onNo does nothing.
                            if (response.body().getResponse().equals("true")) {
                                utilities.dialogOKre(context, "", response.body().getMessage(), context.getString(R.string.ok), new OnDialogConfirmListener() {
                                    @Override
                                    public void onYes() {
                                        RateFragment rateFragment = new RateFragment();
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putParcelable("details", data);
                                        rateFragment.setArguments(bundle1);
                                        replaceFragmentWithoutBack(R.id.container_main, rateFragment, "RateFragment ");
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

    /**
     * Api call for Profile
     */
    public void callProfileApi(final String user_id) {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);
            Map<String, String> params = new HashMap<>();
            params.put("app_token", "YOUR_APP_TOKEN");
            params.put("user_id", user_id);
            APIClient.getClient().callProfileApi(params).enqueue(new Callback<UserDTO>() {
                @Override
                public void onResponse(Call<UserDTO> call, Response<UserDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        try {
                            if (response.body().getResponse().equals("true")) {
                                UserDTO.Data data = response.body().getData();
                                showProfileDialog(data);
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
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }

    /**
     * Method to show Profile Dialog
     */
    public void showProfileDialog(final UserDTO.Data data) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bookings);
        Window dialogWindow = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The window is given the application panel type, with the width set to match the parent
        // and the height to wrap content.
        dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final ImageView ivClose = dialog.findViewById(R.id.iv_close);
        ImageViewCircular ivProfile = dialog.findViewById(R.id.iv_profile);
        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        TextView tvName = dialog.findViewById(R.id.tv_name);
        TextView tvContact = dialog.findViewById(R.id.tv_user);
        TextView tvUsername = dialog.findViewById(R.id.tv_user_name);
        // Relabels the field to "Contact Number", because tvName below shows the contact number,
        // not a name.
        tvContact.setText("Contact Number");
        TextView tvEmail = dialog.findViewById(R.id.tv_email);
        TextView tvVehicleType = dialog.findViewById(R.id.tv_vehicle_type);
        TextView tvPlateNo = dialog.findViewById(R.id.tv_plate_no);
        TextView tvDelivery = dialog.findViewById(R.id.tv_delivery);
        // Shadows the field options with the same 150 by 150 centre-crop settings, and applies
        // them through setDefaultRequestOptions.
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        options.override(150, 150);
        options.placeholder(R.drawable.user);
        options.error(R.drawable.user);
        if (data.getUserProfilePic() != null && !data.getUserProfilePic().equals("")) {
            Glide.with(context).setDefaultRequestOptions(options).load(data.getUserProfilePic().trim()).into(ivProfile);
        }
        // As in setValues, a rating of "3.5" shows three and a half stars, and a null or empty
        // rating leaves the bar unchanged.
        if (data.getRating() != null && !data.getRating().equals("")) {
            ratingBar.setRating(Float.parseFloat(data.getRating()));
        }
        tvName.setText(data.getContact());
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. A
        // contact of "12345" becomes the URI "tel:12345".
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri number = Uri.parse("tel:" + data.getContact());
                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                startActivity(callIntent);
            }
        });
        tvUsername.setText(data.getUsername());
        tvEmail.setText(data.getEmail());
        tvVehicleType.setText(data.getVehicletype());
        tvPlateNo.setText(data.getPlatenumber());
        // Shows the completed-delivery count exactly as the server sends it.
        tvDelivery.setText(data.getCompleteddelvery());
        ivClose.setVisibility(View.GONE);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
