/*
 * Holds typed references to five radio buttons, their radio group and four text views of one
 * LinearLayout-rooted layout, so callers can reach these views without their own lookups.
 * Instances come only from bind, either called on a tree that already exists or reached through
 * inflate, which builds the tree first and then calls bind. bind checks each required view before
 * it constructs the object, so a returned binding never holds a null field.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

/**
 * Binding for layout_record_reading_registered, step 3 of the meter reading: registration number
 * and rating. Included by activity_record_reading, which binds it through bind.
 */
public final class LayoutRecordReadingRegisteredBinding implements ViewBinding {
  /**
   * The view the other ten were found under. getRoot returns it unchanged, and bind casts it to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final RadioGroup rgEvaluation;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvRegistrationNumber;

  @NonNull
  public final TextView tvWhatsapp;

  /**
   * Private, so bind is the only way to build an instance, and bind passes each view only after
   * checking that it is non-null.
   */
  private LayoutRecordReadingRegisteredBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull RadioButton rb4, @NonNull RadioButton rb5, @NonNull RadioGroup rgEvaluation,
      @NonNull TextView tvDescription, @NonNull TextView tvEmail,
      @NonNull TextView tvRegistrationNumber, @NonNull TextView tvWhatsapp) {
    this.rootView = rootView;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rgEvaluation = rgEvaluation;
    this.tvDescription = tvDescription;
    this.tvEmail = tvEmail;
    this.tvRegistrationNumber = tvRegistrationNumber;
    this.tvWhatsapp = tvWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordReadingRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordReadingRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching. A non-null parent still supplies layout
    // params for the root, and inflate then returns the layout's own root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.layout_record_reading_registered, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. A null parent throws
      // NullPointerException here, before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordReadingRegisteredBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view; id keeps its id for the
    // error message.
    int id;
    // Each break jumps past the return to the throw below, so the code after this block runs only
    // when a lookup came back null.
    missingId: {
      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb4;
      RadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb5;
      RadioButton rb5 = ViewBindings.findChildViewById(rootView, id);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.rgEvaluation;
      RadioGroup rgEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (rgEvaluation == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvRegistrationNumber;
      TextView tvRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.tvWhatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The LinearLayout cast is the last check made.
      return new LayoutRecordReadingRegisteredBinding((LinearLayout) rootView, rb1, rb2, rb3, rb4,
      rb5, rgEvaluation, tvDescription, tvEmail, tvRegistrationNumber, tvWhatsapp);
    }
    // Example: if tvRegistrationNumber is absent, id still holds R.id.tvRegistrationNumber, and
    // getResourceName turns it into a name of the form package:id/tvRegistrationNumber for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no catch. A mismatched layout fails here, when binding, rather
    // than later on the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
