/*
 * Wires the invite feature's object graph from an InviteDependencies supplied through the Builder.
 * The constructor runs initialize once, which turns each dependency getter into a Provider and
 * chains these providers into use-case and ViewModel factories. The three ViewModel providers are
 * wrapped in DoubleCheck, so each one hands out a single instance for this component's lifetime.
 * getViewModelFactory puts those providers into a class-keyed map inside a new ViewModelFactory.
 * The two router getters read straight from the dependencies, and build() throws unless the
 * dependencies were set first.
 */
package com.dradario.familytracker.feature.invite.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dradario.familytracker.navigation.NavigatorRemover;
import com.dradario.familytracker.navigation.ScreenNavigation;
import com.dradario.familytracker.navigation.ScreenRouter;
import com.dradario.familytracker.ui.viewmodel.ViewModelFactory;
import com.dradario.familytracker.business.groups.data.repository.GroupsRepository;
import com.dradario.familytracker.invite.analytics.InviteAnalytics;
import com.dradario.familytracker.feature.invite.countrycode.viewmodel.CountryCodeViewModel;
import com.dradario.familytracker.invite.data.remote.invitemanager.InviteManager;
import com.dradario.familytracker.invite.domain.usecase.ContactProvider;
import com.dradario.familytracker.invite.domain.usecase.CountryCodesRepository;
import com.dradario.familytracker.invite.domain.usecase.GetContactsUseCase;
import com.dradario.familytracker.invite.domain.usecase.GetContactsUseCase_Factory;
import com.dradario.familytracker.invite.domain.usecase.GetCountryCodesUseCase;
import com.dradario.familytracker.invite.domain.usecase.GetCountryCodesUseCase_Factory;
import com.dradario.familytracker.invite.domain.usecase.InviteBySmsUseCase;
import com.dradario.familytracker.invite.domain.usecase.InviteBySmsUseCaseFactory;
import com.dradario.familytracker.invite.domain.usecase.InviteLinkHelper;
import com.dradario.familytracker.invite.domain.usecase.InviteSender;
import com.dradario.familytracker.invite.flow.di.InviteFlowProvider;
import com.dradario.familytracker.invite.flow.di.InviteFlowViewModel;
import com.dradario.familytracker.feature.invite.mapping.InviteErrorMapper;
import com.dradario.familytracker.invite.phonenumber.PhoneNumberViewModel;
import com.dradario.familytracker.invite.navigation.InviteScreenProvider;
import com.dradario.familytracker.photo.picker.ProfileLocalRepository;
import com.dradario.familytracker.profile.di.HasAllowAccessLocationShownUseCase;
import com.dradario.familytracker.profile.di.OnboardingStatusProviderFactory;

