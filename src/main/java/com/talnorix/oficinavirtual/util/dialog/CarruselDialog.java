/*
 * Shows saved image URLs in a carousel and clears that saved list when the dialog is closed.
 * onViewCreated reads the URL list from the preferences store, wraps each URL in a carousel item
 * and hands the whole list to the carousel. The close button then notifies the optional listener
 * with code 1, empties the stored list and dismisses.
 */
package com.talnorix.oficinavirtual.util.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.databinding.DialogCarruselBinding;
import com.talnorix.oficinavirtual.util.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

public class CarruselDialog extends BaseDialogFragment {
    /**
     * Optional and set only through setListener; with none set, the close button still clears the
     * list and dismisses.
     */
    private MessageListener onSelectedListener = null;
    ImageCarousel carousel = null;
    List<CarouselItem> list = new ArrayList<>();

    private DialogCarruselBinding binding;

    protected PreferencesSecurityInterface getPreferences() {
        return AppDataInjector.getInstance().providePreferences();
    }


    public static CarruselDialog newInstance() {
        CarruselDialog fragment = new CarruselDialog();
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogCarruselBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        carousel = binding.carousel;
        // FIT_XY stretches each image to fill its slide, ignoring the image's aspect ratio.
        carousel.setImageScaleType(ImageView.ScaleType.FIT_XY);

        // Each stored URL becomes one carousel item; an empty store leaves the list empty.
        if(!getPreferences().imagenes().isEmpty()){
            for(String url : getPreferences().imagenes()){
                list.add(new CarouselItem(url));
            }
        }

        carousel.addData(list);
        setupEvents();
    }

    private void setupEvents() {
        binding.ivClose.setOnClickListener(view -> {
            if (onSelectedListener != null) {
                onSelectedListener.onAcceptMessage(1);
            }
            // Saving an empty list means the next time this dialog opens it finds no images until
            // new ones are saved.
            getPreferences().saveImagenes(new ArrayList<>());
            dismiss();
        });
    }

    public void setListener(MessageListener listener) {
        this.onSelectedListener = listener;
    }
}
