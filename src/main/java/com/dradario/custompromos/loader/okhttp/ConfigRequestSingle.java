package com.dradario.custompromos.loader.okhttp;

import j.b.q_2;
import j.b.r;
import j.b.s;

import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Adapts one OkHttp request so it can be run once per subscription.
 */
public class ConfigRequestSingle implements s<HttpResult> {

    private Request request;
    private OkHttpClient client;

    ConfigRequestSingle(Request request, OkHttpClient client) {
        this.request = request;
        this.client = client;
    }

    public static q_2<HttpResult> create(final Request request, final OkHttpClient client)  {
        return q_2.a(new Callable<q_2<HttpResult>>() {
            // A new ConfigRequestSingle is built on every call. An OkHttp Call can be executed
            // only once.
            @Override public q_2<HttpResult> call() {
                return q_2.a(new ConfigRequestSingle(request, client));
            }
        });
    }

    @Override public void a(r<HttpResult> emitter) {
        // Each subscription gets its own emitter and Call. execute() blocks the current thread
        // until a response or failure.
        final OkHttpCallEmitter httpCallEmitter = new OkHttpCallEmitter(request, client, emitter);
        emitter.a(httpCallEmitter);

        httpCallEmitter.execute();
    }

}
