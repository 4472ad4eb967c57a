package fr.melteza.descoquins.di;

/**
 * No inputs: the module supplies the remote config on its own, and get() asks it again each time.
 */
public final class RemoteConfigFactory implements dagger.internal.Factory<com.google.firebase.remoteconfig.FirebaseRemoteConfig> {
  private final ServicesModule module;

  public RemoteConfigFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public com.google.firebase.remoteconfig.FirebaseRemoteConfig get() {
    com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = module.getRemoteConfig();
    dagger.internal.Preconditions.checkNotNull(remoteConfig, "Cannot return null from a non-@Nullable @Provides method");
    return remoteConfig;
  }

  /** Proxies {@link ServicesModule#getRemoteConfig()}. */
  public static com.google.firebase.remoteconfig.FirebaseRemoteConfig provideRemoteConfig(ServicesModule instance) {
    // Static form of get() for callers that already hold a ServicesModule.
    com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = instance.getRemoteConfig();
    dagger.internal.Preconditions.checkNotNull(remoteConfig, "Cannot return null from a non-@Nullable @Provides method");
    return remoteConfig;
  }
}
