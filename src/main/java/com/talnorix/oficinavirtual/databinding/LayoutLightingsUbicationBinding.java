/*
 * Binds the layout_lightings_ubication layout to typed fields covering its buttons, an address
 * text field, an image, two radio groups with two buttons each, a RecyclerView, nested containers
 * and text views. Both inflate methods produce the view tree and pass it to bind, which can also
 * take a view inflated elsewhere. bind checks nineteen child IDs one after another and stops at
 * the first that is absent, throwing a NullPointerException that names it. One field, container,
 * is not searched for: it is the root view itself. As a result, container and getRoot() refer to
 * the same object.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

public final class LayoutLightingsUbicationBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is also stored a second time as container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btReturn;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of looking a child
   * up.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etDirection;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final LinearLayout lyMaps;

  @NonNull
  public final LinearLayout lySelected;

  @NonNull
  public final RadioButton rbIsClear1;

  @NonNull
  public final RadioButton rbIsClear2;

  @NonNull
  public final RadioButton rbUbication1;

  @NonNull
  public final RadioButton rbUbication2;

  @NonNull
  public final RadioGroup rgIsClear;

  @NonNull
  public final RadioGroup rgUbication;

  @NonNull
  public final RecyclerView rvLighting;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView textview4;

  @NonNull
  public final TextView textview5;

  /**
   * Reached only from bind after every lookup succeeded, so all twenty view fields are non-null.
   * rootView and container receive the same argument.
   */
  private LayoutLightingsUbicationBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
      @NonNull Button btReturn, @NonNull ConstraintLayout clContainer,
      @NonNull LinearLayout container, @NonNull EditText etDirection, @NonNull ImageView ivZoom,
      @NonNull LinearLayout lyMaps, @NonNull LinearLayout lySelected,
      @NonNull RadioButton rbIsClear1, @NonNull RadioButton rbIsClear2,
      @NonNull RadioButton rbUbication1, @NonNull RadioButton rbUbication2,
      @NonNull RadioGroup rgIsClear, @NonNull RadioGroup rgUbication,
      @NonNull RecyclerView rvLighting, @NonNull TextView textView1, @NonNull TextView textview2,
      @NonNull TextView textview3, @NonNull TextView textview4, @NonNull TextView textview5) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btReturn = btReturn;
    this.clContainer = clContainer;
    this.container = container;
    this.etDirection = etDirection;
    this.ivZoom = ivZoom;
    this.lyMaps = lyMaps;
    this.lySelected = lySelected;
    this.rbIsClear1 = rbIsClear1;
    this.rbIsClear2 = rbIsClear2;
    this.rbUbication1 = rbUbication1;
    this.rbUbication2 = rbUbication2;
    this.rgIsClear = rgIsClear;
    this.rgUbication = rgUbication;
    this.rvLighting = rvLighting;
    this.textView1 = textView1;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.textview4 = textview4;
    this.textview5 = textview5;
  }

  /**
   * Returns the root LinearLayout, the very object also held in container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so no parent-based layout parameters are applied and nothing is
   * attached.
   */
  @NonNull
  public static LayoutLightingsUbicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only shapes the root's layout parameters during inflation. When attachToParent
   * is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static LayoutLightingsUbicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to this layout's root, which bind and the container
    // field depend on.
    View root = inflater.inflate(R.layout.layout_lightings_ubication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must already contain this layout. The lookups run in field order, so with two
   * children missing, the earlier one in the list is the one reported.
   */
  @NonNull
  public static LayoutLightingsUbicationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.btConfirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.btReturn;
      Button btReturn = ViewBindings.findChildViewById(rootView, id);
      if (btReturn == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched for, since the child lookups below look
      // only beneath rootView. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.etDirection;
      EditText etDirection = ViewBindings.findChildViewById(rootView, id);
      if (etDirection == null) {
        break missingId;
      }

      id = R.id.ivZoom;
      ImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      id = R.id.lyMaps;
      LinearLayout lyMaps = ViewBindings.findChildViewById(rootView, id);
      if (lyMaps == null) {
        break missingId;
      }

      id = R.id.lySelected;
      LinearLayout lySelected = ViewBindings.findChildViewById(rootView, id);
      if (lySelected == null) {
        break missingId;
      }

      // The radio buttons and their groups are each fetched separately, so all six must exist
      // under their own IDs.
      id = R.id.rbIsClear1;
      RadioButton rbIsClear1 = ViewBindings.findChildViewById(rootView, id);
      if (rbIsClear1 == null) {
        break missingId;
      }

      id = R.id.rbIsClear2;
      RadioButton rbIsClear2 = ViewBindings.findChildViewById(rootView, id);
      if (rbIsClear2 == null) {
        break missingId;
      }

      id = R.id.rbUbication1;
      RadioButton rbUbication1 = ViewBindings.findChildViewById(rootView, id);
      if (rbUbication1 == null) {
        break missingId;
      }

      id = R.id.rbUbication2;
      RadioButton rbUbication2 = ViewBindings.findChildViewById(rootView, id);
      if (rbUbication2 == null) {
        break missingId;
      }

      id = R.id.rgIsClear;
      RadioGroup rgIsClear = ViewBindings.findChildViewById(rootView, id);
      if (rgIsClear == null) {
        break missingId;
      }

      id = R.id.rgUbication;
      RadioGroup rgUbication = ViewBindings.findChildViewById(rootView, id);
      if (rgUbication == null) {
        break missingId;
      }

      // The RecyclerView is only located here. No adapter or layout manager is attached by this
      // class.
      id = R.id.rvLighting;
      RecyclerView rvLighting = ViewBindings.findChildViewById(rootView, id);
      if (rvLighting == null) {
        break missingId;
      }

      // This ID is spelled textView1, while the next four use lowercase textview. Each field and
      // R.id reference keeps its ID's exact spelling.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.textview3;
      TextView textview3 = ViewBindings.findChildViewById(rootView, id);
      if (textview3 == null) {
        break missingId;
      }

      id = R.id.textview4;
      TextView textview4 = ViewBindings.findChildViewById(rootView, id);
      if (textview4 == null) {
        break missingId;
      }

      id = R.id.textview5;
      TextView textview5 = ViewBindings.findChildViewById(rootView, id);
      if (textview5 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container.
      return new LayoutLightingsUbicationBinding((LinearLayout) rootView, btConfirm, btReturn,
          clContainer, container, etDirection, ivZoom, lyMaps, lySelected, rbIsClear1, rbIsClear2,
          rbUbication1, rbUbication2, rgIsClear, rgUbication, rvLighting, textView1, textview2,
          textview3, textview4, textview5);
    }
    // id still holds the ID whose lookup returned null. getResourceName converts it into the
    // package:type/name text used in the message, for example ending in id/lyMaps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
