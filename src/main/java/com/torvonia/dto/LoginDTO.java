/*
 * Maps the log-in and profile-update reply: a response flag and a message around a Data record for
 * the current user, including vehicle type, plate and vehicle images. Gson binds each Data field
 * to the JSON key in its annotation, so the key string, not the field name, must match the server.
 * The fragments read the user id from the stored copy through
 * appSession.getUser().getData().getUserId() and send it as "user_id".
 */
package com.torvonia.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in user as the server sends it on log-in and profile updates; kept in AppSession.
 */
public class LoginDTO {
    private String response;
    private String message;
    private Data data;

    public String getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Non-static inner class and, unlike DetailsDTO.Data, not Parcelable, so it cannot be put in a
     * Bundle as it stands.
     */
    public class Data {
        @SerializedName("user_id")
        private String userId;
        @SerializedName("user_type")
        private String userType;
        @SerializedName("username")
        private String username;
        @SerializedName("email")
        private String email;
        @SerializedName("contact")
        private String contact;
        @SerializedName("address")
        private String address;
        @SerializedName("countrycode")
        private String countrycode;
        @SerializedName("user_profile_pic")
        private String userProfilePic;
        @SerializedName("emailcheck")
        private String emailcheck;
        @SerializedName("notification")
        private String notification;
        /**
         * A message field inside the user record, separate from the envelope's message at the top
         * of the reply. The two share a name but sit at different JSON levels.
         */
        @SerializedName("message")
        private String message;
        @SerializedName("vehicletype")
        private String vehicletype;
        @SerializedName("platenumber")
        private String platenumber;
        @SerializedName("vehicleimage1")
        private String vehicleimage1;
        @SerializedName("vehicleimage2")
        private String vehicleimage2;
        @SerializedName("vehicleimage3")
        private String vehicleimage3;

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public String getUsername() {
            return username;
        }

        public String getEmail() {
            return email;
        }

        public String getContact() {
            return contact;
        }

        public String getAddress() {
            return address;
        }

        public String getCountrycode() {
            return countrycode;
        }

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public String getEmailcheck() {
            return emailcheck;
        }

        /**
         * Only emailcheck, notification and message have setters, so only these three can change
         * on the client after parsing. Every other field keeps the server's value.
         */
        public void setEmailcheck(String emailcheck) {
            this.emailcheck = emailcheck;
        }

        public String getNotification() {
            return notification;
        }

        public void setNotification(String notification) {
            this.notification = notification;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getVehicletype() {
            return vehicletype;
        }

        public String getPlatenumber() {
            return platenumber;
        }

        public String getVehicleimage1() {
            return vehicleimage1;
        }

        public String getVehicleimage2() {
            return vehicleimage2;
        }

        public String getVehicleimage3() {
            return vehicleimage3;
        }
    }
}
