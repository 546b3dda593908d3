package com.dorronor.common;

import android.app.Application;
import android.content.Context;

/**
 * The application named in the manifest. It hands its context on to ToastUtil and Utils.
 */
public class BaseApplication extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
