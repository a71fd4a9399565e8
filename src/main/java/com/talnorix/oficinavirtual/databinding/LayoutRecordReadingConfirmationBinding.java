/*
 * Binds the reading confirmation layout to typed fields: two buttons and six text views. inflate
 * builds the views from the layout resource and hands the root to bind. bind looks up each id
 * under that root and returns a binding that holds the live widgets. If any id has no view, it
 * throws NullPointerException naming that id. The binding itself holds only references, so the
 * text shown for review is whatever callers set on these views.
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
 * Binding for layout_record_reading_confirmation, step 2 of the meter reading: the data to confirm.
 * Included by activity_record_reading, which binds it through bind.
 */
public final class LayoutRecordReadingConfirmationBinding implements ViewBinding {
  /**
   * bind stores its argument here after casting it to LinearLayout, which fails with
   * ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btReturn;

  @NonNull
  public final TextView tvCellPhone;

  /**
   * This must exist in the layout under its own id. Like every field here, its absence makes bind
   * throw rather than leave the field null.
   */
  @NonNull
  public final TextView tvConfirmationAttach;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReading;

  /**
   * Private, so bind is the only caller and every argument is already known to be non-null.
   */
  private LayoutRecordReadingConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btConfirm, @NonNull Button btReturn, @NonNull TextView tvCellPhone,
      @NonNull TextView tvConfirmationAttach, @NonNull TextView tvDescription,
      @NonNull TextView tvEmail, @NonNull TextView tvName, @NonNull TextView tvReading) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btReturn = btReturn;
    this.tvCellPhone = tvCellPhone;
    this.tvConfirmationAttach = tvConfirmationAttach;
    this.tvDescription = tvDescription;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvReading = tvReading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordReadingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordReadingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root, not the parent. The parent, if
    // any, still decides the root's layout params.
    View root = inflater.inflate(R.layout.layout_record_reading_confirmation, parent, false);
    // The parent must be non-null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordReadingConfirmationBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view; id keeps its id for the
    // error message.
    int id;
    missingId: {
      id = R.id.btConfirm;
      // R.id constants are app-wide, and other layouts use btConfirm too. The lookup is limited to
      // this root, so a screen holding several such layouts must bind each from its own root.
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

      id = R.id.tvConfirmationAttach;
      TextView tvConfirmationAttach = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationAttach == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      id = R.id.tvReading;
      TextView tvReading = ViewBindings.findChildViewById(rootView, id);
      if (tvReading == null) {
        break missingId;
      }

      // All eight lookups succeeded, so the constructor gets no null views.
      return new LayoutRecordReadingConfirmationBinding((LinearLayout) rootView, btConfirm,
      btReturn, tvCellPhone, tvConfirmationAttach, tvDescription, tvEmail, tvName, tvReading);
    }
    // For example, a missing tvReading would be reported by its full name,
    // com.talnorix.oficinavirtual:id/tvReading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
