/*
 * Keeps typed references to the views of the registration form's layout: text inputs, check boxes,
 * a spinner, two image views, a constraint Group, a register button and a set of labels. An
 * instance comes from one of the two inflate overloads, which inflate the layout and pass its root
 * to bind, or from calling bind on a root that is already inflated. bind checks each required id
 * in order and builds the object only when all of them are found; otherwise it throws an exception
 * naming the first id that is missing. The class only holds references and reads no input from the
 * fields it exposes.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The inflated top-level layout that getRoot returns; rlContainer holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btRegister;

  @NonNull
  public final CheckBox cbTermsConditions;

  @NonNull
  public final CheckBox cbTermsDigitalReceipt;

  /**
   * The nine text inputs of the form. This class stores them as found and does not read, validate
   * or compare their contents, for example the two password fields.
   */
  @NonNull
  public final EditText etCellPhone;

  @NonNull
  public final EditText etDocument;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etMotherLastName;

  @NonNull
  public final EditText etNames;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRepeatPassword;

  @NonNull
  public final EditText etSupply;

  /**
   * The two image views sit next to the password inputs in the field list. This class attaches no
   * behaviour to them.
   */
  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final ImageView ivShowRepeatPassword;

  @NonNull
  public final LoadingProgress pb;

  /**
   * This is not a separate child: bind assigns it the root view itself.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call can
   * show or hide several views together.
   */
  @NonNull
  public final Group sgpDigitalReceipt;

  @NonNull
  public final Spinner spTypeDoc;

  /**
   * This and the next ten fields are eleven labels named only by number. bind requires each of
   * them exactly like any other view.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvReadConditions;

  @NonNull
  public final TextView tvReadTermsDigitalReceipt;

  /**
   * The constructor is private, so bind is the only way to build an instance, and every field
   * therefore holds a view that bind actually found.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button btRegister,
      @NonNull CheckBox cbTermsConditions, @NonNull CheckBox cbTermsDigitalReceipt,
      @NonNull EditText etCellPhone, @NonNull EditText etDocument, @NonNull EditText etEmail,
      @NonNull EditText etLastName, @NonNull EditText etMotherLastName,
      @NonNull EditText etNames, @NonNull EditText etPassword,
      @NonNull EditText etRepeatPassword, @NonNull EditText etSupply,
      @NonNull ImageView ivShowPassword, @NonNull ImageView ivShowRepeatPassword,
      @NonNull LoadingProgress pb, @NonNull RelativeLayout rlContainer,
      @NonNull Group sgpDigitalReceipt, @NonNull Spinner spTypeDoc, @NonNull TextView textView,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView tvReadConditions,
      @NonNull TextView tvReadTermsDigitalReceipt) {
    this.rootView = rootView;
    this.btRegister = btRegister;
    this.cbTermsConditions = cbTermsConditions;
    this.cbTermsDigitalReceipt = cbTermsDigitalReceipt;
    this.etCellPhone = etCellPhone;
    this.etDocument = etDocument;
    this.etEmail = etEmail;
    this.etLastName = etLastName;
    this.etMotherLastName = etMotherLastName;
    this.etNames = etNames;
    this.etPassword = etPassword;
    this.etRepeatPassword = etRepeatPassword;
    this.etSupply = etSupply;
    this.ivShowPassword = ivShowPassword;
    this.ivShowRepeatPassword = ivShowRepeatPassword;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.sgpDigitalReceipt = sgpDigitalReceipt;
    this.spTypeDoc = spTypeDoc;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvReadConditions = tvReadConditions;
    this.tvReadTermsDigitalReceipt = tvReadTermsDigitalReceipt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout_ attributes against a
    // container, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, so attachment happens only through
    // addView below, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a check fails, the code after the labelled
    // block reports exactly that id.
    int id;
    // Any break leaves this block, skips the return and falls through to the throw below. Because
    // the lookups run in the listed order, the first missing view is the one named, even if later
    // ones are also absent.
    missingId: {
      id = R.id.btRegister;
      Button btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.cbTermsConditions;
      CheckBox cbTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsConditions == null) {
        break missingId;
      }

      id = R.id.cbTermsDigitalReceipt;
      CheckBox cbTermsDigitalReceipt = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsDigitalReceipt == null) {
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

      id = R.id.etMotherLastName;
      EditText etMotherLastName = ViewBindings.findChildViewById(rootView, id);
      if (etMotherLastName == null) {
        break missingId;
      }

      id = R.id.etNames;
      EditText etNames = ViewBindings.findChildViewById(rootView, id);
      if (etNames == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etRepeatPassword;
      EditText etRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRepeatPassword == null) {
        break missingId;
      }

      id = R.id.etSupply;
      EditText etSupply = ViewBindings.findChildViewById(rootView, id);
      if (etSupply == null) {
        break missingId;
      }

      id = R.id.ivShowPassword;
      ImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.ivShowRepeatPassword;
      ImageView ivShowRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowRepeatPassword == null) {
        break missingId;
      }

      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // The container is taken from the root instead of being looked up, because findChildViewById
      // searches only the root's children. The cast throws ClassCastException if the layout's root
      // is not a RelativeLayout.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.sgpDigitalReceipt;
      // A Group is a View subclass, so it is found and required in the same way as the visible
      // widgets.
      Group sgpDigitalReceipt = ViewBindings.findChildViewById(rootView, id);
      if (sgpDigitalReceipt == null) {
        break missingId;
      }

      id = R.id.spTypeDoc;
      Spinner spTypeDoc = ViewBindings.findChildViewById(rootView, id);
      if (spTypeDoc == null) {
        break missingId;
      }

      // The numbered labels are checked in the order textView, textView10, textView11, then
      // textView2 through textView9. For example, if both textView3 and textView10 are missing,
      // the error names textView10.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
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

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvReadConditions;
      TextView tvReadConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvReadConditions == null) {
        break missingId;
      }

      id = R.id.tvReadTermsDigitalReceipt;
      TextView tvReadTermsDigitalReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTermsDigitalReceipt == null) {
        break missingId;
      }

      // This point is reached only when all thirty-one lookups succeed. The root is cast here a
      // second time, which makes rootView and rlContainer the same object.
      return new ActivityRegisterBinding((RelativeLayout) rootView, btRegister, cbTermsConditions,
          cbTermsDigitalReceipt, etCellPhone, etDocument, etEmail, etLastName, etMotherLastName,
          etNames, etPassword, etRepeatPassword, etSupply, ivShowPassword, ivShowRepeatPassword, pb,
          rlContainer, sgpDigitalReceipt, spTypeDoc, textView, textView10, textView11, textView2,
          textView3, textView4, textView5, textView6, textView7, textView8, textView9,
          tvReadConditions, tvReadTermsDigitalReceipt);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // etEmail is absent, the message ends in id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
