/*
 * Shows a booking form for a cargo trip whose pickup and drop-off details arrive as a parcelable
 * DetailsDTO argument, and submits the form as one multipart request. onCreate reads the argument,
 * onViewCreated fills the form in initView and then sets up the toolbar, and onClick handles the
 * helper counter, the fragile and assembly toggles, the camera tile and the submit button. Image
 * paths come back from CameraActivity through onActivityResult into consignmentImageList, which
 * the grid adapter displays and which addingCargo turns into up to three image parts. The form
 * state lives in fields that onClick changes and addingCargo reads when it builds the request.
 */
package com.torvonia.fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.torvonia.R;
import com.torvonia.activity.CameraActivity;
import com.torvonia.activity.MainActivity;
import com.torvonia.adapter.DocAndImageAdapter;
import com.torvonia.api.APIClient;
import com.torvonia.api.APIInterface;
import com.torvonia.databinding.OfferAcceptedBinding;
import com.torvonia.dto.DetailsDTO;
import com.torvonia.dto.OtherDTO;
import com.torvonia.utils.AppConstants;
import com.torvonia.utils.AppSession;
import com.torvonia.utils.OnDialogConfirmListener;
import com.torvonia.utils.OnItemClickListener;
import com.torvonia.utils.PermissionUtil;
import com.torvonia.utils.Utilities;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBookCargo extends BaseFragment implements View.OnClickListener, AppConstants {
    private OfferAcceptedBinding offerAcceptedBinding;
    private Context context;
    private AppSession appSession;
    private Utilities utilities;
    /**
     * Filled from etNote only when the submit button is pressed, so text typed earlier is not read
     * until then.
     */
    private String note = "";
    /**
     * assembly and fragile hold the strings "yes" or "no", which onClick flips and addingCargo
     * sends unchanged as form values.
     */
    private String assembly = "no";
    private String fragile = "no";
    /**
     * Number of assistance persons; iv_minus never takes it below zero.
     */
    private int person = 0;
    /**
     * Matched in onRequestPermissionsResult to know the camera permission request has returned.
     */
    private final int PERMISSIONS_REQUEST_CAMERA = 1234;
    /**
     * hasPermissions requires every entry here to be granted before the camera screen is opened.
     */
    String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private GridLayoutManager gridLayoutManager;
    private DocAndImageAdapter docAndImageAdapter;
    /**
     * Each entry maps "name" to "jpg" and "value" to an image file path. onClick only opens the
     * camera while the list holds fewer than three entries.
     */
    private ArrayList<HashMap<String, String>> consignmentImageList;

    /**
     * Stays null unless the fragment was created with a "DetailsDTO" argument; initView and
     * addingCargo read it without a null check.
     */
    private DetailsDTO.Data data;
    /**
     * dateShow and timeShow are set once in initView and sent with the booking, so they hold the
     * time the form opened, not the time of submit.
     */
    private String dateShow = "";
    private String timeShow = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The containsKey check leaves data null rather than reading a missing key.
        if (this.getArguments() != null && this.getArguments().containsKey("DetailsDTO")) {
            data = this.getArguments().getParcelable("DetailsDTO");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The offer_accepted layout is reused here; initView hides its profile and vehicle type
        // sections and renames the button.
        offerAcceptedBinding = DataBindingUtil.inflate(inflater, R.layout.offer_accepted, container, false);
        return offerAcceptedBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context is the host activity and must be set before initView, because the adapter and
        // the dialogs use it.
        context = getActivity();
        appSession = new AppSession(context);
        utilities = Utilities.getInstance(context);
        initView();
        initToolBar();

    }

    private void initToolBar() {
        // The host activity must be a MainActivity, or this cast throws a ClassCastException.
        ActionBar bar = ((MainActivity) context).getSupportActionBar();
        bar.show();
        ((MainActivity) getActivity()).createBackButton(getResources().getString(R.string.book_cargo));
        ColorDrawable colorDrawable = new ColorDrawable();
        // The action bar background is replaced with a plain drawable in the primary colour.
        colorDrawable.setColor(getResources().getColor(R.color.colorPrimary));
        bar.setBackgroundDrawable(colorDrawable);
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setDisplayShowTitleEnabled(false);
    }

    private void initView() {
        consignmentImageList = new ArrayList<>();
        // Three columns, so the at most three consignment images fit in one row.
        gridLayoutManager = new GridLayoutManager(context, 3);
        offerAcceptedBinding.rvImages.setLayoutManager(gridLayoutManager);
        // The adapter shares this same list object, so the add in onActivityResult and the remove
        // in the click callback only need notifyDataSetChanged to show.
        docAndImageAdapter = new DocAndImageAdapter(context, consignmentImageList, onItemClickCallback, true);
        offerAcceptedBinding.rvImages.setAdapter(docAndImageAdapter);
        offerAcceptedBinding.tvUpload.setText(getString(R.string.upload_consignment));
        offerAcceptedBinding.btnDelivery.setOnClickListener(this);
        offerAcceptedBinding.btnDelivery.setText("Proceed for Booking");
        offerAcceptedBinding.llProfile.setVisibility(View.GONE);
        offerAcceptedBinding.llVehicleType.setVisibility(View.GONE);
        offerAcceptedBinding.ivPlus.setOnClickListener(this);
        offerAcceptedBinding.ivMinus.setOnClickListener(this);
        offerAcceptedBinding.ivFragile.setOnClickListener(this);
        offerAcceptedBinding.ivAssembly.setOnClickListener(this);
        offerAcceptedBinding.llCamera.setOnClickListener(this);

        // Concatenating with "" turns the int into text; passing the int directly would be taken
        // as a string resource id.
        offerAcceptedBinding.tvPerson.setText("" + person);
        // These four texts come from the DetailsDTO argument; a missing argument makes data null
        // and this line throw.
        offerAcceptedBinding.tvPickupLocation.setText(data.getPickuplocation());
        offerAcceptedBinding.tvDropOffLocation.setText(data.getDropofflocation());
        offerAcceptedBinding.tvSpecificPickupLocation.setText(data.getSpecificPickuplocation());
        offerAcceptedBinding.tvSpecificDropOffLocation.setText(data.getSpecificDropofflocation());
        offerAcceptedBinding.tvPickupLocation.setMaxLines(2);
        offerAcceptedBinding.tvPickupLocation.setEllipsize(TextUtils.TruncateAt.END);
        offerAcceptedBinding.tvDropOffLocation.setMaxLines(2);
        offerAcceptedBinding.tvDropOffLocation.setEllipsize(TextUtils.TruncateAt.END);

        // get current date time
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The current time is formatted to a string, parsed back, and then formatted twice. For
        // example, a moment at 14:05:00 gives timeShow "02:05 PM", because hh is the 12-hour field
        // and a adds the marker.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate1 = df.format(new Date(System.currentTimeMillis()));
        SimpleDateFormat df1 = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat df2 = new SimpleDateFormat("hh:mm a");

        try {
            Date datetime = inputFormat.parse(formattedDate1);
            dateShow = df1.format(datetime);
            timeShow = df2.format(datetime);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(getClass().getName(), "Time is >>>>" + dateShow + "   " + timeShow);
    }

    /**
     * pos is an index into consignmentImageList. Removing an entry shifts later images down one
     * slot, so they upload under the next lower part name.
     */
    OnItemClickListener.OnItemClickCallback onItemClickCallback = new OnItemClickListener.OnItemClickCallback() {
        @Override
        public void onItemClicked(View v, int pos) {
            // Only the list entry is removed; the image file at its path is left as it is.
            consignmentImageList.remove(pos);
            docAndImageAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_camera:
                // A size of three or more shows the limit dialog instead of opening the camera.
                if (consignmentImageList != null && consignmentImageList.size() < 3) {
                    if (hasPermissions(context, PERMISSIONS)) {
                        // Request code 121 is the one onActivityResult checks before it accepts an
                        // image.
                        startActivityForResult(new Intent(context, CameraActivity.class), 121);
                    } else {
                        // The permissions are requested through the host activity with
                        // PERMISSIONS_REQUEST_CAMERA, the code onRequestPermissionsResult matches.
                        ActivityCompat.requestPermissions((MainActivity) context, PERMISSIONS, PERMISSIONS_REQUEST_CAMERA);
                    }
                } else {
                    utilities.dialogOK(context, "", getString(R.string.maximum_three_images_are_uploaded), getString(R.string.ok), false);
                }
                break;
            case R.id.iv_plus:
                // There is no upper limit on the count.
                person = person + 1;
                offerAcceptedBinding.tvPerson.setText("" + person);
                break;
            case R.id.iv_minus:
                // Keeps the count at zero or above; the text is refreshed even when nothing
                // changed.
                if (person != 0) {
                    person = person - 1;
                }
                offerAcceptedBinding.tvPerson.setText("" + person);
                break;
            case R.id.iv_fragile:
                // Each tap flips the string and swaps the checkbox icon to match.
                if (fragile.equalsIgnoreCase("no")) {
                    offerAcceptedBinding.ivFragile.setImageResource(R.drawable.checked);
                    fragile = "yes";
                } else {
                    offerAcceptedBinding.ivFragile.setImageResource(R.drawable.unchecked);
                    fragile = "no";
                }
                break;
            case R.id.iv_assembly:
                if (assembly.equalsIgnoreCase("no")) {
                    offerAcceptedBinding.ivAssembly.setImageResource(R.drawable.checked);
                    assembly = "yes";
                } else {
                    offerAcceptedBinding.ivAssembly.setImageResource(R.drawable.unchecked);
                    assembly = "no";
                }
                break;
            case R.id.btn_delivery:
                // The keyboard is hidden before submitting, since etNote may still have focus.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(offerAcceptedBinding.btnDelivery.getWindowToken(), 0);

                note = offerAcceptedBinding.etNote.getText().toString();
                addingCargo();
                break;

        }
    }

    /**
     * Returns true below Android M, where runtime grants do not apply, and also when context or
     * permissions is null. Otherwise it returns false at the first permission not granted.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CAMERA:
                // When the grant succeeds, the camera is started with the same request code 121,
                // so its result takes the same path as a direct launch.
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    // permission was granted
                    startActivityForResult(new Intent(context, CameraActivity.class), 121);
                } else {
                    Toast.makeText(context, "ParcelApplication requires this permission to launch...", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 2 for request 121 is handled; any other result is ignored and
        // nothing is added.
        if (resultCode == 2) {
            switch (requestCode) {
                case 121:
                    // An intent without an "image" extra or with an empty path adds no entry.
                    if (data.hasExtra("image")) {
                        if (!data.getStringExtra("image").equals("")) {
                            HashMap<String, String> map = new HashMap<>();
                            // "value" holds the file path that addingCargo reads to build the
                            // upload part.
                            map.put("name", "jpg");
                            map.put("value", data.getStringExtra("image"));
                            consignmentImageList.add(map);
                            docAndImageAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }



    private MultipartBody.Part profileImage = null;
    /**
     * These parts are fields and are reset to null at the start of every submit before being
     * rebuilt.
     */
    private MultipartBody.Part consignmentImageOne = null;
    private MultipartBody.Part consignmentImageTwo = null;
    private MultipartBody.Part consignmentImageThree = null;

    /**
     * Shows a network error dialog when offline. Otherwise it shows a loader that cannot be
     * cancelled, builds text parts from the form fields, the session user and data, builds image
     * parts from the first three list entries, and enqueues the call. Both callbacks dismiss the
     * loader before showing a dialog.
     */
    public void addingCargo() {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            final ProgressDialog mProgressDialog;
            // setCancelable(false) below keeps back presses from dismissing the loader until a
            // callback closes it.
            mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);

            APIInterface apiService = APIClient.getClient();

            // pass your parameters in forms of request body
            RequestBody app_token = RequestBody.create(MediaType.parse("app_token"),
                    "YOUR_APP_TOKEN");
            // person + "" sends the count as decimal text.
            RequestBody assistance_person = RequestBody.create(MediaType.parse("assistance_person"),
                    person + "");
            RequestBody assembly_cargo = RequestBody.create(MediaType.parse("assembly_cargo"),
                    assembly);
            RequestBody fragile_id = RequestBody.create(MediaType.parse("fragile"),
                    fragile);
            RequestBody message_delivery_boy = RequestBody.create(MediaType.parse("message_delivery_boy"),
                    note);
            // Needs a logged-in user in AppSession; getUser() is chained without a null check.
            RequestBody user_id = RequestBody.create(MediaType.parse("user_id"),
                    appSession.getUser().getData().getUserId());

            // The trip fields from here to dropofflocation come straight from the DetailsDTO
            // argument.
            RequestBody vehicletype = RequestBody.create(MediaType.parse("vehicletype"),
                    data.getVehicletype());

            RequestBody pickuplat = RequestBody.create(MediaType.parse("pickuplat"),
                    data.getPickuplat());

            RequestBody pickuplong = RequestBody.create(MediaType.parse("pickuplong"),
                    data.getPickuplong());

            RequestBody droplat = RequestBody.create(MediaType.parse("droplat"),
                    data.getDroplat());

            RequestBody droplong = RequestBody.create(MediaType.parse("droplong"),
                    data.getDroplong());

            RequestBody pickuplocation = RequestBody.create(MediaType.parse("pickuplocation"),
                    data.getPickuplocation());

            RequestBody dropofflocation = RequestBody.create(MediaType.parse("dropofflocation"),
                    data.getDropofflocation());
            RequestBody specific_pickuplocation = RequestBody.create(MediaType.parse("specific_pickuplocation"),
                    data.getSpecificPickuplocation());
            RequestBody specific_dropofflocation = RequestBody.create(MediaType.parse("specific_dropofflocation"),
                    data.getSpecificDropofflocation());

            // Uses the date and time fixed in initView.
            RequestBody date = RequestBody.create(MediaType.parse("date"),
                    dateShow);

            RequestBody time = RequestBody.create(MediaType.parse("time"),
                    timeShow);

            // The parts are rebuilt for each submit, so a removed image is not sent again.
            consignmentImageOne = null;
            consignmentImageTwo = null;
            consignmentImageThree = null;
            try {
                // An index past the end of the list throws inside this try. The part for a missing
                // image then stays null.
                if (consignmentImageList != null && consignmentImageList.get(0) != null) {
                    // The path under "value" becomes the file part, and the file's own name is the
                    // uploaded file name.
                    File file = new File(consignmentImageList.get(0).get("value"));
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    // Parts are named consignment_image1 to consignment_image3 in list order, so
                    // the first entry is always image1.
                    consignmentImageOne = MultipartBody.Part.createFormData("consignment_image1", file.getName(), requestFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (consignmentImageList != null && consignmentImageList.get(1) != null) {
                    File file = new File(consignmentImageList.get(1).get("value"));
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    consignmentImageTwo = MultipartBody.Part.createFormData("consignment_image2", file.getName(), requestFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (consignmentImageList != null && consignmentImageList.get(2) != null) {
                    File file = new File(consignmentImageList.get(2).get("value"));
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    consignmentImageThree = MultipartBody.Part.createFormData("consignment_image3", file.getName(), requestFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //finally, execute the request
            Call<OtherDTO> call = apiService.callAddingCargoWithImage(app_token, assistance_person, assembly_cargo
                    , fragile_id, message_delivery_boy,
                    user_id, vehicletype, consignmentImageOne, consignmentImageTwo, consignmentImageThree, pickuplat, pickuplong, droplat, droplong, pickuplocation, dropofflocation,
                    date, time, specific_pickuplocation, specific_dropofflocation);
            // enqueue runs the request in the background and calls back later, so the fragment may
            // have been left by then.
            call.enqueue(new Callback<OtherDTO>() {
                @Override
                public void onResponse(Call<OtherDTO> call, Response<OtherDTO> response) {
                    // Dismissing the loader first means it closes whatever the outcome.
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // For a response that is not successful, only the loader is dismissed and no
                    // dialog is shown.
                    if (response.isSuccessful()) {
                        try {
                            // The server reports success with the string "true". A null body
                            // throws here and is caught below, which shows the server error.
                            if (response.body().getResponse().equals("true")) {
                                // Confirming the dialog goes back through
                                // MainActivity.onBackPressed, leaving this form.
                                utilities.dialogOKre(context, "", response.body().getMessage(), context.getString(R.string.ok), new OnDialogConfirmListener() {
                                    @Override
                                    public void onYes() {
                                        ((MainActivity) context).onBackPressed();
                                    }

                                    @Override
                                    public void onNo() {
                                    }
                                });
                            } else {
                                // A response other than "true" shows the server's own message.
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                        }
                    }
                }

                @Override
                public void onFailure(Call<OtherDTO> call, Throwable t) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A transport failure, such as no connection or an unreadable body, shows the
                    // generic server error.
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }

}
