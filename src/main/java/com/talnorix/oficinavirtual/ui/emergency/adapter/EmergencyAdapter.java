/*
 * Shows a list of ManagementItem rows, one card per item, with a title, an icon chosen by id and a
 * highlighted look for id 4. update copies the given items into the adapter's own list and redraws
 * all rows, while reset swaps in an empty list. Tapping a card passes that row's item to the
 * ActionCallback stored by getAdapter. That callback must be stored before any card is tapped,
 * because the click handler calls it without a null check.
 */
package com.talnorix.oficinavirtual.ui.emergency.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.model.management.ManagementItem;
import com.talnorix.oficinavirtual.databinding.RowEmergencyItemBinding;

import java.util.ArrayList;
import java.util.List;

public class EmergencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until update is called.
     */
    private List<ManagementItem> mData = new ArrayList<>();
    private ActionCallback action;

    public interface ActionCallback{
        void onItemClick(ManagementItem managementItem);
    }

    public EmergencyAdapter(){

    }

    /**
     * Stores the callback that every row's click handler reads when the card is tapped, so a later
     * call replaces it for all rows.
     */
    public void getAdapter(ActionCallback action) {
        this.action = action;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowEmergencyItemBinding viewBinding = RowEmergencyItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        // viewType is ignored, so every row uses this one holder type, which is what makes the
        // cast in onBindViewHolder hold.
        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(mData.get(position));
    }

    /**
     * Clears before copying, so the new items replace the old ones rather than being added to
     * them; an empty list leaves the adapter empty.
     */
    public void update(List<ManagementItem> data) {
        mData.clear();
        for(ManagementItem item: data) {
            mData.add(item);
        }
        // Redraws every row, since no per-item change is reported.
        notifyDataSetChanged();
    }

    /**
     * Replaces the list with a new empty instance instead of clearing the current one.
     */
    public void reset() {
        mData = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final RowEmergencyItemBinding binding;
        /**
         * Read from the freshly inflated layout before any bind, so rows reused after showing an
         * id 4 item can go back to the layout's own colour.
         */
        private final ColorStateList defaultCardColor;
        /**
         * The layout's own visibility for textView, restored for every id other than 4.
         */
        private final int defaultTextVisibility;

        ViewHolder(@NonNull RowEmergencyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultCardColor = binding.lyCard.getCardBackgroundColor();
            this.defaultTextVisibility = binding.textView.getVisibility();
        }

        void bind(ManagementItem item) {
            binding.tvTitle.setText(item.getTitle());
            // Only the listed ids get a drawable. Ids 9 and 12 share an icon, as do 2 and 14. Ids
            // 5 to 7 and any others get no icon.
            switch (item.getId()){
                case 1:{
                    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home, 0, 0, 0);
                }
                break;
                case 2:{
                    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_street_light, 0, 0, 0);
                }
                break;
                case 3:{
                    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_llave_inglesa, 0, 0, 0);
                }
                break;
                case 4:{
                    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rayo, 0, 0, 0);
                }
                break;
                case 8:{
                    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cables_electricos, 0, 0, 0);
                }
                break;
                case 9:{
                    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_caja, 0, 0, 0);
                }
                break;
                case 10:{
                    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_postes, 0, 0, 0);
                }
                break;
                case 11:{
                    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ubication, 0, 0, 0);
                }
                break;
                case 12:{
                    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_caja, 0, 0, 0);
                }
                break;
                case 13:{
                    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ways, 0, 0, 0);
                }
                break;
                case 14:{
                    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_street_light, 0, 0, 0);
                }
                break;
                default:{
                    // Holders are reused, so without clearing here a row would keep the icon of
                    // the item it showed before.
                    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                break;
            }

            // Id 4 gets a yellow card and a visible textView. The else branch puts back the
            // captured defaults, which a reused row needs to drop that highlight.
            if (item.getId() == 4) {
                binding.lyCard.setCardBackgroundColor(Color.parseColor("#FAE870"));
                binding.textView.setVisibility(View.VISIBLE);
            } else {
                binding.lyCard.setCardBackgroundColor(defaultCardColor);
                binding.textView.setVisibility(defaultTextVisibility);
            }
            // Set again on every bind, so the tap reports the item now shown and not one from an
            // earlier bind of this holder.
            binding.lyCard.setOnClickListener(view -> action.onItemClick(item));
        }
    }
}
