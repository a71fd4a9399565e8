/*
 * Binds the reading input layout to typed fields: two buttons, a check box, five edit texts and
 * six text views. inflate creates the views from the layout resource, and bind resolves all
 * fourteen by id under the root. bind either returns a binding holding them or throws
 * NullPointerException with the resource name of the first id that has no view. The binding copies
 * no values. Text typed into the edit texts and the state of the check box are read from the
 * widgets whenever the caller needs them, and the text views are filled or given listeners
 * directly.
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
 * Binding for layout_record_reading_input, step 1 of the meter reading: contact data, reading and
 * attached file. Included by activity_record_reading, which binds it through bind.
 */
public final class LayoutRecordReadingInputBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout. A root of another type fails with
   * ClassCastException before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btReturn;

  /**
   * Only the widget is held. Whether the user accepted must be read with isChecked when it
   * matters, since no copy is kept here.
   */
  @NonNull
  public final CheckBox cbTermsConditions;

  /**
   * All five EditTexts are live widgets, so getText returns their current contents, not the
   * contents at bind time.
   */
  @NonNull
  public final EditText etCellPhone;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etReading;

  @NonNull
  public final TextView tvAttach;

  @NonNull
  public final TextView tvDescription;

  /**
   * tvFileSeeHow and tvReadingSeeHow are plain TextViews here. Any click behaviour on them has to
   * be set by the caller.
   */
  @NonNull
  public final TextView tvFileSeeHow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReadingSeeHow;

  @NonNull
  public final TextView tvTermsConditions;

  /**
   * Reachable only from bind, once all fourteen lookups have returned non-null views.
   */
  private LayoutRecordReadingInputBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
      @NonNull Button btReturn, @NonNull CheckBox cbTermsConditions, @NonNull EditText etCellPhone,
      @NonNull EditText etEmail, @NonNull EditText etLastName, @NonNull EditText etName,
      @NonNull EditText etReading, @NonNull TextView tvAttach, @NonNull TextView tvDescription,
      @NonNull TextView tvFileSeeHow, @NonNull TextView tvName, @NonNull TextView tvReadingSeeHow,
      @NonNull TextView tvTermsConditions) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btReturn = btReturn;
    this.cbTermsConditions = cbTermsConditions;
    this.etCellPhone = etCellPhone;
    this.etEmail = etEmail;
    this.etLastName = etLastName;
    this.etName = etName;
    this.etReading = etReading;
    this.tvAttach = tvAttach;
    this.tvDescription = tvDescription;
    this.tvFileSeeHow = tvFileSeeHow;
    this.tvName = tvName;
    this.tvReadingSeeHow = tvReadingSeeHow;
    this.tvTermsConditions = tvTermsConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordReadingInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordReadingInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root. When asked for,
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.layout_record_reading_input, parent, false);
    // A caller passing true must also pass a parent, or addView fails on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordReadingInputBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view; id keeps its id for the
    // error message.
    int id;
    missingId: {
      id = R.id.btConfirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      // Because the lookups stop at the first miss, a layout missing both btReturn and tvName
      // reports only btReturn. The next run would then report tvName.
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

      id = R.id.etReading;
      EditText etReading = ViewBindings.findChildViewById(rootView, id);
      if (etReading == null) {
        break missingId;
      }

      id = R.id.tvAttach;
      TextView tvAttach = ViewBindings.findChildViewById(rootView, id);
      if (tvAttach == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFileSeeHow;
      TextView tvFileSeeHow = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSeeHow == null) {
        break missingId;
      }

      // tvName is a TextView while etName above is an EditText. They are different ids in this
      // layout, so each lookup finds its own widget.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReadingSeeHow;
      TextView tvReadingSeeHow = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingSeeHow == null) {
        break missingId;
      }

      id = R.id.tvTermsConditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      // All fourteen views were found, and they are passed in the same order as the fields are
      // declared.
      return new LayoutRecordReadingInputBinding((LinearLayout) rootView, btConfirm, btReturn,
      cbTermsConditions, etCellPhone, etEmail, etLastName, etName, etReading, tvAttach,
      tvDescription, tvFileSeeHow, tvName, tvReadingSeeHow, tvTermsConditions);
    }
    // getResourceName expands the id saved by the failed step into package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
