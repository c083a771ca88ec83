package com.garnoza.nest.api;

/**
 * A failed call: the server's message, or why the call itself failed.
 */
public class ApiError {
    public final String message;

    public ApiError(String message) {
        this.message = message;
    }
}
