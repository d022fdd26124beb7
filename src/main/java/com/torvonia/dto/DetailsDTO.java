/*
 * Holds the server's reply for one booking: a response flag and a message around a Data record
 * with the route, its coordinates, the vehicle type, cargo options, consignment images and driver
 * details. Gson fills the annotated Data fields from the JSON keys named in their annotations, and
 * fills the envelope fields by their own names. Data is also Parcelable, so a record built on the
 * client can travel in a Bundle. BookCargo fills the route fields through the setters and passes
 * the record to the next fragment. Writing and reading the parcel use one fixed field order, and
 * that order is what keeps a round trip intact.
 */
package com.torvonia.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One booking's route and cargo, with the accepted driver's offer once there is one.
 */
public class DetailsDTO {
    /**
     * The outcome flag is kept as a string, not a boolean. The fragments shown compare such flags
     * with "true".
     */
    private String response;
    private String message;
    /**
     * The booking record. Gson leaves it null when the key is absent from the JSON.
     */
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
     * Data is a non-static inner class, so every instance needs an enclosing DetailsDTO, which is
     * why callers write new DetailsDTO().new Data(). The enclosing instance is not parceled, so a
     * Data rebuilt from a Parcel gets a fresh, empty DetailsDTO as its outer object.
     */
    public class Data implements Parcelable {
        @SerializedName("booking_id")
        private String bookingId;
        @SerializedName("driver_id")
        private String driverId;
        @SerializedName("drivername")
        private String drivername;
        @SerializedName("driver_profile_pic")
        private String driverProfilePic;
        @SerializedName("quoteoffer")
        private String quoteoffer;
        @SerializedName("pickuplocation")
        private String pickuplocation;
        @SerializedName("dropofflocation")
        private String dropofflocation;
        @SerializedName("specific_pickuplocation")
        private String specificPickuplocation;
        @SerializedName("specific_dropofflocation")
        private String specificDropofflocation;
        /**
         * Coordinates are stored as strings, not numbers. BookCargo stores String.valueOf of the
         * picked place's latitude and longitude here, so 6.5, for example, becomes "6.5".
         */
        @SerializedName("pickuplat")
        private String pickuplat;
        @SerializedName("pickuplong")
        private String pickuplong;
        @SerializedName("droplat")
        private String droplat;
        @SerializedName("droplong")
        private String droplong;
        @SerializedName("vehicletype")
        private String vehicletype;
        @SerializedName("assistance_person")
        private String assistancePerson;
        @SerializedName("message_delivery_boy")
        private String messageDeliveryBoy;
        @SerializedName("rating")
        private String rating;
        @SerializedName("assembly_cargo")
        private String assemblyCargo;
        @SerializedName("fragile")
        private String fragile;
        @SerializedName("consignment_image1")
        private String consignmentImage1;
        @SerializedName("consignment_image2")
        private String consignmentImage2;
        @SerializedName("consignment_image3")
        private String consignmentImage3;

        /**
         * Empty record for the client to fill through the setters, as BookCargo does before any
         * booking exists on the server. Every field starts null.
         */
        public Data() {
        }

        /**
         * Rebuilds a record from a Parcel by reading the 22 strings in exactly the order
         * writeToParcel wrote them. If a field is added, removed or moved on one side only, every
         * later value shifts into the wrong field. Nulls survive the trip, since Parcel writes and
         * reads a null String as null.
         */
        Data(Parcel in) {
            bookingId = in.readString();
            driverId = in.readString();
            drivername = in.readString();
            driverProfilePic = in.readString();
            quoteoffer = in.readString();
            pickuplocation = in.readString();
            dropofflocation = in.readString();
            specificPickuplocation = in.readString();
            specificDropofflocation = in.readString();
            pickuplat = in.readString();
            pickuplong = in.readString();
            droplat = in.readString();
            droplong = in.readString();
            vehicletype = in.readString();
            assistancePerson = in.readString();
            messageDeliveryBoy = in.readString();
            rating = in.readString();
            assemblyCargo = in.readString();
            fragile = in.readString();
            consignmentImage1 = in.readString();
            consignmentImage2 = in.readString();
            consignmentImage3 = in.readString();
        }


        public String getBookingId() {
            return bookingId;
        }

        public void setBookingId(String bookingId) {
            this.bookingId = bookingId;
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

        public String getDriverProfilePic() {
            return driverProfilePic;
        }

        public String getQuoteoffer() {
            return quoteoffer;
        }

        public String getPickuplocation() {
            return pickuplocation;
        }

        public void setPickuplocation(String pickuplocation) {
            this.pickuplocation = pickuplocation;
        }

        public String getDropofflocation() {
            return dropofflocation;
        }

        public void setDropofflocation(String dropofflocation) {
            this.dropofflocation = dropofflocation;
        }

        public String getSpecificPickuplocation() {
            return specificPickuplocation;
        }

        public void setSpecificPickuplocation(String specificPickuplocation) {
            this.specificPickuplocation = specificPickuplocation;
        }

        public String getSpecificDropofflocation() {
            return specificDropofflocation;
        }

        public void setSpecificDropofflocation(String specificDropofflocation) {
            this.specificDropofflocation = specificDropofflocation;
        }

        public String getPickuplat() {
            return pickuplat;
        }

        public void setPickuplat(String pickuplat) {
            this.pickuplat = pickuplat;
        }

        public String getPickuplong() {
            return pickuplong;
        }

        public void setPickuplong(String pickuplong) {
            this.pickuplong = pickuplong;
        }

        public String getDroplat() {
            return droplat;
        }

        public void setDroplat(String droplat) {
            this.droplat = droplat;
        }

        public String getDroplong() {
            return droplong;
        }

        public void setDroplong(String droplong) {
            this.droplong = droplong;
        }

        public String getVehicletype() {
            return vehicletype;
        }

        public void setVehicletype(String vehicletype) {
            this.vehicletype = vehicletype;
        }

        public String getAssistancePerson() {
            return assistancePerson;
        }

        public String getMessageDeliveryBoy() {
            return messageDeliveryBoy;
        }

        public String getRating() {
            return rating;
        }

        public String getAssemblyCargo() {
            return assemblyCargo;
        }

        public String getFragile() {
            return fragile;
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

        /**
         * No file descriptors are written, so there are no special contents to flag.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 22 fields as strings in a fixed order that the Parcel constructor mirrors.
         * The flags argument does not change what is written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bookingId);
            dest.writeString(driverId);
            dest.writeString(drivername);
            dest.writeString(driverProfilePic);
            dest.writeString(quoteoffer);
            dest.writeString(pickuplocation);
            dest.writeString(dropofflocation);
            dest.writeString(specificPickuplocation);
            dest.writeString(specificDropofflocation);
            dest.writeString(pickuplat);
            dest.writeString(pickuplong);
            dest.writeString(droplat);
            dest.writeString(droplong);
            dest.writeString(vehicletype);
            dest.writeString(assistancePerson);
            dest.writeString(messageDeliveryBoy);
            dest.writeString(rating);
            dest.writeString(assemblyCargo);
            dest.writeString(fragile);
            dest.writeString(consignmentImage1);
            dest.writeString(consignmentImage2);
            dest.writeString(consignmentImage3);
        }

        /**
         * Android looks up this static CREATOR to unparcel a Data, for example when a fragment
         * reads the record back from its arguments Bundle.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                // A throwaway outer DetailsDTO is created only because the inner class cannot be
                // constructed without one.
                return new DetailsDTO().new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
