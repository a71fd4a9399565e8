/*
 * Binds the dialog_view_receipt layout to typed fields, including a ZooImageView and a
 * LoadingProgress from the app's own components beside a standard ProgressBar. inflate builds the
 * tree without attaching and passes it to bind. bind casts the root to ConstraintLayout and looks
 * up each other required child by ID, stopping at the first one it cannot find. The resulting
 * instance holds only view references from that one tree.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;
import com.talnorix.oficinavirtual.util.components.ZooImageView;

public final class DialogViewReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAccept;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clReceive;

  @NonNull
  public final ImageView ivCerrar;

  /**
   * Typed as ZooImageView, so the view with R.id.ivZooImageReceipt must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ZooImageView ivZooImageReceipt;

  @NonNull
  public final LoadingProgress pb;

  @NonNull
  public final ProgressBar pbReceive;

  @NonNull
  public final TextView tvDescription;

  private DialogViewReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull Button btAccept,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clReceive,
      @NonNull ImageView ivCerrar, @NonNull ZooImageView ivZooImageReceipt,
      @NonNull LoadingProgress pb, @NonNull ProgressBar pbReceive,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btAccept = btAccept;
    this.clContainer = clContainer;
    this.clReceive = clReceive;
    this.ivCerrar = ivCerrar;
    this.ivZooImageReceipt = ivZooImageReceipt;
    this.pb = pb;
    this.pbReceive = pbReceive;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. The attach happens in the next step, and with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_view_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewReceiptBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break at the first null lookup, with id naming that view. A
    // full pass returns from inside the block.
    missingId: {
      id = R.id.btAccept;
      Button btAccept = ViewBindings.findChildViewById(rootView, id);
      if (btAccept == null) {
        break missingId;
      }

      // Taken from the root by cast rather than found by ID, so clContainer and getRoot() are the
      // same object. id is left untouched, and a root that is not a ConstraintLayout fails with
      // ClassCastException.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.clReceive;
      ConstraintLayout clReceive = ViewBindings.findChildViewById(rootView, id);
      if (clReceive == null) {
        break missingId;
      }

      id = R.id.ivCerrar;
      ImageView ivCerrar = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrar == null) {
        break missingId;
      }

      id = R.id.ivZooImageReceipt;
      ZooImageView ivZooImageReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivZooImageReceipt == null) {
        break missingId;
      }

      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pbReceive;
      ProgressBar pbReceive = ViewBindings.findChildViewById(rootView, id);
      if (pbReceive == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast root fills both rootView and
      // clContainer.
      return new DialogViewReceiptBinding((ConstraintLayout) rootView, btAccept, clContainer,
          clReceive, ivCerrar, ivZooImageReceipt, pb, pbReceive, tvDescription);
    }
    // Turns the failed id into its resource name, for example one ending in id/pbReceive when only
    // pbReceive is absent, and reports it in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
