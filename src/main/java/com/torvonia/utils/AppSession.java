/*
 * Keeps the session in the private "torvonia_session" preferences: the user as one Gson JSON
 * string, and the user type and an image path under their own keys.
 */
package com.torvonia.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.torvonia.dto.LoginDTO;

/**
 * The logged-in user, its type ("1" customer, "2" driver) and the last profile photo path, kept in
 * SharedPreferences.
 */
public class AppSession {
    private static final String USER = "user", USER_TYPE = "user_type", IMAGE_PATH = "image_path";
    private final SharedPreferences preferences;

    public AppSession(Context context) {
        preferences = context.getSharedPreferences("torvonia_session", Context.MODE_PRIVATE);
    }

    /**
     * Null while nobody is logged in.
     */
    public LoginDTO getUser() {
        String json = preferences.getString(USER, null);
        // Each call parses a new LoginDTO, so changes made to the returned object are kept only
        // once it is passed back to setUser.
        return json == null ? null : new Gson().fromJson(json, LoginDTO.class);
    }

    public void setUser(LoginDTO user) {
        // apply writes to disk in the background, but later reads in the same process see the new
        // value at once.
        preferences.edit().putString(USER, new Gson().toJson(user)).apply();
    }

    public String getUserType() {
        // Empty string, not null, until a type has been stored.
        return preferences.getString(USER_TYPE, "");
    }

    public void setUserType(String userType) {
        preferences.edit().putString(USER_TYPE, userType).apply();
    }

    public void setImagePath(String imagePath) {
        preferences.edit().putString(IMAGE_PATH, imagePath).apply();
    }
}
