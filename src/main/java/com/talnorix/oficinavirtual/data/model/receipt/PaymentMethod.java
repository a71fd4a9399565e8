package com.talnorix.oficinavirtual.data.model.receipt;

import androidx.annotation.DrawableRes;

/**
 * A payment method offered on the pay screen, shown by its image.
 */
public class PaymentMethod {
    private int id;
    @DrawableRes
    private int imagen;

    public PaymentMethod(int id, @DrawableRes int imagen) {
        this.id = id;
        this.imagen = imagen;
    }

    @DrawableRes
    public int getImagen() {
        return imagen;
    }
}
