/*
 * Exposes the views of the dialog_request_location layout through typed final fields. inflate
 * creates the tree from that layout and hands its root to bind. bind finds btContinue, btGoOut and
 * tvDescription beneath the root and builds the binding. clContainer is the root cast to
 * ConstraintLayout, so it is the same object getRoot returns. If a child id is absent, bind throws
 * a NullPointerException carrying that id's resource name.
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

public final class DialogRequestLocationBinding implements ViewBinding {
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

  private DialogRequestLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btContinue, @NonNull Button btGoOut, @NonNull ConstraintLayout clContainer,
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
  public static DialogRequestLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout's root layout_ attributes are not turned into layout
    // params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller asks, so the inflater never attaches the
    // view itself; the parent here only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_request_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order, and the first one to return null skips the rest and jumps past
    // the return.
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

      // Nothing is searched for the container: the root is reused, so it can never be reported
      // missing. It must be a ConstraintLayout, or this cast throws.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new DialogRequestLocationBinding((ConstraintLayout) rootView, btContinue, btGoOut,
          clContainer, tvDescription);
    }
    // The id of the failed lookup is turned into its resource name for the message, e.g. a missing
    // tvDescription is reported after both buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
