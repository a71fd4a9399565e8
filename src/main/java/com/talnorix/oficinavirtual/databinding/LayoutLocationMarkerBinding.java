/*
 * Binds the layout_location_marker layout, whose root is a single TextView that is exposed both
 * through getRoot and as the text field. inflate builds the view and passes it to bind. bind
 * rejects a null root and casts it, with no child lookups.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talnorix.oficinavirtual.R;

public final class LayoutLocationMarkerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private LayoutLocationMarkerBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_location_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout has no children to search, so binding is a null check plus one cast.
   */
  @NonNull
  public static LayoutLocationMarkerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text is the root itself, so text and getRoot() return the same TextView. A root of another
    // type throws ClassCastException here.
    TextView text = (TextView) rootView;

    return new LayoutLocationMarkerBinding((TextView) rootView, text);
  }
}
