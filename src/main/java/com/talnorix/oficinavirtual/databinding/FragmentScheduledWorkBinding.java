/*
 * Binds the views of the fragment_scheduled_work layout into one object of final fields. The
 * inflate overloads build the tree and pass its root to bind, which finds nineteen views by id in
 * a fixed order and takes the root itself by cast. Only then does bind call the private
 * constructor; the first absent view ends the call with a NullPointerException naming that id. A
 * returned binding therefore has every field non-null, and getRoot and rlContainer point at the
 * same RelativeLayout.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

/**
 * Only bind can create instances, and no field changes afterwards.
 */
public final class FragmentScheduledWorkBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ConstraintLayout lyWorks;

  @NonNull
  public final LinearLayout lyWorksItem;

  @NonNull
  public final LoadingProgress pb;

  /**
   * The same object as rootView; bind casts the root into it rather than searching for an id.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAnyConsult;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEnterprise;

  @NonNull
  public final TextView tvHasWork;

  @NonNull
  public final TextView tvNroSupply;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRemenber;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Stores the arguments unchanged, since every check has already been made in bind.
   */
  private FragmentScheduledWorkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout linearLayout1, @NonNull ConstraintLayout lyWorks,
      @NonNull LinearLayout lyWorksItem, @NonNull LoadingProgress pb,
      @NonNull RelativeLayout rlContainer, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView tvAddress,
      @NonNull TextView tvAnyConsult, @NonNull TextView tvDescription, @NonNull TextView tvEndDate,
      @NonNull TextView tvEnterprise, @NonNull TextView tvHasWork, @NonNull TextView tvNroSupply,
      @NonNull TextView tvReason, @NonNull TextView tvRemenber, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.linearLayout1 = linearLayout1;
    this.lyWorks = lyWorks;
    this.lyWorksItem = lyWorksItem;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvAddress = tvAddress;
    this.tvAnyConsult = tvAnyConsult;
    this.tvDescription = tvDescription;
    this.tvEndDate = tvEndDate;
    this.tvEnterprise = tvEnterprise;
    this.tvHasWork = tvHasWork;
    this.tvNroSupply = tvNroSupply;
    this.tvReason = tvReason;
    this.tvRemenber = tvRemenber;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout_* attributes from the XML
   * are not turned into layout params.
   */
  @NonNull
  public static FragmentScheduledWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, which receives root through addView.
   */
  @NonNull
  public static FragmentScheduledWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater returns the parent rather
    // than the layout's root; the parent is still passed so the root gets layout params suited to
    // it.
    View root = inflater.inflate(R.layout.fragment_scheduled_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout with all nineteen ids below it. findChildViewById skips
   * rootView itself and returns null when it is not a ViewGroup.
   */
  @NonNull
  public static FragmentScheduledWorkBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with the id that was looked up last.
    int id;
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.lyWorks;
      ConstraintLayout lyWorks = ViewBindings.findChildViewById(rootView, id);
      if (lyWorks == null) {
        break missingId;
      }

      id = R.id.lyWorksItem;
      LinearLayout lyWorksItem = ViewBindings.findChildViewById(rootView, id);
      if (lyWorksItem == null) {
        break missingId;
      }

      // Lookups run in the written order, so the reported id is the first missing one in this
      // sequence. For example, with both tvReason and tvStartDate absent, the message names
      // tvReason.
      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // The cast comes after five successful lookups, so a ViewGroup root of another class throws
      // ClassCastException here, not the missing-view error.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.textView1;
      // As with every lookup, a view with this id that is not a TextView fails with
      // ClassCastException at the assignment.
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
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

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAnyConsult;
      TextView tvAnyConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvAnyConsult == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEnterprise;
      TextView tvEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterprise == null) {
        break missingId;
      }

      id = R.id.tvHasWork;
      TextView tvHasWork = ViewBindings.findChildViewById(rootView, id);
      if (tvHasWork == null) {
        break missingId;
      }

      id = R.id.tvNroSupply;
      TextView tvNroSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvNroSupply == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvRemenber;
      TextView tvRemenber = ViewBindings.findChildViewById(rootView, id);
      if (tvRemenber == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside rlContainer, so both fields name one object.
      return new FragmentScheduledWorkBinding((RelativeLayout) rootView, ivStatus, linearLayout1,
          lyWorks, lyWorksItem, pb, rlContainer, textView1, textView2, textView3, textView4,
          tvAddress, tvAnyConsult, tvDescription, tvEndDate, tvEnterprise, tvHasWork, tvNroSupply,
          tvReason, tvRemenber, tvStartDate);
    }
    // id still holds the last id tried, which is the missing one; getResourceName gives its
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
