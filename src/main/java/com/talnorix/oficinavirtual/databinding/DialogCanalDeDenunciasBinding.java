/*
 * Gives typed access to the close button and four text views of the dialog_canal_de_denuncias
 * layout, whose root is a LinearLayout. Callers either inflate through one of the two inflate
 * overloads or call bind on an existing tree. bind finds btCerrar, tvCorreo, tvDescription, tvLink
 * and tvTelefono, and constructs the binding only when all five exist. Every public field is final
 * and non-null in a returned binding.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

/**
 * Binding for dialog_canal_de_denuncias: description, the three contact options and the close
 * button.
 */
public final class DialogCanalDeDenunciasBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; no public field refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCerrar;

  @NonNull
  public final TextView tvCorreo;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTelefono;

  /**
   * Private: instances come only from bind, which has checked each argument for null first.
   */
  private DialogCanalDeDenunciasBinding(@NonNull LinearLayout rootView, @NonNull Button btCerrar,
      @NonNull TextView tvCorreo, @NonNull TextView tvDescription, @NonNull TextView tvLink,
      @NonNull TextView tvTelefono) {
    this.rootView = rootView;
    this.btCerrar = btCerrar;
    this.tvCorreo = tvCorreo;
    this.tvDescription = tvDescription;
    this.tvLink = tvLink;
    this.tvTelefono = tvTelefono;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCanalDeDenunciasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCanalDeDenunciasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root, not parent; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.dialog_canal_de_denuncias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCanalDeDenunciasBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view; id keeps its id for the
    // error message.
    int id;
    missingId: {
      id = R.id.btCerrar;
      // findChildViewById searches below rootView only, so the root itself is never matched.
      Button btCerrar = ViewBindings.findChildViewById(rootView, id);
      if (btCerrar == null) {
        break missingId;
      }

      id = R.id.tvCorreo;
      TextView tvCorreo = ViewBindings.findChildViewById(rootView, id);
      if (tvCorreo == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvTelefono;
      TextView tvTelefono = ViewBindings.findChildViewById(rootView, id);
      if (tvTelefono == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a root of another type, after all
      // five lookups have succeeded.
      return new DialogCanalDeDenunciasBinding((LinearLayout) rootView, btCerrar, tvCorreo,
      tvDescription, tvLink, tvTelefono);
    }
    // Example: with tvLink missing, id is R.id.tvLink and the message ends with its resource name,
    // even if tvTelefono is missing too, since that later lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
