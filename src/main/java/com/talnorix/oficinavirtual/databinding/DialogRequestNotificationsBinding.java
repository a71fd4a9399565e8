/*
 * Binds the two buttons of the dialog_request_notifications layout. inflate builds the tree and
 * forwards its root to bind. bind looks up btContinue and then btGoOut beneath that root.
 * clContainer is the root view itself cast to ConstraintLayout, so it matches getRoot. The first
 * id that cannot be found is reported by resource name in a NullPointerException.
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

public final class DialogRequestNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final Button btGoOut;

  @NonNull
  public final ConstraintLayout clContainer;

  private DialogRequestNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btContinue, @NonNull Button btGoOut,
      @NonNull ConstraintLayout clContainer) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.btGoOut = btGoOut;
    this.clContainer = clContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment, so the root keeps no XML
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the addView call below; the parent given to the inflater only
    // yields layout params for the root.
    View root = inflater.inflate(R.layout.dialog_request_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block early means a lookup came back null; only the path that finds both
    // buttons returns normally.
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

      // The container field reuses the root with no id lookup, so a root of any other type fails
      // here with ClassCastException.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      return new DialogRequestNotificationsBinding((ConstraintLayout) rootView, btContinue, btGoOut,
          clContainer);
    }
    // For example, if btContinue is found but btGoOut is not, id is still btGoOut's id and its
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
