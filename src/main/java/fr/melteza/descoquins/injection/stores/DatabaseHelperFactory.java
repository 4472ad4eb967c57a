package fr.melteza.descoquins.injection.stores;

import android.content.Context;

/**
 * Each get() builds a new MailHelper from whatever context the provider returns at that moment.
 */
public final class DatabaseHelperFactory implements d.a.b_2<MailHelper> {
    private final f.a.a_2<Context> contextProvider;

    public DatabaseHelperFactory(f.a.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MailHelper get() {
        return new MailHelper(contextProvider.get());
    }

    public static DatabaseHelperFactory create(f.a.a_2<Context> contextProvider) {
        return new DatabaseHelperFactory(contextProvider);
    }
}
