package com.talnorix.oficinavirtual.util.application;

import host.FakeAndroidKeyStore;

/**
 * The host's part of the app under Robolectric: Robolectric creates this class (its Test-prefixed name) in
 * place of OficinaVirtualApplication, so the keystore stand-in is installed before the app's own onCreate.
 */
public class TestOficinaVirtualApplication extends OficinaVirtualApplication {

    @Override
    public void onCreate() {
        FakeAndroidKeyStore.install();
        super.onCreate();
    }
}
