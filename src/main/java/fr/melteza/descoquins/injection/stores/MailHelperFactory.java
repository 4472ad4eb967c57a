package fr.melteza.descoquins.injection.stores;

import android.content.Context;

/**
 * Each get() builds a new MailHelper from whatever context the provider returns at that moment.
 */
public final class MailHelperFactory implements dagger.internal.Factory<MailHelper> {
    private final javax.inject.Provider<Context> contextProvider;

    public MailHelperFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MailHelper get() {
        return new MailHelper(contextProvider.get());
    }

    public static MailHelperFactory create(javax.inject.Provider<Context> contextProvider) {
        return new MailHelperFactory(contextProvider);
    }
}
