/*
 * Wraps the activity_forgot_password layout, whose root is a FragmentContainerView with no child
 * views looked up. bind only checks and casts the root, and the binding carries no field besides
 * it.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

/**
 * Binding for R.layout.activity_forgot_password, whose whole layout is the forgot-password nav host.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  private ActivityForgotPasswordBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is a separate step so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // The only explicit check in this class: a null root throws a NullPointerException naming
    // rootView before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FragmentContainerView fails here with a ClassCastException.
    return new ActivityForgotPasswordBinding((FragmentContainerView) rootView);
  }
}
