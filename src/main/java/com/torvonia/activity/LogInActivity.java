/*
 * Validates the e-mail and password on the sign-in tap, then posts them as a form to the login
 * endpoint. On a "true" response it saves the returned user and its type in AppSession and
 * replaces itself with MainActivity. Validation, network and server failures each end in an OK
 * dialog from Utilities. A non-cancelable loader covers the request from its start until either
 * callback runs.
 */
package com.torvonia.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.torvonia.R;
import com.torvonia.api.APIClient;
import com.torvonia.databinding.LogInBinding;
import com.torvonia.dto.LoginDTO;
import com.torvonia.utils.AppSession;
import com.torvonia.utils.Utilities;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Log-in with e-mail and password. The server's user and its type are stored in AppSession, then
 * MainActivity opens.
 */
public class LogInActivity extends AppCompatActivity implements View.OnClickListener {
    private LogInBinding logInBinding;
    private AppSession appSession;
    private Utilities utilities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logInBinding = LogInBinding.inflate(getLayoutInflater());
        setContentView(logInBinding.getRoot());
        appSession = new AppSession(this);
        utilities = Utilities.getInstance(this);
        // No sign-up or password-reset screen belongs to this app's jobs
        logInBinding.ivBack.setVisibility(View.GONE);
        logInBinding.tvSignUp.setVisibility(View.GONE);
        logInBinding.tvForgotPassword.setVisibility(View.GONE);
        // The activity is registered only on the sign-in button, so onClick never checks which
        // view fired.
        logInBinding.btnSignIn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The e-mail is trimmed before the checks but the password is taken as typed, so a
        // password made only of spaces passes the empty check.
        String email = logInBinding.etEmail.getText().toString().trim();
        String password = logInBinding.etPassword.getText().toString();
        // Checks stop at the first failure: empty e-mail, then malformed e-mail, then empty
        // password. A request is made only when all three pass.
        if (email.equals("")) {
            utilities.dialogOK(this, getString(R.string.validation_title), getString(R.string.please_enter_email), getString(R.string.ok), false);
        } else if (!utilities.checkEmail(email)) {
            utilities.dialogOK(this, getString(R.string.validation_title), getString(R.string.please_enter_valid_email), getString(R.string.ok), false);
        } else if (password.equals("")) {
            utilities.dialogOK(this, getString(R.string.validation_title), getString(R.string.please_enter_password), getString(R.string.ok), false);
        } else {
            callLoginApi(email, password);
        }
    }

    private void callLoginApi(String email, String password) {
        // When offline, only a dialog shows; no loader or request is created.
        if (!utilities.isNetworkAvailable()) {
            utilities.dialogOK(this, "", getString(R.string.network_error), getString(R.string.ok), false);
            return;
        }
        final ProgressDialog mProgressDialog = ProgressDialog.show(this, null, null);
        mProgressDialog.setContentView(R.layout.progress_loader);
        mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The user can't dismiss the loader while the call runs. Both callbacks dismiss it.
        mProgressDialog.setCancelable(false);
        Map<String, String> map = new HashMap<>();
        map.put("app_token", "YOUR_APP_TOKEN");
        map.put("email", email);
        map.put("password", password);
        // Retrofit's enqueue runs the call off the main thread and delivers these callbacks on
        // Android's main thread, so they can touch views and start activities.
        APIClient.getClient().callLoginApi(map).enqueue(new Callback<LoginDTO>() {
            @Override
            public void onResponse(Call<LoginDTO> call, Response<LoginDTO> response) {
                mProgressDialog.dismiss();
                if (response.isSuccessful()) {
                    // Success means the body's "response" string equals "true". The user is stored
                    // before MainActivity starts because its onCreate sends a session without a
                    // user back to this screen.
                    if (response.body().getResponse().equals("true")) {
                        appSession.setUser(response.body());
                        appSession.setUserType(response.body().getData().getUserType());
                        startActivity(new Intent(LogInActivity.this, MainActivity.class));
                        // Finishing removes the log-in screen, so pressing back in MainActivity
                        // doesn't return here.
                        finish();
                    } else {
                        utilities.dialogOK(LogInActivity.this, "", response.body().getMessage(), getString(R.string.ok), false);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginDTO> call, Throwable t) {
                mProgressDialog.dismiss();
                // Reached for transport or parsing errors; HTTP error statuses arrive in
                // onResponse instead.
                utilities.dialogOK(LogInActivity.this, "", getString(R.string.server_error), getString(R.string.ok), false);
            }
        });
    }
}
