/*
 * Lists payment-method logos in a RecyclerView and reports taps through ActionCallback. update
 * refills the list and redraws. Each bound row shows its method's image; on an accepted tap it
 * calls the callback, disables itself, and disables the two outside views given through
 * setRvMethod and setTvOther. A one-second debounce held in lastClickTime is shared by all rows,
 * so a second tap anywhere in the list within that window is dropped. getAdapter must supply a
 * callback before any row is tapped.
 */
package com.talnorix.oficinavirtual.ui.receipt.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnorix.oficinavirtual.data.model.receipt.PaymentMethod;
import com.talnorix.oficinavirtual.databinding.RowMethodPaymentBinding;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PaymentMethod> mData = new ArrayList<>();
    /**
     * Minimum gap in milliseconds between accepted taps; with the last accepted tap at 5000, a tap
     * at 5800 is ignored and one at 6000 goes through.
     */
    private static final long CLICK_DELAY = 1000; // 1 segundo
    /**
     * Starting at 0 lets the first tap pass, since the current time in milliseconds is far above
     * 1000.
     */
    private long lastClickTime = 0;
    private ActionCallback action;
    /**
     * Views owned outside the adapter; it only reads and changes their enabled state.
     */
    private View rvMethod, tvOther;
    public void getAdapter(ActionCallback actionCallback){
        this.action = actionCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RowMethodPaymentBinding itemBinding = RowMethodPaymentBinding.inflate(inflater, parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PaymentMethod paymentMethod = mData.get(position);
        viewHolder.bind(paymentMethod);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to newList don't reach the
     * adapter until update is called again.
     */
    public void update(List<PaymentMethod> newList) {
        mData.clear();
        mData.addAll(newList);
        notifyDataSetChanged();
    }
    public void reset(){
        this.mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setRvMethod(View rvMethod) {
        this.rvMethod = rvMethod;
    }
    public void setTvOther(View tvOther) {
        this.tvOther = tvOther;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final RowMethodPaymentBinding binding;

        ViewHolder(RowMethodPaymentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(PaymentMethod paymentMethod) {
            binding.tvTitle.setImageResource(paymentMethod.getImagen());
            // Rows start enabled when no rvMethod was set; otherwise they mirror it, so once a tap
            // disables rvMethod, rows bound afterwards come up disabled too.
            binding.getRoot().setEnabled(rvMethod == null || rvMethod.isEnabled());

            // Configurar el click
            binding.getRoot().setOnClickListener(view -> {
                long clickTime = System.currentTimeMillis();

                // Measured from the last accepted tap, so ignored taps don't extend the wait.
                if (clickTime - lastClickTime < CLICK_DELAY) {
                    Log.d("PAYMENT_CLICK", "Clic ignorado, demasiado pronto");
                    return;
                }
                lastClickTime = clickTime; // Actualizar el tiempo del último clic

                // Ejecutar la acción
                action.onItemClick();

                // Bloquear el botón
                binding.getRoot().post(() -> binding.getRoot().setEnabled(false));

                // The row itself is disabled via post, after this handler returns. These two views
                // are disabled at once, and only when both were set. On rebind a row follows
                // rvMethod's state.
                if (tvOther != null && rvMethod != null) {
                    tvOther.setEnabled(false);
                    rvMethod.setEnabled(false);
                }
            });
        }
    }

    /**
     * The call carries no argument, so the receiver cannot tell from it which method was tapped.
     */
    public interface ActionCallback {
        void onItemClick();
    }
    
}
