/*
 * Gives typed access to the views of fragment_surveys: four LinearLayouts, a button, a state text
 * and a loading indicator. Either inflate overload leads to bind. bind finds each required view by
 * ID in declaration order and stops at the first absent one with an exception naming it. The
 * RelativeLayout root serves both as getRoot's result and as rlContainer.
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
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

public final class FragmentSurveysBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btTechnicalOrder;

  @NonNull
  public final LinearLayout lyFirst;

  @NonNull
  public final LinearLayout lySecond;

  @NonNull
  public final LinearLayout lyThanks;

  @NonNull
  public final LinearLayout lyThird;

  @NonNull
  public final LoadingProgress pb;

  /**
   * Not a separate child view; bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvState;

  private FragmentSurveysBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btTechnicalOrder, @NonNull LinearLayout lyFirst,
      @NonNull LinearLayout lySecond, @NonNull LinearLayout lyThanks, @NonNull LinearLayout lyThird,
      @NonNull LoadingProgress pb, @NonNull RelativeLayout rlContainer, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btTechnicalOrder = btTechnicalOrder;
    this.lyFirst = lyFirst;
    this.lySecond = lySecond;
    this.lyThanks = lyThanks;
    this.lyThird = lyThird;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent and no attachment, so the root is returned detached and without
   * container layout parameters.
   */
  @NonNull
  public static FragmentSurveysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; the root is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_surveys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw after the root has already been added to parent, if one of the expected IDs
    // is absent from the layout.
    return bind(root);
  }

  @NonNull
  public static FragmentSurveysBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each null check exit with id set, so a single throw path reports
    // whichever lookup failed first; for example, lyThanks is reported before lyThird when both
    // are absent.
    missingId: {
      id = R.id.btTechnicalOrder;
      Button btTechnicalOrder = ViewBindings.findChildViewById(rootView, id);
      if (btTechnicalOrder == null) {
        break missingId;
      }

      id = R.id.lyFirst;
      LinearLayout lyFirst = ViewBindings.findChildViewById(rootView, id);
      if (lyFirst == null) {
        break missingId;
      }

      id = R.id.lySecond;
      LinearLayout lySecond = ViewBindings.findChildViewById(rootView, id);
      if (lySecond == null) {
        break missingId;
      }

      id = R.id.lyThanks;
      LinearLayout lyThanks = ViewBindings.findChildViewById(rootView, id);
      if (lyThanks == null) {
        break missingId;
      }

      id = R.id.lyThird;
      LinearLayout lyThird = ViewBindings.findChildViewById(rootView, id);
      if (lyThird == null) {
        break missingId;
      }

      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // Root reused as rlContainer; a root that is not a RelativeLayout makes this cast throw
      // ClassCastException.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new FragmentSurveysBinding((RelativeLayout) rootView, btTechnicalOrder, lyFirst,
          lySecond, lyThanks, lyThird, pb, rlContainer, tvState);
    }
    // The message carries the readable resource name instead of the raw numeric ID, which makes
    // the absent view easy to identify in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
