/*
 * Binds the views of the activity_unforeseen_interruption layout to typed fields so callers reach
 * them without repeated lookups. A caller can inflate the layout through either inflate method,
 * both of which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order and stops with an error naming the first absent id.
 * Otherwise it hands every view it found to the private constructor, which stores them in final
 * fields. The root must be a RelativeLayout, and it is exposed both by getRoot and as rlContainer.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

/**
 * Instances are created only by bind, after every lookup has succeeded, so each field is non-null
 * once a binding exists.
 */
public final class ActivityUnforeseenInterruptionBinding implements ViewBinding {
  /**
   * Root passed to bind, returned by getRoot; it is the same object as rlContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accionesAdic;

  @NonNull
  public final Button btProblem;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout lyData;

  @NonNull
  public final LinearLayout lyDebt;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LoadingProgress pb;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child with
   * this id.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvAffectedDistricts;

  @NonNull
  public final TextView tvCause;

  @NonNull
  public final TextView tvDebt;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvLastUpdateDescription;

  @NonNull
  public final TextView tvMaximumSchedule;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep4;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleStep1;

  @NonNull
  public final TextView tvTitleStep2;

  @NonNull
  public final TextView tvTitleStep3;

  @NonNull
  public final TextView tvTitleStep4;

  /**
   * Only stores references; all lookups and null checks happen in bind first. The argument order
   * must match the call in bind exactly, since most parameters share the TextView type and a
   * swapped pair would still compile.
   */
  private ActivityUnforeseenInterruptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accionesAdic, @NonNull Button btProblem, @NonNull Guideline guideline,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout9, @NonNull LinearLayout lyData,
      @NonNull LinearLayout lyDebt, @NonNull NestedScrollView nestedScrollView,
      @NonNull LoadingProgress pb, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlContainer, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView9, @NonNull TextView tvAffectedDistricts,
      @NonNull TextView tvCause, @NonNull TextView tvDebt, @NonNull TextView tvLastUpdate,
      @NonNull TextView tvLastUpdateDescription, @NonNull TextView tvMaximumSchedule,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep3,
      @NonNull TextView tvStep4, @NonNull TextView tvTitle, @NonNull TextView tvTitleStep1,
      @NonNull TextView tvTitleStep2, @NonNull TextView tvTitleStep3,
      @NonNull TextView tvTitleStep4) {
    this.rootView = rootView;
    this.accionesAdic = accionesAdic;
    this.btProblem = btProblem;
    this.guideline = guideline;
    this.imageView = imageView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout9 = linearLayout9;
    this.lyData = lyData;
    this.lyDebt = lyDebt;
    this.nestedScrollView = nestedScrollView;
    this.pb = pb;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView9 = textView9;
    this.tvAffectedDistricts = tvAffectedDistricts;
    this.tvCause = tvCause;
    this.tvDebt = tvDebt;
    this.tvLastUpdate = tvLastUpdate;
    this.tvLastUpdateDescription = tvLastUpdateDescription;
    this.tvMaximumSchedule = tvMaximumSchedule;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvTitle = tvTitle;
    this.tvTitleStep1 = tvTitleStep1;
    this.tvTitleStep2 = tvTitleStep2;
    this.tvTitleStep3 = tvTitleStep3;
    this.tvTitleStep4 = tvTitleStep4;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityUnforeseenInterruptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static ActivityUnforeseenInterruptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the inflater's own attach flag false lets the root take layout
    // params matching the parent's type. Attaching is left to the explicit addView below, so the
    // inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_unforeseen_interruption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout, whether produced by inflate or elsewhere, and
   * throws if any required child id is absent.
   */
  @NonNull
  public static ActivityUnforeseenInterruptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // Lookups run in this order and stop at the first failure; with both tvCause and tvDebt
    // absent, the error names tvCause because it is checked first.
    missingId: {
      id = R.id.accionesAdic;
      // findChildViewById searches the descendants of rootView, so a view nested at any depth is
      // found, but the root itself is never matched.
      LinearLayout accionesAdic = ViewBindings.findChildViewById(rootView, id);
      if (accionesAdic == null) {
        break missingId;
      }

      id = R.id.btProblem;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with this id but a different class fails with ClassCastException, not with the
      // missing-view error.
      Button btProblem = ViewBindings.findChildViewById(rootView, id);
      if (btProblem == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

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

      id = R.id.lyData;
      LinearLayout lyData = ViewBindings.findChildViewById(rootView, id);
      if (lyData == null) {
        break missingId;
      }

      id = R.id.lyDebt;
      LinearLayout lyDebt = ViewBindings.findChildViewById(rootView, id);
      if (lyDebt == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      // The container is the root itself, cast rather than found. A root that is not a
      // RelativeLayout fails here with ClassCastException before the remaining lookups run.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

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

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvAffectedDistricts;
      TextView tvAffectedDistricts = ViewBindings.findChildViewById(rootView, id);
      if (tvAffectedDistricts == null) {
        break missingId;
      }

      id = R.id.tvCause;
      TextView tvCause = ViewBindings.findChildViewById(rootView, id);
      if (tvCause == null) {
        break missingId;
      }

      id = R.id.tvDebt;
      TextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvLastUpdateDescription;
      TextView tvLastUpdateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateDescription == null) {
        break missingId;
      }

      id = R.id.tvMaximumSchedule;
      TextView tvMaximumSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvMaximumSchedule == null) {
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

      id = R.id.tvStep4;
      TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.tvTitleStep4;
      TextView tvTitleStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStep4 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView field,
      // so rootView and rlContainer end up identical.
      return new ActivityUnforeseenInterruptionBinding((RelativeLayout) rootView, accionesAdic,
          btProblem, guideline, imageView, linearLayout1, linearLayout9, lyData, lyDebt,
          nestedScrollView, pb, progressBar, rlContainer, textView2, textView3, textView9,
          tvAffectedDistricts, tvCause, tvDebt, tvLastUpdate, tvLastUpdateDescription,
          tvMaximumSchedule, tvStep1, tvStep2, tvStep3, tvStep4, tvTitle, tvTitleStep1,
          tvTitleStep2, tvTitleStep3, tvTitleStep4);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending for example in
    // id/tvCause, so the message names the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
