package com.qualtrics.digital;

// Stand-in for the Qualtrics survey SDK, which no registry serves. Only the members the app calls.

public class TargetingResult {
    private final boolean passed;

    public TargetingResult(boolean passed) {
        this.passed = passed;
    }

    public boolean passed() {
        return passed;
    }
}
