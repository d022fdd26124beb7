/*
 * Holds typed references to the fifteen views of the dialog_ratings layout and provides static
 * factories that create or attach a binding for it. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin either inflates
 * R.layout.dialog_ratings through ViewDataBinding.inflateInternal or, for bind, wraps a view that
 * is already inflated. This abstract class only stores the views; DialogRatingsBindingImpl locates
 * them and hands them to the constructor.
 */
package com.torvonia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvonia.R;
import com.torvonia.utils.ImageViewCircular;

public abstract class DialogRatingsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnDelivery;

  @NonNull
  public final EditText etReviewDelivery;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageViewCircular ivProfile;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RatingBar rbDriver;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvRateText;

  @NonNull
  public final TextView tvReviewText;

  @NonNull
  public final TextView tvUserName;

  protected DialogRatingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Button btnDelivery, EditText etReviewDelivery, Guideline guideline8,
      Guideline guideline9, ImageView ivBack, ImageViewCircular ivProfile, LinearLayout llRate,
      RatingBar ratingBar, RatingBar rbDriver, RelativeLayout toolbar, TextView toolbarTitle,
      TextView tvRateText, TextView tvReviewText, TextView tvUserName) {
    // The superclass must be set up before any view is stored, because it records the root view
    // and the component that later calls use.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnDelivery = btnDelivery;
    this.etReviewDelivery = etReviewDelivery;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.ivBack = ivBack;
    this.ivProfile = ivProfile;
    this.llRate = llRate;
    this.ratingBar = ratingBar;
    this.rbDriver = rbDriver;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvRateText = tvRateText;
    this.tvReviewText = tvReviewText;
    this.tvUserName = tvUserName;
  }

  /**
   * When root is non-null and attachToRoot is false, root only supplies layout params and the new
   * view is not added to it.
   */
  @NonNull
  public static DialogRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_ratings through DataBindingUtil and returns the
    // binding attached to the new root view.
    return ViewDataBinding.<DialogRatingsBinding>inflateInternal(inflater, R.layout.dialog_ratings, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and false, so the returned root has no parent and no parent-derived layout
   * params; the caller has to add it to a hierarchy.
   */
  @NonNull
  public static DialogRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRatingsBinding>inflateInternal(inflater, R.layout.dialog_ratings, null, false, component);
  }

  /**
   * Use this for a view that was inflated from dialog_ratings by other means, such as
   * setContentView or an adapter.
   */
  public static DialogRatingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRatingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the cast narrows it to this type.
    return (DialogRatingsBinding)bind(component, view, R.layout.dialog_ratings);
  }
}
