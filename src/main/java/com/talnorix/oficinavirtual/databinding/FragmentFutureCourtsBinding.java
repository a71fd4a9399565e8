/*
 * Collects the views of the fragment_future_courts layout, whose root is a RelativeLayout, into
 * one object with final fields. inflate builds the tree from that resource and passes the root to
 * bind. bind finds fourteen children by id in declaration order and uses the root as rlContainer.
 * It then either constructs the holder or throws with the name of the first missing id.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentFutureCourtsBinding implements ViewBinding {
  /**
   * Same object as rlContainer; getRoot is its only outside access.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ConstraintLayout lyWorks;

  @NonNull
  public final LinearLayout lyWorksItem;

  @NonNull
  public final FrameLayout mapWrapper;

  @NonNull
  public final LoadingProgress pb;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAnyConsult;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHasWork;

  @NonNull
  public final TextView tvNroSupply;

  @NonNull
  public final TextView tvRemenber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns without checking. bind supplies arguments by position, and runs of same-typed
   * parameters, such as the seven TextViews, would still compile if two were swapped.
   */
  private FragmentFutureCourtsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout linearLayout1, @NonNull ConstraintLayout lyWorks,
      @NonNull LinearLayout lyWorksItem, @NonNull FrameLayout mapWrapper,
      @NonNull LoadingProgress pb, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvAddress, @NonNull TextView tvAnyConsult,
      @NonNull TextView tvDescription, @NonNull TextView tvHasWork, @NonNull TextView tvNroSupply,
      @NonNull TextView tvRemenber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivStatus = ivStatus;
    this.linearLayout1 = linearLayout1;
    this.lyWorks = lyWorks;
    this.lyWorksItem = lyWorksItem;
    this.mapWrapper = mapWrapper;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.tvAddress = tvAddress;
    this.tvAnyConsult = tvAnyConsult;
    this.tvDescription = tvDescription;
    this.tvHasWork = tvHasWork;
    this.tvNroSupply = tvNroSupply;
    this.tvRemenber = tvRemenber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFutureCourtsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout parameters are not generated for any container, and the
    // result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFutureCourtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, since attaching would make inflate return parent instead of the
    // new root. The explicit addView below gives the same attachment while bind still receives the
    // root.
    View root = inflater.inflate(R.layout.fragment_future_courts, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFutureCourtsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that failed; only the return
    // inside the block avoids the throw below.
    int id;
    missingId: {
      id = R.id.imageView;
      // The lookup is below the root. A view of a different class with this id makes the
      // assignment throw ClassCastException rather than taking the missing-id path.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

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

      id = R.id.mapWrapper;
      FrameLayout mapWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mapWrapper == null) {
        break missingId;
      }

      id = R.id.pb;
      // The R.id.pb view must be the app's LoadingProgress class or a subclass.
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // The root is reused by cast, not found by id; a root of any other class fails here with
      // ClassCastException.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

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

      id = R.id.tvRemenber;
      TextView tvRemenber = ViewBindings.findChildViewById(rootView, id);
      if (tvRemenber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentFutureCourtsBinding((RelativeLayout) rootView, imageView, ivStatus,
          linearLayout1, lyWorks, lyWorksItem, mapWrapper, pb, rlContainer, tvAddress, tvAnyConsult,
          tvDescription, tvHasWork, tvNroSupply, tvRemenber, tvTitle);
    }
    // The message carries the full name of the failing id, for example
    // "com.talnorix.oficinavirtual:id/mapWrapper" when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates through inflate. If ivStatus and tvTitle were both absent, only
    // ivStatus would be named, since lookup order follows field order and halts at the first miss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
