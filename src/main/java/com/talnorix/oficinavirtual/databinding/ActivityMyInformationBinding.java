/*
 * Binds a form layout to typed fields: six text inputs, a document-type spinner, a supplies list,
 * a ConstraintLayout Group, five buttons and a progress indicator. Each inflate overload inflates
 * the layout and passes the root to bind. bind runs fifteen id lookups in field order and stops at
 * the first failure with a NullPointerException naming that view. Otherwise it casts the root for
 * rlContainer and builds the instance through the private constructor.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

/**
 * Binding for R.layout.activity_my_information. rlContainer is the root itself.
 */
public final class ActivityMyInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final Button btAddSupplies;

  @NonNull
  public final Button btCancelar;

  @NonNull
  public final Button btSave;

  @NonNull
  public final Button btUpdate;

  @NonNull
  public final EditText etCellPhone;

  @NonNull
  public final EditText etDocument;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etSupply;

  @NonNull
  public final EditText etUser;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views can be shown or hidden together through this field.
   */
  @NonNull
  public final Group gpAddSupply;

  @NonNull
  public final LoadingProgress pb;

  /**
   * Same object as rootView; bind does not look it up by id.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * bind only finds this list. No adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvSupplies;

  @NonNull
  public final Spinner spTypeDoc;

  /**
   * Private, so an instance exists only after bind found all fifteen children. rootView and
   * rlContainer receive the same object.
   */
  private ActivityMyInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btAdd,
      @NonNull Button btAddSupplies,
      @NonNull Button btCancelar,
      @NonNull Button btSave,
      @NonNull Button btUpdate,
      @NonNull EditText etCellPhone,
      @NonNull EditText etDocument,
      @NonNull EditText etFirstName,
      @NonNull EditText etLastName,
      @NonNull EditText etSupply,
      @NonNull EditText etUser,
      @NonNull Group gpAddSupply,
      @NonNull LoadingProgress pb,
      @NonNull RelativeLayout rlContainer,
      @NonNull RecyclerView rvSupplies,
      @NonNull Spinner spTypeDoc) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btAddSupplies = btAddSupplies;
    this.btCancelar = btCancelar;
    this.btSave = btSave;
    this.btUpdate = btUpdate;
    this.etCellPhone = etCellPhone;
    this.etDocument = etDocument;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etSupply = etSupply;
    this.etUser = etUser;
    this.gpAddSupply = gpAddSupply;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.rvSupplies = rvSupplies;
    this.spTypeDoc = spTypeDoc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent without attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done separately so bind gets the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_information, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInformationBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btAdd;
      Button btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.btAddSupplies;
      Button btAddSupplies = ViewBindings.findChildViewById(rootView, id);
      if (btAddSupplies == null) {
        break missingId;
      }

      id = R.id.btCancelar;
      Button btCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btCancelar == null) {
        break missingId;
      }

      id = R.id.btSave;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.btUpdate;
      Button btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.etCellPhone;
      EditText etCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (etCellPhone == null) {
        break missingId;
      }

      id = R.id.etDocument;
      EditText etDocument = ViewBindings.findChildViewById(rootView, id);
      if (etDocument == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etSupply;
      EditText etSupply = ViewBindings.findChildViewById(rootView, id);
      if (etSupply == null) {
        break missingId;
      }

      id = R.id.etUser;
      EditText etUser = ViewBindings.findChildViewById(rootView, id);
      if (etUser == null) {
        break missingId;
      }

      id = R.id.gpAddSupply;
      // The Group is a view in the hierarchy, so it is found by id like the widgets around it.
      Group gpAddSupply = ViewBindings.findChildViewById(rootView, id);
      if (gpAddSupply == null) {
        break missingId;
      }

      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvSupplies;
      RecyclerView rvSupplies = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplies == null) {
        break missingId;
      }

      id = R.id.spTypeDoc;
      Spinner spTypeDoc = ViewBindings.findChildViewById(rootView, id);
      if (spTypeDoc == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeeded. A root that is not a
      // RelativeLayout fails here with a ClassCastException rather than with the missing-view
      // message.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      return new ActivityMyInformationBinding((RelativeLayout) rootView, btAdd, btAddSupplies, btCancelar, btSave, btUpdate, etCellPhone, etDocument, etFirstName, etLastName, etSupply, etUser, gpAddSupply, pb, rlContainer, rvSupplies, spTypeDoc);
    }
    // Example: if only spTypeDoc is missing, fourteen lookups succeed, id ends as R.id.spTypeDoc,
    // and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
