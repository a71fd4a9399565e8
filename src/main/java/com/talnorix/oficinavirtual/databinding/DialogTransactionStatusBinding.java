/*
 * Binds the views of the dialog_transaction_status layout to typed fields, so callers can fill in
 * a transaction result without looking up IDs. inflate builds the layout and hands it to bind, and
 * bind can also wrap a tree the caller already holds. bind resolves each required child in a fixed
 * order and stops at the first one that is absent, so a finished instance holds every public field
 * non-null. The only state is these final view references, all from one inflated tree.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

public final class DialogTransactionStatusBinding implements ViewBinding {
  /**
   * The inflated root itself. getRoot returns it, and rlContainer refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAccept;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout lyAmount;

  @NonNull
  public final LinearLayout lyAuthorizationCode;

  @NonNull
  public final LinearLayout lyDescription;

  @NonNull
  public final LinearLayout lyNames;

  @NonNull
  public final LinearLayout lyOperationCode;

  @NonNull
  public final LinearLayout lyOperationResult;

  @NonNull
  public final LinearLayout lyPaymentMethod;

  @NonNull
  public final LinearLayout lyRecommendation;

  @NonNull
  public final LinearLayout lyTransactionDate;

  /**
   * Not found by ID: bind sets it by casting the root, so it is the same instance as rootView.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAuthorizationCode;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperationCode;

  @NonNull
  public final TextView tvOperationResult;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvRecommendation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private, so instances come only from bind, which has already null-checked each looked-up
   * argument; the constructor just stores them.
   */
  private DialogTransactionStatusBinding(@NonNull RelativeLayout rootView, @NonNull Button btAccept,
      @NonNull ImageView ivIcon, @NonNull LinearLayout lyAmount,
      @NonNull LinearLayout lyAuthorizationCode, @NonNull LinearLayout lyDescription,
      @NonNull LinearLayout lyNames, @NonNull LinearLayout lyOperationCode,
      @NonNull LinearLayout lyOperationResult, @NonNull LinearLayout lyPaymentMethod,
      @NonNull LinearLayout lyRecommendation, @NonNull LinearLayout lyTransactionDate,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvAmount,
      @NonNull TextView tvAuthorizationCode, @NonNull TextView tvDescription,
      @NonNull TextView tvName, @NonNull TextView tvOperationCode,
      @NonNull TextView tvOperationResult, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvRecommendation, @NonNull TextView tvTitle,
      @NonNull TextView tvTransactionDate, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.btAccept = btAccept;
    this.ivIcon = ivIcon;
    this.lyAmount = lyAmount;
    this.lyAuthorizationCode = lyAuthorizationCode;
    this.lyDescription = lyDescription;
    this.lyNames = lyNames;
    this.lyOperationCode = lyOperationCode;
    this.lyOperationResult = lyOperationResult;
    this.lyPaymentMethod = lyPaymentMethod;
    this.lyRecommendation = lyRecommendation;
    this.lyTransactionDate = lyTransactionDate;
    this.rlContainer = rlContainer;
    this.tvAmount = tvAmount;
    this.tvAuthorizationCode = tvAuthorizationCode;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvOperationCode = tvOperationCode;
    this.tvOperationResult = tvOperationResult;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvRecommendation = tvRecommendation;
    this.tvTitle = tvTitle;
    this.tvTransactionDate = tvTransactionDate;
    this.tvWarning = tvWarning;
  }

  /**
   * Returns the top of the tree, which is the view a dialog would show; the return type is
   * narrowed from View to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the root gets no
   * layout parameters from a container.
   */
  @NonNull
  public static DialogTransactionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree from R.layout.dialog_transaction_status and binds it. parent may be null only
   * when attachToParent is false; with true and a null parent, the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static DialogTransactionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout parameters, and
    // LayoutInflater then returns the inflated root rather than the parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.dialog_transaction_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast below throws ClassCastException. Each required
   * child is then looked up beneath it by ID, in the order below.
   */
  @NonNull
  public static DialogTransactionStatusBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so when the block is left early the error path knows
    // which view was missing.
    int id;
    // A failed lookup breaks out of this labeled block, while success returns from inside it, so
    // the lines after the block run only for a missing view. If both lyAmount and tvTitle are
    // absent, the break happens at lyAmount, because it is looked up first, and only that ID is
    // reported.
    missingId: {
      id = R.id.btAccept;
      Button btAccept = ViewBindings.findChildViewById(rootView, id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lyAmount;
      LinearLayout lyAmount = ViewBindings.findChildViewById(rootView, id);
      if (lyAmount == null) {
        break missingId;
      }

      id = R.id.lyAuthorizationCode;
      LinearLayout lyAuthorizationCode = ViewBindings.findChildViewById(rootView, id);
      if (lyAuthorizationCode == null) {
        break missingId;
      }

      id = R.id.lyDescription;
      LinearLayout lyDescription = ViewBindings.findChildViewById(rootView, id);
      if (lyDescription == null) {
        break missingId;
      }

      id = R.id.lyNames;
      LinearLayout lyNames = ViewBindings.findChildViewById(rootView, id);
      if (lyNames == null) {
        break missingId;
      }

      id = R.id.lyOperationCode;
      LinearLayout lyOperationCode = ViewBindings.findChildViewById(rootView, id);
      if (lyOperationCode == null) {
        break missingId;
      }

      id = R.id.lyOperationResult;
      LinearLayout lyOperationResult = ViewBindings.findChildViewById(rootView, id);
      if (lyOperationResult == null) {
        break missingId;
      }

      id = R.id.lyPaymentMethod;
      LinearLayout lyPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (lyPaymentMethod == null) {
        break missingId;
      }

      id = R.id.lyRecommendation;
      LinearLayout lyRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (lyRecommendation == null) {
        break missingId;
      }

      id = R.id.lyTransactionDate;
      LinearLayout lyTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (lyTransactionDate == null) {
        break missingId;
      }

      // The root is cast rather than searched for. This step does not set id, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view message.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAuthorizationCode;
      TextView tvAuthorizationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizationCode == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOperationCode;
      TextView tvOperationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationCode == null) {
        break missingId;
      }

      id = R.id.tvOperationResult;
      TextView tvOperationResult = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationResult == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvRecommendation;
      TextView tvRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTransactionDate;
      TextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast root is passed twice, as rootView and
      // as rlContainer.
      return new DialogTransactionStatusBinding((RelativeLayout) rootView, btAccept, ivIcon,
          lyAmount, lyAuthorizationCode, lyDescription, lyNames, lyOperationCode, lyOperationResult,
          lyPaymentMethod, lyRecommendation, lyTransactionDate, rlContainer, tvAmount,
          tvAuthorizationCode, tvDescription, tvName, tvOperationCode, tvOperationResult,
          tvPaymentMethod, tvRecommendation, tvTitle, tvTransactionDate, tvWarning);
    }
    // The local variable may share the label's name because Java keeps labels and variables apart.
    // getResourceName gives the package:type/entry form, for example
    // com.talnorix.oficinavirtual:id/tvWarning when only tvWarning is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of the required IDs therefore fails at bind time with a message that
    // names the ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
