/*
 * Holds typed references to the views of the activity_permissions_other_users layout, so callers
 * can reach them without doing their own lookups. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or call bind directly on a tree that is
 * already inflated. bind finds eleven child views by id and reuses the root as rlContainer. Only
 * then does it build the instance through the private constructor, so every public field is set
 * once and is non-null in a returned binding. A missing view makes bind throw rather than return a
 * partial binding.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Binding for R.layout.activity_permissions_other_users. rlContainer is the root itself.
 */
public final class ActivityPermissionsOtherUsersBinding implements ViewBinding {
  /**
   * Same object as rlContainer, kept as its own field so getRoot can return it with the
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final Button btSave;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout lyPermissionUser;

  @NonNull
  public final ConstraintLayout lySupply;

  @NonNull
  public final LoadingProgress pb;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvNroSupply;

  @NonNull
  public final View viewLayout;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * references it is given and does no checks of its own.
   */
  private ActivityPermissionsOtherUsersBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btAdd,
      @NonNull Button btSave,
      @NonNull ImageView ivArrow,
      @NonNull LinearLayout lyPermissionUser,
      @NonNull ConstraintLayout lySupply,
      @NonNull LoadingProgress pb,
      @NonNull RelativeLayout rlContainer,
      @NonNull TextView textView1,
      @NonNull TextView tvAddress,
      @NonNull TextView tvChoose,
      @NonNull TextView tvNroSupply,
      @NonNull View viewLayout) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btSave = btSave;
    this.ivArrow = ivArrow;
    this.lyPermissionUser = lyPermissionUser;
    this.lySupply = lySupply;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.textView1 = textView1;
    this.tvAddress = tvAddress;
    this.tvChoose = tvChoose;
    this.tvNroSupply = tvNroSupply;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionsOtherUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; without a parent, LayoutInflater
    // does not apply the root's own layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionsOtherUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent, and uses
    // parent only to build layout params; attaching is done by hand below, so bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.activity_permissions_other_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionsOtherUsersBinding bind(@NonNull View rootView) {
    // id tracks the resource id of the lookup in progress; when a lookup yields null, the labeled
    // break leaves the block with id still holding that view's id, which the code after the block
    // turns into the error message.
    int id;
    missingId: {
      id = R.id.btAdd;
      // ViewBindings.findChildViewById searches the children of rootView and never matches
      // rootView itself, which is why rlContainer is taken by cast below rather than by lookup.
      Button btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.btSave;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lyPermissionUser;
      LinearLayout lyPermissionUser = ViewBindings.findChildViewById(rootView, id);
      if (lyPermissionUser == null) {
        break missingId;
      }

      id = R.id.lySupply;
      ConstraintLayout lySupply = ViewBindings.findChildViewById(rootView, id);
      if (lySupply == null) {
        break missingId;
      }

      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvNroSupply;
      TextView tvNroSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvNroSupply == null) {
        break missingId;
      }

      id = R.id.viewLayout;
      View viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups have succeeded; a root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view error.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      return new ActivityPermissionsOtherUsersBinding((RelativeLayout) rootView, btAdd, btSave, ivArrow, lyPermissionUser, lySupply, pb, rlContainer, textView1, tvAddress, tvChoose, tvNroSupply, viewLayout);
    }
    // Example: if btAdd is found but btSave is not, id is R.id.btSave and the message ends with
    // that id's full resource name, of the form package:id/btSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
