/*
 * Holds the two views with ids in the rv_list layout, a RecyclerView and a TextView, and offers
 * the same inflate and bind entry points as the other bindings here, all keyed to
 * R.layout.rv_list. Overloads without a component use DataBindingUtil.getDefaultComponent(), and a
 * concrete subclass supplies the views through the protected constructor.
 */
package com.torvonia.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvonia.R;

public abstract class RvListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBooking;

  @NonNull
  public final TextView tvNoRecord;

  /**
   * rvBooking comes before tvNoRecord; the subclass passes slots 1 and 2 in that order.
   */
  protected RvListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBooking, TextView tvNoRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBooking = rvBooking;
    this.tvNoRecord = tvNoRecord;
  }

  @NonNull
  public static RvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<RvListBinding>inflateInternal(inflater, R.layout.rv_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RvListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent: root null and attachToRoot false, so the caller attaches the
    // returned root.
    return ViewDataBinding.<RvListBinding>inflateInternal(inflater, R.layout.rv_list, null, false, bindingComponent);
  }

  @NonNull
  public static RvListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the base result to this type; the layout id selects which binding the library builds.
    return (RvListBinding)bind(bindingComponent, view, R.layout.rv_list);
  }
}
