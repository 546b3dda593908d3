package com.dorronor.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtils {

    /** The server's base address; by default the stand-in in stubs/ on this machine. */
    public static String baseUrl = "http://127.0.0.1:8086/";

    /**
     * Posts json to baseUrl + api off the main thread and reports back on the main thread.
     * animate turns on onBeforeAnimate and onErrorAnimate.
     */
    public static void postUrl(Context context, String api, String json, boolean animate,
                               OnRequestSuccessCallback callback) {
        if (animate) {
            callback.onBeforeAnimate();
        }
        String url = baseUrl + api;
        new Thread(() -> {
            String body = post(url, json);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (body != null) {
                    callback.onSuccess(api, body);
                } else if (animate) {
                    callback.onErrorAnimate();
                }
            });
        }).start();
    }

    /** The body of a 200 reply, or null when there is none. */
    private static String post(String url, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
