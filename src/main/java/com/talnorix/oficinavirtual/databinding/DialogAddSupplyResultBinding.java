/*
 * Gives typed access to the fourteen views of the dialog_add_supply_result layout: five buttons,
 * two EditText inputs, four LinearLayout groups and three text views. Callers get a binding from
 * an inflate overload, which inflates the layout and hands the root to bind, or by calling bind on
 * a tree they already have. bind looks the views up one by one in field order and builds the
 * binding only when all fourteen are present. The root is not looked up but cast to
 * ConstraintLayout. Each field is final, so a binding points at the same views for its whole
 * lifetime.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

/**
 * Binding for R.layout.dialog_add_supply_result, shared by AddSupplyResultDialog and RegisterDialog.
 */
public final class DialogAddSupplyResultBinding implements ViewBinding {
  /**
   * No public field refers to the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCerrar;

  @NonNull
  public final Button btEnviar;

  @NonNull
  public final Button btGotoWeb;

  @NonNull
  public final Button btGotoWeb2;

  @NonNull
  public final Button btSolicitar;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etNames;

  @NonNull
  public final LinearLayout lyCerrar;

  @NonNull
  public final LinearLayout lyGotoWeb;

  @NonNull
  public final LinearLayout lyInput;

  @NonNull
  public final LinearLayout lySolicitar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPuedes;

  /**
   * Only bind calls this, after every lookup has succeeded, so every argument is non-null when it
   * runs.
   */
  private DialogAddSupplyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btCerrar,
      @NonNull Button btEnviar,
      @NonNull Button btGotoWeb,
      @NonNull Button btGotoWeb2,
      @NonNull Button btSolicitar,
      @NonNull EditText etEmail,
      @NonNull EditText etNames,
      @NonNull LinearLayout lyCerrar,
      @NonNull LinearLayout lyGotoWeb,
      @NonNull LinearLayout lyInput,
      @NonNull LinearLayout lySolicitar,
      @NonNull TextView tvMessage,
      @NonNull TextView tvName,
      @NonNull TextView tvPuedes) {
    this.rootView = rootView;
    this.btCerrar = btCerrar;
    this.btEnviar = btEnviar;
    this.btGotoWeb = btGotoWeb;
    this.btGotoWeb2 = btGotoWeb2;
    this.btSolicitar = btSolicitar;
    this.etEmail = etEmail;
    this.etNames = etNames;
    this.lyCerrar = lyCerrar;
    this.lyGotoWeb = lyGotoWeb;
    this.lyInput = lyInput;
    this.lySolicitar = lySolicitar;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvPuedes = tvPuedes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddSupplyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root's own layout_* attributes are then not applied, because
    // LayoutInflater needs a parent to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSupplyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root even when parent is given; the
    // next lines add it by hand, so with attachToParent true the root becomes the last child of
    // parent.
    View root = inflater.inflate(R.layout.dialog_add_supply_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSupplyResultBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it holds the id that failed.
    int id;
    missingId: {
      id = R.id.btCerrar;
      // findChildViewById walks the children of rootView and returns the matching view or null;
      // the labeled break turns each null into the single error path after the block.
      Button btCerrar = ViewBindings.findChildViewById(rootView, id);
      if (btCerrar == null) {
        break missingId;
      }

      id = R.id.btEnviar;
      Button btEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btEnviar == null) {
        break missingId;
      }

      id = R.id.btGotoWeb;
      Button btGotoWeb = ViewBindings.findChildViewById(rootView, id);
      if (btGotoWeb == null) {
        break missingId;
      }

      id = R.id.btGotoWeb2;
      Button btGotoWeb2 = ViewBindings.findChildViewById(rootView, id);
      if (btGotoWeb2 == null) {
        break missingId;
      }

      id = R.id.btSolicitar;
      Button btSolicitar = ViewBindings.findChildViewById(rootView, id);
      if (btSolicitar == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etNames;
      EditText etNames = ViewBindings.findChildViewById(rootView, id);
      if (etNames == null) {
        break missingId;
      }

      id = R.id.lyCerrar;
      LinearLayout lyCerrar = ViewBindings.findChildViewById(rootView, id);
      if (lyCerrar == null) {
        break missingId;
      }

      id = R.id.lyGotoWeb;
      LinearLayout lyGotoWeb = ViewBindings.findChildViewById(rootView, id);
      if (lyGotoWeb == null) {
        break missingId;
      }

      id = R.id.lyInput;
      LinearLayout lyInput = ViewBindings.findChildViewById(rootView, id);
      if (lyInput == null) {
        break missingId;
      }

      id = R.id.lySolicitar;
      LinearLayout lySolicitar = ViewBindings.findChildViewById(rootView, id);
      if (lySolicitar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPuedes;
      TextView tvPuedes = ViewBindings.findChildViewById(rootView, id);
      if (tvPuedes == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all lookups have succeeded.
      return new DialogAddSupplyResultBinding((ConstraintLayout) rootView, btCerrar, btEnviar, btGotoWeb, btGotoWeb2, btSolicitar, etEmail, etNames, lyCerrar, lyGotoWeb, lyInput, lySolicitar, tvMessage, tvName, tvPuedes);
    }
    // Example: if every view up to lyInput is found but lySolicitar is missing, id is
    // R.id.lySolicitar and the message ends with its resource name, of the form
    // package:id/lySolicitar. Only the first missing view is reported, even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
