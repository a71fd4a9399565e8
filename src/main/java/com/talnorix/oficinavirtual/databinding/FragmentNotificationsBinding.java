/*
 * Binds the views of the fragment_notifications layout into one object that has a final, non-null
 * public field for each view with an id, so callers reach them without repeated lookups. Callers
 * either inflate the layout through one of the inflate methods, which finish in bind, or pass an
 * already inflated root straight to bind. bind looks up each required child in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names its id.
 * Otherwise it hands every reference to the private constructor, which only stores them. The root
 * must be a RelativeLayout.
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

public final class FragmentNotificationsBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, readable only through getRoot, although the same object is
     * also exposed in the public rlContainer field.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btAdd;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivAvatar1;

    @NonNull
    public final LinearLayout linearLayout8;

    @NonNull
    public final LinearLayout lyAssociate;

    @NonNull
    public final LinearLayout lyDebtMessage;

    @NonNull
    public final LinearLayout lyMessage;

    @NonNull
    public final ConstraintLayout lySupply;

    @NonNull
    public final LoadingProgress pb;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final ConstraintLayout supply;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvChoose;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvMessage1;

    @NonNull
    public final TextView tvNroSupply;

    @NonNull
    public final View view;

    @NonNull
    public final View viewLayout;

    /**
     * Only stores the references. Every existence check happens in bind before this runs, so the
     * non-null annotations hold for any instance built through the static methods.
     */
    private FragmentNotificationsBinding(@NonNull RelativeLayout rootView, @NonNull Button btAdd,
            @NonNull ImageView ivArrow, @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatar1,
            @NonNull LinearLayout linearLayout8, @NonNull LinearLayout lyAssociate,
            @NonNull LinearLayout lyDebtMessage, @NonNull LinearLayout lyMessage,
            @NonNull ConstraintLayout lySupply, @NonNull LoadingProgress pb,
            @NonNull RelativeLayout rlContainer, @NonNull ConstraintLayout supply,
            @NonNull TextView textView1, @NonNull TextView tvAddress, @NonNull TextView tvChoose,
            @NonNull TextView tvEmpty, @NonNull TextView tvMessage, @NonNull TextView tvMessage1,
            @NonNull TextView tvNroSupply, @NonNull View view, @NonNull View viewLayout) {
        this.rootView = rootView;
        this.btAdd = btAdd;
        this.ivArrow = ivArrow;
        this.ivAvatar = ivAvatar;
        this.ivAvatar1 = ivAvatar1;
        this.linearLayout8 = linearLayout8;
        this.lyAssociate = lyAssociate;
        this.lyDebtMessage = lyDebtMessage;
        this.lyMessage = lyMessage;
        this.lySupply = lySupply;
        this.pb = pb;
        this.rlContainer = rlContainer;
        this.supply = supply;
        this.textView1 = textView1;
        this.tvAddress = tvAddress;
        this.tvChoose = tvChoose;
        this.tvEmpty = tvEmpty;
        this.tvMessage = tvMessage;
        this.tvMessage1 = tvMessage1;
        this.tvNroSupply = tvNroSupply;
        this.view = view;
        this.viewLayout = viewLayout;
    }

    /**
     * Returns the exact RelativeLayout that bind received, without copying it or looking it up
     * again.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is left
     * unattached.
     */
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attachment is done by hand below. parent
        // therefore only supplies layout params during inflation.
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root whether or not it was just attached, so its lookups behave the
        // same in both cases.
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call. id always holds
        // the id of the last lookup tried, so after a break it names the missing view.
        missingId: {
            id = R.id.btAdd;
            // findChildViewById returns null when no view with that id is found under rootView.
            // Every lookup below repeats this check in declaration order, so only the first absent
            // view is reported, even if several are missing.
            Button btAdd = ViewBindings.findChildViewById(rootView, id);
            if (btAdd == null) {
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

            id = R.id.lyDebtMessage;
            LinearLayout lyDebtMessage = ViewBindings.findChildViewById(rootView, id);
            if (lyDebtMessage == null) {
                break missingId;
            }

            id = R.id.lyMessage;
            LinearLayout lyMessage = ViewBindings.findChildViewById(rootView, id);
            if (lyMessage == null) {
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

            // rlContainer is the root itself rather than a child lookup, so id is not updated and
            // no null check is made. If the root is not a RelativeLayout, this cast throws
            // ClassCastException before the remaining lookups run.
            RelativeLayout rlContainer = (RelativeLayout) rootView;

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

            id = R.id.tvEmpty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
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

            id = R.id.tvNroSupply;
            TextView tvNroSupply = ViewBindings.findChildViewById(rootView, id);
            if (tvNroSupply == null) {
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

            // Reached only when all lookups succeeded. rootView is cast again for the private root
            // field, so rootView and rlContainer refer to the same object.
            return new FragmentNotificationsBinding((RelativeLayout) rootView, btAdd, ivArrow,
                    ivAvatar, ivAvatar1, linearLayout8, lyAssociate, lyDebtMessage, lyMessage,
                    lySupply, pb, rlContainer, supply, textView1, tvAddress, tvChoose, tvEmpty,
                    tvMessage, tvMessage1, tvNroSupply, view, viewLayout);
        }
        // Example: if btAdd, ivArrow and ivAvatar are found but ivAvatar1 is not, id holds the
        // ivAvatar1 id here, and getResourceName turns it into its full package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing by exception instead of returning null means callers of bind and inflate never
        // receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
