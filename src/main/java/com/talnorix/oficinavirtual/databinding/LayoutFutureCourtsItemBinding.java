/*
 * Binds one row layout to typed fields: a separator view and three text views for end date, start
 * date and state. A list adapter or a parent view can inflate one instance per row with inflate
 * and a parent, then fill the text views. bind can also wrap a row root inflated elsewhere. In
 * both cases, a row lacking any of the four ids throws instead of returning a binding with a
 * missing view.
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
 * Binding for layout_future_courts_item: one scheduled outage row.
 */
public final class LayoutFutureCourtsItemBinding implements ViewBinding {
  /**
   * The cast in bind requires the row root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed only as View, so the lookup accepts whatever widget the layout puts under
   * this id.
   */
  @NonNull
  public final View separador;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvState;

  /**
   * Private, and called only from bind once all four views have been found.
   */
  private LayoutFutureCourtsItemBinding(@NonNull LinearLayout rootView, @NonNull View separador,
      @NonNull TextView tvEndDate, @NonNull TextView tvStartDate, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.separador = separador;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFutureCourtsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row root gets no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFutureCourtsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the row root itself. In a list, passing the parent
    // with attachToParent false lets the row get the right layout params without being added
    // twice.
    View root = inflater.inflate(R.layout.layout_future_courts_item, parent, false);
    // addView here needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFutureCourtsItemBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view; id keeps its id for the
    // error message.
    int id;
    missingId: {
      id = R.id.separador;
      View separador = ViewBindings.findChildViewById(rootView, id);
      if (separador == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // All four lookups succeeded, and the root is cast to the row's LinearLayout type.
      return new LayoutFutureCourtsItemBinding((LinearLayout) rootView, separador, tvEndDate,
      tvStartDate, tvState);
    }
    // getResourceName turns the saved id into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
