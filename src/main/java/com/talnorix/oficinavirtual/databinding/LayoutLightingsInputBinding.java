/*
 * Wraps the views of the layout_lightings_input layout in one object whose fields point to its two
 * buttons, one checkbox, four text fields and five text views. Callers either use one of the two
 * inflate methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * looks up each required child by ID in a fixed order and builds the binding only when all twelve
 * are present. Otherwise it throws a NullPointerException naming the first absent ID. An instance
 * holds nothing beyond these final view references, set once in the private constructor.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

public final class LayoutLightingsInputBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts it to LinearLayout, so a root of any other type fails there
   * with a ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btReturn;

  @NonNull
  public final CheckBox cbTermsConditions;

  @NonNull
  public final EditText etCellPhone;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvTermsConditions;

  @NonNull
  public final TextView tvTitleLastName;

  @NonNull
  public final TextView tvTitleName;

  private LayoutLightingsInputBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
      @NonNull Button btReturn, @NonNull CheckBox cbTermsConditions, @NonNull EditText etCellPhone,
      @NonNull EditText etEmail, @NonNull EditText etLastName, @NonNull EditText etName,
      @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView tvTermsConditions, @NonNull TextView tvTitleLastName,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btReturn = btReturn;
    this.cbTermsConditions = cbTermsConditions;
    this.etCellPhone = etCellPhone;
    this.etEmail = etEmail;
    this.etLastName = etLastName;
    this.etName = etName;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvTermsConditions = tvTermsConditions;
    this.tvTitleLastName = tvTitleLastName;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Returns the view that was given to bind, typed as LinearLayout through the covariant return.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout parameters from, and
   * the root is left unattached.
   */
  @NonNull
  public static LayoutLightingsInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used only to build the root's layout parameters, and attaching is done by
   * hand afterwards. A true attachToParent needs a non-null parent, because addView is called on
   * it.
   */
  @NonNull
  public static LayoutLightingsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the call returning the layout root rather than the parent, and bind
    // expects the layout root.
    View root = inflater.inflate(R.layout.layout_lightings_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that already holds this layout. Children are searched below rootView in the
   * order of the fields, and the first miss ends the search.
   */
  @NonNull
  public static LayoutLightingsInputBinding bind(@NonNull View rootView) {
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

      id = R.id.cbTermsConditions;
      CheckBox cbTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsConditions == null) {
        break missingId;
      }

      id = R.id.etCellPhone;
      EditText etCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (etCellPhone == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      id = R.id.tvTermsConditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      id = R.id.tvTitleLastName;
      TextView tvTitleLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLastName == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view. The cast assumes that the layout's
      // top element is a LinearLayout.
      return new LayoutLightingsInputBinding((LinearLayout) rootView, btConfirm, btReturn,
          cbTermsConditions, etCellPhone, etEmail, etLastName, etName, textView2, textView3,
          tvTermsConditions, tvTitleLastName, tvTitleName);
    }
    // Reached only through a break, so id still holds the absent view's ID. The message then reads
    // like "Missing required view with ID: com.talnorix.oficinavirtual:id/etEmail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
