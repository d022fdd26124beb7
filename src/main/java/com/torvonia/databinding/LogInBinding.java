/*
 * Holds typed references to the eleven views of the log_in layout and provides static factories
 * that create or attach a binding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms. Those forms inflate
 * R.layout.log_in with inflateInternal or bind an existing view. LogInBindingImpl locates the
 * views and passes them to the constructor in parameter order.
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
import android.widget.TextView;

import com.torvonia.R;

public abstract class LogInBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvText;

  /**
   * All eleven views are required, in exactly this order. The fields are final and non-null, so
   * each binding keeps fixed references to its views.
   */
  protected LogInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignIn, EditText etEmail, EditText etPassword, Guideline guideline5,
      Guideline guideline6, Guideline guideline7, ImageView imageView3, ImageView ivBack,
      TextView tvForgotPassword, TextView tvSignUp, TextView tvText) {
    // Runs before the view fields are assigned so that the base class already knows the root and
    // component.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.imageView3 = imageView3;
    this.ivBack = ivBack;
    this.tvForgotPassword = tvForgotPassword;
    this.tvSignUp = tvSignUp;
    this.tvText = tvText;
  }

  /**
   * A non-null root with attachToRoot false only supplies layout params; the new view is not added
   * to it.
   */
  @NonNull
  public static LogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.log_in and returns the binding created for its root.
    return ViewDataBinding.<LogInBinding>inflateInternal(inflater, R.layout.log_in, root, attachToRoot, component);
  }

  /**
   * With no parent, the caller is responsible for attaching the returned root, for example through
   * setContentView.
   */
  @NonNull
  public static LogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so nothing is attached and no parent layout params are
    // applied.
    return ViewDataBinding.<LogInBinding>inflateInternal(inflater, R.layout.log_in, null, false, component);
  }

  /**
   * For a view already inflated from log_in, this wraps it with the default component.
   */
  public static LogInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogInBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base class resolved for R.layout.log_in.
    return (LogInBinding)bind(component, view, R.layout.log_in);
  }
}
