/*
 * Builds a ViewModelProvider.Factory that returns the single instance it was given for any
 * requested class, ignoring the class token. A mismatched request fails with ClassCastException at
 * the caller, because the cast is unchecked.
 */
package com.talnorix.oficinavirtual.util.extensions;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ExFactory {

    public <T extends ViewModel> ViewModelProvider.Factory createFactory(T viewModel) {
        return new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) viewModel;
            }
        };
    }
}
