/*
 * Custom row view that inflates the court-item layout into itself and fills it from one CourtVM.
 * Every constructor passes through init, so the binding exists before setupUI can be called.
 * setupUI writes the start and end date texts and the client-facing state, then picks the state's
 * trailing icon from the internal state description.
 */
package com.talnorix.oficinavirtual.ui.futurecourts.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.databinding.LayoutFutureCourtsItemBinding;
import com.talnorix.oficinavirtual.ui.futurecourts.viewmodel.CourtVM;

public class FutureCourtsView extends FrameLayout {

    //region Variables
    private LayoutFutureCourtsItemBinding binding;
    //endregion

    //region Initialize Methods

    public FutureCourtsView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public FutureCourtsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public FutureCourtsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Passing this with attachToParent true makes the inflated layout's views children of this
        // FrameLayout.
        binding = LayoutFutureCourtsItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    //endregion


    //region Public Customs Methods

    public void setupUI(CourtVM item, int position, boolean isLast){
        binding.tvStartDate.setText(item.getFechaInicioTexto());
        binding.tvEndDate.setText(item.getFechaFinTexto());
        binding.tvState.setText(item.getDescEstadoCliente());
        // The match is on DescEstado, not on the displayed DescEstadoCliente, and is exact and
        // case-sensitive. Any other value gets the green check, and a null DescEstado throws
        // NullPointerException.
        if(item.getDescEstado().equals("Suspendido")){
            binding.tvState.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_x_circle_red_18,0);
        }else{
            binding.tvState.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_check_circle_green_18,0);
        }

        // INVISIBLE hides the separator but keeps its space in the layout.
        if(isLast)
            binding.separador.setVisibility(INVISIBLE);
    }

    //endregion

}
