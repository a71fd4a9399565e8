/*
 * Wraps the inflated claim-type layout so callers get its progress indicator and list as typed,
 * non-null fields. Both inflate overloads inflate the layout and hand the root to bind. bind finds
 * each child by id, throws on the first one missing, and only then calls the private constructor,
 * so every instance holds all its views.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

/**
 * Binding for activity_claim_type: the claim type list.
 */
public final class ActivityClaimTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so a layout with any other root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingProgress pb;

  @NonNull
  public final RecyclerView rvClaimType;

  private ActivityClaimTypeBinding(@NonNull RelativeLayout rootView, @NonNull LoadingProgress pb,
      @NonNull RecyclerView rvClaimType) {
    this.rootView = rootView;
    this.pb = pb;
    this.rvClaimType = rvClaimType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClaimTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is returned detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClaimTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attaching is done separately below because inflating with true would return the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_claim_type, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClaimTypeBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view; id keeps its id for the
    // error message.
    int id;
    missingId: {
      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvClaimType;
      RecyclerView rvClaimType = ViewBindings.findChildViewById(rootView, id);
      if (rvClaimType == null) {
        break missingId;
      }

      return new ActivityClaimTypeBinding((RelativeLayout) rootView, pb, rvClaimType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
