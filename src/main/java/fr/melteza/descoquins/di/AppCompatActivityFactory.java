package fr.melteza.descoquins.di;

import androidx.appcompat.app.AppCompatActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Same pattern as ActivityFactory, but typed as AppCompatActivity. The module is asked
 * again on every get() call.
 */
public final class AppCompatActivityFactory implements Factory<AppCompatActivity> {
  private final ActivityModule module;

  public AppCompatActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    AppCompatActivity activity = module.getAppCompatActivity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }

  /** Proxies {@link ActivityModule#getAppCompatActivity()}. */
  public static AppCompatActivity provideAppCompatActivity(ActivityModule instance) {
    AppCompatActivity activity = instance.getAppCompatActivity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
