/*
 * Supplies the Context exposed by an ActivityModule, unlike AppContextFactory, which reads it from
 * ServicesModule. get(), create and provideContext all end in the same null check.
 */
package fr.melteza.descoquins.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Read from the module on each call; a null here throws NullPointerException.
    Context context = module.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }

  public static ContextFactory create(ActivityModule module) {
    return new ContextFactory(module);
  }

  /** Proxies {@link ActivityModule#getContext()}. */
  public static Context provideContext(ActivityModule instance) {
    Context context = instance.getContext();
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
