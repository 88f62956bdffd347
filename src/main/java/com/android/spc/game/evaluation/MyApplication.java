package com.android.spc.game.evaluation;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application class, created from the manifest; it hands out the application context.
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * Set only in onCreate, so getContext returns null until the application object has been
     * created.
     */
    public static Context getContext() {
        return context;
    }
}
