/*
 * Binds the layout_lightings_ubication_input layout, giving typed access to its two buttons, two
 * text fields, an image, a spinner and three title text views. The inflate methods create the view
 * tree and delegate to bind. bind can also wrap a view inflated elsewhere. bind resolves the nine
 * child IDs in a fixed order, builds the binding once all are found, and otherwise throws a
 * NullPointerException carrying the resource name of the first missing one.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

public final class LayoutLightingsUbicationInputBinding implements ViewBinding {
  /**
   * Layout root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btReturn;

  @NonNull
  public final EditText etCalle;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final Spinner spDistrito;

  @NonNull
  public final TextView tvTitleCalle;

  @NonNull
  public final TextView tvTitleDistrito;

  @NonNull
  public final TextView tvTitleNumero;

  /**
   * bind is its only caller, so each field holds a view that was found, never null.
   */
  private LayoutLightingsUbicationInputBinding(@NonNull LinearLayout rootView,
      @NonNull Button btConfirm, @NonNull Button btReturn, @NonNull EditText etCalle,
      @NonNull EditText etNumber, @NonNull ImageView ivArrow, @NonNull Spinner spDistrito,
      @NonNull TextView tvTitleCalle, @NonNull TextView tvTitleDistrito,
      @NonNull TextView tvTitleNumero) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btReturn = btReturn;
    this.etCalle = etCalle;
    this.etNumber = etNumber;
    this.ivArrow = ivArrow;
    this.spDistrito = spDistrito;
    this.tvTitleCalle = tvTitleCalle;
    this.tvTitleDistrito = tvTitleDistrito;
    this.tvTitleNumero = tvTitleNumero;
  }

  /**
   * Returns the LinearLayout that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no container-derived layout parameters and no attachment.
   */
  @NonNull
  public static LayoutLightingsUbicationInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, feeds layout parameters to inflation. With attachToParent true it must be
   * non-null, because it then receives addView.
   */
  @NonNull
  public static LayoutLightingsUbicationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, the view that bind expects, rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_lightings_ubication_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is searched beneath rootView, in field order, and the first miss stops the search.
   */
  @NonNull
  public static LayoutLightingsUbicationInputBinding bind(@NonNull View rootView) {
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

      id = R.id.etCalle;
      EditText etCalle = ViewBindings.findChildViewById(rootView, id);
      if (etCalle == null) {
        break missingId;
      }

      id = R.id.etNumber;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The Spinner is only located here. Its adapter and entries are not set by this class.
      id = R.id.spDistrito;
      Spinner spDistrito = ViewBindings.findChildViewById(rootView, id);
      if (spDistrito == null) {
        break missingId;
      }

      id = R.id.tvTitleCalle;
      TextView tvTitleCalle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCalle == null) {
        break missingId;
      }

      id = R.id.tvTitleDistrito;
      TextView tvTitleDistrito = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDistrito == null) {
        break missingId;
      }

      id = R.id.tvTitleNumero;
      TextView tvTitleNumero = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNumero == null) {
        break missingId;
      }

      // All nine children were found. The LinearLayout cast fails with ClassCastException for a
      // root of another type.
      return new LayoutLightingsUbicationInputBinding((LinearLayout) rootView, btConfirm, btReturn,
          etCalle, etNumber, ivArrow, spDistrito, tvTitleCalle, tvTitleDistrito, tvTitleNumero);
    }
    // id is the ID whose lookup returned null. Its resource name, such as one ending in
    // id/spDistrito, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
