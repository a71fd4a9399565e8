/*
 * Wraps the single close button of dialog_pago_restringido. inflate inflates the layout and passes
 * its root to bind. bind finds btCerrar and throws if it is absent, so a returned binding always
 * has the button.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

/**
 * Binding for dialog_pago_restringido: a message and its close button.
 */
public final class DialogPagoRestringidoBinding implements ViewBinding {
  /**
   * Root cast in bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCerrar;

  /**
   * Only bind calls this, after btCerrar has passed its null check.
   */
  private DialogPagoRestringidoBinding(@NonNull LinearLayout rootView, @NonNull Button btCerrar) {
    this.rootView = rootView;
    this.btCerrar = btCerrar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPagoRestringidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPagoRestringidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root instead of parent.
    View root = inflater.inflate(R.layout.dialog_pago_restringido, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPagoRestringidoBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view; id keeps its id for the
    // error message.
    int id;
    missingId: {
      id = R.id.btCerrar;
      Button btCerrar = ViewBindings.findChildViewById(rootView, id);
      if (btCerrar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the button was
      // found.
      return new DialogPagoRestringidoBinding((LinearLayout) rootView, btCerrar);
    }
    // With only one lookup, a missing-view message here can only end in ":id/btCerrar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
