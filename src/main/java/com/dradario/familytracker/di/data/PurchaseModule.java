/*
 * Builds the purchase stack: a GooglePurchaser for billing, a Retrofit SubscriptionApi, a
 * PurchaseInfoSenderImpl tied to the app's package name, and a PurchasesRepository that joins
 * these with profile, group and user-property sources. The parameters set the order:
 * createPurchaseApiService feeds createPurchasesRemoteDataSource, and that result goes into
 * createPurchaseUseCase together with createPurchaser's. The module keeps no fields. Every method
 * checks its arguments with the Kotlin runtime, which throws on null before anything is built, and
 * returns a new object.
 */
package com.dradario.familytracker.di.data;

import android.app.Application;
import android.content.Context;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.analytics2.PurchaseAnalytics;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.billing.key.GooglePurchaser;
import com.dradario.familytracker.billing.key.ProductPurchaser;
import com.dradario.familytracker.purchases.remote.api.SubscriptionApi;
import com.dradario.familytracker.purchases.remote.client.PurchaseInfoSender;
import com.dradario.familytracker.purchases.remote.client.PurchaseInfoSenderImpl;
import com.dradario.familytracker.business.purchases.data.repository.PurchasesRepository;
import com.dradario.inapplibrary.ActivityTracker;
import com.dradario.inapplibrary.analytics.PurchaseEventSink;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class PurchaseModule {

    /**
     * purchaseLogger and purchaseAnalytics go straight into GooglePurchaser alongside the
     * application and the tracker made below.
     */
    public final ProductPurchaser createPurchaser(Application app, PurchaseEventSink purchaseLogger, PurchaseAnalytics purchaseAnalytics) {
        Intrinsics.checkParameterIsNotNull(app, "app");
        Intrinsics.checkParameterIsNotNull(purchaseLogger, "purchaseLogger");
        Intrinsics.checkParameterIsNotNull(purchaseAnalytics, "purchaseAnalytics");
        // A new tracker is made per call and registered with the application before the purchaser
        // receives it, so each purchaser gets a tracker that register has already been called on.
        ActivityTracker activityTracker = new ActivityTracker(null, 1, null);
        activityTracker.register(app);
        return new GooglePurchaser(app, purchaseLogger, activityTracker, purchaseAnalytics);
    }

    public final SubscriptionApi createPurchaseApiService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        // Retrofit generates the implementation of the SubscriptionApi interface from its
        // annotations.
        return retrofit.create(SubscriptionApi.class);
    }

    public final PurchaseInfoSender createPurchasesRemoteDataSource(SubscriptionApi apiService, Context context) {
        Intrinsics.checkParameterIsNotNull(apiService, "apiService");
        Intrinsics.checkParameterIsNotNull(context, "context");
        String packageName = context.getPackageName();
        // The platform result is checked for null before it is passed to PurchaseInfoSenderImpl
        // together with the API service.
        Intrinsics.checkExpressionValueIsNotNull(packageName, "context.packageName");
        return new PurchaseInfoSenderImpl(apiService, packageName);
    }

    public final PurchasesRepository createPurchaseUseCase(ProductPurchaser purchaser,
                                                           PurchaseInfoSender purchasesRemoteDataSource,
                                                           ProfileRepository profileRepository,
                                                           GroupsRepository groupsRepository,
                                                           GetActiveGroupUseCase getActiveGroupUseCase,
                                                           UserProperties userPropertiesDataSource) {
        Intrinsics.checkParameterIsNotNull(purchaser, "purchaser");
        Intrinsics.checkParameterIsNotNull(purchasesRemoteDataSource, "purchasesRemoteDataSource");
        Intrinsics.checkParameterIsNotNull(profileRepository, "profileRepository");
        Intrinsics.checkParameterIsNotNull(groupsRepository, "groupsRepository");
        Intrinsics.checkParameterIsNotNull(getActiveGroupUseCase, "getActiveGroupUseCase");
        Intrinsics.checkParameterIsNotNull(userPropertiesDataSource, "userPropertiesDataSource");
        return new PurchasesRepository(purchaser, purchasesRemoteDataSource, profileRepository, groupsRepository, getActiveGroupUseCase, userPropertiesDataSource);
    }
}
