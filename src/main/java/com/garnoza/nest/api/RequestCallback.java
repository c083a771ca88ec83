package com.garnoza.nest.api;

/**
 * Receives the outcome of a request on the main thread.
 */
public interface RequestCallback {
    void onSuccess(Object data, ApiResponse response);

    void onError(ApiError error, ApiResponse response);
}
