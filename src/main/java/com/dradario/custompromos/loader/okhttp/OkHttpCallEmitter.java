/*
 * Runs one OkHttp call synchronously and turns the response into RxJava emitter events, serving as
 * the Disposable whose dispose cancels that call. Codes of 400 and up, and other unsuccessful
 * codes except 304, become a ConfigException with the body text and status. A 200 emits parsed
 * headers and body, other 2xx codes or 304 emit only the status, each followed by onComplete.
 */
package com.dradario.custompromos.loader.okhttp;

import com.dradario.custompromos.config.ConfigException;
import com.dradario.custompromos.storage.HeaderParser;

import io.reactivex.ObservableEmitter;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okio.Okio;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// Uses OkHttp to emit a call in a cancellable manner.
@SuppressWarnings("PMD")
public final class OkHttpCallEmitter extends AtomicBoolean implements io.reactivex.disposables.Disposable {

    private final Call call;
    private final ObservableEmitter<? super HttpResult> emitter;

    OkHttpCallEmitter(Request request, OkHttpClient client, ObservableEmitter<HttpResult> emitter) {
        this.call = client.newCall(request);
        this.emitter = emitter;
    }

    private void log(String msg) {
        android.util.Log.d("LoaderRxAdapter", msg);
    }

    private void closeResponse(Response response) {
        // Each level is null-checked because a failed execute leaves response null; close errors
        // are swallowed so cleanup does not replace the outcome already reported.
        if (response != null && response.body() != null && response.body().source() != null) {
            try {
                response.body().source().close();
            } catch (Exception e) { /* ignore */ }
        }
    }

    private Throwable buildError(Response response) {
        String errorMessage = "Undefined error";
        try {
            // The error body is read as UTF-8 text for the exception message; if reading fails the
            // message stays 'Undefined error'.
            errorMessage = Okio.buffer(response.body().source()).readUtf8();
        } catch (IOException ioe) {
            //ignore
        }
        return new ConfigException(errorMessage, response.code());
    }

    public void execute() {
        // compareAndSet flips false to true once, so a second execute returns without touching the
        // call.
        if (!compareAndSet(false, true)) return;

        Response response = null;
        try {
            response = call.execute();
            final int code = response.code();

            if (code >= HttpURLConnection.HTTP_BAD_REQUEST) {
                if (emitter.isDisposed()) return;
                emitter.onError(buildError(response));
            } else if (response.isSuccessful() || code == HttpURLConnection.HTTP_NOT_MODIFIED) {
                if (!emitter.isDisposed()) {
                    if (code == HttpURLConnection.HTTP_OK) {
                        final Map<String, String> headers = HeaderParser.parse(response.headers());
                        // string() reads the whole body, which must happen before the finally
                        // block closes the response.
                        final String body = response.body().string();

                        emitter.onNext(new HttpResult(code, headers, body));
                    } else {
                        // A 304 or non-200 2xx status is emitted with no headers or body, and the
                        // loader falls back to its cached config.
                        emitter.onNext(new HttpResult(code, null, null));
                    }
                    emitter.onComplete();
                }
            } else {
                if (emitter.isDisposed()) return;
                emitter.onError(buildError(response));
            }

        } catch (Exception e) {
            log("exception in handling of response  : " + e);
            // The response is closed here before the error is reported. The finally block closes it
            // on every path.
            closeResponse(response);

            io.reactivex.exceptions.Exceptions.throwIfFatal(e);
            if (!emitter.isDisposed()) {
                // A dispose from downstream cancels the call, making execute throw; the emitter
                // then reports disposed, so that error is dropped.
                emitter.onError(e);
            }
        } finally {
            closeResponse(response);
        }
    }

    @Override
    public boolean isDisposed() {
        // Reports the call's cancel flag rather than the inherited AtomicBoolean, which only
        // tracks whether execute has started.
        return call.isCanceled();
    }

    @Override
    public void dispose() {
        log("unsubscribe");
        call.cancel();
    }
}
