/*
 * Shows ClaimTypeItem titles in a RecyclerView and reports the tapped item through ActionCallback.
 */
package com.talnorix.oficinavirtual.ui.management.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnorix.oficinavirtual.data.model.management.ClaimTypeItem;
import com.talnorix.oficinavirtual.databinding.RowClaimTypeItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ClaimTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ClaimTypeItem> mData = new ArrayList<>();
    private ActionCallback action;

    /**
     * Despite its name, this only stores the callback. It must be set before any row is tapped,
     * because bind's click listener calls it directly.
     */
    public void getAdapter(ActionCallback o){
        action = o;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowClaimTypeItemBinding binding = RowClaimTypeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder)holder).bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final RowClaimTypeItemBinding binding;

        ViewHolder(@NonNull RowClaimTypeItemBinding b) {
            super(b.getRoot());
            binding = b;
        }

        /**
         * The listener is reattached on every bind, so a recycled row always reports the item it
         * currently shows.
         */
        void bind(ClaimTypeItem item) {
            binding.tvTitle.setText(item.getTitle());
            binding.getRoot().setOnClickListener(v -> action.onItemClick(item));
        }
    }

    /**
     * Keeps the caller's list object rather than copying it, and refreshes all rows, because no
     * finer change set is computed.
     */
    public void update(List<ClaimTypeItem> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new empty list instead of clearing the current one, so a list passed to update is
     * left untouched.
     */
    public void reset() {
        mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    public interface ActionCallback {
        void onItemClick(ClaimTypeItem item);
    }
}
