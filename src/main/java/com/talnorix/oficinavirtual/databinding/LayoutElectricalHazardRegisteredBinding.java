/*
 * Binds the layout shown after an electrical hazard is registered. The layout has one button and
 * one text view. inflate creates the view tree, and bind looks the two widgets up by id under the
 * root, returning a binding or throwing for the first one missing.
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
 * Typed references to the views of R.layout.layout_electrical_hazard_registered, whose root is a LinearLayout.
 */
public final class LayoutElectricalHazardRegisteredBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final TextView tvRegistrationNumber;

  /**
   * This constructor is reachable only from bind, after both lookups succeeded.
   */
  private LayoutElectricalHazardRegisteredBinding(@NonNull LinearLayout rootView,
      @NonNull Button btConfirm, @NonNull TextView tvRegistrationNumber) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.tvRegistrationNumber = tvRegistrationNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutElectricalHazardRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElectricalHazardRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false here.
    // Attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_electrical_hazard_registered, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElectricalHazardRegisteredBinding bind(@NonNull View rootView) {
    int id;
    // If btConfirm is missing, the break happens with id still equal to R.id.btConfirm, so the
    // message names that id and tvRegistrationNumber is never searched.
    missingId: {
      id = R.id.btConfirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.tvRegistrationNumber;
      TextView tvRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationNumber == null) {
        break missingId;
      }

      return new LayoutElectricalHazardRegisteredBinding((LinearLayout) rootView, btConfirm,
          tvRegistrationNumber);
    }
    // getResourceName gives the full package:type/entry name for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
