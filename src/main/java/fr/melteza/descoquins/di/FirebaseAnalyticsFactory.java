package fr.melteza.descoquins.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsFactory implements dagger.internal.Factory<FirebaseAnalytics> {
  private final ServicesModule module;

  /**
   * Resolved on every get() before the module is called. Which Context arrives depends on how this
   * provider is bound.
   */
  private final javax.inject.Provider<Context> contextProvider;

  public FirebaseAnalyticsFactory(ServicesModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    FirebaseAnalytics analytics = module.getFirebaseAnalytics(contextProvider.get());
    dagger.internal.Preconditions.checkNotNull(analytics, "Cannot return null from a non-@Nullable @Provides method");
    return analytics;
  }

  /** Proxies {@link ServicesModule#getFirebaseAnalytics(android.content.Context)}. */
  public static FirebaseAnalytics provideFirebaseAnalytics(ServicesModule instance, Context context) {
    // Uses the caller's Context as given and skips contextProvider.
    FirebaseAnalytics analytics = instance.getFirebaseAnalytics(context);
    dagger.internal.Preconditions.checkNotNull(analytics, "Cannot return null from a non-@Nullable @Provides method");
    return analytics;
  }
}
