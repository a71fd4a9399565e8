/*
 * Holds typed references to the views of fragment_streetlights_options. Either inflate overload
 * creates the tree and calls bind. bind looks up each required ID in order and throws an exception
 * naming the first one it does not find. The root RelativeLayout is returned by getRoot and is
 * also stored as rlContainer.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

public final class FragmentStreetlightsOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingProgress pb;

  /**
   * Same instance as the private root view; bind does not look it up as a child.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvManagement;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private FragmentStreetlightsOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingProgress pb, @NonNull RelativeLayout rlContainer,
      @NonNull RecyclerView rvManagement, @NonNull NestedScrollView scroll,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.rvManagement = rvManagement;
    this.scroll = scroll;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreetlightsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreetlightsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment happens separately below so that
    // the returned view is always the layout root.
    View root = inflater.inflate(R.layout.fragment_streetlights_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreetlightsOptionsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming that view, and control falls
    // through to the throw.
    missingId: {
      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // Reuses the root rather than a child lookup; if the root is of another type, this cast
      // throws ClassCastException.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rvManagement;
      RecyclerView rvManagement = ViewBindings.findChildViewById(rootView, id);
      if (rvManagement == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new FragmentStreetlightsOptionsBinding((RelativeLayout) rootView, pb, rlContainer,
          rvManagement, scroll, textView, textView2);
    }
    // Turns the failed ID into its resource name for the message; for example, it ends in
    // id/rvManagement when that view is absent but pb was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