import analytics.core.Analyst;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerInviteComponent implements InviteComponent
{
    /**
     * Provider fields are filled only by initialize during construction. Each factory captures a
     * field's value at the moment it is created, not the field itself.
     */
    private Provider<ProfileLocalRepository> allowLocationRepositoryProvider;
    private Provider<Analyst> analystProvider;
    private Provider<InviteScreenProvider> inviteNavigationProvider;
    private Provider<ScreenRouter> appRouterProvider;
    private Provider<InviteManager> localRepositoryProvider;
    private Provider<InviteSender> contactRepositoryProvider;
    private Provider<ContactProvider> settingsProvider;
    /**
     * Kept as well as passed to initialize, because the two router getters read from it directly
     * on every call.
     */
    private final InviteDependencies inviteDependencies;
    private Provider<ViewModel> inviteViewModelProvider;
    private Provider<InviteAnalytics> inviteAnalyticsProvider;
    private Provider<InviteErrorMapper> phoneNumberMapperProvider;
    private Provider<InviteBySmsUseCase> inviteBySmsUseCaseProvider;
    /**
     * Holds the cached repository from ContactRepositoryFactory that backs the country-code
     * ViewModel.
     */
    private Provider<CountryCodesRepository> inviteRepositoryProvider;
    private Provider<GetCountryCodesUseCase> getCountryCodesUseCaseProvider;
    private Provider<GroupsRepository> phoneNumberRepositoryProvider;
    /**
     * Registered under PhoneNumberViewModel in the ViewModel map and built through
     * InviteRouterFactory.
     */
    private Provider<ViewModel> invitationViewModelProvider;
    private Provider<ViewModel> countryCodeViewModelProvider;
    /**
     * Holds the InviteLinkHelper from getCountryCodesRepository and feeds only the SMS invite use
     * case.
     */
    private Provider<InviteLinkHelper> countryCodesUseCaseProvider;
    private Provider<ScreenNavigation> flowRouterProvider;
    private Provider<HasAllowAccessLocationShownUseCase> hasAllowAccessLocationShownUseCase;
    private Provider<GetContactsUseCase> chooseContactUseCaseProvider;
    
    /**
     * Private, so instances come only from Builder.build, which has already rejected missing
     * dependencies.
     */
    private DaggerInviteComponent(final InviteDependencies inviteDependencies) {
        this.inviteDependencies = inviteDependencies;
        this.initialize(inviteDependencies);
    }
    
    public static Builder builder() {
        return new Builder();
    }
    
    /**
     * Builds a map with three entries that keys each ViewModel class to its provider.
     * newMapBuilder(3) presizes the map for exactly these entries.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap() {
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(InviteFlowViewModel.class, this.inviteViewModelProvider).put(CountryCodeViewModel.class, this.countryCodeViewModelProvider).put(PhoneNumberViewModel.class, this.invitationViewModelProvider).build();
    }
    
    /**
     * Each call builds a new ViewModelFactory around a fresh map. The ViewModels behind it are
     * still shared, because the map holds the same cached DoubleCheck providers every time.
     */
    private ViewModelFactory createViewModelFactory() {
        return new ViewModelFactory(this.createViewModelMap());
    }
    
    /**
     * Order matters here: a provider must be stored before any factory that needs it is created,
     * because each create call reads the field at that moment, so moving a line above its inputs
     * would pass null. For example, chooseContactUseCaseProvider needs settingsProvider, and
     * countryCodeViewModelProvider needs both getCountryCodesUseCaseProvider and
     * flowRouterProvider, all of which are assigned earlier.
     */
    private void initialize(final InviteDependencies inviteDependencies) {
        // Plain wrappers like this one do not cache: they call the dependency getter again on
        // every get().
        this.settingsProvider = new InviteRepositoryProvider(inviteDependencies);
        this.chooseContactUseCaseProvider = GetContactsUseCase_Factory.create(this.settingsProvider);
        this.phoneNumberRepositoryProvider = new PhoneNumberRepositoryProvider(inviteDependencies);
        this.localRepositoryProvider = new LocalRepositoryProvider(inviteDependencies);
        this.contactRepositoryProvider = new ContactRepositoryProvider(inviteDependencies);
        this.countryCodesUseCaseProvider = new CountryCodesUseCaseProvider(inviteDependencies);
        // The SMS use case takes four inputs in this order: the groups data source, the invite
        // manager, the invite sender and the link helper, each one a wrapper over the
        // dependencies.
        this.inviteBySmsUseCaseProvider = InviteBySmsUseCaseFactory.create(this.phoneNumberRepositoryProvider, this.localRepositoryProvider, this.contactRepositoryProvider, this.countryCodesUseCaseProvider);
        this.phoneNumberMapperProvider = new PhoneNumberMapperProvider(inviteDependencies);
        // flowRouterProvider is shared by the invite flow ViewModel and the country-code
        // ViewModel, so it must exist before either is built.
        this.flowRouterProvider = new FlowRouterProvider(inviteDependencies);
        this.appRouterProvider = new AppRouterProvider(inviteDependencies);
        this.inviteNavigationProvider = new InviteNavigationProvider(inviteDependencies);
        this.allowLocationRepositoryProvider = new AllowLocationRepositoryProvider(inviteDependencies);
        // The location-prompt use case and the analytics provider are each passed to two
        // factories: the invite flow one and InviteRouterFactory.
        this.hasAllowAccessLocationShownUseCase = OnboardingStatusProviderFactory.create(this.allowLocationRepositoryProvider);
        this.analystProvider = new AnalystProvider(inviteDependencies);
        this.inviteAnalyticsProvider = InviteAnalyticsFactory.create(this.analystProvider);
        // DoubleCheck caches the first ViewModel built, so later map lookups return that same
        // object. The third input comes from InviteFlowProvider.getInstance() rather than from the
        // dependencies.
        this.inviteViewModelProvider = dagger.internal.DoubleCheck.provider(InviteViewModelFactory.create(this.chooseContactUseCaseProvider, this.inviteBySmsUseCaseProvider, InviteFlowProvider.getInstance(), this.phoneNumberMapperProvider, this.flowRouterProvider, this.appRouterProvider, this.inviteNavigationProvider, this.hasAllowAccessLocationShownUseCase, this.inviteAnalyticsProvider));
        // Cached, so every GetCountryCodesUseCase built from this component sees the same
        // repository object, even though the module makes a new one per call.
        this.inviteRepositoryProvider = dagger.internal.DoubleCheck.provider(ContactRepositoryFactory.create());
        // Left uncached; it is read only when countryCodeViewModelProvider builds its single
        // ViewModel.
        this.getCountryCodesUseCaseProvider = GetCountryCodesUseCase_Factory.create(this.inviteRepositoryProvider);
        this.countryCodeViewModelProvider = dagger.internal.DoubleCheck.provider(CountryCodeViewModelFactory.create(this.getCountryCodesUseCaseProvider, this.flowRouterProvider));
        this.invitationViewModelProvider = dagger.internal.DoubleCheck.provider(InviteRouterFactory.create(this.appRouterProvider, this.inviteNavigationProvider, this.hasAllowAccessLocationShownUseCase, this.inviteAnalyticsProvider));
    }
    
    @Override
    public ScreenNavigation getFlowRouter() {
        // Reads the dependencies directly on each call instead of using flowRouterProvider. A null
        // answer throws a NullPointerException with this message.
        return Preconditions.checkNotNull(this.inviteDependencies.getFlowRouter(), "Cannot return null from a non-@Nullable component method");
    }
    
    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        return this.createViewModelFactory();
    }
    
    @Override
    public NavigatorRemover getAppRouter() {
        // Returns the NavigatorRemover from getMainRouter, not the ScreenRouter that getAppRouter
        // on the dependencies gives the ViewModels.
        return Preconditions.checkNotNull(this.inviteDependencies.getMainRouter(), "Cannot return null from a non-@Nullable component method");
    }
    
    public static final class Builder
    {
        private InviteDependencies inviteDependencies;
        
        private Builder() {
        }
        
        /**
         * checkBuilderRequirement throws an IllegalStateException naming InviteDependencies when
         * the setter was never called, so no component is made without its dependencies.
         */
        public InviteComponent build() {
            Preconditions.checkBuilderRequirement(this.inviteDependencies, InviteDependencies.class);
            return new DaggerInviteComponent(this.inviteDependencies);
        }
        
        public Builder setInviteDependencies(final InviteDependencies inviteDependencies) {
            // Rejects null at once with a NullPointerException. Calling the setter twice keeps the
            // last value.
            this.inviteDependencies = Preconditions.checkNotNull(inviteDependencies);
            return this;
        }
    }
    
    /**
     * Each nested provider below has the same shape: it holds the dependencies, calls one getter
     * on every get(), and throws a NullPointerException with the message when that getter returns
     * null.
     */
    private static class AllowLocationRepositoryProvider implements Provider<ProfileLocalRepository>
    {
        private final InviteDependencies component;
        
        AllowLocationRepositoryProvider(final InviteDependencies component) {
            this.component = component;
        }
        
        @Override
        public ProfileLocalRepository get() {
            // Supplies the ProfileLocalRepository that OnboardingStatusProviderFactory turns into
            // the location-prompt use case.
            return Preconditions.checkNotNull(this.component.getUserDataRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
    
    private static class AnalystProvider implements Provider<Analyst>
    {
        private final InviteDependencies component;
        
        AnalystProvider(final InviteDependencies component) {
            this.component = component;
        }
        
        @Override
        public Analyst get() {
            return Preconditions.checkNotNull(this.component.getAnalyst(), "Cannot return null from a non-@Nullable component method");
        }
    }
    
    private static class AppRouterProvider implements Provider<ScreenRouter>
    {
        private final InviteDependencies component;
        
        AppRouterProvider(final InviteDependencies component) {
            this.component = component;
        }
        
        @Override
        public ScreenRouter get() {
            // Uses getAppRouter for the ScreenRouter, not getMainRouter.
            return Preconditions.checkNotNull(this.component.getAppRouter(), "Cannot return null from a non-@Nullable component method");
        }
    }
    
    private static class ContactRepositoryProvider implements Provider<InviteSender>
    {
        private final InviteDependencies component;
        
        ContactRepositoryProvider(final InviteDependencies component) {
            this.component = component;
        }
        
        @Override
        public InviteSender get() {
            return Preconditions.checkNotNull(this.component.getContactRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
    
    private static class CountryCodesUseCaseProvider implements Provider<InviteLinkHelper>
    {
        private final InviteDependencies component;
        
        CountryCodesUseCaseProvider(final InviteDependencies component) {
            this.component = component;
        }
        
        @Override
        public InviteLinkHelper get() {
            // Calls getCountryCodesRepository, and the InviteLinkHelper it returns goes to the SMS
            // invite use case.
            return Preconditions.checkNotNull(this.component.getCountryCodesRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
    
    private static class FlowRouterProvider implements Provider<ScreenNavigation>
    {
        private final InviteDependencies component;
        
        FlowRouterProvider(final InviteDependencies component) {
            this.component = component;
        }
        
        @Override
        public ScreenNavigation get() {
            return Preconditions.checkNotNull(this.component.getFlowRouter(), "Cannot return null from a non-@Nullable component method");
        }
    }
    
    private static class InviteNavigationProvider implements Provider<InviteScreenProvider>
    {
        private final InviteDependencies component;
        
        InviteNavigationProvider(final InviteDependencies component) {
            this.component = component;
        }
        
        @Override
        public InviteScreenProvider get() {
            return Preconditions.checkNotNull(this.component.getInviteNavigationProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }
    
    private static class InviteRepositoryProvider implements Provider<ContactProvider>
    {
        private final InviteDependencies component;
        
        InviteRepositoryProvider(final InviteDependencies component) {
            this.component = component;
        }
        
        @Override
        public ContactProvider get() {
            // Calls getInviteRepository for the ContactProvider that GetContactsUseCase_Factory
            // reads.
            return Preconditions.checkNotNull(this.component.getInviteRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
    
    private static class LocalRepositoryProvider implements Provider<InviteManager>
    {
        private final InviteDependencies component;
        
        LocalRepositoryProvider(final InviteDependencies component) {
            this.component = component;
        }
        
        @Override
        public InviteManager get() {
            // Calls getApiService for the InviteManager that is passed second to the SMS use case.
            return Preconditions.checkNotNull(this.component.getApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }
    
    private static class PhoneNumberMapperProvider implements Provider<InviteErrorMapper>
    {
        private final InviteDependencies component;
        
        PhoneNumberMapperProvider(final InviteDependencies component) {
            this.component = component;
        }
        
        @Override
        public InviteErrorMapper get() {
            return Preconditions.checkNotNull(this.component.getPhoneNumberMapper(), "Cannot return null from a non-@Nullable component method");
        }
    }
    
    private static class PhoneNumberRepositoryProvider implements Provider<GroupsRepository>
    {
        private final InviteDependencies component;
        
        PhoneNumberRepositoryProvider(final InviteDependencies component) {
            this.component = component;
        }
        
        @Override
        public GroupsRepository get() {
            // Calls getDataSource for the GroupsRepository that is passed first to the SMS use
            // case.
            return Preconditions.checkNotNull(this.component.getDataSource(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
