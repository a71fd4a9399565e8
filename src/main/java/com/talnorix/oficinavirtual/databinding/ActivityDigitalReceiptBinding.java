/*
 * Binds the views of R.layout.activity_digital_receipt to typed public fields. inflate builds the
 * tree from the layout and passes its root to bind, and bind can also be called directly on an
 * existing tree. Each listed id is resolved in declaration order. The holder is created only when
 * every view is found; otherwise a NullPointerException names the first absent id. The
 * RelativeLayout root is stored twice, as rootView and as rlContainer.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

/**
 * Instances come only from bind, through the private constructor, and every field is final. Each
 * reference is therefore non-null and fixed for the holder's lifetime, and views are not looked up
 * again if the tree later changes.
 */
public final class ActivityDigitalReceiptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final Button btAffiliate;

  /**
   * Only the CheckBox reference is held; its checked state is not cached here, so callers read it
   * from the widget itself.
   */
  @NonNull
  public final CheckBox cbTermsConditions;

  @NonNull
  public final EditText etCellPhone;

  @NonNull
  public final EditText etDocument;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etNames;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout linearLayout8;

  /**
   * lySupply and supply are both ConstraintLayout and are resolved by distinct ids. The declared
   * type is enforced when bind assigns each lookup, so if the layout changes a container's class,
   * this field type must change too.
   */
  @NonNull
  public final ConstraintLayout lySupply;

  @NonNull
  public final LoadingProgress pb;

  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Holds the Spinner only; binding sets no adapter and no selection on it.
   */
  @NonNull
  public final Spinner spTypeDoc;

  @NonNull
  public final ConstraintLayout supply;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvNroSupply;

  @NonNull
  public final TextView tvTermsConditions;

  /**
   * Typed as plain View, so a widget of any class under R.id.view satisfies bind; only its absence
   * makes bind fail. The same holds for viewLayout.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLayout;

  /**
   * Copies each reference into its field without checks, relying on bind to have found every one.
   * Its eleven consecutive TextView parameters make argument order matter: a swap there compiles
   * but binds the wrong views.
   */
  private ActivityDigitalReceiptBinding(@NonNull RelativeLayout rootView, @NonNull Button btAdd,
      @NonNull Button btAffiliate, @NonNull CheckBox cbTermsConditions,
      @NonNull EditText etCellPhone, @NonNull EditText etDocument, @NonNull EditText etEmail,
      @NonNull EditText etLastName, @NonNull EditText etNames, @NonNull ImageView ivArrow,
      @NonNull LinearLayout linearLayout8, @NonNull ConstraintLayout lySupply,
      @NonNull LoadingProgress pb, @NonNull RelativeLayout rlContainer, @NonNull Spinner spTypeDoc,
      @NonNull ConstraintLayout supply, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView tvAddress,
      @NonNull TextView tvChoose, @NonNull TextView tvNroSupply, @NonNull TextView tvTermsConditions,
      @NonNull View view, @NonNull View viewLayout) {
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btAffiliate = btAffiliate;
    this.cbTermsConditions = cbTermsConditions;
    this.etCellPhone = etCellPhone;
    this.etDocument = etDocument;
    this.etEmail = etEmail;
    this.etLastName = etLastName;
    this.etNames = etNames;
    this.ivArrow = ivArrow;
    this.linearLayout8 = linearLayout8;
    this.lySupply = lySupply;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.spTypeDoc = spTypeDoc;
    this.supply = supply;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvAddress = tvAddress;
    this.tvChoose = tvChoose;
    this.tvNroSupply = tvNroSupply;
    this.tvTermsConditions = tvTermsConditions;
    this.view = view;
    this.viewLayout = viewLayout;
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
   * With no parent, the returned root is unattached and has no inflater-built LayoutParams, so the
   * caller decides where it goes.
   */
  @NonNull
  public static ActivityDigitalReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityDigitalReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the result is the layout's own root, which bind needs;
    // parent, when given, still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.activity_digital_receipt, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout root either way.
      parent.addView(root);
    }
    // If bind throws, a root attached just above stays in parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. The first cast runs after the pb lookup, so a view missing
   * anywhere from btAdd through pb is reported before a wrong root type.
   */
  @NonNull
  public static ActivityDigitalReceiptBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The label and the later String named missingId do not clash, because labels and variables
    // live in separate namespaces. Only a break reaches the code after this block.
    missingId: {
      // Example: if the layout lacks R.id.etEmail, the block breaks with id still equal to
      // R.id.etEmail, and nothing from etLastName onward is looked up.
      id = R.id.btAdd;
      // The inferred generic type is checked at this assignment, so a view of the wrong class
      // under this id throws ClassCastException instead of reaching the missing-id message.
      Button btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.btAffiliate;
      Button btAffiliate = ViewBindings.findChildViewById(rootView, id);
      if (btAffiliate == null) {
        break missingId;
      }

      id = R.id.cbTermsConditions;
      CheckBox cbTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (cbTermsConditions == null) {
        break missingId;
      }

      id = R.id.etCellPhone;
      EditText etCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (etCellPhone == null) {
        break missingId;
      }

      id = R.id.etDocument;
      EditText etDocument = ViewBindings.findChildViewById(rootView, id);
      if (etDocument == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etNames;
      EditText etNames = ViewBindings.findChildViewById(rootView, id);
      if (etNames == null) {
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

      id = R.id.lySupply;
      ConstraintLayout lySupply = ViewBindings.findChildViewById(rootView, id);
      if (lySupply == null) {
        break missingId;
      }

      id = R.id.pb;
      LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because the container is the root itself; a
      // root of another class fails at this cast.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.spTypeDoc;
      Spinner spTypeDoc = ViewBindings.findChildViewById(rootView, id);
      if (spTypeDoc == null) {
        break missingId;
      }

      id = R.id.supply;
      ConstraintLayout supply = ViewBindings.findChildViewById(rootView, id);
      if (supply == null) {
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

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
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

      id = R.id.tvNroSupply;
      TextView tvNroSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvNroSupply == null) {
        break missingId;
      }

      id = R.id.tvTermsConditions;
      TextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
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

      // The root is passed twice, once as rootView and once as rlContainer. The eleven TextViews
      // from textView1 to tvTermsConditions must stay in the constructor's order, because a
      // reordering within them compiles and binds the wrong views.
      return new ActivityDigitalReceiptBinding((RelativeLayout) rootView, btAdd, btAffiliate,
          cbTermsConditions, etCellPhone, etDocument, etEmail, etLastName, etNames, ivArrow,
          linearLayout8, lySupply, pb, rlContainer, spTypeDoc, supply, textView1, textView2,
          textView3, textView4, textView5, textView7, textView8, tvAddress, tvChoose, tvNroSupply,
          tvTermsConditions, view, viewLayout);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into a string such as
    // com.talnorix.oficinavirtual:id/etEmail for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract, so no partly bound holder ever reaches a
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
