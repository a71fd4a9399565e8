/*
 * Holds typed references to the close icon, carousel pager, circle indicator and previous/next
 * buttons of the dialog_carrusel_postes layout. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each child by id and only then calls the private
 * constructor, so a returned binding has all five public fields set. A child missing from the
 * layout makes bind throw before any binding object exists, so callers never see a half-filled
 * binding.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talnorix.oficinavirtual.R;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Typed references to the views of R.layout.dialog_carrusel_postes, whose root is a LinearLayout.
 */
public final class DialogCarruselPostesBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout; getRoot returns it unchanged, and the cast
   * in bind throws ClassCastException if the layout's root is another type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  /**
   * The pager and its indicator are only looked up here; nothing in this class connects one to the
   * other.
   */
  @NonNull
  public final ViewPager2 carousel;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final ImageView ivClose;

  private DialogCarruselPostesBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull Button btnPrevious, @NonNull ViewPager2 carousel,
      @NonNull CircleIndicator3 indicator, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.carousel = carousel;
    this.indicator = indicator;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarruselPostesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarruselPostesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent; parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_carrusel_postes, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarruselPostesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first view not found; for
    // example, a layout without btnPrevious stops at the second lookup with id = R.id.btnPrevious.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      Button btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.carousel;
      ViewPager2 carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator3 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogCarruselPostesBinding((LinearLayout) rootView, btnNext, btnPrevious,
          carousel, indicator, ivClose);
    }
    // getResourceName yields the full name, such as "com.talnorix.oficinavirtual:id/ivClose", so
    // the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
