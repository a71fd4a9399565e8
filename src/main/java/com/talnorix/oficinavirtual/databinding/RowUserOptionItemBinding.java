/*
 * Wraps the row_user_option_item layout, whose root is a MaterialCardView holding one title label.
 * bind checks only the title's id, since the card itself is the root, and throws a
 * NullPointerException naming that id if it is missing.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.talnorix.oficinavirtual.R;

public final class RowUserOptionItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView, exposed under the card's own name.
   */
  @NonNull
  public final MaterialCardView cvContainer;

  @NonNull
  public final TextView tvTitle;

  private RowUserOptionItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUserOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUserOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_user_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUserOptionItemBinding bind(@NonNull View rootView) {
    // The root is the card itself, so it is cast directly instead of being looked up; a root of
    // another type throws ClassCastException.
    MaterialCardView cvContainer = (MaterialCardView) rootView;

    int id = R.id.tvTitle;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    // Only tvTitle is looked up, so this is the only point where a missing view is reported.
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RowUserOptionItemBinding((MaterialCardView) rootView, cvContainer, tvTitle);
  }
}
