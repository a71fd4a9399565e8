/*
 * Holds typed references to this layout's problem button, the lyDebt LinearLayout, the tvDebt,
 * tvDistrict, tvDuration and tvState texts, and the root container. inflate only creates the view
 * tree. bind resolves six children by id in field order and hands them, with the root, to the
 * private constructor. If it cannot find an id, it throws on the first one instead.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

/**
 * Typed references to the views of R.layout.activity_maintenance_outage, whose root is a RelativeLayout.
 */
public final class ActivityMaintenanceOutageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btProblem;

  @NonNull
  public final LinearLayout lyDebt;

  /**
   * Filled from the root itself in bind, so it is the same view that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvDebt;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvState;

  /**
   * Private: bind is the only caller and supplies every view non-null, passing the root for both
   * rootView and rlContainer.
   */
  private ActivityMaintenanceOutageBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btProblem, @NonNull LinearLayout lyDebt, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvDebt, @NonNull TextView tvDistrict, @NonNull TextView tvDuration,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btProblem = btProblem;
    this.lyDebt = lyDebt;
    this.rlContainer = rlContainer;
    this.tvDebt = tvDebt;
    this.tvDistrict = tvDistrict;
    this.tvDuration = tvDuration;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceOutageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceOutageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens afterwards so that bind
    // receives the inflated root.
    View root = inflater.inflate(R.layout.activity_maintenance_outage, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceOutageBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the failure message can name it after a break.
    int id;
    missingId: {
      id = R.id.btProblem;
      Button btProblem = ViewBindings.findChildViewById(rootView, id);
      if (btProblem == null) {
        break missingId;
      }

      id = R.id.lyDebt;
      LinearLayout lyDebt = ViewBindings.findChildViewById(rootView, id);
      if (lyDebt == null) {
        break missingId;
      }

      // No lookup and no id change: the root is cast directly. Since this cast runs after only two
      // lookups, a root of another type fails with a ClassCastException before tvDebt through
      // tvState are checked.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tvDebt;
      TextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new ActivityMaintenanceOutageBinding((RelativeLayout) rootView, btProblem, lyDebt,
          rlContainer, tvDebt, tvDistrict, tvDuration, tvState);
    }
    // id still holds the failed id here. Example: a missing tvDuration leaves id at
    // R.id.tvDuration, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
