/*
 * Adapter for rows of two strings, putting the first element of each pair in tvTitle and the
 * second in tvDescription. The owner replaces the whole list with update or empties it with reset,
 * and each call redraws every row.
 */
package com.talnorix.oficinavirtual.ui.billing.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnorix.oficinavirtual.databinding.RowBillingDateValueBinding;

import java.util.ArrayList;
import java.util.List;

public class BillingDateValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Pair<String, String>> mData = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowBillingDateValueBinding binding = RowBillingDateValueBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void update(List<Pair<String, String>> nData) {
        // Keeps the given list object itself, so later changes to it reach the screen only on the
        // next notify call.
        this.mData = nData;
        notifyDataSetChanged();
    }

    public void reset() {
        this.mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Static since bind uses only the row binding and the pair, with no click callback from the
     * adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private final RowBillingDateValueBinding binding;

        ViewHolder(RowBillingDateValueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Pair<String, String> data) {

            binding.tvTitle.setText(data.first);
            binding.tvDescription.setText(data.second);
        }
    }
}
