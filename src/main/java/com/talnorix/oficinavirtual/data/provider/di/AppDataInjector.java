/*
 * Lazily creates one shared instance that builds the encrypted preferences store in initialize,
 * hands it out, clears it, or drops it. The store lives in a static field, so all callers see the
 * same one. providePreferences works only between initialize and destroy.
 */
package com.talnorix.oficinavirtual.data.provider.di;

import android.content.Context;

import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurity;
import com.talnorix.oficinavirtual.data.provider.preferences.PreferencesSecurityInterface;
import com.talnorix.oficinavirtual.data.provider.remote.AppStorage;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class AppDataInjector implements AppStorage {

    private static AppDataInjector instance;

    public static AppDataInjector getInstance() {
        if ( instance == null ) {
            instance = new AppDataInjector();
        }
        return instance;
    }

    /**
     * Static, so it is shared by every instance. initialize sets it and destroy sets it back to
     * null.
     */
    private static PreferencesSecurityInterface preferencesSecurity;

    @Override
    public void initialize(Context context) throws GeneralSecurityException, IOException {
        preferencesSecurity = new PreferencesSecurity(context);
    }

    public PreferencesSecurityInterface providePreferences(){
        if (preferencesSecurity != null){
            return preferencesSecurity;
        }
        // Reached when initialize was never called, or destroy has run since.
        throw new RuntimeException("providePreferences not initialized");
    }

    @Override
    public void clearData() {
        // Before initialize this does nothing rather than throw.
        if (preferencesSecurity != null) {
            preferencesSecurity.clearPreferences();
        }
    }

    @Override
    public void destroy() {
        preferencesSecurity = null;
    }
}
