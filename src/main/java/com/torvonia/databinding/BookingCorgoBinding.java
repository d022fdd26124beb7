/*
 * Typed access to the booking_corgo layout. Its proceed button, the two free-text location fields,
 * the vehicle spinner and the pickup and drop-off text views are exposed as final fields. The
 * concrete subclass passes each view into the protected constructor. Every inflate and bind
 * overload goes through ViewDataBinding with R.layout.booking_corgo, using DataBindingUtil's
 * default component when none is given.
 */
package com.torvonia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.torvonia.R;

public abstract class BookingCorgoBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it refers to the same view for
   * the binding's whole life.
   */
  @NonNull
  public final Button btnProceed;

  @NonNull
  public final EditText etSpecificDropOffLocation;

  @NonNull
  public final EditText etSpecificPickupLocation;

  @NonNull
  public final Spinner spVehicle;

  @NonNull
  public final TextView tvDropOffLocation;

  @NonNull
  public final TextView tvPickupLocation;

  /**
   * Views arrive in the same order as the fields, sorted by name. Two parameters of the same type
   * in swapped order would bind the wrong views without any error.
   */
  protected BookingCorgoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnProceed, EditText etSpecificDropOffLocation, EditText etSpecificPickupLocation,
      Spinner spVehicle, TextView tvDropOffLocation, TextView tvPickupLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.etSpecificDropOffLocation = etSpecificDropOffLocation;
    this.etSpecificPickupLocation = etSpecificPickupLocation;
    this.spVehicle = spVehicle;
    this.tvDropOffLocation = tvDropOffLocation;
    this.tvPickupLocation = tvPickupLocation;
  }

  @NonNull
  public static BookingCorgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingCorgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<BookingCorgoBinding>inflateInternal(inflater, R.layout.booking_corgo, root, attachToRoot, component);
  }

  @NonNull
  public static BookingCorgoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingCorgoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parentless form: the inflated root gets no parent and no parent layout parameters.
    return ViewDataBinding.<BookingCorgoBinding>inflateInternal(inflater, R.layout.booking_corgo, null, false, component);
  }

  public static BookingCorgoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingCorgoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a booking_corgo layout.
    return (BookingCorgoBinding)bind(component, view, R.layout.booking_corgo);
  }
}
