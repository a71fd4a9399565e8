/*
 * Binds the layout_loading_progress layout, whose root ConstraintLayout is also exposed as
 * clProgressBar. inflate creates the view and hands it to bind. bind wraps the root without any
 * child lookups, so rootView and clProgressBar are the same object.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talnorix.oficinavirtual.R;

public final class LayoutLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProgressBar;

  private LayoutLoadingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgressBar) {
    this.rootView = rootView;
    this.clProgressBar = clProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no ID lookups: the only exposed view is the root itself.
   */
  @NonNull
  public static LayoutLoadingProgressBinding bind(@NonNull View rootView) {
    // An explicit check, since no child lookup would otherwise reject a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast and stored twice, once as the root and once as clProgressBar. A root that
    // is not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout clProgressBar = (ConstraintLayout) rootView;

    return new LayoutLoadingProgressBinding((ConstraintLayout) rootView, clProgressBar);
  }
}
