package fr.melteza.descoquins.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsFactory implements d.a.b_2<FirebaseAnalytics> {
  private final ServicesModule module;

  /**
   * Resolved on every get() before the module is called. Which Context arrives depends on how this
   * provider is bound.
   */
  private final f.a.a_2<Context> contextProvider;

  public FirebaseAnalyticsFactory(ServicesModule module, f.a.a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    FirebaseAnalytics analytics = module.getFirebaseAnalytics(contextProvider.get());
    d.a.c_2.a(analytics, "Cannot return null from a non-@Nullable @Provides method");
    return analytics;
  }

  /** Proxies {@link ServicesModule#getFirebaseAnalytics(android.content.Context)}. */
  public static FirebaseAnalytics proxyGetFirebaseAnalytics(ServicesModule instance, Context context) {
    // Uses the caller's Context as given and skips contextProvider.
    FirebaseAnalytics analytics = instance.getFirebaseAnalytics(context);
    d.a.c_2.a(analytics, "Cannot return null from a non-@Nullable @Provides method");
    return analytics;
  }
}
