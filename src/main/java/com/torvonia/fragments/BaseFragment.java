/*
 * Base class for the app's fragments, with helpers that run fragment transactions on the host
 * activity's support fragment manager, read the screen size and look up an address for a latitude
 * and longitude. The replace and add helpers differ in whether the current fragment is replaced,
 * hidden or removed, whether the change joins the back stack, and whether the commit allows state
 * loss. Each helper calls getActivity(), so it must run while the fragment is attached.
 */
package com.torvonia.fragments;

import android.location.Address;
import android.location.Geocoder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;

import java.util.List;
import java.util.Locale;

public class BaseFragment extends Fragment {

    /**
     * Set by the last getDeviceHeightWidth call; zero until then.
     */
    private int height, width;


    /**
     * commitAllowingStateLoss also commits after the activity has saved its state. With no back
     * stack entry, Back cannot return to the replaced fragment.
     */
    public void replaceFragmentWithoutBack(int containerId, Fragment fragment, String tagName) {
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment, tagName).commitAllowingStateLoss();
    }

    /**
     * nameForBackStack names the entry, so a later popBackStack with that name can target it.
     */
    public void replaceFragmentWithBack(int containerId, Fragment fragment, String tagName, String nameForBackStack) {
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment, tagName)
                .addToBackStack(nameForBackStack).commitAllowingStateLoss();
    }

    /**
     * Uses plain commit, which throws IllegalStateException if the activity has already saved its
     * state.
     */
    public void replaceFragment(int containerId, Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragmentFromContainer = fragmentManager.findFragmentById(containerId);
            // same fragment type already shown: replace without adding to the back stack
            if (fragmentFromContainer != null && fragmentFromContainer.getClass().equals(fragment.getClass())) {
                fragmentTransaction.replace(containerId, fragment).commit();
            } else {
                fragmentTransaction.replace(containerId, fragment).addToBackStack(null).commit();
            }
        }
    }

    public void addFragmentWithoutRemove(int containerId, Fragment fragment, String tagName) {
        // The back stack entry is named with the fragment's tag as read before this add gives it
        // tagName.
        String previousTag = fragment.getTag();
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, tagName).addToBackStack(previousTag).commit();
    }


    /**
     * The fragment found by tag is hidden, not removed, so it keeps its state and shows again when
     * Back pops this transaction. The tag must match a fragment, since hide is given the lookup
     * result directly.
     */
    public void addDetailsFragment(int containerId, Fragment fragment, String tag) {

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.hide(getFragmentManager().findFragmentByTag(tag));
        ft.add(containerId, fragment);
        ft.addToBackStack(null);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
    }

    /**
     * The fragment currently in the container is removed before the new one is added; Back
     * reverses both steps together.
     */
    public void addFragmentWithRemove(int containerId, Fragment fragment, String tagName) {
        String previousTag = fragment.getTag();
        getActivity().getSupportFragmentManager().beginTransaction()
                .remove(getActivity().getSupportFragmentManager().findFragmentById(containerId))
                .add(containerId, fragment, tagName).addToBackStack(previousTag).commit();
    }


    /**
     * Returns the size in pixels as {height, width}, height first.
     */
    public int[] getDeviceHeightWidth() {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;
        return new int[]{height, width};
    }


    /**
     * Geocoder.getFromLocation blocks while it looks up the address. Only the first match is used,
     * and the result is its address line plus locality, if it has one. Any failure, including an
     * empty result list, returns "".
     */
    public String getAddressFromLatLong(double latitude, double longitude, boolean isPickupAddress) {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(getActivity(), Locale.getDefault());
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            String address = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            // With address line "A" and locality "B" the result is "A B"; with no locality it is
            // just "A".
            return city == null ? address : address + " " + city;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
