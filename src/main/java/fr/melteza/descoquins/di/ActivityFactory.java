package fr.melteza.descoquins.di;

import android.app.Activity;

/**
 * The Activity comes from the module on every get(); this factory keeps no reference to it beyond
 * the module.
 */
public final class ActivityFactory implements d.a.b_2<Activity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    Activity activity = module.getActivity();
    d.a.c_2.a(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }

  /** Proxies {@link ActivityModule#getActivity()}. */
  public static Activity proxyGetActivity(ActivityModule instance) {
    Activity activity = instance.getActivity();
    d.a.c_2.a(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
