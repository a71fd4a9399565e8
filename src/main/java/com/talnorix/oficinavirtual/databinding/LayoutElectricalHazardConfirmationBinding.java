/*
 * Wraps the electrical hazard confirmation layout in typed fields. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up two buttons and seven text
 * views by id. It either returns a binding that holds all of them or throws, naming the first id
 * it could not find. The binding keeps no state beyond these final references, so callers fill the
 * text views and set click listeners directly on the fields.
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
 * Typed references to the views of R.layout.layout_electrical_hazard_confirmation, whose root is a LinearLayout.
 */
public final class LayoutElectricalHazardConfirmationBinding implements ViewBinding {
  /**
   * bind casts whatever root it receives to LinearLayout, so a root of any other type fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btReturn;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCellPhone;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhotoName;

  @NonNull
  public final TextView tvSupply;

  @NonNull
  public final TextView tvTypeHazard;

  /**
   * The constructor is private, so bind is the only way to get an instance. Every field has
   * therefore passed a null check before it is stored.
   */
  private LayoutElectricalHazardConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btConfirm, @NonNull Button btReturn, @NonNull TextView tvAddress,
      @NonNull TextView tvCellPhone, @NonNull TextView tvDetail, @NonNull TextView tvName,
      @NonNull TextView tvPhotoName, @NonNull TextView tvSupply, @NonNull TextView tvTypeHazard) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btReturn = btReturn;
    this.tvAddress = tvAddress;
    this.tvCellPhone = tvCellPhone;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvPhotoName = tvPhotoName;
    this.tvSupply = tvSupply;
    this.tvTypeHazard = tvTypeHazard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutElectricalHazardConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout params to give the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElectricalHazardConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach, so inflate returns the layout's
    // own root rather than the parent. The parent, when given, still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.layout_electrical_hazard_confirmation, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElectricalHazardConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. When a view is missing, the break leaves id holding exactly
    // the id that failed, and the later lookups are skipped.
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

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCellPhone;
      TextView tvCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCellPhone == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhotoName;
      TextView tvPhotoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoName == null) {
        break missingId;
      }

      id = R.id.tvSupply;
      TextView tvSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvSupply == null) {
        break missingId;
      }

      id = R.id.tvTypeHazard;
      TextView tvTypeHazard = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeHazard == null) {
        break missingId;
      }

      // This line is reached only after all nine lookups succeeded, in the order of the fields.
      return new LayoutElectricalHazardConfirmationBinding((LinearLayout) rootView, btConfirm,
          btReturn, tvAddress, tvCellPhone, tvDetail, tvName, tvPhotoName, tvSupply, tvTypeHazard);
    }
    // getResourceName expands the int id to its full package:type/entry name, so the message ends
    // with something like com.talnorix.oficinavirtual:id/tvSupply rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
