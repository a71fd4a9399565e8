/*
 * Wraps the back and continue buttons of dialog_go_to_hazards. inflate builds the tree and hands
 * its root to bind, which finds btBack and then btContinuar. bind throws for the first of them
 * that is absent, so a built binding always has both buttons.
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
 * Typed references to the views of R.layout.dialog_go_to_hazards, whose root is a LinearLayout.
 */
public final class DialogGoToHazardsBinding implements ViewBinding {
  /**
   * The root cast to LinearLayout in bind; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btContinuar;

  private DialogGoToHazardsBinding(@NonNull LinearLayout rootView, @NonNull Button btBack,
      @NonNull Button btContinuar) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.btContinuar = btContinuar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoToHazardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoToHazardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root, not parent.
    View root = inflater.inflate(R.layout.dialog_go_to_hazards, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoToHazardsBinding bind(@NonNull View rootView) {
    int id;
    // If btBack is absent, btContinuar is never looked up and the message names btBack alone.
    missingId: {
      id = R.id.btBack;
      Button btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btContinuar;
      Button btContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btContinuar == null) {
        break missingId;
      }

      return new DialogGoToHazardsBinding((LinearLayout) rootView, btBack, btContinuar);
    }
    // The message gives the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
