/*
 * Binds row_my_supplies_disaffiliate_item: a LinearLayout root with the ivAdd image and the
 * tvAddress and tvNroSupply text views. Both inflate overloads end in bind, which resolves ivAdd,
 * tvAddress and tvNroSupply in that order and calls the private constructor only when all three
 * are present. The first missing view is the one reported; e.g. a row lacking ivAdd reports
 * com.talnorix.oficinavirtual:id/ivAdd whatever else is missing.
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
 * Binding for row_my_supplies_disaffiliate_item: a supply not affiliated, with its add icon.
 */
public final class RowMySuppliesDisaffiliateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNroSupply;

  private RowMySuppliesDisaffiliateItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdd, @NonNull TextView tvAddress, @NonNull TextView tvNroSupply) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvAddress = tvAddress;
    this.tvNroSupply = tvNroSupply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMySuppliesDisaffiliateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored and the row stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMySuppliesDisaffiliateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the parent only shapes the root's layout
    // parameters here. addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_my_supplies_disaffiliate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMySuppliesDisaffiliateItemBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view; id keeps its id for the
    // error message.
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvNroSupply;
      TextView tvNroSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvNroSupply == null) {
        break missingId;
      }

      // Casting to LinearLayout happens last, so a wrong root type surfaces as ClassCastException
      // only after all lookups succeed.
      return new RowMySuppliesDisaffiliateItemBinding((LinearLayout) rootView, ivAdd, tvAddress,
      tvNroSupply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
