/*
 * Holds typed references to a button and four text views under a LinearLayout root. inflate
 * creates the tree and passes it to bind. bind looks up the five views in declaration order and
 * calls the private constructor only if none is null, so every public field is usable after a
 * successful call. A missing view stops the lookups and throws a NullPointerException naming its
 * resource.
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

/**
 * Typed references to the views of R.layout.layout_technical_order_entered, whose root is a LinearLayout.
 */
public final class LayoutTechnicalOrderEnteredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btMonitoringOrder;

  @NonNull
  public final TextView tvApproximateTime;

  @NonNull
  public final TextView tvAttentionCode;

  @NonNull
  public final TextView tvCellPhone;

  @NonNull
  public final TextView tvEmail;

  /**
   * Private, so instances exist only through bind, after each view has passed its null check.
   */
  private LayoutTechnicalOrderEnteredBinding(@NonNull LinearLayout rootView,
      @NonNull Button btMonitoringOrder, @NonNull TextView tvApproximateTime,
      @NonNull TextView tvAttentionCode, @NonNull TextView tvCellPhone, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.btMonitoringOrder = btMonitoringOrder;
    this.tvApproximateTime = tvApproximateTime;
    this.tvAttentionCode = tvAttentionCode;
    this.tvCellPhone = tvCellPhone;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTechnicalOrderEnteredBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTechnicalOrderEnteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs. A non-null parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.layout_technical_order_entered, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTechnicalOrderEnteredBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, skipping the return. id is left at the view that
    // was not found.
    missingId: {
      id = R.id.btMonitoringOrder;
      Button btMonitoringOrder = ViewBindings.findChildViewById(rootView, id);
      if (btMonitoringOrder == null) {
        break missingId;
      }

      id = R.id.tvApproximateTime;
      TextView tvApproximateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvApproximateTime == null) {
        break missingId;
      }

      id = R.id.tvAttentionCode;
      TextView tvAttentionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionCode == null) {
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

      // Reached only when all five lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutTechnicalOrderEnteredBinding((LinearLayout) rootView, btMonitoringOrder,
          tvApproximateTime, tvAttentionCode, tvCellPhone, tvEmail);
    }
    // Example: with tvAttentionCode missing, the first two lookups pass and the message names
    // package:id/tvAttentionCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
