/*
 * Gives typed access to the views of the fragment_tracking_lightings layout: the name field and
 * associate button, the input, map and tracking sections, a scroll view, two progress views, and
 * the address, schedule, last-update, step and step-title texts. The inflate overloads inflate the
 * layout and pass its root to bind. bind checks twenty-one children by id in field order and
 * throws on the first one absent. rlContainer is not looked up but taken from the root, so it and
 * getRoot hold the same RelativeLayout. Only after every check passes does bind call the private
 * constructor, so no public field is ever null.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

/**
 * Typed references to the views of R.layout.fragment_tracking_lightings, whose root is a RelativeLayout.
 */
public final class FragmentTrackingLightingsBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; the same object as rlContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAssociate;

  /**
   * The EditText whose content callers read; this class only holds the reference.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivSeePostes;

  @NonNull
  public final LinearLayout lyInput;

  @NonNull
  public final LinearLayout lyMap;

  @NonNull
  public final LinearLayout lyTracking;

  /**
   * Both the NestedScrollView and the layouts it may contain are found from the root, so nesting
   * depth does not matter to bind.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * pb is the project's own LoadingProgress view and progressBar a plain ProgressBar; both are
   * required, each under its own id.
   */
  @NonNull
  public final LoadingProgress pb;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not a separate child: bind fills it by casting rootView, so it equals rootView.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLastUpdateDescription;

  @NonNull
  public final TextView tvSchedule;

  /**
   * Four step texts and four step titles are held as separate fields, each required by bind.
   */
  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep4;

  @NonNull
  public final TextView tvTitleStep1;

  @NonNull
  public final TextView tvTitleStep2;

  @NonNull
  public final TextView tvTitleStep3;

  @NonNull
  public final TextView tvTitleStep4;

  /**
   * Private, so instances come only from bind; the twenty-two arguments after rootView must follow
   * this exact order.
   */
  private FragmentTrackingLightingsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btAssociate, @NonNull EditText etName, @NonNull ImageView ivSeePostes,
      @NonNull LinearLayout lyInput, @NonNull LinearLayout lyMap, @NonNull LinearLayout lyTracking,
      @NonNull NestedScrollView nestedScrollView, @NonNull LoadingProgress pb,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlContainer,
      @NonNull TextView textView2, @NonNull TextView tvAddress,
      @NonNull TextView tvLastUpdateDescription, @NonNull TextView tvSchedule,
      @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep3,
      @NonNull TextView tvStep4, @NonNull TextView tvTitleStep1, @NonNull TextView tvTitleStep2,
      @NonNull TextView tvTitleStep3, @NonNull TextView tvTitleStep4) {
    this.rootView = rootView;
    this.btAssociate = btAssociate;
    this.etName = etName;
    this.ivSeePostes = ivSeePostes;
    this.lyInput = lyInput;
    this.lyMap = lyMap;
    this.lyTracking = lyTracking;
    this.nestedScrollView = nestedScrollView;
    this.pb = pb;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.textView2 = textView2;
    this.tvAddress = tvAddress;
    this.tvLastUpdateDescription = tvLastUpdateDescription;
    this.tvSchedule = tvSchedule;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvTitleStep1 = tvTitleStep1;
    this.tvTitleStep2 = tvTitleStep2;
    this.tvTitleStep3 = tvTitleStep3;
    this.tvTitleStep4 = tvTitleStep4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackingLightingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives an unattached root without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackingLightingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_tracking_lightings, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackingLightingsBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the view just looked up; for example, a layout lacking tvStep3
    // passes the first fourteen lookups and stops with id = R.id.tvStep3.
    missingId: {
      id = R.id.btAssociate;
      Button btAssociate = ViewBindings.findChildViewById(rootView, id);
      if (btAssociate == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivSeePostes;
      ImageView ivSeePostes = ViewBindings.findChildViewById(rootView, id);
      if (ivSeePostes == null) {
        break missingId;
      }

      id = R.id.lyInput;
      LinearLayout lyInput = ViewBindings.findChildViewById(rootView, id);
      if (lyInput == null) {
        break missingId;
      }

      id = R.id.lyMap;
      LinearLayout lyMap = ViewBindings.findChildViewById(rootView, id);
      if (lyMap == null) {
        break missingId;
      }

      id = R.id.lyTracking;
      LinearLayout lyTracking = ViewBindings.findChildViewById(rootView, id);
      if (lyTracking == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.pb;
      // The found view is cast to LoadingProgress; a view of another class under the id pb throws
      // ClassCastException here.
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rlContainer is the root itself, so it comes from a cast rather than a lookup; id is not
      // changed here, and a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      // Lookups resume after the cast; the reported id still always belongs to a lookup, never to
      // rlContainer.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvLastUpdateDescription;
      TextView tvLastUpdateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateDescription == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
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

      id = R.id.tvStep4;
      TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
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

      id = R.id.tvTitleStep4;
      TextView tvTitleStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStep4 == null) {
        break missingId;
      }

      // rootView and rlContainer are passed as the same object; the constructor stores both.
      return new FragmentTrackingLightingsBinding((RelativeLayout) rootView, btAssociate, etName,
          ivSeePostes, lyInput, lyMap, lyTracking, nestedScrollView, pb, progressBar, rlContainer,
          textView2, tvAddress, tvLastUpdateDescription, tvSchedule, tvStep1, tvStep2, tvStep3,
          tvStep4, tvTitleStep1, tvTitleStep2, tvTitleStep3, tvTitleStep4);
    }
    // Turns the last id tried into its resource name, such as one ending ":id/tvTitleStep4", for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
