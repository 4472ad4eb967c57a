/*
 * Provides SharedPreferences from ServicesModule.getSharedPreferences, which needs a Context.
 * get() draws that Context from a provider, create(...) only wraps the constructor, and
 * provideSharedPreferences takes the module and the Context directly.
 */
package fr.melteza.descoquins.di;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ServicesModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(ServicesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched per call rather than at construction, so building this factory never
    // touches the context provider.
    SharedPreferences preferences = module.getSharedPreferences(contextProvider.get());
    Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }

  public static SharedPreferencesFactory create(ServicesModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link ServicesModule#getSharedPreferences(android.content.Context)}. */
  public static SharedPreferences provideSharedPreferences(ServicesModule instance, Context context) {
    // Same null rule as get(): a null preferences object throws NullPointerException with this
    // message.
    SharedPreferences preferences = instance.getSharedPreferences(context);
    Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
