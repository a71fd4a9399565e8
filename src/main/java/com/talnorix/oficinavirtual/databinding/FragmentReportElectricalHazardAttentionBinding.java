/*
 * Binds the views of the fragment_report_electrical_hazard_attention layout into one object of
 * final fields, so callers can reach each view without their own id lookups. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up every required view in a
 * fixed order, wraps the four included sub-layouts in their own binding classes, and then calls
 * the private constructor. A missing view stops bind with a NullPointerException before any
 * binding object exists, so a returned binding has every field set. getRoot and rlContainer hold
 * the same RelativeLayout.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

/**
 * Instances come only from bind, since the constructor is private, and no field is reassigned
 * after construction.
 */
public final class FragmentReportElectricalHazardAttentionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind gets it by casting the view passed in, not by an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object for an included sub-layout rather than a plain view; bind creates it by
   * passing the found view to that class's own bind.
   */
  @NonNull
  public final LayoutElectricalHazardConfirmationBinding includeElectricalHazardConfirmation;

  @NonNull
  public final LayoutElectricalHazardInputBinding includeElectricalHazardInput;

  @NonNull
  public final LayoutElectricalHazardRegisteredBinding includeElectricalHazardRegistered;

  @NonNull
  public final LayoutElectricalHazardUbicationBinding includeElectricalHazardUbication;

  @NonNull
  public final LinearLayout lyCategory;

  @NonNull
  public final LinearLayout lyInclude;

  @NonNull
  public final ConstraintLayout lyInfo;

  @NonNull
  public final LoadingProgress pb;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same object as rootView, so changes made through either name affect the one root
   * layout.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvManagement;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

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
   * Only stores its arguments; all lookups and checks are done in bind before this is reached.
   */
  private FragmentReportElectricalHazardAttentionBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutElectricalHazardConfirmationBinding includeElectricalHazardConfirmation,
      @NonNull LayoutElectricalHazardInputBinding includeElectricalHazardInput,
      @NonNull LayoutElectricalHazardRegisteredBinding includeElectricalHazardRegistered,
      @NonNull LayoutElectricalHazardUbicationBinding includeElectricalHazardUbication,
      @NonNull LinearLayout lyCategory, @NonNull LinearLayout lyInclude,
      @NonNull ConstraintLayout lyInfo, @NonNull LoadingProgress pb,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlContainer,
      @NonNull RecyclerView rvManagement, @NonNull NestedScrollView scroll,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tvStep1,
      @NonNull TextView tvStep2, @NonNull TextView tvStep3, @NonNull TextView tvTitleStep1,
      @NonNull TextView tvTitleStep2, @NonNull TextView tvTitleStep3) {
    this.rootView = rootView;
    this.includeElectricalHazardConfirmation = includeElectricalHazardConfirmation;
    this.includeElectricalHazardInput = includeElectricalHazardInput;
    this.includeElectricalHazardRegistered = includeElectricalHazardRegistered;
    this.includeElectricalHazardUbication = includeElectricalHazardUbication;
    this.lyCategory = lyCategory;
    this.lyInclude = lyInclude;
    this.lyInfo = lyInfo;
    this.pb = pb;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.rvManagement = rvManagement;
    this.scroll = scroll;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvTitleStep1 = tvTitleStep1;
    this.tvTitleStep2 = tvTitleStep2;
    this.tvTitleStep3 = tvTitleStep3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into layout params;
   * use the three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentReportElectricalHazardAttentionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because the view is then added to it
   * directly.
   */
  @NonNull
  public static FragmentReportElectricalHazardAttentionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because with true the inflater would
    // return the parent instead of the layout's root. The parent is still used to build fitting
    // layout params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_report_electrical_hazard_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, such as one inflated elsewhere. rootView
   * must be a RelativeLayout, or the later cast throws ClassCastException.
   */
  @NonNull
  public static FragmentReportElectricalHazardAttentionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with the id that was looked up last.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below rootView and returns null when rootView
      // is not a ViewGroup, so in that case this first lookup already fails.
      id = R.id.includeElectricalHazardConfirmation;
      View includeElectricalHazardConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (includeElectricalHazardConfirmation == null) {
        break missingId;
      }
      // An included view is bound as soon as it is found, before later ids are checked, so a
      // missing later view still ends the call with no binding returned.
      LayoutElectricalHazardConfirmationBinding binding_includeElectricalHazardConfirmation = LayoutElectricalHazardConfirmationBinding.bind(includeElectricalHazardConfirmation);

      id = R.id.includeElectricalHazardInput;
      View includeElectricalHazardInput = ViewBindings.findChildViewById(rootView, id);
      if (includeElectricalHazardInput == null) {
        break missingId;
      }
      LayoutElectricalHazardInputBinding binding_includeElectricalHazardInput = LayoutElectricalHazardInputBinding.bind(includeElectricalHazardInput);

      id = R.id.includeElectricalHazardRegistered;
      View includeElectricalHazardRegistered = ViewBindings.findChildViewById(rootView, id);
      if (includeElectricalHazardRegistered == null) {
        break missingId;
      }
      LayoutElectricalHazardRegisteredBinding binding_includeElectricalHazardRegistered = LayoutElectricalHazardRegisteredBinding.bind(includeElectricalHazardRegistered);

      id = R.id.includeElectricalHazardUbication;
      View includeElectricalHazardUbication = ViewBindings.findChildViewById(rootView, id);
      if (includeElectricalHazardUbication == null) {
        break missingId;
      }
      LayoutElectricalHazardUbicationBinding binding_includeElectricalHazardUbication = LayoutElectricalHazardUbicationBinding.bind(includeElectricalHazardUbication);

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

      id = R.id.lyInfo;
      ConstraintLayout lyInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo == null) {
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

      // The root is cast instead of looked up because findChildViewById does not match rootView
      // itself. This cast sits after nine lookups, so a ViewGroup root of another class fails here
      // only if those nine views were found.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rvManagement;
      // findChildViewById is generic, so a view with this id but of another class throws
      // ClassCastException at this assignment rather than a NullPointerException.
      RecyclerView rvManagement = ViewBindings.findChildViewById(rootView, id);
      if (rvManagement == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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

      // Reached only when all nineteen lookups succeeded; the root is passed twice, once as
      // rootView and once as rlContainer.
      return new FragmentReportElectricalHazardAttentionBinding((RelativeLayout) rootView,
          binding_includeElectricalHazardConfirmation, binding_includeElectricalHazardInput,
          binding_includeElectricalHazardRegistered, binding_includeElectricalHazardUbication,
          lyCategory, lyInclude, lyInfo, pb, progressBar, rlContainer, rvManagement, scroll,
          textView, textView2, tvStep1, tvStep2, tvStep3, tvTitleStep1, tvTitleStep2, tvTitleStep3);
    }
    // getResourceName turns the id into its full "package:type/entry" name. For example, if only
    // tvStep2 is absent, id still holds R.id.tvStep2 and the message ends with ":id/tvStep2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
