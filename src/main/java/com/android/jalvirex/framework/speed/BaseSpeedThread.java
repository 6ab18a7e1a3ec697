/*
 * Base for threads that each probe one address and report the result through one of two callbacks
 * given at construction. Subclasses probe in run and end by calling onSpeedSuccess or
 * onSpeedFailed. The static factories build the HTTP and ping variants.
 */
package com.android.jalvirex.framework.speed;

abstract class BaseSpeedThread extends Thread {
    private IOnHttpSpeedThreadResponse mResponse;
    private IOnHttpSpeedThreadFailedResponse mFailedResponse;
    String mAddress;

    BaseSpeedThread(String address, IOnHttpSpeedThreadResponse response, IOnHttpSpeedThreadFailedResponse failedResponse) {
        mResponse = response;
        mAddress = address;
        mFailedResponse = failedResponse;
    }

    void onSpeedSuccess() {
        // A thread that is already interrupted, for example because another address succeeded
        // first, reports no success. onSpeedFailed below has no such check.
        if (!isInterrupted()) {
            mResponse.onSpeedResponse(mAddress);
        }
    }

    void onSpeedFailed() {
        mFailedResponse.onFailed(mAddress);
    }

    static HttpConnectSpeedThread getHttpConnectSpeedThread(String address, String speedPath, IOnHttpSpeedThreadResponse response, IOnHttpSpeedThreadFailedResponse failedResponse) {
        return new HttpConnectSpeedThread(address, speedPath, response, failedResponse);
    }

    static PingSpeedThread getPingSpeedThread(String address, IOnHttpSpeedThreadResponse response, IOnHttpSpeedThreadFailedResponse failedResponse) {
        return new PingSpeedThread(address, response, failedResponse);
    }
}
