/*
 * Card for one user linked to a supply, listing the user's details and one checkbox per
 * permission. setupUI fills the card, rebuilds the checkboxes, keeps lstPermisos in step with them
 * and wires the buttons to the ActionCallback with an action type. A pending request shows the
 * authorize and not-authorize controls on an orange background; otherwise unsubscribe and save are
 * shown, with save disabled until a checkbox changes. authorizeSupplyPermissionUser turns a
 * pending card into the authorized layout, and getUpdatedPermissions hands out copies of the
 * current permission values.
 */
package com.talnorix.oficinavirtual.util.components;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.supply.AssociateSupply;
import com.talnorix.oficinavirtual.data.model.supply.ListadoCuentaPermisoRequest;
import com.talnorix.oficinavirtual.data.model.supply.PermissionSupply;
import com.talnorix.oficinavirtual.databinding.LayoutSupplyPermissionUserBinding;
import com.talnorix.oficinavirtual.ui.profile.enums.TypeActionPermissionEnum;
import com.talnorix.oficinavirtual.util.extensions.EXColor;

import java.util.ArrayList;
import java.util.List;

public class SupplyPermissionUserView extends FrameLayout {
    private LayoutSupplyPermissionUserBinding binding;
    private AssociateSupply mAssociateSupply = new AssociateSupply();
    /**
     * Reused across setupUI calls; only its account id and permission list are set here.
     */
    private final ListadoCuentaPermisoRequest mRequest = new ListadoCuentaPermisoRequest();
    /**
     * One entry per checkbox, in the same order, holding each permission's current checked value.
     */
    private final List<ListadoCuentaPermisoRequest.Permiso> lstPermisos = new ArrayList<>();

    public interface ActionCallback {
        void onItemClickCheck(AssociateSupply value, TypeActionPermissionEnum action, ListadoCuentaPermisoRequest listPermission);
    }

    public SupplyPermissionUserView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public SupplyPermissionUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SupplyPermissionUserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        binding = LayoutSupplyPermissionUserBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setupUI(final AssociateSupply obj, int index, ActionCallback action) {

        mRequest.setIdCuenta(obj.getAccountId());
        mAssociateSupply = obj;
        // Clearing both the views and lstPermisos first keeps a rebind from duplicating checkboxes
        // or entries.
        binding.lyPermission.removeAllViews();
        lstPermisos.clear();
        // index is zero-based, so index 0 shows Usuario 1:.
        binding.tvPosition.setText("Usuario " + (index + 1) + ":");
        binding.tvUserName.setText(mAssociateSupply.getName());
        binding.tvSolicitud.setText("Tienes una solicitud de " + mAssociateSupply.getName() + ", para usar su informaci\u00f3n asociada a este suministro. \u00bfQu\u00e9 deseas hacer?");
        binding.tvTypeDocument.setText("Documento de identidad:");
        // When a document type is present, the label moves into tvDni together with the type and
        // number.
        if (!mAssociateSupply.getDocumentType().isEmpty()) {
            String tipodoc = mAssociateSupply.getDocumentType();
            binding.tvTypeDocument.setText("");
            String fullDocument = "Documento de identidad: " + tipodoc + " " + mAssociateSupply.getDocument();
            binding.tvDni.setText(fullDocument);
            // Move the document to its own line if it doesn't fit on one
            binding.tvDni.post(() -> {
                Layout layout = binding.tvDni.getLayout();
                if (layout != null && layout.getLineCount() > 1) {
                    binding.tvDni.setText("Documento de identidad: \n" + tipodoc + " " + mAssociateSupply.getDocument());
                }
            });
        }
        binding.tvPhone.setText(mAssociateSupply.getPhone());
        if (!mAssociateSupply.getPermissions().isEmpty()) {
            for (PermissionSupply p : mAssociateSupply.getPermissions()) {
                binding.lyPermission.addView(getCheckBox(p, action));
            }
        }
        // Only the pending branch shows the authorize controls; the other branch shows unsubscribe
        // and save, with save starting disabled.
        if (obj.isPending()) {
            binding.clContainerItem.setBackgroundResource(R.drawable.bg_orange_15);
            binding.gpAuthorize.setVisibility(VISIBLE);
            binding.tvSolicitud.setVisibility(VISIBLE);
        } else {
            binding.btUnsubscribe.setVisibility(VISIBLE);
            binding.btSaveChanges.setVisibility(VISIBLE);
            changeStyleButton(false);
        }

        binding.btUnsubscribe.setOnClickListener((view) -> {
            action.onItemClickCheck(obj, TypeActionPermissionEnum.UNSUBSCRIBE, null);
        });
        binding.btAuthorizeInformation.setOnClickListener((view) -> {
            action.onItemClickCheck(obj, TypeActionPermissionEnum.AUTHORIZE, null);
        });
        binding.btNotAuthorize.setOnClickListener((view) -> {
            action.onItemClickCheck(obj, TypeActionPermissionEnum.NOT_AUTHORIZE, null);
        });
        binding.btSaveChanges.setOnClickListener((view) -> {
            // mRequest carries the same lstPermisos list, so the request holds the checkbox values
            // as they are at tap time.
            mRequest.setPermisos(lstPermisos);
            action.onItemClickCheck(mAssociateSupply, TypeActionPermissionEnum.IS_DIFFERENT, mRequest);
            // Save stays disabled until the next checkbox change.
            changeStyleButton(false);
        });

    }

