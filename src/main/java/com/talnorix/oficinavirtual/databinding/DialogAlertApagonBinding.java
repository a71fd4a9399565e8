/*
 * Gives typed access to btContinuar and tvMessage of the dialog_alert_apagon layout, whose root
 * must be a ConstraintLayout. Both inflate overloads end in bind, which finds the two views in
 * that order and throws on the first one that is missing.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

/**
 * Binding for R.layout.dialog_alert_apagon.
 */
public final class DialogAlertApagonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btContinuar;

  @NonNull
  public final TextView tvMessage;

  private DialogAlertApagonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btContinuar,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btContinuar = btContinuar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertApagonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertApagonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching happens below only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_alert_apagon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertApagonBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.btContinuar;
      Button btContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btContinuar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when both lookups have succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogAlertApagonBinding((ConstraintLayout) rootView, btContinuar, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btContinuar is present but tvMessage is not, id is R.id.tvMessage and the
    // message names that id; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
