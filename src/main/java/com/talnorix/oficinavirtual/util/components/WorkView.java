/*
 * Card showing one work entry: each constructor inflates the work item layout into this frame, and
 * setupUI copies the work's dates, type and enterprise into its text views under a numbered
 * heading.
 */
package com.talnorix.oficinavirtual.util.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.data.model.work.Work;
import com.talnorix.oficinavirtual.databinding.LayoutWorkItemBinding;

public class WorkView extends FrameLayout {
    /**
     * Set by init in every constructor, so setupUI can use it right away.
     */
    private LayoutWorkItemBinding binding;

    public WorkView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public WorkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public WorkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        binding = LayoutWorkItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setupUI(Work work, int position) {
        // position is zero-based, so position 0 shows Trabajo N° 1.
        binding.tvWorkNumber.setText("Trabajo N° " + (position + 1));
        binding.tvStartDate.setText(work.getStartDate());
        binding.tvEndDate.setText(work.getEndDate());
        binding.tvReason.setText(work.getWorkType());
        binding.tvEnterprise.setText(work.getEnterprise());
    }
}
