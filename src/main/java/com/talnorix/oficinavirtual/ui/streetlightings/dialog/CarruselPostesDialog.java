/*
 * Shows a dismissable dialog holding a horizontal, swipeable carousel of two fixed drawable
 * images, with a page indicator tied to the pager and previous and next buttons. onCreateView
 * inflates the binding, and onViewCreated then fills it: it loads the image list, attaches the
 * adapter, makes the buttons step the current page by one, and hides each button on the edge page
 * it can't move past. The close icon dismisses the dialog.
 */
package com.talnorix.oficinavirtual.ui.streetlightings.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.talnorix.oficinavirtual.R;
import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.databinding.DialogCarruselPostesBinding;
import com.talnorix.oficinavirtual.ui.streetlightings.adapters.ImagesAdapter;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class CarruselPostesDialog extends BaseDialogFragment {
    private DialogCarruselPostesBinding binding;
    /**
     * Filled in onViewCreated and handed to ImagesAdapter, so its size sets the number of pages
     * and the last index used below.
     */
    private final List<Integer> list = new ArrayList<>();

    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }

    // region LIFE
    public static CarruselPostesDialog newInstance() {
        CarruselPostesDialog frag = new CarruselPostesDialog();
        return frag;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DialogCarruselPostesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list.add(R.drawable.img_postes_1_new);
        list.add(R.drawable.img_postes_2);
        ImagesAdapter adapter = new ImagesAdapter(list);
        binding.carousel.setAdapter(adapter);
        binding.carousel.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The indicator follows the pager, so swipes and button presses both move it.
        binding.indicator.setViewPager(binding.carousel);
        // Each button moves exactly one page from the current item; the callback below hides
        // Previous on page 0 and Next on the last page.
        binding.btnPrevious.setOnClickListener(v -> binding.carousel.setCurrentItem(binding.carousel.getCurrentItem() - 1));
        binding.btnNext.setOnClickListener(v -> binding.carousel.setCurrentItem(binding.carousel.getCurrentItem() + 1));

        binding.carousel.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.btnPrevious.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                // With the two images, getItemCount() - 1 is 1, so page 0 shows only Next and page
                // 1 shows only Previous.
                binding.btnNext.setVisibility(position == (adapter.getItemCount() -1 ) ? View.GONE : View.VISIBLE);
            }
        });
        setupEvents();
    }
    // endregion

    // region SETUP
    private void setupEvents() {
        binding.ivClose.setOnClickListener(v -> dismiss());
    }
    // endregion
}
