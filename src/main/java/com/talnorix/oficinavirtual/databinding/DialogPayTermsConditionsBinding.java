/*
 * Holds the accept button and close icon of dialog_pay_terms_conditions. inflate builds the tree
 * and passes its root to bind. bind finds btAccept and then ivClose, and constructs the binding
 * only when both exist. getRoot returns the ConstraintLayout root.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

/**
 * Binding for R.layout.dialog_pay_terms_conditions.
 */
public final class DialogPayTermsConditionsBinding implements ViewBinding {
  /**
   * The root cast in bind; a root of another type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind's lookup casts to Button, so another view type under this id fails in bind.
   */
  @NonNull
  public final Button btAccept;

  @NonNull
  public final ImageView ivClose;

  private DialogPayTermsConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAccept,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btAccept = btAccept;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, not parent.
    View root = inflater.inflate(R.layout.dialog_pay_terms_conditions, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayTermsConditionsBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor to the throw, with id naming the view just looked up.
    missingId: {
      id = R.id.btAccept;
      Button btAccept = ViewBindings.findChildViewById(rootView, id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogPayTermsConditionsBinding((ConstraintLayout) rootView, btAccept, ivClose);
    }
    // If ivClose is missing, the message ends ":id/ivClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
