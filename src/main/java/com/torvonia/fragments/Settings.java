/*
 * Shows the user's email, message and notification switches, plus a link to the password change
 * screen, and saves each switch change to the server. onResume copies the stored flags from the
 * AppSession user into the switches, with valuesSetCount held at 0 so that this copying posts
 * nothing. After that, each toggle calls callSettingsApi with a type name and "1" or "0". When the
 * server answers "true", the matching flag is written into the session's LoginDTO and saved back,
 * so the next onResume shows the new state.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.torvonia.R;
import com.torvonia.activity.MainActivity;
import com.torvonia.api.APIClient;
import com.torvonia.api.APIInterface;
import com.torvonia.databinding.SettingsBinding;
import com.torvonia.dto.LoginDTO;
import com.torvonia.dto.OtherDTO;
import com.torvonia.utils.AppConstants;
import com.torvonia.utils.AppSession;
import com.torvonia.utils.Utilities;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Settings extends BaseFragment implements AppConstants {

    private Context context;
    private SettingsBinding settingsBinding;
    private AppSession appSession;
    private Utilities utilities;
    // Stays 0 while the stored values are applied, so the switch listeners do not call the API
    private int valuesSetCount = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment takes part in the options menu of the host activity.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        settingsBinding = DataBindingUtil.inflate(inflater, R.layout.settings, container, false);
        return settingsBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        appSession = new AppSession(context);
        utilities = Utilities.getInstance(context);
        // The listeners are attached before onResume loads the stored values, which is why they
        // need the valuesSetCount guard.
        initView();
        initToolBar();
    }

    private void initToolBar() {
        ActionBar appBar = ((MainActivity) context).getSupportActionBar();
        appBar.show();
        ((MainActivity) getActivity()).createMenuButton(getResources().getString(R.string.settings));
        ColorDrawable layoutColor = new ColorDrawable();
        layoutColor.setColor(getResources().getColor(R.color.colorPrimary));
        appBar.setBackgroundDrawable(layoutColor);
        appBar.setDisplayHomeAsUpEnabled(true);
        appBar.setDisplayShowTitleEnabled(false);
        appBar.setHomeAsUpIndicator(getResources().getDrawable(R.drawable.menu));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Muting the listeners before setValues keeps the stored flags from being posted back to
        // the server on every resume.
        valuesSetCount = 0;
        setValues();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view starts muted as well, although onResume also resets the counter before
        // loading values.
        valuesSetCount = 0;
    }

    private void initView() {
        settingsBinding.cvChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds ChangePassword to the back stack under the given tags, so back returns to
                // this screen.
                replaceFragmentWithBack(R.id.container_main, new ChangePassword(), "ChangePassword", "Settings");
            }
        });

        settingsBinding.switchEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores changes made while setValues runs, so only user toggles reach the
                // server.
                if (valuesSetCount != 0) {
                    if (isChecked)
                        callSettingsApi("emailcheck", "1");
                    else
                        callSettingsApi("emailcheck", "0");
                }
            }
        });

        settingsBinding.switchMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (valuesSetCount != 0) {
                    if (isChecked)
                        callSettingsApi("message", "1");
                    else
                        callSettingsApi("message", "0");
                }
            }
        });

        settingsBinding.switchNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (valuesSetCount != 0) {
                    if (isChecked)
                        callSettingsApi("notification", "1");
                    else
                        callSettingsApi("notification", "0");
                }
            }
        });

    }

    private void setValues() {
        // Only "1" turns a switch on. Any other value, or null, leaves the switch as it already
        // is, since nothing here turns it off.
        if (appSession.getUser().getData().getEmailcheck() != null && appSession.getUser().getData().getEmailcheck().equals("1")) {
            settingsBinding.switchEmail.setChecked(true);
        }
        if (appSession.getUser().getData().getNotification() != null && appSession.getUser().getData().getNotification().equals("1")) {
            settingsBinding.switchNotification.setChecked(true);
        }
        if (appSession.getUser().getData().getMessage() != null && appSession.getUser().getData().getMessage().equals("1")) {
            settingsBinding.switchMessage.setChecked(true);
        }
        // Raising the counter to 1 enables the listeners; each onResume lowers it to 0 and raises
        // it again after loading.
        valuesSetCount++;
    }

    /**
     * type is the server's field name ("emailcheck", "message" or "notification") and value is "1"
     * for on or "0" for off.
     */
    public void callSettingsApi(final String type, final String value) {
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);

            Map<String, String> map = new HashMap<String, String>();
            map.put("app_token", "YOUR_APP_TOKEN");
            // The user id is read from the session each time, so the request always follows the
            // currently stored user.
            map.put("user_id", appSession.getUser().getData().getUserId());
            map.put("value", value);
            map.put("type", type);


            APIInterface apiService = APIClient.getClient();
            Call<OtherDTO> responseCall = apiService.callSettingsApi(map);
            responseCall.enqueue(new Callback<OtherDTO>() {
                @Override
                public void onResponse(Call<OtherDTO> call, final Response<OtherDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        try {
                            // Only a "true" answer updates the session copy; otherwise the
                            // server's message is shown and the stored flag keeps its old value.
                            if (response.body().getResponse().equals("true")) {
                                LoginDTO loginDTO = appSession.getUser();
                                // A type outside the three names changes no field, yet the user
                                // object is still saved back unchanged.
                                if (type.equals("emailcheck")) {
                                    loginDTO.getData().setEmailcheck(value);
                                } else if (type.equals("notification")) {
                                    loginDTO.getData().setNotification(value);
                                } else if (type.equals("message")) {
                                    loginDTO.getData().setMessage(value);
                                }
                                // Writing the object back to AppSession makes the next setValues
                                // read the new flag.
                                appSession.setUser(loginDTO);
                            } else {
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
                    // On a transport failure only the generic server error is shown; the session
                    // value is left as it was.
                    utilities.dialogOK(context, "", context.getResources().getString(R.string.server_error), context.getResources().getString(R.string.ok), false);
                }
            });
        }
    }
}
