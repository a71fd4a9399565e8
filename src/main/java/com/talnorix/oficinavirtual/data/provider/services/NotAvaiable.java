package com.talnorix.oficinavirtual.data.provider.services;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Local log of requests that could not be completed: each call appends one line to a file in the
 * app's own storage. A write failure is only logged.
 */
public class NotAvaiable {

    public void writeToFile(String data, Context context) {
        try (OutputStreamWriter writer = new OutputStreamWriter(context.openFileOutput("registro.txt", Context.MODE_APPEND))) {
            writer.write(data + "\n");
        } catch (IOException e) {
            Log.e("NotAvaiable", "File write failed: " + e);
        }
    }
}
