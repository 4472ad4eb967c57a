package fr.melteza.descoquins.injection.providers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Builds a new AppPreferences on every get(), asking both providers again each time.
 */
public final class PreferencesStoreFactory implements d.a.b_2<AppPreferences> {
    private final f.a.a_2<SharedPreferences> sharedPreferencesProvider;
    private final f.a.a_2<Context> contextProvider;

    public PreferencesStoreFactory(f.a.a_2<SharedPreferences> sharedPreferencesProvider, f.a.a_2<Context> contextProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppPreferences get() {
        // Java evaluates arguments left to right, so the SharedPreferences provider is queried
        // before the Context provider.
        return new AppPreferences(sharedPreferencesProvider.get(), contextProvider.get());
    }

    /**
     * Static counterpart of the constructor; it stores the providers without calling them.
     */
    public static PreferencesStoreFactory create(f.a.a_2<SharedPreferences> sharedPreferencesProvider, f.a.a_2<Context> contextProvider) {
        return new PreferencesStoreFactory(sharedPreferencesProvider, contextProvider);
    }
}
