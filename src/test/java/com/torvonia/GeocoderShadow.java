package com.torvonia;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The geocoder of the tests: the address line is the coordinates, the city London. */
@Implements(Geocoder.class)
public class GeocoderShadow {

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address address = new Address(Locale.UK);
        address.setAddressLine(0, latitude + "," + longitude);
        address.setLocality("London");
        return Collections.singletonList(address);
    }
}
