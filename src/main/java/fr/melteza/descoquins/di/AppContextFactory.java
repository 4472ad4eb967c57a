/*
 * Supplies the Context held by a ServicesModule, through get(), the create(ServicesModule)
 * shortcut or the static provideContext(ServicesModule), and refuses a null result in each path.
 */
package fr.melteza.descoquins.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextFactory implements Factory<Context> {
  private final ServicesModule module;

  public AppContextFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // The module is asked on every get() and this class keeps no copy, so a module that changes
    // its answer changes what later calls return.
    Context context = module.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }

  public static AppContextFactory create(ServicesModule module) {
    return new AppContextFactory(module);
  }

  /** Proxies {@link ServicesModule#getContext()}. */
  public static Context provideContext(ServicesModule instance) {
    Context context = instance.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
