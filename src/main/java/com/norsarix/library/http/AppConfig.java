package com.norsarix.library.http;

import android.content.Context;

import java.io.File;

/**
 * Paths the app works with. PATH_APP_CACHE is the folder of the http response cache, inside the
 * app's cache folder (so DataCleanManager counts and clears it).
 */
public class AppConfig {

    private static AppConfig instance;

    public final String PATH_APP_CACHE;

    private AppConfig(Context context) {
        PATH_APP_CACHE = new File(context.getCacheDir(), "http").getAbsolutePath();
    }

    public static synchronized AppConfig get(Context context) {
        if (instance == null) {
            instance = new AppConfig(context.getApplicationContext());
        }
        return instance;
    }
}
