/*
 * Binds the fragment_benefit layout: a RelativeLayout root holding a RecyclerView, a
 * LoadingProgress, a LinearLayout and a TextView. inflate creates the tree and delegates to bind.
 * bind fetches each child by ID and throws with the name of the first one missing, so callers
 * receive either a complete binding or an exception.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

public final class FragmentBenefitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LoadingProgress pb;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvBenefit;

  @NonNull
  public final TextView textView1;

  private FragmentBenefitBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull LoadingProgress pb,
      @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rvBenefit,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.rvBenefit = rvBenefit;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated root is what gets bound. When attachToParent is
    // true it is added to parent afterwards, and parent then must not be null.
    View root = inflater.inflate(R.layout.fragment_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenefitBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for error reporting. The lookups run linearLayout, pb, rvBenefit,
    // textView1, and the first null one is the ID named in the exception.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // The root doubles as rlContainer through a cast and is not searched for. A root that is not
      // a RelativeLayout throws ClassCastException instead.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rvBenefit;
      RecyclerView rvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefit == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new FragmentBenefitBinding((RelativeLayout) rootView, linearLayout, pb, rlContainer,
          rvBenefit, textView1);
    }
    // Only reached through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
