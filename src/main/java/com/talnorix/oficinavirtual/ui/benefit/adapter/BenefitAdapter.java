/*
 * Adapter for the benefits list: each row shows the String of an (id, title) pair, and a tap on a
 * row passes the whole pair to the callback registered through getAdapter. update swaps in a new
 * list and redraws every row.
 */
package com.talnorix.oficinavirtual.ui.benefit.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnorix.oficinavirtual.databinding.RowBenefitItemBinding;

import java.util.ArrayList;
import java.util.List;

public class BenefitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Pair<Integer, String>> mData = new ArrayList<>();
    private ActionCallback action;

    /**
     * Stores the click callback; it has to be set before any row is tapped, because bind's
     * listener reads it at click time.
     */
    public void getAdapter(ActionCallback action) {
        this.action = action;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowBenefitItemBinding binding = RowBenefitItemBinding.inflate(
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

    public void update(List<Pair<Integer, String>> nData) {
        // Keeps the caller's list object itself, so later changes to that list reach the screen
        // only after another notify call.
        this.mData = nData;
        notifyDataSetChanged();
    }

    public void reset() {
        this.mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Non-static so the row click listener can reach the adapter's action field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final RowBenefitItemBinding binding;

        ViewHolder(RowBenefitItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Pair<Integer, String> data) {
            binding.tvTitle.setText(data.second);
            binding.getRoot().setOnClickListener(v -> {
                action.onItemClick(data);
            });
        }
    }

    public interface ActionCallback {

        void onItemClick(Pair<Integer, String> data);
    }
}
