/*
 * Exposes FirebaseRemoteConfig from ServicesModule.getRemoteConfig, through get() or the static
 * provideRemoteConfig, and turns a null result into NullPointerException.
 */
package fr.melteza.descoquins.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final ServicesModule module;

  public RemoteConfigFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    // With no dependencies, the module alone decides which remote-config instance comes back, and
    // it is asked on every call.
    FirebaseRemoteConfig remoteConfig = module.getRemoteConfig();
    Preconditions.checkNotNull(remoteConfig, "Cannot return null from a non-@Nullable @Provides method");
    return remoteConfig;
  }

  /** Proxies {@link ServicesModule#getRemoteConfig()}. */
  public static FirebaseRemoteConfig provideRemoteConfig(ServicesModule instance) {
    FirebaseRemoteConfig remoteConfig = instance.getRemoteConfig();
    Preconditions.checkNotNull(remoteConfig, "Cannot return null from a non-@Nullable @Provides method");
    return remoteConfig;
  }
}
