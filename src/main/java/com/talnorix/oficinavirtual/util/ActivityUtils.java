/*
 * Static helpers that build an explicit Intent to a given activity class, optionally attach a
 * Bundle and flags, and start it from the supplied Context; the last two variants can also finish
 * the calling activity.
 */
package com.talnorix.oficinavirtual.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityUtils {

    public static void startNewActivity(
            Context context,
            Class<?> destinationClass,
            Bundle bundle,
            int flags
    ) {
        Intent intent = new Intent(context, destinationClass);
        if (bundle != null) intent.putExtras(bundle);
        // -1 marks "no flags" and is what the shorter overloads pass; for example,
        // startNewActivity(ctx, X.class) calls this method with null and -1, so no extras and no
        // flags are set.
        if (flags != -1) intent.setFlags(flags);
        context.startActivity(intent);
    }

    public static void startNewActivity(
            Context context,
            Class<?> destinationClass
    ) {
        startNewActivity(context, destinationClass, null, -1);
    }

    public static void startNewActivity(
            Context context,
            Class<?> destinationClass,
            Bundle bundle
    ) {
        startNewActivity(context, destinationClass, bundle, -1);
    }

    public static void startNewActivity(
            Context context,
            Class<?> destinationClass,
            int flags
    ) {
        startNewActivity(context, destinationClass, null, flags);
    }

    public static void startNewActivity(
            Context context,
            Bundle data,
            Class<?> destClass,
            boolean finishFirstActivity
    ) throws Exception {
        Intent intent = new Intent(context, destClass);
        if (data != null) {
            intent.putExtras(data);
        }
        context.startActivity(intent);
        // When finishing, the context must be an Activity, otherwise the cast throws
        // ClassCastException.
        if (finishFirstActivity) {
            ((Activity) context).finish();
        }
    }

    public static void startClearNewActivity(
            Context context,
            Bundle data,
            Class<?> destClass
    ) throws Exception {
        Intent intent = new Intent(context, destClass);
        if (data != null) {
            intent.putExtras(data);
        }
        // NEW_TASK combined with CLEAR_TASK empties the existing task, so the destination becomes
        // its only activity and the caller is finished as well; the context must be an Activity
        // for that cast.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

}
