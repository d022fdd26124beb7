/*
 * Lets the signed-in user view and edit their profile by reusing the sign-up layout, prefilled
 * from the AppSession user and with password and sign-in controls hidden. Users of type "2" also
 * see a plate number field, a vehicle type spinner and a grid of up to three vehicle photos.
 * Photos come from CameraActivity after a runtime permission check, and the address comes from a
 * PlacePicker. Results arrive in onActivityResult, which fills shared path fields that the
 * item-removal callback clears and the upload methods read. Saving validates the form, then sends
 * a multipart update, and on success stores the returned user in the session and asks MainActivity
 * to refresh its profile.
 */
package com.torvonia.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.torvonia.R;
import com.torvonia.activity.CameraActivity;
import com.torvonia.activity.MainActivity;
import com.torvonia.adapter.DocAndImageAdapter;
import com.torvonia.api.APIClient;
import com.torvonia.api.APIInterface;
import com.torvonia.databinding.SignUpBinding;
import com.torvonia.dto.LoginDTO;
import com.torvonia.utils.AppConstants;
import com.torvonia.utils.AppSession;
import com.torvonia.utils.CustomSpinnerForAll;
import com.torvonia.utils.OnItemClickListener;
import com.torvonia.utils.PermissionUtil;
import com.torvonia.utils.Utilities;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every registered view is handled by the one onClick switch on view id, and the fragment also
 * receives both activity and permission results.
 */
public class Profile extends BaseFragment implements View.OnClickListener, AppConstants
{
    /**
     * Inflated in onCreateView; every other method reads views through it, so none of them may run
     * before the view exists.
     */
    private SignUpBinding signUpBinding;
    /**
     * Request code for the camera and storage prompt, matched in onRequestPermissionsResult.
     */
    private final int PERMISSIONS_REQUEST_CAMERA = 231;
    private Context context;
    private AppSession appSession;
    private Utilities utilities;
    /**
     * Checked as a group: the camera opens directly only when hasPermissions finds all three
     * granted.
     */
    String[] PERMISSIONS =
            {
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE

            };
    private GridLayoutManager gridLayoutManager;
    private DocAndImageAdapter docAndImageAdapter;
    /**
     * The text values are copied from the views on each save. oneImagePath, twoImagePath and
     * threeImagePath are the three vehicle photo slots, each holding a server URL or a local file
     * path, with "" meaning the slot is free. imagePath stays "" until a new profile photo is
     * captured.
     */
    private String countryCode="",oneImagePath="",twoImagePath="",threeImagePath="", vehicleType = "", plateNumber = "",imagePath = "",email="",name ="",contact = "",address="";
    /**
     * Multipart file parts that stay null unless a file was attached while building the request.
     */
    private MultipartBody.Part profileImage = null, vehicleOne = null, vehicleTwo = null, vehicleThree = null;
    private CustomSpinnerForAll customSpinnerAdapter;
    /**
     * newVehicleList backs the photo grid with entries of name "jpg" and value path or URL, and
     * its size is what the three-photo limit checks. vehicleArrayList backs the spinner, with a
     * header row at index 0.
     */
    private ArrayList<HashMap<String, String>> newVehicleList, vehicleArrayList;
    /**
     * Collects each captured vehicle image path as it arrives.
     */
    private ArrayList<String> vehicleImages;
    private boolean oneStatus = false, twoStatus = false, threeStatus = false;
    /**
     * Request code that routes the PlacePicker result to the address branch of onActivityResult.
     */
    private final static int REQUEST_PICK_PLACE = 2345;
    /**
     * Built once and reused for every tap on the address field.
     */
    private PlacePicker.IntentBuilder  builder = new PlacePicker.IntentBuilder();
    // Set when a slot holds a newly taken local image that must be uploaded
    private boolean crossOne=false,crossTwo=false,crossThree=false;
    // The camera request (123 profile, 121 vehicle) to start once the permissions are granted
    private int cameraRequestCode = 123;

