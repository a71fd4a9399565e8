/*
 * Typed access to the views of activity_chat. inflate builds the layout and hands its root to
 * bind. bind looks up each required child by id and throws as soon as one is missing. The root
 * view itself serves as rlContainer, so the binding holds the input field, the progress view and
 * the message list, plus the root twice.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

/**
 * Binding for activity_chat: the message list and the input field.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final LoadingProgress pb;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvChat;

  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull EditText etMessage,
      @NonNull LoadingProgress pb, @NonNull RelativeLayout rlContainer,
      @NonNull RecyclerView rvChat) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.rvChat = rvChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand, so bind receives the layout's own root
    // and not the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view; id keeps its id for the
    // error message.
    int id;
    missingId: {
      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // No lookup is needed: the root is the container, so rlContainer and rootView are the same
      // object. The cast fails if the layout's root is not a RelativeLayout.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      // This is reached only when all three lookups found a view.
      return new ActivityChatBinding((RelativeLayout) rootView, etMessage, pb, rlContainer, rvChat);
    }
    // Turns the id of the first missing view into its resource name, for example ending in
    // "id/rvChat", for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
