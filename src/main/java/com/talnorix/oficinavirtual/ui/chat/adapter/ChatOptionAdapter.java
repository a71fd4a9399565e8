/*
 * Shows chat options in a single row layout, one row per option. Each row displays the option's
 * description and forwards clicks to the callback stored by getAdapter. update and reset replace
 * the whole list and redraw all rows.
 */
package com.talnorix.oficinavirtual.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnorix.oficinavirtual.data.model.chat.ChatOptionItem;
import com.talnorix.oficinavirtual.databinding.RowChatOptionItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ChatOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ChatOptionItem> mData = new ArrayList<>();
    /**
     * The click listener calls this without a null check, so it must be set before any row is
     * clicked.
     */
    private ActionCallback action;

    public interface ActionCallback {
        void onItemClick(ChatOptionItem obj);
    }

    /**
     * Stores the callback that every row click invokes.
     */
    public void getAdapter(ActionCallback action) {
        this.action = action;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowChatOptionItemBinding binding = RowChatOptionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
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

    /**
     * Keeps the caller's list by reference and redraws all rows.
     */
    public void update(List<ChatOptionItem> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void reset() {
        mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Declared as an inner class, not static, so bound rows can reach the adapter's action field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final RowChatOptionItemBinding binding;

        ViewHolder(RowChatOptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(ChatOptionItem model) {
            binding.tvTitle.setText(model.getDescription());
            // The listener is set again on each bind, so a recycled row reports the item it
            // currently shows.
            binding.getRoot().setOnClickListener(view -> action.onItemClick(model));
        }
    }
}