    /**
     * Inflates the shared sign-up layout through data binding and returns its root view. The
     * fragment manager attaches it, so attachToParent is false.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        signUpBinding = DataBindingUtil.inflate(inflater, R.layout.sign_up, container, false);
        return signUpBinding.getRoot();
    }

    /**
     * The order matters: context and appSession must exist before initView creates the lists, and
     * setValues then fills those lists and the views from the stored user.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        appSession = new AppSession(context);
        utilities = Utilities.getInstance(context);
        initView();
        initToolBar();
        setValues();
    }

    /**
     * Turns the sign-up form into an edit form and fills it from appSession.getUser().getData().
     * The email field is shown but cannot be edited, and it is still validated and sent on save.
     */
    private void setValues()
    {
        signUpBinding.tvAddPhoto.setText(getResources().getString(R.string.change_photo));
        signUpBinding.btnSignup.setText("Save");

        signUpBinding.etConfirmPassword.setVisibility(View.GONE);
        signUpBinding.etPassword.setVisibility(View.GONE);
        signUpBinding.tvSignIn.setVisibility(View.GONE);
        signUpBinding.etEmail.setEnabled(false);
        signUpBinding.etEmail.setFocusable(false);

        signUpBinding.llSeats.setEnabled(false);
        signUpBinding.spVehicle.setEnabled(false);
        signUpBinding.spVehicle.setClickable(false);
        signUpBinding.guideline8.setGuidelinePercent(0.4f);
        signUpBinding.etAddress.setOnClickListener(this);

        // The stored country code must be numeric text, for example "91" is parsed to 91 and
        // selects that dialing code in the picker.
        if(appSession.getUser().getData().getCountrycode()!=null)
        {
            signUpBinding.ccp.setCountryForPhoneCode(Integer.parseInt(appSession.getUser().getData().getCountrycode()));
        }

        // Shared Glide options: a 150 by 150 center crop with the user icon as placeholder and
        // error image.
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        options.override(150, 150);
        options.placeholder(R.drawable.user);
        options.error(R.drawable.user);
        // Loads only a non-empty URL; otherwise ivProfile keeps what the layout gives it.
        if(appSession.getUser().getData().getUserProfilePic()!=null && !appSession.getUser().getData().getUserProfilePic().equals(""))
        {
            Glide.with(context).setDefaultRequestOptions(options).load(appSession.getUser().getData().getUserProfilePic().trim()).into(signUpBinding.ivProfile);
        }
        signUpBinding.etUserName.setText(appSession.getUser().getData().getUsername());
        signUpBinding.etEmail.setText(appSession.getUser().getData().getEmail());
        signUpBinding.etContact.setText(appSession.getUser().getData().getContact());
        signUpBinding.etAddress.setText(appSession.getUser().getData().getAddress());
        // Driver-only setup for type "2": the vehicle views are shown and the grid and spinner are
        // prefilled.
        if(appSession.getUserType().equals("2"))
        {
            signUpBinding.guideline8.setGuidelinePercent(0.22f);
            signUpBinding.etPlateNumber.setVisibility(View.VISIBLE);
            signUpBinding.llSeats.setVisibility(View.VISIBLE);
            signUpBinding.llVehicleImage.setVisibility(View.VISIBLE);
            signUpBinding.llImageShow.setVisibility(View.GONE);

            // Three columns, matching the three-photo limit enforced in onClick and isValid.
            gridLayoutManager = new GridLayoutManager(context, 3);
            signUpBinding.rvImages.setLayoutManager(gridLayoutManager);

            // Index 0 is a header row; the listener below maps it to an empty vehicleType, which
            // isValid rejects.
            HashMap<String, String> map3 = new HashMap<>();
            map3.put("name", "");
            map3.put("value", "Vehicle Type");
            vehicleArrayList.add(map3);
            HashMap<String, String> map4 = new HashMap<>();
            map4.put("name", "");
            map4.put("value", "MotorBike");
            vehicleArrayList.add(map4);
            HashMap<String, String> map2 = new HashMap<>();
            map2.put("name", "");
            map2.put("value", "Tuktuk");
            vehicleArrayList.add(map2);
            HashMap<String, String> map5 = new HashMap<>();
            map5.put("name", "");
            map5.put("value", "Car");
            vehicleArrayList.add(map5);
            HashMap<String, String> map6 = new HashMap<>();
            map6.put("name", "");
            map6.put("value", "Pickup");
            vehicleArrayList.add(map6);
            HashMap<String, String> map7 = new HashMap<>();
            map7.put("name", "");
            map7.put("value", "Truck");
            vehicleArrayList.add(map7);

            customSpinnerAdapter = new CustomSpinnerForAll(context, R.layout.spinner_textview, vehicleArrayList, getResources().getColor(R.color.dark_gray));
            signUpBinding.spVehicle.setAdapter(customSpinnerAdapter);
            // Preselects the row for the stored vehicle type, using the index that
            // utilities.getSpinnerValue returns for it.
            signUpBinding.spVehicle.setSelection(utilities.getSpinnerValue(vehicleArrayList, appSession.getUser().getData().getVehicletype()));
            signUpBinding.etPlateNumber.setText(appSession.getUser().getData().getPlatenumber());

            signUpBinding.spVehicle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // vehicleType is set only through this listener, so it holds a value only once
                    // a non-header row has been selected.
                    if (position != 0) {
                        vehicleType = vehicleArrayList.get(position).get("value");
                    } else {
                        vehicleType = "";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Each non-empty server image takes its own slot and is appended to the grid list. Its
            // cross flag stays false, so the driver upload does not resend it. For example, if the
            // server has images 1 and 3, the list holds two entries and twoImagePath stays "", so
            // the next captured photo fills slot two.
            if (appSession.getUser().getData().getVehicleimage1() != null && !appSession.getUser().getData().getVehicleimage1().equals("")) {
                oneImagePath = appSession.getUser().getData().getVehicleimage1();
                HashMap<String, String> map = new HashMap<>();
                map.put("name", "jpg");
                map.put("value", appSession.getUser().getData().getVehicleimage1());
                newVehicleList.add(map);
            }
            if (appSession.getUser().getData().getVehicleimage2() != null && !appSession.getUser().getData().getVehicleimage2().equals("")) {
                twoImagePath = appSession.getUser().getData().getVehicleimage2();
                HashMap<String, String> map = new HashMap<>();
                map.put("name", "jpg");
                map.put("value", appSession.getUser().getData().getVehicleimage2());
                newVehicleList.add(map);
            }
            if (appSession.getUser().getData().getVehicleimage3() != null && !appSession.getUser().getData().getVehicleimage3().equals("")) {
                threeImagePath = appSession.getUser().getData().getVehicleimage3();
                HashMap<String, String> map = new HashMap<>();
                map.put("name", "jpg");
                map.put("value", appSession.getUser().getData().getVehicleimage3());
                newVehicleList.add(map);
            }
            // The adapter shares newVehicleList, so later changes to the list only need
            // notifyDataSetChanged. Taps on an item reach onItemClickCallback.
            docAndImageAdapter = new DocAndImageAdapter(context, newVehicleList, onItemClickCallback,true);
            signUpBinding.rvImages.setAdapter(docAndImageAdapter);
        }

    }

    /**
     * Casts the host to MainActivity, so this fragment must be hosted by MainActivity. It shows
     * the action bar in the primary color, with a menu icon as the up indicator and the profile
     * title set through createMenuButton.
     */
    private void initToolBar()
    {
        final ActionBar mActionBar = ((MainActivity) context).getSupportActionBar();
        mActionBar.show();
        ((MainActivity) getActivity()).createMenuButton(getResources().getString(R.string.profile_));
        final ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(getResources().getColor(R.color.colorPrimary));
        mActionBar.setBackgroundDrawable(colorDrawable);
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.menu));
    }

    /**
     * Creates the three lists before setValues adds to them, then registers this fragment as the
     * click listener for every view that onClick handles.
     */
    private void initView()
    {
        newVehicleList = new ArrayList<>();
        vehicleImages = new ArrayList<>();
        vehicleArrayList = new ArrayList<>();
        signUpBinding.btnSignup.setOnClickListener(this);
        signUpBinding.ivProfile.setOnClickListener(this);
        signUpBinding.tvAddPhoto.setOnClickListener(this);
        signUpBinding.ivBack.setVisibility(View.GONE);
        signUpBinding.ivProfile.setOnClickListener(this);

        signUpBinding.llCamera.setOnClickListener(this);
        signUpBinding.llSeats.setOnClickListener(this);
        signUpBinding.ivFirstClose.setOnClickListener(this);
        signUpBinding.ivSecondClose.setOnClickListener(this);
        signUpBinding.ivThirdClose.setOnClickListener(this);

    }

    @Override
    public void onClick(View view)
    {
        // Each case matches an id registered in initView or setValues; clicks from any other id
        // are ignored.
        switch (view.getId())
        {
            case R.id.et_address:

                try
                {
                    // Starts the place picker with REQUEST_PICK_PLACE. If Play services cannot
                    // build the intent, the exception is only logged and the tap has no visible
                    // effect.
                    startActivityForResult(builder.build(getActivity()), REQUEST_PICK_PLACE);
                } catch (GooglePlayServicesRepairableException e)
                {
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e)
                {
                    e.printStackTrace();
                }
                break;

            case R.id.iv_profile:
                // With all permissions granted the camera opens at once with request 123.
                // Otherwise cameraRequestCode is recorded first, so onRequestPermissionsResult
                // later opens the matching flow.
                if (hasPermissions(context, PERMISSIONS))
                {
                    startActivityForResult(new Intent(context, CameraActivity.class), 123);
                } else
                {
                    cameraRequestCode = 123;
                    ActivityCompat.requestPermissions(((MainActivity) context), PERMISSIONS, PERMISSIONS_REQUEST_CAMERA);
                }
                break;

            // Same flow as tapping the photo itself: both start a profile-photo capture with
            // request 123.
            case R.id.tv_add_photo:
                if (hasPermissions(context, PERMISSIONS))
                {
                    startActivityForResult(new Intent(context, CameraActivity.class), 123);
                } else
                {
                    cameraRequestCode = 123;
                    ActivityCompat.requestPermissions(((MainActivity) context), PERMISSIONS, PERMISSIONS_REQUEST_CAMERA);
                }
                break;

            // Hides the keyboard, then copies every field at the moment of saving, so edits made
            // after an earlier failed check are picked up.
            case R.id.btn_signup:
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(signUpBinding.btnSignup.getWindowToken(), 0);
                countryCode=signUpBinding.ccp.getSelectedCountryCode();
                plateNumber = signUpBinding.etPlateNumber.getText().toString();
                email = signUpBinding.etEmail.getText().toString();
                address = signUpBinding.etAddress.getText().toString();
                contact = signUpBinding.etContact.getText().toString();
                name = signUpBinding.etUserName.getText().toString();

                if (isValid())
                {
                    // Type "1" goes to the plain profile endpoint; any other type, not only "2",
                    // goes to the driver endpoint.
                    if (appSession.getUserType().equals("1"))
                    {
                        callProfileApi();
                    } else
                    {
                        callDriverUpdateProfileApi();
                    }
                }
                break;

            case R.id.ll_camera:
                // The grid size is checked instead of the slot fields. With three photos present a
                // dialog is shown and the camera does not open.
                if (newVehicleList != null && newVehicleList.size() < 3)
                {
                    if (hasPermissions(context, PERMISSIONS))
                    {
                        startActivityForResult(new Intent(context, CameraActivity.class), 121);
                    } else
                    {
                        cameraRequestCode = 121;
                        ActivityCompat.requestPermissions(((MainActivity) context), PERMISSIONS, PERMISSIONS_REQUEST_CAMERA);
                    }
                } else
                {
                    utilities.dialogOK(context, "", getString(R.string.maximum_three_images_are_uploaded), getString(R.string.ok), false);
                }
                break;

            // Forwards the tap on the seats row to the spinner so the row opens it.
            case R.id.ll_seats:
                signUpBinding.spVehicle.performClick();
                break;
        }
    }

    /**
     * Shows a dialog if there is no network. Otherwise it shows a non-cancelable loader, which
     * both callbacks dismiss, and picks one of two endpoints depending on whether a new profile
     * photo exists.
     */
    public void callProfileApi()
    {
        if (!utilities.isNetworkAvailable())
        {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else
        {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);

            // Each text field is wrapped in a RequestBody so it can travel in the same multipart
            // request as the optional photo part.
            RequestBody user_id = RequestBody.create(MediaType.parse("user_id"), appSession.getUser().getData().getUserId());
            RequestBody app_token = RequestBody.create(MediaType.parse("app_token"), "YOUR_APP_TOKEN");
            RequestBody username = RequestBody.create(MediaType.parse("username"), name);
            RequestBody address1 = RequestBody.create(MediaType.parse("address"), address);
            RequestBody contact1 = RequestBody.create(MediaType.parse("contact"), contact);
            RequestBody email1 = RequestBody.create(MediaType.parse("email"), email);
            RequestBody countrycode=RequestBody.create(MediaType.parse("countrycode"), countryCode);

            APIInterface apiService = APIClient.getClient();
            Call<LoginDTO> userCall;
            // imagePath is non-empty only after a profile photo was captured with request 123, so
            // without one the request carries no photo part.
            if (!imagePath.equals(""))
            {
                try
                {
                    File file = new File(imagePath);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    // Sent under the form name user_profile_pic, using the local file's own name.
                    profileImage = MultipartBody.Part.createFormData("user_profile_pic", file.getName(), requestFile);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }

                userCall = apiService.updateProfile(user_id,app_token,profileImage, username, address1, contact1, email1,countrycode);
            } else
            {
                userCall = apiService.updateProfileWithOut(user_id,app_token,username, address1, contact1, email1,countrycode);
            }
            // The call runs asynchronously and its callbacks run on the main thread, so they can
            // update dialogs and the activity directly.
            userCall.enqueue(new Callback<LoginDTO>()
            {
                @Override
                public void onResponse(Call<LoginDTO> call, Response<LoginDTO> response)
                {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
                    if (response.isSuccessful())
                    {
                        try
                        {
                            // The server reports success as the string "true" inside the body. A
                            // null body or field throws and is caught below, which shows the
                            // server error.
                            if (response.body().getResponse().equals("true"))
                            {
                                // Replacing the session user makes later reads of
                                // appSession.getUser() return the updated data, and setProfile
                                // refreshes MainActivity's own profile display.
                                appSession.setUser(response.body());
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                                ((MainActivity) context).setProfile();
                            } else
                            {
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                            utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                        }
                    } else
                    {
                        // A non-2xx HTTP status gets the same generic server error dialog as a
                        // failed or unreadable response.
                        utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                    }
                }

                @Override
                public void onFailure(Call<LoginDTO> call, Throwable t)
                {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }

    /**
     * Checks the fields in a fixed order. The first failure shows a validation dialog, focuses the
     * matching field and returns false, so only one problem is reported per save. Drivers must
     * also have a plate number, a vehicle type and exactly three photos. For example, a driver
     * with two photos passes every earlier check and fails on the photo count.
     */
    public boolean isValid()
    {
        if (name == null || name.equals(""))
        {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_user_name), getString(R.string.ok), false);
            signUpBinding.etUserName.requestFocus();
            return false;
        } else if (email == null || email.equals(""))
        {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_email), getString(R.string.ok), false);
            signUpBinding.etEmail.requestFocus();
            return false;
        } else if (!utilities.checkEmail(email))
        {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_valid_email), getString(R.string.ok), false);
            signUpBinding.etEmail.requestFocus();
            return false;
        } else if (contact == null || contact.equals(""))
        {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_mobile_number), getString(R.string.ok), false);
            signUpBinding.etContact.requestFocus();
            return false;
        } else if (!utilities.checkMobile(contact))
        {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_valid_mobile_number), getString(R.string.ok), false);
            signUpBinding.etContact.requestFocus();
            return false;
        } else if (address == null || address.equals(""))
        {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_address), getString(R.string.ok), false);
            signUpBinding.etAddress.requestFocus();
            return false;
        } else if (appSession.getUserType().equals("2"))
        {
            if (plateNumber == null || plateNumber.equals(""))
            {
                utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_plate_number), getString(R.string.ok), false);
                signUpBinding.etPlateNumber.requestFocus();
                return false;
            } else if (vehicleType == null || vehicleType.equals(""))
            {
                utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_select_vehicle), getString(R.string.ok), false);
                signUpBinding.spVehicle.requestFocus();
                return false;
            } else if (newVehicleList == null || newVehicleList.size() != 3)
            {
                utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_select_vehicle_image), getString(R.string.ok), false);
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Driver save: builds the text parts and attaches a profile photo and any newly captured
     * vehicle photos, then always calls the single driver endpoint with whichever parts were set.
     */
    public void callDriverUpdateProfileApi()
    {
        if (!utilities.isNetworkAvailable())
        {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else
        {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);

            APIInterface apiService = APIClient.getClient();


            RequestBody app_token = RequestBody.create(MediaType.parse("app_token"), "YOUR_APP_TOKEN");
            RequestBody username = RequestBody.create(MediaType.parse("username"), name);
            RequestBody address1 = RequestBody.create(MediaType.parse("address"), address);
            RequestBody contact1 = RequestBody.create(MediaType.parse("contact"), contact);
            RequestBody email1 = RequestBody.create(MediaType.parse("email"), email);
            RequestBody platenumber = RequestBody.create(MediaType.parse("platenumber"), plateNumber);
            RequestBody vehicletype = RequestBody.create(MediaType.parse("vehicletype"), vehicleType);
            RequestBody user_id = RequestBody.create(MediaType.parse("user_id"), appSession.getUser().getData().getUserId());
            RequestBody countrycode=RequestBody.create(MediaType.parse("countrycode"), countryCode);

            // Attached only when a new profile photo was captured, as in callProfileApi.
            if (!imagePath.equals(""))
            {
                try
                {
                    File file = new File(imagePath);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    profileImage = MultipartBody.Part.createFormData("user_profile_pic", file.getName(), requestFile);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // A slot is uploaded only when it holds a path and its cross flag was set by a
            // capture. Server URLs prefilled in setValues keep the flag false and are skipped. A
            // slot that was captured and then removed has an empty path, so it is skipped as well.
            if (!oneImagePath.equals("")&&crossOne)
            {
                try
                {
                    File file = new File(oneImagePath);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    vehicleOne = MultipartBody.Part.createFormData("vehicleimage1", file.getName(), requestFile);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            if (!twoImagePath.equals("")&&crossTwo)
            {
                try
                {
                    File file = new File(twoImagePath);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    vehicleTwo = MultipartBody.Part.createFormData("vehicleimage2", file.getName(), requestFile);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            if (!threeImagePath.equals("")&&crossThree)
            {
                try
                {
                    File file = new File(threeImagePath);
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    vehicleThree = MultipartBody.Part.createFormData("vehicleimage3", file.getName(), requestFile);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            // Vehicle parts are passed in slot order, so each file goes under the vehicleimage
            // form name of the slot it occupies, not its position in the grid.
            Call<LoginDTO> userCall = apiService.callDriverUpdateProfileWithImage(app_token,profileImage, username, address1, contact1, email1, platenumber, vehicletype,vehicleOne, vehicleTwo, vehicleThree, user_id,countrycode);
            userCall.enqueue(new Callback<LoginDTO>()
            {
                @Override
                public void onResponse(Call<LoginDTO> call, Response<LoginDTO> response)
                {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
                    if (response.isSuccessful())
                    {
                        try
                        {
                            if (response.body().getResponse().equals("true"))
                            {
                                appSession.setUser(response.body());
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                                ((MainActivity) context).setProfile();
                            } else
                            {
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                            utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                        }
                    } else
                    {
                        utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                    }
                }

                @Override
                public void onFailure(Call<LoginDTO> call, Throwable t)
                {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }

    /**
     * Returns true below Android M, where permissions are granted at install, and also when
     * context or permissions is null. Otherwise it returns false at the first permission not
     * granted.
     */
    public boolean hasPermissions(Context context, String... permissions)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null)
        {
            for (String permission : permissions)
            {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only PERMISSIONS_REQUEST_CAMERA is handled; results for any other request code are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        switch (requestCode)
        {
            case PERMISSIONS_REQUEST_CAMERA:
                // The result counts as granted only if PermissionUtil accepts every entry in
                // grantResults. After a grant the camera flow that asked for them (request 123 or
                // 121) starts.
                if (PermissionUtil.verifyPermissions(grantResults))
                {
                    startActivityForResult(new Intent(context, CameraActivity.class), cameraRequestCode);
                } else
                {
                    // The user is told the permission is required, and no camera activity is
                    // started.
                    Toast.makeText(context, "Parcel Move Application requires this permission to launch...", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Result code 2 with a non-empty "image" extra is treated as a captured photo. Request 123
     * replaces the profile photo, and request 121 adds a vehicle photo to the first free slot. A
     * RESULT_OK from the place picker fills the address field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2 && requestCode == 123)
        {
            if (data.hasExtra("image") && !data.getStringExtra("image").equals(""))
            {
                // The session path is cleared and then set to the new path, so it matches
                // imagePath.
                appSession.setImagePath("");
                imagePath = data.getStringExtra("image");
                appSession.setImagePath(imagePath);
                RequestOptions options = new RequestOptions().centerCrop().override(150, 150).placeholder(R.drawable.user).error(R.drawable.user);
                // Shows the local file at once with the same crop and size as the prefilled server
                // image.
                Glide.with(context).load(new File(imagePath)).apply(options).into(signUpBinding.ivProfile);
            }
        } else if (resultCode == 2 && requestCode == 121)
        {
            if (data.hasExtra("image") && !data.getStringExtra("image").equals(""))
            {
                HashMap<String, String> map = new HashMap<>();
                map.put("name", "jpg");
                map.put("value", data.getStringExtra("image"));
                // The grid is updated before the slot is assigned. The adapter shares this list,
                // so notifyDataSetChanged is enough to show the new photo.
                newVehicleList.add(map);
                docAndImageAdapter.notifyDataSetChanged();
                // Takes the first free slot in order one, two, three and marks it for upload. For
                // example, with slot one holding a server URL and slot two cleared by a removal,
                // the new path goes to slot two and crossTwo becomes true.
                if(oneImagePath.equals(""))
                {
                    oneImagePath=data.getStringExtra("image");
                    crossOne=true;

                }
                else if(twoImagePath.equals(""))
                {
                    twoImagePath=data.getStringExtra("image");
                    crossTwo=true;
                }
                else if(threeImagePath.equals(""))
                {
                    threeImagePath=data.getStringExtra("image");
                    crossThree=true;
                }
                vehicleImages.add(data.getStringExtra("image"));
            }

        }
        else if (requestCode == REQUEST_PICK_PLACE && resultCode == Activity.RESULT_OK)
        {
            // The place name, address and coordinates are only logged. The field text comes from
            // getAddressFromLatLong, using the place's latitude and longitude.
            final Place place = PlacePicker.getPlace(context, data);
            Log.i(getClass().getName(), "Class is >>>>>" + place.getName() + " " + place.getAddress() + "   " + place.getLatLng());
            signUpBinding.etAddress.setText(getAddressFromLatLong(place.getLatLng().latitude, place.getLatLng().longitude,false));
        }
    }

    /**
     * Called by DocAndImageAdapter when a grid item is tapped. It removes that photo and frees its
     * slot so a later capture can fill it.
     */
    OnItemClickListener.OnItemClickCallback onItemClickCallback = new OnItemClickListener.OnItemClickCallback()
    {
        @Override
        public void onItemClicked(View view, int position)
        {
            // The list entry is removed before the slot holding its path is cleared. An empty path
            // lets onActivityResult reuse that slot for the next captured image.
            String removed = newVehicleList.remove(position).get("value");
            docAndImageAdapter.notifyDataSetChanged();
            // The removed value is compared with each slot in turn and only the first match is
            // cleared. This works for both server URLs and local paths because the slots hold the
            // same strings that were put in the list.
            if(removed.equals(oneImagePath))
            {
                oneImagePath="";
            }
            else if(removed.equals(twoImagePath))
            {
                twoImagePath="";
            }
            else if(removed.equals(threeImagePath))
            {
                threeImagePath="";
            }

        }
    };
}
