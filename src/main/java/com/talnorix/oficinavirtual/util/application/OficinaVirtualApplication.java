/*
 * Initializes the app's data injector with this Application when the process starts; any exception
 * is printed and startup carries on.
 */
package com.talnorix.oficinavirtual.util.application;

import androidx.multidex.MultiDexApplication;

import com.talnorix.oficinavirtual.data.provider.di.AppDataInjector;

public class OficinaVirtualApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            AppDataInjector.getInstance().initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
