/*
 * Binds the dialog_update_version layout, giving typed access to its one button and its
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds btContinue
 * beneath the root and throws with its resource name if it is absent.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final ConstraintLayout clContainer;

  private DialogUpdateVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btContinue, @NonNull ConstraintLayout clContainer) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.clContainer = clContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the inflated root is returned rather than parent. Attaching
    // happens below, and a null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btContinue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      // clContainer is the root cast, not a lookup, so it is the object getRoot returns. A root of
      // another type throws ClassCastException here.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      return new DialogUpdateVersionBinding((ConstraintLayout) rootView, btContinue, clContainer);
    }
    // Reached only when btContinue was not found, so id still holds R.id.btContinue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
