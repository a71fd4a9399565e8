/*
 * Holds typed references to the views of the activity_technical_order layout, including three
 * nested bindings for the client-data, confirmation and entered sections it includes. Both inflate
 * overloads build the tree and pass the root to bind. bind finds each required child by ID, binds
 * the included sections through their own binding classes, and throws if any required child is
 * absent. The root must be a RelativeLayout and is exposed both by getRoot and as rlContainer. The
 * layout has two separate progress indicators: the project's LoadingProgress in pb and a standard
 * ProgressBar in progressBar.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

public final class ActivityTechnicalOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding for the included client-data section rather than a raw view, so its children are
   * reached through that object's own fields.
   */
  @NonNull
  public final LayoutTechnicalOrderClientDataBinding includeClientData;

  @NonNull
  public final LayoutTechnicalOrderConfirmationBinding includeConfirmation;

  @NonNull
  public final LayoutTechnicalOrderEnteredBinding includeEntered;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LoadingProgress pb;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNroSupply;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvTitleStep1;

  @NonNull
  public final TextView tvTitleStep2;

  @NonNull
  public final TextView tvTitleStep3;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityTechnicalOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutTechnicalOrderClientDataBinding includeClientData,
      @NonNull LayoutTechnicalOrderConfirmationBinding includeConfirmation,
      @NonNull LayoutTechnicalOrderEnteredBinding includeEntered,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout9,
      @NonNull LoadingProgress pb, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvAddress,
      @NonNull TextView tvNroSupply, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull TextView tvTitleStep1, @NonNull TextView tvTitleStep2,
      @NonNull TextView tvTitleStep3) {
    this.rootView = rootView;
    this.includeClientData = includeClientData;
    this.includeConfirmation = includeConfirmation;
    this.includeEntered = includeEntered;
    this.linearLayout1 = linearLayout1;
    this.linearLayout9 = linearLayout9;
    this.pb = pb;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.tvAddress = tvAddress;
    this.tvNroSupply = tvNroSupply;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvTitleStep1 = tvTitleStep1;
    this.tvTitleStep2 = tvTitleStep2;
    this.tvTitleStep3 = tvTitleStep3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechnicalOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechnicalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the layout's RelativeLayout root is returned and handed
    // to bind, while parent still provides layout params. parent must be non-null when
    // attachToParent is true, because it is attached by hand below.
    View root = inflater.inflate(R.layout.activity_technical_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechnicalOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup. A break out of this labeled block therefore
    // leaves id naming the first missing view, checked in the order written here.
    missingId: {
      id = R.id.includeClientData;
      // An included section is first found as a plain View, since only its presence is checked
      // here; its own binding class then binds it from that view.
      View includeClientData = ViewBindings.findChildViewById(rootView, id);
      if (includeClientData == null) {
        break missingId;
      }
      // Built at once, before the outer lookups continue; nothing here catches exceptions, so
      // anything the nested bind throws propagates out of this bind unchanged.
      LayoutTechnicalOrderClientDataBinding binding_includeClientData = LayoutTechnicalOrderClientDataBinding.bind(includeClientData);

      id = R.id.includeConfirmation;
      View includeConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (includeConfirmation == null) {
        break missingId;
      }
      LayoutTechnicalOrderConfirmationBinding binding_includeConfirmation = LayoutTechnicalOrderConfirmationBinding.bind(includeConfirmation);

      id = R.id.includeEntered;
      View includeEntered = ViewBindings.findChildViewById(rootView, id);
      if (includeEntered == null) {
        break missingId;
      }
      LayoutTechnicalOrderEnteredBinding binding_includeEntered = LayoutTechnicalOrderEnteredBinding.bind(includeEntered);

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Filled from the root itself, not a lookup; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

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

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvTitleStep1;
      TextView tvTitleStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStep1 == null) {
        break missingId;
      }

      id = R.id.tvTitleStep2;
      TextView tvTitleStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStep2 == null) {
        break missingId;
      }

      id = R.id.tvTitleStep3;
      TextView tvTitleStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStep3 == null) {
        break missingId;
      }

      // Passes the nested bindings rather than the include Views, so callers reach included
      // children through includeClientData, includeConfirmation and includeEntered.
      return new ActivityTechnicalOrderBinding((RelativeLayout) rootView, binding_includeClientData,
          binding_includeConfirmation, binding_includeEntered, linearLayout1, linearLayout9, pb,
          progressBar, rlContainer, tvAddress, tvNroSupply, tvStep1, tvStep2, tvStep3, tvTitleStep1,
          tvTitleStep2, tvTitleStep3);
    }
    // Reached only by a break; getResourceName converts the remembered numeric ID into a readable
    // resource name for the exception message, so a partly filled binding is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
