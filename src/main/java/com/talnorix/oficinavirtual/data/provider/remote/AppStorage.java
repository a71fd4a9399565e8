package com.talnorix.oficinavirtual.data.provider.remote;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Local storage of the app, set up once when the application starts (see AppDataInjector).
 */
public interface AppStorage {

    void initialize(Context context) throws GeneralSecurityException, IOException;

    void clearData();

    void destroy();
}
