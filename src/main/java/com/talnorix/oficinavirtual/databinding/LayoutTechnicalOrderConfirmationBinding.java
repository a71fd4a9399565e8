/*
 * Holds typed references to two buttons and three text views under a LinearLayout root. inflate
 * builds the tree and delegates to bind, which checks all five views in order before calling the
 * private constructor. The result therefore never has a null field, and a missing view ends in a
 * NullPointerException naming its id.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

/**
 * Typed references to the views of R.layout.layout_technical_order_confirmation, whose root is a LinearLayout.
 */
public final class LayoutTechnicalOrderConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btReturn;

  @NonNull
  public final TextView tvCellPhone;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only place that constructs an instance.
   */
  private LayoutTechnicalOrderConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btConfirm, @NonNull Button btReturn, @NonNull TextView tvCellPhone,
      @NonNull TextView tvEmail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btReturn = btReturn;
    this.tvCellPhone = tvCellPhone;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTechnicalOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and has no layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTechnicalOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets inflate return the layout root rather than the parent, while a given
    // parent still sets its layout params.
    View root = inflater.inflate(R.layout.layout_technical_order_confirmation, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTechnicalOrderConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. A break skips the return and leaves id at the view that was
    // not found, for the message below.
    missingId: {
      id = R.id.btConfirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.btReturn;
      Button btReturn = ViewBindings.findChildViewById(rootView, id);
      if (btReturn == null) {
        break missingId;
      }

      id = R.id.tvCellPhone;
      TextView tvCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCellPhone == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all five views are found. The root cast is the final check.
      return new LayoutTechnicalOrderConfirmationBinding((LinearLayout) rootView, btConfirm,
          btReturn, tvCellPhone, tvEmail, tvName);
    }
    // Example: if tvEmail is missing, id is R.id.tvEmail and the message ends with a name of the
    // form package:id/tvEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
