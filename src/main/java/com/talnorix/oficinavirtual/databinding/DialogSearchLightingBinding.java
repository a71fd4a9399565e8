/*
 * Wraps the dialog_search_lighting layout, holding its two TextView controls and its EditText as
 * final fields. inflate creates the view tree and hands the root to bind. bind looks up btCancel,
 * btSearch and etPoste in that order. It casts the root to ConstraintLayout for getRoot, which is
 * the only way to reach the root. A missing child stops bind with a NullPointerException naming
 * that id.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

public final class DialogSearchLightingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btSearch;

  @NonNull
  public final EditText etPoste;

  private DialogSearchLightingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btCancel, @NonNull TextView btSearch, @NonNull EditText etPoste) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSearch = btSearch;
    this.etPoste = etPoste;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchLightingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the layout's root are not applied when it is
    // inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchLightingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true, the root is added to the
    // parent afterwards by addView, then bound.
    View root = inflater.inflate(R.layout.dialog_search_lighting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchLightingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result jumps out of this block, so the constructor below only ever receives found
    // views.
    missingId: {
      id = R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btSearch;
      TextView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.etPoste;
      EditText etPoste = ViewBindings.findChildViewById(rootView, id);
      if (etPoste == null) {
        break missingId;
      }

      // The root is cast here without a check, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new DialogSearchLightingBinding((ConstraintLayout) rootView, btCancel, btSearch,
          etPoste);
    }
    // id keeps the value of the last lookup tried, which is the one that failed, so the message
    // names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
