package com.dorronor.common.utils;

/**
 * What HttpUtils reports of a request, on the main thread.
 */
public interface OnRequestSuccessCallback {
    /** Runs before the request is sent, when the caller asked for the loading animation. */
    void onBeforeAnimate();

    /** Runs with the body of a 200 reply. */
    void onSuccess(String url, String msg);

    /** Runs when the request fails (no answer, or not 200), when the caller asked for the animation. */
    void onErrorAnimate();
}
