/*
 * Retrofit endpoint that POSTs one purchase report to the subscription path and completes without
 * emitting any response value.
 */
package com.dradario.familytracker.purchases.remote.api;

import com.dradario.familytracker.purchases.remote.model.SendPurchaseInfoRequest;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SubscriptionApi {
    @POST("/v1/ft_user/subscription")
    Completable postSubscription(@Body SendPurchaseInfoRequest request);
}
