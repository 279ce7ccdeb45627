/*
 * Extension point whose subclasses set up the HTTP headers for one request attempt from its spec.
 */
package app.http;

import com.google.api.client.http.HttpHeaders;

import requests.RequestSpec;

public abstract class RequestHeaderHandler {

    public abstract void prepare(
            RequestSpec requestSpec,
            HttpHeaders requestHeaders,
            RequestAttempt attempt
    );
}
