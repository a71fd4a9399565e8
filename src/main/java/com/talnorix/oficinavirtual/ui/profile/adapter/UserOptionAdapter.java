/*
 * Shows a list of UserOptionItem rows in a RecyclerView and reports taps on a row to a registered
 * ActionCallback. Each row gets its title, plus a title color and card background color that
 * EXColor.parseColor resolves against the row's context. update and reset replace the whole list
 * and then redraw every row.
 */
package com.talnorix.oficinavirtual.ui.profile.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnorix.oficinavirtual.data.model.user.UserOptionItem;
import com.talnorix.oficinavirtual.databinding.RowUserOptionItemBinding;
import com.talnorix.oficinavirtual.util.extensions.EXColor;

import java.util.ArrayList;
import java.util.List;

public class UserOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Action callback
     */

    private ActionCallback action;

    /**
     * Only stores the callback and returns nothing. The field is read when a row is tapped, not
     * when it is bound, so a callback set later also applies to rows already on screen.
     */
    public void getAdapter(ActionCallback action){
        this.action = action;
    }

    /**
     * Data
     */

    private List<UserOptionItem> mData = new ArrayList<>();

    /**
     * Life cycle
     */

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowUserOptionItemBinding viewBinding = RowUserOptionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(viewBinding);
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
     * Public functions
     */

    public void update(List<UserOptionItem> data){
        // Keeps the caller's list reference as the backing data. It must not be null, because
        // getItemCount calls size on it.
        mData = data;
        // Redraws all rows with no per-item diff, so any change to the list needs this call.
        notifyDataSetChanged();
    }

    public void reset(){
        mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * ViewHolder
     */

    class ViewHolder extends RecyclerView.ViewHolder{

        private final RowUserOptionItemBinding binding ;

        ViewHolder(RowUserOptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(UserOptionItem data){

            // Set item text
            binding.tvTitle.setText(data.getTitle());

            // Set item text colors
            int titleColor = EXColor.parseColor(data.getTitleColor(), binding.getRoot().getContext());
            binding.tvTitle.setTextColor(titleColor);
            int backgroundColor = EXColor.parseColor(data.getBackgroundColor(), binding.getRoot().getContext());
            binding.cvContainer.setCardBackgroundColor(backgroundColor);

            // Set action
            binding.getRoot().setOnClickListener(v -> action.onItemClick(data));

        }

    }

    public interface ActionCallback{

        void onItemClick(UserOptionItem data);

    }

}
