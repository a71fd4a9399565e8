/*
 * Binds the fragment_chat layout, exposing its RecyclerView, LoadingProgress and TextView plus the
 * RelativeLayout root as final fields. inflate produces the tree and passes it to bind. bind
 * resolves the children by ID in order and throws on the first absent one, so an instance never
 * holds a null view.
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

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingProgress pb;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView textView1;

  private FragmentChatBinding(@NonNull RelativeLayout rootView, @NonNull LoadingProgress pb,
      @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rvChat,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.rvChat = rvChat;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root. parent, when given, only
    // shapes the root's layout parameters before the optional addView below.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // If rvChat is missing, pb is found first, then the break at rvChat leaves id as R.id.rvChat,
    // and textView1 is never looked up.
    missingId: {
      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // Cast, not looked up, so rlContainer and getRoot() return the same view.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new FragmentChatBinding((RelativeLayout) rootView, pb, rlContainer, rvChat, textView1);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
