/*
 * Maps a reply about another user: the usual response flag and message around a Data record with
 * name, email, contact, picture, rating, vehicle type, plate, completeddelvery and coordinates.
 * Every Data field is a read-only string that Gson fills from the key in its annotation.
 */
package com.torvonia.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Another user's public profile, and for a driver the last known position.
 */
public class UserDTO {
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

    public class Data {
        @SerializedName("user_profile_pic")
        private String userProfilePic;
        @SerializedName("rating")
        private String rating;
        @SerializedName("contact")
        private String contact;
        @SerializedName("username")
        private String username;
        @SerializedName("email")
        private String email;
        @SerializedName("vehicletype")
        private String vehicletype;
        @SerializedName("platenumber")
        private String platenumber;
        /**
         * The JSON key is spelled completeddelvery, and the annotation must keep that exact
         * spelling for the value to arrive.
         */
        @SerializedName("completeddelvery")
        private String completeddelvery;
        /**
         * Latitude and longitude arrive as strings, so any map use has to parse them. A missing
         * key leaves them null.
         */
        @SerializedName("latitude")
        private String latitude;
        @SerializedName("longitude")
        private String longitude;

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public String getRating() {
            return rating;
        }

        public String getContact() {
            return contact;
        }

        public String getUsername() {
            return username;
        }

        public String getEmail() {
            return email;
        }

        public String getVehicletype() {
            return vehicletype;
        }

        public String getPlatenumber() {
            return platenumber;
        }

        public String getCompleteddelvery() {
            return completeddelvery;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
