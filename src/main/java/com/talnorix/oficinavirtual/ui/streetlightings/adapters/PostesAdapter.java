/*
 * Lists post identifiers as rows labelled "Poste" followed by the id, and reports a tap on a row's
 * remove icon to the callback set with getAdapter. Data arrives through update, which swaps the
 * whole list and redraws every row.
 */
package com.talnorix.oficinavirtual.ui.streetlightings.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnorix.oficinavirtual.databinding.RowLightingIdBinding;

import java.util.List;

public class PostesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> mData;
    private ActionCallback action;

    public interface ActionCallback {
        void onItemClick(String model);

    }

    /**
     * Must be called before any remove icon is tapped, since the click handler calls this callback
     * directly.
     */
    public void getAdapter(ActionCallback action) {
        this.action = action;
    }

    public void update(List<String> data) {
        this.mData = data;
        // notifyDataSetChanged rebinds every row because the new list is not compared with the old
        // one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowLightingIdBinding binding = RowLightingIdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(mData.get(position));
    }


    @Override
    public int getItemCount() {
        // A null list, as before the first update, counts as zero rows.
        return mData != null ? mData.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final RowLightingIdBinding binding;

        ViewHolder(@NonNull RowLightingIdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(String selectIds) {
            binding.tvDescription.setText("Poste " + selectIds);

            // The listener is replaced on each bind, so a recycled row reports the id it currently
            // shows.
            binding.ivRemove.setOnClickListener(v -> action.onItemClick(selectIds));
        }
    }
}