    /**
     * Besides building the checkbox, appends its permission to lstPermisos, so each call adds one
     * entry.
     */
    private CheckBox getCheckBox(PermissionSupply value, ActionCallback action) {
        ListadoCuentaPermisoRequest.Permiso myPermission = new ListadoCuentaPermisoRequest.Permiso();
        myPermission.setCodigoPermiso(value.getPermissionCode());
        myPermission.setValor(value.getValue());
        lstPermisos.add(myPermission);

        CheckBox checkBox = new CheckBox(getContext());
        checkBox.setId(View.generateViewId());
        checkBox.setText(value.getDescription());
        checkBox.setTextColor(EXColor.parseColor("#212121", getContext()));
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        checkBox.setMinHeight(15);
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        checkBox.setPadding(0, 15, 0, 15);
        checkBox.setChecked(value.getValue());
        // Disabled permissions are drawn dimmed at 60 percent opacity.
        checkBox.setEnabled(value.getEnabled());
        if (!value.getEnabled()) {
            checkBox.setAlpha(0.6f);
        }
        // Updates every entry whose code matches this checkbox's permission, then enables save.
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            for (ListadoCuentaPermisoRequest.Permiso item : lstPermisos) {
                if (item.getCodigoPermiso().equals(value.getPermissionCode())) {
                    item.setValor(isChecked);
                }
            }

            changeStyleButton(true);
        });
        return checkBox;
    }

    public AssociateSupply getAssociateSupply() {
        return mAssociateSupply;
    }

    public void authorizeSupplyPermissionUser() {
        // Marks the model as no longer pending and switches the card to the authorized look with
        // save disabled.
        mAssociateSupply.setPending(false);
        binding.gpAuthorize.setVisibility(GONE);
        binding.tvSolicitud.setVisibility(GONE);
        binding.clContainerItem.setBackgroundColor(getContext().getColor(R.color.white));
        binding.btUnsubscribe.setVisibility(VISIBLE);
        binding.btSaveChanges.setVisibility(VISIBLE);

        changeStyleButton(false);
    }

    /**
     * true enables save and gives it the active text color; false disables it and gives it the
     * other color.
     */
    private void changeStyleButton(Boolean btn) {
        binding.btSaveChanges.setEnabled(btn);
        if (btn) {
            binding.btSaveChanges.setTextColor(Color.parseColor("#263184"));
        } else {
            binding.btSaveChanges.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    public List<ListadoCuentaPermisoRequest.Permiso> getUpdatedPermissions() {
        // Returns new copies so callers can change them without touching the view's own list.
        List<ListadoCuentaPermisoRequest.Permiso> list = new ArrayList<>();

        for (ListadoCuentaPermisoRequest.Permiso p : lstPermisos) {
            ListadoCuentaPermisoRequest.Permiso copy = new ListadoCuentaPermisoRequest.Permiso();
            copy.setCodigoPermiso(p.getCodigoPermiso());
            copy.setValor(p.isValor());
            list.add(copy);
        }

        return list;
    }
}
