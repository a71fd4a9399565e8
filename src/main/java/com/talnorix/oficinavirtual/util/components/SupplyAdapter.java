/*
 * BaseAdapter for a plain list of supplies, such as a spinner: each getView inflates a new row
 * showing the supply number and its address wrapped into lines of at most 40 characters. The list
 * comes from the constructor or update and is kept by reference; getItem and getItemId return null
 * and 0 for every position.
 */
package com.talnorix.oficinavirtual.util.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talnorix.oficinavirtual.data.model.supply.Supply;
import com.talnorix.oficinavirtual.databinding.RowMySuppliesSpinnerItemBinding;

import java.util.List;

public class SupplyAdapter extends BaseAdapter {
    Context context;
    List<Supply> mData;
    LayoutInflater inflater;

    public SupplyAdapter(Context applicationContext, List<Supply> data) {
        this.context = applicationContext;
        this.mData = data;
        // The inflater is created once and reused for every row.
        inflater = (LayoutInflater.from(applicationContext));
    }

    public void update(List<Supply> lst) {
        this.mData = lst;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    // Wraps the text into lines of at most 40 characters, breaking at spaces
    private String adjustText(String texto) {
        // A word starts a new line when the current length plus the word plus one space would pass
        // 40, e.g. 36+4+1=41 wraps while 35+4+1=40 does not; a word longer than the limit is never
        // split.
        int lineaConstante = 40;
        StringBuilder resultado = new StringBuilder();
        String[] palabras = texto.split(" ");
        StringBuilder lineaActual = new StringBuilder();
        int longitudActual = 0;

        for (String palabra : palabras) {
            int longitudPalabra = palabra.length();

            if (longitudActual + longitudPalabra + 1 > lineaConstante) {
                if (lineaActual.length() > 0) {
                    resultado.append(lineaActual.toString().trim()).append("\n");
                    lineaActual.setLength(0);
                    longitudActual = 0;
                }
            }

            if (longitudActual > 0) {
                lineaActual.append(" ");
                longitudActual++;
            }
            lineaActual.append(palabra);

            longitudActual += longitudPalabra;
        }
        resultado.append(lineaActual.toString().trim());
        return resultado.toString();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view argument is ignored, so each call inflates a new row.
        RowMySuppliesSpinnerItemBinding itemBinding = RowMySuppliesSpinnerItemBinding.inflate(inflater, viewGroup, false);
        Supply model = mData.get(i);
        itemBinding.tvNroSupply.setText(model.getNroSupply());
        String direccionCompleta = model.getAddress();
        String convertedLabel = adjustText(direccionCompleta);
        itemBinding.tvAddress.setText(convertedLabel);

        return itemBinding.getRoot();
    }
}
