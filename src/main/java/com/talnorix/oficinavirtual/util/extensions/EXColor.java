/*
 * Converts a color string into a color int. When Color.parseColor rejects the string with
 * IllegalArgumentException, for example "#12345" with only five digits, it returns colorPrimary
 * from resources. This means a bad value from elsewhere still yields a usable color.
 */
package com.talnorix.oficinavirtual.util.extensions;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.talnorix.oficinavirtual.R;

public class EXColor {
    public static int parseColor(String hexColor, Context context) {
        int backgroundColor;
        try {
            backgroundColor = Color.parseColor(hexColor);
        } catch (IllegalArgumentException e) {
            // Mantén el hexColor por defecto color_Primary
            backgroundColor = ContextCompat.getColor(context, R.color.colorPrimary);
        }
        return backgroundColor;
    }
}
