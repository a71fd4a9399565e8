/*
 * Holds typed references to the views of R.layout.activity_debt_court_reconnection, so callers
 * reach them through fields instead of repeated findViewById calls. The inflate methods turn the
 * layout into a view tree and pass its root to bind, and bind can also be called directly on a
 * tree that already exists. bind resolves every required id in a fixed order. It either builds the
 * holder with all references present or throws, naming the first id it could not find. The
 * RelativeLayout root is stored twice, as rootView and as rlContainer.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

/**
 * Every field is final and is set once by the private constructor, and only bind calls that
 * constructor, so a holder never exists with a null reference. Changes to the view tree after
 * binding are not reflected in these fields.
 */
public final class ActivityDebtCourtReconnectionBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind passes the same cast rootView here and
   * to rlContainer, so the two are one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Plazomax;

  @NonNull
  public final LinearLayout accionesAdic;

  /**
   * The binding only holds the Buttons and sets no listeners on them, so any click handling must
   * be attached by the caller after bind returns.
   */
  @NonNull
  public final Button btAssociate;

  @NonNull
  public final Button btProblem;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout lyDataInfo;

  @NonNull
  public final LinearLayout lyDebt;

  @NonNull
  public final LinearLayout lyFormulario;

  @NonNull
  public final LinearLayout lyMessageContact;

  @NonNull
  public final LinearLayout lyRemember1;

  @NonNull
  public final LinearLayout lyRemember2;

  @NonNull
  public final TextView noIncluye;

  /**
   * Typed as the project's LoadingProgress. bind's generic lookup is checked when it is assigned
   * to this type, so a view of another class under R.id.pb throws ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final LoadingProgress pb;

  /**
   * A plain ProgressBar held alongside pb, and equally required: if either is absent from the
   * layout, bind fails.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not looked up by id. bind takes it from rootView itself, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageContact2;

  @NonNull
  public final TextView tvMessagePay;

  @NonNull
  public final TextView tvMessageUnrealized;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleStep1;

  @NonNull
  public final TextView tvTitleStep2;

  @NonNull
  public final TextView tvTitleStep3;

  /**
   * Stores each argument unchanged in the field of the same name, with no checks, because bind has
   * already confirmed every view is non-null. The parameter order must match the argument order in
   * bind's return statement.
   */
  private ActivityDebtCourtReconnectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView Plazomax, @NonNull LinearLayout accionesAdic, @NonNull Button btAssociate,
      @NonNull Button btProblem, @NonNull EditText etLastName, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout9, @NonNull LinearLayout lyDataInfo,
      @NonNull LinearLayout lyDebt, @NonNull LinearLayout lyFormulario,
      @NonNull LinearLayout lyMessageContact, @NonNull LinearLayout lyRemember1,
      @NonNull LinearLayout lyRemember2, @NonNull TextView noIncluye, @NonNull LoadingProgress pb,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlContainer,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView9,
      @NonNull TextView tvFail, @NonNull TextView tvMessage, @NonNull TextView tvMessageContact2,
      @NonNull TextView tvMessagePay, @NonNull TextView tvMessageUnrealized,
      @NonNull TextView tvSchedule, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull TextView tvTitle, @NonNull TextView tvTitleStep1,
      @NonNull TextView tvTitleStep2, @NonNull TextView tvTitleStep3) {
    this.rootView = rootView;
    this.Plazomax = Plazomax;
    this.accionesAdic = accionesAdic;
    this.btAssociate = btAssociate;
    this.btProblem = btProblem;
    this.etLastName = etLastName;
    this.etName = etName;
    this.etPhone = etPhone;
    this.imageView = imageView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout9 = linearLayout9;
    this.lyDataInfo = lyDataInfo;
    this.lyDebt = lyDebt;
    this.lyFormulario = lyFormulario;
    this.lyMessageContact = lyMessageContact;
    this.lyRemember1 = lyRemember1;
    this.lyRemember2 = lyRemember2;
    this.noIncluye = noIncluye;
    this.pb = pb;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView9 = textView9;
    this.tvFail = tvFail;
    this.tvMessage = tvMessage;
    this.tvMessageContact2 = tvMessageContact2;
    this.tvMessagePay = tvMessagePay;
    this.tvMessageUnrealized = tvMessageUnrealized;
    this.tvSchedule = tvSchedule;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvTitle = tvTitle;
    this.tvTitleStep1 = tvTitleStep1;
    this.tvTitleStep2 = tvTitleStep2;
    this.tvTitleStep3 = tvTitleStep3;
  }

  /**
   * Satisfies ViewBinding by returning the root fixed at bind time, the same instance on every
   * call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater has no parent from which to build
   * LayoutParams for the root. Whatever container the caller later adds the root to supplies them.
   */
  @NonNull
  public static ActivityDebtCourtReconnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when attachToParent is true, the addView
   * call below needs a non-null parent.
   */
  @NonNull
  public static ActivityDebtCourtReconnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // and still return the layout's own root. With true it would return parent instead, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_debt_court_reconnection, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the layout root whether or not it
      // joins parent.
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, and by then a root with attachToParent true
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout, because of the casts below. The first cast
   * runs only after the progressBar lookup, so a view missing before that point is reported as a
   * missing id, not as a ClassCastException.
   */
  @NonNull
  public static ActivityDebtCourtReconnectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The label and the later local String share the name missingId without clashing, because Java
    // keeps labels and variables in separate namespaces. The block ends in a return, so the code
    // after it runs only through a break.
    missingId: {
      // id is assigned before each lookup so that after a break it holds exactly the id that
      // failed. Example: if R.id.btProblem is absent, the block exits with id equal to
      // R.id.btProblem, and no later lookup runs.
      id = R.id.Plazomax;
      // The lookup's generic return type is inferred from the local's declared type and checked at
      // this assignment, so a view of the wrong class under this id throws ClassCastException.
      TextView Plazomax = ViewBindings.findChildViewById(rootView, id);
      if (Plazomax == null) {
        break missingId;
      }

      id = R.id.accionesAdic;
      LinearLayout accionesAdic = ViewBindings.findChildViewById(rootView, id);
      if (accionesAdic == null) {
        break missingId;
      }

      id = R.id.btAssociate;
      Button btAssociate = ViewBindings.findChildViewById(rootView, id);
      if (btAssociate == null) {
        break missingId;
      }

      id = R.id.btProblem;
      Button btProblem = ViewBindings.findChildViewById(rootView, id);
      if (btProblem == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.lyDataInfo;
      LinearLayout lyDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyDataInfo == null) {
        break missingId;
      }

      id = R.id.lyDebt;
      LinearLayout lyDebt = ViewBindings.findChildViewById(rootView, id);
      if (lyDebt == null) {
        break missingId;
      }

      id = R.id.lyFormulario;
      LinearLayout lyFormulario = ViewBindings.findChildViewById(rootView, id);
      if (lyFormulario == null) {
        break missingId;
      }

      id = R.id.lyMessageContact;
      LinearLayout lyMessageContact = ViewBindings.findChildViewById(rootView, id);
      if (lyMessageContact == null) {
        break missingId;
      }

      id = R.id.lyRemember1;
      LinearLayout lyRemember1 = ViewBindings.findChildViewById(rootView, id);
      if (lyRemember1 == null) {
        break missingId;
      }

      id = R.id.lyRemember2;
      LinearLayout lyRemember2 = ViewBindings.findChildViewById(rootView, id);
      if (lyRemember2 == null) {
        break missingId;
      }

      id = R.id.noIncluye;
      TextView noIncluye = ViewBindings.findChildViewById(rootView, id);
      if (noIncluye == null) {
        break missingId;
      }

      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is the container, so it needs no lookup and no null check. This cast is the first
      // point where a root that is not a RelativeLayout fails.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvFail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageContact2;
      TextView tvMessageContact2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContact2 == null) {
        break missingId;
      }

      id = R.id.tvMessagePay;
      TextView tvMessagePay = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePay == null) {
        break missingId;
      }

      id = R.id.tvMessageUnrealized;
      TextView tvMessageUnrealized = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageUnrealized == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleStep1;
      TextView tvTitleStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStep1 == null) {
        break missingId;
      }

      id = R.id.tvTitleStep2;
      TextView tvTitleStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStep2 == null) {
        break missingId;
      }

      id = R.id.tvTitleStep3;
      TextView tvTitleStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStep3 == null) {
        break missingId;
      }

      // Argument order must mirror the constructor's parameter list, with the root passed once as
      // rootView and again as rlContainer. Eight LinearLayouts and sixteen TextViews sit in
      // consecutive runs, so reordering within a run still compiles but silently swaps views.
      return new ActivityDebtCourtReconnectionBinding((RelativeLayout) rootView, Plazomax,
          accionesAdic, btAssociate, btProblem, etLastName, etName, etPhone, imageView,
          linearLayout1, linearLayout9, lyDataInfo, lyDebt, lyFormulario, lyMessageContact,
          lyRemember1, lyRemember2, noIncluye, pb, progressBar, rlContainer, textView2, textView3,
          textView9, tvFail, tvMessage, tvMessageContact2, tvMessagePay, tvMessageUnrealized,
          tvSchedule, tvStep1, tvStep2, tvStep3, tvTitle, tvTitleStep1, tvTitleStep2, tvTitleStep3);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a
    // package:type/entry string such as com.talnorix.oficinavirtual:id/tvFail.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return contract, so a caller never receives a partly bound
    // holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
