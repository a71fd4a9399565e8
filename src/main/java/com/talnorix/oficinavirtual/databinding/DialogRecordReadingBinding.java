/*
 * Wraps the dialog_record_reading layout so callers reach its views through typed final fields.
 * Both inflate methods build the view tree and pass its root to bind. bind finds the two buttons
 * and the text view by id, then stores them with the root. clContainer is never looked up: it is
 * the root itself cast to ConstraintLayout, so it and getRoot return the same object.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

public final class DialogRecordReadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final Button btGoOut;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvDescription;

  private DialogRecordReadingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btContinue,
      @NonNull Button btGoOut, @NonNull ConstraintLayout clContainer,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.btGoOut = btGoOut;
    this.clContainer = clContainer;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes have nothing to be resolved against, so
    // the root gets no layout params from the file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params; the
    // explicit addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.dialog_record_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordReadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the error path, so the constructor is reached only
    // when every child was found.
    missingId: {
      id = R.id.btContinue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.btGoOut;
      Button btGoOut = ViewBindings.findChildViewById(rootView, id);
      if (btGoOut == null) {
        break missingId;
      }

      // The container is the root view itself, so no id is recorded for it; a root that is not a
      // ConstraintLayout fails with ClassCastException, not with the missing-view error.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new DialogRecordReadingBinding((ConstraintLayout) rootView, btContinue, btGoOut,
          clContainer, tvDescription);
    }
    // id still holds the lookup that failed: if btContinue is found but btGoOut is not, the
    // message names btGoOut's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
