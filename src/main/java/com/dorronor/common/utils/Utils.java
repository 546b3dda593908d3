package com.dorronor.common.utils;

import android.app.Activity;
import android.content.Context;

import com.dorronor.common.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

public class Utils {

    /** The server's code for a sign-in that has lapsed. */
    public static final String ERROR_SIGN_IN_LAPSED = "101";

    /**
     * Closes the given screen when the sign-in has lapsed, since nothing here can sign in again.
     * Any other code leaves it open for the caller's message.
     */
    public static void exit(Context context, String error) {
        if (ERROR_SIGN_IN_LAPSED.equals(error) && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Writes the time and the exception's stack trace to a new file in the app's crash folder,
     * getExternalFilesDir("crash").
     */
    public static void saveCrashInfo2File(Exception e) {
        long now = System.currentTimeMillis();
        File file = new File(BaseApplication.context.getExternalFilesDir("crash"), "crash-" + now + ".log");
        try (PrintWriter writer = new PrintWriter(file, "UTF-8")) {
            writer.println(new Date(now));
            e.printStackTrace(writer);
        } catch (IOException io) {
            io.printStackTrace();
        }
    }
}
