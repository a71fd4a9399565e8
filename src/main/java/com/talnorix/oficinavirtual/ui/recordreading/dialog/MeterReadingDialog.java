/*
 * Shows a help dialog about entering a meter reading, in one of two layouts picked by an integer
 * given at creation. The integer is stored in the fragment arguments, read back in onViewCreated,
 * and then decides which texts, sections and images appear. The accept button only closes the
 * dialog.
 */
package com.talnorix.oficinavirtual.ui.recordreading.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.databinding.DialogMeterReadingBinding;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;

public class MeterReadingDialog extends BaseDialogFragment {
    private static final String ARG_TYPE_METER_READING = "type_meter_reading_arg";

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;

    /**
     * Stays -1 when no arguments exist, and -1 then falls into the second layout branch like any
     * value other than TYPE_1.
     */
    private int mType = -1;

    /**
     * Putting the type in the arguments bundle, not in a field, keeps it available when the system
     * recreates the fragment, since verifyExtras reads it from there.
     */
    public static MeterReadingDialog newInstance(int type) {
        MeterReadingDialog dialog = new MeterReadingDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE_METER_READING, type);
        dialog.setArguments(args);
        return dialog;
    }

    private DialogMeterReadingBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        binding = DialogMeterReadingBinding.inflate(inflater, root, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // verifyExtras has to run before setupUI, because setupUI branches on mType. The binding
        // it touches was created in onCreateView, which runs before onViewCreated.
        verifyExtras();
        setupUI();
        setupEvents();
    }

    private void verifyExtras() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt(ARG_TYPE_METER_READING, -1);
        }
    }

    private void setupUI() {
        // Only the exact value 1 shows the full guide. For example, TYPE_2, -1 or 7 all take the
        // else branch, which hides the five text views and swaps in the other image pair.
        if(mType == TYPE_1) {
            binding.tvTitle.setText("¿Cómo ingresar la lectura?");
            binding.tvTitle1.setVisibility(View.VISIBLE);
            binding.tvDescription1.setVisibility(View.VISIBLE);
            binding.tvTitle2.setVisibility(View.VISIBLE);
            binding.tvDescription2.setVisibility(View.VISIBLE);
            binding.tvDescription.setVisibility(View.VISIBLE);
            binding.ivImg1.setImageResource(R.drawable.img_meter_reading_1);
            binding.ivImg2.setImageResource(R.drawable.img_meter_reading_2);
        } else {
            binding.tvTitle.setText("Asegúrate que los dígitos estén legibles.");
            binding.tvTitle1.setVisibility(View.GONE);
            binding.tvDescription1.setVisibility(View.GONE);
            binding.tvTitle2.setVisibility(View.GONE);
            binding.tvDescription2.setVisibility(View.GONE);
            binding.tvDescription.setVisibility(View.GONE);
            binding.ivImg1.setImageResource(R.drawable.img_measurer_1);
            binding.ivImg2.setImageResource(R.drawable.img_measurer_2);
        }
    }

    private void setupEvents() {
        binding.btAccept.setOnClickListener(view -> {
            // Dismissing with state loss allowed avoids an exception if the click lands after the
            // host has saved its instance state.
            dismissAllowingStateLoss();
        });
    }
}
