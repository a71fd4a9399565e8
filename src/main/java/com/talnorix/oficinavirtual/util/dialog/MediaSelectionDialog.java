/*
 * Shows a full-screen dialog with a transparent background that offers the camera or the gallery.
 * Each option calls the matching method on a MediaSelectionListenerDialog and then dismisses. The
 * close icon, a touch outside or the back key just close the dialog. The listener is taken from
 * the host on attach, can be replaced with setListener, and is dropped on detach.
 */
package com.talnorix.oficinavirtual.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talnorix.oficinavirtual.databinding.DialogMediaSelectionBinding;

public class MediaSelectionDialog extends DialogFragment {
    private MediaSelectionListenerDialog onSelectedListener = null;
    private DialogMediaSelectionBinding binding;


    public static MediaSelectionDialog newInstance() {
        MediaSelectionDialog fragment = new MediaSelectionDialog();
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogMediaSelectionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupEvents();
    }

    private void setupEvents() {
        binding.tvCamera.setOnClickListener(v -> {
            // With no listener set, camera and gallery taps do nothing and the dialog stays open.
            if (onSelectedListener != null) {
                onSelectedListener.onSelectedCamera();
                dismissAllowingStateLoss();
            }
        });
        binding.tvGallery.setOnClickListener(v -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelectedGallery();
                dismissAllowingStateLoss();
            }
        });
        binding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that implements the interface becomes the listener on attach, replacing any
        // listener set before the dialog was attached.
        if (context instanceof MediaSelectionListenerDialog) {
            this.onSelectedListener = (MediaSelectionListenerDialog) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onSelectedListener = null;
    }

    public void setListener(MediaSelectionListenerDialog listener) {
        this.onSelectedListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar so the layout fills the whole window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Together with setCancelable(true), both a touch outside and the back key close the
        // dialog.
        dialog.setCanceledOnTouchOutside(true);
        setCancelable(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart because the dialog's window exists by then. Matching the parent and
            // clearing the background let the layout itself draw everything the user sees.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }
    }

}
