/*
 * Wraps the inflated fragment_street_lighting layout in an object that holds direct, typed
 * references to its views and included sub-layouts. Both inflate overloads build the view tree and
 * pass it to bind. bind resolves every required child by ID in a fixed order and wraps each of the
 * five included layouts in its own binding class. It then passes everything to the private
 * constructor. The first lookup that comes back null stops binding and throws with that ID's
 * resource name, so any instance that is returned has every field set; the root RelativeLayout is
 * exposed both through getRoot and as rlContainer.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

public final class FragmentStreetLightingBinding implements ViewBinding {
  /**
   * Outermost view of the inflated tree; bind stores the same object in the public rlContainer
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Holds a nested binding object rather than a view; the views inside that included layout are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutLightingsConfirmationBinding includeLightingsConfirmation;

  @NonNull
  public final LayoutLightingsInputBinding includeLightingsInput;

  @NonNull
  public final LayoutLightingsRegisteredBinding includeLightingsRegistered;

  @NonNull
  public final LayoutLightingsUbicationBinding includeLightingsUbication;

  @NonNull
  public final LayoutLightingsUbicationInputBinding includeLightingsUbicationInput;

  @NonNull
  public final ImageView ivPostes;

  @NonNull
  public final ImageView ivSeePostes;

  @NonNull
  public final LinearLayout lyCategory;

  @NonNull
  public final LinearLayout lyInclude;

  @NonNull
  public final LoadingProgress pb;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not a separate child view: bind assigns the root view itself here.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvNroSupply;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvTitleStep1;

  @NonNull
  public final TextView tvTitleStep2;

  @NonNull
  public final TextView tvTitleStep3;

  /**
   * Only bind calls this, and bind has already null-checked every argument, so the fields are
   * simply stored.
   */
  private FragmentStreetLightingBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clContainer,
      @NonNull LayoutLightingsConfirmationBinding includeLightingsConfirmation,
      @NonNull LayoutLightingsInputBinding includeLightingsInput,
      @NonNull LayoutLightingsRegisteredBinding includeLightingsRegistered,
      @NonNull LayoutLightingsUbicationBinding includeLightingsUbication,
      @NonNull LayoutLightingsUbicationInputBinding includeLightingsUbicationInput,
      @NonNull ImageView ivPostes, @NonNull ImageView ivSeePostes, @NonNull LinearLayout lyCategory,
      @NonNull LinearLayout lyInclude, @NonNull LoadingProgress pb,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlContainer,
      @NonNull NestedScrollView scroll, @NonNull TextView tvDescription,
      @NonNull TextView tvMessageTitle, @NonNull TextView tvNroSupply, @NonNull TextView tvStep1,
      @NonNull TextView tvStep2, @NonNull TextView tvStep3, @NonNull TextView tvTitleStep1,
      @NonNull TextView tvTitleStep2, @NonNull TextView tvTitleStep3) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.includeLightingsConfirmation = includeLightingsConfirmation;
    this.includeLightingsInput = includeLightingsInput;
    this.includeLightingsRegistered = includeLightingsRegistered;
    this.includeLightingsUbication = includeLightingsUbication;
    this.includeLightingsUbicationInput = includeLightingsUbicationInput;
    this.ivPostes = ivPostes;
    this.ivSeePostes = ivSeePostes;
    this.lyCategory = lyCategory;
    this.lyInclude = lyInclude;
    this.pb = pb;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.scroll = scroll;
    this.tvDescription = tvDescription;
    this.tvMessageTitle = tvMessageTitle;
    this.tvNroSupply = tvNroSupply;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvTitleStep1 = tvTitleStep1;
    this.tvTitleStep2 = tvTitleStep2;
    this.tvTitleStep3 = tvTitleStep3;
  }

  /**
   * Returns the outermost view of the layout, the same instance held in rlContainer.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied and the root is
   * returned detached.
   */
  @NonNull
  public static FragmentStreetLightingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreetLightingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so the inflater returns the layout's own root rather
    // than the parent; when parent is non-null its layout parameters still apply, and attachment
    // happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_street_lighting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw NullPointerException if an expected ID is absent; when attachToParent was
    // true, the root has already been added to parent at that point.
    return bind(root);
  }

  @NonNull
  public static FragmentStreetLightingBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it names the first view that
    // was not found.
    int id;
    // Labeled block: every failed lookup breaks out with id still set, skipping the return and
    // falling through to the throw; only a pass where all lookups succeed reaches the constructor.
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.includeLightingsConfirmation;
      View includeLightingsConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (includeLightingsConfirmation == null) {
        break missingId;
      }
      // Binds the included view through its own binding class, whose bind runs further lookups
      // inside that include and can throw on its own.
      LayoutLightingsConfirmationBinding binding_includeLightingsConfirmation = LayoutLightingsConfirmationBinding.bind(includeLightingsConfirmation);

      id = R.id.includeLightingsInput;
      View includeLightingsInput = ViewBindings.findChildViewById(rootView, id);
      if (includeLightingsInput == null) {
        break missingId;
      }
      LayoutLightingsInputBinding binding_includeLightingsInput = LayoutLightingsInputBinding.bind(includeLightingsInput);

      id = R.id.includeLightingsRegistered;
      View includeLightingsRegistered = ViewBindings.findChildViewById(rootView, id);
      if (includeLightingsRegistered == null) {
        break missingId;
      }
      LayoutLightingsRegisteredBinding binding_includeLightingsRegistered = LayoutLightingsRegisteredBinding.bind(includeLightingsRegistered);

      id = R.id.includeLightingsUbication;
      View includeLightingsUbication = ViewBindings.findChildViewById(rootView, id);
      if (includeLightingsUbication == null) {
        break missingId;
      }
      LayoutLightingsUbicationBinding binding_includeLightingsUbication = LayoutLightingsUbicationBinding.bind(includeLightingsUbication);

      id = R.id.includeLightingsUbicationInput;
      View includeLightingsUbicationInput = ViewBindings.findChildViewById(rootView, id);
      if (includeLightingsUbicationInput == null) {
        break missingId;
      }
      LayoutLightingsUbicationInputBinding binding_includeLightingsUbicationInput = LayoutLightingsUbicationInputBinding.bind(includeLightingsUbicationInput);

      id = R.id.ivPostes;
      ImageView ivPostes = ViewBindings.findChildViewById(rootView, id);
      if (ivPostes == null) {
        break missingId;
      }

      id = R.id.ivSeePostes;
      ImageView ivSeePostes = ViewBindings.findChildViewById(rootView, id);
      if (ivSeePostes == null) {
        break missingId;
      }

      id = R.id.lyCategory;
      LinearLayout lyCategory = ViewBindings.findChildViewById(rootView, id);
      if (lyCategory == null) {
        break missingId;
      }

      id = R.id.lyInclude;
      LinearLayout lyInclude = ViewBindings.findChildViewById(rootView, id);
      if (lyInclude == null) {
        break missingId;
      }

      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken from the root itself instead of being searched for; if bind receives a root that is
      // not a RelativeLayout, this cast throws ClassCastException.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tvNroSupply;
      TextView tvNroSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvNroSupply == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvTitleStep1;
      TextView tvTitleStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStep1 == null) {
        break missingId;
      }

      id = R.id.tvTitleStep2;
      TextView tvTitleStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStep2 == null) {
        break missingId;
      }

      id = R.id.tvTitleStep3;
      TextView tvTitleStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStep3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here to fill the private
      // rootView field.
      return new FragmentStreetLightingBinding((RelativeLayout) rootView, clContainer,
          binding_includeLightingsConfirmation, binding_includeLightingsInput,
          binding_includeLightingsRegistered, binding_includeLightingsUbication,
          binding_includeLightingsUbicationInput, ivPostes, ivSeePostes, lyCategory, lyInclude, pb,
          progressBar, rlContainer, scroll, tvDescription, tvMessageTitle, tvNroSupply, tvStep1,
          tvStep2, tvStep3, tvTitleStep1, tvTitleStep2, tvTitleStep3);
    }
    // getResourceName turns the numeric ID into a "package:type/entry" name; for example, if
    // tvStep2 and tvStep3 are both absent, the message ends in id/tvStep2 because that lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
