/*
 * Supplies a RecyclerView with one row per Supply, showing its number and its address, which
 * adjustText wraps into lines of at most 40 characters. The list starts empty and is replaced as a
 * whole by update or reset, each followed by a full refresh. A tap on a row passes that row's
 * Supply to the ActionCallback stored through getAdapter, and that field is read only when the tap
 * happens.
 */
package com.talnorix.oficinavirtual.util.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.databinding.RowMySuppliesSpinnerItemBinding;

import java.util.ArrayList;
import java.util.List;

public class SuppliesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until update is called.
     */
    private List<Supply> mData = new ArrayList<>();
    private ActionCallback action;

    /**
     * Stores the click callback; each row's listener reads this field when tapped, so it has to be
     * set before the first tap.
     */
    public void getAdapter(ActionCallback action) {
        this.action = action;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowMySuppliesSpinnerItemBinding binding = RowMySuppliesSpinnerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private final RowMySuppliesSpinnerItemBinding binding;

        ViewHolder(@NonNull RowMySuppliesSpinnerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Supply obj) {
            binding.tvNroSupply.setText(obj.getNroSupply());
            String direccionCompleta = obj.getAddress();
            String convertedLabel = adjustText(direccionCompleta);
            binding.tvAddress.setText(convertedLabel);

            binding.getRoot().setOnClickListener(v -> action.onItemClick(obj));
        }
    }

    // Wraps the text into lines of at most 40 characters, breaking at spaces
    private String adjustText(String texto) {
        int lineaConstante = 40;
        StringBuilder resultado = new StringBuilder();
        // Splits on single spaces only, and a word longer than the limit stays whole on a line of
        // its own.
        String[] palabras = texto.split(" ");
        StringBuilder lineaActual = new StringBuilder();
        int longitudActual = 0;

        for (String palabra : palabras) {
            int longitudPalabra = palabra.length();

            // The extra 1 counts the joining space; with a 35-character line, a 5-letter word
            // gives 35+5+1=41 > 40 and starts a new line, while a 4-letter word gives 40 and is
            // appended, making the line exactly 40.
            if (longitudActual + longitudPalabra + 1 > lineaConstante) {
                if (lineaActual.length() > 0) {
                    resultado.append(lineaActual.toString().trim()).append("\n");
                    lineaActual.setLength(0);
                    longitudActual = 0;
                }
            }

            if (longitudActual > 0) {
                lineaActual.append(" ");
                longitudActual++;
            }
            lineaActual.append(palabra);

            longitudActual += longitudPalabra;
        }
        // The last line is added without a trailing newline.
        resultado.append(lineaActual.toString().trim());
        return resultado.toString();
    }

    public void update(List<Supply> lst) {
        // Keeps the caller's list itself, not a copy.
        this.mData = lst;
        notifyDataSetChanged();
    }

    public void reset() {
        this.mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    public interface ActionCallback {
        void onItemClick(Supply supply);
    }
}
