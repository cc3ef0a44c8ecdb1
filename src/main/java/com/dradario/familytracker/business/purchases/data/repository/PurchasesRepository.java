package com.dradario.familytracker.business.purchases.data.repository;

import com.dradario.familytracker.analytics2.Placement;
import com.dradario.familytracker.analytics2.PurchaseSource;
import com.dradario.familytracker.billing.key.ProductPurchaser;
import com.dradario.familytracker.billing.key.PurchaseEmitterAdapter;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.purchases.remote.client.PurchaseInfoSender;
import com.dradario.inapplibrary.IaProduct;
import com.jakewharton.rxrelay2.BehaviorRelay;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;

/**
 * The user's purchases: buys through the store's purchaser and reports each purchase to the
 * backend, which makes the profile (and so its groups) premium; refresh brings the store, the
 * backend and the purchaser's view of the group's premium together.
 */
public final class PurchasesRepository {
    private final ProductPurchaser purchaser;
    private final PurchaseInfoSender purchasesRemoteDataSource;
    private final ProfileRepository profileRepository;
    private final GroupsRepository groupsRepository;
    private final GetActiveGroupUseCase getActiveGroupUseCase;
    private final UserProperties userPropertiesDataSource;
    private final BehaviorRelay<Boolean> purchaseLoading = BehaviorRelay.createDefault(false);

    public PurchasesRepository(ProductPurchaser purchaser, PurchaseInfoSender purchasesRemoteDataSource,
                               ProfileRepository profileRepository, GroupsRepository groupsRepository,
                               GetActiveGroupUseCase getActiveGroupUseCase, UserProperties userPropertiesDataSource) {
        Intrinsics.checkParameterIsNotNull(purchaser, "purchaser");
        Intrinsics.checkParameterIsNotNull(purchasesRemoteDataSource, "purchasesRemoteDataSource");
        Intrinsics.checkParameterIsNotNull(profileRepository, "profileRepository");
        Intrinsics.checkParameterIsNotNull(groupsRepository, "groupsRepository");
        Intrinsics.checkParameterIsNotNull(getActiveGroupUseCase, "getActiveGroupUseCase");
        Intrinsics.checkParameterIsNotNull(userPropertiesDataSource, "userPropertiesDataSource");
        this.purchaser = purchaser;
        this.purchasesRemoteDataSource = purchasesRemoteDataSource;
        this.profileRepository = profileRepository;
        this.groupsRepository = groupsRepository;
        this.getActiveGroupUseCase = getActiveGroupUseCase;
        this.userPropertiesDataSource = userPropertiesDataSource;
    }

    /**
     * Buys the product: the store's answer, then the purchase reported to the backend, then the
     * profile fetched again with its new premium status. A canceled or failed purchase fails with
     * the purchaser's BillingException and reports nothing.
     */
    public Completable purchase(final String sku, final PurchaseSource source, final Placement placement) {
        Intrinsics.checkParameterIsNotNull(sku, "sku");
        Intrinsics.checkParameterIsNotNull(source, "source");
        return Single.<IaProduct>create(emitter -> PurchaseEmitterAdapter.factory.purchase(emitter, purchaser, sku, source, placement))
                .flatMapCompletable(product -> report(product)
                        .doOnComplete(() -> {
                            userPropertiesDataSource.setSubscriptionId(product.getSku());
                            userPropertiesDataSource.setSubscriptionStartDate(System.currentTimeMillis());
                        }))
                .doOnSubscribe(disposable -> purchaseLoading.accept(true))
                .doFinally(() -> purchaseLoading.accept(false));
    }

    /** True while a purchase is on its way through the store and the backend. */
    public Observable<Boolean> observePurchaseStatus() {
        return purchaseLoading;
    }

    /**
     * Tells the purchaser whether another member pays for the active group, and reports the
     * store's own purchases that the backend does not know of yet (a purchase whose report failed,
     * or one made on another device).
     */
    public Completable refresh() {
        return Single.zip(profileRepository.get(), groupsRepository.getFromCache(), (profile, groups) -> {
                    boolean groupPremium = !groups.isEmpty() && getActiveGroupUseCase.invoke(groups).isPremium();
                    return new boolean[]{profile.isPremium(), groupPremium};
                })
                .flatMapCompletable(premium -> purchaser.setAutoRenew(premium[1] && !premium[0])
                        .andThen(premium[0] ? Completable.complete() : purchaser.observeProducts().flatMapCompletable(this::reportOwned))
                        .andThen(profileRepository.isPremium())
                        .flatMapCompletable(profilePremium -> Completable.fromAction(
                                () -> userPropertiesDataSource.setHasSubscription(profilePremium || premium[1]))));
    }

    private Completable reportOwned(Set<IaProduct> products) {
        List<Completable> reports = new ArrayList<>();
        for (IaProduct product : products) {
            if (product.isPurchased() && product.getPurchaseToken() != null) {
                reports.add(report(product));
            }
        }
        return Completable.concat(reports);
    }

    private Completable report(IaProduct product) {
        return purchasesRemoteDataSource.reportPurchase(product.getSku(), product.getPurchaseToken())
                .andThen(profileRepository.fetch().ignoreElement());
    }
}
