/*
 * Holds the five views with ids in the settings layout, a Button, a CardView and three Switches,
 * and provides static inflate and bind entry points keyed to R.layout.settings. Overloads without
 * a component fill in DataBindingUtil.getDefaultComponent(), and a concrete subclass finds the
 * views and passes them to the protected constructor, which keeps them in final fields.
 */
package com.torvonia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;

import com.torvonia.R;

public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final CardView cvChangePassword;

  @NonNull
  public final Switch switchEmail;

  @NonNull
  public final Switch switchMessage;

  @NonNull
  public final Switch switchNotification;

  /**
   * The three Switch parameters share a type, so passing them in a different order compiles yet
   * swaps which switch each field points at.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone, CardView cvChangePassword, Switch switchEmail, Switch switchMessage,
      Switch switchNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.cvChangePassword = cvChangePassword;
    this.switchEmail = switchEmail;
    this.switchMessage = switchMessage;
    this.switchNotification = switchNotification;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot behave as in LayoutInflater.inflate; with a null root the view is
    // returned without layout parameters from a parent.
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.settings, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.settings, null, false, bindingComponent);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View view) {
    // Binds a view that already holds the settings layout instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the base result to this type; the layout id picks the binding class.
    return (SettingsBinding)bind(bindingComponent, view, R.layout.settings);
  }
}
