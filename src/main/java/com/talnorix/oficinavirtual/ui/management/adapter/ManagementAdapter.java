/*
 * Shows ManagementItem titles in a RecyclerView; a tap on a row passes the item to ActionCallback,
 * which ManagementFragment uses to route by item id.
 */
package com.talnorix.oficinavirtual.ui.management.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnorix.oficinavirtual.data.model.management.ManagementItem;
import com.talnorix.oficinavirtual.databinding.RowManagementItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ManagementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ManagementItem> mData = new ArrayList<>();
    private ActionCallback action;

    /**
     * Stores the tap callback; bind's listener calls it without a null check, so it has to be set
     * before the rows can be tapped.
     */
    public void getAdapter(ActionCallback o){
        action = o;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowManagementItemBinding binding = RowManagementItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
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

        private final RowManagementItemBinding binding;

        ViewHolder(@NonNull RowManagementItemBinding b) {
            super(b.getRoot());
            binding = b;
        }

        void bind(ManagementItem item) {
            binding.tvTitle.setText(item.getTitle());
            binding.getRoot().setOnClickListener(v -> action.onItemClick(item));
        }
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's list, so
     * later changes the caller makes to its list do not reach the adapter until update is called
     * again.
     */
    public void update(List<ManagementItem> data) {
        mData.clear();
        for(ManagementItem item : data)
            mData.add(item);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list with a new empty one; later update calls fill that new list.
     */
    public void reset() {
        mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    public interface ActionCallback {
        void onItemClick(ManagementItem item);
    }
}
