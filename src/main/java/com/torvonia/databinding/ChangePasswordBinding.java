/*
 * Declares typed view references for the change_password layout and the static ways to get a
 * binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.change_password, and both bind overloads end in the library bind lookup for the same
 * layout id. The shorter overloads only add DataBindingUtil's default component. A concrete
 * subclass assigns the four final view fields once, in the constructor.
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

import com.torvonia.R;

public abstract class ChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  protected ChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etConfirmPassword, EditText etNewPassword,
      EditText etOldPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once here, so the non-null promise depends on the subclass
    // passing a real view for every parameter.
    this.btnSubmit = btnSubmit;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangePasswordBinding>inflateInternal(inflater, R.layout.change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated unattached (parent null, attachToRoot false), so
    // the caller must add the binding's root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChangePasswordBinding>inflateInternal(inflater, R.layout.change_password, null, false, component);
  }

  public static ChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this type; the layout id tells the lookup which binding to
    // build for the view.
    return (ChangePasswordBinding)bind(component, view, R.layout.change_password);
  }
}
