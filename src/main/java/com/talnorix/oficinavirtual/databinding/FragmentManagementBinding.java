/*
 * Binds the fragment_management layout into typed, non-null fields: a LoadingProgress, two
 * RecyclerViews and two TextViews below a RelativeLayout root. The inflate overloads build the
 * tree and pass its root to bind, which checks each id in order. bind then either calls the
 * private constructor or throws a NullPointerException naming the first missing id.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

public final class FragmentManagementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingProgress pb;

  /**
   * Same object as the root; bind stores the cast root here rather than looking up an id.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvManagement;

  @NonNull
  public final RecyclerView rvMyManagement;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private FragmentManagementBinding(@NonNull RelativeLayout rootView, @NonNull LoadingProgress pb,
      @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rvManagement,
      @NonNull RecyclerView rvMyManagement, @NonNull TextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.rvManagement = rvManagement;
    this.rvMyManagement = rvMyManagement;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the root is returned rather than the parent; a parent given here
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_management, parent, false);
    // attachToParent true needs a non-null parent, and the view is added before bind runs, so it
    // stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagementBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // The cast runs after the pb lookup, so a missing pb is reported before a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rvManagement;
      RecyclerView rvManagement = ViewBindings.findChildViewById(rootView, id);
      if (rvManagement == null) {
        break missingId;
      }

      id = R.id.rvMyManagement;
      RecyclerView rvMyManagement = ViewBindings.findChildViewById(rootView, id);
      if (rvMyManagement == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all four id lookups returned views; rootView and rlContainer are passed
      // as the same object.
      return new FragmentManagementBinding((RelativeLayout) rootView, pb, rlContainer,
          rvManagement, rvMyManagement, textView1, textView2);
    }
    // id still holds the failed lookup's id. For example, if only the second list is missing, it
    // is R.id.rvMyManagement, and it becomes its full package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
