/*
 * Binds the electrical hazard input form to typed fields. inflate creates the views from the
 * layout resource, and bind resolves them by id: two buttons, a check box, five edit texts and two
 * text views. The result is a binding holding live references to those widgets. If any one is
 * absent, bind throws with that id's resource name. Since nothing is copied, values such as typed
 * text or the check box state are read from the widgets at the moment the caller asks.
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
 * Typed references to the views of R.layout.layout_electrical_hazard_input, whose root is a LinearLayout.
 */
public final class LayoutElectricalHazardInputBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to LinearLayout. It is the view callers add to
   * their hierarchy or pass to setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btReturn;

  /**
   * Only the widget is held here. Whether it is ticked must be read with isChecked when it is
   * needed, because the binding keeps no copy.
   */
  @NonNull
  public final CheckBox cbTermsConditions;

  /**
   * Each EditText is the live widget, so getText returns what is typed at the time of the call,
   * not what was there at bind time.
   */
  @NonNull
  public final EditText etCellPhone;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSupply;

  @NonNull
  public final TextView tvAttach;

  @NonNull
  public final TextView tvTermsConditions;

  /**
   * Instances are created only by bind, after every lookup has returned a non-null view.
   */
  private LayoutElectricalHazardInputBinding(@NonNull LinearLayout rootView,
      @NonNull Button btConfirm, @NonNull Button btReturn, @NonNull CheckBox cbTermsConditions,
      @NonNull EditText etCellPhone, @NonNull EditText etDetail, @NonNull EditText etLastName,
      @NonNull EditText etName, @NonNull EditText etSupply, @NonNull TextView tvAttach,
      @NonNull TextView tvTermsConditions) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btReturn = btReturn;
    this.cbTermsConditions = cbTermsConditions;
    this.etCellPhone = etCellPhone;
    this.etDetail = etDetail;
    this.etLastName = etLastName;
    this.etName = etName;
    this.etSupply = etSupply;
    this.tvAttach = tvAttach;
    this.tvTermsConditions = tvTermsConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutElectricalHazardInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElectricalHazardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself. Attaching is
    // handled separately just below.
    View root = inflater.inflate(R.layout.layout_electrical_hazard_input, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElectricalHazardInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order. The first null breaks out with id still set to the failing id, so
    // later views are never searched.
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
      // R.id constants are shared across the app's layouts. This id and btConfirm above resolve
      // only within this root, so a screen holding several such layouts must bind each one from
      // its own root.
      CheckBox cbTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsConditions == null) {
        break missingId;
      }

      id = R.id.etCellPhone;
      EditText etCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (etCellPhone == null) {
        break missingId;
      }

      id = R.id.etDetail;
      EditText etDetail = ViewBindings.findChildViewById(rootView, id);
      if (etDetail == null) {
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

      id = R.id.etSupply;
      EditText etSupply = ViewBindings.findChildViewById(rootView, id);
      if (etSupply == null) {
        break missingId;
      }

      id = R.id.tvAttach;
      TextView tvAttach = ViewBindings.findChildViewById(rootView, id);
      if (tvAttach == null) {
        break missingId;
      }

      id = R.id.tvTermsConditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      // All ten views were found, so the constructor receives only non-null references.
      return new LayoutElectricalHazardInputBinding((LinearLayout) rootView, btConfirm, btReturn,
          cbTermsConditions, etCellPhone, etDetail, etLastName, etName, etSupply, tvAttach,
          tvTermsConditions);
    }
    // The int id is turned into its package:type/entry name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
