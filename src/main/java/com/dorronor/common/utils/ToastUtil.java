/*
 * Shows a short toast using the context BaseApplication sets in onCreate.
 */
package com.dorronor.common.utils;

import android.widget.Toast;

import com.dorronor.common.BaseApplication;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(BaseApplication.context, msg, Toast.LENGTH_SHORT).show();
    }
}
