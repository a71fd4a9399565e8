/*
 * Gives typed access to the ivZoom image view of the activity_receipt_image layout and to its
 * root. The inflate overloads end in bind, which needs only ivZoom to be found under the root.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

/**
 * Binding for activity_receipt_image: the receipt image inside a ConstraintLayout root.
 */
public final class ActivityReceiptImageBinding implements ViewBinding {
  /**
   * Same object as clContainer, returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivZoom;

  private ActivityReceiptImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivZoom) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivZoom = ivZoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; parent still supplies layout
    // params, and addView attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_receipt_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptImageBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view; id keeps its id for the
    // error message.
    int id;
    missingId: {
      // The root is cast before ivZoom is searched, so a root of another type fails with
      // ClassCastException before any id check.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.ivZoom;
      ImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      return new ActivityReceiptImageBinding((ConstraintLayout) rootView, clContainer, ivZoom);
    }
    // Reached only when ivZoom is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
