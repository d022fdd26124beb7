/*
 * Collects the first half of a booking in one DetailsDTO.Data that lives as long as the fragment.
 * Each location label opens the place picker with its own request code. onActivityResult uses that
 * code to store the address and coordinates as either the pick-up or the drop-off. Proceed copies
 * the two specific-location texts and the chosen vehicle into the same record and runs isValid.
 * Only if that passes does it hand the record as a Parcelable argument to AddBookCargo and replace
 * this screen with it.
 */
package com.torvonia.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.torvonia.R;
import com.torvonia.activity.MainActivity;
import com.torvonia.databinding.BookingCorgoBinding;
import com.torvonia.dto.DetailsDTO;
import com.torvonia.utils.AppConstants;
import com.torvonia.utils.CustomSpinnerForAll;
import com.torvonia.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * First step of a booking: pick-up and drop-off from the place picker, their specific texts and a
 * vehicle type. Proceed hands the route to AddBookCargo under "DetailsDTO".
 */
public class BookCargo extends BaseFragment implements View.OnClickListener, AppConstants {

    /**
     * Request codes that tell onActivityResult whether a picker result is the pick-up or the
     * drop-off, so the two must differ.
     */
    private final static int REQUEST_PICKUP = 3456, REQUEST_DROP_OFF = 3457;
    private Context context;
    private BookingCorgoBinding bookingCorgoBinding;
    private Utilities utilities;
    /**
     * Shared by both picker results and Proceed, so a place picked earlier is still here when
     * Proceed runs.
     */
    private DetailsDTO.Data data = new DetailsDTO().new Data();
    private ArrayList<HashMap<String, String>> vehicleArrayList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bookingCorgoBinding = DataBindingUtil.inflate(inflater, R.layout.booking_corgo, container, false);
        return bookingCorgoBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        utilities = Utilities.getInstance(context);
        bookingCorgoBinding.tvPickupLocation.setOnClickListener(this);
        bookingCorgoBinding.tvDropOffLocation.setOnClickListener(this);
        bookingCorgoBinding.btnProceed.setOnClickListener(this);
        // onViewCreated runs again whenever the view is rebuilt, but the list is a field. Clearing
        // it first stops the six entries from being appended a second time.
        vehicleArrayList.clear();
        // Index 0 is the prompt, not a vehicle
        for (String vehicle : new String[]{"Vehicle Type", "MotorBike", "Tuktuk", "Car", "Pickup", "Truck"}) {
            HashMap<String, String> map = new HashMap<>();
            // Proceed reads the vehicle back from the "value" key. "name" stays empty for every
            // entry.
            map.put("name", "");
            map.put("value", vehicle);
            vehicleArrayList.add(map);
        }
        bookingCorgoBinding.spVehicle.setAdapter(new CustomSpinnerForAll(context, R.layout.spinner_textview, vehicleArrayList, getResources().getColor(R.color.dark_gray)));
        // The host must be MainActivity, or this cast throws.
        ActionBar appBar = ((MainActivity) context).getSupportActionBar();
        appBar.show();
        ((MainActivity) getActivity()).createMenuButton(getResources().getString(R.string.book_cargo));
        appBar.setDisplayHomeAsUpEnabled(true);
        appBar.setDisplayShowTitleEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pickup_location:
                pickPlace(REQUEST_PICKUP);
                break;
            case R.id.tv_drop_off_location:
                pickPlace(REQUEST_DROP_OFF);
                break;
            case R.id.btn_proceed:
                // The texts are read when Proceed is pressed, so what is typed at that moment is
                // what gets validated and sent.
                data.setSpecificPickuplocation(bookingCorgoBinding.etSpecificPickupLocation.getText().toString());
                data.setSpecificDropofflocation(bookingCorgoBinding.etSpecificDropOffLocation.getText().toString());
                int position = bookingCorgoBinding.spVehicle.getSelectedItemPosition();
                // Position 0 is the prompt and maps to an empty string, which isValid rejects.
                // Position 3, for example, gives "Car".
                data.setVehicletype(position > 0 ? vehicleArrayList.get(position).get("value") : "");
                if (isValid()) {
                    AddBookCargo addBookCargo = new AddBookCargo();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("DetailsDTO", data);
                    addBookCargo.setArguments(bundle);
                    replaceFragmentWithBack(R.id.container_main, addBookCargo, "AddBookCargo", "BookCargo");
                }
                break;
        }
    }

    /**
     * Opens the place picker, and the request code comes back in onActivityResult. If Play
     * services throws, the error is printed and no picker appears.
     */
    private void pickPlace(int requestCode) {
        try {
            startActivityForResult(new PlacePicker.IntentBuilder().build(getActivity()), requestCode);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks in a fixed order and shows a dialog for the first failure only. For example, with a
     * pick-up chosen but no drop-off, message becomes please_select_drop_off_location and false is
     * returned. The locations are tested for null because only a picker result sets them. The
     * texts and vehicle were set just before this call, so they are never null here.
     */
    private boolean isValid() {
        int message = 0;
        if (data.getPickuplocation() == null) {
            message = R.string.please_select_pickup_location;
        } else if (data.getDropofflocation() == null) {
            message = R.string.please_select_drop_off_location;
        } else if (data.getSpecificPickuplocation().equals("")) {
            message = R.string.please_enter_specific_pickup_location;
        } else if (data.getSpecificDropofflocation().equals("")) {
            message = R.string.please_enter_specific_drop_off_location;
        } else if (data.getVehicletype().equals("")) {
            message = R.string.please_select_vehicle;
        }
        if (message != 0) {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(message), getString(R.string.ok), false);
        }
        return message == 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker ends here and leaves any earlier choice unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Place place = PlacePicker.getPlace(context, intent);
        String address = place.getAddress().toString();
        String latitude = String.valueOf(place.getLatLng().latitude);
        String longitude = String.valueOf(place.getLatLng().longitude);
        // The address and coordinates go to either the pick-up or the drop-off fields, according
        // to the request code. Any other code stores nothing.
        if (requestCode == REQUEST_PICKUP) {
            data.setPickuplocation(address);
            data.setPickuplat(latitude);
            data.setPickuplong(longitude);
            bookingCorgoBinding.tvPickupLocation.setText(address);
        } else if (requestCode == REQUEST_DROP_OFF) {
            data.setDropofflocation(address);
            data.setDroplat(latitude);
            data.setDroplong(longitude);
            bookingCorgoBinding.tvDropOffLocation.setText(address);
        }
    }
}
