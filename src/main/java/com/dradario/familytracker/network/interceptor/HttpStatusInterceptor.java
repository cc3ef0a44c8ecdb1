package com.dradario.familytracker.network.interceptor;

import com.dradario.familytracker.network.error.HttpErrorException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns every answer whose status is not 2xx into {@link HttpErrorException}, with the status code
 * and the body the server gave.
 */
public final class HttpStatusInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.isSuccessful()) {
            return response;
        }
        String body;
        try (ResponseBody responseBody = response.body()) {
            body = responseBody != null ? responseBody.string() : "";
        }
        throw new HttpErrorException(response.code(),
                "HTTP " + response.code() + " for " + chain.request().url().encodedPath() + ": " + body);
    }
}
