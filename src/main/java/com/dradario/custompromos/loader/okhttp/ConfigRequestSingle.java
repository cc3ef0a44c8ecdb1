/*
 * Adapts an OkHttp request into an RxJava Observable of HttpResult. Every subscription builds a
 * fresh OkHttpCallEmitter and with it a new Call, as an OkHttp Call can execute only once;
 * subscribe hands the emitter its disposal hook first, then runs the request synchronously on the
 * subscribing thread.
 */
package com.dradario.custompromos.loader.okhttp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ConfigRequestSingle implements ObservableOnSubscribe<HttpResult> {

    private Request request;
    private OkHttpClient client;

    ConfigRequestSingle(Request request, OkHttpClient client) {
        this.request = request;
        this.client = client;
    }

    public static Observable<HttpResult> create(final Request request, final OkHttpClient client)  {
        return Observable.defer(new Callable<Observable<HttpResult>>() {
            @Override public Observable<HttpResult> call() {
                return Observable.create(new ConfigRequestSingle(request, client));
            }
        });
    }

    @Override public void subscribe(ObservableEmitter<HttpResult> emitter) {
        final OkHttpCallEmitter httpCallEmitter = new OkHttpCallEmitter(request, client, emitter);
        // Set before execute so that a dispose during the blocking call cancels it.
        emitter.setDisposable(httpCallEmitter);

        httpCallEmitter.execute();
    }

}
