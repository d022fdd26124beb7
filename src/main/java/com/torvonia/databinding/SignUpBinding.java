/*
 * Holds final references to the 23 views of the sign_up layout that have ids, plus static
 * factories that either inflate that layout or wrap a view already inflated from it. The inflate
 * overloads that take a ViewGroup pass it and attachToRoot through to
 * ViewDataBinding.inflateInternal; the overloads without one inflate detached. Each overload
 * without a component argument forwards DataBindingUtil's default component to the deprecated
 * overload that takes one. A concrete subclass supplies the views, already cast, through the
 * constructor.
 */
package com.torvonia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;
import com.torvonia.R;
import com.torvonia.utils.ImageViewCircular;

public abstract class SignUpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignup;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPlateNumber;

  @NonNull
  public final EditText etUserName;

  /**
   * A Guideline only positions other views inside a ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFirstClose;

  /**
   * Typed as the project's ImageViewCircular, so the layout must use that class for this id or the
   * subclass's cast fails.
   */
  @NonNull
  public final ImageViewCircular ivProfile;

  @NonNull
  public final ImageView ivSecondClose;

  @NonNull
  public final ImageView ivThirdClose;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llImageShow;

  @NonNull
  public final LinearLayout llSeats;

  @NonNull
  public final LinearLayout llVehicleImage;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final Spinner spVehicle;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvSignIn;

  /**
   * The parameters are in alphabetical order of field name, and a subclass must pass its cast
   * views in that order. Swapping two views of the same type, such as etEmail and etPassword,
   * would compile and silently bind the wrong view to each field.
   */
  protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignup, CountryCodePicker ccp, EditText etAddress, EditText etConfirmPassword,
      EditText etContact, EditText etEmail, EditText etPassword, EditText etPlateNumber,
      EditText etUserName, Guideline guideline8, ImageView ivBack, ImageView ivFirstClose,
      ImageViewCircular ivProfile, ImageView ivSecondClose, ImageView ivThirdClose,
      LinearLayout llCamera, LinearLayout llImageShow, LinearLayout llSeats,
      LinearLayout llVehicleImage, RecyclerView rvImages, Spinner spVehicle, TextView tvAddPhoto,
      TextView tvSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignup = btnSignup;
    this.ccp = ccp;
    this.etAddress = etAddress;
    this.etConfirmPassword = etConfirmPassword;
    this.etContact = etContact;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etPlateNumber = etPlateNumber;
    this.etUserName = etUserName;
    this.guideline8 = guideline8;
    this.ivBack = ivBack;
    this.ivFirstClose = ivFirstClose;
    this.ivProfile = ivProfile;
    this.ivSecondClose = ivSecondClose;
    this.ivThirdClose = ivThirdClose;
    this.llCamera = llCamera;
    this.llImageShow = llImageShow;
    this.llSeats = llSeats;
    this.llVehicleImage = llVehicleImage;
    this.rvImages = rvImages;
    this.spVehicle = spVehicle;
    this.tvAddPhoto = tvAddPhoto;
    this.tvSignIn = tvSignIn;
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component, so both paths inflate
    // R.layout.sign_up the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignUpBinding>inflateInternal(inflater, R.layout.sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not applied until the
    // caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SignUpBinding>inflateInternal(inflater, R.layout.sign_up, null, false, component);
  }

  public static SignUpBinding bind(@NonNull View view) {
    // Wraps a view already inflated from sign_up instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (SignUpBinding)bind(component, view, R.layout.sign_up);
  }
}
