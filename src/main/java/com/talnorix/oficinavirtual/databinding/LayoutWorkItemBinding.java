/*
 * Holds typed references to five text views of a LinearLayout-rooted item layout. inflate builds
 * the tree and hands it to bind. bind finds the views in declaration order and calls the private
 * constructor only when all of them exist, so no field of a returned binding is null. The first
 * absent view raises a NullPointerException that carries its resource name.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

/**
 * Binding for R.layout.layout_work_item.
 */
public final class LayoutWorkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEnterprise;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvWorkNumber;

  /**
   * Private, so every instance comes from bind with all five views checked.
   */
  private LayoutWorkItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEndDate,
      @NonNull TextView tvEnterprise,
      @NonNull TextView tvReason,
      @NonNull TextView tvStartDate,
      @NonNull TextView tvWorkNumber) {
    this.rootView = rootView;
    this.tvEndDate = tvEndDate;
    this.tvEnterprise = tvEnterprise;
    this.tvReason = tvReason;
    this.tvStartDate = tvStartDate;
    this.tvWorkNumber = tvWorkNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so that inflate returns the item root instead of the parent. A
    // supplied parent still sizes the root through its layout params.
    View root = inflater.inflate(R.layout.layout_work_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkItemBinding bind(@NonNull View rootView) {
    int id;
    // id names the view being looked up. A null result breaks out of this block past the return,
    // and the code below reports that id.
    missingId: {
      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEnterprise;
      TextView tvEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterprise == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvWorkNumber;
      TextView tvWorkNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkNumber == null) {
        break missingId;
      }

      // Reached only after all five lookups; the root cast is the last check.
      return new LayoutWorkItemBinding((LinearLayout) rootView, tvEndDate, tvEnterprise, tvReason, tvStartDate, tvWorkNumber);
    }
    // Example: if tvStartDate is missing, id is R.id.tvStartDate and the message names
    // package:id/tvStartDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
