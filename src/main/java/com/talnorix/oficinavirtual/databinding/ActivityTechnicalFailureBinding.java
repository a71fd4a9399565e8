/*
 * Holds typed references to the views of the activity_technical_failure layout, so callers can
 * reach its buttons, images, texts and loading indicator without repeated lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by
 * resource ID and either returns a fully populated instance or throws if any child is absent. The
 * root must itself be a RelativeLayout, and it is exposed twice, through getRoot and through the
 * rlContainer field. Every field is final, so re-inflating the layout needs a new binding.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

public final class ActivityTechnicalFailureBinding implements ViewBinding {
  /**
   * Root view handed to bind; rlContainer is filled with the same object, so both refer to one
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accionesAdic;

  @NonNull
  public final Button btProblem;

  @NonNull
  public final Button btProxCorte;

  @NonNull
  public final Button btTechnicalOrder;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivFault;

  @NonNull
  public final ImageView ivFault2;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ConstraintLayout lyGeneral;

  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView num2;

  /**
   * Project-specific loading view, found by ID like the standard widgets; its declared type must
   * match the view in the layout or the assignment in bind fails.
   */
  @NonNull
  public final LoadingProgress pb;

  /**
   * Not looked up by ID: bind fills it by casting the root itself.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvA1;

  @NonNull
  public final TextView tvA2;

  @NonNull
  public final TextView tvB1;

  @NonNull
  public final TextView tvB2;

  @NonNull
  public final TextView tvComunicate;

  @NonNull
  public final TextView tvDescription1;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvDescription3;

  @NonNull
  public final TextView tvWarning;

  /**
   * Private, so an instance can only come from bind, which has already null-checked every
   * argument.
   */
  private ActivityTechnicalFailureBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accionesAdic, @NonNull Button btProblem, @NonNull Button btProxCorte,
      @NonNull Button btTechnicalOrder, @NonNull ImageView imageView1, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView ivFault, @NonNull ImageView ivFault2,
      @NonNull LinearLayout linearLayout1, @NonNull ConstraintLayout lyGeneral,
      @NonNull TextView num1, @NonNull TextView num2, @NonNull LoadingProgress pb,
      @NonNull RelativeLayout rlContainer, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView9,
      @NonNull TextView tvA1, @NonNull TextView tvA2, @NonNull TextView tvB1, @NonNull TextView tvB2,
      @NonNull TextView tvComunicate, @NonNull TextView tvDescription1,
      @NonNull TextView tvDescription2, @NonNull TextView tvDescription3,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.accionesAdic = accionesAdic;
    this.btProblem = btProblem;
    this.btProxCorte = btProxCorte;
    this.btTechnicalOrder = btTechnicalOrder;
    this.imageView1 = imageView1;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.ivFault = ivFault;
    this.ivFault2 = ivFault2;
    this.linearLayout1 = linearLayout1;
    this.lyGeneral = lyGeneral;
    this.num1 = num1;
    this.num2 = num2;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView9 = textView9;
    this.tvA1 = tvA1;
    this.tvA2 = tvA2;
    this.tvB1 = tvB1;
    this.tvB2 = tvB2;
    this.tvComunicate = tvComunicate;
    this.tvDescription1 = tvDescription1;
    this.tvDescription2 = tvDescription2;
    this.tvDescription3 = tvDescription3;
    this.tvWarning = tvWarning;
  }

  /**
   * Returns the same RelativeLayout held in rlContainer.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityTechnicalFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechnicalFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so inflate returns the layout's own root rather than
    // the parent, while parent still supplies layout params; attaching is then done by hand, so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_technical_failure, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required child IDs in a fixed order inside the labeled block missingId, and the
   * first null lookup breaks out. If every lookup succeeds the block returns, so code after the
   * block runs only when a view was missing. Example: if btProxCorte were absent, accionesAdic and
   * btProblem succeed, id becomes R.id.btProxCorte, the lookup returns null, and the error names
   * that ID.
   */
  @NonNull
  public static ActivityTechnicalFailureBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives a break and can be turned into a
    // name for the error message.
    int id;
    missingId: {
      id = R.id.accionesAdic;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID. The result is cast to the declared type, so a view of another class carrying this ID
      // throws ClassCastException instead.
      LinearLayout accionesAdic = ViewBindings.findChildViewById(rootView, id);
      if (accionesAdic == null) {
        break missingId;
      }

      id = R.id.btProblem;
      Button btProblem = ViewBindings.findChildViewById(rootView, id);
      if (btProblem == null) {
        break missingId;
      }

      id = R.id.btProxCorte;
      Button btProxCorte = ViewBindings.findChildViewById(rootView, id);
      if (btProxCorte == null) {
        break missingId;
      }

      id = R.id.btTechnicalOrder;
      Button btTechnicalOrder = ViewBindings.findChildViewById(rootView, id);
      if (btTechnicalOrder == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivFault;
      ImageView ivFault = ViewBindings.findChildViewById(rootView, id);
      if (ivFault == null) {
        break missingId;
      }

      id = R.id.ivFault2;
      ImageView ivFault2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFault2 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.lyGeneral;
      ConstraintLayout lyGeneral = ViewBindings.findChildViewById(rootView, id);
      if (lyGeneral == null) {
        break missingId;
      }

      id = R.id.num1;
      TextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      TextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // The root itself fills rlContainer instead of a lookup; this cast throws ClassCastException
      // if rootView is not a RelativeLayout, before the remaining IDs are checked.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvA1;
      TextView tvA1 = ViewBindings.findChildViewById(rootView, id);
      if (tvA1 == null) {
        break missingId;
      }

      id = R.id.tvA2;
      TextView tvA2 = ViewBindings.findChildViewById(rootView, id);
      if (tvA2 == null) {
        break missingId;
      }

      id = R.id.tvB1;
      TextView tvB1 = ViewBindings.findChildViewById(rootView, id);
      if (tvB1 == null) {
        break missingId;
      }

      id = R.id.tvB2;
      TextView tvB2 = ViewBindings.findChildViewById(rootView, id);
      if (tvB2 == null) {
        break missingId;
      }

      id = R.id.tvComunicate;
      TextView tvComunicate = ViewBindings.findChildViewById(rootView, id);
      if (tvComunicate == null) {
        break missingId;
      }

      id = R.id.tvDescription1;
      TextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tvDescription2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tvDescription3;
      TextView tvDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription3 == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // All required views were found; the root is cast again for the private rootView field, so
      // it and rlContainer hold the same object.
      return new ActivityTechnicalFailureBinding((RelativeLayout) rootView, accionesAdic,
          btProblem, btProxCorte, btTechnicalOrder, imageView1, imageView3, imageView4, ivFault,
          ivFault2, linearLayout1, lyGeneral, num1, num2, pb, rlContainer, textView, textView1,
          textView3, textView4, textView9, tvA1, tvA2, tvB1, tvB2, tvComunicate, tvDescription1,
          tvDescription2, tvDescription3, tvWarning);
    }
    // Reached only through a break: getResourceName turns the remembered numeric ID into its full
    // resource name for the message. The failure is raised instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
