/*
 * Turns the activity_pay_receipt layout into typed, non-null fields, one per child the pay screen
 * uses, plus the root. inflate creates the tree and passes the root to bind, which does all the
 * work. bind looks up twenty-four children in field order and takes rlContainer from the root
 * between the tenth and eleventh lookups. It calls the private constructor only after every lookup
 * succeeded; a missing child ends binding with a NullPointerException carrying its resource name.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

/**
 * Binding for activity_pay_receipt: the supply, the three amount options, the terms check and the
 * payment-method list of the pay screen.
 */
public final class ActivityPayReceiptBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as rlContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final Button btViewReceipt;

  @NonNull
  public final CheckBox cbTermsConditions;

  @NonNull
  public final EditText etAmount;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references at once.
   */
  @NonNull
  public final Group gpPaid;

  @NonNull
  public final LinearLayout lyAmount;

  @NonNull
  public final LinearLayout lyPaymentAccount;

  @NonNull
  public final LinearLayout lyPayMinimum;

  @NonNull
  public final LinearLayout lyPayTotal;

  @NonNull
  public final LoadingProgress pb;

  /**
   * Not looked up: bind assigns the root itself, so it is the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Only found here. No adapter or layout manager is attached by this class.
   */
  @NonNull
  public final RecyclerView rvMethod;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNroSupply;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPaymentAccountTitle;

  @NonNull
  public final TextView tvPayMinimum;

  @NonNull
  public final TextView tvPayMinimumDescription;

  @NonNull
  public final TextView tvPayMinimumTitle;

  @NonNull
  public final TextView tvPayTotal;

  @NonNull
  public final TextView tvPayTotalDescription;

  @NonNull
  public final TextView tvPayTotalTitle;

  @NonNull
  public final TextView tvTermsConditions;

  /**
   * Typed as plain View, so any view with this id satisfies the lookup; only its absence can make
   * binding fail.
   */
  @NonNull
  public final View viewLayout;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null and passes
   * the root for both rootView and rlContainer.
   */
  private ActivityPayReceiptBinding(@NonNull RelativeLayout rootView, @NonNull Button btAdd,
      @NonNull Button btViewReceipt, @NonNull CheckBox cbTermsConditions,
      @NonNull EditText etAmount, @NonNull Group gpPaid, @NonNull LinearLayout lyAmount,
      @NonNull LinearLayout lyPaymentAccount, @NonNull LinearLayout lyPayMinimum,
      @NonNull LinearLayout lyPayTotal, @NonNull LoadingProgress pb,
      @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rvMethod,
      @NonNull TextView textView2, @NonNull TextView tvAddress, @NonNull TextView tvNroSupply,
      @NonNull TextView tvOther, @NonNull TextView tvPaymentAccountTitle,
      @NonNull TextView tvPayMinimum, @NonNull TextView tvPayMinimumDescription,
      @NonNull TextView tvPayMinimumTitle, @NonNull TextView tvPayTotal,
      @NonNull TextView tvPayTotalDescription, @NonNull TextView tvPayTotalTitle,
      @NonNull TextView tvTermsConditions, @NonNull View viewLayout) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btViewReceipt = btViewReceipt;
    this.cbTermsConditions = cbTermsConditions;
    this.etAmount = etAmount;
    this.gpPaid = gpPaid;
    this.lyAmount = lyAmount;
    this.lyPaymentAccount = lyPaymentAccount;
    this.lyPayMinimum = lyPayMinimum;
    this.lyPayTotal = lyPayTotal;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.rvMethod = rvMethod;
    this.textView2 = textView2;
    this.tvAddress = tvAddress;
    this.tvNroSupply = tvNroSupply;
    this.tvOther = tvOther;
    this.tvPaymentAccountTitle = tvPaymentAccountTitle;
    this.tvPayMinimum = tvPayMinimum;
    this.tvPayMinimumDescription = tvPayMinimumDescription;
    this.tvPayMinimumTitle = tvPayMinimumTitle;
    this.tvPayTotal = tvPayTotal;
    this.tvPayTotalDescription = tvPayTotalDescription;
    this.tvPayTotalTitle = tvPayTotalTitle;
    this.tvTermsConditions = tvTermsConditions;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is a
    // separate step because inflating with true would return the parent rather than this layout's
    // root.
    View root = inflater.inflate(R.layout.activity_pay_receipt, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayReceiptBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view; id keeps its id for the
    // error message.
    int id;
    missingId: {
      id = R.id.btAdd;
      // If a view with this id exists but is not a Button, the assignment throws a
      // ClassCastException rather than breaking out. The same holds for each typed lookup below.
      Button btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.btViewReceipt;
      Button btViewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btViewReceipt == null) {
        break missingId;
      }

      id = R.id.cbTermsConditions;
      CheckBox cbTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsConditions == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.gpPaid;
      // Found by id like the widgets, since the Group is itself a view in the hierarchy.
      Group gpPaid = ViewBindings.findChildViewById(rootView, id);
      if (gpPaid == null) {
        break missingId;
      }

      id = R.id.lyAmount;
      LinearLayout lyAmount = ViewBindings.findChildViewById(rootView, id);
      if (lyAmount == null) {
        break missingId;
      }

      id = R.id.lyPaymentAccount;
      LinearLayout lyPaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (lyPaymentAccount == null) {
        break missingId;
      }

      id = R.id.lyPayMinimum;
      LinearLayout lyPayMinimum = ViewBindings.findChildViewById(rootView, id);
      if (lyPayMinimum == null) {
        break missingId;
      }

      id = R.id.lyPayTotal;
      LinearLayout lyPayTotal = ViewBindings.findChildViewById(rootView, id);
      if (lyPayTotal == null) {
        break missingId;
      }

      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id stays at R.id.pb. The cast sits after ten
      // lookups, so a wrong root type surfaces as a ClassCastException before rvMethod and the
      // thirteen lookups after it are checked.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rvMethod;
      RecyclerView rvMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvMethod == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvNroSupply;
      TextView tvNroSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvNroSupply == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvPaymentAccountTitle;
      TextView tvPaymentAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvPayMinimum;
      TextView tvPayMinimum = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMinimum == null) {
        break missingId;
      }

      id = R.id.tvPayMinimumDescription;
      TextView tvPayMinimumDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMinimumDescription == null) {
        break missingId;
      }

      id = R.id.tvPayMinimumTitle;
      TextView tvPayMinimumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMinimumTitle == null) {
        break missingId;
      }

      id = R.id.tvPayTotal;
      TextView tvPayTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTotal == null) {
        break missingId;
      }

      id = R.id.tvPayTotalDescription;
      TextView tvPayTotalDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTotalDescription == null) {
        break missingId;
      }

      id = R.id.tvPayTotalTitle;
      TextView tvPayTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTotalTitle == null) {
        break missingId;
      }

      id = R.id.tvTermsConditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      id = R.id.viewLayout;
      // The last lookup; reaching the constructor below means all twenty-four children were found.
      View viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // The root is cast once more for the rootView parameter; it is the same reference already
      // held in rlContainer.
      return new ActivityPayReceiptBinding((RelativeLayout) rootView, btAdd, btViewReceipt,
      cbTermsConditions, etAmount, gpPaid, lyAmount, lyPaymentAccount, lyPayMinimum, lyPayTotal, pb,
      rlContainer, rvMethod, textView2, tvAddress, tvNroSupply, tvOther, tvPaymentAccountTitle,
      tvPayMinimum, tvPayMinimumDescription, tvPayMinimumTitle, tvPayTotal, tvPayTotalDescription,
      tvPayTotalTitle, tvTermsConditions, viewLayout);
    }
    // Reached only through a break. Example: if tvPayMinimum is missing, sixteen lookups succeed,
    // id is R.id.tvPayMinimum, and getResourceName turns it into the name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
