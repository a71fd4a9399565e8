package com.talnorix.oficinavirtual.util.application;

import com.google.firebase.FirebaseApp;

import host.FakeAndroidKeyStore;

/**
 * The host's part of the app under Robolectric: Robolectric creates this class (its Test-prefixed name) in
 * place of OficinaVirtualApplication, so the keystore stand-in is installed before the app's own onCreate.
 * Robolectric installs no manifest content providers, so it also does what the manifest's FirebaseInitProvider
 * does on a phone before the application starts.
 */
public class TestOficinaVirtualApplication extends OficinaVirtualApplication {

    @Override
    public void onCreate() {
        FakeAndroidKeyStore.install();
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
