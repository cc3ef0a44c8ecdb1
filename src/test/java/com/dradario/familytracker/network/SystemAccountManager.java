/*
 * Shadows AccountManager so that blockingGetAuthToken first returns a token Robolectric has stored
 * and otherwise asks the app's own authenticator service, which bindAuthenticator binds once into
 * a static field. The authenticator answers through a response stub that writes into local arrays.
 * A result bundle yields its token; an error is rethrown as the checked exception AccountManager
 * itself would throw.
 */
package com.dradario.familytracker.network;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * What Robolectric's AccountManager leaves out of the system's: when no token is stored, the
 * authenticator of the account type is asked, through the service the manifest declares for it.
 */
@Implements(AccountManager.class)
public class SystemAccountManager extends ShadowAccountManager {

    /**
     * Shared by every shadow instance; bindAuthenticator must have run before a token is asked for
     * that none is stored.
     */
    private static IAccountAuthenticator authenticator;

    /** Binds the authenticator service the manifest declares (on the main thread). */
    public static void bindAuthenticator(Application app) throws ReflectiveOperationException {
        Intent intent = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.getPackageName());
        // resolveService gives null when the manifest declares no service for the action, so the
        // app must declare one.
        String name = app.getPackageManager().resolveService(intent, 0).serviceInfo.name;
        Service service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get();
        // The permission is granted before the service is bound and used.
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER");
        // Stub.asInterface on a binder from the same process returns the service's local object,
        // so calls on it run on the calling thread.
        authenticator = IAccountAuthenticator.Stub.asInterface(service.onBind(intent));
    }

    @Implementation
    @Override
    protected String blockingGetAuthToken(Account account, String type, boolean notify) {
        // A token already stored in the shadow wins, and the authenticator is then never asked.
        String token = super.blockingGetAuthToken(account, type, notify);
        if (token != null) {
            return token;
        }
        // Arrays, because the anonymous stub can only write to effectively final locals; error
        // holds the code, then the message.
        Bundle[] result = new Bundle[1];
        Object[] error = new Object[2];
        try {
            authenticator.getAuthToken(new IAccountAuthenticatorResponse.Stub() {
                @Override
                public void onResult(Bundle value) {
                    result[0] = value;
                }

                // A request to continue is ignored, so only onResult or onError settles the
                // outcome.
                @Override
                public void onRequestContinued() {
                }

                @Override
                public void onError(int code, String message) {
                    error[0] = code;
                    error[1] = message;
                }
            }, account, type, new Bundle());
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
        // The arrays are read as soon as getAuthToken returns, so the authenticator has to answer
        // within that call.
        if (result[0] == null) {
            // As AccountManager does: a network error is an IOException, any other an AuthenticatorException.
            String message = (String) error[1];
            // error[0] is a boxed Integer and equals boxes the constant, so the codes compare by
            // value.
            throw sneaky(error[0].equals(AccountManager.ERROR_CODE_NETWORK_ERROR)
                    ? new IOException(message) : new AuthenticatorException(message));
        }
        return result[0].getString(AccountManager.KEY_AUTHTOKEN);
    }

    /**
     * The cast to E is unchecked and erased, so a checked exception leaves without a throws
     * clause; the RuntimeException return type only lets callers write throw sneaky(...), since
     * the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneaky(Throwable e) throws E {
        throw (E) e;
    }
}
