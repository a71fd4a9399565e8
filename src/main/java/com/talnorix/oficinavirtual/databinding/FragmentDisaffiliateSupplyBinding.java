/*
 * Binds the fragment_disaffiliate_supply layout: two RecyclerViews, rvSupplyAffiliate and
 * rvSupplyDisaffiliate, beside an ImageView, a TextView and a LoadingProgress. inflate builds the
 * tree and then calls bind. bind reads each child by ID in a fixed order, takes the RelativeLayout
 * root by cast, and throws a NullPointerException naming the first ID it cannot find.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

public final class FragmentDisaffiliateSupplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LoadingProgress pb;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvSupplyAffiliate;

  /**
   * A separate RecyclerView from rvSupplyAffiliate, with its own ID. bind fails if either is
   * absent, so the layout must keep both lists.
   */
  @NonNull
  public final RecyclerView rvSupplyDisaffiliate;

  @NonNull
  public final TextView textView1;

  private FragmentDisaffiliateSupplyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView1, @NonNull LoadingProgress pb,
      @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rvSupplyAffiliate,
      @NonNull RecyclerView rvSupplyDisaffiliate, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.rvSupplyAffiliate = rvSupplyAffiliate;
    this.rvSupplyDisaffiliate = rvSupplyDisaffiliate;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisaffiliateSupplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisaffiliateSupplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the binding wraps the inflated root. With attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_disaffiliate_supply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisaffiliateSupplyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves it naming the failed view. A
    // missing rvSupplyDisaffiliate, for example, stops the block with id set to
    // R.id.rvSupplyDisaffiliate, after imageView1, pb and rvSupplyAffiliate were found.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // No lookup here: the root itself is rlContainer, and a root of another type throws
      // ClassCastException.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rvSupplyAffiliate;
      RecyclerView rvSupplyAffiliate = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplyAffiliate == null) {
        break missingId;
      }

      id = R.id.rvSupplyDisaffiliate;
      RecyclerView rvSupplyDisaffiliate = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplyDisaffiliate == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView and rlContainer receive the same object.
      return new FragmentDisaffiliateSupplyBinding((RelativeLayout) rootView, imageView1, pb,
          rlContainer, rvSupplyAffiliate, rvSupplyDisaffiliate, textView1);
    }
    // The message carries the resource name of id, such as one ending in id/textView1 when that
    // view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
