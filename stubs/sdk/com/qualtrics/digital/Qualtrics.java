package com.qualtrics.digital;

// Stand-in for the Qualtrics survey SDK, which no registry serves. Only the members the app
// calls. Evaluation finds no survey to show.

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Qualtrics {

    private static Qualtrics instance;

    /** Targeting values the app sets before an evaluation. */
    public final Properties properties = new Properties();

    public static synchronized Qualtrics instance() {
        if (instance == null) {
            instance = new Qualtrics();
        }
        return instance;
    }

    public void initializeProject(String brandId, String projectId, Context context) {
    }

    /** Reports an empty result: no intercept passes targeting. */
    public void evaluateProject(IQualtricsProjectEvaluationCallback callback) {
        callback.run(Collections.<String, TargetingResult>emptyMap());
    }

    /** Never reached through evaluateProject here; shows nothing. */
    public void displayIntercept(Context context, String interceptId) {
    }

    public static class Properties {
        private final Map<String, String> values = new HashMap<>();

        public void setString(String key, String value) {
            values.put(key, value);
        }
    }
}
