/*
 * Binds the dialog_add_supply layout to typed fields: a ConstraintLayout root with a text input, a
 * close image and a TextView named as the add action. inflate creates the tree and calls bind.
 * bind looks up the three children by id and either builds the binding or throws naming the first
 * missing one.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

public final class DialogAddSupplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btAddSupplies;

  /**
   * An EditText, so callers read the entered value through getText; nothing in this class
   * validates or clears it.
   */
  @NonNull
  public final EditText etSupply;

  @NonNull
  public final ImageView ivCerrar;

  private DialogAddSupplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btAddSupplies, @NonNull EditText etSupply, @NonNull ImageView ivCerrar) {
    this.rootView = rootView;
    this.btAddSupplies = btAddSupplies;
    this.etSupply = etSupply;
    this.ivCerrar = ivCerrar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddSupplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the root's layout params; when attachToParent is true the root is added
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_supply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSupplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    // The checked order is btAddSupplies, etSupply, ivCerrar; with etSupply and ivCerrar both
    // missing, the message names etSupply.
    missingId: {
      id = R.id.btAddSupplies;
      TextView btAddSupplies = ViewBindings.findChildViewById(rootView, id);
      if (btAddSupplies == null) {
        break missingId;
      }

      id = R.id.etSupply;
      EditText etSupply = ViewBindings.findChildViewById(rootView, id);
      if (etSupply == null) {
        break missingId;
      }

      id = R.id.ivCerrar;
      ImageView ivCerrar = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrar == null) {
        break missingId;
      }

      // Reached only when all three views are present, and the root cast to ConstraintLayout
      // happens only then.
      return new DialogAddSupplyBinding((ConstraintLayout) rootView, btAddSupplies, etSupply,
          ivCerrar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
