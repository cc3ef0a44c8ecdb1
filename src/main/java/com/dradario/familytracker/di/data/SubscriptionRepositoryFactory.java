/*
 * Supplies a PurchasesRepository that a held PurchaseModule assembles from six collaborators: a
 * ProductPurchaser, a PurchaseInfoSender, a ProfileRepository, a GroupsRepository, the
 * active-group use case and UserProperties. get() resolves the six providers in field order, and
 * the static proxy passes them to createPurchaseUseCase, throwing NullPointerException if it
 * returns null. Two of its inputs are the types that BillingManagerFactory and LocalStorageFactory
 * produce, and those factories also rely on PurchaseModule.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.groups.usecase.GetActiveGroupUseCase;
import com.dradario.familytracker.photo.picker.ProfileRepository;
import com.dradario.familytracker.billing.key.ProductPurchaser;
import com.dradario.familytracker.purchases.remote.client.PurchaseInfoSender;
import com.dradario.familytracker.business.purchases.data.repository.PurchasesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class contains static factory methods to create instances of {@code PurchasesRepository}.
 */
public final class SubscriptionRepositoryFactory implements Factory<PurchasesRepository> {
    /**
     * Does the construction in createPurchaseUseCase; it is fixed when the factory is made.
     */
    private final PurchaseModule module;
    /**
     * Provides the ProductPurchaser, the first argument to the module.
     */
    private final Provider<ProductPurchaser> billingManagerProvider;
    /**
     * Provides the PurchaseInfoSender, the second argument.
     */
    private final Provider<PurchaseInfoSender> billingProvider;
    /**
     * Provides the ProfileRepository, the third argument.
     */
    private final Provider<ProfileRepository> locationProvider;
    /**
     * Provides the GroupsRepository, the fourth argument.
     */
    private final Provider<GroupsRepository> placesRepositoryProvider;
    private final Provider<GetActiveGroupUseCase> getActiveGroupUseCaseProvider;
    /**
     * Provides UserProperties, the last argument; the same type also feeds PermissionEventHandler
     * in AnalyticsFactory.
     */
    private final Provider<UserProperties> userPropertiesProvider;

    public SubscriptionRepositoryFactory(PurchaseModule module,
                                          Provider<ProductPurchaser> billingManagerProvider,
                                          Provider<PurchaseInfoSender> billingProvider,
                                          Provider<ProfileRepository> locationProvider,
                                          Provider<GroupsRepository> placesRepositoryProvider,
                                          Provider<GetActiveGroupUseCase> getActiveGroupUseCaseProvider,
                                          Provider<UserProperties> userPropertiesProvider) {
        this.module = module;
        this.billingManagerProvider = billingManagerProvider;
        this.billingProvider = billingProvider;
        this.locationProvider = locationProvider;
        this.placesRepositoryProvider = placesRepositoryProvider;
        this.getActiveGroupUseCaseProvider = getActiveGroupUseCaseProvider;
        this.userPropertiesProvider = userPropertiesProvider;
    }

    /**
     * Forwards the six dependencies positionally to createPurchaseUseCase; the parameter named
     * placesRepository carries the GroupsRepository.
     */
    public static PurchasesRepository proxyProvideSubscriptionRepository(PurchaseModule module,
                                                                               ProductPurchaser productPurchaser,
                                                                               PurchaseInfoSender purchaseInfoSender,
                                                                               ProfileRepository profileRepository,
                                                                               GroupsRepository placesRepository,
                                                                               GetActiveGroupUseCase getActiveGroupUseCase,
                                                                               UserProperties userProperties) {
        return Preconditions.checkNotNull(module.createPurchaseUseCase(productPurchaser,
                purchaseInfoSender,
                profileRepository,
                placesRepository,
                getActiveGroupUseCase, userProperties),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only records the module and providers; resolution waits for get().
     */
    public static SubscriptionRepositoryFactory create(PurchaseModule module,
                                                       Provider<ProductPurchaser> billingManagerProvider,
                                                       Provider<PurchaseInfoSender> billingProvider,
                                                       Provider<ProfileRepository> locationProvider,
                                                       Provider<GroupsRepository> placesRepositoryProvider,
                                                       Provider<GetActiveGroupUseCase> getActiveGroupUseCaseProvider,
                                                       Provider<UserProperties> userPropertiesProvider) {
        return new SubscriptionRepositoryFactory(module,
                billingManagerProvider,
                billingProvider,
                locationProvider,
                placesRepositoryProvider,
                getActiveGroupUseCaseProvider,
                userPropertiesProvider);
    }

    @Override
    public PurchasesRepository get() {
        // Java evaluates these arguments left to right, so the purchaser is resolved first and the
        // user properties last, and an exception from any provider stops the build before the
        // module is called.
        return proxyProvideSubscriptionRepository(module,
                billingManagerProvider.get(),
                billingProvider.get(),
                locationProvider.get(),
                placesRepositoryProvider.get(),
                getActiveGroupUseCaseProvider.get(),
                userPropertiesProvider.get());
    }
}
