/*
 * Builds AppPreferences from two providers. create() and the constructor only store those
 * providers. Each get() asks both of them again and returns a new AppPreferences, so any sharing
 * comes from the providers passed in.
 */
package fr.melteza.descoquins.injection.providers;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<AppPreferences> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<Context> contextProvider;

    public PreferencesStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppPreferences get() {
        // The arguments are evaluated left to right, so SharedPreferences is fetched before the
        // context, and a failure in either provider propagates out of get().
        return new AppPreferences(sharedPreferencesProvider.get(), contextProvider.get());
    }

    public static PreferencesStoreFactory create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider) {
        return new PreferencesStoreFactory(sharedPreferencesProvider, contextProvider);
    }
}
