/*
 * Holds one server reply: response and message strings and a list of Data records. Each record is
 * a flat set of booking, driver, user, route, cargo option and image fields, all kept as strings.
 * Gson's @SerializedName maps each JSON key, such as driver_id, to its field; the outer fields
 * have no annotation, so they use their own names as keys. Data implements Parcelable:
 * writeToParcel writes all 27 strings, the Parcel constructor reads them back in the same order,
 * and CREATOR calls that constructor.
 */
package com.torvonia.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A list of bookings (my bookings) or of drivers' quotes for one booking.
 */
public class BookingDTO {
    /**
     * These three fields have no setters or constructor, so they are set only by reflective
     * deserialization and stay null otherwise.
     */
    private String response;
    private String message;
    private ArrayList<Data> data;

    public String getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it are seen by every other holder
     * of this BookingDTO.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * A non-static inner class, so every Data needs an enclosing BookingDTO instance; that is why
     * CREATOR builds one just to call the constructor.
     */
    public class Data implements Parcelable {
        @SerializedName("booking_id")
        private String bookingId;
        @SerializedName("status")
        private String status;
        @SerializedName("date")
        private String date;
        @SerializedName("time")
        private String time;
        @SerializedName("driver_id")
        private String driverId;
        @SerializedName("drivername")
        private String drivername;
        @SerializedName("driver_profile_pic")
        private String driverProfilePic;
        /**
         * Ratings, the quote, the date and the time are kept as received strings; nothing here
         * parses them, so a caller must convert them and handle a malformed value.
         */
        @SerializedName("avgratingdriver")
        private String avgratingdriver;
        @SerializedName("quoteoffer")
        private String quoteoffer;
        @SerializedName("rating")
        private String rating;
        @SerializedName("driverrating")
        private String driverrating;
        /**
         * The JSON key user_id is stored in userid and read through getUserid.
         */
        @SerializedName("user_id")
        private String userid;
        @SerializedName("username")
        private String username;
        @SerializedName("user_profile_pic")
        private String userProfilePic;
        @SerializedName("pickuplocation")
        private String pickuplocation;
        @SerializedName("dropofflocation")
        private String dropofflocation;
        @SerializedName("specific_pickuplocation")
        private String specificPickuplocation;
        @SerializedName("specific_dropofflocation")
        private String specificDropofflocation;
        @SerializedName("vehicletype")
        private String vehicletype;
        @SerializedName("assistance_person")
        private String assistancePerson;
        @SerializedName("assembly_cargo")
        private String assemblyCargo;
        @SerializedName("fragile")
        private String fragile;
        @SerializedName("message_delivery_boy")
        private String messageDeliveryBoy;
        @SerializedName("reviewdelivery")
        private String reviewdelivery;
        @SerializedName("consignment_image1")
        private String consignmentImage1;
        @SerializedName("consignment_image2")
        private String consignmentImage2;
        @SerializedName("consignment_image3")
        private String consignmentImage3;

        /**
         * No-argument constructor; every field starts null.
         */
        public Data() {
        }

        /**
         * Reads the 27 strings in exactly the order writeToParcel writes them. Parcel strings
         * carry no names, so reordering or adding a field on one side only shifts every later
         * value into the wrong field.
         */
        Data(Parcel in) {
            bookingId = in.readString();
            status = in.readString();
            date = in.readString();
            time = in.readString();
            driverId = in.readString();
            drivername = in.readString();
            driverProfilePic = in.readString();
            avgratingdriver = in.readString();
            quoteoffer = in.readString();
            rating = in.readString();
            driverrating = in.readString();
            userid = in.readString();
            username = in.readString();
            userProfilePic = in.readString();
            pickuplocation = in.readString();
            dropofflocation = in.readString();
            specificPickuplocation = in.readString();
            specificDropofflocation = in.readString();
            vehicletype = in.readString();
            assistancePerson = in.readString();
            assemblyCargo = in.readString();
            fragile = in.readString();
            messageDeliveryBoy = in.readString();
            reviewdelivery = in.readString();
            consignmentImage1 = in.readString();
            consignmentImage2 = in.readString();
            consignmentImage3 = in.readString();
        }


        public String getBookingId() {
            return bookingId;
        }

        /**
         * One of only four setters, along with driverId, drivername and driverProfilePic; every
         * other field is fixed once parsed or unparcelled.
         */
        public void setBookingId(String bookingId) {
            this.bookingId = bookingId;
        }

        public String getStatus() {
            return status;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getDriverId() {
            return driverId;
        }

        public void setDriverId(String driverId) {
            this.driverId = driverId;
        }

        public String getDrivername() {
            return drivername;
        }

        public void setDrivername(String drivername) {
            this.drivername = drivername;
        }

        public String getDriverProfilePic() {
            return driverProfilePic;
        }

        public void setDriverProfilePic(String driverProfilePic) {
            this.driverProfilePic = driverProfilePic;
        }

        public String getAvgratingdriver() {
            return avgratingdriver;
        }

        public String getQuoteoffer() {
            return quoteoffer;
        }

        public String getRating() {
            return rating;
        }

        public String getDriverrating() {
            return driverrating;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getUserProfilePic() {
            return userProfilePic;
        }

        public String getPickuplocation() {
            return pickuplocation;
        }

        public String getDropofflocation() {
            return dropofflocation;
        }

        public String getSpecificPickuplocation() {
            return specificPickuplocation;
        }

        public String getSpecificDropofflocation() {
            return specificDropofflocation;
        }

        public String getVehicletype() {
            return vehicletype;
        }

        public String getAssistancePerson() {
            return assistancePerson;
        }

        public String getAssemblyCargo() {
            return assemblyCargo;
        }

        public String getFragile() {
            return fragile;
        }

        public String getMessageDeliveryBoy() {
            return messageDeliveryBoy;
        }

        public String getReviewdelivery() {
            return reviewdelivery;
        }

        public String getConsignmentImage1() {
            return consignmentImage1;
        }

        public String getConsignmentImage2() {
            return consignmentImage2;
        }

        public String getConsignmentImage3() {
            return consignmentImage3;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and readString returns null for it, so a missing field
            // survives the round trip as null.
            dest.writeString(bookingId);
            dest.writeString(status);
            dest.writeString(date);
            dest.writeString(time);
            dest.writeString(driverId);
            dest.writeString(drivername);
            dest.writeString(driverProfilePic);
            dest.writeString(avgratingdriver);
            dest.writeString(quoteoffer);
            dest.writeString(rating);
            dest.writeString(driverrating);
            dest.writeString(userid);
            dest.writeString(username);
            dest.writeString(userProfilePic);
            dest.writeString(pickuplocation);
            dest.writeString(dropofflocation);
            dest.writeString(specificPickuplocation);
            dest.writeString(specificDropofflocation);
            dest.writeString(vehicletype);
            dest.writeString(assistancePerson);
            dest.writeString(assemblyCargo);
            dest.writeString(fragile);
            dest.writeString(messageDeliveryBoy);
            dest.writeString(reviewdelivery);
            dest.writeString(consignmentImage1);
            dest.writeString(consignmentImage2);
            dest.writeString(consignmentImage3);
        }

        /**
         * Looked up by name when a Data is read from a Parcel, so the field must stay public,
         * static and named CREATOR.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                // The new BookingDTO exists only to enclose the Data; its own response, message
                // and data fields are never set.
                return new BookingDTO().new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                // Returns an array of nulls of the requested size for the Parcel machinery to
                // fill.
                return new Data[size];
            }
        };
    }
}
