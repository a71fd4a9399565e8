/*
 * Exposes the title, message, icon and the accept and cancel text views of dialog_message as typed
 * fields. Either inflate overload inflates the layout and delegates to bind. bind looks the five
 * children up in order and reaches the private constructor only if every lookup succeeds;
 * otherwise it throws naming the first missing id.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

/**
 * Binding for R.layout.dialog_message.
 */
public final class DialogMessageBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts it, so a root of any other type fails
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both actions are TextViews; bind's lookup casts to TextView, so a different view type under
   * this id throws ClassCastException.
   */
  @NonNull
  public final TextView btAccept;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btAccept,
      @NonNull TextView btCancel,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAccept = btAccept;
    this.btCancel = btCancel;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the return value is the new root; attaching, if wanted, happens
    // next.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each break carries the id set just before it, so the throw below reports exactly one missing
    // view even if several are absent.
    missingId: {
      id = R.id.btAccept;
      TextView btAccept = ViewBindings.findChildViewById(rootView, id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogMessageBinding((ConstraintLayout) rootView, btAccept, btCancel, ivIcon, tvMessage, tvTitle);
    }
    // For example, a layout lacking ivIcon but holding the other four produces a message ending
    // ":id/ivIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
