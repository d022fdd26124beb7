/*
 * Holds typed references to the six views of the forgot_password layout and provides static
 * factories for them. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and defer to deprecated versions. Those versions inflate
 * R.layout.forgot_password through inflateInternal or bind an existing view.
 * ForgotPasswordBindingImpl supplies the views to the constructor.
 */
package com.torvonia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.torvonia.R;

public abstract class ForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivBack;

  /**
   * A subclass must pass the six views in exactly this order. The fields are final and non-null,
   * so they are set once and cannot be swapped later.
   */
  protected ForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etEmail, Guideline guideline11, Guideline guideline12,
      ImageView imageView4, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.imageView4 = imageView4;
    this.ivBack = ivBack;
  }

  /**
   * With a non-null root and attachToRoot false, root only provides layout params and the view is
   * left unattached.
   */
  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.forgot_password and returns the binding DataBindingUtil created for its
    // root.
    return ViewDataBinding.<ForgotPasswordBinding>inflateInternal(inflater, R.layout.forgot_password, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ForgotPasswordBinding>inflateInternal(inflater, R.layout.forgot_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from forgot_password, using the default component.
   */
  public static ForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding that the base class resolved for this layout id.
    return (ForgotPasswordBinding)bind(component, view, R.layout.forgot_password);
  }
}
