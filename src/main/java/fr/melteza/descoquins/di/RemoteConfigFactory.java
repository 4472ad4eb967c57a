package fr.melteza.descoquins.di;

/**
 * No inputs: the module supplies the remote config on its own, and get() asks it again each time.
 */
public final class RemoteConfigFactory implements d.a.b_2<com.google.firebase.remoteconfig.a_2> {
  private final ServicesModule module;

  public RemoteConfigFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public com.google.firebase.remoteconfig.a_2 get() {
    com.google.firebase.remoteconfig.a_2 remoteConfig = module.getRemoteConfig();
    d.a.c_2.a(remoteConfig, "Cannot return null from a non-@Nullable @Provides method");
    return remoteConfig;
  }

  /** Proxies {@link ServicesModule#getRemoteConfig()}. */
  public static com.google.firebase.remoteconfig.a_2 proxyGetRemoteConfig(ServicesModule instance) {
    // Static form of get() for callers that already hold a ServicesModule.
    com.google.firebase.remoteconfig.a_2 remoteConfig = instance.getRemoteConfig();
    d.a.c_2.a(remoteConfig, "Cannot return null from a non-@Nullable @Provides method");
    return remoteConfig;
  }
}
