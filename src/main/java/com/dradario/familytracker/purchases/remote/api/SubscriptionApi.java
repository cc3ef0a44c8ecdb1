package com.dradario.familytracker.purchases.remote.api;

import com.dradario.familytracker.purchases.remote.model.SendPurchaseInfoRequest;

import j.b.Completable;

import p.b0.a;
import p.b0.m_2;

public interface SubscriptionApi {
    /**
     * The path is fixed; each call sends one SendPurchaseInfoRequest body.
     */
    @m_2("/v1/ft_user/subscription")
    Completable postSubscription(@a SendPurchaseInfoRequest request);
}
