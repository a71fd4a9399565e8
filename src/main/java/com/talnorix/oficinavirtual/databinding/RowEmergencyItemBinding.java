/*
 * Binds row_emergency_item, a CardView root with two text views, textView and tvTitle. inflate
 * builds the tree and bind resolves the fields. lyCard is not looked up but is the root itself
 * cast to CardView, so lyCard and getRoot return the same object.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

/**
 * Typed references to the views of R.layout.row_emergency_item, whose root is a CardView.
 */
public final class RowEmergencyItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView lyCard;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvTitle;

  private RowEmergencyItemBinding(@NonNull CardView rootView, @NonNull CardView lyCard,
      @NonNull TextView textView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyCard = lyCard;
    this.textView = textView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEmergencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEmergencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_emergency_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEmergencyItemBinding bind(@NonNull View rootView) {
    // id stays unset until the first lookup, and every break happens after an assignment. Since
    // lyCard needs no lookup, only textView or tvTitle can be named in the error.
    int id;
    missingId: {
      // Cast before any lookup, so a non-CardView root throws ClassCastException before any
      // missing-view check runs.
      CardView lyCard = (CardView) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowEmergencyItemBinding((CardView) rootView, lyCard, textView, tvTitle);
    }
    // For example, a missing tvTitle gives a message ending in :id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
