/*
 * Supplies a fixed list of six (id, title) benefit pairs and signals through retrieveBenefit once
 * the list is ready.
 */
package com.talnorix.oficinavirtual.ui.benefit.viewmodel;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.talnorix.oficinavirtual.util.viewmodel.BaseViewModel;

import java.util.ArrayList;

public class BenefitViewModel extends BaseViewModel {

    protected MutableLiveData<Boolean> _retrieveBenefit = new MutableLiveData<>();
    public ArrayList<Pair<Integer, String>> mListBenefit = new ArrayList<>();

    /**
     * Refers to the same LiveData object as _retrieveBenefit, so observers of this field see every
     * value set on it.
     */
    public MutableLiveData<Boolean> retrieveBenefit = _retrieveBenefit;

    public BenefitViewModel() {
    }

    public void getDataBenefit() {
        ArrayList<Pair<Integer, String>> mList = new ArrayList<>();
        mList.add(new Pair<>(1, "Revisión anual de medidor gratis"));
        mList.add(new Pair<>(2, "Descuentos en gasolina en XXXX"));
        mList.add(new Pair<>(3, "Otro beneficio o descuento Y"));
        mList.add(new Pair<>(4, "Otro beneficio o descuento Y"));
        mList.add(new Pair<>(5, "Otro beneficio o descuento Y"));
        mList.add(new Pair<>(6, "Otro beneficio o descuento Y"));
        // The list is replaced before setValue so an observer reading mListBenefit on the signal
        // gets the new entries.
        mListBenefit = mList;
        _retrieveBenefit.setValue(true);
    }
}
