/*
 * Binds the dialog_actualizar_datos layout to typed fields: a ConstraintLayout root holding a
 * title, a message, two images, a TextView named as a continue action, and a LinearLayout. A
 * caller goes through inflate, which ends in bind, or calls bind directly on an inflated root.
 * bind checks each id in order and throws naming the first one not found.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

public final class DialogActualizarDatosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the view carrying this id only needs to be a TextView or a subclass
   * such as Button.
   */
  @NonNull
  public final TextView btContinuar;

  @NonNull
  public final ImageView ivCerrar;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds the child with id layout; the field name differs from the id, so searching the layout
   * for layout_2 finds nothing.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogActualizarDatosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btContinuar, @NonNull ImageView ivCerrar, @NonNull ImageView ivIcon,
      @NonNull LinearLayout layout2, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btContinuar = btContinuar;
    this.ivCerrar = ivCerrar;
    this.ivIcon = ivIcon;
    this.layout_2 = layout2;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActualizarDatosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActualizarDatosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_actualizar_datos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActualizarDatosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btContinuar;
      // Because findChildViewById is generic, a view with this id that is not a TextView fails
      // with ClassCastException at this assignment.
      TextView btContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btContinuar == null) {
        break missingId;
      }

      id = R.id.ivCerrar;
      ImageView ivCerrar = ViewBindings.findChildViewById(rootView, id);
      if (ivCerrar == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs last, after every child was found.
      return new DialogActualizarDatosBinding((ConstraintLayout) rootView, btContinuar, ivCerrar,
          ivIcon, layout2, tvMessage, tvTitle);
    }
    // Resolves the numeric id to its resource name for a readable message; when the LinearLayout
    // is absent, the message ends in id/layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
