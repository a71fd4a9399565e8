/*
 * Binds row_my_management_item, one row of four text views under a LinearLayout root:
 * tvNextMilestone, tvNro, tvState and tvTitle. The inflate overloads build the tree and call bind,
 * which looks the four up in that order. It passes them to the private constructor only when all
 * are found. The first missing one ends the search, so if both tvNro and tvTitle were absent, the
 * error would name tvNro.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

/**
 * Binding for row_my_management_item: one procedure in progress.
 */
public final class RowMyManagementItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNextMilestone;

  @NonNull
  public final TextView tvNro;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  private RowMyManagementItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNextMilestone, @NonNull TextView tvNro, @NonNull TextView tvState,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvNextMilestone = tvNextMilestone;
    this.tvNro = tvNro;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyManagementItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root's layout_ attributes, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyManagementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters. Attachment is done
    // separately below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_my_management_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyManagementItemBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view; id keeps its id for the
    // error message.
    int id;
    missingId: {
      id = R.id.tvNextMilestone;
      TextView tvNextMilestone = ViewBindings.findChildViewById(rootView, id);
      if (tvNextMilestone == null) {
        break missingId;
      }

      id = R.id.tvNro;
      TextView tvNro = ViewBindings.findChildViewById(rootView, id);
      if (tvNro == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and the cast requires a LinearLayout root.
      return new RowMyManagementItemBinding((LinearLayout) rootView, tvNextMilestone, tvNro,
      tvState, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
