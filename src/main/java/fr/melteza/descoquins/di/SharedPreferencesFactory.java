package fr.melteza.descoquins.di;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences depend on whichever Context contextProvider yields at the time get() runs. The
 * provider is consulted again on each call.
 */
public final class SharedPreferencesFactory implements d.a.b_2<SharedPreferences> {
  private final ServicesModule module;

  private final f.a.a_2<Context> contextProvider;

  public SharedPreferencesFactory(ServicesModule module, f.a.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    SharedPreferences preferences = module.getSharedPreferences(contextProvider.get());
    d.a.c_2.a(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }

  /**
   * Only stores the arguments; neither the module nor the provider is touched until get().
   */
  public static SharedPreferencesFactory create(ServicesModule module, f.a.a_2<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link ServicesModule#getSharedPreferences(android.content.Context)}. */
  public static SharedPreferences proxyGetSharedPreferences(ServicesModule instance, Context context) {
    SharedPreferences preferences = instance.getSharedPreferences(context);
    d.a.c_2.a(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
