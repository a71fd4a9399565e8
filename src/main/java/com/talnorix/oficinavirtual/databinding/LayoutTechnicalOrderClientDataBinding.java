/*
 * Holds typed references to two buttons, a checkbox, four text inputs and a text view inside a
 * LinearLayout root. inflate creates the view tree and passes it to bind, the only path that
 * reaches the private constructor. bind resolves each view by id in declaration order and returns
 * a binding only when all eight exist. The first missing view ends the call with a
 * NullPointerException naming it.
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

/**
 * Typed references to the views of R.layout.layout_technical_order_client_data, whose root is a LinearLayout.
 */
public final class LayoutTechnicalOrderClientDataBinding implements ViewBinding {
  /**
   * The inflated or supplied root, returned as-is by getRoot. bind casts it to LinearLayout after
   * the lookups, so another root type raises ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btReturn;

  @NonNull
  public final Button btUpdateEmail;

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
  public final TextView tvTermsConditions;

  /**
   * Private, so every field is assigned once from a view that bind has already checked for null.
   */
  private LayoutTechnicalOrderClientDataBinding(@NonNull LinearLayout rootView,
      @NonNull Button btReturn, @NonNull Button btUpdateEmail, @NonNull CheckBox cbTermsConditions,
      @NonNull EditText etCellPhone, @NonNull EditText etEmail, @NonNull EditText etLastName,
      @NonNull EditText etName, @NonNull TextView tvTermsConditions) {
    this.rootView = rootView;
    this.btReturn = btReturn;
    this.btUpdateEmail = btUpdateEmail;
    this.cbTermsConditions = cbTermsConditions;
    this.etCellPhone = etCellPhone;
    this.etEmail = etEmail;
    this.etLastName = etLastName;
    this.etName = etName;
    this.tvTermsConditions = tvTermsConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTechnicalOrderClientDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTechnicalOrderClientDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent. When a parent
    // is given, it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_technical_order_client_data, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attaching. A null one throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTechnicalOrderClientDataBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. A null result breaks out of this block and skips the
    // return, leaving id on the view that was not found.
    missingId: {
      id = R.id.btReturn;
      Button btReturn = ViewBindings.findChildViewById(rootView, id);
      if (btReturn == null) {
        break missingId;
      }

      id = R.id.btUpdateEmail;
      Button btUpdateEmail = ViewBindings.findChildViewById(rootView, id);
      if (btUpdateEmail == null) {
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

      id = R.id.tvTermsConditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new LayoutTechnicalOrderClientDataBinding((LinearLayout) rootView, btReturn,
          btUpdateEmail, cbTermsConditions, etCellPhone, etEmail, etLastName, etName,
          tvTermsConditions);
    }
    // Example: with etEmail missing, the four earlier lookups pass, id is R.id.etEmail, and the
    // message carries a name of the form package:id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout without one of these ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
