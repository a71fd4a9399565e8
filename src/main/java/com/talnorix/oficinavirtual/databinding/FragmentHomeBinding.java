/*
 * Binds the views of the fragment_home layout into one object of typed, non-null fields, so
 * callers need no repeated lookups by id. Either inflate overload builds the view tree from the
 * layout resource and hands its root to bind. bind resolves each child id in a fixed order and
 * calls the private constructor only once all of them are found. A binding therefore exists only
 * when every listed id resolved; otherwise bind throws a NullPointerException naming the first id
 * it could not find. The root must be a RelativeLayout, and it is exposed both through getRoot and
 * through the rlContainer field.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

/**
 * Holds references only and changes no view itself; every field is final, so a binding keeps the
 * views it was built with for its whole life.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind fills it by casting the view it was given,
   * so it is the same object as rlContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAdd;

  @NonNull
  public final Button btPay;

  @NonNull
  public final Button btSeeDetail;

  @NonNull
  public final Button btUpdate;

  @NonNull
  public final Button btUse;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout lyAssociate;

  @NonNull
  public final LinearLayout lyBill;

  @NonNull
  public final LinearLayout lyConsumePotencias;

  @NonNull
  public final LinearLayout lyDebtMessage;

  @NonNull
  public final LinearLayout lyInfo1;

  @NonNull
  public final LinearLayout lyInfo2;

  @NonNull
  public final LinearLayout lyMessage;

  @NonNull
  public final LinearLayout lyNoAfecto;

  @NonNull
  public final LinearLayout lySubtotal;

  @NonNull
  public final ConstraintLayout lySupply;

  /**
   * Typed as the app's LoadingProgress class, so the view under id pb must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LoadingProgress pb;

  /**
   * A standard ProgressBar under its own id, separate from pb.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not found by id: bind stores the root itself here, so this field and getRoot return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * Separate from lySupply, although both are ConstraintLayouts; each comes from its own id.
   */
  @NonNull
  public final ConstraintLayout supply;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvConsumeEnergia;

  @NonNull
  public final TextView tvConsumePotencias;

  @NonNull
  public final TextView tvDeudaVencida;

  @NonNull
  public final TextView tvFechaUltimoPago;

  @NonNull
  public final TextView tvIgv;

  @NonNull
  public final TextView tvInfoAdic;

  @NonNull
  public final TextView tvLastBillingMonth;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoAfecto;

  @NonNull
  public final TextView tvNroSupply;

  @NonNull
  public final TextView tvOtrosConceptos;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPorcentaje;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTitleConsumeEnergia;

  @NonNull
  public final TextView tvTitleConsumePotencias;

  @NonNull
  public final TextView tvTitleNoAfecto;

  @NonNull
  public final TextView tvTitleSubtotal;

  @NonNull
  public final TextView tvTitleTotaldelMes;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalSaldo;

  @NonNull
  public final TextView tvTotaldelMes;

  @NonNull
  public final TextView tvUltimoPago;

  /**
   * Typed only as View, so bind accepts any class of view under this id, and callers get only the
   * View API unless they cast.
   */
  @NonNull
  public final View view;

  /**
   * Like view, typed as plain View, so any class of view under id viewLayout satisfies bind.
   */
  @NonNull
  public final View viewLayout;

  /**
   * Private, so bind is the only way to make an instance, and each argument has passed its null
   * check first. Parameters are positional and many share a type, so swapping two TextView
   * arguments here or at the call in bind would still compile and silently bind the wrong views.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull Button btAdd,
      @NonNull Button btPay, @NonNull Button btSeeDetail, @NonNull Button btUpdate,
      @NonNull Button btUse, @NonNull ImageView ivArrow, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatar1, @NonNull ImageView ivInfo, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout lyAssociate,
      @NonNull LinearLayout lyBill, @NonNull LinearLayout lyConsumePotencias,
      @NonNull LinearLayout lyDebtMessage, @NonNull LinearLayout lyInfo1,
      @NonNull LinearLayout lyInfo2, @NonNull LinearLayout lyMessage,
      @NonNull LinearLayout lyNoAfecto, @NonNull LinearLayout lySubtotal,
      @NonNull ConstraintLayout lySupply, @NonNull LoadingProgress pb,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlContainer,
      @NonNull ConstraintLayout supply, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView tvAddress, @NonNull TextView tvChoose, @NonNull TextView tvConsumeEnergia,
      @NonNull TextView tvConsumePotencias, @NonNull TextView tvDeudaVencida,
      @NonNull TextView tvFechaUltimoPago, @NonNull TextView tvIgv, @NonNull TextView tvInfoAdic,
      @NonNull TextView tvLastBillingMonth, @NonNull TextView tvLastUpdate,
      @NonNull TextView tvMessage, @NonNull TextView tvMessage1, @NonNull TextView tvName,
      @NonNull TextView tvNoAfecto, @NonNull TextView tvNroSupply,
      @NonNull TextView tvOtrosConceptos, @NonNull TextView tvPay, @NonNull TextView tvPorcentaje,
      @NonNull TextView tvSubtotal, @NonNull TextView tvTitleConsumeEnergia,
      @NonNull TextView tvTitleConsumePotencias, @NonNull TextView tvTitleNoAfecto,
      @NonNull TextView tvTitleSubtotal, @NonNull TextView tvTitleTotaldelMes,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalSaldo, @NonNull TextView tvTotaldelMes,
      @NonNull TextView tvUltimoPago, @NonNull View view, @NonNull View viewLayout) {
    // Plain field copies with no checks; the non-null guarantee rests entirely on bind having
    // tested each view.
    this.rootView = rootView;
    this.btAdd = btAdd;
    this.btPay = btPay;
    this.btSeeDetail = btSeeDetail;
    this.btUpdate = btUpdate;
    this.btUse = btUse;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivInfo = ivInfo;
    this.linearLayout2 = linearLayout2;
    this.linearLayout8 = linearLayout8;
    this.lyAssociate = lyAssociate;
    this.lyBill = lyBill;
    this.lyConsumePotencias = lyConsumePotencias;
    this.lyDebtMessage = lyDebtMessage;
    this.lyInfo1 = lyInfo1;
    this.lyInfo2 = lyInfo2;
    this.lyMessage = lyMessage;
    this.lyNoAfecto = lyNoAfecto;
    this.lySubtotal = lySubtotal;
    this.lySupply = lySupply;
    this.pb = pb;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.supply = supply;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvAddress = tvAddress;
    this.tvChoose = tvChoose;
    this.tvConsumeEnergia = tvConsumeEnergia;
    this.tvConsumePotencias = tvConsumePotencias;
    this.tvDeudaVencida = tvDeudaVencida;
    this.tvFechaUltimoPago = tvFechaUltimoPago;
    this.tvIgv = tvIgv;
    this.tvInfoAdic = tvInfoAdic;
    this.tvLastBillingMonth = tvLastBillingMonth;
    this.tvLastUpdate = tvLastUpdate;
    this.tvMessage = tvMessage;
    this.tvMessage1 = tvMessage1;
    this.tvName = tvName;
    this.tvNoAfecto = tvNoAfecto;
    this.tvNroSupply = tvNroSupply;
    this.tvOtrosConceptos = tvOtrosConceptos;
    this.tvPay = tvPay;
    this.tvPorcentaje = tvPorcentaje;
    this.tvSubtotal = tvSubtotal;
    this.tvTitleConsumeEnergia = tvTitleConsumeEnergia;
    this.tvTitleConsumePotencias = tvTitleConsumePotencias;
    this.tvTitleNoAfecto = tvTitleNoAfecto;
    this.tvTitleSubtotal = tvTitleSubtotal;
    this.tvTitleTotaldelMes = tvTitleTotaldelMes;
    this.tvTotal = tvTotal;
    this.tvTotalSaldo = tvTotalSaldo;
    this.tvTotaldelMes = tvTotaldelMes;
    this.tvUltimoPago = tvUltimoPago;
    this.view = view;
    this.viewLayout = viewLayout;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific API
   * on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a binding with no parent: the root is never attached, and with a null parent the
   * inflater has no container to build LayoutParams for the root from its layout attributes.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is requested. A non-null
    // parent still supplies LayoutParams for the root, and the inflater returns the layout root
    // rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing, the exception is thrown
    // while the root is already in the parent's hierarchy.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a fragment_home view inflated elsewhere, and searches
   * for ids beneath it. The root must be a RelativeLayout, but that cast only runs after the
   * lookups that come before rlContainer have all succeeded.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block gives one exit for every failure: any break skips the constructor call and
    // falls through to the throw below.
    missingId: {
      // For example, if only tvName is missing, every lookup through tvMessage1 succeeds. id then
      // becomes R.id.tvName, that lookup returns null, and the thrown message names tvName even if
      // later views exist.
      id = R.id.btAdd;
      // The typed local casts the found view, so a view of a different class under this id throws
      // ClassCastException instead of the missing-view error.
      Button btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.btPay;
      Button btPay = ViewBindings.findChildViewById(rootView, id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.btSeeDetail;
      Button btSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (btSeeDetail == null) {
        break missingId;
      }

      id = R.id.btUpdate;
      Button btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.btUse;
      Button btUse = ViewBindings.findChildViewById(rootView, id);
      if (btUse == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.lyAssociate;
      LinearLayout lyAssociate = ViewBindings.findChildViewById(rootView, id);
      if (lyAssociate == null) {
        break missingId;
      }

      id = R.id.lyBill;
      LinearLayout lyBill = ViewBindings.findChildViewById(rootView, id);
      if (lyBill == null) {
        break missingId;
      }

      id = R.id.lyConsumePotencias;
      LinearLayout lyConsumePotencias = ViewBindings.findChildViewById(rootView, id);
      if (lyConsumePotencias == null) {
        break missingId;
      }

      id = R.id.lyDebtMessage;
      LinearLayout lyDebtMessage = ViewBindings.findChildViewById(rootView, id);
      if (lyDebtMessage == null) {
        break missingId;
      }

      id = R.id.lyInfo1;
      LinearLayout lyInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo1 == null) {
        break missingId;
      }

      id = R.id.lyInfo2;
      LinearLayout lyInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo2 == null) {
        break missingId;
      }

      id = R.id.lyMessage;
      LinearLayout lyMessage = ViewBindings.findChildViewById(rootView, id);
      if (lyMessage == null) {
        break missingId;
      }

      id = R.id.lyNoAfecto;
      LinearLayout lyNoAfecto = ViewBindings.findChildViewById(rootView, id);
      if (lyNoAfecto == null) {
        break missingId;
      }

      id = R.id.lySubtotal;
      LinearLayout lySubtotal = ViewBindings.findChildViewById(rootView, id);
      if (lySubtotal == null) {
        break missingId;
      }

      id = R.id.lySupply;
      ConstraintLayout lySupply = ViewBindings.findChildViewById(rootView, id);
      if (lySupply == null) {
        break missingId;
      }

      // Needs the LoadingProgress class; any other view under id pb fails the cast here rather
      // than the null check.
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

      // The root fills rlContainer with no lookup and no change to id. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, and only after every earlier
      // lookup has succeeded.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.supply;
      ConstraintLayout supply = ViewBindings.findChildViewById(rootView, id);
      if (supply == null) {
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

      id = R.id.tvConsumeEnergia;
      TextView tvConsumeEnergia = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeEnergia == null) {
        break missingId;
      }

      id = R.id.tvConsumePotencias;
      TextView tvConsumePotencias = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumePotencias == null) {
        break missingId;
      }

      id = R.id.tvDeudaVencida;
      TextView tvDeudaVencida = ViewBindings.findChildViewById(rootView, id);
      if (tvDeudaVencida == null) {
        break missingId;
      }

      id = R.id.tvFechaUltimoPago;
      TextView tvFechaUltimoPago = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaUltimoPago == null) {
        break missingId;
      }

      id = R.id.tvIgv;
      TextView tvIgv = ViewBindings.findChildViewById(rootView, id);
      if (tvIgv == null) {
        break missingId;
      }

      id = R.id.tvInfoAdic;
      TextView tvInfoAdic = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAdic == null) {
        break missingId;
      }

      id = R.id.tvLastBillingMonth;
      TextView tvLastBillingMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvLastBillingMonth == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage1;
      TextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoAfecto;
      TextView tvNoAfecto = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAfecto == null) {
        break missingId;
      }

      id = R.id.tvNroSupply;
      TextView tvNroSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvNroSupply == null) {
        break missingId;
      }

      id = R.id.tvOtrosConceptos;
      TextView tvOtrosConceptos = ViewBindings.findChildViewById(rootView, id);
      if (tvOtrosConceptos == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPorcentaje;
      TextView tvPorcentaje = ViewBindings.findChildViewById(rootView, id);
      if (tvPorcentaje == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvTitleConsumeEnergia;
      TextView tvTitleConsumeEnergia = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConsumeEnergia == null) {
        break missingId;
      }

      id = R.id.tvTitleConsumePotencias;
      TextView tvTitleConsumePotencias = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConsumePotencias == null) {
        break missingId;
      }

      id = R.id.tvTitleNoAfecto;
      TextView tvTitleNoAfecto = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNoAfecto == null) {
        break missingId;
      }

      id = R.id.tvTitleSubtotal;
      TextView tvTitleSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubtotal == null) {
        break missingId;
      }

      id = R.id.tvTitleTotaldelMes;
      TextView tvTitleTotaldelMes = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotaldelMes == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalSaldo;
      TextView tvTotalSaldo = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSaldo == null) {
        break missingId;
      }

      id = R.id.tvTotaldelMes;
      TextView tvTotaldelMes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotaldelMes == null) {
        break missingId;
      }

      id = R.id.tvUltimoPago;
      TextView tvUltimoPago = ViewBindings.findChildViewById(rootView, id);
      if (tvUltimoPago == null) {
        break missingId;
      }

      // Plain View target, so only a missing view fails here, never a class mismatch.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Last lookup: getting past it means every required view exists under the root.
      id = R.id.viewLayout;
      View viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters exactly. The root goes in twice,
      // once as rootView and once as rlContainer.
      return new FragmentHomeBinding((RelativeLayout) rootView, btAdd, btPay, btSeeDetail, btUpdate,
          btUse, ivArrow, ivAvatar, ivAvatar1, ivInfo, linearLayout2, linearLayout8, lyAssociate,
          lyBill, lyConsumePotencias, lyDebtMessage, lyInfo1, lyInfo2, lyMessage, lyNoAfecto,
          lySubtotal, lySupply, pb, progressBar, rlContainer, supply, textView2, textView3,
          tvAddress, tvChoose, tvConsumeEnergia, tvConsumePotencias, tvDeudaVencida,
          tvFechaUltimoPago, tvIgv, tvInfoAdic, tvLastBillingMonth, tvLastUpdate, tvMessage,
          tvMessage1, tvName, tvNoAfecto, tvNroSupply, tvOtrosConceptos, tvPay, tvPorcentaje,
          tvSubtotal, tvTitleConsumeEnergia, tvTitleConsumePotencias, tvTitleNoAfecto,
          tvTitleSubtotal, tvTitleTotaldelMes, tvTotal, tvTotalSaldo, tvTotaldelMes, tvUltimoPago,
          view, viewLayout);
    }
    // Reached only through a break, with id holding the id just tried. getResourceName turns that
    // integer into its full package:type/entry name, such as
    // com.talnorix.oficinavirtual:id/tvName, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object; both
    // inflate overloads let the exception pass through unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
