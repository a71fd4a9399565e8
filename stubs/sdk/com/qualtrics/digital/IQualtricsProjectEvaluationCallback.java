package com.qualtrics.digital;

// Stand-in for the Qualtrics survey SDK, which no registry serves. Only the members the app calls.

import java.util.Map;

public interface IQualtricsProjectEvaluationCallback {
    void run(Map<String, TargetingResult> results);
}
