/*
 * Binds the views of the fragment_notifications_permissions layout into one object with a final,
 * non-null public field for each view with an id. Both inflate methods end in bind, which can also
 * be called on a root inflated elsewhere. bind resolves each child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find; only when all are present does it build
 * the instance. The root must be a RelativeLayout and is kept both as the getRoot result and as
 * rlContainer.
 */
package com.talnorix.oficinavirtual.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

public final class FragmentNotificationsPermissionsBinding implements ViewBinding {
    /**
     * Private handle to the root. Callers reach it through getRoot or the rlContainer field, which
     * hold the same object.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btCancelar;

    @NonNull
    public final Button btSave;

    @NonNull
    public final ImageView ivFaltaLuz;

    @NonNull
    public final ImageView ivMisRecibos;

    @NonNull
    public final ImageView ivOtros;

    @NonNull
    public final ConstraintLayout lyFaltaLuz;

    @NonNull
    public final ConstraintLayout lyMisRecibos;

    @NonNull
    public final ConstraintLayout lyOtros;

    @NonNull
    public final LoadingProgress pb;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView tvFaltaLuz;

    @NonNull
    public final TextView tvMisRecibos;

    @NonNull
    public final TextView tvOtros;

    /**
     * Assigns each reference once. Only bind calls this, and only after every lookup has returned
     * a view.
     */
    private FragmentNotificationsPermissionsBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btCancelar, @NonNull Button btSave, @NonNull ImageView ivFaltaLuz,
            @NonNull ImageView ivMisRecibos, @NonNull ImageView ivOtros,
            @NonNull ConstraintLayout lyFaltaLuz, @NonNull ConstraintLayout lyMisRecibos,
            @NonNull ConstraintLayout lyOtros, @NonNull LoadingProgress pb,
            @NonNull RelativeLayout rlContainer, @NonNull TextView textView1,
            @NonNull TextView textView2, @NonNull TextView tvFaltaLuz,
            @NonNull TextView tvMisRecibos, @NonNull TextView tvOtros) {
        this.rootView = rootView;
        this.btCancelar = btCancelar;
        this.btSave = btSave;
        this.ivFaltaLuz = ivFaltaLuz;
        this.ivMisRecibos = ivMisRecibos;
        this.ivOtros = ivOtros;
        this.lyFaltaLuz = lyFaltaLuz;
        this.lyMisRecibos = lyMisRecibos;
        this.lyOtros = lyOtros;
        this.pb = pb;
        this.rlContainer = rlContainer;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.tvFaltaLuz = tvFaltaLuz;
        this.tvMisRecibos = tvMisRecibos;
        this.tvOtros = tvOtros;
    }

    /**
     * Returns the root passed to bind, which is the same object as rlContainer.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent and without attaching, so the root's layout params
     * are not derived from any container.
     */
    @NonNull
    public static FragmentNotificationsPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationsPermissionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. Passing parent with false only lets
        // it build layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_notifications_permissions, parent, false);
        // attachToParent true with a null parent fails here with NullPointerException, since
        // addView is called on parent without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationsPermissionsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any failed lookup breaks out of this block to the error path after it. id keeps the last
        // id assigned, which is the one whose view was missing.
        missingId: {
            id = R.id.btCancelar;
            // Each lookup searches under rootView and yields null when the id is absent. The
            // checks run in declaration order, so an earlier missing view hides any later ones.
            Button btCancelar = ViewBindings.findChildViewById(rootView, id);
            if (btCancelar == null) {
                break missingId;
            }

            id = R.id.btSave;
            Button btSave = ViewBindings.findChildViewById(rootView, id);
            if (btSave == null) {
                break missingId;
            }

            id = R.id.ivFaltaLuz;
            ImageView ivFaltaLuz = ViewBindings.findChildViewById(rootView, id);
            if (ivFaltaLuz == null) {
                break missingId;
            }

            id = R.id.ivMisRecibos;
            ImageView ivMisRecibos = ViewBindings.findChildViewById(rootView, id);
            if (ivMisRecibos == null) {
                break missingId;
            }

            id = R.id.ivOtros;
            ImageView ivOtros = ViewBindings.findChildViewById(rootView, id);
            if (ivOtros == null) {
                break missingId;
            }

            id = R.id.lyFaltaLuz;
            ConstraintLayout lyFaltaLuz = ViewBindings.findChildViewById(rootView, id);
            if (lyFaltaLuz == null) {
                break missingId;
            }

            id = R.id.lyMisRecibos;
            ConstraintLayout lyMisRecibos = ViewBindings.findChildViewById(rootView, id);
            if (lyMisRecibos == null) {
                break missingId;
            }

            id = R.id.lyOtros;
            ConstraintLayout lyOtros = ViewBindings.findChildViewById(rootView, id);
            if (lyOtros == null) {
                break missingId;
            }

            id = R.id.pb;
            LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            // Unlike the other fields, rlContainer is not looked up by id. It is the root cast
            // directly, so a root of another type throws ClassCastException here, and id still
            // holds the id of the previous lookup.
            RelativeLayout rlContainer = (RelativeLayout) rootView;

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

            id = R.id.tvFaltaLuz;
            TextView tvFaltaLuz = ViewBindings.findChildViewById(rootView, id);
            if (tvFaltaLuz == null) {
                break missingId;
            }

            id = R.id.tvMisRecibos;
            TextView tvMisRecibos = ViewBindings.findChildViewById(rootView, id);
            if (tvMisRecibos == null) {
                break missingId;
            }

            id = R.id.tvOtros;
            TextView tvOtros = ViewBindings.findChildViewById(rootView, id);
            if (tvOtros == null) {
                break missingId;
            }

            // Runs only after all lookups succeed. The root is passed twice, once for the private
            // root field and once as rlContainer.
            return new FragmentNotificationsPermissionsBinding((RelativeLayout) rootView, btCancelar,
                    btSave, ivFaltaLuz, ivMisRecibos, ivOtros, lyFaltaLuz, lyMisRecibos, lyOtros,
                    pb, rlContainer, textView1, textView2, tvFaltaLuz, tvMisRecibos, tvOtros);
        }
        // Example: if btCancelar and btSave are found but ivFaltaLuz is not, id is the ivFaltaLuz
        // id, and getResourceName expands it to its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, keeps the non-null guarantee on every field
        // for all callers of bind and inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
