/*
 * Supplies an Activity from an ActivityModule for Dagger, either through the Factory instance's
 * get() or through the static provideActivity(ActivityModule), and rejects a null result in both
 * paths.
 */
package fr.melteza.descoquins.di;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    Activity activity = module.getActivity();
    // A null from the module throws NullPointerException with this message, so it never reaches
    // the injection site.
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }

  /** Proxies {@link ActivityModule#getActivity()}. */
  public static Activity provideActivity(ActivityModule instance) {
    Activity activity = instance.getActivity();
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
