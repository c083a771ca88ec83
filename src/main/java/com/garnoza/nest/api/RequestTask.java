/*
 * Runs one request's encoding and POST on a pool thread, then routes the outcome on the main
 * thread: an IOException goes to fail, a body to handle.
 */
package com.garnoza.nest.api;

import java.io.IOException;

/**
 * Sends a request in the background and delivers its answer on the main thread.
 */
final class RequestTask extends AsyncLoadTask {
    final BaseRequest request;
    final RequestCallback callback;
    String key;

    RequestTask(BaseRequest request, RequestCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            String form = BaseRequest.encode(request.formParams());
            // The key uses the request's own url, not the api_server one, plus the sorted form, so
            // equal params give an equal key; it stays null if encoding throws.
            key = request.url + "?" + form;
            return request.post(form);
        } catch (IOException e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof IOException) {
            request.fail(key, callback);
        } else {
            request.handle(key, (String) result, callback);
        }
    }
}
