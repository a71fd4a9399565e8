/*
 * Keeps typed references to every view of the record-reading screen's layout, so callers can reach
 * those views without searching for them again. An instance comes from one of the two inflate
 * overloads, which inflate the layout and pass its root to bind, or from calling bind directly on
 * a root that is already inflated. bind looks up each required id in a fixed order. It either
 * builds the object with every reference filled or throws an exception naming the first id it
 * could not find. The three included sub-layouts are each wrapped in their own binding object, and
 * this class holds those objects as fields.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityRecordReadingBinding implements ViewBinding {
  /**
   * The inflated top-level layout that getRoot returns; rlContainer holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accionesAdic;

  @NonNull
  public final Button btAffiliate;

  @NonNull
  public final Button btBillingDates;

  @NonNull
  public final Button btRecordMeter;

  /**
   * This and the next two fields wrap the views found under the three include ids, so the views
   * inside each include are reached through these nested objects rather than as fields of this
   * class.
   */
  @NonNull
  public final LayoutRecordReadingConfirmationBinding includeConfirmation;

  @NonNull
  public final LayoutRecordReadingInputBinding includeReadingInput;

  @NonNull
  public final LayoutRecordReadingRegisteredBinding includeRegistered;

  @NonNull
  public final LinearLayout lyCategory;

  @NonNull
  public final LinearLayout lyInclude;

  @NonNull
  public final LoadingProgress pb;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is not a separate child: bind assigns it the root view itself.
   */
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

  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every field
   * therefore holds a view that bind actually found.
   */
  private ActivityRecordReadingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accionesAdic, @NonNull Button btAffiliate,
      @NonNull Button btBillingDates, @NonNull Button btRecordMeter,
      @NonNull LayoutRecordReadingConfirmationBinding includeConfirmation,
      @NonNull LayoutRecordReadingInputBinding includeReadingInput,
      @NonNull LayoutRecordReadingRegisteredBinding includeRegistered,
      @NonNull LinearLayout lyCategory, @NonNull LinearLayout lyInclude,
      @NonNull LoadingProgress pb, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvAddress,
      @NonNull TextView tvNroSupply, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull TextView tvTitleStep1, @NonNull TextView tvTitleStep2,
      @NonNull TextView tvTitleStep3, @NonNull View viewLine) {
    this.rootView = rootView;
    this.accionesAdic = accionesAdic;
    this.btAffiliate = btAffiliate;
    this.btBillingDates = btBillingDates;
    this.btRecordMeter = btRecordMeter;
    this.includeConfirmation = includeConfirmation;
    this.includeReadingInput = includeReadingInput;
    this.includeRegistered = includeRegistered;
    this.lyCategory = lyCategory;
    this.lyInclude = lyInclude;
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
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout_ attributes against a
    // container, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, so attachment happens only through
    // addView below, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_record_reading, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordReadingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a check fails, the code after the labelled
    // block reports exactly that id.
    int id;
    // Any break leaves this block, skips the return and falls through to the throw below. Because
    // the lookups run in the listed order, the first missing view is the one named, even if later
    // ones are also absent.
    missingId: {
      id = R.id.accionesAdic;
      LinearLayout accionesAdic = ViewBindings.findChildViewById(rootView, id);
      if (accionesAdic == null) {
        break missingId;
      }

      id = R.id.btAffiliate;
      Button btAffiliate = ViewBindings.findChildViewById(rootView, id);
      if (btAffiliate == null) {
        break missingId;
      }

      id = R.id.btBillingDates;
      Button btBillingDates = ViewBindings.findChildViewById(rootView, id);
      if (btBillingDates == null) {
        break missingId;
      }

      id = R.id.btRecordMeter;
      Button btRecordMeter = ViewBindings.findChildViewById(rootView, id);
      if (btRecordMeter == null) {
        break missingId;
      }

      id = R.id.includeConfirmation;
      // An include is found by its include id as a plain View and then handed to the nested
      // binding's bind. That call runs before any later id here is checked, so anything it raises
      // surfaces first.
      View includeConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (includeConfirmation == null) {
        break missingId;
      }
      LayoutRecordReadingConfirmationBinding binding_includeConfirmation = LayoutRecordReadingConfirmationBinding.bind(includeConfirmation);

      id = R.id.includeReadingInput;
      View includeReadingInput = ViewBindings.findChildViewById(rootView, id);
      if (includeReadingInput == null) {
        break missingId;
      }
      LayoutRecordReadingInputBinding binding_includeReadingInput = LayoutRecordReadingInputBinding.bind(includeReadingInput);

      id = R.id.includeRegistered;
      View includeRegistered = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistered == null) {
        break missingId;
      }
      LayoutRecordReadingRegisteredBinding binding_includeRegistered = LayoutRecordReadingRegisteredBinding.bind(includeRegistered);

      id = R.id.lyCategory;
      LinearLayout lyCategory = ViewBindings.findChildViewById(rootView, id);
      if (lyCategory == null) {
        break missingId;
      }

      id = R.id.lyInclude;
      LinearLayout lyInclude = ViewBindings.findChildViewById(rootView, id);
      if (lyInclude == null) {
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

      // The container is taken from the root instead of being looked up, because findChildViewById
      // searches only the root's children. The cast throws ClassCastException if the layout's root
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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This point is reached only when all nineteen lookups succeed. The root is cast here a
      // second time, which makes rootView and rlContainer the same object.
      return new ActivityRecordReadingBinding((RelativeLayout) rootView, accionesAdic, btAffiliate,
          btBillingDates, btRecordMeter, binding_includeConfirmation, binding_includeReadingInput,
          binding_includeRegistered, lyCategory, lyInclude, pb, progressBar, rlContainer,
          tvAddress, tvNroSupply, tvStep1, tvStep2, tvStep3, tvTitleStep1, tvTitleStep2,
          tvTitleStep3, viewLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // tvStep2 is absent, the message ends in id/tvStep2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
