/*
 * Holds typed references to the remove icon and description text of an inflated row_lighting_id
 * row. inflate builds the view tree and passes it to bind, which resolves ivRemove, then
 * tvDescription, and constructs the binding only when both exist.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

/**
 * Typed references to the views of R.layout.row_lighting_id, whose root is a LinearLayout.
 */
public final class RowLightingIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvDescription;

  private RowLightingIdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRemove,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLightingIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLightingIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView lets the parent shape the root's layout
    // parameters while attachToParent alone decides attachment; attaching with a null parent is
    // not possible.
    View root = inflater.inflate(R.layout.row_lighting_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLightingIdBinding bind(@NonNull View rootView) {
    // Lookups go in field order, ivRemove first. id always holds the id of the latest lookup, so
    // after a break it names the view that was missing, and the message below is built from it.
    int id;
    missingId: {
      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new RowLightingIdBinding((LinearLayout) rootView, ivRemove, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
