/*
 * RecyclerView adapter that shows one row per Supply, with the supply number and an address
 * wrapped into short lines. Tapping a row's add icon passes that row's Supply to the callback
 * stored by getAdapter, so that callback must be set before any row can be tapped. update switches
 * the adapter to the caller's list and reset switches to a new empty list; both redraw every row.
 */
package com.talnorix.oficinavirtual.ui.management.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.databinding.RowMySuppliesDisaffiliateItemBinding;

import java.util.ArrayList;
import java.util.List;

public class SupplyDisaffiliateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Supply> mData  = new ArrayList<>();
    /**
     * Read when the icon is clicked, not when the row is bound, so a callback set after binding is
     * still used.
     */
    private ActionCallback action;
    public interface ActionCallback {
        void onItemClick(Supply supply);
    }

    /**
     * Despite its name this returns nothing; it only stores the click callback.
     */
    public void getAdapter(ActionCallback action) {
        this.action = action;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowMySuppliesDisaffiliateItemBinding root = RowMySuppliesDisaffiliateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position comes from RecyclerView and stays within 0..getItemCount()-1 of the current
        // mData.
        final var item = mData.get(position);
        ((SupplyDisaffiliateAdapter.ViewHolder) holder).bind(item);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void update(List<Supply> newSupplies) {
        // Keeps the caller's list object instead of a copy, so later changes to that list appear
        // at the next redraw.
        this.mData = newSupplies;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void reset() {
        // A new list is used so the list last given to update is left as it was.
        mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final RowMySuppliesDisaffiliateItemBinding binding;
        ViewHolder(RowMySuppliesDisaffiliateItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        void bind(Supply supply) {
            binding.tvNroSupply.setText(supply.getNroSupply());
            String address = supply.getAddress();
            String formattedAddress = adjustText(address);
            binding.tvAddress.setText(formattedAddress);
            // Each bind sets a new listener, so a recycled row always reports the Supply it shows
            // now.
            binding.ivAdd.setOnClickListener(view -> action.onItemClick(supply));
        }
    }

    // Wraps the text into lines of at most 40 characters, breaking on spaces
    private String adjustText(String text) {
        // Words are added to currentLine while charCount tracks its length; a full line is flushed
        // to result followed by a newline.
        StringBuilder result = new StringBuilder();
        String[] words = text.split(" ");
        int charCount = 0;
        StringBuilder currentLine = new StringBuilder();
        for (String word : words) {
            int wordLength = word.length();
            // The +1 counts the separating space. With 35 characters on the line, a 5-letter word
            // gives 41 and starts a new line, while a 4-letter word gives 40 and still fits.
            if (charCount + wordLength + 1 > 40) {
                // On an empty line nothing is flushed, so a single word longer than 40 characters
                // stays whole on its own line.
                if (currentLine.length() > 0) {
                    result.append(currentLine.toString().trim()).append("\n");
                    currentLine.setLength(0);
                    charCount = 0;
                }
            }

            if (charCount > 0) {
                currentLine.append(" ");
                charCount++;
            }
            currentLine.append(word);
            charCount += wordLength;
        }
        // The last line is added without a trailing newline.
        result.append(currentLine.toString().trim());
        return result.toString();
    }

}
