/*
 * Runs queued work through JobIntentService; each enqueued intent reaches onHandleWork, which logs
 * the intent's data string.
 */
package com.talnorix.oficinavirtual.integration.fcm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

public class FcmRegistrationJobIntentService extends JobIntentService {

    /**
     * JobIntentService uses this id to identify the job, so every enqueueWork call for this
     * service must pass the same value.
     */
    static final int JOB_ID = 42;

    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, FcmRegistrationJobIntentService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // getDataString returns null when the intent has no data URI, and the log then shows
        // "null".
        final String val = intent.getDataString();
        Log.d("onHandleWork", "intent " + val);
    }
}
