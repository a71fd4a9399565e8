/*
 * Feeds a carousel with a list of drawable resource ids, one page per id. Each page is an
 * ImageView inflated from the carousel item layout.
 */
package com.talnorix.oficinavirtual.ui.streetlightings.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnorix.oficinavirtual.R;

import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.Pager2ViewHolder>{
    /**
     * Keeps the caller's list as passed in, so later changes to that list show up in the adapter.
     */
    private final List<Integer> images;

    public static class Pager2ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemImage;

        public Pager2ViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.ivCarrusel);
        }
    }

    public ImagesAdapter(List<Integer> images) {
        this.images = images;
    }

    @Override
    public Pager2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_carousel, parent, false);
        return new Pager2ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Pager2ViewHolder holder, int position) {
        // The integer at each position goes straight to setImageResource, so it must be a valid
        // drawable id.
        holder.itemImage.setImageResource(images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

}
