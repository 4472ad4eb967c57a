package fr.melteza.descoquins.injection.providers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Builds a new AppPreferences on every get(), asking both providers again each time.
 */
public final class PreferencesStoreFactory implements dagger.internal.Factory<AppPreferences> {
    private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;
    private final javax.inject.Provider<Context> contextProvider;

    public PreferencesStoreFactory(javax.inject.Provider<SharedPreferences> sharedPreferencesProvider, javax.inject.Provider<Context> contextProvider) {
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
    public static PreferencesStoreFactory create(javax.inject.Provider<SharedPreferences> sharedPreferencesProvider, javax.inject.Provider<Context> contextProvider) {
        return new PreferencesStoreFactory(sharedPreferencesProvider, contextProvider);
    }
}
