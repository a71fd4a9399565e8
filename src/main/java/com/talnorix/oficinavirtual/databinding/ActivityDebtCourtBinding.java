/*
 * Binds the views of the activity_debt_court layout to typed fields: three buttons, two
 * ConstraintLayouts, an ImageView, a ZooImageView, the progress indicator and eight texts. Callers
 * either use an inflate overload or call bind on a view they already inflated; both paths end in
 * bind. bind resolves sixteen children by id in field order and takes rlContainer from the root
 * itself. The private constructor receives everything only when no lookup failed.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;
import com.talnorix.oficinavirtual.util.components.ZooImageView;

/**
 * Typed references to the views of R.layout.activity_debt_court, whose root is a RelativeLayout.
 */
public final class ActivityDebtCourtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btDownload;

  @NonNull
  public final Button btPay;

  @NonNull
  public final Button btProblem;

  @NonNull
  public final ConstraintLayout clReceive;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ImageView ivReloadReceive;

  @NonNull
  public final ZooImageView ivZooImageReceipt;

  @NonNull
  public final LoadingProgress pb;

  /**
   * Not a separate child: bind fills it with the root itself, so rlContainer and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvAddress2;

  @NonNull
  public final TextView tvCNR;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvMessageDescription;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which passes a non-null view for each parameter.
   * rootView and rlContainer receive the same object.
   */
  private ActivityDebtCourtBinding(@NonNull RelativeLayout rootView, @NonNull Button btDownload,
      @NonNull Button btPay, @NonNull Button btProblem, @NonNull ConstraintLayout clReceive,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ImageView ivReloadReceive,
      @NonNull ZooImageView ivZooImageReceipt, @NonNull LoadingProgress pb,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvAddress1,
      @NonNull TextView tvAddress2, @NonNull TextView tvCNR, @NonNull TextView tvMessage,
      @NonNull TextView tvMessage1, @NonNull TextView tvMessageDescription,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btDownload = btDownload;
    this.btPay = btPay;
    this.btProblem = btProblem;
    this.clReceive = clReceive;
    this.constraintLayout1 = constraintLayout1;
    this.ivReloadReceive = ivReloadReceive;
    this.ivZooImageReceipt = ivZooImageReceipt;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.tvAddress1 = tvAddress1;
    this.tvAddress2 = tvAddress2;
    this.tvCNR = tvCNR;
    this.tvMessage = tvMessage;
    this.tvMessage1 = tvMessage1;
    this.tvMessageDescription = tvMessageDescription;
    this.tvMessageTitle = tvMessageTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebtCourtBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent without attaching; the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebtCourtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is a separate step so that
    // bind always receives the inflated root, never the parent.
    View root = inflater.inflate(R.layout.activity_debt_court, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebtCourtBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup breaks out of the block it still holds the id
    // that was not found.
    int id;
    missingId: {
      id = R.id.btDownload;
      // If a view with this id exists but is not a Button, the assignment fails with a
      // ClassCastException instead of the missing-view message.
      Button btDownload = ViewBindings.findChildViewById(rootView, id);
      if (btDownload == null) {
        break missingId;
      }

      id = R.id.btPay;
      Button btPay = ViewBindings.findChildViewById(rootView, id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.btProblem;
      Button btProblem = ViewBindings.findChildViewById(rootView, id);
      if (btProblem == null) {
        break missingId;
      }

      id = R.id.clReceive;
      ConstraintLayout clReceive = ViewBindings.findChildViewById(rootView, id);
      if (clReceive == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.ivReloadReceive;
      ImageView ivReloadReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivReloadReceive == null) {
        break missingId;
      }

      id = R.id.ivZooImageReceipt;
      ZooImageView ivZooImageReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivZooImageReceipt == null) {
        break missingId;
      }

      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so id is not updated here. Because this cast runs
      // before the remaining eight lookups, a root that is not a RelativeLayout fails with a
      // ClassCastException even if later views are also missing.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tvAddress1;
      TextView tvAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tvAddress2;
      TextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress2 == null) {
        break missingId;
      }

      id = R.id.tvCNR;
      TextView tvCNR = ViewBindings.findChildViewById(rootView, id);
      if (tvCNR == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage1;
      TextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = R.id.tvMessageDescription;
      TextView tvMessageDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDescription == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the constructor; it is the same reference already used
      // for rlContainer.
      return new ActivityDebtCourtBinding((RelativeLayout) rootView, btDownload, btPay, btProblem,
          clReceive, constraintLayout1, ivReloadReceive, ivZooImageReceipt, pb, rlContainer,
          tvAddress1, tvAddress2, tvCNR, tvMessage, tvMessage1, tvMessageDescription,
          tvMessageTitle, tvTitle);
    }
    // Example: if only tvCNR is missing, the first eleven lookups succeed, id is R.id.tvCNR, and
    // the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
