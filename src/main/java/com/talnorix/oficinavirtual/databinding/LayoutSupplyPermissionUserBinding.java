/*
 * Holds typed references to four buttons, a constraint Group, a LinearLayout and six text views of
 * one item layout, plus the ConstraintLayout root, which two fields expose. inflate builds the
 * tree and hands it to bind. bind looks up each child in declaration order and constructs the
 * binding only when every one is found, so no public field is null. A missing child stops the
 * lookups and raises a NullPointerException that carries that child's resource name.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

/**
 * Binding for R.layout.layout_supply_permission_user. clContainerItem is the root itself.
 */
public final class LayoutSupplyPermissionUserBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as clContainerItem, because bind fills both from
   * the one rootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAuthorizeInformation;

  @NonNull
  public final Button btNotAuthorize;

  @NonNull
  public final Button btSaveChanges;

  @NonNull
  public final Button btUnsubscribe;

  @NonNull
  public final ConstraintLayout clContainerItem;

  /**
   * A ConstraintLayout Group is itself a View in the tree, so bind finds it by id like the
   * buttons. This class only stores it.
   */
  @NonNull
  public final Group gpAuthorize;

  @NonNull
  public final LinearLayout lyPermission;

  @NonNull
  public final TextView tvDni;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSolicitud;

  @NonNull
  public final TextView tvTypeDocument;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so every instance comes from bind with all fourteen arguments already checked or
   * cast.
   */
  private LayoutSupplyPermissionUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btAuthorizeInformation,
      @NonNull Button btNotAuthorize,
      @NonNull Button btSaveChanges,
      @NonNull Button btUnsubscribe,
      @NonNull ConstraintLayout clContainerItem,
      @NonNull Group gpAuthorize,
      @NonNull LinearLayout lyPermission,
      @NonNull TextView tvDni,
      @NonNull TextView tvPhone,
      @NonNull TextView tvPosition,
      @NonNull TextView tvSolicitud,
      @NonNull TextView tvTypeDocument,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btAuthorizeInformation = btAuthorizeInformation;
    this.btNotAuthorize = btNotAuthorize;
    this.btSaveChanges = btSaveChanges;
    this.btUnsubscribe = btUnsubscribe;
    this.clContainerItem = clContainerItem;
    this.gpAuthorize = gpAuthorize;
    this.lyPermission = lyPermission;
    this.tvDni = tvDni;
    this.tvPhone = tvPhone;
    this.tvPosition = tvPosition;
    this.tvSolicitud = tvSolicitud;
    this.tvTypeDocument = tvTypeDocument;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSupplyPermissionUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSupplyPermissionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so that inflate returns the item's own root instead of the parent.
    // A non-null parent still provides layout params for it.
    View root = inflater.inflate(R.layout.layout_supply_permission_user, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. Otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSupplyPermissionUserBinding bind(@NonNull View rootView) {
    int id;
    // The id local always holds the id of the lookup in progress. If a lookup returns null, the
    // break skips the return and the throw below reports that id.
    missingId: {
      id = R.id.btAuthorizeInformation;
      Button btAuthorizeInformation = ViewBindings.findChildViewById(rootView, id);
      if (btAuthorizeInformation == null) {
        break missingId;
      }

      id = R.id.btNotAuthorize;
      Button btNotAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (btNotAuthorize == null) {
        break missingId;
      }

      id = R.id.btSaveChanges;
      Button btSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (btSaveChanges == null) {
        break missingId;
      }

      id = R.id.btUnsubscribe;
      Button btUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btUnsubscribe == null) {
        break missingId;
      }

      id = R.id.gpAuthorize;
      Group gpAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (gpAuthorize == null) {
        break missingId;
      }

      id = R.id.lyPermission;
      LinearLayout lyPermission = ViewBindings.findChildViewById(rootView, id);
      if (lyPermission == null) {
        break missingId;
      }

      id = R.id.tvDni;
      TextView tvDni = ViewBindings.findChildViewById(rootView, id);
      if (tvDni == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvSolicitud;
      TextView tvSolicitud = ViewBindings.findChildViewById(rootView, id);
      if (tvSolicitud == null) {
        break missingId;
      }

      id = R.id.tvTypeDocument;
      TextView tvTypeDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDocument == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // No search is made for this field. The cast reuses rootView, so this view cannot be
      // reported missing. A root that is not a ConstraintLayout throws ClassCastException only
      // after all twelve lookups above have passed.
      ConstraintLayout clContainerItem = (ConstraintLayout) rootView;

      // Because the first and sixth arguments are one object, getRoot() and clContainerItem are
      // interchangeable.
      return new LayoutSupplyPermissionUserBinding((ConstraintLayout) rootView, btAuthorizeInformation, btNotAuthorize, btSaveChanges, btUnsubscribe, clContainerItem, gpAuthorize, lyPermission, tvDni, tvPhone, tvPosition, tvSolicitud, tvTypeDocument, tvUserName);
    }
    // Example: if btUnsubscribe is absent, the lookups stop there and id is R.id.btUnsubscribe, so
    // the message ends with a name of the form package:id/btUnsubscribe.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so the failure surfaces at bind time instead of as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
