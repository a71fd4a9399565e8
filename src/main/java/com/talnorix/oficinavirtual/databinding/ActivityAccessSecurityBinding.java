/*
 * Holds typed references to the views of the activity_access_security layout so an activity can
 * reach them without its own lookups. Creation runs inflate, then bind, then the private
 * constructor. inflate builds the view tree, bind looks up every required child by ID in a fixed
 * order and stops at the first absent one, and the constructor stores the results in final fields.
 * If any view is missing or has a different class than its field, bind fails instead of returning
 * a partly filled binding.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

public final class ActivityAccessSecurityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btUpdate;

  @NonNull
  public final Button btUpdateEmail;

  @NonNull
  public final Button btUpdatePassword;

  /**
   * Declared as TextView, so the view carrying this ID only needs to be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView etEmail;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LinearLayout lyCondiciones;

  /**
   * A custom view from the app's util package, looked up the same way as the platform widgets.
   */
  @NonNull
  public final LoadingProgress pb;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvMinReq1;

  @NonNull
  public final TextView tvMinReq2;

  @NonNull
  public final TextView tvMinReq3;

  @NonNull
  public final TextView tvMinReq4;

  @NonNull
  public final TextView tvMinReq5;

  @NonNull
  public final TextView tvMinReq6;

  @NonNull
  public final TextView tvPassword;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null.
   */
  private ActivityAccessSecurityBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancel,
      @NonNull Button btUpdate, @NonNull Button btUpdateEmail, @NonNull Button btUpdatePassword,
      @NonNull TextView etEmail, @NonNull EditText etNewPassword, @NonNull EditText etPassword,
      @NonNull ImageView imageView8, @NonNull LinearLayout lyCondiciones,
      @NonNull LoadingProgress pb, @NonNull RelativeLayout rlContainer, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView tvMinReq1, @NonNull TextView tvMinReq2,
      @NonNull TextView tvMinReq3, @NonNull TextView tvMinReq4, @NonNull TextView tvMinReq5,
      @NonNull TextView tvMinReq6, @NonNull TextView tvPassword) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btUpdate = btUpdate;
    this.btUpdateEmail = btUpdateEmail;
    this.btUpdatePassword = btUpdatePassword;
    this.etEmail = etEmail;
    this.etNewPassword = etNewPassword;
    this.etPassword = etPassword;
    this.imageView8 = imageView8;
    this.lyCondiciones = lyCondiciones;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvMinReq1 = tvMinReq1;
    this.tvMinReq2 = tvMinReq2;
    this.tvMinReq3 = tvMinReq3;
    this.tvMinReq4 = tvMinReq4;
    this.tvMinReq5 = tvMinReq5;
    this.tvMinReq6 = tvMinReq6;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the root's layout attributes are resolved
    // against it, while attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_access_security, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws a NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessSecurityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    // For example, a missing etNewPassword leaves id equal to R.id.etNewPassword.
    int id;
    // Labeled block: any break skips the return at the end and falls through to the exception.
    missingId: {
      id = R.id.btCancel;
      // findChildViewById searches the root's descendants but not the root itself. The generic
      // result is cast to the variable's type, so a view of another class under this ID raises
      // ClassCastException.
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btUpdate;
      Button btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.btUpdateEmail;
      Button btUpdateEmail = ViewBindings.findChildViewById(rootView, id);
      if (btUpdateEmail == null) {
        break missingId;
      }

      id = R.id.btUpdatePassword;
      Button btUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (btUpdatePassword == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.lyCondiciones;
      LinearLayout lyCondiciones = ViewBindings.findChildViewById(rootView, id);
      if (lyCondiciones == null) {
        break missingId;
      }

      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, since the root is not among its own
      // children. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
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

      id = R.id.tvMinReq1;
      TextView tvMinReq1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinReq1 == null) {
        break missingId;
      }

      id = R.id.tvMinReq2;
      TextView tvMinReq2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinReq2 == null) {
        break missingId;
      }

      id = R.id.tvMinReq3;
      TextView tvMinReq3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinReq3 == null) {
        break missingId;
      }

      id = R.id.tvMinReq4;
      TextView tvMinReq4 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinReq4 == null) {
        break missingId;
      }

      id = R.id.tvMinReq5;
      TextView tvMinReq5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinReq5 == null) {
        break missingId;
      }

      id = R.id.tvMinReq6;
      TextView tvMinReq6 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinReq6 == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null.
      return new ActivityAccessSecurityBinding((RelativeLayout) rootView, btCancel, btUpdate,
          btUpdateEmail, btUpdatePassword, etEmail, etNewPassword, etPassword, imageView8,
          lyCondiciones, pb, rlContainer, textView, textView1, textView2, textView3, textView4,
          tvMinReq1, tvMinReq2, tvMinReq3, tvMinReq4, tvMinReq5, tvMinReq6, tvPassword);
    }
    // Turns the numeric ID into a readable name, e.g. R.id.btCancel becomes
    // "com.talnorix.oficinavirtual:id/btCancel".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so a caller inflating this binding crashes at bind
    // time rather than meeting a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
