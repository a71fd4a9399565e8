/*
 * Gives typed access to the accept button, the two images and the three titles and three
 * descriptions of dialog_meter_reading. The inflate overloads inflate the layout and delegate to
 * bind. bind checks nine children and calls the private constructor only when every one is found,
 * so a returned binding never holds a null field. The numbered fields pair up in the layout as
 * tvTitle1, tvDescription1 and ivImg1, and tvTitle2, tvDescription2 and ivImg2, but nothing in
 * this class ties them together. tvTitle and tvDescription have no number and are looked up like
 * the rest.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

/**
 * Binding for dialog_meter_reading: the help texts and the two pictures.
 */
public final class DialogMeterReadingBinding implements ViewBinding {
  /**
   * Root of the layout; bind's cast throws ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAccept;

  /**
   * ivImg1 and ivImg2 are separate ImageViews; each must exist under its own id or bind throws.
   */
  @NonNull
  public final ImageView ivImg1;

  @NonNull
  public final ImageView ivImg2;

  /**
   * Three description views and three title views are held separately, each looked up by its own
   * id.
   */
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescription1;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check.
   */
  private DialogMeterReadingBinding(@NonNull LinearLayout rootView, @NonNull Button btAccept,
      @NonNull ImageView ivImg1, @NonNull ImageView ivImg2, @NonNull TextView tvDescription,
      @NonNull TextView tvDescription1, @NonNull TextView tvDescription2, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btAccept = btAccept;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.tvDescription = tvDescription;
    this.tvDescription1 = tvDescription1;
    this.tvDescription2 = tvDescription2;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeterReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeterReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_meter_reading, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeterReadingBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view; id keeps its id for the
    // error message.
    int id;
    missingId: {
      // The button is checked first, so a layout missing both btAccept and ivImg2 reports
      // btAccept.
      id = R.id.btAccept;
      Button btAccept = ViewBindings.findChildViewById(rootView, id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.ivImg1;
      ImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.ivImg2;
      ImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescription1;
      TextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tvDescription2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      // The unnumbered tvTitle is checked only after all three descriptions.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; swapping two same-typed
      // TextViews would still compile but bind the wrong views.
      return new DialogMeterReadingBinding((LinearLayout) rootView, btAccept, ivImg1, ivImg2,
      tvDescription, tvDescription1, tvDescription2, tvTitle, tvTitle1, tvTitle2);
    }
    // For example, with tvTitle2 absent and every other view present, id holds R.id.tvTitle2 and
    // the message ends ":id/tvTitle2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
