/*
 * Wraps the row_receipt_historic layout, a LinearLayout root with a download icon and three text
 * labels, so callers reach them through typed fields. Both inflate overloads end in bind, which
 * checks the four child ids in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

public final class RowReceiptHistoricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView tvDateExpiration;

  @NonNull
  public final TextView tvDateIssue;

  @NonNull
  public final TextView tvTotal;

  private RowReceiptHistoricBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDownload,
      @NonNull TextView tvDateExpiration, @NonNull TextView tvDateIssue,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.tvDateExpiration = tvDateExpiration;
    this.tvDateIssue = tvDateIssue;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReceiptHistoricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReceiptHistoricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; it receives the view only
    // through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_receipt_historic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when ivDownload, tvDateExpiration, tvDateIssue and tvTotal all exist
   * under rootView; rootView must also be a LinearLayout.
   */
  @NonNull
  public static RowReceiptHistoricBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that was missing, and
    // that id is then named in the exception.
    missingId: {
      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tvDateExpiration;
      TextView tvDateExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvDateExpiration == null) {
        break missingId;
      }

      id = R.id.tvDateIssue;
      TextView tvDateIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvDateIssue == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is any other view type.
      return new RowReceiptHistoricBinding((LinearLayout) rootView, ivDownload, tvDateExpiration,
          tvDateIssue, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
