/*
 * Declares the backend endpoints as Retrofit calls, each path resolved against the client's base
 * URL. Form-encoded methods take a map whose entries become the request's fields, so the caller
 * chooses the keys. Multipart methods take one named RequestBody per text field and
 * MultipartBody.Part values for files, which carry their own part names. Each returned Call runs
 * once, through execute or enqueue, and Gson parses the JSON reply into the declared DTO.
 */
package com.torvonia.api;

import com.torvonia.dto.BookingDTO;
import com.torvonia.dto.DetailsDTO;
import com.torvonia.dto.LoginDTO;
import com.torvonia.dto.OtherDTO;
import com.torvonia.dto.UserDTO;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The backend's calls. Maps go out as form fields; RequestBody and MultipartBody.Part arguments as
 * multipart parts, where a null part is left out.
 */
public interface APIInterface {

    /**
     * LogInActivity sends app_token, email and password here. A LoginDTO whose response field
     * reads "true" means the log-in succeeded.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginDTO> callLoginApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("settings")
    Call<OtherDTO> callSettingsApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("change_password")
    Call<OtherDTO> callChangePasswordApi(@FieldMap Map<String, String> map);

    /**
     * Text fields go as RequestBody parts under the annotated names. The three consignment images
     * are file parts named by each MultipartBody.Part itself.
     */
    @Multipart
    @POST("add_cargo")
    Call<OtherDTO> callAddingCargoWithImage(@Part("app_token") RequestBody appToken, @Part("assistance_person") RequestBody assistancePerson,
                                            @Part("assembly_cargo") RequestBody assemblyCargo, @Part("fragile") RequestBody fragile,
                                            @Part("message_delivery_boy") RequestBody messageDeliveryBoy, @Part("user_id") RequestBody userId,
                                            @Part("vehicletype") RequestBody vehicletype, @Part MultipartBody.Part consignmentImage1,
                                            @Part MultipartBody.Part consignmentImage2, @Part MultipartBody.Part consignmentImage3,
                                            @Part("pickuplat") RequestBody pickuplat, @Part("pickuplong") RequestBody pickuplong,
                                            @Part("droplat") RequestBody droplat, @Part("droplong") RequestBody droplong,
                                            @Part("pickuplocation") RequestBody pickuplocation, @Part("dropofflocation") RequestBody dropofflocation,
                                            @Part("date") RequestBody date, @Part("time") RequestBody time,
                                            @Part("specific_pickuplocation") RequestBody specificPickuplocation,
                                            @Part("specific_dropofflocation") RequestBody specificDropofflocation);

    /**
     * Returns the same BookingDTO shape as view_quotes, which BookingAdapter shows as rows.
     */
    @FormUrlEncoded
    @POST("my_bookings")
    Call<BookingDTO> callMyBookingsApi(@FieldMap Map<String, String> map);

    /**
     * Quotes come back as BookingDTO records, shown by BookingAdapter with quotes set so each row
     * offers Accept.
     */
    @FormUrlEncoded
    @POST("view_quotes")
    Call<BookingDTO> callViewQuotesApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("accept_quote")
    Call<OtherDTO> callAcceptQuoteApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("offer_accepted")
    Call<DetailsDTO> callOfferAcceptedApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("track_driver")
    Call<UserDTO> callTrackDriverApi(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("delivery_completed")
    Call<OtherDTO> callDeliveryCompleted(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("profile")
    Call<UserDTO> callProfileApi(@FieldMap Map<String, String> map);

    /**
     * Sends the profile fields together with a photo part.
     */
    @Multipart
    @POST("update_profile")
    Call<LoginDTO> updateProfile(@Part("user_id") RequestBody userId, @Part("app_token") RequestBody appToken,
                                 @Part MultipartBody.Part userProfilePic, @Part("username") RequestBody username,
                                 @Part("address") RequestBody address, @Part("contact") RequestBody contact,
                                 @Part("email") RequestBody email, @Part("countrycode") RequestBody countrycode);

    /**
     * Posts to the same update_profile path with the same text fields but no photo part.
     */
    @Multipart
    @POST("update_profile")
    Call<LoginDTO> updateProfileWithOut(@Part("user_id") RequestBody userId, @Part("app_token") RequestBody appToken,
                                        @Part("username") RequestBody username, @Part("address") RequestBody address,
                                        @Part("contact") RequestBody contact, @Part("email") RequestBody email,
                                        @Part("countrycode") RequestBody countrycode);

    /**
     * Adds plate number, vehicle type and three vehicle image parts to the profile fields, all on
     * the driver's own path.
     */
    @Multipart
    @POST("driver_update_profile")
    Call<LoginDTO> callDriverUpdateProfileWithImage(@Part("app_token") RequestBody appToken, @Part MultipartBody.Part userProfilePic,
                                                    @Part("username") RequestBody username, @Part("address") RequestBody address,
                                                    @Part("contact") RequestBody contact, @Part("email") RequestBody email,
                                                    @Part("platenumber") RequestBody platenumber, @Part("vehicletype") RequestBody vehicletype,
                                                    @Part MultipartBody.Part vehicleimage1, @Part MultipartBody.Part vehicleimage2,
                                                    @Part MultipartBody.Part vehicleimage3, @Part("user_id") RequestBody userId,
                                                    @Part("countrycode") RequestBody countrycode);

    /**
     * Form fields go to rate_driver and the reply is an OtherDTO.
     */
    @FormUrlEncoded
    @POST("rate_driver")
    Call<OtherDTO> callUserRateToDriverApi(@FieldMap Map<String, String> map);

    /**
     * Form fields go to rate_user, the counterpart of rate_driver, and the reply is also an
     * OtherDTO.
     */
    @FormUrlEncoded
    @POST("rate_user")
    Call<OtherDTO> callDriverRatingByUserApi(@FieldMap Map<String, String> map);
}
