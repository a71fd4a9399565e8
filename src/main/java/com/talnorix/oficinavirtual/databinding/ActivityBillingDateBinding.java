/*
 * Binds the views of the activity_billing_date layout to typed final fields. inflate creates the
 * view tree and hands it to bind. bind fetches each required child by ID in declaration order and
 * builds the binding through the private constructor only when all of them were found. The first
 * absent ID ends the search and is reported in a NullPointerException, and the RelativeLayout root
 * also serves as the rlContainer field.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

public final class ActivityBillingDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accionesAdic;

  @NonNull
  public final Button btAffiliate;

  @NonNull
  public final Button btRecordMeter;

  /**
   * A ConstraintLayout Group is itself a View, so it is found by the same ID lookup as the
   * widgets.
   */
  @NonNull
  public final Group gpDetail;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LoadingProgress pb;

  /**
   * Points to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * The binding only finds these two lists; it sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView rvReceiptCurrent;

  @NonNull
  public final RecyclerView rvReceiptNext;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNroSupply;

  @NonNull
  public final TextView tvNroSupply2;

  /**
   * Typed as plain View, so any view class under these IDs satisfies the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Only bind calls this, after checking that none of the arguments is null.
   */
  private ActivityBillingDateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accionesAdic, @NonNull Button btAffiliate,
      @NonNull Button btRecordMeter, @NonNull Group gpDetail, @NonNull LinearLayout linearLayout1,
      @NonNull LoadingProgress pb, @NonNull RelativeLayout rlContainer,
      @NonNull RecyclerView rvReceiptCurrent, @NonNull RecyclerView rvReceiptNext,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView tvAddress,
      @NonNull TextView tvMessage, @NonNull TextView tvNroSupply, @NonNull TextView tvNroSupply2,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.accionesAdic = accionesAdic;
    this.btAffiliate = btAffiliate;
    this.btRecordMeter = btRecordMeter;
    this.gpDetail = gpDetail;
    this.linearLayout1 = linearLayout1;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.rvReceiptCurrent = rvReceiptCurrent;
    this.rvReceiptNext = rvReceiptNext;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tvAddress = tvAddress;
    this.tvMessage = tvMessage;
    this.tvNroSupply = tvNroSupply;
    this.tvNroSupply2 = tvNroSupply2;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call on purpose, and the next step adds the view only when
    // requested. A null parent with attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_billing_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingDateBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a lookup returns null, it still holds that view's
    // ID for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so if both accionesAdic and view2 were missing, only
      // accionesAdic would be reported.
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

      id = R.id.btRecordMeter;
      Button btRecordMeter = ViewBindings.findChildViewById(rootView, id);
      if (btRecordMeter == null) {
        break missingId;
      }

      id = R.id.gpDetail;
      // Each lookup casts to the declared type, so a view of a different class with this ID throws
      // ClassCastException rather than taking the missing-ID path.
      Group gpDetail = ViewBindings.findChildViewById(rootView, id);
      if (gpDetail == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because child lookups never return the root. A
      // root of any other type fails here with ClassCastException.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rvReceiptCurrent;
      RecyclerView rvReceiptCurrent = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiptCurrent == null) {
        break missingId;
      }

      id = R.id.rvReceiptNext;
      RecyclerView rvReceiptNext = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiptNext == null) {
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

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNroSupply;
      TextView tvNroSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvNroSupply == null) {
        break missingId;
      }

      id = R.id.tvNroSupply2;
      TextView tvNroSupply2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNroSupply2 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rlContainer and rootView are the
      // same object.
      return new ActivityBillingDateBinding((RelativeLayout) rootView, accionesAdic, btAffiliate,
          btRecordMeter, gpDetail, linearLayout1, pb, rlContainer, rvReceiptCurrent, rvReceiptNext,
          textView1, textView2, tvAddress, tvMessage, tvNroSupply, tvNroSupply2, view1, view2);
    }
    // getResourceName turns the stored numeric ID into a package:type/name string. It needs the ID
    // to exist in the app's resources, which holds because every value came from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
