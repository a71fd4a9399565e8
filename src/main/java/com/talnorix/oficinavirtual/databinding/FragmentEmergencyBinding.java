/*
 * Holds typed references to the views of the fragment_emergency layout, whose root must be a
 * RelativeLayout. Both inflate methods build the view tree from that resource and pass its root to
 * bind. bind looks up twenty-one child views by id, in the order the fields are declared, and
 * takes the root itself as rlContainer. It then either calls the private constructor with all of
 * them or throws, naming the first id it could not find. Every field is final and set once, so a
 * holder never changes after bind returns it.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

public final class FragmentEmergencyBinding implements ViewBinding {
  /**
   * Shares its object with rlContainer, since bind passes the same cast root for both; outside
   * code reaches it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final Button btChat;

  @NonNull
  public final FrameLayout containerFragments;

  @NonNull
  public final LinearLayout idGeneralView;

  @NonNull
  public final ConstraintLayout idSumConsult;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ConstraintLayout lyChat;

  @NonNull
  public final ConstraintLayout lySupply;

  @NonNull
  public final LoadingProgress pb;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvManagement;

  @NonNull
  public final ConstraintLayout supply;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvNameResponsible;

  @NonNull
  public final TextView tvNroSupply;

  @NonNull
  public final View view;

  @NonNull
  public final View viewLayout;

  /**
   * Only copies its arguments, and all checking happens beforehand in bind. The argument order
   * here must match the call at the end of bind exactly, because several neighbouring parameters
   * share a type and a swap would still compile.
   */
  private FragmentEmergencyBinding(@NonNull RelativeLayout rootView, @NonNull Button btAdd,
      @NonNull Button btChat, @NonNull FrameLayout containerFragments,
      @NonNull LinearLayout idGeneralView, @NonNull ConstraintLayout idSumConsult,
      @NonNull ImageView imageView2, @NonNull ImageView ivArrow, @NonNull LinearLayout linearLayout8,
      @NonNull ConstraintLayout lyChat, @NonNull ConstraintLayout lySupply,
      @NonNull LoadingProgress pb, @NonNull RelativeLayout rlContainer,
      @NonNull RecyclerView rvManagement, @NonNull ConstraintLayout supply,
      @NonNull TextView textView, @NonNull TextView textView8, @NonNull TextView tvAddress,
      @NonNull TextView tvChoose, @NonNull TextView tvNameResponsible,
      @NonNull TextView tvNroSupply, @NonNull View view, @NonNull View viewLayout) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btChat = btChat;
    this.containerFragments = containerFragments;
    this.idGeneralView = idGeneralView;
    this.idSumConsult = idSumConsult;
    this.imageView2 = imageView2;
    this.ivArrow = ivArrow;
    this.linearLayout8 = linearLayout8;
    this.lyChat = lyChat;
    this.lySupply = lySupply;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.rvManagement = rvManagement;
    this.supply = supply;
    this.textView = textView;
    this.textView8 = textView8;
    this.tvAddress = tvAddress;
    this.tvChoose = tvChoose;
    this.tvNameResponsible = tvNameResponsible;
    this.tvNroSupply = tvNroSupply;
    this.view = view;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from any container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with attach true would return the parent
    // rather than the new root, and bind must see the root. The parent is still passed so the
    // root's layout parameters are generated for that container.
    View root = inflater.inflate(R.layout.fragment_emergency, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this line
      // throws NullPointerException after the layout has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmergencyBinding bind(@NonNull View rootView) {
    // The labeled block has two exits: the return at its end when every view was found, or a break
    // that skips to the message code after it. id is assigned before each lookup to serve that
    // second path.
    int id;
    missingId: {
      id = R.id.btAdd;
      // findChildViewById looks beneath the root rather than at the root itself. Because its
      // result is generic, a view of another class under R.id.btAdd fails here with
      // ClassCastException instead of yielding null.
      Button btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.btChat;
      Button btChat = ViewBindings.findChildViewById(rootView, id);
      if (btChat == null) {
        break missingId;
      }

      id = R.id.container_fragments;
      FrameLayout containerFragments = ViewBindings.findChildViewById(rootView, id);
      if (containerFragments == null) {
        break missingId;
      }

      id = R.id.idGeneralView;
      LinearLayout idGeneralView = ViewBindings.findChildViewById(rootView, id);
      if (idGeneralView == null) {
        break missingId;
      }

      id = R.id.idSumConsult;
      ConstraintLayout idSumConsult = ViewBindings.findChildViewById(rootView, id);
      if (idSumConsult == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.lyChat;
      ConstraintLayout lyChat = ViewBindings.findChildViewById(rootView, id);
      if (lyChat == null) {
        break missingId;
      }

      id = R.id.lySupply;
      ConstraintLayout lySupply = ViewBindings.findChildViewById(rootView, id);
      if (lySupply == null) {
        break missingId;
      }

      id = R.id.pb;
      // LoadingProgress is the app's own view class, so the view tagged R.id.pb in the layout must
      // be that class or a subclass for this assignment to succeed.
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // The container is the root, not a child, so it is cast rather than searched for and has no
      // null check. A root of any other class throws ClassCastException here, not the missing-view
      // exception.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rvManagement;
      RecyclerView rvManagement = ViewBindings.findChildViewById(rootView, id);
      if (rvManagement == null) {
        break missingId;
      }

      id = R.id.supply;
      ConstraintLayout supply = ViewBindings.findChildViewById(rootView, id);
      if (supply == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvChoose;
      TextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvNameResponsible;
      TextView tvNameResponsible = ViewBindings.findChildViewById(rootView, id);
      if (tvNameResponsible == null) {
        break missingId;
      }

      id = R.id.tvNroSupply;
      TextView tvNroSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvNroSupply == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewLayout;
      View viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      return new FragmentEmergencyBinding((RelativeLayout) rootView, btAdd, btChat,
          containerFragments, idGeneralView, idSumConsult, imageView2, ivArrow, linearLayout8,
          lyChat, lySupply, pb, rlContainer, rvManagement, supply, textView, textView8, tvAddress,
          tvChoose, tvNameResponsible, tvNroSupply, view, viewLayout);
    }
    // The id is still the last one tried. If tvAddress were absent, the message would end with
    // "com.talnorix.oficinavirtual:id/tvAddress".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it travels out through inflate without a throws clause. With
    // both btChat and tvAddress absent, only btChat is reported, because the lookups stop at the
    // first gap.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
