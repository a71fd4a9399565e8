/*
 * Binds the views of the fragment_forgot_password layout into one object of final fields. The
 * layout has a RelativeLayout root holding five buttons, two text inputs, a spinner and a progress
 * view. inflate creates the tree from that resource and hands its root to bind, which resolves
 * twenty-one children by id in declaration order and reuses the root as rlContainer. The first id
 * that cannot be found stops the work and is reported by name in a NullPointerException. Otherwise
 * the private constructor stores every reference, and nothing changes afterwards.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

/**
 * Instances come only from bind, so holding one means none of the twenty-two public fields is
 * null.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btBack2;

  @NonNull
  public final Button btBack3;

  @NonNull
  public final Button btSendDoc;

  @NonNull
  public final Button btSendNewPassword;

  @NonNull
  public final EditText etDoc;

  @NonNull
  public final EditText etUser;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * Typed as LinearLayoutCompat, unlike the other layout fields, so the view under R.id.lyIvLogo
   * must be that AppCompat class; a plain LinearLayout there fails the cast in bind.
   */
  @NonNull
  public final LinearLayoutCompat lyIvLogo;

  @NonNull
  public final LinearLayout lyMessageDocument;

  @NonNull
  public final LinearLayout lyPassword;

  @NonNull
  public final LinearLayout lyUserName;

  @NonNull
  public final LoadingProgress pb;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final Spinner spTypeDoc;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView txtServices;

  /**
   * Stores its arguments as given and validates nothing. The positional call at the end of bind
   * must keep this order, since many adjacent parameters share a type, such as the five Buttons,
   * and a mix-up would still compile.
   */
  private FragmentForgotPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btBack,
      @NonNull Button btBack2, @NonNull Button btBack3, @NonNull Button btSendDoc,
      @NonNull Button btSendNewPassword, @NonNull EditText etDoc, @NonNull EditText etUser,
      @NonNull ImageView imageView, @NonNull ImageView ivLogo, @NonNull LinearLayout linearLayout7,
      @NonNull LinearLayoutCompat lyIvLogo, @NonNull LinearLayout lyMessageDocument,
      @NonNull LinearLayout lyPassword, @NonNull LinearLayout lyUserName,
      @NonNull LoadingProgress pb, @NonNull RelativeLayout rlContainer, @NonNull Spinner spTypeDoc,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tvPassword,
      @NonNull TextView tvUserName, @NonNull TextView txtServices) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btBack2 = btBack2;
    this.btBack3 = btBack3;
    this.btSendDoc = btSendDoc;
    this.btSendNewPassword = btSendNewPassword;
    this.etDoc = etDoc;
    this.etUser = etUser;
    this.imageView = imageView;
    this.ivLogo = ivLogo;
    this.linearLayout7 = linearLayout7;
    this.lyIvLogo = lyIvLogo;
    this.lyMessageDocument = lyMessageDocument;
    this.lyPassword = lyPassword;
    this.lyUserName = lyUserName;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.spTypeDoc = spTypeDoc;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvPassword = tvPassword;
    this.tvUserName = tvUserName;
    this.txtServices = txtServices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container-specific layout parameters and no attachment;
    // the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout parameters. Attaching through
    // inflate would make it return the parent instead of the new root, which bind cannot use.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null, and only after
      // inflation has run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break out of the labeled block leaves it pointing
    // at the view that was missing.
    int id;
    missingId: {
      id = R.id.btBack;
      // The search covers the views under the root, not the root itself. A view of another class
      // with this id raises ClassCastException on assignment rather than taking the missing-id
      // path.
      Button btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btBack2;
      Button btBack2 = ViewBindings.findChildViewById(rootView, id);
      if (btBack2 == null) {
        break missingId;
      }

      id = R.id.btBack3;
      Button btBack3 = ViewBindings.findChildViewById(rootView, id);
      if (btBack3 == null) {
        break missingId;
      }

      id = R.id.btSendDoc;
      Button btSendDoc = ViewBindings.findChildViewById(rootView, id);
      if (btSendDoc == null) {
        break missingId;
      }

      id = R.id.btSendNewPassword;
      Button btSendNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (btSendNewPassword == null) {
        break missingId;
      }

      id = R.id.etDoc;
      EditText etDoc = ViewBindings.findChildViewById(rootView, id);
      if (etDoc == null) {
        break missingId;
      }

      id = R.id.etUser;
      EditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.lyIvLogo;
      LinearLayoutCompat lyIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (lyIvLogo == null) {
        break missingId;
      }

      id = R.id.lyMessageDocument;
      LinearLayout lyMessageDocument = ViewBindings.findChildViewById(rootView, id);
      if (lyMessageDocument == null) {
        break missingId;
      }

      id = R.id.lyPassword;
      LinearLayout lyPassword = ViewBindings.findChildViewById(rootView, id);
      if (lyPassword == null) {
        break missingId;
      }

      id = R.id.lyUserName;
      LinearLayout lyUserName = ViewBindings.findChildViewById(rootView, id);
      if (lyUserName == null) {
        break missingId;
      }

      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // Taken from the root by cast, with no id lookup or null check, so a layout whose root is
      // some other class fails here with ClassCastException.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.spTypeDoc;
      Spinner spTypeDoc = ViewBindings.findChildViewById(rootView, id);
      if (spTypeDoc == null) {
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

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.txtServices;
      TextView txtServices = ViewBindings.findChildViewById(rootView, id);
      if (txtServices == null) {
        break missingId;
      }

      // Reached only after every lookup above found its view. The root is cast once more for the
      // private field, leaving rootView and rlContainer as one object.
      return new FragmentForgotPasswordBinding((RelativeLayout) rootView, btBack, btBack2, btBack3,
          btSendDoc, btSendNewPassword, etDoc, etUser, imageView, ivLogo, linearLayout7, lyIvLogo,
          lyMessageDocument, lyPassword, lyUserName, pb, rlContainer, spTypeDoc, textView, textView2,
          tvPassword, tvUserName, txtServices);
    }
    // The full resource name of the failing id is used, for example
    // "com.talnorix.oficinavirtual:id/spTypeDoc" when the spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Exits without building anything. With etDoc and tvUserName both absent, the message names
    // only etDoc, since the lookups run in field order and stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
