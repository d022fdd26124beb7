/*
 * Validates the three password fields on submit. When they pass, it posts the session user's id
 * with the old and new passwords to the change-password endpoint. A non-cancellable loader covers
 * the screen from the request until a callback runs, and both callbacks dismiss it before showing
 * anything. A "true" response shows the server's message, and confirming that dialog leaves the
 * screen. Any other response shows the server's message and stays on the screen. A failed call
 * shows the generic server error.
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

import com.torvonia.R;
import com.torvonia.activity.MainActivity;
import com.torvonia.api.APIClient;
import com.torvonia.databinding.ChangePasswordBinding;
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
 * Change password, opened from Settings. The server checks the current password; on success the
 * screen goes back to Settings.
 */
public class ChangePassword extends BaseFragment implements AppConstants, View.OnClickListener {

    private Context context;
    private ChangePasswordBinding changePasswordBinding;
    private AppSession appSession;
    private Utilities utilities;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        changePasswordBinding = DataBindingUtil.inflate(inflater, R.layout.change_password, container, false);
        return changePasswordBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        appSession = new AppSession(context);
        utilities = Utilities.getInstance(context);
        changePasswordBinding.btnSubmit.setOnClickListener(this);
        ActionBar appBar = ((MainActivity) context).getSupportActionBar();
        appBar.show();
        ((MainActivity) getActivity()).createBackButton(getResources().getString(R.string.change_password));
        appBar.setDisplayHomeAsUpEnabled(true);
        appBar.setDisplayShowTitleEnabled(false);
    }

    /**
     * Only btnSubmit is wired to this listener, so the view id is not checked.
     */
    @Override
    public void onClick(View v) {
        String oldPassword = changePasswordBinding.etOldPassword.getText().toString();
        String newPassword = changePasswordBinding.etNewPassword.getText().toString();
        String confirmPassword = changePasswordBinding.etConfirmPassword.getText().toString();
        // The first failing check wins: old password empty, then new password empty, then a
        // mismatch. An empty confirmation with a filled new password counts as a mismatch. The old
        // password is never compared with the new one.
        if (oldPassword.equals("")) {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_old_password), getString(R.string.ok), false);
        } else if (newPassword.equals("")) {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.please_enter_new_password), getString(R.string.ok), false);
        } else if (!newPassword.equals(confirmPassword)) {
            utilities.dialogOK(context, getString(R.string.validation_title), getString(R.string.password_not_match), getString(R.string.ok), false);
        } else {
            callChangePasswordApi(oldPassword, newPassword);
        }
    }

    public void callChangePasswordApi(String oldPassword, String newPassword) {
        // Without a connection, only a dialog is shown and no request is made.
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(context, "", context.getResources().getString(R.string.network_error), context.getString(R.string.ok), false);
        } else {
            // setCancelable(false) stops the user from dismissing the loader, so the screen stays
            // blocked until a callback dismisses it.
            final ProgressDialog mProgressDialog = ProgressDialog.show(context, null, null);
            mProgressDialog.setContentView(R.layout.progress_loader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);

            // Form fields for the request. user_id comes from the logged-in user stored in the
            // session.
            Map<String, String> map = new HashMap<String, String>();
            map.put("app_token", "YOUR_APP_TOKEN");
            map.put("user_id", appSession.getUser().getData().getUserId());
            map.put("old_password", oldPassword);
            map.put("new_password", newPassword);
            APIClient.getClient().callChangePasswordApi(map).enqueue(new Callback<OtherDTO>() {
                @Override
                public void onResponse(Call<OtherDTO> call, Response<OtherDTO> response) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // A non-2xx reply closes the loader and shows nothing.
                    if (response.isSuccessful()) {
                        // A missing body or response field throws inside this block. The exception
                        // is printed and no dialog appears.
                        try {
                            if (response.body().getResponse().equals("true")) {
                                utilities.dialogOKre(context, "", response.body().getMessage(), context.getString(R.string.ok), new OnDialogConfirmListener() {
                                    // Confirming the success dialog acts like the back button and
                                    // leaves this screen.
                                    @Override
                                    public void onYes() {
                                        ((MainActivity) context).onBackPressed();
                                    }

                                    // The other choice does nothing here.
                                    @Override
                                    public void onNo() {
                                    }
                                });
                            } else {
                                utilities.dialogOK(context, "", response.body().getMessage(), context.getString(R.string.ok), false);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                // Called for network errors and for replies Retrofit cannot convert. The typed
                // passwords stay in the form, so the user can submit again.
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
