/*
 * Gives typed access to the three looked-up views of the activity_profile layout, plus its root.
 * Both inflate overloads end in bind, which checks pb, spSupply and tvName in that order, reuses
 * the root as rlContainer and only then constructs the binding, so a returned binding never has a
 * null field.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

/**
 * Binding for R.layout.activity_profile. rlContainer is the root itself.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Same object as rlContainer; getRoot returns it with the RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingProgress pb;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final Spinner spSupply;

  @NonNull
  public final TextView tvName;

  private ActivityProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingProgress pb,
      @NonNull RelativeLayout rlContainer,
      @NonNull Spinner spSupply,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.spSupply = spSupply;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent; attaching,
    // when asked for, is done by addView on the next lines.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the first missing view,
    // for example R.id.spSupply when pb was found and spSupply was not.
    int id;
    missingId: {
      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.spSupply;
      Spinner spSupply = ViewBindings.findChildViewById(rootView, id);
      if (spSupply == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById looks only below rootView; a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      return new ActivityProfileBinding((RelativeLayout) rootView, pb, rlContainer, spSupply, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once on a layout that lacks a required view instead of returning a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
