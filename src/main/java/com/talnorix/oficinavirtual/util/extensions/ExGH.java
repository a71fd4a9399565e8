/*
 * Forwards an event name and its parameter Bundle to the Firebase Analytics instance for the given
 * context.
 */
package com.talnorix.oficinavirtual.util.extensions;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class ExGH {
    public static void sendEventAnalytics(Context context, String event, Bundle bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }
}
