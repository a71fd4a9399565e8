/*
 * Shows carousel items as full-size ViewPager2 pages: addData appends items and refreshes the
 * adapter, and binding a page clears its image, tags it with its URL and fetches the bitmap on a
 * shared two-thread pool, posting it back to be set only if the page's tag still holds that URL.
 */
package org.imaginativeworld.whynotimagecarousel;

// Stand-in for the "whynotimagecarousel" image-carousel library, which no registry serves. Only
// the members the app calls: a ViewPager2 of images, each loaded from its URL off the main thread.

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageCarousel extends FrameLayout {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private final List<CarouselItem> items = new ArrayList<>();
    private final Adapter adapter = new Adapter();
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public ImageCarousel(@NonNull Context context) {
        this(context, null);
    }

    public ImageCarousel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewPager2 pager = new ViewPager2(context);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        adapter.notifyDataSetChanged();
    }

    public void addData(List<CarouselItem> data) {
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(image) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            String url = items.get(position).getImageUrl();
            image.setScaleType(scaleType);
            image.setImageDrawable(null);
            image.setTag(url);
            LOADER.execute(() -> {
                Bitmap bitmap = null;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ignored) {
                    // An image that cannot be loaded stays empty.
                }
                Bitmap loaded = bitmap;
                image.post(() -> {
                    if (url.equals(image.getTag())) image.setImageBitmap(loaded);
                });
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
