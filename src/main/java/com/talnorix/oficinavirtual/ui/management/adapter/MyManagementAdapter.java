/*
 * Shows the user's own procedures as rows of name, number, state and next milestone, and passes
 * the tapped MyManagementItem to ActionCallback.
 */
package com.talnorix.oficinavirtual.ui.management.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnorix.oficinavirtual.data.model.management.MyManagementItem;
import com.talnorix.oficinavirtual.databinding.RowMyManagementItemBinding;

import java.util.ArrayList;
import java.util.List;

public class MyManagementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MyManagementItem> mData = new ArrayList<>();
    private ActionCallback action;

    /**
     * Stores the callback that row taps invoke; it must be set before the rows can be tapped.
     */
    public void getAdapter(ActionCallback o){
        action = o;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowMyManagementItemBinding binding = RowMyManagementItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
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

        private final RowMyManagementItemBinding binding;

        ViewHolder(@NonNull RowMyManagementItemBinding b) {
            super(b.getRoot());
            binding = b;
        }

        /**
         * Adds fixed labels to the values, for example number 123 shows as "Nº 123". String
         * concatenation turns a null value into the text "null" rather than failing.
         */
        void bind(MyManagementItem item) {
            binding.tvTitle.setText(item.getName());
            binding.tvNro.setText("Nº " +item.getNro());
            binding.tvState.setText("Estado: " + item.getStateDescription());
            binding.tvNextMilestone.setText("Próximo hito: " + item.getNextMilestone());
            binding.getRoot().setOnClickListener(v -> action.onItemClick(item));
        }
    }

    /**
     * Holds the passed list itself, not a copy, and redraws every row.
     */
    public void update(List<MyManagementItem> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * A new empty list, so the list last passed to update is not modified.
     */
    public void reset() {
        mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    public interface ActionCallback {
        void onItemClick(MyManagementItem item);
    }
}
