/*
 * Creates a new MailHelper from the context that the stored provider returns on each get();
 * create() only keeps the provider.
 */
package fr.melteza.descoquins.injection.stores;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MailHelperFactory implements Factory<MailHelper> {
    private final Provider<Context> contextProvider;

    public MailHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MailHelper get() {
        // Nothing is cached here, so reuse requires a lazy or memoizing wrapper.
        return new MailHelper(contextProvider.get());
    }

    public static MailHelperFactory create(Provider<Context> contextProvider) {
        return new MailHelperFactory(contextProvider);
    }
}
