package com.torvonia.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the backend. The base URL is the setting "torvonia.base_url",
 * by default the stand-in server on this machine.
 */
public class APIClient {

    public static final String BASE_URL = "http://localhost:8099/api/";
    private static Retrofit retrofit;

    public static APIInterface getClient() {
        String baseUrl = System.getProperty("torvonia.base_url", BASE_URL);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(APIInterface.class);
    }
}
