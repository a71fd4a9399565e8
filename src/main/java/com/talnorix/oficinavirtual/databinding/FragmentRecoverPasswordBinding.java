/*
 * Binds the views of the R.layout.fragment_recover_password layout to typed final fields in the
 * same way. inflate builds the tree and calls bind, and bind looks up each required id under the
 * root in order. The first missing id becomes a NullPointerException naming it. rlContainer is the
 * root itself, so the layout's top element must be a RelativeLayout.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

public final class FragmentRecoverPasswordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btSend;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayoutCompat lyIvLogo;

    @NonNull
    public final LoadingProgress pb;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView tvCellPhone;

    /**
     * Only bind calls this, after checking each view for null, so all eight public fields are
     * non-null.
     */
    private FragmentRecoverPasswordBinding(@NonNull RelativeLayout rootView, @NonNull Button btSend,
            @NonNull ImageView imageView, @NonNull ImageView ivLogo, @NonNull LinearLayoutCompat lyIvLogo,
            @NonNull LoadingProgress pb, @NonNull RelativeLayout rlContainer, @NonNull TextView textView2,
            @NonNull TextView tvCellPhone) {
        this.rootView = rootView;
        this.btSend = btSend;
        this.imageView = imageView;
        this.ivLogo = ivLogo;
        this.lyIvLogo = lyIvLogo;
        this.pb = pb;
        this.rlContainer = rlContainer;
        this.textView2 = textView2;
        this.tvCellPhone = tvCellPhone;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here, so parent only supplies layout params. Attaching is done by
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_recover_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecoverPasswordBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception below.
        int id;
        // Example: if the layout lacks tvCellPhone, the six lookups before it succeed. id then
        // holds R.id.tvCellPhone when the break leaves this block, and the exception names that
        // id.
        missingId: {
            id = R.id.btSend;
            Button btSend = ViewBindings.findChildViewById(rootView, id);
            if (btSend == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.lyIvLogo;
            // lyIvLogo is typed as the AppCompat LinearLayoutCompat, so a plain LinearLayout with
            // this id fails the cast.
            LinearLayoutCompat lyIvLogo = ViewBindings.findChildViewById(rootView, id);
            if (lyIvLogo == null) {
                break missingId;
            }

            id = R.id.pb;
            LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            // The root is reused rather than looked up. This cast throws ClassCastException if the
            // inflated root is not a RelativeLayout.
            RelativeLayout rlContainer = (RelativeLayout) rootView;

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tvCellPhone;
            TextView tvCellPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvCellPhone == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. The two ImageViews, or the two
            // TextViews, could be swapped without a compile error.
            return new FragmentRecoverPasswordBinding((RelativeLayout) rootView, btSend, imageView, ivLogo, lyIvLogo,
                    pb, rlContainer, textView2, tvCellPhone);
        }
        // id is the first failing lookup's id, turned into a readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
