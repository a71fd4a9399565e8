/*
 * Gives typed access to the accept and cancel text views, the document field and the document-type
 * spinner of dialog_document. The inflate overloads inflate the layout and pass its root to bind.
 * bind checks four children by id, in order, and throws on the first one that is absent, so a
 * returned binding has every field set. clContainer and getRoot hold the same ConstraintLayout.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

/**
 * Binding for R.layout.dialog_document. clContainer is the root itself.
 */
public final class DialogDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView; if the layout put an unrelated view type under this id, the assignment
   * in bind would throw ClassCastException.
   */
  @NonNull
  public final TextView btAccept;

  @NonNull
  public final TextView btCancel;

  /**
   * The same object as rootView; both come from the one root view passed to bind.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final EditText etDocument;

  @NonNull
  public final Spinner spTypeDoc;

  private DialogDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btAccept,
      @NonNull TextView btCancel,
      @NonNull ConstraintLayout clContainer,
      @NonNull EditText etDocument,
      @NonNull Spinner spTypeDoc) {
    this.rootView = rootView;
    this.btAccept = btAccept;
    this.btCancel = btCancel;
    this.clContainer = clContainer;
    this.etDocument = etDocument;
    this.spTypeDoc = spTypeDoc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return parent, and bind would
    // then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_document, parent, false);
    // Attach only when asked; a true flag with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the constructor and falls through to the throw below, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.btAccept;
      TextView btAccept = ViewBindings.findChildViewById(rootView, id);
      if (btAccept == null) {
        break missingId;
      }

      id = R.id.btCancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.etDocument;
      EditText etDocument = ViewBindings.findChildViewById(rootView, id);
      if (etDocument == null) {
        break missingId;
      }

      id = R.id.spTypeDoc;
      Spinner spTypeDoc = ViewBindings.findChildViewById(rootView, id);
      if (spTypeDoc == null) {
        break missingId;
      }

      // clContainer gets no lookup: it is the root, so a cast of rootView supplies it, and a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      return new DialogDocumentBinding((ConstraintLayout) rootView, btAccept, btCancel, clContainer, etDocument, spTypeDoc);
    }
    // Turns the numeric id into its resource name; if the spinner is absent, the message ends with
    // ":id/spTypeDoc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
