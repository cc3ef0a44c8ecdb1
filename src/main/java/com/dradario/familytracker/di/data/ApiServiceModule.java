/*
 * Builds the invite-feature objects that the invite and root-screen factories in this package hand
 * out: a Retrofit-backed InviteApiService, a DefaultInviteManager wrapping that service, and three
 * helpers bound to a RootActivity. It holds no state. Each method checks its arguments for null
 * with the Kotlin runtime, which throws before any object is made, then returns a new instance.
 * The InviteApiService from createInviteApiService is the input that createInviteRepository
 * expects.
 */
package com.dradario.familytracker.di.data;

import com.dradario.familytracker.common.business.data.UserProperties;
import com.dradario.familytracker.invite.data.repository.ContactPickerHandler;
import com.dradario.familytracker.invite.data.repository.FirebaseInviteLinkHelper;
import com.dradario.familytracker.invite.data.repository.IntentHolder;
import com.dradario.familytracker.invite.data.remote.api.InviteApiService;
import com.dradario.familytracker.invite.data.remote.invitemanager.InviteManager;
import com.dradario.familytracker.invite.data.remote.invitemanager.DefaultInviteManager;
import com.dradario.familytracker.invite.domain.usecase.ContactProvider;
import com.dradario.familytracker.invite.domain.usecase.InviteLinkHelper;
import com.dradario.familytracker.invite.domain.usecase.InviteSender;
import com.dradario.familytracker.screen.root.RootActivity;
import com.dradario.familytracker.invite.phonenumber.SmsIntentLauncher;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class ApiServiceModule {

    /**
     * Single shared instance that the factories reach the module through; the private constructor
     * below keeps it the only one.
     */
    public static final ApiServiceModule INSTANCE = new ApiServiceModule();

    private ApiServiceModule() {
    }

    public final InviteApiService createInviteApiService(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        // Retrofit generates a proxy that implements the interface's annotated methods against
        // this Retrofit's base URL and converters.
        return retrofit.create(InviteApiService.class);
    }

    public final InviteManager createInviteRepository(InviteApiService inviteApiService) {
        Intrinsics.checkParameterIsNotNull(inviteApiService, "inviteApiService");
        return new DefaultInviteManager(inviteApiService);
    }

    public final ContactProvider createRootActivityStore(RootActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        return new ContactPickerHandler(activity);
    }

    public final InviteLinkHelper createRootNavigator(RootActivity activity, IntentHolder intentHolder,
                                        UserProperties userPropertiesDataSource) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(intentHolder, "intentHolder");
        Intrinsics.checkParameterIsNotNull(userPropertiesDataSource, "userPropertiesDataSource");
        return new FirebaseInviteLinkHelper(activity, intentHolder, userPropertiesDataSource);
    }

    public final InviteSender createRootPresenter(RootActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        return new SmsIntentLauncher(activity);
    }
}
