/*
 * Binds the dialog_supplies layout: a cancel TextView, a RecyclerView, an empty-state TextView and
 * a title TextView. inflate builds the tree from the layout and calls bind on its root. bind looks
 * up the four children in a fixed order. The constructor runs only when all four are found. The
 * root, cast to ConstraintLayout, is exposed only through getRoot.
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

public final class DialogSuppliesBinding implements ViewBinding {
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

  private DialogSuppliesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btCancel,
      @NonNull RecyclerView rvSupplies, @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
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
  public static DialogSuppliesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML layout params of the root are dropped and no attachment happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuppliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets this method choose the attach step itself; the
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_supplies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuppliesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block ends in the constructor call only if no lookup returned null; a failure skips it
    // to reach the error path.
    missingId: {
      id = R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      // The RecyclerView is only found here; no adapter or layout manager is set by this class.
      id = R.id.rvSupplies;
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

      // The root is cast without a type check, so a different root type fails with
      // ClassCastException, not with the missing-view message.
      return new DialogSuppliesBinding((ConstraintLayout) rootView, btCancel, rvSupplies, tvEmpty,
          tvTitle);
    }
    // The recorded id is converted to its resource name: if tvEmpty is missing, btCancel and
    // rvSupplies were found and tvEmpty is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
