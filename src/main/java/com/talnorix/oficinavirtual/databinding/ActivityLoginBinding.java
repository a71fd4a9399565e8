/*
 * Gives the login layout typed, non-null access to its user and password fields, the show-password
 * icon, the login and create-user buttons, the forgot-password and version texts and the progress
 * indicator. Both inflate overloads end in bind. bind looks up eight children in field order and
 * builds the instance through the private constructor only after all of them were found. On the
 * first missing view it throws with that view's resource name.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

/**
 * Binding for R.layout.activity_login. rlContainer is the root itself.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCreateUser;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final LoadingProgress pb;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only caller; it passes the same view as rootView and rlContainer.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btCreateUser,
      @NonNull Button btLogin,
      @NonNull EditText etPassword,
      @NonNull EditText etUser,
      @NonNull ImageView ivShowPassword,
      @NonNull LoadingProgress pb,
      @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvForgotPassword,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btCreateUser = btCreateUser;
    this.btLogin = btLogin;
    this.etPassword = etPassword;
    this.etUser = etUser;
    this.ivShowPassword = ivShowPassword;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.tvForgotPassword = tvForgotPassword;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent without attaching; the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: inflating with true would return the parent, not the layout
    // root that bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.btCreateUser;
      // A view with this id of another type than Button would fail the assignment with a
      // ClassCastException rather than break out.
      Button btCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (btCreateUser == null) {
        break missingId;
      }

      id = R.id.btLogin;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUser;
      EditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.ivShowPassword;
      ImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast comes after all eight lookups, so missing views are reported first. A
      // non-RelativeLayout root that holds every view fails here with a ClassCastException.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      // The root is cast once more for the constructor; both casts yield the same reference.
      return new ActivityLoginBinding((RelativeLayout) rootView, btCreateUser, btLogin, etPassword, etUser, ivShowPassword, pb, rlContainer, tvForgotPassword, tvVersion);
    }
    // Example: if etPassword is absent, btCreateUser and btLogin are found, the third lookup
    // breaks with id equal to R.id.etPassword, and the exception message ends with that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
