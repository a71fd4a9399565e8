/*
 * Gives typed access to the carousel and ivClose views of the dialog_carrusel layout. The inflate
 * overloads end in bind, which finds carousel first and then ivClose, and casts the root to
 * ConstraintLayout only when both exist.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

/**
 * Binding for R.layout.dialog_carrusel.
 */
public final class DialogCarruselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageCarousel carousel;

  @NonNull
  public final ImageView ivClose;

  private DialogCarruselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageCarousel carousel,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarruselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarruselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is handed to bind; addView attaches it
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_carrusel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarruselBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it holding the id that was not found.
    int id;
    missingId: {
      id = R.id.carousel;
      // findChildViewById returns a generic view type, so this assignment casts it; a view of
      // another type under this id throws ClassCastException.
      ImageCarousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogCarruselBinding((ConstraintLayout) rootView, carousel, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if carousel is found but ivClose is not, id is R.id.ivClose and the message names
    // that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
