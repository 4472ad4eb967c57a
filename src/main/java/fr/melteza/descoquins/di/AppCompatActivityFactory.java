package fr.melteza.descoquins.di;

/**
 * Same pattern as ActivityFactory, but typed as androidx.appcompat.app.AppCompatActivity. The module is asked
 * again on every get() call.
 */
public final class AppCompatActivityFactory implements dagger.internal.Factory<androidx.appcompat.app.AppCompatActivity> {
  private final ActivityModule module;

  public AppCompatActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public androidx.appcompat.app.AppCompatActivity get() {
    androidx.appcompat.app.AppCompatActivity activity = module.getAppCompatActivity();
    dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }

  /** Proxies {@link ActivityModule#getAppCompatActivity()}. */
  public static androidx.appcompat.app.AppCompatActivity provideAppCompatActivity(ActivityModule instance) {
    androidx.appcompat.app.AppCompatActivity activity = instance.getAppCompatActivity();
    dagger.internal.Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
