/*
 * Binds the views of the R.layout.fragment_receipt layout to typed final fields, so callers can
 * reach them without doing their own lookups. Callers get an instance in one of two ways: from an
 * inflate overload, which builds the view tree and hands its root to bind, or from bind directly
 * on a tree that already exists. bind resolves every required id under the root in a fixed order
 * and passes all the results to the private constructor. An instance therefore exists only once
 * every view was found. The first id that yields no view stops the lookups and becomes a
 * NullPointerException naming that id.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.util.components.LoadingProgress;

public final class FragmentReceiptBinding implements ViewBinding {
    /**
     * The root of the tree, returned by getRoot. bind casts the view it is given to
     * RelativeLayout, so the layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btAdd;

    @NonNull
    public final Button btAffiliate;

    @NonNull
    public final Button btBillingDates;

    @NonNull
    public final Button btDownload;

    @NonNull
    public final Button btPay;

    @NonNull
    public final Button btRecordMeter;

    @NonNull
    public final ConstraintLayout clConstraintLayout;

    @NonNull
    public final ConstraintLayout clReceive;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivGlass;

    @NonNull
    public final ImageView ivZooImageReceipt;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout8;

    @NonNull
    public final LinearLayout lyAcciones;

    @NonNull
    public final LinearLayout lyContent;

    @NonNull
    public final LinearLayout lyHeaders;

    @NonNull
    public final LinearLayout lyHistorical;

    @NonNull
    public final LinearLayout lyHistoricalContent;

    @NonNull
    public final LinearLayout lyLatest;

    @NonNull
    public final LinearLayout lyLatestContent;

    @NonNull
    public final ConstraintLayout lySupply;

    @NonNull
    public final LoadingProgress pb;

    @NonNull
    public final ProgressBar pbReceive;

    /**
     * Holds the same object as rootView, because bind assigns the cast root here instead of
     * looking up a child id.
     */
    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final RecyclerView rvHistoric;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final Spinner spYear;

    @NonNull
    public final ConstraintLayout supply;

    @NonNull
    public final TextView textView0;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvChoose;

    @NonNull
    public final TextView tvHistoricalConsultation;

    @NonNull
    public final TextView tvLatestReceipts;

    @NonNull
    public final TextView tvNroSupply;

    @NonNull
    public final TextView tvPreviousPeriods;

    @NonNull
    public final View view;

    @NonNull
    public final View view7;

    @NonNull
    public final View viewLayout;

    private FragmentReceiptBinding(@NonNull RelativeLayout rootView, @NonNull Button btAdd,
            @NonNull Button btAffiliate, @NonNull Button btBillingDates, @NonNull Button btDownload,
            @NonNull Button btPay, @NonNull Button btRecordMeter, @NonNull ConstraintLayout clConstraintLayout,
            @NonNull ConstraintLayout clReceive, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
            @NonNull ImageView ivArrow, @NonNull ImageView ivGlass, @NonNull ImageView ivZooImageReceipt,
            @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
            @NonNull LinearLayout linearLayout8, @NonNull LinearLayout lyAcciones, @NonNull LinearLayout lyContent,
            @NonNull LinearLayout lyHeaders, @NonNull LinearLayout lyHistorical,
            @NonNull LinearLayout lyHistoricalContent, @NonNull LinearLayout lyLatest,
            @NonNull LinearLayout lyLatestContent, @NonNull ConstraintLayout lySupply, @NonNull LoadingProgress pb,
            @NonNull ProgressBar pbReceive, @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rvHistoric,
            @NonNull NestedScrollView scroll, @NonNull Spinner spYear, @NonNull ConstraintLayout supply,
            @NonNull TextView textView0, @NonNull TextView textView11, @NonNull TextView textView12,
            @NonNull TextView textView13, @NonNull TextView textView5, @NonNull TextView tvAddress,
            @NonNull TextView tvChoose, @NonNull TextView tvHistoricalConsultation,
            @NonNull TextView tvLatestReceipts, @NonNull TextView tvNroSupply, @NonNull TextView tvPreviousPeriods,
            @NonNull View view, @NonNull View view7, @NonNull View viewLayout) {
        // Stores each argument unchanged. The fields are final, so the binding refers to the same
        // view objects for its whole life.
        this.rootView = rootView;
        this.btAdd = btAdd;
        this.btAffiliate = btAffiliate;
        this.btBillingDates = btBillingDates;
        this.btDownload = btDownload;
        this.btPay = btPay;
        this.btRecordMeter = btRecordMeter;
        this.clConstraintLayout = clConstraintLayout;
        this.clReceive = clReceive;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.ivArrow = ivArrow;
        this.ivGlass = ivGlass;
        this.ivZooImageReceipt = ivZooImageReceipt;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout8 = linearLayout8;
        this.lyAcciones = lyAcciones;
        this.lyContent = lyContent;
        this.lyHeaders = lyHeaders;
        this.lyHistorical = lyHistorical;
        this.lyHistoricalContent = lyHistoricalContent;
        this.lyLatest = lyLatest;
        this.lyLatestContent = lyLatestContent;
        this.lySupply = lySupply;
        this.pb = pb;
        this.pbReceive = pbReceive;
        this.rlContainer = rlContainer;
        this.rvHistoric = rvHistoric;
        this.scroll = scroll;
        this.spYear = spYear;
        this.supply = supply;
        this.textView0 = textView0;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView5 = textView5;
        this.tvAddress = tvAddress;
        this.tvChoose = tvChoose;
        this.tvHistoricalConsultation = tvHistoricalConsultation;
        this.tvLatestReceipts = tvLatestReceipts;
        this.tvNroSupply = tvNroSupply;
        this.tvPreviousPeriods = tvPreviousPeriods;
        this.view = view;
        this.view7 = view7;
        this.viewLayout = viewLayout;
    }

    /**
     * Satisfies the ViewBinding contract by returning the root passed to bind, typed as
     * RelativeLayout rather than View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree. With no parent, no layout params are generated from a container for
     * the root and nothing is attached.
     */
    @NonNull
    public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. The parent is then used only to
        // produce layout params for the root, and the returned view is the layout's own root
        // rather than the parent. The actual add happens separately just below.
        View root = inflater.inflate(R.layout.fragment_receipt, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflated trees and existing trees take the same bind path, so a layout missing a
        // required id fails here with the exception described in bind.
        return bind(root);
    }

    /**
     * Checks that rootView holds every required child id and that each view has the declared type,
     * then builds the binding. A view with the right id but a different type surfaces as a
     * ClassCastException at its assignment, because findChildViewById is generic and the cast
     * happens at the call site. rootView itself must be a RelativeLayout for the same reason. The
     * method either returns a complete binding or throws.
     */
    @NonNull
    public static FragmentReceiptBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception below.
        int id;
        // A break out of this labeled block skips the return at its end and reaches the error
        // path. That return is the only way out without an exception.
        missingId: {
            id = R.id.btAdd;
            // findChildViewById returns null when no view under rootView carries the id. Each
            // check below turns that null into a break.
            Button btAdd = ViewBindings.findChildViewById(rootView, id);
            if (btAdd == null) {
                break missingId;
            }

            id = R.id.btAffiliate;
            Button btAffiliate = ViewBindings.findChildViewById(rootView, id);
            if (btAffiliate == null) {
                break missingId;
            }

            id = R.id.btBillingDates;
            Button btBillingDates = ViewBindings.findChildViewById(rootView, id);
            if (btBillingDates == null) {
                break missingId;
            }

            id = R.id.btDownload;
            Button btDownload = ViewBindings.findChildViewById(rootView, id);
            if (btDownload == null) {
                break missingId;
            }

            id = R.id.btPay;
            Button btPay = ViewBindings.findChildViewById(rootView, id);
            if (btPay == null) {
                break missingId;
            }

            id = R.id.btRecordMeter;
            Button btRecordMeter = ViewBindings.findChildViewById(rootView, id);
            // Example: if the layout lacks btRecordMeter, the five lookups before it succeed and
            // id is left equal to R.id.btRecordMeter. The break then fires, the exception message
            // carries that id's resource name, and the lookups after it never run.
            if (btRecordMeter == null) {
                break missingId;
            }

            id = R.id.clConstraintLayout;
            ConstraintLayout clConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (clConstraintLayout == null) {
                break missingId;
            }

            id = R.id.clReceive;
            ConstraintLayout clReceive = ViewBindings.findChildViewById(rootView, id);
            if (clReceive == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.imageView7;
            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivGlass;
            ImageView ivGlass = ViewBindings.findChildViewById(rootView, id);
            if (ivGlass == null) {
                break missingId;
            }

            id = R.id.ivZooImageReceipt;
            ImageView ivZooImageReceipt = ViewBindings.findChildViewById(rootView, id);
            if (ivZooImageReceipt == null) {
                break missingId;
            }

            id = R.id.linearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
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

            id = R.id.lyAcciones;
            LinearLayout lyAcciones = ViewBindings.findChildViewById(rootView, id);
            if (lyAcciones == null) {
                break missingId;
            }

            id = R.id.lyContent;
            LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
            if (lyContent == null) {
                break missingId;
            }

            id = R.id.lyHeaders;
            LinearLayout lyHeaders = ViewBindings.findChildViewById(rootView, id);
            if (lyHeaders == null) {
                break missingId;
            }

            id = R.id.lyHistorical;
            LinearLayout lyHistorical = ViewBindings.findChildViewById(rootView, id);
            if (lyHistorical == null) {
                break missingId;
            }

            id = R.id.lyHistoricalContent;
            LinearLayout lyHistoricalContent = ViewBindings.findChildViewById(rootView, id);
            if (lyHistoricalContent == null) {
                break missingId;
            }

            id = R.id.lyLatest;
            LinearLayout lyLatest = ViewBindings.findChildViewById(rootView, id);
            if (lyLatest == null) {
                break missingId;
            }

            id = R.id.lyLatestContent;
            LinearLayout lyLatestContent = ViewBindings.findChildViewById(rootView, id);
            if (lyLatestContent == null) {
                break missingId;
            }

            id = R.id.lySupply;
            ConstraintLayout lySupply = ViewBindings.findChildViewById(rootView, id);
            if (lySupply == null) {
                break missingId;
            }

            id = R.id.pb;
            // pb is declared as LoadingProgress, so the view with this id in the layout must be
            // that class or a subclass for the assignment to succeed.
            LoadingProgress pb = ViewBindings.findChildViewById(rootView, id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.pbReceive;
            ProgressBar pbReceive = ViewBindings.findChildViewById(rootView, id);
            if (pbReceive == null) {
                break missingId;
            }

            // This step does no lookup and no null check, because the root is reused directly. id
            // keeps R.id.pbReceive until the next lookup overwrites it, and nothing between the
            // two can break.
            RelativeLayout rlContainer = (RelativeLayout) rootView;

            id = R.id.rvHistoric;
            RecyclerView rvHistoric = ViewBindings.findChildViewById(rootView, id);
            if (rvHistoric == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.spYear;
            Spinner spYear = ViewBindings.findChildViewById(rootView, id);
            if (spYear == null) {
                break missingId;
            }

            id = R.id.supply;
            ConstraintLayout supply = ViewBindings.findChildViewById(rootView, id);
            if (supply == null) {
                break missingId;
            }

            id = R.id.textView0;
            TextView textView0 = ViewBindings.findChildViewById(rootView, id);
            if (textView0 == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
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

            id = R.id.tvHistoricalConsultation;
            TextView tvHistoricalConsultation = ViewBindings.findChildViewById(rootView, id);
            if (tvHistoricalConsultation == null) {
                break missingId;
            }

            id = R.id.tvLatestReceipts;
            TextView tvLatestReceipts = ViewBindings.findChildViewById(rootView, id);
            if (tvLatestReceipts == null) {
                break missingId;
            }

            id = R.id.tvNroSupply;
            TextView tvNroSupply = ViewBindings.findChildViewById(rootView, id);
            if (tvNroSupply == null) {
                break missingId;
            }

            id = R.id.tvPreviousPeriods;
            TextView tvPreviousPeriods = ViewBindings.findChildViewById(rootView, id);
            if (tvPreviousPeriods == null) {
                break missingId;
            }

            id = R.id.view;
            // Declared as plain View, so any widget class with this id passes; only its presence
            // is checked.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view7;
            View view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) {
                break missingId;
            }

            // This is the last lookup. When it succeeds, all 44 looked-up views plus the cast root
            // are non-null locals, ready for the constructor below.
            id = R.id.viewLayout;
            View viewLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewLayout == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order exactly. Several
            // neighbouring parameters share a type, for example the six Buttons or the run of
            // LinearLayouts, so a swap would still compile but bind the wrong view to a field.
            return new FragmentReceiptBinding((RelativeLayout) rootView, btAdd, btAffiliate, btBillingDates,
                    btDownload, btPay, btRecordMeter, clConstraintLayout, clReceive, imageView6, imageView7, ivArrow,
                    ivGlass, ivZooImageReceipt, linearLayout1, linearLayout2, linearLayout8, lyAcciones, lyContent,
                    lyHeaders, lyHistorical, lyHistoricalContent, lyLatest, lyLatestContent, lySupply, pb, pbReceive,
                    rlContainer, rvHistoric, scroll, spYear, supply, textView0, textView11, textView12, textView13,
                    textView5, tvAddress, tvChoose, tvHistoricalConsultation, tvLatestReceipts, tvNroSupply,
                    tvPreviousPeriods, view, view7, viewLayout);
        }
        // Reached only through a break, when id holds the first id that failed. getResourceName
        // turns it into the package:type/entry form, for example one ending in id/btRecordMeter,
        // so the message names the view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Any caller of bind or inflate receives this unchecked exception, and no partially filled
        // binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
