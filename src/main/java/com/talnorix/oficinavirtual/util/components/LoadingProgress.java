/*
 * Overlay that shows a loading progress layout; each of the three constructors inflates it into
 * this frame through init, and its container swallows taps so the views below can't be touched
 * while it is shown.
 */
package com.talnorix.oficinavirtual.util.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.databinding.LayoutLoadingProgressBinding;

public class LoadingProgress extends FrameLayout {

    private LayoutLoadingProgressBinding binding;

    public LoadingProgress(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public LoadingProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LoadingProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // attachToRoot true adds the inflated layout as this frame's child; attrs and defStyle are
        // not used.
        binding = LayoutLoadingProgressBinding.inflate(LayoutInflater.from(context), this, true);
        // Consume clicks so they don't reach the views underneath
        binding.clProgressBar.setOnClickListener(v -> {
        });


    }


}
