/*
 * Binds the location step of the electrical hazard flow to typed fields: two buttons and an
 * address edit text. inflate builds the views from the layout resource and hands the root to bind.
 * bind resolves each id under that root and returns a binding, or throws NullPointerException
 * naming the first id not found.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;

/**
 * Typed references to the views of R.layout.layout_electrical_hazard_ubication, whose root is a LinearLayout.
 */
public final class LayoutElectricalHazardUbicationBinding implements ViewBinding {
  /**
   * bind stores its argument here after a cast, so the root must really be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btReturn;

  /**
   * This is the live widget, so text typed after binding is visible through getText.
   */
  @NonNull
  public final EditText etAddress;

  /**
   * Only bind calls this, so all three views are known to be non-null.
   */
  private LayoutElectricalHazardUbicationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btConfirm, @NonNull Button btReturn, @NonNull EditText etAddress) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btReturn = btReturn;
    this.etAddress = etAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutElectricalHazardUbicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElectricalHazardUbicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind expects. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_electrical_hazard_ubication, parent, false);
    // When true, the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElectricalHazardUbicationBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before searching, so a break leaves the failing id in id and skips
    // the rest.
    missingId: {
      id = R.id.btConfirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.btReturn;
      Button btReturn = ViewBindings.findChildViewById(rootView, id);
      if (btReturn == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      return new LayoutElectricalHazardUbicationBinding((LinearLayout) rootView, btConfirm,
          btReturn, etAddress);
    }
    // Converts the failing id into its resource name, for example
    // com.talnorix.oficinavirtual:id/etAddress, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
