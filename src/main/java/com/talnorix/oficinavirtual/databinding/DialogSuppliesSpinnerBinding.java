/*
 * Binds the dialog_supplies_spinner layout, with the same four children as the supplies dialog:
 * btCancel, rvSupplies, tvEmpty and tvTitle. inflate creates the tree and passes the root to bind.
 * bind searches beneath the root for each id in turn. The result keeps the root, cast to
 * ConstraintLayout, for getRoot. The first child not found ends bind with a NullPointerException
 * that carries that id's resource name.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

public final class DialogSuppliesSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final RecyclerView rvSupplies;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  private DialogSuppliesSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btCancel, @NonNull RecyclerView rvSupplies, @NonNull TextView tvEmpty,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.rvSupplies = rvSupplies;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuppliesSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent and never attaches, so the root's XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuppliesSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; when attachToParent is true, addView below
    // adds the root after inflation with the params derived from parent.
    View root = inflater.inflate(R.layout.dialog_supplies_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuppliesSpinnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks run in field order, and a null result exits the block at once, so later ids are
    // not searched.
    missingId: {
      id = R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.rvSupplies;
      // A RecyclerView is found like any other child; this class does not set an adapter or layout
      // manager on it.
      RecyclerView rvSupplies = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplies == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast means the layout root must be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new DialogSuppliesSpinnerBinding((ConstraintLayout) rootView, btCancel, rvSupplies,
          tvEmpty, tvTitle);
    }
    // id still holds the id that failed: with btCancel present but rvSupplies absent, the message
    // names rvSupplies.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
