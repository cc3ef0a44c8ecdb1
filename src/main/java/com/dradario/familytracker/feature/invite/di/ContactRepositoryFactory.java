/*
 * Supplies the country-code repository to Dagger. One shared factory is handed out by create(),
 * and each get() asks InviteModule for a repository and throws a NullPointerException if the
 * module returns null.
 */
package com.dradario.familytracker.feature.invite.di;

import com.dradario.familytracker.invite.domain.usecase.CountryCodesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactRepositoryFactory implements Factory<CountryCodesRepository>
{
    public static ContactRepositoryFactory create() {
        return InstanceHolder.INSTANCE;
    }
    
    public static CountryCodesRepository proxyProvideContactRepository() {
        return Preconditions.checkNotNull(InviteModule.INSTANCE.createContactRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    @Override
    public CountryCodesRepository get() {
        return proxyProvideContactRepository();
    }
    
    /**
     * Holder idiom: the factory is built the first time create() touches this class, and the JVM
     * initializes a class only once.
     */
    private static final class InstanceHolder
    {
        private static final ContactRepositoryFactory INSTANCE;
        
        static {
            INSTANCE = new ContactRepositoryFactory();
        }
    }
}
