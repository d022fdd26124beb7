/*
 * Holds typed references to every view with an id in the offer_accepted layout and supplies the
 * static entry points that create or attach such a binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.offer_accepted, and each bind overload ends in
 * ViewDataBinding's bind with the same layout id. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so a concrete subclass finds the
 * views in the inflated tree and hands them to the protected constructor, which stores each one in
 * a final field for the life of the binding.
 */
package com.torvonia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.torvonia.R;
import com.torvonia.utils.ImageViewCircular;

public abstract class OfferAcceptedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelivery;

  @NonNull
  public final Button btnMessage;

  @NonNull
  public final Button btnMessageUser;

  @NonNull
  public final Button btnOfferAccepted;

  @NonNull
  public final Button btnTrack;

  @NonNull
  public final CardView cvAddress;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final EditText etOfferQuotes;

  @NonNull
  public final EditText etReviewDelivery;

  @NonNull
  public final ImageView ivAssembly;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivFirstClose;

  @NonNull
  public final ImageView ivFragile;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  /**
   * Typed as the project's ImageViewCircular rather than ImageView, so the view under this id in
   * the layout must be of that class or the subclass's cast fails at construction.
   */
  @NonNull
  public final ImageViewCircular ivProfile;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivSecondClose;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final ImageView ivThirdClose;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llImageCapture;

  @NonNull
  public final LinearLayout llImageShow;

  @NonNull
  public final LinearLayout llOfferQuotes;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llTrack;

  @NonNull
  public final LinearLayout llVehicleType;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RatingBar rbDriver;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvDropOffLocation;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPickupLocation;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateText;

  @NonNull
  public final TextView tvReviewText;

  @NonNull
  public final TextView tvSpecificDropOffLocation;

  @NonNull
  public final TextView tvSpecificPickupLocation;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVehicleType;

  /**
   * Parameters are positional and several share a type (five Buttons, many ImageViews and
   * TextViews), so swapping two of the same type still compiles but wires a field to the wrong
   * view; callers must follow this exact order. _localFieldCount is the number of observable
   * fields the binding tracks.
   */
  protected OfferAcceptedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelivery, Button btnMessage, Button btnMessageUser, Button btnOfferAccepted,
      Button btnTrack, CardView cvAddress, EditText etNote, EditText etOfferQuotes,
      EditText etReviewDelivery, ImageView ivAssembly, ImageView ivFirst, ImageView ivFirstClose,
      ImageView ivFragile, ImageView ivMinus, ImageView ivPlus, ImageViewCircular ivProfile,
      ImageView ivSecond, ImageView ivSecondClose, ImageView ivThird, ImageView ivThirdClose,
      LinearLayout llCamera, LinearLayout llImageCapture, LinearLayout llImageShow,
      LinearLayout llOfferQuotes, LinearLayout llProfile, LinearLayout llRate, LinearLayout llTrack,
      LinearLayout llVehicleType, RatingBar ratingBar, RatingBar rbDriver, RecyclerView rvImages,
      TextView tvDropOffLocation, TextView tvOffer, TextView tvPerson, TextView tvPickupLocation,
      TextView tvRate, TextView tvRateText, TextView tvReviewText,
      TextView tvSpecificDropOffLocation, TextView tvSpecificPickupLocation, TextView tvUpload,
      TextView tvUserName, TextView tvVehicleType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelivery = btnDelivery;
    this.btnMessage = btnMessage;
    this.btnMessageUser = btnMessageUser;
    this.btnOfferAccepted = btnOfferAccepted;
    this.btnTrack = btnTrack;
    this.cvAddress = cvAddress;
    this.etNote = etNote;
    this.etOfferQuotes = etOfferQuotes;
    this.etReviewDelivery = etReviewDelivery;
    this.ivAssembly = ivAssembly;
    this.ivFirst = ivFirst;
    this.ivFirstClose = ivFirstClose;
    this.ivFragile = ivFragile;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivProfile = ivProfile;
    this.ivSecond = ivSecond;
    this.ivSecondClose = ivSecondClose;
    this.ivThird = ivThird;
    this.ivThirdClose = ivThirdClose;
    this.llCamera = llCamera;
    this.llImageCapture = llImageCapture;
    this.llImageShow = llImageShow;
    this.llOfferQuotes = llOfferQuotes;
    this.llProfile = llProfile;
    this.llRate = llRate;
    this.llTrack = llTrack;
    this.llVehicleType = llVehicleType;
    this.ratingBar = ratingBar;
    this.rbDriver = rbDriver;
    this.rvImages = rvImages;
    this.tvDropOffLocation = tvDropOffLocation;
    this.tvOffer = tvOffer;
    this.tvPerson = tvPerson;
    this.tvPickupLocation = tvPickupLocation;
    this.tvRate = tvRate;
    this.tvRateText = tvRateText;
    this.tvReviewText = tvReviewText;
    this.tvSpecificDropOffLocation = tvSpecificDropOffLocation;
    this.tvSpecificPickupLocation = tvSpecificPickupLocation;
    this.tvUpload = tvUpload;
    this.tvUserName = tvUserName;
    this.tvVehicleType = tvVehicleType;
  }

  @NonNull
  public static OfferAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component here, so callers need not pass one to the deprecated overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false the root
    // only supplies layout parameters, and the new view is returned unattached.
    return ViewDataBinding.<OfferAcceptedBinding>inflateInternal(inflater, R.layout.offer_accepted, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static OfferAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null root and attachToRoot false, so the layout is inflated with no parent and its
    // root layout parameters are not resolved against one; the caller attaches the view later.
    return ViewDataBinding.<OfferAcceptedBinding>inflateInternal(inflater, R.layout.offer_accepted, null, false, bindingComponent);
  }

  @NonNull
  public static OfferAcceptedBinding bind(@NonNull View view) {
    // Attaches a binding to a view that already holds the offer_accepted layout instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferAcceptedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type; the layout id
    // tells the library which binding class to build for the view.
    return (OfferAcceptedBinding)bind(bindingComponent, view, R.layout.offer_accepted);
  }
}
