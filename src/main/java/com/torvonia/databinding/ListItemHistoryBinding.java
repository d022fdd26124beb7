/*
 * Holds typed references to the nineteen views of one list_item_history row and provides static
 * factories that inflate or attach them. The factory overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those counterparts call
 * inflateInternal or bind with R.layout.list_item_history. ListItemHistoryBindingImpl looks the
 * views up and passes them to the constructor.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.torvonia.R;
import com.torvonia.utils.ImageViewCircular;

public abstract class ListItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final ImageView ivPick;

  @NonNull
  public final ImageViewCircular ivVehicleType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDrop;

  @NonNull
  public final TextView tvPick;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpecDrop;

  @NonNull
  public final TextView tvSpecText;

  @NonNull
  public final TextView tvSpecificDropOffLocation;

  @NonNull
  public final TextView tvSpecificPickupLocation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVehicle;

  @NonNull
  public final TextView tvVehicleType;

  @NonNull
  public final View viewHori;

  @NonNull
  public final View viewLine;

  /**
   * The nineteen views must come in this exact order. Each field is final and non-null, so a
   * binding keeps the same view objects for its whole life. That suits rows whose views are
   * reused.
   */
  protected ListItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline3, ImageView ivArrow, ImageView ivDrop, ImageView ivPick,
      ImageViewCircular ivVehicleType, TextView tvCancel, TextView tvDate, TextView tvDrop,
      TextView tvPick, TextView tvPrice, TextView tvSpecDrop, TextView tvSpecText,
      TextView tvSpecificDropOffLocation, TextView tvSpecificPickupLocation, TextView tvTime,
      TextView tvVehicle, TextView tvVehicleType, View viewHori, View viewLine) {
    // The superclass has to receive the root and component before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline3 = guideline3;
    this.ivArrow = ivArrow;
    this.ivDrop = ivDrop;
    this.ivPick = ivPick;
    this.ivVehicleType = ivVehicleType;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvDrop = tvDrop;
    this.tvPick = tvPick;
    this.tvPrice = tvPrice;
    this.tvSpecDrop = tvSpecDrop;
    this.tvSpecText = tvSpecText;
    this.tvSpecificDropOffLocation = tvSpecificDropOffLocation;
    this.tvSpecificPickupLocation = tvSpecificPickupLocation;
    this.tvTime = tvTime;
    this.tvVehicle = tvVehicle;
    this.tvVehicleType = tvVehicleType;
    this.viewHori = viewHori;
    this.viewLine = viewLine;
  }

  /**
   * For a list row, pass the parent as root and false for attachToRoot. The parent then sizes the
   * item through its layout params, and the adapter attaches the row itself.
   */
  @NonNull
  public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.list_item_history and returns the binding tied to the inflated root.
    return ViewDataBinding.<ListItemHistoryBinding>inflateInternal(inflater, R.layout.list_item_history, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root gets no parent-derived layout params and is not attached.
   */
  @NonNull
  public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, the same as the no-parent inflate path.
    return ViewDataBinding.<ListItemHistoryBinding>inflateInternal(inflater, R.layout.list_item_history, null, false, component);
  }

  /**
   * Binds a row view that is already inflated, using the default component.
   */
  public static ListItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast returns it as this type.
    return (ListItemHistoryBinding)bind(component, view, R.layout.list_item_history);
  }
}
