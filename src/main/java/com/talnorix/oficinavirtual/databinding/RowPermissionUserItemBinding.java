/*
 * Wraps the row_permission_user_item layout so callers reach its button, icons, rows and labels
 * through typed fields instead of repeated id lookups. Both inflate overloads end in bind, which
 * searches the inflated tree for each child id in a fixed order and builds the object only when
 * every one is found. A missing id stops construction with a NullPointerException naming that id,
 * so an instance never holds a null view. The root must be a ConstraintLayout, because bind casts
 * it to that type.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

public final class RowPermissionUserItemBinding implements ViewBinding {
  /**
   * The inflated top-level view, returned by getRoot; it is the same View object passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btUnsubscribe;

  @NonNull
  public final ImageView ivReporting;

  @NonNull
  public final ImageView ivRequest;

  @NonNull
  public final ImageView ivReviewPay;

  @NonNull
  public final ImageView ivSubscribe;

  @NonNull
  public final LinearLayout lyReporting;

  @NonNull
  public final LinearLayout lyRequest;

  @NonNull
  public final LinearLayout lyReviewPay;

  @NonNull
  public final LinearLayout lySubscribe;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvDni;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvReporting;

  @NonNull
  public final TextView tvRequest;

  @NonNull
  public final TextView tvReviewPay;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that bind is the only way to create an instance, which happens only after every
   * child view has been found.
   */
  private RowPermissionUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btUnsubscribe, @NonNull ImageView ivReporting, @NonNull ImageView ivRequest,
      @NonNull ImageView ivReviewPay, @NonNull ImageView ivSubscribe,
      @NonNull LinearLayout lyReporting, @NonNull LinearLayout lyRequest,
      @NonNull LinearLayout lyReviewPay, @NonNull LinearLayout lySubscribe,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView tvDni,
      @NonNull TextView tvPhone, @NonNull TextView tvPosition, @NonNull TextView tvReporting,
      @NonNull TextView tvRequest, @NonNull TextView tvReviewPay, @NonNull TextView tvSubscribe,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btUnsubscribe = btUnsubscribe;
    this.ivReporting = ivReporting;
    this.ivRequest = ivRequest;
    this.ivReviewPay = ivReviewPay;
    this.ivSubscribe = ivSubscribe;
    this.lyReporting = lyReporting;
    this.lyRequest = lyRequest;
    this.lyReviewPay = lyReviewPay;
    this.lySubscribe = lySubscribe;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvDni = tvDni;
    this.tvPhone = tvPhone;
    this.tvPosition = tvPosition;
    this.tvReporting = tvReporting;
    this.tvRequest = tvRequest;
    this.tvReviewPay = tvReviewPay;
    this.tvSubscribe = tvSubscribe;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static RowPermissionUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPermissionUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view yet, so bind always receives the row's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.row_permission_user_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPermissionUserItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource id in id before checking the result, so a break out of this
    // block leaves id holding the first id that was not found.
    missingId: {
      // Lookups run in the order below and stop at the first miss; for example, if tvPhone and
      // tvUserName were both absent, only tvPhone would be reported.
      id = R.id.btUnsubscribe;
      Button btUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btUnsubscribe == null) {
        break missingId;
      }

      id = R.id.ivReporting;
      ImageView ivReporting = ViewBindings.findChildViewById(rootView, id);
      if (ivReporting == null) {
        break missingId;
      }

      id = R.id.ivRequest;
      ImageView ivRequest = ViewBindings.findChildViewById(rootView, id);
      if (ivRequest == null) {
        break missingId;
      }

      id = R.id.ivReviewPay;
      ImageView ivReviewPay = ViewBindings.findChildViewById(rootView, id);
      if (ivReviewPay == null) {
        break missingId;
      }

      id = R.id.ivSubscribe;
      ImageView ivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.lyReporting;
      LinearLayout lyReporting = ViewBindings.findChildViewById(rootView, id);
      if (lyReporting == null) {
        break missingId;
      }

      id = R.id.lyRequest;
      LinearLayout lyRequest = ViewBindings.findChildViewById(rootView, id);
      if (lyRequest == null) {
        break missingId;
      }

      id = R.id.lyReviewPay;
      LinearLayout lyReviewPay = ViewBindings.findChildViewById(rootView, id);
      if (lyReviewPay == null) {
        break missingId;
      }

      id = R.id.lySubscribe;
      LinearLayout lySubscribe = ViewBindings.findChildViewById(rootView, id);
      if (lySubscribe == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvDni;
      TextView tvDni = ViewBindings.findChildViewById(rootView, id);
      if (tvDni == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvReporting;
      TextView tvReporting = ViewBindings.findChildViewById(rootView, id);
      if (tvReporting == null) {
        break missingId;
      }

      id = R.id.tvRequest;
      TextView tvRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.tvReviewPay;
      TextView tvReviewPay = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewPay == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child id was found.
      return new RowPermissionUserItemBinding((ConstraintLayout) rootView, btUnsubscribe,
          ivReporting, ivRequest, ivReviewPay, ivSubscribe, lyReporting, lyRequest, lyReviewPay,
          lySubscribe, textView2, textView3, tvDni, tvPhone, tvPosition, tvReporting, tvRequest,
          tvReviewPay, tvSubscribe, tvUserName);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which makes the
    // exception message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
