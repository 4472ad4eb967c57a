/*
 * Obtains FirebaseAnalytics from ServicesModule.getFirebaseAnalytics, which needs a Context. get()
 * takes that Context from its provider, while the static provideFirebaseAnalytics takes one
 * directly, and both reject a null result with NullPointerException.
 */
package fr.melteza.descoquins.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final ServicesModule module;

  private final Provider<Context> contextProvider;

  public FirebaseAnalyticsFactory(ServicesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // The Context is resolved on each call, so the analytics object is requested with whichever
    // Context the provider yields at that moment.
    FirebaseAnalytics analytics = module.getFirebaseAnalytics(contextProvider.get());
    Preconditions.checkNotNull(analytics, "Cannot return null from a non-@Nullable @Provides method");
    return analytics;
  }

  /** Proxies {@link ServicesModule#getFirebaseAnalytics(android.content.Context)}. */
  public static FirebaseAnalytics provideFirebaseAnalytics(ServicesModule instance, Context context) {
    FirebaseAnalytics analytics = instance.getFirebaseAnalytics(context);
    Preconditions.checkNotNull(analytics, "Cannot return null from a non-@Nullable @Provides method");
    return analytics;
  }
}
