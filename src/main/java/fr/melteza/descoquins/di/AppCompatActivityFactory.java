package fr.melteza.descoquins.di;

/**
 * Same pattern as ActivityFactory, but typed as androidx.appcompat.app.m. The module is asked
 * again on every get() call.
 */
public final class AppCompatActivityFactory implements d.a.b_2<androidx.appcompat.app.m> {
  private final ActivityModule module;

  public AppCompatActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public androidx.appcompat.app.m get() {
    androidx.appcompat.app.m activity = module.getAppCompatActivity();
    d.a.c_2.a(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }

  /** Proxies {@link ActivityModule#getAppCompatActivity()}. */
  public static androidx.appcompat.app.m proxyGetAppCompatActivity(ActivityModule instance) {
    androidx.appcompat.app.m activity = instance.getAppCompatActivity();
    d.a.c_2.a(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
