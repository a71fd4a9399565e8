/*
 * Binds the layout_lightings_registered layout, exposing its one button and nine text views as
 * final fields. Both inflate methods create the view tree and hand it to bind. Callers that
 * already hold an inflated view call bind directly. bind fetches each child by ID in field order,
 * builds the binding when all ten are found, and otherwise throws a NullPointerException with the
 * resource name of the first missing ID.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

public final class LayoutLightingsRegisteredBinding implements ViewBinding {
  /**
   * Layout root, cast to LinearLayout in bind, and the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvCellPhone;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEstimatedDate;

  @NonNull
  public final TextView tvRegistrationNumber;

  /**
   * Only bind constructs instances, and only after every lookup succeeded, so no field is ever
   * null.
   */
  private LayoutLightingsRegisteredBinding(@NonNull LinearLayout rootView,
      @NonNull Button btConfirm, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView tvCellPhone, @NonNull TextView tvEmail,
      @NonNull TextView tvEstimatedDate, @NonNull TextView tvRegistrationNumber) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvCellPhone = tvCellPhone;
    this.tvEmail = tvEmail;
    this.tvEstimatedDate = tvEstimatedDate;
    this.tvRegistrationNumber = tvRegistrationNumber;
  }

  /**
   * Hands back the LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no parent-derived layout parameters and stays
   * unattached.
   */
  @NonNull
  public static LayoutLightingsRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout parameters during inflation. Attaching is a separate
   * addView step that needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static LayoutLightingsRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_lightings_registered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children of rootView for each ID in the order the fields are declared.
   */
  @NonNull
  public static LayoutLightingsRegisteredBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.btConfirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvCellPhone;
      TextView tvCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCellPhone == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEstimatedDate;
      TextView tvEstimatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedDate == null) {
        break missingId;
      }

      id = R.id.tvRegistrationNumber;
      TextView tvRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationNumber == null) {
        break missingId;
      }

      // All ten children were found. The root is cast to LinearLayout here, so a differently
      // rooted view fails with ClassCastException.
      return new LayoutLightingsRegisteredBinding((LinearLayout) rootView, btConfirm, textView1,
          textView2, textView4, textView5, textView6, tvCellPhone, tvEmail, tvEstimatedDate,
          tvRegistrationNumber);
    }
    // id holds the last ID tried, which is the one that came back null. getResourceName turns it
    // into the package:type/name form, for example ending in id/tvEstimatedDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
